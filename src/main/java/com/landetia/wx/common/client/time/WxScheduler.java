/*
 * Forwards every scheduling call to a replaceable GWT Scheduler and adds conditional scheduling
 * that polls a condition until it holds. The underlying scheduler lives in a static field resolved
 * lazily by getScheduler, while get and set manage the shared WxScheduler instance itself.
 */
package com.landetia.wx.common.client.time;

import com.google.gwt.core.client.Scheduler;

/**
 * Thin wrapper around the GWT Scheduler.
 * Rewire underlying GWT Scheduler using {@link #setScheduler(Scheduler)} for JUnit testing. 
 */
public final class WxScheduler extends Scheduler
{
    /**
     * Null until set or first resolved by getScheduler; setting it to null makes the next call
     * fall back to Scheduler.get() again.
     */
    private static Scheduler scheduler;

    private WxScheduler()
    {
        
    }
    
    private static WxScheduler instance;
    
    public static WxScheduler get()
    {
        synchronized (WxScheduler.class)
        {
            if (instance == null)
                instance = new WxScheduler();
        }
        return instance;
    }
    
    /**
     * Replaces the shared instance; passing null makes the next get() build a new one.
     */
    public static void set(WxScheduler scheduler)
    {
        synchronized (WxScheduler.class)
        {
            instance = scheduler;
        }
    }

    public static void setScheduler(Scheduler scheduler)
    {
        WxScheduler.scheduler = scheduler;
    }

    public static Scheduler getScheduler()
    {
        if (scheduler == null)
        {
            setScheduler(Scheduler.get());
        }

        return scheduler;
    }

    @Override
    public void scheduleDeferred(ScheduledCommand cmd)
    {
        getScheduler().scheduleDeferred(cmd);
    }

    @Override
    public void scheduleEntry(RepeatingCommand cmd)
    {
        getScheduler().scheduleEntry(cmd);
    }

    @Override
    public void scheduleEntry(ScheduledCommand cmd)
    {
        getScheduler().scheduleEntry(cmd);
    }

    @Override
    public void scheduleFinally(RepeatingCommand cmd)
    {
        getScheduler().scheduleFinally(cmd);
    }

    @Override
    public void scheduleFinally(ScheduledCommand cmd)
    {
        getScheduler().scheduleFinally(cmd);
    }

    @Override
    public void scheduleFixedDelay(RepeatingCommand cmd, int delayMs)
    {
        getScheduler().scheduleFixedDelay(cmd, delayMs);
    }

    @Override
    public void scheduleFixedPeriod(RepeatingCommand cmd, int delayMs)
    {
        getScheduler().scheduleFixedPeriod(cmd, delayMs);
    }

    @Override
    public void scheduleIncremental(RepeatingCommand cmd)
    {
        getScheduler().scheduleIncremental(cmd);
    }
    
    /**
     * Schedules {@link WxConditionalCommand#command()} on fixed delay
     * until {@link WxConditionalCommand#condition()} returns true.
     * Resorts to {@link #scheduleFixedDelay(RepeatingCommand, int)}
     * 
     * @return Returns null if the condition is already met, executes
     * the command synchronously. Else returns a wrapping {@link WxRepeatingCommand}
     */
    public WxRepeatingCommand scheduleConditional(final WxConditionalCommand cmd)
    {
        // Checks the condition once synchronously, so a command whose condition already holds runs
        // immediately and no repeating command is created.
        if (cmd.condition())
        {
            cmd.command();
            return null;
        }
        else
        {
            WxRepeatingCommand repeatingCommand = new WxRepeatingCommand()
            {
                @Override
                protected boolean executeCommand()
                {
                    // Returning false ends the fixed-delay schedule after the command runs once,
                    // while true keeps polling, for example every 100 ms until the condition turns
                    // true. No iteration cap is set, so polling stops only on success or on cancel
                    // or cancelAll.
                    if (cmd.condition())
                    {
                        cmd.command();
                        return false;
                    }
                    return true;
                }
            };
            getScheduler().scheduleFixedDelay(repeatingCommand, 100);
            return repeatingCommand;
        }
    }
}
