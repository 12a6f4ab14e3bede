package com.landetia.wx.common.client.time;

import com.google.gwt.core.client.Scheduler;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Abstract wx class implementing {@link Scheduler.RepeatingCommand} that can be cancelled
 * individually or all at once.
 */
public abstract class WxRepeatingCommand implements Scheduler.RepeatingCommand
{

    private static final Logger logger = Logger.getLogger(WxRepeatingCommand.class.getName());

    /**
     * Indicates that all commands should be stopped. I.e. continuous
     * executions using this helper class are stopped.
     */
    static boolean cancelAll = false;

    /**
     * Local flag that informs if this command has been cancelled.
     */
    boolean cancelled = false;

    /**
     * The number of times this command has been executed.
     */
    int nbIterations = 0;

    /**
     * The maximum number of times this command is allowed to be executed. If set to 0, this parameter is ignored.
     */
    int maxNbIterations = 0;

    /**
     * When this repeating command is cancelled, should a message be logged ?
     */
    boolean logOnMaxIterationReached = false;

    /**
     * The line of code that is considered to be the caller of this repeating command. This field is set only when
     * logging is requested through {@link WxRepeatingCommand#WxRepeatingCommand(int, boolean)}. This field is mainly to be
     * included when a log message is written.
     */
    String stackTraceCaller = "";



    public WxRepeatingCommand()
    {

    }

    /**
     * Constructor, allowing to specify the maximum number of times this command will be executed.
     * @param maxNbIterations The maximum number of times to execute this command before to cancel it.
     */
    public WxRepeatingCommand(int maxNbIterations)
    {
        this();
        this.maxNbIterations = maxNbIterations;
    }

    /**
     * Constructor, allowing to specify the maximum number of times this command will be executed. If this command needs
     * to be cancelled at some point, a log (SEVERE) message with source information will be written.
     * @param maxNbIterations The maximum number of times to execute this command before to cancel it.
     * @param logOnMaxReached If true, when this command needs to be cancelled, a log message will be written.
     */
    public WxRepeatingCommand(int maxNbIterations, boolean logOnMaxReached)
    {
        this(maxNbIterations);

        logOnMaxIterationReached = logOnMaxReached;

        if (logOnMaxReached)
        {
            // The exception is never thrown. It only captures the constructor's call stack.
            RuntimeException ex = new RuntimeException();
            for (StackTraceElement element : ex.getStackTrace())
            {
                String eltStr = element.toString();
                // The first frame mentioning "landetia" outside this class is taken as the caller.
                // If no frame matches, stackTraceCaller stays empty.
                if (eltStr.contains("landetia") && !eltStr.contains(WxRepeatingCommand.class.getSimpleName()))
                {
                    stackTraceCaller = eltStr;
                    break;
                }
            }
        }
    }

    /**
     * Sets the cancelling flag for all commands.
     * Meaning only, that from this point on, all scheduled
     * cycles are stopped, whether they are done or not.
     */
    public static void cancelAll()
    {
        setCancelAll(true);
    }

    /** Allows to set a new value to the cancelAll static flag. */
    public static void setCancelAll(boolean newCancelAll)
    {
        // The flag is static and never resets itself. After cancelAll(), every command, including
        // ones created later, stays cancelled until setCancelAll(false).
        cancelAll = newCancelAll;
    }

    /** @return True if this command or all commands have been cancelled. */
    public boolean isCancelled()
    {
        return cancelAll || cancelled;
    }

    public void cancel()
    {
        // Cancelling is one-way: no method clears this flag.
        this.cancelled = true;
    }

    @Override
    public boolean execute()
    {
        // The counter is incremented before the check. With maxNbIterations 3, executeCommand runs
        // on calls 1 to 3, and call 4 cancels.
        nbIterations++;

        // A value of 0 or less means there is no limit.
        if (maxNbIterations > 0 && nbIterations > maxNbIterations)
        {
            if (logOnMaxIterationReached)
            {
                logger.log(Level.SEVERE, "Too many iterations. Cancelling... " + stackTraceCaller);
            }
            cancel();
        }

        // A cancelled command returns false, which stops the scheduler from repeating it.
        // Otherwise the subclass result decides whether it repeats.
        return !isCancelled() && executeCommand();
    }

    /**
     * Call this method in subclass instead of overriding {@link #execute()}
     * This assures that the repeating command will respect canceling of all commands. 
     *
     * @return The return value of this method, that is whether the schedule to be continued or not
     */
    protected abstract boolean executeCommand();

}
