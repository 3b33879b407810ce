// Stand-in for the installer program's class ZeroGUninstallable, which is not rebuilt: only the members this project calls.
package unnamed;

/** A piece that records what it installed for the uninstaller. */
public interface ZeroGUninstallable {
}
