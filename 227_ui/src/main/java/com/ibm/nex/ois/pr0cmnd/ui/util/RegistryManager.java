/*
 * Contract for reading a named string value under a key, in system or user scope.
 */
package com.ibm.nex.ois.pr0cmnd.ui.util;

public abstract class RegistryManager {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	
	
	public abstract String readSystemString(String keyName, String valueName);
	
	public abstract String readUserString(String keyName, String valueName);
	
}
