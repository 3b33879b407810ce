// Stand-in for the installer program's class ZeroGBuildResources, which is not rebuilt: only the members this project calls.
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** The resources an installer build takes from the class path. */
public class ZeroGBuildResources {

    public static InputStream getResource(String path) throws IOException {
        InputStream in = ZeroGBuildResources.class.getClassLoader().getResourceAsStream(path);
        if (in == null) {
            throw new FileNotFoundException(path);
        }
        return in;
    }
}
