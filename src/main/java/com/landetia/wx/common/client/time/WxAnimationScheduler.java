/*
 * Static holder for the AnimationScheduler in use, letting another scheduler be injected through
 * setScheduler; getScheduler falls back to AnimationScheduler.get() on first use when none was
 * set.
 */
package com.landetia.wx.common.client.time;

import com.google.gwt.animation.client.AnimationScheduler;

public class WxAnimationScheduler
{
    private static AnimationScheduler animationScheduler;

    public static void setScheduler(AnimationScheduler animationScheduler)
    {
        WxAnimationScheduler.animationScheduler = animationScheduler;
    }

    public static AnimationScheduler getScheduler()
    {
        if (animationScheduler == null)
        {
            setScheduler(AnimationScheduler.get());
        }

        return animationScheduler;
    }

}
