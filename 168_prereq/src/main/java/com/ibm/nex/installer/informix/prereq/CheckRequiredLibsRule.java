/*
 * Checks installation prerequisites on Unix-like systems by reading a platform-specific
 * requirements resource line by line and comparing each line against the running machine. Lines
 * starting with "#" are comments. Lines starting with "@" compare a property against values
 * gathered from uname. Lines starting with "%" run a vendor command and search its output. Other
 * non-blank lines name library files, each looked up directly, on library path variables, or in
 * the ldconfig cache. evaluateRule sets the fields platformFileName, platformCharacter and lineno
 * before the helpers read them, and helpers leave their last observed value in lastCommandOutput
 * for the error text.
 */
package com.ibm.nex.installer.informix.prereq;

import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.cic.agent.core.api.IMStatuses;
import com.ibm.cic.agent.core.api.ISelectionExpressionData;
import com.ibm.imcc.check.os.utils.OsUtils;
import com.ibm.nex.installer.web.common.CPValidationMessage;
import com.ibm.nex.installer.web.common.CommonConstants;
import com.ibm.nex.installer.cp.common.utils.CicUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.Properties;
import java.util.Vector;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class CheckRequiredLibsRule implements CommonConstants {

	public final static String COPYRIGHT = "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd Copyright IBM Corp. 2012";
	private static ILogger logger = IMLogger.getLogger(CheckRequiredLibsRule.class.getName());
	/**
	 * Level passed to the logger for every message, whether it is an error, a warning or plain
	 * progress.
	 */
	private int logLevel = 1;
	/**
	 * Current line of the requirements resource, reset per evaluation and quoted by
	 * systemMeetsPropertyCheck when a line has no right-side value.
	 */
	private int lineno;
	/**
	 * Last detected value (property or command output) that evaluateRule appends as "(...
	 * detected)" when a requirement fails.
	 */
	private String lastCommandOutput;
	/**
	 * Filled once, lazily, by the first systemMeetsPropertyCheck call and reused for every later
	 * "@" line.
	 */
	private Properties systemProperties;
	/**
	 * Passed to fileInCache as prodVers: a value starting with "F" demands a 64-bit ELF match, any
	 * other value a 32-bit one.
	 */
	private String platformCharacter = "F" ;
	private String platformFileName = null;

	
/**
 * Returns OK, or one error status for the whole evaluation: unknown OS (0030E), unmet non-library
 * requirements (0031E, reported in preference to missing libraries), or missing libraries (0032E).
 */
public IStatus evaluateRule(IAdaptable element, IAgent agent) {
	
	
	boolean isLibPresent = true;
	boolean otherReqsPresent = true;
	String libPathVar = null;  
	String missingLibs = null;
	String errMsg = "";
	String component = "";

	ISelectionExpressionData isd = (ISelectionExpressionData) element.getAdapter(ISelectionExpressionData.class);
	boolean serverSelected = CicUtils.isFeatureSelected(isd, "com.ibm.nex.reposerver", "com.ibm.nex.reposerver.server");
    boolean servicesSelected = CicUtils.isFeatureSelected(isd, "com.ibm.nex.reposervices", "com.ibm.nex.reposervices.client");
    
    // The component name fills the message templates; the services text wins whenever the services
    // feature is selected, even if the server is selected too.
    component = Messages.getString(servicesSelected ? "CheckRequiredLibsRule.ComponentServices" : "CheckRequiredLibsRule.ComponentServer");
	
			String osName = System.getProperty("os.name");
			logPrimaryMessage("The current OS is " + osName);
			
	// We use the OS check API to determine the OS architecture, then skip platform specific checks for Windows
    if (OsUtils.isWindows() ) {
		return Status.OK_STATUS;
    }
    
    if ( serverSelected && (OsUtils.isWindows())) {
    	platformCharacter = "T" ; }
    else if( serverSelected && !(OsUtils.isLinux() || OsUtils.isSuse())) {
    	platformCharacter = "F" ; }
    else platformCharacter = "U";
 		       
        // When the services feature is selected, AIX, HP-UX Itanium and SPARC get the first
        // resource name of each pair, otherwise the second; any OS not matched here ends the rule
        // with the unknown-OS error.
        if (OsUtils.isAIX()) {
       	 
				if (servicesSelected)
					platformFileName = "ibm.prq";  
				else
					platformFileName = "ibm64.prq";
        } 
        
        else if (OsUtils.isArchHPUXIa64()) {
            if (servicesSelected) 
            	platformFileName = "hpia32.prq";
            else
            	platformFileName = "hpia64.prq"; 
           
        } else if (OsUtils.isArchSparc()) {
            if (servicesSelected)
            	platformFileName = "solaris.prq";
            else
            	platformFileName = "solaris64.prq";
            
        } else if (OsUtils.isSuse()) {
        	platformFileName = "suselinux.prq";
        } else if (OsUtils.isLinux() || OsUtils.isSuse()) {
        	platformFileName = "linux.prq";
        } else if (OsUtils.isWindows()) {
        	platformFileName = "nt_intel.prq";
        } else {
        	// this is an unknown OS type 
        	return IMStatuses.ERROR.get(CPValidationMessage.OIRREQ.toString() + "0030E",
        			MessageFormat.format(Messages.getString("CheckRequiredLibsRule.UnexpectedOS"), osName), 
        			Messages.getString("CheckRequiredLibsRule.UnexpectedOSAction"), 
        			9, 
        			MessageFormat.format(Messages.getString("CheckRequiredLibsRule.UnexpectedOSInfo"), component));
        }
        
        logPrimaryMessage("The current prerequisite file is " + platformFileName);
        
        // Chooses which environment variable holds the shared library search path, by substring of
        // the Java os.name in lower case; LD_LIBRARY_PATH is the default.
        if ((osName.toLowerCase().indexOf("aix") != -1)) { 
				libPathVar = "LIBPATH" ;
		}
		else if ((osName.toLowerCase().indexOf("hp-ux") != -1)) {
           libPathVar = "SHLIB_PATH"; 
		}
		else if ((osName.toLowerCase().indexOf("mac os x") != -1)) {
            libPathVar = "DYLD_LIBRARY_PATH";
		}
		else if ((osName.toLowerCase().indexOf("windows") != -1)) {
            libPathVar = "SystemRoot";
		}
        else libPathVar = "LD_LIBRARY_PATH";
		
				// Any exception in this block, such as a missing resource, a malformed line or a
				// failed command, is caught below and counted as an unmet non-library requirement.
				try {

					// Reset because the field keeps its value between calls on the same instance.
					lineno = 0;
					File ldConfig = new File("/sbin/ldconfig");
					BufferedReader bReader = new BufferedReader(new InputStreamReader(
							this.getClass().getResourceAsStream(platformFileName)));
					String ln = null;
					String[] libVarArray = null;
					String[] cacheContent = null;
					String[] osLibpath = null;

					// Null when the variable is unset; appendFileToPath then treats it as an empty
					// path.
					libVarArray = acquireLibPath(libPathVar);

					// The ldconfig cache is consulted only on Linux; elsewhere cacheContent stays
					// null and the cache test below is skipped.
					if (ldConfig.exists() && (osName.indexOf("Linux") != -1)) {
						cacheContent = acquireCacheContent();
					}

					while ((ln = bReader.readLine()) != null) {

						lineno++; // increment number of lines read

						if (ln.startsWith("#")) {
							continue;
						}

						else if (ln.startsWith("@")) {

							// An "@" line must contain '='; without it indexOf returns -1,
							// substring throws, and the outer catch records the failure.
							String name = ln.substring(1, ln.indexOf('='));
							String value = ln.substring(ln.indexOf('=') + 1);

							// The value may list space-separated alternatives; the check passes if
							// any one is met.
							if (!systemMeetsPropertyCheck(name, value)) {
								// At least one of the @name=value requirements was not met
								if (name.equals("os.arch")) {
									// Spaces become " or ", so "x86 i686" reads "CPU: x86 or
									// i686".
									errMsg += "CPU: " + value.replaceAll(" ", " or ");
								} else if (name.equals("os.name")) {
									errMsg += "Operating system: " + value.replaceAll(" ", " or ");
								} else if (name.equals("os.version")) {
									if (System.getProperty("os.name").indexOf("Linux") != -1) {
										errMsg += "Kernel: " + value.replaceAll(" ", " or ");
									} else {
										errMsg += "Operating system version: " + value.replaceAll(" ", " or ");
									}
								} else if (name.equals("os.libpath")) {
									// An os.libpath entry names an environment variable whose
									// directories become an extra library search path. It is
									// stored here and not reported, but only for library lines
									// that come after it in the resource.
									osLibpath = acquireLibPath(value);
									continue;
								} else {
									errMsg += name + ": " + value.replaceAll(" ", " or ");
								}

								// lastCommandOutput was set by systemMeetsPropertyCheck to the
								// detected value of this property.
								errMsg += " required (" + lastCommandOutput + " detected)\n";
								otherReqsPresent = false;  // Other reqs were not met

							}

						}

						else if (ln.startsWith("%")) {
							
							String name = ln.substring(1, ln.indexOf('='));
							String vendorcmd = null;
							String grepExp = null;
							String value = ln.substring(ln.indexOf('=') + 1);

							// Only these three names map to a command; a "%" line with any other
							// name is silently ignored.
							if (name.equals("aix.oslevel")) {
								
								vendorcmd = "oslevel -r";
							}
							else if (name.equals("aix.csetpp")) {
								vendorcmd = "lslpp -l";
								grepExp = "xlC.rte";

							}
							else if (name.equals("hp.pibundle")) {
								vendorcmd = "/usr/sbin/swlist -l bundle";
								grepExp = "BUNDLE11i";

							}

							if (vendorcmd != null) {

								// Space-separated alternatives; any one matching an output line
								// satisfies the requirement.
								String[] reqValues = StringUtils.parseDelimitedString(value, " ");
								Process newp = Runtime.getRuntime().exec(vendorcmd);
								BufferedReader in = new BufferedReader(new InputStreamReader(newp.getInputStream()));
								String temp = "";
								boolean found = false;

								// Reads the command's output until a line satisfies a requirement.
								// For aix.oslevel grepExp is null, so every line is tested.
								while (!found && (temp = in.readLine()) != null) {
									if (grepExp != null) {
										// A grep expression containing '*' is treated as a full
										// regular expression, otherwise as a plain substring
										// filter.
										if (grepExp.indexOf('*') > -1) // a wild-card expression
										{
											if (!(temp.matches(grepExp)))
												continue;
										} else if (temp.indexOf(grepExp) == -1) // grep for substring and skip
																				// non-matching lines
											continue;
									}

									// Check temp against the value(s) required in the .prq file
									for (int j = 0; !found && j < reqValues.length; j++) {
										if (valueIsVersionID(reqValues[j])) {
											// If the req. value is a version ID, then parse temp and search for one
											if (!valueIsVersionID(temp)) {
												temp = extractVersionID(temp);
											}
										}

										// Store the command output for use if it is required for the error message
										lastCommandOutput = temp;

										// Match order: regex for values with '*', then substring,
										// then checkVersion, which accepts a detected version at
										// or above the required one.
										if (reqValues[j].indexOf("*") > -1) {
											if (temp.matches(reqValues[j]))
												found = true;
										} else if (temp.indexOf(reqValues[j]) > -1) {
											found = true;
										} else if (checkVersion(reqValues[j], temp)) {
											found = true;
										}
									}
								}

								// Closes the output and ends the process whether or not a match
								// was found.
								in.close();
								newp.destroy();

								if (name.equals("aix.oslevel")) {
									if (!found) {
										errMsg += "OS Version, Patch: " + value;
										otherReqsPresent = false;  // Other reqs were not met
									}
									logPrimaryMessage("OS Version, Patch level is " + lastCommandOutput);
								} else if (name.equals("aix.csetpp")) {
									if (!found) {
										errMsg += "C Set ++ Runtime: " + value;
										otherReqsPresent = false;  // Other reqs were not met
									}
									logPrimaryMessage("C Set++ Runtime version is " + lastCommandOutput);
								} else if (name.equals("hp.pibundle")) {
									if (!found) {
										errMsg += "Bundle: " + value;
										otherReqsPresent = false;  // Other reqs were not met
									}
									logPrimaryMessage("Bundle version is " + lastCommandOutput);
								}

								// Appended after every recognised "%" line; for met requirements
								// the text is collected but only shown if some other requirement
								// fails.
								errMsg += " required (" + lastCommandOutput + " detected)\n";
							} // endif (vendorcmd != null)

						} // endif
						else if ((ln.trim().length() > 0) && !(ln.startsWith("@")) && !(ln.startsWith("%"))
								&& !(ln.startsWith("#")) && !(ln.startsWith("kern")) && !(ln.startsWith("net.inet"))) {

							// A line such as "/usr/lib/libfoo.so" is satisfied if that exact path
							// exists, if "libfoo.so" sits in a directory of the library path
							// variable or os.libpath, or if it appears in the ldconfig cache with
							// the expected bitness.
							File fileLine = new File(ln);

							// The library is present if the file exists, is found on a library path (non-Windows only)
							// or is found in the ldconfig cache
							if (fileLine.exists()
									|| ((System.getProperty("os.name").indexOf("Windows") == -1)
											&& (appendFileToPath(libVarArray, libFileName(ln))
													|| appendFileToPath(osLibpath, libFileName(ln))))
									|| (cacheContent != null
											&& fileInCache(cacheContent, libFileName(ln), platformCharacter))) {
								continue;
							}

							// Builds a comma-separated list of bare file names for the
							// missing-libraries message.
							if (missingLibs == null) {
								missingLibs = libFileName(ln);
							} else {
								missingLibs += ", " + libFileName(ln);
							}
							isLibPresent = false;
						} // end else - eval ln against search criteria

					} // end while-loop

					if (!otherReqsPresent) {
						String message = MessageFormat.format(Messages.getString("CheckRequiredLibsRule.operatingSystemVersionAction"),
								component, errMsg);

						// Logs the failure details here as well, since the returned status is
						// built separately below.
						logError(message.replaceAll("\n", "\n"));
					}

					if (missingLibs != null) {
						logError("Missing shared library files: " + missingLibs);
					}

				} catch (Exception e) {
					logError(e);
					logStackTrace(e);
					// The exception text joins errMsg so it appears in the returned status's
					// action text.
					errMsg += e.getMessage() + "\n";
					otherReqsPresent = false;
				}

				// Both flags start true and are cleared only by failed checks, so an empty
				// resource passes.
				if (isLibPresent & otherReqsPresent) {
					String allPrerequisitesOKMessage = Messages.getString("CheckRequiredLibsRule.allPrerequisitesOKMessage");
					logPrimaryMessage(allPrerequisitesOKMessage + isLibPresent);
				} else {
					if (!otherReqsPresent) {
						String longMessage = MessageFormat.format(Messages.getString("CheckRequiredLibsRule.operatingSystemVersionMessage"), component);
						longMessage += MessageFormat.format(Messages.getString("CheckRequiredLibsRule.operatingSystemVersionAction"), component, errMsg);
						
						// Checked before missing libraries, so when both kinds fail only this
						// status is returned.
						return IMStatuses.ERROR.get(CPValidationMessage.OIRREQ.toString() + "0031E", 
								MessageFormat.format(Messages.getString("CheckRequiredLibsRule.operatingSystemVersionMessage"), component),
								MessageFormat.format(Messages.getString("CheckRequiredLibsRule.operatingSystemVersionAction"), component, errMsg),
								25,
								longMessage);
					} 
					
					if (!isLibPresent) {
						String longMessage = MessageFormat.format(Messages.getString("CheckRequiredLibsRule.operatingSystemVersionMessage"), component);
						longMessage += MessageFormat.format(Messages.getString("CheckRequiredLibsRule.missingLibrariesAction"), missingLibs, component);
						
						return IMStatuses.ERROR.get(CPValidationMessage.OIRREQ.toString() + "0032E",
								MessageFormat.format(Messages.getString("CheckRequiredLibsRule.operatingSystemVersionMessage"), component),
								MessageFormat.format(Messages.getString("CheckRequiredLibsRule.missingLibrariesAction"), missingLibs, component),
								26,
								longMessage);
					} 
				} 
				
				return Status.OK_STATUS;
	}

/**
 * Compares the required value(s) against a detected property; a missing property falls back to the
 * Java system property of the same name.
 */
private boolean systemMeetsPropertyCheck(String propertyName, String propertyValue) {
	
	String currentValue; 
	if (systemProperties == null) {

		systemProperties = new Properties();

		Runtime shell = Runtime.getRuntime();
		Process proc;
		String prefix;
		
		try {
			prefix = "/bin/";
			
			// Looks for uname in /bin, then /usr/sbin, then /usr/bin; if none is found, the error
			// is logged and systemProperties stays empty, so lookups fall back to Java system
			// properties.
			if (!new File("/bin/uname").isFile()) {
				prefix = "/usr/sbin/";

				if (!new File("/usr/sbin/uname").isFile()) {
					prefix = "/usr/bin/";

					if (!new File("/usr/bin/uname").isFile()) {
						// Raise an exception since we could not find uname
						throw new FileNotFoundException("cannot find uname in /bin or /usr/sbin");
					}
				}
			}

			proc = shell.exec(prefix + "uname -s");

			BufferedReader in = new BufferedReader(new InputStreamReader(proc.getInputStream()));
			String osName = in.readLine();
			systemProperties.put("os.name", osName);
			in.close();

			String osArch;
			if (System.getProperty("os.name").equalsIgnoreCase("HP-UX")) {

				String arch = null;
				String bitwidth = null;
				int ChipType;
				
				proc = shell.exec("getconf CPU_CHIP_TYPE");

				in = new BufferedReader(new InputStreamReader(proc.getInputStream()));

				// The chip type number is mapped to an architecture by range: 532 to 767 gives
				// PA_RISC2.0, 768 and above IA64, and anything lower UNKNOWN.
				ChipType =  Integer.parseInt(in.readLine());

				if (ChipType >= 532 && ChipType <= 767) {
					arch = "PA_RISC2.0";

				} else if (ChipType >= 768) {
					arch = "IA64";

				} else {
					arch = "UNKNOWN";

				}

				in.close();

				proc = shell.exec("getconf HW_CPU_SUPP_BITS");

				in = new BufferedReader(new InputStreamReader(proc.getInputStream()));

				bitwidth = in.readLine();

				// A "W" suffix marks 64-bit support, so IA64 with "32/64" bits becomes "IA64W".
				if (bitwidth.equals("64") || bitwidth.equals("32/64")) {
					osArch = arch + "W";
				} else {
					osArch = arch;
				}

			} else {
				// Call uname -p
				proc = shell.exec(prefix + "uname -p");

				// An exit code of 1 from "uname -p" falls back to "uname -m". waitFor also makes
				// sure the first command has finished.
				if (proc.waitFor() == 1) {
					proc = shell.exec(prefix + "uname -m");
				}
				in = new BufferedReader(new InputStreamReader(proc.getInputStream()));
				osArch = in.readLine();
			}

			systemProperties.put("os.arch", osArch);
			in.close();

			// Call uname -r
			if (!System.getProperty("os.name").equalsIgnoreCase("Mac OS X")) {
				proc = shell.exec(prefix + "uname -r");

				in = new BufferedReader(new InputStreamReader(proc.getInputStream()));
				String osVersion = in.readLine();

				// A release without '.' is prefixed by the major version from "uname -v": release
				// "3" with version "7" becomes "7.3".
				if (osVersion.indexOf('.') == -1) {
					proc = shell.exec(prefix + "uname -v");
					in = new BufferedReader(new InputStreamReader(proc.getInputStream()));
					osVersion = in.readLine() + "." + osVersion;
				}

				systemProperties.put("os.version", osVersion);
				in.close();
			}

		} catch (Exception e) {
			logError(e.getMessage());
		}
	}

	// Perform the check
	String[] reqValue = StringUtils.parseDelimitedString(propertyValue, " ");
	currentValue = systemProperties.getProperty(propertyName, System.getProperty(propertyName));

	// Store the command output for use if it is required for the error message
	lastCommandOutput = currentValue;

	// Only a null result from the parser counts as a missing value; the error names the resource
	// and the line.
	if (reqValue == null) {
		logError(platformFileName + ":" + lineno + ": Missing right-side value");
		return false;
	}
	
	for (int j = 0; j < reqValue.length; j++) {
		if (currentValue != null && checkVersion(reqValue[j], currentValue)) {
			return true;
		}
	}

	return false;
}

/**
 * Examples: "5.3.0" and "1.2a-4" are version IDs; "ab" (two letters in a row), "1." (trailing
 * separator), "1_2" (other character) and the empty string are not.
 */
static boolean valueIsVersionID(String value) {
	// Return true if a value is a version ID: digits and single letters separated by '.' or '-', not ending in a separator
	int alphacount = 0;
	// Starting as true makes an empty value return false.
	boolean delimiterFound = true;

	for (int i = 0; i < value.length(); i++) {
		if (Character.isDigit(value.charAt(i))) {
			delimiterFound = false;
			alphacount = 0;
		} else if (Character.isLetter(value.charAt(i))) {
			delimiterFound = false;
			alphacount++;
		} else if (('.' == value.charAt(i)) || ('-' == value.charAt(i))) {
			delimiterFound = true;
			alphacount = 0;
		} else {
			return false;
		}

		if (alphacount > 1)
			return false;
	}

	return !delimiterFound;
}

/**
 * Used on vendor command output lines so a version token can be compared with checkVersion.
 */
static String extractVersionID(String text) {
	// Return the first whitespace-separated token that is a version ID, or the whole text if there is none
	String[] tokens = text.split("\\s+");

	for (int i = 0; i < tokens.length; i++) {
		if (valueIsVersionID(tokens[i]))
			return tokens[i];
	}

	return text;
}

/**
 * Returns the last path component. On Windows the regex "\\\\" matches one backslash, because
 * split takes a regular expression. For example, "/usr/lib/libc.so.6" gives "libc.so.6".
 */
public String libFileName(String libFile) {
	String fileName = null;
	String splitexpr = System.getProperty("file.separator");

	if (System.getProperty("os.name").indexOf("Windows") != -1) {
		splitexpr = "\\\\";
	}

	String[] dirs = libFile.split(splitexpr);

	fileName = dirs[dirs.length - 1];

	return fileName;
}


/**
 * An unset variable makes getenv return null, so split throws; the warning is logged and null is
 * returned.
 */
public String[] acquireLibPath(String pathVar) {

	String path = System.getenv(pathVar);
	String[] envVarToken = null;

	try {

		envVarToken = path.split(System.getProperty("path.separator"));

	} catch (Exception e) {

		logWarning(pathVar + " WAS NOT FOUND");
	}

	return envVarToken;

}


/**
 * Returns true at the first directory that contains the file; a null path array or no hit returns
 * false.
 */
public boolean appendFileToPath(String[] pathToBeAppended, String fileToAppend) {

	String filePath = null;
	String filesep = System.getProperty("file.separator");
	boolean foundFile = false;

	if (pathToBeAppended != null) {

		int numPaths = pathToBeAppended.length;

		for (int pathCount = 0; pathCount < numPaths; pathCount++) {

			filePath = pathToBeAppended[pathCount].concat(filesep).concat(fileToAppend);

			try {

				File qualifiedFile = new File(filePath);

				if (qualifiedFile.exists()) {
					logPrimaryMessage(filePath + " WAS FOUND IN PATH");
					foundFile = true;
					return foundFile;
				}

			} catch (Exception exc) {
				logWarning(exc.getMessage());
				foundFile = false;
			}

			logPrimaryMessage("...Searching for " + filePath);

		}
	} else {
		foundFile = false;
	}

	return foundFile;
}


/**
 * Each "ldconfig -p" line such as "libc.so.6 (libc6) => /lib/libc.so.6" keeps the text from two
 * characters after '>' onward, which is the cached library path.
 */
public String[] acquireCacheContent() {

	Vector<String> cacheVect = new Vector<String>();

	try {

		Process p = Runtime.getRuntime().exec("/sbin/ldconfig -p");
		InputStream is = p.getInputStream();
		InputStreamReader isr = new InputStreamReader(is);
		BufferedReader br = new BufferedReader(isr);

		int indx = 0;
		String cachedPath = null;
		String ln = null;

		while ((ln = br.readLine()) != null) {

			indx = ln.indexOf('>');
			// A line without '>' has index -1, so all but its first character is kept.
			cachedPath = ln.substring(indx + 2);
			cacheVect.add(cachedPath);
		}

		int exitValue = p.waitFor();

		logPrimaryMessage("ldconfig -p exit value: " + exitValue);

		is.close();

	} catch (Exception e) {
		logWarning("While acquiring cache content... " + e.getMessage());
	}

	// On failure, whatever lines were read before the exception are still returned, possibly none.
	cacheVect.trimToSize();

	String libArray[] = new String[cacheVect.size()];

	cacheVect.toArray(libArray);

	return libArray;

}


/**
 * Only a cached path with the same file name that exists on disk is tested. The first such
 * candidate usually decides the result, because every branch except the no-ELF-match, exit-code-0
 * case breaks out of the loop.
 */
public boolean fileInCache(String[] sysLibFile, String fileNm, String prodVers) {

	boolean isFound = false;

	for (int i = 0; i < sysLibFile.length; i++) {

		File libFilePathInCache = new File(sysLibFile[i]);

		if (((libFileName(sysLibFile[i]).equals(fileNm)) && libFilePathInCache.exists())) {

			try {

				Process proc = Runtime.getRuntime().exec("/usr/bin/file -L " + sysLibFile[i]);

				BufferedReader errB = new BufferedReader(new InputStreamReader(proc.getErrorStream()));

				BufferedReader inpB = new BufferedReader(new InputStreamReader(proc.getInputStream()));

				String ln = null;

				// Any stderr output from "file -L" stops the search and leaves the result false.
				if ((ln = errB.readLine()) != null) {
					logWarning("file -L ERROR: " + ln);
					break;
				}

				if ((ln = inpB.readLine()) == null) {
					logPrimaryMessage("No message in buffer!!!");
					isFound = false;
					break;
				}

				logPrimaryMessage("BUFFER content: " + ln);

				// prodVers "F" accepts only "ELF 64-bit" output; any other prodVers accepts only
				// "ELF 32-bit".
				if (prodVers.startsWith("F") && (ln.indexOf("ELF 64-bit") != -1)) {
					logPrimaryMessage("64 bit file search");
					isFound = true;
					break;
				}

				if (!prodVers.startsWith("F") && (ln.indexOf("ELF 32-bit") != -1)) {
					logPrimaryMessage("32 bit file search");
					isFound = true;
					break;
				}

				// Reached only when the output matched neither bitness; a non-zero exit ends the
				// search, a zero exit moves on to the next cached entry.
				int exitVal = proc.waitFor();

				logPrimaryMessage("file -L exitValue: " + exitVal);

				if (exitVal != 0) {
					isFound = false;
					break;
				}

			} catch (Exception e) {
				isFound = false;
				logWarning("While determining if file was found in cache... " + e.getMessage());
				break;
			}
		}
	}

	return isFound;

}


/**
 * Errors go to standard error as well as the installer log; warnings and messages go to standard
 * output.
 */
private void logError(String s) {
	System.err.println("Prerequisite check ERROR: \n" + s);
	logger.log(logLevel, "Prerequisite check ERROR: \n" + s);
}

private void logError(Exception ex) {
	logError(ex.getMessage());
}

private void logWarning(String s) {
	System.out.println("Prerequisite check WARNING: \n" + s);
	logger.log(logLevel, "Prerequisite check WARNING: \n" + s);
}

private void logPrimaryMessage(String s) {
	System.out.println("Prerequisite check Message: \n" + s);
	logger.log(logLevel, "Prerequisite check Message: \n" + s);
}

/**
 * Logs each stack frame on its own line as a single error entry.
 */
private void logStackTrace(Exception e) {
	StringBuffer trace = new StringBuffer();
	StackTraceElement[] elements = e.getStackTrace();
	for (int i = 0; i < elements.length; i++) {
		trace.append(elements[i].toString());
		trace.append("\n");
	}
	logError(trace.toString());
}

/**
 * Returns true when version equals requiredVersion or is newer. Examples: "5.3" against "5.3.0"
 * compares equal parts, then the longer detected string makes it true; "6.1" against "5.3" is
 * false at the first part.
 */
private boolean checkVersion(String requiredVersion, String version) {

       if (requiredVersion.equalsIgnoreCase(version)) {
    	   return true;
       }
       
       // A detected value with no separators passes if it begins with the required value, e.g.
       // required "11" against "11i".
       if ((version.indexOf('.') == -1) && (version.indexOf('-') == -1)) {
			return version.startsWith(requiredVersion);
		}
        
       // now split on '.' and '-' and compare part by part

		String [] reqVersionSpl = requiredVersion.toLowerCase().split("[.\\-]");
		String [] versionSpl = version.toLowerCase().split("[.\\-]");

		// Numeric parts compare as integers; a part that is not a number makes parseInt throw, and
		// those parts are compared as strings.
		for (int i = 0; i <  Math.min(reqVersionSpl.length, versionSpl.length); i++) { 
			try { 
					if (Integer.parseInt(reqVersionSpl[i]) < Integer.parseInt(versionSpl[i])) {
						return true; 
					}
					if (Integer.parseInt(reqVersionSpl[i]) > Integer.parseInt(versionSpl[i])) {
						return false; 
					}
			} catch (NumberFormatException e) {
				if(reqVersionSpl[i].toLowerCase().compareTo(versionSpl[i].toLowerCase()) < 0){
					return true;
				}
				if(reqVersionSpl[i].compareTo(versionSpl[i]) > 0){
					return false;
				}
			}
		 }
		 // When all compared parts are equal, the longer detected string counts as newer.
		 if (requiredVersion.length() < version.length()) {
				 return true;
		 }
		 return false;
}


}
