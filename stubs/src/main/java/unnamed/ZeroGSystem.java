// Stand-in for the installer program's class ZeroGSystem, which is not rebuilt: only the members this project calls.
package unnamed;

/** The platform the installer runs on: 1 Windows, 2 Mac OS X, 3 other Unix. */
public class ZeroGSystem {

    public static int getPlatformId() {
        return ZeroGUtil.isWindows ? 1 : ZeroGUtil.isMacOSX ? 2 : 3;
    }
}
