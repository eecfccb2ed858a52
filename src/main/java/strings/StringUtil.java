/*
 * Both arguments must be non-null, since String.concat throws otherwise.
 */
package strings;

/** String helpers. */
public class StringUtil {
    /** Returns first followed by second. */
    public static String concat(String first, String second) {
        return first.concat(second);
    }
}
