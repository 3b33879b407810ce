/*
 * Eclipse early-startup hook whose earlyStartup callback has an empty body and does no work.
 */
package com.ibm.nex.console.application.startup;

import org.eclipse.ui.IStartup;

public class EmbeddedManagerBackendStartup implements IStartup {

	public static final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2010";
	
	@Override
	public void earlyStartup() {
	}

}
