// Stand-in for the installer program's class ZeroGComponentListProvider, which is not rebuilt: only the members this project calls.
package unnamed;

/** A panel that lists its components for the installer's accessibility support. */
public interface ZeroGComponentListProvider {
}
