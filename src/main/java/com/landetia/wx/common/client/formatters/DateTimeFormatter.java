/*
 * Turns instants given as milliseconds, JxDateTime or Date into text, using either a pattern
 * string or a predefined GWT format plus an optional time zone. Every overload converts to Date
 * and ends in the Date version. That version formats only in client code; elsewhere it falls back
 * to the raw millisecond count.
 */
package com.landetia.wx.common.client.formatters;

import com.google.gwt.core.client.GWT;
import com.google.gwt.i18n.client.DateTimeFormat;
import com.google.gwt.i18n.client.TimeZone;
import com.landetia.jx.core.time.JxDateTime;

import java.util.Date;

public class DateTimeFormatter implements ValueFormatter {

	final static String ISO8601_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
	static DateTimeFormatter iso8601UTC;

	/**
	 * Creates the shared ISO-8601 formatter on first call under the class lock;
	 * TimeZone.createTimeZone(0) gives a zero offset, so output is UTC.
	 */
	public static DateTimeFormatter getIso8601UTC() {
		synchronized (DateTimeFormatter.class) {
			if (DateTimeFormatter.iso8601UTC == null) {
				DateTimeFormatter.iso8601UTC = new DateTimeFormatter(DateTimeFormatter.ISO8601_FORMAT, TimeZone.createTimeZone(0));
			}
		}
		return DateTimeFormatter.iso8601UTC;
	}

	private final String format;
	private final TimeZone tz;
	/**
	 * At most one of format and predefinedFormat is set; the Date overload checks predefinedFormat
	 * first.
	 */
	private final DateTimeFormat.PredefinedFormat predefinedFormat;

	public DateTimeFormatter(final String format) {
		this(format, null);
	}

	public DateTimeFormatter(final DateTimeFormat.PredefinedFormat predefinedFormat) {
		this(predefinedFormat, null);
	}

	/**
	 * Sets format to null, so predefinedFormat must be non-null for client formatting to have a
	 * pattern.
	 */
	public DateTimeFormatter(final DateTimeFormat.PredefinedFormat predefinedFormat, final TimeZone tz) {
		this.format = null;
		this.predefinedFormat = predefinedFormat;
		this.tz = tz;
	}

	public DateTimeFormatter(final String format, final TimeZone tz) {
		this.format = format;
		this.tz = tz;
		this.predefinedFormat = null;
	}

	/**
	 * Formats value in UNIX time (milliseconds)
	 */
	@Override
	public String getFormattedValue(final double value) {
		// The cast truncates toward zero, so 1500.9 formats as the instant 1500 ms after the
		// epoch.
		return getFormattedValue((long) value);
	}

	public String getFormattedValue(final JxDateTime value) {
		return getFormattedValue(value.getMillis());
	}

	public String getFormattedValue(final long value) {
		final Date dt = new Date(value);
		return getFormattedValue(dt);
	}

	public String getFormattedValue(final Date value) {
		// Outside client code the method returns the epoch millis as a decimal string, for example
		// "1500", instead of formatted text.
		if (GWT.isClient()) {
			if (this.predefinedFormat != null) {
				// Without a zone, the format call without a zone argument uses DateTimeFormat's
				// default zone.
				if (this.tz != null) {
					return DateTimeFormat.getFormat(this.predefinedFormat).format(value, this.tz);
				}
				return DateTimeFormat.getFormat(this.predefinedFormat).format(value);
			}
			if (this.tz != null) {
				return DateTimeFormat.getFormat(this.format).format(value, this.tz);
			}
			return DateTimeFormat.getFormat(this.format).format(value);
		}
		else {
			// dtf.format doesn't work in client gwt unit test
			return Long.toString(value.getTime());
		}
	}

}
