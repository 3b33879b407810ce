// Stand-in for the installer program's class Action, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer;

/** An action the installer runs. */
public class Action extends InstallPiece {

    /** Puts the action among this action's visual children, right after the given one. */
    public void insertVisualInstallable(Action action, InstallPiece after) {
        insertVisualChild(action, after);
    }
}
