/*
 * True for null or empty text; a string of spaces gives false.
 */
package app.util;

public final class AppUtils {
    private AppUtils() {}

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
