// Stand-in for the installer program's class ZeroGStreamSource, which is not rebuilt: only the members this project calls.
package unnamed;

import java.io.InputStream;

/** A named stream an action installs from. */
public class ZeroGStreamSource {

    private final InputStream in;
    private String name;

    public ZeroGStreamSource(InputStream in) {
        this.in = in;
    }

    public InputStream getInputStream() {
        return in;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
