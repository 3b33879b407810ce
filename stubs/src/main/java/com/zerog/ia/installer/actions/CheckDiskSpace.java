// Stand-in for the installer program's class CheckDiskSpace, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

/** The step that checks the disk space an install needs. */
public class CheckDiskSpace extends Action {
}
