/*
 * Immutable Stomp client settings: login credentials and two heartbeat intervals. A null username
 * or password is rejected with IllegalArgumentException, while the heartbeat values are stored as
 * given with no range check.
 */
package com.landetia.wx.common.client.config;

/**
 * Stomp client configuration settings.
 */
public class StompConfig {

    private final String username;
    private final String password;
    private final int incomingHeartbeat;
    private final int outgoingHeartbeat;

    /**
     * An empty username or password passes the null checks; only null is refused.
     */
    public StompConfig(String username, String password, int incomingHeartbeat, int outgoingHeartbeat) {
        if (username == null) {
            throw new IllegalArgumentException("Null username");
        }
        if (password == null) {
            throw new IllegalArgumentException("Null password");
        }

        this.username = username;
        this.password = password;
        this.incomingHeartbeat = incomingHeartbeat;
        this.outgoingHeartbeat = outgoingHeartbeat;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public int getIncomingHeartbeat() {
        return incomingHeartbeat;
    }

    public int getOutgoingHeartbeat() {
        return outgoingHeartbeat;
    }
}
