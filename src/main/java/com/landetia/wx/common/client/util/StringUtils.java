package com.landetia.wx.common.client.util;

import com.google.gwt.regexp.shared.MatchResult;
import com.google.gwt.regexp.shared.RegExp;
import com.google.gwt.safehtml.shared.SimpleHtmlSanitizer;
import com.landetia.wx.common.client.model.MessageParameter;
import com.landetia.wx.localization.StringBundle;

import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class StringUtils {

    static char[] HEX_CHARS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Matches a whole "${key}" string and captures the key.
     */
    static final RegExp dynI18nRegExp = RegExp.compile("^\\$\\{(.+)\\}$");

    /**
     * Two uppercase hex digits per byte, high nibble first. The masks undo sign extension, so
     * (byte) -1 gives "FF".
     */
    public static String toHexString(byte[] bytes) {
        char[] hexString = new char[2 * bytes.length];

        int j = 0;
        for (byte b : bytes) {
            hexString[j++] = HEX_CHARS[((b & 0xF0) >> 4)];
            hexString[j++] = HEX_CHARS[(b & 0x0F)];
        }

        return new String(hexString);
    }

    public static String toHexString(String utf8String) {
        byte[] bytes;
        try {
            bytes = utf8String.getBytes("UTF8");
        } catch (UnsupportedEncodingException e) {
            // If UTF-8 is reported unsupported, the platform default charset is used.
            bytes = utf8String.getBytes();
        }

        return toHexString(bytes);
    }

    private StringUtils() {
    }

    /**
     * Replaces "{0}"-style placeholders by list index and "{key}" placeholders by MessageParameter
     * key. An unresolved placeholder stays as written, e.g. "Hi {0}, {name}" with ["Ann"] gives
     * "Hi Ann, {name}". With a null or empty list the template is returned untouched.
     */
    public static String formatMessage(final String template, final List<?> messageParameters) {
        if (template == null || messageParameters == null || messageParameters.isEmpty()) {
            return template;
        }

        // Create a string builder with size slightly larger than the template
        // string to avoid resizing for many cases.
        final StringBuilder sb = new StringBuilder(template.length() + 10);
        int s;
        int e;
        String message = template;

        while ((s = message.indexOf('{')) > -1) {
            // Copy the part that is before the replacement placeholder to the
            // buffer if there is such.
            if (s > 0) {
                sb.append(message, 0, s);
            }

            // get the index of enclosing bracket
            message = message.substring(s);
            e = message.indexOf('}');

            // if enclosing bracket was found,
            if (e > 0) {
                // get the index, do the substitution, replace with the result
                final String substResult = lookupParameter(message.substring(1, e), messageParameters);

                if (substResult != null) {
                    sb.append(substResult);
                } else {
                    // Resetting e keeps only the '{' and rescans the text after it, so a nested
                    // placeholder still resolves: "{{0}}" with ["A"] gives "{A}".
                    e = 0;
                    sb.append(message.substring(0, 1));
                }

                if (message.length() > e + 1) {
                    message = message.substring(e + 1);
                } else {
                    message = "";
                }
            } else {
                // If we found only an opening bracket, append the remaining
                // part to the buffer and exit from the loop.
                sb.append(message);
                message = "";
            }
        }

        sb.append(message);

        return sb.toString();
    }

    /**
     * A numeric key selects by index, and a negative or out-of-range index gives null. A null
     * element yields "null". Any other key matches the first MessageParameter with an equal key; a
     * key with spaces such as " 0" is treated as a key, not an index.
     */
    private static String lookupParameter(final String keyOrPos, final List<?> messageParameters) {
        String result = null;
        try {
            final int n = Integer.parseInt(keyOrPos);

            // Return null, if not found.
            if (n < 0 || messageParameters == null || n >= messageParameters.size()) {
                return result;
            }

            final Object oParam = messageParameters.get(n);
            if (oParam instanceof MessageParameter) {
                result = ((MessageParameter) oParam).getValue();
            } else {
                result = String.valueOf(oParam);
            }

        } catch (NumberFormatException nfe) {
            // if it is not a number, then maybe it's a key ?
            for (Object oParam : messageParameters) {
                // first check if the parameter actually *is* an instance of our
                // clazz. If not, try the next one.
                if (oParam instanceof MessageParameter) {
                    final MessageParameter param = (MessageParameter) oParam;
                    // if the provided key-parameter is same as this parameter
                    // set the result and exit. Otherwise try the next one.
                    if (keyOrPos.equals(param.getKey())) {
                        result = param.getValue();
                        break;
                    }
                }
            }
        }

        return result;
    }

    /**
     * Checks if a string has content other than whitespace.
     * 
     * @param value
     *            The value to be checked
     * @return true if the value is not null, <code>""</code> or only whitespace
     */
    public static boolean isDefined(final String value) {
        // Whitespace-only strings count as undefined.
        if (value != null) {
            return !"".equals(value.trim());
        } else {
            return false;
        }
    }

    /**
     * @see org.apache.commons.lang.StringUtils#join(java.util.Iterator,
     *      java.lang.String) commons-lang
     * 
     * @param iterator
     *            Iterator over the strings to join.
     * @param separator
     *            Separator of each value.
     * @return Joined string for the iterator and separator.
     */
    public static String join(final Iterator iterator, final String separator) {
        if (iterator == null) {
            return null;
        }

        if (!iterator.hasNext()) {
            return "";
        }

        // Null elements add nothing, and a null separator adds none, e.g. ["a", null, "b"] with ","
        // gives "a,,b".
        final Object first = iterator.next();
        if (!iterator.hasNext()) {
            return first == null ? "" : first.toString();
        }

        // two or more elements
        final StringBuilder buf = new StringBuilder(256); // Java default is 16,
                                                          // probably too small
        if (first != null) {
            buf.append(first);
        }

        while (iterator.hasNext()) {
            if (separator != null) {
                buf.append(separator);
            }
            final Object obj = iterator.next();
            if (obj != null) {
                buf.append(obj);
            }
        }

        return buf.toString();
    }

    /**
     * Removes HTML from a String, escapes unsafe characters, allows some of
     * formatting HTML markup, like bold and italics, removes links except for
     * links presented in custom correct markup, allows bbcode markup in form
     * {@code "[http://mylink]"} and {@code "[http://mylink Label text]"}.
     * 
     * @param text
     *            Text to apply strip and replace operations.
     * @return Safe and sanitized text.
     * 
     * @see com.google.gwt.safehtml.shared.SimpleHtmlSanitizer#sanitizeHtml(String)
     */
    public static String sanitizeHtml(String text) {
        String sanitizedText = SimpleHtmlSanitizer.sanitizeHtml(text).asString();
        String pattern = "\\[(http[^\\s^\\]]+)[\\s]*([^\\]]*)\\]";
        RegExp regExp = RegExp.compile(pattern, "g");
        sanitizedText = regExp.replace(sanitizedText, "<a href=\"$1\">$2</a>");
        return sanitizedText;
    }

    /**
     * Tries "&param", then "param&", then the bare param. For example, "a?x=1&y=2" minus "y=2"
     * gives "a?x=1", and minus "x=1" gives "a?y=2".
     */
    public static String removeQueryParamFromUrl(String url, String queryParam) {
        String stripped = removeStringFromUrl(url, "&" + queryParam);
        if (stripped == null) {
            stripped = removeStringFromUrl(url, queryParam + "&");
        }
        if (stripped == null) {
            stripped = removeStringFromUrl(url, queryParam);
        }
        if (stripped == null) {
            stripped = url;
        }

        return stripped;
    }

    public static String removeStringFromUrl(String url, String queryParam) {
        // Matches against the lower-cased URL, so queryParam only matches when given in lower
        // case. A match at position 0 is not removed, nor one inside another parameter, such as
        // "x=1" in "ax=1" or "x=10".
        String lowerUrl = url.toLowerCase(Locale.ROOT);
        int pos = lowerUrl.indexOf(queryParam);
        while (pos > 0 && !isWholeQueryParam(lowerUrl, pos, queryParam)) {
            pos = lowerUrl.indexOf(queryParam, pos + 1);
        }
        if (pos > 0) {
            String strippedUrl = url.substring(0, pos);
            if (url.length() > pos + queryParam.length()) {
                strippedUrl = strippedUrl + url.substring(pos + queryParam.length(), url.length());
            }
            pos = strippedUrl.indexOf('?');
            // Drops the '?' left at the very end, e.g. "a?x=1" minus "x=1" gives "a".
            if (pos == strippedUrl.length() - 1) {
                strippedUrl = strippedUrl.substring(0, strippedUrl.length() - 1);
            }

            return strippedUrl;
        }

        return null;

    }

    private static boolean isWholeQueryParam(String url, int pos, String queryParam) {
        int end = pos + queryParam.length();
        boolean startsParam = queryParam.startsWith("&") || "?&".indexOf(url.charAt(pos - 1)) >= 0;
        boolean endsParam = queryParam.endsWith("&") || end == url.length()
            || "&#".indexOf(url.charAt(end)) >= 0;
        return startsParam && endsParam;
    }

    public static String removePlaceFromUrl(String url) {
        int pos = url.indexOf('#');
        // A '#' at position 0 is left in place.
        if (pos > 0) {
            return url.substring(0, pos);
        }
        return url;
    }

    public static String getI18nName(String name, StringBundle stringBundle) {
        MatchResult matcher = dynI18nRegExp.exec(name);
        // The group count includes the whole match, so 2 means the key was captured. For example,
        // "${title}" looks up "title".
        if (matcher != null && matcher.getGroupCount() == 2) {
            return stringBundle.get(matcher.getGroup(1));
        } else {
            return name;
        }
    }

    /**
     * Left-pads with zeros, e.g. 7 with width 3 gives "007". Longer values are not cut: 1234 with
     * width 2 stays "1234".
     */
    public static String padInteger(int value, int paddedWidth) {
        String renderedInteger = Integer.toString(value);
        if (renderedInteger.length() < paddedWidth) {
            StringBuilder result = new StringBuilder();
            for (int i = renderedInteger.length(); i < paddedWidth; ++i) {
                result.append('0');
            }
            result.append(renderedInteger);
            return result.toString();
        } else {
            return renderedInteger;
        }
    }

    /**
     * Appends the separator only when it is missing, so "geo/dynamic" becomes "geo/dynamic/".
     */
    public static String ensureTrailingPathSeparator(String path, String pathSeparator) {
        if (path.endsWith(pathSeparator)) {
            return path;
        }
        return path + pathSeparator;
    }
}
