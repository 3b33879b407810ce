// Stand-in for the installer program's class ZeroGFileInstallListener, which is not rebuilt: only the members this project calls.
package unnamed;

import java.util.EventListener;

/** Told of the copies and status changes of installed files. */
public interface ZeroGFileInstallListener extends EventListener {

    void handleCopyEvent(ZeroGFileCopyEvent event);

    void handleStatusEvent(ZeroGFileStatusEvent event);
}
