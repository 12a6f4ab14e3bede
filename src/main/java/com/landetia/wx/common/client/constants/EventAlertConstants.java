/*
 * String keys for two balloon release permissions and a delay for time updates.
 */
package com.landetia.wx.common.client.constants;

public class EventAlertConstants {

    public static final String VAI_SO_BALLOON_REMOTE_RELEASE_PERMISSION = "VAI_SO_BALLOON_REMOTE_RELEASE_PERMISSION";
    public static final String VAI_SO_BALLOON_WIRED_RELEASE_PERMISSION = "VAI_SO_BALLOON_WIRED_RELEASE_PERMISSION";

    /**
     * 1000 ms times 60 gives 60000 ms, one minute.
     */
    public static final int TIMES_UPDATE_DELAY_IN_MS = 1000 * 60;

}
