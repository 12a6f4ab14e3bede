package com.landetia.wx.common.client.util;

import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.dom.client.Style;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.AbsolutePanel;
import com.google.gwt.user.client.ui.Label;
import com.landetia.wx.common.client.time.WxScheduler;

/**
 * <p>
 * Used to calculate the width of a label. Element metrics can only be
 * calculated after it has been attached to the visible layout area and attached
 * to the DOM.
 * </p>
 * <p>
 * This class provides and encapsulates that HTML content.
 * </p>
 */
public class ComputeLabelWidthPanel {
    /**
     * Shared instance. Creating it attaches the hidden measuring panel to the root panel.
     */
    protected static final ComputeLabelWidthPanel INSTANCE = GWT.create(ComputeLabelWidthPanel.class);

    protected final AbsolutePanel computeLabelWidthPanel = GWT.create(AbsolutePanel.class);
    protected final Label computeLabelWidthLabel = GWT.create(Label.class);
    protected final AbsolutePanel rootPanel;

    public static interface LabelSizeHandler {
        public void onResult(int size);
    }

    public static ComputeLabelWidthPanel get() {
        return INSTANCE;
    }

    protected ComputeLabelWidthPanel() {
        this(WxRootPanel.get());
    }

    protected ComputeLabelWidthPanel(final AbsolutePanel rootPanel) {
        this.rootPanel = rootPanel;

        // Hidden by visibility rather than display so the label is still laid out and
        // getOffsetWidth reports real widths. Absolute positioning keeps it from shifting page
        // content.
        computeLabelWidthPanel.getElement().getStyle().setVisibility(Style.Visibility.HIDDEN);
        computeLabelWidthPanel.getElement().getStyle().setOverflow(Style.Overflow.HIDDEN);
        computeLabelWidthPanel.getElement().getStyle().setPosition(Style.Position.ABSOLUTE);
        computeLabelWidthPanel.setWidth("100%");

        computeLabelWidthPanel.add(computeLabelWidthLabel, 0, 0);

        rootPanel.add(computeLabelWidthPanel, 0, 0);
    }

    /**
     * Drops one trailing character at a time and appends "..." until the label fits. Returns the
     * shortened text only if shortening happened, otherwise "". Each pass forces a layout
     * measurement.
     */
    public String computeVisibleText(final String header, final int availableWidth, final String... styleNames) {
        String computedHeader = header;

        computeLabelWidthLabel.setText(computedHeader);
        // Clears classes left by an earlier measurement so only the given style names affect the
        // width.
        computeLabelWidthLabel.setStyleName("");

        for (String styleName : styleNames) {
            computeLabelWidthLabel.addStyleName(styleName);
        }

        String tempStr = header;
        boolean useToolTip = false;

        // The first check measures the full header. Later checks measure the shortened text plus
        // "...". If nothing fits, the result is just "...".
        while (!tempStr.isEmpty() && computeLabelWidthLabel.getOffsetWidth() > availableWidth) {
            tempStr = tempStr.substring(0, tempStr.length() - 1);
            computedHeader = tempStr + "...";
            computeLabelWidthLabel.setText(computedHeader);

            useToolTip = true;
        }

        if (useToolTip) {
            return computedHeader;
        } else {
            return "";
        }

    }

    /**
     * Measures synchronously with the shared label. The result is only meaningful while the panel
     * is attached.
     */
    public int computeLabelSize(String label, final String... styleNames) {
        computeLabelWidthLabel.setText(label);
        computeLabelWidthLabel.setStyleName("");

        for (String styleName : styleNames) {
            computeLabelWidthLabel.addStyleName(styleName);
        }

        return computeLabelWidthLabel.getOffsetWidth();
    }

    /**
     * Computes the size of a label asynchronously. The label is attached to the
     * hidden panel first and measured after a delay.
     * 
     * If we don't attach the label, the size of the text will be empty.
     */
    public void computeLabelSize(String text, final LabelSizeHandler handler, final String... styleNames) {
        // A separate label is used so that pending measurements do not overwrite one another or
        // the shared label.
        final Label label = GWT.create(Label.class);
        label.setText(text);
        label.setStyleName("");

        for (String styleName : styleNames) {
            label.addStyleName(styleName);
        }

        computeLabelWidthPanel.add(label, 0, 0);

        WxScheduler.getScheduler().scheduleFixedDelay(new Scheduler.RepeatingCommand() {

            @Override
            public boolean execute() {
                handler.onResult(label.getOffsetWidth());
                computeLabelWidthPanel.remove(label);
                // Returning false runs the command once: it reports the width 400 ms later and
                // then removes the label.
                return false;
            }
        }, 400);

    }

    /**
     * Example: with a 1024 px client width and an available width of 2000, the text must fit
     * within 1023 px.
     */
    public boolean isTextAllVisible(final String text, final int availableWidth, final String... styleNames) {
        computeLabelWidthLabel.setText(text);
        computeLabelWidthLabel.setStyleName("");

        for (String styleName : styleNames) {
            computeLabelWidthLabel.addStyleName(styleName);
        }

        // If the available width is larger than the client width block it off
        // to the max value.
        int realAvailableWidth = Math.min(Window.getClientWidth() - 1, availableWidth);

        // If the label's offsetwidth is larger than the available width return
        // false, otherwise return true.
        int labelOffsetWidth = computeLabelWidthLabel.getOffsetWidth();

        return labelOffsetWidth <= realAvailableWidth;
    }

}
