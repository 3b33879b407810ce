/*
 * Output parser for a zip execution that discards stdout: nothing is printed, stored or checked,
 * including the exit value.
 */
package com.ibm.nex.informix.control.internal.zip;

import com.ibm.nex.informix.control.internal.AbstractOutputParser;

import java.util.List;
import java.util.Map;

public class ZipDashRNamePathOutputParser extends AbstractOutputParser<ZipExecution> {

	public static final String COPYRIGHT = 
               "\ufffd Copyright Example Corp. 2011";
	
	/**
	 * Unlike the onload and onunload parsers, no status object is filled in here.
	 */
	@Override
	protected void parseStdout(String name, 
			                   String[] args,
			                   Map<String,String> environment, 
			                   int exitValue,
			                   List<String> stdout) {
		// The zip output is not used.
	}
}
