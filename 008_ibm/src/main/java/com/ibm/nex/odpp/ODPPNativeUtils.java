/*
 * Validates the ODPP runtime setup: the ODPPERRL environment variable must name an existing
 * directory, and that directory must contain ODPPErrMsgs_EN.xml as a regular file.
 * areODPPEnvVarsOK drives the check and delegates the variable and directory test to
 * checkEnvDirForExistence. Both methods append failure text to the shared environmentProblem
 * field, which getENVProblem returns after a check has returned false.
 */
package com.ibm.nex.odpp;

import java.io.File;
import java.util.Map;

public class ODPPNativeUtils {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Ltd. 2016 " +
	" \ufffd Copyright Initech\ufffd Group, LLC 2016";
	
	private String environmentProblem = "";

	/**
	 * @return An environment problem if areODPPEnvVarsOK() returned false. 
	 */
	public String getENVProblem() {		
		return environmentProblem;
	}

	/**
	 * Checks to see if ODPPERRL environment variables are set correctly
	 * If they aren't, environmentProblem will have the error message
	 * 
	 * @return true if ODPP environment is set correctly	
	 */
	public boolean areODPPEnvVarsOK() {
		
		boolean isEnvOK = true;
		Map<String, String> envVar;
		String variableName;
		
		envVar = System.getenv();
		
		// Reset any problem text left over from a previous check
		environmentProblem = "";
		// One-element array lets the helper hand back the resolved directory alongside its boolean
		// result.
		File[] envDirHolder = new File[1];		
		
		variableName = "ODPPERRL";
		isEnvOK = checkEnvDirForExistence(envVar, variableName, envDirHolder);
		// The message file is checked only after the directory passes, so envDirHolder[0] is known
		// to hold an existing directory here.
		if (isEnvOK) 
		{
			File errmsgfile;
			File envDir = envDirHolder[0];
			
			try {
				errmsgfile = new File(envDir, "ODPPErrMsgs_EN.xml");
				if (!errmsgfile.exists()) 
				{
					isEnvOK = false;
					environmentProblem += errmsgfile.getAbsolutePath() + " does not exist.";
				}
				else if (!errmsgfile.isFile()) 
				{
					isEnvOK = false;
					environmentProblem += errmsgfile.getAbsolutePath() + " is not a file.";
				}
			} 
			catch (Exception e) 
			{
				isEnvOK = false;
				environmentProblem += "Cannot create Java File for ODPPErrMsgs_EN.xml . ";
			}
		}
		
		return isEnvOK;	

	}
	
	private boolean checkEnvDirForExistence(Map<String, String> envVars, String envVar, File[] dirHolder) 
	{
		if (envVar == null) 
		{
			environmentProblem += "No environment variable specified. ";
			return false;
		}
		boolean isEnvOK=true;
		String varVal = envVars.get(envVar);
		File dir;
		
		// An empty value counts as unset, e.g. ODPPERRL="" adds "ODPPERRL is not set. ".
		if ((varVal == null) || (varVal.isEmpty())) 
		{
			isEnvOK = false;
			environmentProblem += envVar + " is not set. ";
		}
		else 
		{
			try {
				dir = new File(varVal);
				if (!dir.exists()) 
				{
					isEnvOK = false;
					environmentProblem += dir.getAbsolutePath() + " does not exist.";
				}
				else if (!dir.isDirectory()) 
				{
					isEnvOK = false;
					environmentProblem += dir.getAbsolutePath() + " is not a directory.";
				}
				// Stored even when the checks above fail, so callers must use the returned boolean
				// to decide whether the directory is usable.
				dirHolder[0] = dir;
			} catch (Exception e) {
				isEnvOK = false;
				environmentProblem += "Cannot create Java File for " + varVal + ". ";
			}	
		}
		return isEnvOK;
	}
	
}
