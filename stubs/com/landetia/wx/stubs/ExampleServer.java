/*
 * Each stub servlet is mapped under /example/, DefaultServlet serves every other path from the
 * folder in args[0], and main blocks in join.
 */
package com.landetia.wx.stubs;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.DefaultServlet;
import org.eclipse.jetty.servlet.ServletContextHandler;

import java.net.InetSocketAddress;

/**
 * Stand-in for the application server: serves the GWT-compiled example (the folder given as the
 * argument) and the stub servlets on 127.0.0.1, port from the system property wx.example.port
 * (default 8888).
 */
public final class ExampleServer {

    private ExampleServer() {
    }

    public static void main(String[] args) throws Exception {
        String base = "/example/";
        int port = Integer.getInteger("wx.example.port", 8888);
        ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
        context.setResourceBase(args[0]);
        context.addServlet(PreferenceServiceStub.class, base + "desktop/PreferenceService");
        context.addServlet(SessionUserDataServiceStub.class, base + "desktop/SessionUserDataService");
        context.addServlet(TimeZoneServiceStub.class, base + "desktop/TimeZoneGWTService");
        context.addServlet(SystemPropertyServiceStub.class, base + "admin/SystemPropertyGWTService");
        context.addServlet(XsrfTokenServiceStub.class, base + "gwt/xsrf");
        context.addServlet(DefaultServlet.class, "/");
        Server server = new Server(new InetSocketAddress("127.0.0.1", port));
        server.setHandler(context);
        server.start();
        System.out.println("Example at http://127.0.0.1:" + port + base + "index.html");
        server.join();
    }
}
