// Stand-in for the installer program's class ZeroGStatusListener, which is not rebuilt: only the members this project calls.
package unnamed;

/** Told how far a copy has got. */
public interface ZeroGStatusListener {

    void statusChanged(ZeroGCopyStatusEvent event);
}
