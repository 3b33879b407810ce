// Stand-in for the installer program's class Rule, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer;

/** A condition on an install piece. */
public abstract class Rule extends InstallPiece {

    public abstract boolean evaluate(InstallPiece piece);
}
