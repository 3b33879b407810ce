// Stand-in for the installer program's class ZeroGFileCopyEvent, which is not rebuilt: only the members this project calls.
package unnamed;

/** A file copy of an install step. */
public class ZeroGFileCopyEvent extends ZeroGInstallEvent {

    private static final long serialVersionUID = 1L;

    public ZeroGFileCopyEvent(Object source) {
        super(source);
    }
}
