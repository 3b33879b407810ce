/*
 * Exposes two lookups inherited from OptimReportHelper as public static wrappers, returning their
 * URLs unchanged.
 */
package com.ibm.nex.xml.schema.reporting;

import java.net.MalformedURLException;
import java.net.URL;

public class OptimReportHelperDerivedClass extends OptimReportHelper {
	
	
	public static URL getInternalStylesheetUrlTest(String versionString) {
		
		/* Get the Internal Path */
		URL testPath = getInternalStylesheetUrl(versionString, "OptimReportHTML.xsl");
		// Echoes the resolved stylesheet URL to standard output, printing "null" if none was
		// found.
		System.out.println(testPath);
		
		return testPath;
	}	

	public static URL getStartPathPathTest(String versionString) throws MalformedURLException {
		
		
		/* Get the start file path */
		URL testPath = getStartFilePathManually();
		
		return testPath;
	}	
	
}
