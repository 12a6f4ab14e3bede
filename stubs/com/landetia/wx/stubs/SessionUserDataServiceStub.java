package com.landetia.wx.stubs;

import com.google.gwt.user.server.rpc.RemoteServiceServlet;
import com.landetia.platform.auth.resource.SessionUserData;
import com.landetia.platform.auth.resource.VaiUnknownAccountException;
import com.landetia.wx.common.client.SessionUserDataGWTService;
import com.landetia.wx.common.client.model.PingResponse;

import javax.servlet.http.HttpSession;

/**
 * Stand-in for the server's session user service and the sign-in behind it, which are not part of
 * this project. The signed-in user is the one that the system property wx.stub.user names; with
 * none set, no account is known. Signing in opens the HTTP session.
 */
public class SessionUserDataServiceStub extends RemoteServiceServlet implements SessionUserDataGWTService {

    static final String USER_ATTRIBUTE = "wx.stub.user";

    protected String userName() {
        return System.getProperty("wx.stub.user");
    }

    @Override
    public SessionUserData getSessionUserData() throws VaiUnknownAccountException {
        String userName = userName();
        if (userName == null) {
            throw new VaiUnknownAccountException("No account is known for this session");
        }
        getThreadLocalRequest().getSession(true).setAttribute(USER_ATTRIBUTE, userName);
        return new SessionUserData(userName);
    }

    @Override
    public Boolean setCurrentViewContext(String utilityModelName, String contextName) throws VaiUnknownAccountException {
        HttpSession session = getThreadLocalRequest().getSession(true);
        if (session.getAttribute(USER_ATTRIBUTE) == null) {
            throw new VaiUnknownAccountException("No account is known for this session");
        }
        session.setAttribute("utilityModelName", utilityModelName);
        session.setAttribute("contextName", contextName);
        return true;
    }

    @Override
    public PingResponse pingServer(boolean reset) {
        return new PingResponse(true, System.getProperty("wx.stub.buildSignature", "stub"));
    }
}
