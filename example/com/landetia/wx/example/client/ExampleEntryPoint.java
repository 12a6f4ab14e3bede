/*
 * Builds a page of labels, a note box, a save button and a log, and routes each status change from
 * Messages onto the app event bus and from there into the log. On load it chains RPC calls, each
 * started only from the previous one's success: the session user, then the XSRF token check on the
 * preference proxy, then the UTC time, then the offset. All Call objects share the pending
 * counter, which drives the glass panel. Clicking save persists the note and, once that succeeds,
 * reads the same key back.
 */
package com.landetia.wx.example.client;

import com.google.gwt.core.client.Callback;
import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.TextBox;
import com.landetia.platform.auth.resource.SessionUserData;
import com.landetia.platform.auth.usermgmt.api.resource.Preference;
import com.landetia.wx.common.client.PreferenceGWTServiceAsync;
import com.landetia.wx.common.client.SessionUserDataGWTServiceAsync;
import com.landetia.wx.common.client.TimeZoneGWTServiceAsync;
import com.landetia.wx.common.client.appeventbus.AppEventBusHolder;
import com.landetia.wx.common.client.formatters.DateTimeFormatter;
import com.landetia.wx.common.client.gwtservice.XsrfProtectedGwtService;
import com.landetia.wx.common.client.messages.LoggerWidget;
import com.landetia.wx.common.client.messages.MessageInfo;
import com.landetia.wx.common.client.messages.MessageStatus;
import com.landetia.wx.common.client.messages.Messages;
import com.landetia.wx.common.client.messages.StatusChangeEvent;
import com.landetia.wx.common.client.messages.StatusChangeEventHandler;
import com.landetia.wx.common.client.messages.StatusMessages;
import com.landetia.wx.common.client.statusdisplay.Glasspanel;
import com.landetia.wx.common.client.util.ClientLocaleInfo;
import com.landetia.wx.rest.GenericResponse;

/**
 * Signs in, shows the user, the locale, the current UTC time and the user's time zone offset, and
 * saves a preference and reads it back; each outcome goes through Messages into the log.
 */
public class ExampleEntryPoint implements EntryPoint {

    /**
     * The same key is written by persistPreference and read by findPreference, so the label shows
     * what was just saved.
     */
    private static final String PREFERENCE_KEY = "example.note";

    private final StatusMessages texts = GWT.create(StatusMessages.class);
    private final LoggerWidget log = LoggerWidget.getLogger(0);
    private final Label user = new Label();
    private final Label time = new Label();
    private final Label preference = new Label();
    private final TextBox note = new TextBox();
    private final PreferenceGWTServiceAsync preferences = PreferenceGWTServiceAsync.Util.getInstance();
    /**
     * Count of Call objects built whose callback has not come back yet; every Call shares it. With
     * two calls in flight it goes 0 to 1 (panel shown), 1 to 2, then on return 2 to 1 and 1 to 0
     * (panel hidden).
     */
    private int pending;

    /** Shows the spinner until the call returns, and reports a failure under its resource. */
    private abstract class Call<T> implements AsyncCallback<T> {
        private final String resource;

        Call(String resource) {
            this.resource = resource;
            // Counting happens when the Call is constructed as the argument of the service call,
            // so each Call must be handed to exactly one call or the count never returns to zero
            // and the panel stays up.
            if (pending++ == 0) {
                Glasspanel.getInstance().show();
            }
        }

        /**
         * Runs only on success and after returned, so a chained call built here starts from a
         * counter that may already be zero, which hides the panel and shows it again between the
         * two calls.
         */
        abstract void done(T result);

        private void returned(MessageStatus status, String info) {
            if (--pending == 0) {
                Glasspanel.getInstance().hide();
            }
            // The listener registered in onModuleLoad answers this trigger by firing a
            // StatusChangeEvent that summarises all status entries.
            Messages.getInstance().setStatusMessageAndTrigger(resource, new MessageInfo(resource, status, info));
        }

        @Override
        public void onSuccess(T result) {
            returned(MessageStatus.OK, "");
            // A success also puts a short action message such as "Preferences: OK" into the log.
            Messages.getInstance().triggerActionMessage(resource + ": OK", true);
            done(result);
        }

        @Override
        public void onFailure(Throwable caught) {
            // done is not called on failure, so whatever it would start next in the chain never
            // runs; the error text is the throwable's toString.
            returned(MessageStatus.ERROR, caught.toString());
        }
    }

