package com.ibm.nex.design.dir.policy.ui.lua.utils;

import com.ibm.nex.datatools.project.ui.dir.extensions.util.ProjectUtility;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;

/**
 * Checks the syntax of a LUA script file of the LUA project with the LUA interpreter.
 */
public class LUAScriptValidatorHelper {

	/**
	 * loadfile only compiles the script and never runs it. On failure the message goes to stderr
	 * and the exit status is 1. The path arrives through an environment variable, so it needs no
	 * quoting inside the Lua code.
	 */
	private static final String CHECK = "local f, e = loadfile(os.getenv('LUA_SCRIPT_FILE')) if not f then io.stderr:write(e) os.exit(1) end"; //$NON-NLS-1$

	/**
	 * Returns the interpreter's message for a script that does not load, or null when it loads
	 * (or when there is no interpreter to check it with).
	 */
	public static String executeValidatorIFile(String fileName) {
		if (!new LUAPreferenceHelper().isInterpreterAvailable()) {
			return null;
		}
		IFile file = ResourcesPlugin.getWorkspace().getRoot().getProject(ProjectUtility.LUA_PROJECT_NAME).getFile(fileName);
		// With no local location the script cannot be checked, so it is reported as loading.
		if (file.getLocation() == null) {
			return null;
		}
		ProcessBuilder builder = new ProcessBuilder("lua", "-e", CHECK); //$NON-NLS-1$ //$NON-NLS-2$
		builder.environment().put("LUA_SCRIPT_FILE", file.getLocation().toOSString()); //$NON-NLS-1$
		// stderr is merged into stdout, so draining one stream empties both and the process cannot
		// block on a full pipe.
		builder.redirectErrorStream(true);
		try {
			Process process = builder.start();
			InputStream in = process.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int count;
			// The output is read to its end before waitFor, so a long message cannot stall the
			// process.
			while ((count = in.read(buffer)) > 0) {
				out.write(buffer, 0, count);
			}
			// The output is decoded with the platform's default charset.
			return process.waitFor() == 0 ? null : out.toString();
		} catch (IOException e) {
			// When the interpreter cannot be started or read, its exception message is returned as
			// if it were a script error.
			return e.getMessage();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return e.getMessage();
		}
	}
}
