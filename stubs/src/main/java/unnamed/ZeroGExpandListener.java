// Stand-in for the installer program's class ZeroGExpandListener, which is not rebuilt: only the members this project calls.
package unnamed;

/** Told of an archive's expansion. */
public interface ZeroGExpandListener {
}
