// Stand-in for the installer program's class ZeroGResourceLoader, which is not rebuilt: only the members this project calls.
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** Loads the installer's resources. */
public class ZeroGResourceLoader {

    private static final ZeroGResourceLoader instance = new ZeroGResourceLoader();

    public static ZeroGResourceLoader getInstance() {
        return instance;
    }

    public InputStream getResourceStream(String name) throws IOException {
        InputStream in = ZeroGPlatform.getResourceStream(name);
        if (in == null) {
            throw new FileNotFoundException(name);
        }
        return in;
    }
}
