/*
 * Runs the "pr0cmnd remove" configuration; executable starts null, so setExecutable must precede
 * run, or handleLaunch throws.
 */
package com.ibm.nex.ois.pr0cmnd.ui;

/**
 * Pr0cmnd runnable for pr0cmnd remove.
 */
public class Pr0cmndRemoveRunnable extends AbstractPr0cmndRunnable
{
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2013";

	public Pr0cmndRemoveRunnable(boolean modelessWindow)
	{
		super(AbstractPr0cmndRunnable.LAUNCH_CONFIGURATION_ID,
			  "pr0cmnd remove",
			  null,
			  modelessWindow);
	}
}
