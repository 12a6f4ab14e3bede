/*
 * Attaches a server-issued XSRF token to GWT RPC services before they are called. Callers pass a
 * service to checkToken and make their RPC inside the callback's onSuccess. The first request
 * fetches the token asynchronously and caches it, and later requests reuse it. The cached token is
 * reused only once setSessionId has given a non-null id.
 */
package com.landetia.wx.common.client.gwtservice;

import com.google.gwt.core.client.Callback;
import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.rpc.HasRpcToken;
import com.google.gwt.user.client.rpc.ServiceDefTarget;
import com.google.gwt.user.client.rpc.XsrfToken;
import com.google.gwt.user.client.rpc.XsrfTokenService;
import com.google.gwt.user.client.rpc.XsrfTokenServiceAsync;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class XsrfProtectedGwtService {
	
    private static final Logger log = Logger.getLogger(XsrfProtectedGwtService.class.getName());
	
	public static final String XSRF_SERVLET_MAPPING = "gwt/xsrf";
	/**
	 * Built through GWT.create at class load and shared through get().
	 */
	public static final XsrfProtectedGwtService instance = GWT.create(XsrfProtectedGwtService.class);
	private final XsrfTokenServiceAsync tokenService;
	private XsrfToken xsrfToken = null;
	private String sessionId = null;
	
	private XsrfProtectedGwtService() {
		// The token endpoint is the module base URL plus "gwt/xsrf".
		tokenService = GWT.create(XsrfTokenService.class);
		((ServiceDefTarget) tokenService).setServiceEntryPoint(GWT.getModuleBaseURL() + XsrfProtectedGwtService.XSRF_SERVLET_MAPPING);
	}
	
	public static XsrfProtectedGwtService get() {
		return instance;
	}
	
	/**
	 * Any service that does not implement HasRpcToken fails at once through the callback; no
	 * request is sent.
	 */
	public void checkToken(final Object service, final Callback<Void, Throwable> callback) {
		if (service instanceof HasRpcToken)
			checkToken((HasRpcToken) service, callback);
		else
			callback.onFailure(new RuntimeException("Service is not an instance of HasRpcToken"));
	}
	
	synchronized void checkToken(HasRpcToken service, Callback<Void, Throwable> callback) {
		// If setSessionId was never called, or was given null, every call fetches a fresh token
		// from the server.
		if (xsrfToken == null || sessionId == null) {
			// firstly, get a new xsrf-token from the server
			getNewTokenAndExecuteService(service, callback);
		}
		else {
			// Set the rpcToken parameter in service instance to preserve XSRF protection,
			executeService(service, callback);
		}
	}
	
	
	private synchronized void executeService(HasRpcToken service, Callback<Void, Throwable> callback) {
		// Sets the token before onSuccess so the caller's RPC in that callback already carries it.
		service.setRpcToken(xsrfToken);
		callback.onSuccess(null);
	}

	
	private void getNewTokenAndExecuteService(final HasRpcToken service, final Callback<Void, Throwable> callback) {
		// Returns at once; the callback finishes only when the server replies. Two calls made
		// before the first reply each fetch their own token.
		tokenService.getNewXsrfToken(new AsyncCallback<XsrfToken>() {
			public void onSuccess(XsrfToken token) {
				processNewToken(token, service, callback);
			}
			
			public void onFailure(Throwable caught) {
				// On failure nothing is cached, so the next checkToken tries to fetch again.
				log.log(Level.SEVERE, "Failed to get XSRF token", caught);
				callback.onFailure(caught);
			}
		});
	}
	
	/**
	 * Stores the token and applies it under one lock, so later calls see the token that was just
	 * attached.
	 */
	private synchronized void processNewToken(XsrfToken token, HasRpcToken service, Callback<Void, Throwable> callback) {
		setXsrfToken(token);
		executeService(service, callback);
	}
	
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	
	private synchronized void setXsrfToken(XsrfToken xsrfToken) {
		this.xsrfToken = xsrfToken;
	}
}
