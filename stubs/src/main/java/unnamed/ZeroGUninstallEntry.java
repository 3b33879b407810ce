// Stand-in for the installer program's class ZeroGUninstallEntry, which is not rebuilt: only the members this project calls.
package unnamed;

import com.zerog.ia.installer.InstallComponent;

/** A path the uninstaller removes, under the component that installed it, and whether a rollback on cancel or error removes it too. */
public class ZeroGUninstallEntry {

    private final InstallComponent component;
    private final String path;
    private final boolean remove;
    private final boolean rollbackOnCancel;
    private final boolean rollbackOnError;

    public ZeroGUninstallEntry(InstallComponent component, String path, boolean remove, boolean rollbackOnCancel, boolean rollbackOnError) {
        this.component = component;
        this.path = path;
        this.remove = remove;
        this.rollbackOnCancel = rollbackOnCancel;
        this.rollbackOnError = rollbackOnError;
    }

    public InstallComponent getComponent() {
        return component;
    }

    public String getPath() {
        return path;
    }

    public boolean getRemove() {
        return remove;
    }

    public boolean getRollbackOnCancel() {
        return rollbackOnCancel;
    }

    public boolean getRollbackOnError() {
        return rollbackOnError;
    }
}
