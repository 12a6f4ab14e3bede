/*
 * Runs round trips through the GWT RPC proxies in a browser-side test case. Each test calls
 * delayTestFinish, chains its calls so that each starts in the previous call's success callback,
 * and ends with finishTest; through then, any onFailure fails the test at once. Tests that need
 * the HTTP session start with signIn.
 */
package com.landetia.wx.common.client;

import com.google.gwt.core.client.Callback;
import com.google.gwt.core.client.GWT;
import com.google.gwt.junit.client.GWTTestCase;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.rpc.HasRpcToken;
import com.google.gwt.user.client.rpc.ServiceDefTarget;
import com.landetia.platform.auth.resource.VaiUnknownAccountException;
import com.landetia.platform.auth.usermgmt.api.resource.Preference;
import com.landetia.wx.common.client.gwtservice.XsrfProtectedGwtService;
import com.landetia.wx.common.client.model.ClientSystemProperty;
import com.landetia.wx.common.client.systemproperty.SystemPropertyGWTServiceAsync;

import java.util.Arrays;
import java.util.Date;
import java.util.function.Consumer;

/**
 * Round trips through the RPC proxies to the stubs/ servlets of the test module.
 */
public class RpcGwtTest extends GWTTestCase {

    @Override
    public String getModuleName() {
        return "com.landetia.wx.common.CommonTest";
    }

    /** A callback that hands the result on, and fails the test on a failure. */
    static <T> AsyncCallback<T> then(final Consumer<T> next) {
        // Any failure reported to this callback fails the test, so only steps expected to succeed
        // go through then; expected failures use a callback of their own.
        return new AsyncCallback<T>() {
            @Override
            public void onFailure(Throwable caught) {
                fail("unexpected failure: " + caught);
            }

            @Override
            public void onSuccess(T result) {
                next.accept(result);
            }
        };
    }

    /** Signs in as the user that the test run names (ann), opening the HTTP session. */
    static void signIn(final Runnable next) {
        SessionUserDataGWTServiceAsync.Util.getInstance().getSessionUserData(then(user -> {
            assertEquals("ann", user.getUserName());
            next.run();
        }));
    }

    public void testPreferences() {
        // The whole chain must reach finishTest within 30000 ms, or the test fails on timeout.
        delayTestFinish(30000);
        final PreferenceGWTServiceAsync service = PreferenceGWTServiceAsync.Util.getInstance();
        // Saves units and then a list holding lang, and expects units to read back as metric. It
        // then deletes units and expects a failed response with a message, and finally deletes
        // lang for all users and expects that to be gone too.
        signIn(() -> service.persistPreference(new Preference("units", "metric"), then(saved ->
            service.persistPreferences(Arrays.asList(new Preference("lang", "fi")), then(savedAll ->
                service.findPreference("units", then(found -> {
                    assertTrue(found.isSuccessful());
                    assertEquals("metric", found.getResult().getValue());
                    service.deletePreference("units", then(deleted ->
                        service.findPreference("units", then(missing -> {
                            // A missing preference comes back through onSuccess as an unsuccessful
                            // GenericResponse, not through onFailure, which then would turn into a
                            // test failure.
                            assertFalse(missing.isSuccessful());
                            assertNotNull(missing.getMessage());
                            service.deletePreferenceForAllUsers("lang", "default", then(deletedForAll ->
                                service.findPreference("lang", then(gone -> {
                                    assertFalse(gone.isSuccessful());
                                    finishTest();
                                }))));
                        }))));
                })))))));
    }

