package com.landetia.wx.common.client.time;

/**
 * Used to define a wx-compatible conditional command, ie. {@link #command()}
 * is only executed when {@link #condition()} returns true.
 */
public interface WxConditionalCommand
{

    /**
     * @return True iff the condition to execute {@link #command()} is met
     */
    boolean condition();

    /**
     * The actual command to be executed when {@link #condition()} returns true
     */
    void command();

}
