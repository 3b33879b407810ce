// Stand-in for the installer program's class ZeroGValueSource, which is not rebuilt: only the members this project calls.
package unnamed;

/** A panel whose values the installer can copy. */
public interface ZeroGValueSource {
}
