package com.landetia.wx.stubs;

import com.google.gwt.user.server.rpc.XsrfTokenServiceServlet;

/**
 * GWT's XSRF token servlet, told the name of the servlet container's session cookie, which it
 * derives the token from.
 */
public class XsrfTokenServiceStub extends XsrfTokenServiceServlet {

    public XsrfTokenServiceStub() {
        super("JSESSIONID");
    }
}
