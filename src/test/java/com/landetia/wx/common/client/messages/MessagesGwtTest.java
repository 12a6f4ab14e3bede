/*
 * Exercises the messages package inside the CommonTest GWT module. It covers the Messages
 * singleton's listener calls for status and action messages, and delivery of three event types on
 * the shared application event bus. It also covers LoggerWidget's level filter and line order, and
 * key lookup in the StatusMessages bundle. Each test appends to a list from inside anonymous
 * listeners or handlers and then compares the list's toString, so both the count and the order of
 * calls are checked.
 */
package com.landetia.wx.common.client.messages;

import com.google.gwt.core.client.GWT;
import com.google.gwt.event.shared.EventBus;
import com.google.gwt.junit.client.GWTTestCase;
import com.landetia.wx.common.client.appeventbus.AppEventBusHolder;

import java.util.ArrayList;
import java.util.List;

public class MessagesGwtTest extends GWTTestCase {

    @Override
    public String getModuleName() {
        return "com.landetia.wx.common.CommonTest";
    }

    public void testListenersHearOnlyChangesOfTheWorstStatus() {
        final List<String> heard = new ArrayList<String>();
        Messages messages = Messages.getInstance();
        messages.registerListener(new Messages.MessageListener() {
            @Override
            public void triggerNewMessage() {
                heard.add("status");
            }

            @Override
            public void triggerNewActionMessage(String message, boolean autohide) {
                heard.add(message + autohide);
            }
        });
        // Statuses are kept per key, and the worst status over all keys goes OK, WARNING, WARNING,
        // ERROR, WARNING, OK across the six calls below. Only the third call leaves it unchanged,
        // which is why the expected list holds five status entries and not six.
        messages.setStatusMessageAndTrigger("events", new MessageInfo("Event service", MessageStatus.OK, ""));
        messages.setStatusMessageAndTrigger("alerts", new MessageInfo("Alert service", MessageStatus.WARNING, "slow"));
        messages.setStatusMessageAndTrigger("time", new MessageInfo("Date Time", MessageStatus.WARNING, "late"));
        assertEquals(MessageStatus.WARNING, messages.getMostSevereMessageStatus());
        // Reusing the key alerts replaces its earlier WARNING, so the later OK for the same key
        // also lifts this ERROR instead of sitting beside it.
        messages.setStatusMessageAndTrigger("alerts", new MessageInfo("Alert service", MessageStatus.ERROR, "down"));
        messages.setStatusMessageAndTrigger("alerts", new MessageInfo("Alert service", MessageStatus.OK, ""));
        // With all three keys now OK, the worst status drops back to OK, as the last assertion
        // checks.
        messages.setStatusMessageAndTrigger("time", new MessageInfo("Date Time", MessageStatus.OK, ""));
        // An action message goes to triggerNewActionMessage with its text and autohide flag,
        // appended here as savedtrue.
        messages.triggerActionMessage("saved", true);
        assertEquals("[status, status, status, status, status, savedtrue]", heard.toString());
        assertEquals(MessageStatus.OK, messages.getMostSevereMessageStatus());
    }

    public void testEventsReachTheirHandlers() {
        final List<String> heard = new ArrayList<String>();
        EventBus bus = AppEventBusHolder.getEventBus();
        bus.addHandler(StatusChangeEvent.TYPE, new StatusChangeEventHandler() {
            @Override
            public void onStatusChange(StatusChangeEvent event) {
                heard.add(event.getMessageStatus() + ":" + event.getMessage());
            }

            @Override
            public void onActionChange(StatusChangeEvent event) {
                heard.add("action:" + event.getActionMessage() + event.isAutoHide());
            }
        });
        bus.addHandler(ChangeSelectedTabEvent.TYPE, new ChangeSelectedTabEventHandler() {
            @Override
            public void changeTo(String tabId, boolean isPrimaryTab) {
                heard.add("tab:" + tabId + isPrimaryTab);
            }
        });
        bus.addHandler(HeaderAlertIconClickEvent.TYPE, new HeaderAlertIconClickEventHandler() {
            @Override
            public void alertIconClicked() {
                heard.add("alert");
            }
        });
        bus.fireEvent(new StatusChangeEvent(MessageStatus.ERROR, "down"));
        // The constructor taking a String and a boolean makes an action event, which reaches
        // onActionChange, while the status-and-text constructor above reaches onStatusChange.
        bus.fireEvent(new StatusChangeEvent("saved", true));
        bus.fireEvent(new ChangeSelectedTabEvent("map", false));
        bus.fireEvent(new HeaderAlertIconClickEvent());
        // The list order equals the firing order, so each fireEvent reaches its handler before
        // returning.
        assertEquals("[ERROR:down, action:savedtrue, tab:mapfalse, alert]", heard.toString());
    }

    public void testLoggerWidgetKeepsLinesAtItsLevelNewestFirst() {
        // Level 2 is the threshold: the level-1 line is dropped and the level 2 and 3 lines are
        // kept.
        LoggerWidget logger = LoggerWidget.getLogger(2);
        logger.addLogMsg(1, "dropped");
        logger.addLogMsg(2, "first");
        logger.addLogMsg(3, "second");
        // Matches an HH:mm:ss.SSS prefix followed by a colon and a space; each backslash is
        // doubled for the Java string so the regex sees \d and \.
        String time = "\\d\\d:\\d\\d:\\d\\d\\.\\d\\d\\d: ";
        // Expects the newest line first, each line ending in a newline; the full text is the
        // failure message, so a mismatch shows what was written.
        assertTrue(logger.getText(), logger.getText().matches(time + "second\n" + time + "first\n"));
    }

    public void testStatusMessagesBundle() {
        StatusMessages messages = GWT.create(StatusMessages.class);
        assertEquals("Save successful", messages.saveSucceed());
        assertEquals("Server error", messages.get("serverError"));
        // Lookup by an unknown key yields null rather than throwing.
        assertNull(messages.get("noSuchKey"));
    }
}
