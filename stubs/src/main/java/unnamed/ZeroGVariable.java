// Stand-in for the installer program's class ZeroGVariable, which is not rebuilt: only the members this project calls.
package unnamed;

/** An installer variable that may be kept for the uninstaller. */
public class ZeroGVariable extends InstallerVariable {

    private boolean persistent = true;

    public ZeroGVariable(String name, Object value) {
        super(name, value);
    }

    public void setPersistent(boolean persistent) {
        this.persistent = persistent;
    }

    public boolean isPersistent() {
        return persistent;
    }
}
