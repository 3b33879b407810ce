// Stand-in for the installer program's class CheckDiskSpaceConsole, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer.actions;

import com.zerog.ia.installer.Action;

/** The console form of the step that checks the disk space an install needs. */
public class CheckDiskSpaceConsole extends Action {
}
