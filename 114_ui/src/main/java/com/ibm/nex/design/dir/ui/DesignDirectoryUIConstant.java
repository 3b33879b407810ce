package com.ibm.nex.design.dir.ui;

/**
 * The constants of the design directory UI plug-in, shared by the classes that implement it.
 */
public interface DesignDirectoryUIConstant {
}
