package com.landetia.wx.common.client.formatters;

import com.google.gwt.core.client.GWT;
import com.google.gwt.i18n.client.NumberFormat;

/**
 * Wraps a GWT NumberFormat pattern and adds the !% and %% percent variants.
 */
public class NumberFormatter implements ValueFormatter {
	private final String format;
	private NumberFormat numberFormat = null;
	// Formatting percent values
	private boolean percentFmt = false;
	private boolean displayPercentChar = true;
	private boolean convertPercent = true;

	/**
	 * Formatting of a NumberFormat pattern. For percent format style values use these notations:
	 * % = percent char value is multiplied by 100 and shown in the output
	 * !% = percent char value is multiplied by 100 and is not shown in the output
	 * %% = percent char value is not multiplied by 100 and is shown in the output
	 */
	public NumberFormatter(String format) {
		
		// Rewrites !% and %% to a plain % before the pattern reaches NumberFormat.
		if (format.contains("%")) {
			percentFmt = true;
			if (format.contains("!%")) {
				// Allow draw/not draw percent char to the output text
				displayPercentChar = false;
				format = format.replace("!%", "%");
			}
			
			if (format.contains("%%")) {
				// Keep the percent value as is instead of multiplying it by 100
				convertPercent = false;
				format = format.replace("%%", "%");
			}
		}

		this.format = format;
	}

	@Override
	public String getFormattedValue(double value) {
		NumberFormat fmt = getNumberFormat();
		
		if (fmt != null) {
			if (!convertPercent) {
				// Divides by 100 first, so "0.0%%" with 12.5 is turned back into 12.5 by the %
				// multiply.
				value /= 100.0;
			}
			String result = fmt.format(value);
			if (percentFmt && !displayPercentChar) {
				// With !%, 0.42 formatted as "0%" gives "42", with the sign stripped.
				result = result.replace("%", "");
			}
			return result;
		} else {
			// Outside the client this joins pattern and value, e.g. "0.0" and 1.5 give "0.01.5".
			return format + value;
		}

	}

	/**
	 * Builds the format only in the client. Elsewhere it stays null and is retried on each call.
	 */
	protected NumberFormat getNumberFormat() {
		if (numberFormat == null) {
			if (GWT.isClient()) {
				numberFormat = NumberFormat.getFormat(format);
			}
		}

		return numberFormat;
	}

	/**
	 * Returns null for a null value and whenever no NumberFormat is available.
	 */
	public Double parse(String value) {
		NumberFormat fmt = getNumberFormat();
		Double dbl = null;

		if (value == null || fmt == null) {
			return null;
		}
		
		// Either add % char to value string or do the transformation
		// (depending on the format pattern configuration) 
		if (percentFmt) {
			// The pattern has a % suffix, so input typed without it gets one added.
			if (!value.endsWith("%")) {
				value = value + "%";
			}
			dbl = fmt.parse(value);
			if (convertPercent) {
				dbl /= 100;
			}
		} else {
			dbl = fmt.parse(value);
		}
		return dbl;
	}

}
