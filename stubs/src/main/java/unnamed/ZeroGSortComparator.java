// Stand-in for the installer program's class ZeroGSortComparator, which is not rebuilt: only the members this project calls.
package unnamed;

/** How the uninstaller orders the pieces it removes. */
public class ZeroGSortComparator {
}
