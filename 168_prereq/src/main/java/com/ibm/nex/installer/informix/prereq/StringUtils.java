/*
 * Splits at the first delimiter only, through Spring's split; with none found it returns a single
 * whole-string element, and null input gives null.
 */
package com.ibm.nex.installer.informix.prereq;

public class StringUtils {
	
	public final static String COPYRIGHT = "\ufffd\ufffd\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	public static String[] parseDelimitedString(String str, String delimiters) {
		String [] strings = org.springframework.util.StringUtils.split(str,delimiters);
		if((strings==null)&&(str!=null)) {
			strings = new String[1];
			strings[0] = str;
		}

		return strings;
	}
}
