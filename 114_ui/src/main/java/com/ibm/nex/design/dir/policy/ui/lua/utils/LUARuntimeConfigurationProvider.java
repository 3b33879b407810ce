package com.ibm.nex.design.dir.policy.ui.lua.utils;

import java.io.IOException;

/**
 * Readies the Lua runtime that checks and runs the scripts of column map procedures, as the
 * designer starts: the interpreter that {@link LUAPreferenceHelper} looks for must be there.
 */
public class LUARuntimeConfigurationProvider {

	/**
	 * Fails when no Lua interpreter is on the path of the system, so that the designer logs why the
	 * scripts cannot be checked.
	 */
	public void initialize() throws IOException {
		// The path is searched again on each call; nothing is cached, so an interpreter installed
		// later is found.
		if (!new LUAPreferenceHelper().isInterpreterAvailable()) {
			throw new IOException("No Lua interpreter (lua) on the path of the system"); //$NON-NLS-1$
		}
	}
}
