// Stand-in for the installer program's class ZeroGSerializedScript, which is not rebuilt: only the members this project calls.
package unnamed;

import java.io.File;

/** An install script written to a file. */
public class ZeroGSerializedScript {

    private final File file;

    public ZeroGSerializedScript(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
