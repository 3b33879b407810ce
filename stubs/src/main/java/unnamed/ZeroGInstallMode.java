// Stand-in for the installer program's class ZeroGInstallMode, which is not rebuilt: only the members this project calls.
package unnamed;

/** The install mode of the run (0 a new install; 1 and 3 the modes that only customize features). */
public class ZeroGInstallMode {

    private static int mode;

    public static int getMode() {
        return mode;
    }

    public static void setMode(int newMode) {
        mode = newMode;
    }
}
