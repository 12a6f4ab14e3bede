/*
 * Declares a GWT RPC service at desktop/TimeZoneGWTService that lists time zones and gives the
 * user's UTC offset and the current UTC time.
 */
package com.landetia.wx.common.client;

import com.google.gwt.user.client.rpc.RemoteService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;

import java.util.ArrayList;

@RemoteServiceRelativePath("desktop/TimeZoneGWTService")
public interface TimeZoneGWTService extends RemoteService {

    ArrayList<String> getTimeZones();

    Integer getUserTimeZoneOffsetToUTC();

    Long getCurrentUtcTime();
}
