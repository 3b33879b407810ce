// Stand-in for the installer program's class ZeroGSession, which is not rebuilt: only the members this project calls.
package unnamed;

import java.util.Properties;

/** The installer's run: 0 installing (else uninstalling), in UI mode 2 GUI, 3 console or 4 silent. */
public class ZeroGSession {

    private static int mode;
    private static int uiMode = 2;
    private static final Properties parentProperties = new Properties();

    public static int getMode() {
        return mode;
    }

    public static void setMode(int newMode) {
        mode = newMode;
    }

    public static int getUIMode() {
        return uiMode;
    }

    public static void setUIMode(int newMode) {
        uiMode = newMode;
    }

    /** The properties a parent installer passes to this one when it runs it as a merge module. */
    public static Properties getParentProperties() {
        return parentProperties;
    }

    public static boolean needsTempDir() {
        return true;
    }
}
