/*
 * Reads an unzip execution's output only to echo it: each stdout and stderr line is printed under
 * a label, and nothing is stored or checked, including the exit value.
 */
package com.ibm.nex.informix.control.internal.unzip;

import com.ibm.nex.informix.control.internal.AbstractOutputParser;

import java.util.List;
import java.util.Map;

public class UnzipNameOutputParser extends AbstractOutputParser<UnzipExecution> {

	public static final String COPYRIGHT = 
               "\ufffd Copyright Example Corp. 2011";
	
	@Override
	protected void parseStdout(String name,
			                   String[] args,
			                   Map<String,String> environment,
			                   int exitValue,
			                   List<String> stdout) {

		System.out.println("UNZIP STDOUT:");
		for (String s : stdout) {
			System.out.println(s);
		}
		
	}
	
	/**
	 * Stderr lines also go to System.out rather than System.err, so both streams show up in the
	 * same console stream under separate headings.
	 */
	@Override
	protected void parseStderr(String name,
			                   String[] args,
			                   Map<String,String> environment,
			                   int exitValue, 
			                   List<String> stderr) {
		
		System.out.println("UNZIP STDERR:");
		for (String s : stderr) {
			System.out.println(s);
		}
	}
}
