/*
 * Minimal formatting contract: maps a double to display text.
 */
package com.landetia.wx.common.client.formatters;

public interface ValueFormatter {

	public String getFormattedValue(double value);
}
