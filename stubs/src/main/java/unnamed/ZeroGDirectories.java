// Stand-in for the installer program's class ZeroGDirectories, which is not rebuilt: only the members this project calls.
package unnamed;

import java.io.File;

/** The folders of the installer's run. */
public class ZeroGDirectories {

    public static File getTempDir() {
        return new File(System.getProperty("java.io.tmpdir"));
    }

    public static File getUserDir() {
        return new File(System.getProperty("user.dir"));
    }
}
