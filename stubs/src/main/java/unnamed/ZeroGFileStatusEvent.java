// Stand-in for the installer program's class ZeroGFileStatusEvent, which is not rebuilt: only the members this project calls.
package unnamed;

/** A change of status of a file of an install step. */
public class ZeroGFileStatusEvent extends ZeroGInstallEvent {

    private static final long serialVersionUID = 1L;

    public ZeroGFileStatusEvent(Object source) {
        super(source);
    }
}
