// Stand-in for the installer program's class ZeroGErrorReporter, which is not rebuilt: only the members this project calls.
package unnamed;

/** Reports the errors of an installer build. */
public class ZeroGErrorReporter {

    private static final ZeroGErrorReporter instance = new ZeroGErrorReporter();

    public static ZeroGErrorReporter getInstance() {
        return instance;
    }

    public void reportError(String component, Object detail, Object cause, String message) {
        System.err.println(component + ": " + message);
    }
}
