// Stand-in for the installer program's class ZeroGBuildEntry, which is not rebuilt: only the members this project calls.
package unnamed;

import java.io.InputStream;

/** An entry for a build archive: its content, zip method (0 stored, else deflated), time (-1 now) and path. */
public class ZeroGBuildEntry {

    private final InputStream content;
    private final int method;
    private final long time;
    private final String path;

    public ZeroGBuildEntry(InputStream content, int method, long time, String path) {
        this.content = content;
        this.method = method;
        this.time = time;
        this.path = path;
    }

    public InputStream getContent() {
        return content;
    }

    public int getMethod() {
        return method;
    }

    public long getTime() {
        return time;
    }

    public String getPath() {
        return path;
    }
}
