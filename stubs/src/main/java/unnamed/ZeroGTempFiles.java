// Stand-in for the installer program's class ZeroGTempFiles, which is not rebuilt: only the members this project calls.
package unnamed;

/** The installer's temporary files. */
public class ZeroGTempFiles {

    private static final ZeroGTempFiles instance = new ZeroGTempFiles();

    public static ZeroGTempFiles getInstance() {
        return instance;
    }

    public String getTempDirPath() {
        return ZeroGDirectories.getTempDir().getAbsolutePath();
    }
}
