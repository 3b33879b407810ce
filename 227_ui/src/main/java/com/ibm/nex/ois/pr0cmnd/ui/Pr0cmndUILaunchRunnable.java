package com.ibm.nex.ois.pr0cmnd.ui;

/**
 * Runs the command processor to open one of its own windows on a directory object.
 */
public class Pr0cmndUILaunchRunnable extends AbstractPr0cmndRunnable {

	public Pr0cmndUILaunchRunnable(boolean modelessWindow) {
		// No executable is given here, and modelessWindow is passed to the base unchanged.
		super(AbstractPr0cmndRunnable.LAUNCH_CONFIGURATION_ID, "pr0cmnd ui launch", null, modelessWindow); //$NON-NLS-1$
	}
}
