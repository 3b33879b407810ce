package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.design.dir.ui.DesignDirectoryUI;

import org.eclipse.core.runtime.Status;

/**
 * The status of a table or relationship of the access definition editor that cannot be resolved
 * in the design directory (an unknown object). Its message may be replaced once the cause is
 * known.
 */
public class UnknownStatus extends Status {

	public UnknownStatus(int severity, String message) {
		super(severity, DesignDirectoryUI.PLUGIN_ID, message);
	}

	/**
	 * Status.setMessage is protected. This override makes it public so the message can be replaced
	 * once the cause is known.
	 */
	@Override
	public void setMessage(String message) {
		super.setMessage(message);
	}
}
