/*
 * Runs the "pr0cmnd browse" configuration; executable starts null, so setExecutable must precede
 * run.
 */
package com.ibm.nex.ois.pr0cmnd.ui;

public class Pr0cmndBrowseRunnable extends AbstractPr0cmndRunnable {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2012";

	public Pr0cmndBrowseRunnable(boolean modelessWindow) {
		super(AbstractPr0cmndRunnable.LAUNCH_CONFIGURATION_ID,
				"pr0cmnd browse", null, modelessWindow);
	}

}
