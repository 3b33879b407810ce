// Stand-in for the installer program's class ZeroGMediaMode, which is not rebuilt: only the members this project calls.
package unnamed;

/** Whether the installer runs from several media (disks). */
public class ZeroGMediaMode {

    public static final ZeroGMediaMode instance = new ZeroGMediaMode();

    private boolean active;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
