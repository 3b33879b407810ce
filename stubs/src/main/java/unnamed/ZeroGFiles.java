// Stand-in for the installer program's class ZeroGFiles, which is not rebuilt: only the members this project calls.
package unnamed;

import java.io.File;
import java.io.IOException;

/** File helpers of the installer. */
public class ZeroGFiles {

    /** The canonical file, or the absolute one where it cannot be had. */
    public static File getCanonicalFile(File file) {
        try {
            return file.getCanonicalFile();
        } catch (IOException e) {
            return file.getAbsoluteFile();
        }
    }
}
