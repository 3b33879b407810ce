package com.ibm.nex.migration.tool;

import com.ibm.nex.core.util.ToolException;

/**
 * Entry point for the non-EOD migration tool.
 */

public class Main {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2014";

	public static void main(String args[]) {
		MigrateNonEOD _tool = new MigrateNonEOD(args);
		try {
			// The exit status of the JVM is whatever execute returns.
			int _ret = _tool.execute();
			System.exit(_ret);
		} catch (ToolException e) {
			// On a ToolException the message is printed and the JVM exits with a non-zero
			// status.
			System.out.println(e.getLocalizedMessage());
			System.exit(1);
		}		
	}
}
