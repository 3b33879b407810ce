package com.ibm.nex.design.dir.ui;

import org.eclipse.core.runtime.IStatus;

import com.ibm.nex.ois.pr0cmnd.ui.AbstractCommandLineRunnable;

/**
 * A runnable that launches a command line program against the private design directory and
 * keeps the status of its last launch.
 */
public abstract class AbstractPODCommandLineRunnable extends AbstractCommandLineRunnable {

	/**
	 * Nothing in this class assigns it, so it stays null until a subclass or a class of this
	 * package sets it.
	 */
	protected IStatus processStatus;

	public AbstractPODCommandLineRunnable(String launchConfigurationTypeId, String launchConfigurationName,
			String executable) {
		super(launchConfigurationTypeId, launchConfigurationName, executable);
	}

	/**
	 * Returns the status of the last launch, or <code>null</code> before the first one.
	 */
	public IStatus getProcessStatus() {
		return processStatus;
	}
}
