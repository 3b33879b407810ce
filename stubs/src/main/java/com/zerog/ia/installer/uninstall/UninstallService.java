// Stand-in for the installer program's class UninstallService, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer.uninstall;

/** A piece the uninstaller can remove. */
public interface UninstallService {
}
