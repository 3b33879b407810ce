package com.ibm.nex.design.dir.policy.ui.lua.utils;

import java.io.File;

/**
 * Tells whether a Lua interpreter is there to check and run the scripts of column map
 * procedures: a <code>lua</code> program on the path of the system.
 */
public class LUAPreferenceHelper {

	private static final String[] INTERPRETER_NAMES = { "lua", "lua.exe" }; //$NON-NLS-1$ //$NON-NLS-2$

	public boolean isInterpreterAvailable() {
		// With no PATH variable, no interpreter can be found.
		String path = System.getenv("PATH"); //$NON-NLS-1$
		if (path == null) {
			return false;
		}
		// Each directory is checked for "lua" and then "lua.exe". Only a regular file that can be
		// executed counts.
		for (String directory : path.split(File.pathSeparator)) {
			for (String name : INTERPRETER_NAMES) {
				File interpreter = new File(directory, name);
				if (interpreter.isFile() && interpreter.canExecute()) {
					return true;
				}
			}
		}
		return false;
	}
}
