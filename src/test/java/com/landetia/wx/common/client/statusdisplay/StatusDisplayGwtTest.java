/*
 * Checks that the Glasspanel singleton puts a glass div and a popup div holding one img into the
 * page on show and removes both on hide. It also checks that a StatusDisplayModel passes change
 * and failure notifications to its registered listener, in call order.
 */
package com.landetia.wx.common.client.statusdisplay;

import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.NodeList;
import com.google.gwt.dom.client.Element;
import com.google.gwt.junit.client.GWTTestCase;

import java.util.ArrayList;
import java.util.List;

public class StatusDisplayGwtTest extends GWTTestCase {

    @Override
    public String getModuleName() {
        return "com.landetia.wx.common.CommonTest";
    }

    public void testGlasspanelShowsTheSpinnerUntilHidden() {
        Glasspanel.getInstance().show();
        // These class names are the ones GWT's PopupPanel gives its glass overlay and its popup.
        assertNotNull(findDiv("gwt-PopupPanelGlass"));
        assertEquals(1, findDiv("gwt-PopupPanel").getElementsByTagName("img").getLength());
        Glasspanel.getInstance().hide();
        assertNull(findDiv("gwt-PopupPanelGlass"));
        assertNull(findDiv("gwt-PopupPanel"));
    }

    /**
     * Scans every div in the document and returns the first whose class attribute equals the name
     * exactly, or null; a div carrying more than one class is not matched.
     */
    private static Element findDiv(String className) {
        NodeList<Element> divs = Document.get().getElementsByTagName("div");
        for (int i = 0; i < divs.getLength(); i++) {
            if (divs.getItem(i).getClassName().equals(className)) {
                return divs.getItem(i);
            }
        }
        return null;
    }

    public void testListenersAreToldOfChangesAndFailures() {
        final List<String> told = new ArrayList<String>();
        StatusDisplayModel model = new StatusDisplayModel();
        model.registerListener(new StatusDisplayModel.StatusDisplayModelListener() {
            @Override
            public void statusDisplayModelChanged(StatusDisplayModel changed) {
                // The expected 5 was set only on update, never on model, so the notification hands
                // the update's values to the listener.
                told.add("changed " + changed.getActiveUsers());
            }

            @Override
            public void statusDisplayModelChangedFailure() {
                told.add("failure");
            }
        });
        StatusDisplayModel update = new StatusDisplayModel();
        update.setActiveUsers(5);
        model.notifyStatusDisplayModelChanged(update);
        model.notifyStatusDisplayModelChangedFailure();
        assertEquals("[changed 5, failure]", told.toString());
    }
}
