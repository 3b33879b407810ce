/*
 * Lists the part files of a join: it accepts names that start with the target's base name plus
 * ".part" and that sit in exactly the given directory. Sizer.validateArgs uses it to confirm that
 * parts exist before joining.
 */
package com.ibm.nex.installer.file.sizer;

import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;

import java.io.File;
import java.io.FilenameFilter;

public class SizerFilter 
	implements FilenameFilter, SizerConstants
	{
	
	public static final String COPYRIGHT = "© Copyright Sample Vendor 2012";  //$NON-NLS-1$
	
	ILogger logger = IMLogger.getLogger(this.getClass().getCanonicalName());
	
	private String baseFilterName="";
	private String basePathName="";

	public SizerFilter(String pathName, String baseName){
		logger.log(1, "SizerFilter: Constructor"); //$NON-NLS-1$

		// For a base name data.bin, the prefix is data.bin.part, so data.bin.part00001 matches.
		baseFilterName = baseName + ".part";
		basePathName = pathName;
	}
	
	/**
	 * Only accept files in the base directory whose names start with
	 * name.part
	 */
	public boolean accept(File dir, String name) {
		
		// Compares path strings exactly, not canonical files, so "/tmp" and "/tmp/" count as
		// different directories.
		if (!basePathName.equals(dir.getPath())){
			return false;			
		}

		// A pure prefix test: anything after ".part" is accepted without checking that it is a
		// number.
		if (name.startsWith(baseFilterName)){
			return true;	
		}
		
		return false;
	}
}
