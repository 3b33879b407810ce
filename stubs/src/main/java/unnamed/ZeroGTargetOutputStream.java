// Stand-in for the installer program's class ZeroGTargetOutputStream, which is not rebuilt: only the members this project calls.
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/** A stream into a target file of the installer. */
public class ZeroGTargetOutputStream extends FileOutputStream {

    private final File target;

    public ZeroGTargetOutputStream(File target) throws FileNotFoundException {
        super(target);
        this.target = target;
    }

    public File getTarget() {
        return target;
    }
}
