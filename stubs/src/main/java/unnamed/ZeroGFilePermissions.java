// Stand-in for the installer program's class ZeroGFilePermissions, which is not rebuilt: only the members this project calls.
package unnamed;

import java.io.File;

/** Applies file attributes (kind 0 the mode, kind 1 the owner) to a file or a whole folder. */
public class ZeroGFilePermissions {

    private static final ZeroGFilePermissions instance = new ZeroGFilePermissions();

    public static ZeroGFilePermissions getInstance() {
        return instance;
    }

    public void apply(File file, int[] kinds, String[] values, boolean recursive) {
        ZeroGPlatformAccess.getInstance().setFileAttributes(file.getPath(), kinds, values);
        File[] children = recursive ? file.listFiles() : null;
        if (children != null) {
            for (int i = 0; i < children.length; i++) {
                apply(children[i], kinds, values, true);
            }
        }
    }
}
