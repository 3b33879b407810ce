// Stand-in for the installer program's class ZeroGStrings, which is not rebuilt: only the members this project calls.
package unnamed;

/** String helpers of the install log. */
public class ZeroGStrings {

    /** The text cut to the length, or whole if shorter. */
    public static String truncate(String text, int length) {
        return text == null || text.length() <= length ? text : text.substring(0, length);
    }
}
