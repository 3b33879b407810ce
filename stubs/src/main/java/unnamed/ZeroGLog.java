// Stand-in for the installer program's class ZeroGLog, which is not rebuilt: only the members this project calls.
package unnamed;

/** The installer's log, on the error stream; debug output when the lax.debug.all property is set. */
public class ZeroGLog {

    public static boolean isDebugEnabled() {
        return System.getProperty("lax.debug.all") != null;
    }

    public static boolean isStackTraceEnabled() {
        return isDebugEnabled();
    }

    public static void debug(String message) {
        if (isDebugEnabled()) {
            System.err.println(message);
        }
    }

    public static void info(String message) {
        System.err.println(message);
    }

    public static void warn(String message) {
        System.err.println("WARNING: " + message);
    }

    public static void error(String message) {
        System.err.println("ERROR: " + message);
    }
}
