/*
 * Checks the number and date formatters in GWT. For numbers, "%" prints the value times 100 and
 * parse accepts the sign or not, "!%" drops the sign from output, and "%%" prints the value
 * unscaled with a sign. For dates it checks UTC ISO output, a fixed-offset pattern and a
 * predefined ISO format.
 */
package com.landetia.wx.common.client.formatters;

import com.google.gwt.i18n.client.DateTimeFormat;
import com.google.gwt.i18n.client.TimeZone;
import com.google.gwt.junit.client.GWTTestCase;
import com.landetia.jx.core.time.JxDateTime;

import java.util.Date;

public class FormattersGwtTest extends GWTTestCase {

    @Override
    public String getModuleName() {
        return "com.landetia.wx.common.CommonTest";
    }

    public void testNumberFormatting() {
        assertEquals("1.50", new NumberFormatter("0.00").getFormattedValue(1.5));
        assertEquals(1.5, new NumberFormatter("0.00").parse("1.50"), 1e-9);
        assertNull(new NumberFormatter("0.00").parse(null));
    }

    public void testPercentVariants() {
        NumberFormatter percent = new NumberFormatter("0%");
        assertEquals("42%", percent.getFormattedValue(0.42));
        assertEquals(0.42, percent.parse("42"), 1e-9);
        assertEquals(0.42, percent.parse("42%"), 1e-9);

        NumberFormatter hidden = new NumberFormatter("0!%");
        assertEquals("42", hidden.getFormattedValue(0.42));
        assertEquals(0.42, hidden.parse("42"), 1e-9);

        NumberFormatter asIs = new NumberFormatter("0.0%%");
        assertEquals("12.5%", asIs.getFormattedValue(12.5));
        assertEquals(12.5, asIs.parse("12.5"), 1e-9);
    }

    public void testDateTimeFormatting() {
        // dayTwo is 86,400,000 + 1,500 ms, that is 1970-01-02T00:00:01.500Z; the UTC ISO formatter
        // drops the milliseconds, and an extra 0.9 ms gives the same text.
        long dayTwo = 24 * 3600 * 1000L + 1500;
        assertEquals("1970-01-02T00:00:01Z", DateTimeFormatter.getIso8601UTC().getFormattedValue(new JxDateTime(dayTwo)));
        assertEquals("1970-01-02T00:00:01Z", DateTimeFormatter.getIso8601UTC().getFormattedValue(dayTwo + 0.9));

        // GWT's createTimeZone takes minutes west of UTC, so -120 means UTC+2 and midnight UTC
        // shows as 02:00.
        DateTimeFormatter helsinkiWinter = new DateTimeFormatter("dd.MM. HH:mm", TimeZone.createTimeZone(-120));
        assertEquals("02.01. 02:00", helsinkiWinter.getFormattedValue(new Date(dayTwo)));

        DateTimeFormatter predefined = new DateTimeFormatter(DateTimeFormat.PredefinedFormat.ISO_8601, TimeZone.createTimeZone(0));
        // The predefined ISO_8601 format keeps the milliseconds and writes the offset as +00:00.
        assertEquals("1970-01-02T00:00:01.500+00:00", predefined.getFormattedValue(dayTwo));
    }
}
