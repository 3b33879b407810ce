// Stand-in for the installer program's class ZeroGDebug, which is not rebuilt: only the members this project calls.
package unnamed;

/** The installer's debug output, on when the lax.debug property is set. */
public class ZeroGDebug {

    public static void log(String message) {
        if (System.getProperty("lax.debug") != null) {
            System.err.println(message);
        }
    }
}