    public void testSessionUser() {
        delayTestFinish(30000);
        final SessionUserDataGWTServiceAsync service = SessionUserDataGWTServiceAsync.Util.getInstance();
        signIn(() -> service.setCurrentViewContext("map", "europe", then(set -> {
            assertTrue(set);
            service.pingServer(false, then(ping -> {
                assertTrue(ping.isSuccessful());
                // pingServer(false) is expected to succeed and to report the build signature
                // "stub".
                assertEquals("stub", ping.getBuildSignature());
                // A second proxy pointed at another servlet under the module base URL; failing is
                // the expected outcome here, so it gets its own callback instead of then.
                SessionUserDataGWTServiceAsync unknown = GWT.create(SessionUserDataGWTService.class);
                ((ServiceDefTarget) unknown).setServiceEntryPoint(GWT.getModuleBaseURL() + "desktop/UnknownAccountService");
                unknown.getSessionUserData(new AsyncCallback<com.landetia.platform.auth.resource.SessionUserData>() {
                    @Override
                    public void onFailure(Throwable caught) {
                        assertTrue(caught instanceof VaiUnknownAccountException);
                        finishTest();
                    }

                    @Override
                    public void onSuccess(com.landetia.platform.auth.resource.SessionUserData result) {
                        fail("an unknown account must fail");
                    }
                });
            }));
        })));
    }

    public void testTimeZones() {
        delayTestFinish(30000);
        final TimeZoneGWTServiceAsync service = TimeZoneGWTServiceAsync.Util.getInstance();
        service.getTimeZones(then(zones -> {
            assertTrue(zones.contains("Europe/Helsinki"));
            service.getUserTimeZoneOffsetToUTC(then(offset -> {
                // The test user is expected to have offset 0, and the server clock to be within
                // 60000 ms of the browser clock in either direction.
                assertEquals(0, offset.intValue());
                service.getCurrentUtcTime(then(now -> {
                    assertTrue(Math.abs(now - new Date().getTime()) < 60000);
                    finishTest();
                }));
            }));
        }));
    }

    public void testSystemProperties() {
        delayTestFinish(30000);
        final SystemPropertyGWTServiceAsync service = SystemPropertyGWTServiceAsync.Util.getInstance();
        // All three saveOrUpdate forms are used. loadAll then expects exactly three properties, so
        // the store must hold no others when the test starts.
        service.saveOrUpdate("refresh", "60", "u1", then(saved -> {
            assertEquals("u1", saved.getUserId());
            service.saveOrUpdate(new ClientSystemProperty("theme", "dark", "u2"), then(one ->
                service.saveOrUpdate(Arrays.asList(new ClientSystemProperty("units", "si", "u2")), then(many ->
                    service.load("theme", then(theme -> {
                        assertEquals("dark", theme.getValue());
                        service.loadAll(then(all -> {
                            assertEquals(3, all.size());
                            service.delete("refresh", "u1", then(deleted -> {
                                assertTrue(deleted);
                                // A deleted property loads as null, not as a failure.
                                service.load("refresh", then(gone -> {
                                    assertNull(gone);
                                    finishTest();
                                }));
                            }));
                        }));
                    }))))));
        }));
    }

    public void testXsrfToken() {
        delayTestFinish(30000);
        // Typed as Object so that the same reference can be passed to checkToken and later cast to
        // HasRpcToken.
        final Object proxy = PreferenceGWTServiceAsync.Util.getInstance();
        signIn(() -> XsrfProtectedGwtService.get().checkToken(proxy, new Callback<Void, Throwable>() {
            @Override
            public void onSuccess(Void result) {
                // A successful check leaves a token set on the proxy.
                assertNotNull(((HasRpcToken) proxy).getRpcToken());
                // An object that does not implement HasRpcToken must make checkToken report a
                // failure.
                XsrfProtectedGwtService.get().checkToken(new Object(), new Callback<Void, Throwable>() {
                    @Override
                    public void onFailure(Throwable reason) {
                        finishTest();
                    }

                    @Override
                    public void onSuccess(Void result) {
                        fail("a service without HasRpcToken must fail");
                    }
                });
            }

            @Override
            public void onFailure(Throwable reason) {
                fail("no token: " + reason);
            }
        }));
    }
}
