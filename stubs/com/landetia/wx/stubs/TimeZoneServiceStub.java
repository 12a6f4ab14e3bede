package com.landetia.wx.stubs;

import com.google.gwt.user.server.rpc.RemoteServiceServlet;
import com.landetia.wx.common.client.TimeZoneGWTService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TimeZone;

/**
 * Stand-in for the server's time zone service, which is not part of this project. The user's time
 * zone is the one that the system property wx.stub.timeZone names (default UTC).
 */
public class TimeZoneServiceStub extends RemoteServiceServlet implements TimeZoneGWTService {

    @Override
    public ArrayList<String> getTimeZones() {
        return new ArrayList<String>(Arrays.asList(TimeZone.getAvailableIDs()));
    }

    @Override
    public Integer getUserTimeZoneOffsetToUTC() {
        TimeZone zone = TimeZone.getTimeZone(System.getProperty("wx.stub.timeZone", "UTC"));
        return zone.getOffset(System.currentTimeMillis()) / 60000;
    }

    @Override
    public Long getCurrentUtcTime() {
        return System.currentTimeMillis();
    }
}
