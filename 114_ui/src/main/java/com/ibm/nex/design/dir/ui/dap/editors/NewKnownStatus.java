package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.design.dir.ui.DesignDirectoryUI;

import org.eclipse.core.runtime.Status;

/**
 * The status of a relationship newly added to the access definition editor and known in the
 * design directory.
 */
public class NewKnownStatus extends Status {

	public NewKnownStatus(int severity, String message) {
		// Every such status carries the design directory UI plug-in id; severity takes the IStatus
		// constants.
		super(severity, DesignDirectoryUI.PLUGIN_ID, message);
	}
}
