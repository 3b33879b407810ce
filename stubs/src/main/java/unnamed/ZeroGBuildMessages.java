// Stand-in for the installer program's class ZeroGBuildMessages, which is not rebuilt: only the members this project calls.
package unnamed;

/** The messages of an installer build, on the error stream. */
public class ZeroGBuildMessages {

    private static final ZeroGBuildMessages instance = new ZeroGBuildMessages();

    public static ZeroGBuildMessages getInstance() {
        return instance;
    }

    public void warn(String message, boolean fatal) {
        System.err.println((fatal ? "ERROR: " : "WARNING: ") + message);
    }

    public void error(String component, String detail, String cause, String message) {
        System.err.println("ERROR: " + component + ": " + message);
    }
}