    @Override
    public void onModuleLoad() {
        // Both kinds of event end up in the log: status events at the level of their status,
        // action messages at level 0.
        AppEventBusHolder.getEventBus().addHandler(StatusChangeEvent.TYPE, new StatusChangeEventHandler() {
            @Override
            public void onStatusChange(StatusChangeEvent event) {
                log.addLogMsg(event.getMessageStatus().getLevel(), "Status " + event.getMessageStatus() + ": " + event.getMessage());
            }

            @Override
            public void onActionChange(StatusChangeEvent event) {
                log.addLogMsg(0, event.getActionMessage());
            }
        });
        Messages.getInstance().registerListener(new Messages.MessageListener() {
            @Override
            public void triggerNewMessage() {
                // Rebuilt from every status entry on each trigger: each entry adds its display
                // text, status and info followed by "; ", so an OK entry from Call, whose info is
                // empty, adds "<text> OK ; ".
                String details = "";
                for (MessageInfo info : Messages.getInstance().getStatusMessages().values()) {
                    details += info.getResourceTypeDisplayText() + " " + info.getMessageStatus() + " " + info.getAdditionalInfo() + "; ";
                }
                AppEventBusHolder.getEventBus().fireEvent(new StatusChangeEvent(Messages.getInstance().getMostSevereMessageStatus(), details));
            }

            @Override
            public void triggerNewActionMessage(String message, boolean autohide) {
                AppEventBusHolder.getEventBus().fireEvent(new StatusChangeEvent(message, autohide));
            }
        });

        Button save = new Button("Save preference", new ClickHandler() {
            @Override
            public void onClick(ClickEvent event) {
                savePreference();
            }
        });
        log.setVisibleLines(12);
        log.setCharacterWidth(100);
        RootPanel root = RootPanel.get();
        root.add(user);
        root.add(new Label("Locale: " + ClientLocaleInfo.getLocaleAsString()));
        root.add(time);
        root.add(note);
        root.add(save);
        root.add(preference);
        root.add(log);

        SessionUserDataGWTServiceAsync.Util.getInstance().getSessionUserData(new Call<SessionUserData>(texts.authenticationMonitor()) {
            @Override
            void done(SessionUserData result) {
                user.setText("Signed in: " + result.getUserName());
                // The token check runs only after the session user has arrived, and on the
                // preferences field, which is the same proxy that savePreference uses later.
                XsrfProtectedGwtService.get().checkToken(preferences, new Callback<Void, Throwable>() {
                    @Override
                    public void onSuccess(Void none) {
                        showTime();
                    }

                    @Override
                    public void onFailure(Throwable reason) {
                        // Reported to Messages directly rather than through a Call, so the pending
                        // counter is not touched; the time is then never shown.
                        Messages.getInstance().setStatusMessageAndTrigger("XSRF", new MessageInfo("XSRF", MessageStatus.ERROR, reason.toString()));
                    }
                });
            }
        });
    }

    private void showTime() {
        final TimeZoneGWTServiceAsync timeZones = TimeZoneGWTServiceAsync.Util.getInstance();
        // The offset is fetched only after the time arrives; now is final so that the inner
        // callback can read it.
        timeZones.getCurrentUtcTime(new Call<Long>(texts.dateTime()) {
            @Override
            void done(final Long now) {
                timeZones.getUserTimeZoneOffsetToUTC(new Call<Integer>(texts.timezone()) {
                    @Override
                    void done(Integer offset) {
                        time.setText("UTC time: " + DateTimeFormatter.getIso8601UTC().getFormattedValue(now)
                            + ", your offset to UTC: " + offset + " min");
                    }
                });
            }
        });
    }

    private void savePreference() {
        preferences.persistPreference(new Preference(PREFERENCE_KEY, note.getText()), new Call<GenericResponse<Void>>("Preferences") {
            @Override
            void done(GenericResponse<Void> saved) {
                Messages.getInstance().triggerActionMessage(texts.saveSucceed(), true);
                preferences.findPreference(PREFERENCE_KEY, new Call<GenericResponse<Preference>>("Preferences") {
                    @Override
                    void done(GenericResponse<Preference> found) {
                        // When the service reports no success, its message is shown instead of a
                        // value.
                        preference.setText(found.isSuccessful() ? "Saved preference: " + found.getResult().getValue() : found.getMessage());
                    }
                });
            }
        });
    }
}
