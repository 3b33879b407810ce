// Stand-in for the installer program's class ZeroGTextUtil, which is not rebuilt: only the members this project calls.
package unnamed;

/** Text helpers of the install log. */
public class ZeroGTextUtil {

    /** Pads the text with spaces to the width; longer text is kept whole. */
    public static String pad(String text, int width) {
        StringBuffer result = new StringBuffer(text == null ? "" : text);
        while (result.length() < width) {
            result.append(' ');
        }
        return result.toString();
    }
}
