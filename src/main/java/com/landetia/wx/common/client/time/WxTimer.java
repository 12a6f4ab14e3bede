package com.landetia.wx.common.client.time;

/**
 * Used to define a wx-compatible timer
 * See {@link com.google.gwt.user.client.Timer} for usage.
 */
public interface WxTimer
{

    /**
     * @see {@link com.google.gwt.user.client.Timer#scheduleRepeating(int)}
     */
    public void scheduleRepeating(int milliseconds);

    /**
     * @see {@link com.google.gwt.user.client.Timer#schedule(int)}
     */
    public void schedule(int delayMillis);

    /**
     * @see {@link com.google.gwt.user.client.Timer#cancel()}
     */
    public void cancel();

    /**
     * @see {@link com.google.gwt.user.client.Timer#run()}
     */
    public void run();

}
