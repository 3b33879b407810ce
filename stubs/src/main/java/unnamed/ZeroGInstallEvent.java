// Stand-in for the installer program's class ZeroGInstallEvent, which is not rebuilt: only the members this project calls.
package unnamed;

import java.util.EventObject;

/** An event of an install step. */
public class ZeroGInstallEvent extends EventObject {

    private static final long serialVersionUID = 1L;

    public ZeroGInstallEvent(Object source) {
        super(source);
    }
}
