package com.ibm.nex.ois.pr0cmnd.util;

/**
 * Defines a registry manager that reads string values that are stored in
 * Windows registry.
 * 
 * 
 */
public abstract class RegistryManager {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010";

	/**
	 * Reads a string value from a system entry in Windows Registry.
	 * 
	 * @param keyName
	 *            The registry key.
	 * @param valueName
	 *            The value name.
	 * @return String result.
	 */
	public abstract String readSystemString(String keyName, String valueName);

	/**
	 * Reads a string value from a user entry in Windows Registry.
	 * 
	 * @param keyName
	 *            The registry key.
	 * @param valueName
	 *            The value name.
	 * @return String result.
	 */
	public abstract String readUserString(String keyName, String valueName);

}
