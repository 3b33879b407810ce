// Stand-in for the installer program's class ZeroGFileResource, which is not rebuilt: only the members this project calls.
package unnamed;

import java.io.File;

import com.zerog.ia.installer.context.FileActionResource;

/** A payload file given to a file action directly. */
public class ZeroGFileResource extends FileActionResource {

    public ZeroGFileResource(File file) {
        super(file);
    }
}
