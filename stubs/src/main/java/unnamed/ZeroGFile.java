// Stand-in for the installer program's class ZeroGFile, which is not rebuilt: only the members this project calls.
package unnamed;

import java.io.File;

/** A file on the target system. */
public class ZeroGFile extends File {

    private static final long serialVersionUID = 1L;

    public ZeroGFile(String path) {
        super(path);
    }

    /** A java.io.File path is already in the platform's normal form, so nothing is left to change. */
    public static void normalize(ZeroGFile file) {
    }
}
