/*
 * Declares a GWT RPC service at desktop/SessionUserDataService that returns the current session
 * user's data, switches that user's view context and pings the server. The first two calls can
 * fail with VaiUnknownAccountException.
 */
package com.landetia.wx.common.client;

import com.google.gwt.user.client.rpc.RemoteService;
import com.google.gwt.user.client.rpc.RemoteServiceRelativePath;
import com.landetia.platform.auth.resource.SessionUserData;
import com.landetia.platform.auth.resource.VaiUnknownAccountException;
import com.landetia.wx.common.client.model.PingResponse;

@RemoteServiceRelativePath("desktop/SessionUserDataService")
public interface SessionUserDataGWTService extends RemoteService {
    public SessionUserData getSessionUserData() throws VaiUnknownAccountException;

    Boolean setCurrentViewContext(String utilityModelName, String contextName) throws VaiUnknownAccountException;

    /**
     * The reset flag is passed through to the server, and its reply comes back as a PingResponse.
     */
    PingResponse pingServer(boolean reset);
}
