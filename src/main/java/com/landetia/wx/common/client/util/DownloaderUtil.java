/*
 * Starts file downloads in the browser through one shared instance. At construction it looks for
 * an existing iframe with a fixed id; if one is found, each URL is loaded into it. Otherwise each
 * download creates a hidden anchor, attaches it to the root panel, fires a synthetic click on it
 * and removes it again.
 */
package com.landetia.wx.common.client.util;

import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.Style;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.Frame;

public final class DownloaderUtil {

    /**
     * Created eagerly when the class loads, so the iframe lookup happens only once, and a frame
     * added to the page later is never used.
     */
    private static final DownloaderUtil INSTANCE = new DownloaderUtil();

    private static final String DOWNLOAD_IFRAME_ID = "__gwt_downloadFrame";

    private final Frame downloadFrame;

    public static DownloaderUtil get() {
        return INSTANCE;
    }

    private DownloaderUtil() {
        downloadFrame = initializeDownloadIFrame();
    }

    protected Frame initializeDownloadIFrame() {
        Element downloadElement = Document.get().getElementById(DOWNLOAD_IFRAME_ID);
        if (downloadElement != null) {
            return Frame.wrap(downloadElement);
        }
        return null;
    }

    protected Anchor createAndAttachAnchor() {
        Anchor anchor = GWT.create(Anchor.class);
        anchor.getElement().getStyle().setDisplay(Style.Display.NONE);
        WxRootPanel.get().add(anchor);
        return anchor;
    }

    protected void clickAndDetachAnchor(Anchor anchor) {
        JsUtils.clickElement(anchor.getElement());
        WxRootPanel.get().remove(anchor);
    }

    public void download(String url) {
        if (downloadFrame != null) {
            downloadFrame.setUrl(url);
        } else {
            // No download frame on the page: use a hidden anchor with the
            // download attribute instead
            Anchor anchor = createAndAttachAnchor();
            // An empty download attribute asks the browser to save the target instead of
            // navigating to it.
            anchor.getElement().setAttribute("download", "");
            anchor.setHref(url);
            clickAndDetachAnchor(anchor);
        }
    }

    public void download(SafeUri uri) {
        download(uri.asString());
    }

}
