/*
 * Text-area logger that shows messages at or above a threshold level, newest first, each stamped
 * with a local HH:mm:ss.SSS time. Access goes through a shared lazily created instance.
 */
package com.landetia.wx.common.client.messages;

import com.google.gwt.i18n.client.DateTimeFormat;
import com.google.gwt.user.client.ui.TextArea;

import java.util.Date;

public class LoggerWidget extends TextArea implements Logger {

	private int logLevel = 1;
	
	protected static LoggerWidget logger;
	
	/**
	 * Only the first call's logLevel takes effect; later calls return the existing widget and
	 * ignore their argument.
	 */
	public static LoggerWidget getLogger(int logLevel) {
		if (logger != null)
			return logger;
		else
			logger = new LoggerWidget(logLevel);
		return logger;
	}
	
	protected LoggerWidget(int logLevel) {
		this.logLevel = logLevel;
	}
	
	@Override
	public void addLogMsg(int level, String msg) {
		// With threshold 1, a level 1 or 2 message is shown and a level 0 one is dropped.
		if (level >= logLevel) {
			final Date now = new Date();
			// Prepends the line, so the newest entry is at the top and the text grows with every
			// message.
			setText(formatDate(now) + ": "
					+ msg + "\n" + getText());
		}
	}

	protected static String formatDate(Date dt) {
		DateTimeFormat dt_fmt = DateTimeFormat
				.getFormat("HH:mm:ss.SSS");
		return dt_fmt.format(dt);
	}
	public static String formatDate(long dt) {
		DateTimeFormat dt_fmt = DateTimeFormat
				.getFormat("HH:mm:ss.SSS");
		return dt_fmt.format(new Date(dt));
	}
	
}
