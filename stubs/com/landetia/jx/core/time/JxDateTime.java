package com.landetia.jx.core.time;

/**
 * Stand-in for the core library's date-time, which is not part of this project: a point in time
 * in milliseconds since the epoch.
 */
public class JxDateTime {

    private final long millis;

    public JxDateTime(long millis) {
        this.millis = millis;
    }

    public long getMillis() {
        return millis;
    }
}
