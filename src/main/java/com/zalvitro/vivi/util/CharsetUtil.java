package com.zalvitro.vivi.util;

/**
 * Text as the server stores posts and comments: every character written as a \\uXXXX escape.
 */
public class CharsetUtil {

    public static String stringToUnicode(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            sb.append(String.format("\\u%04x", (int) text.charAt(i)));
        }
        return sb.toString();
    }

    /**
     * Turns the \\uXXXX escapes back into characters; any other text is kept as it is.
     */
    public static String unicodeToString(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c == '\\' && i + 6 <= text.length() && text.charAt(i + 1) == 'u') {
                try {
                    sb.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                    i += 6;
                    continue;
                } catch (NumberFormatException ignored) {
                }
            }
            sb.append(c);
            i++;
        }
        return sb.toString();
    }
}
