/*
 * Reads registry strings by running the Windows reg query command and scanning its text output. A
 * read validates the key and value names, prefixes the key with HKLM or HKCU, builds the command,
 * finds the output line that begins with the value name, and returns the text after the REG_SZ
 * token. A missing line, a missing token, an I/O error or an interruption all yield null instead
 * of an exception; the last two are logged first. getInstance hands out one shared instance, and
 * it keeps no mutable state.
 */
package com.ibm.nex.ois.pr0cmnd.ui.util;

import com.ibm.nex.ois.pr0cmnd.ui.Pr0cmndUIPlugin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class WindowsRegistryManager extends RegistryManager {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	
	private static final String REGISTRY_COMMAND = "reg query"; //$NON-NLS-1$
	private static final String REGISTRY_VALUE_PARAMETER_PREFIX = "/v"; //$NON-NLS-1$
	private static final String REGISTRY_STRING_TOKEN = "REG_SZ"; //$NON-NLS-1$
	private static final String SYSTEM_ROOT_KEY = "HKLM"; //$NON-NLS-1$
	private static final String USER_ROOT_KEY = "HKCU"; //$NON-NLS-1$
	
	private static final WindowsRegistryManager instance = new WindowsRegistryManager();
	
	public static WindowsRegistryManager getInstance() {
		
		return instance;
		
	}
	
	@Override
	public String readSystemString(String keyName, String valueName) {
		
		validateArguments(keyName, valueName);
		
		String fullKeyName = createFullKeyName(SYSTEM_ROOT_KEY, keyName);
		
		return readString(fullKeyName, valueName);
		
	}
	
	@Override
	public String readUserString(String keyName, String valueName) {
		
		validateArguments(keyName, valueName);
		
		String fullKeyName = createFullKeyName(USER_ROOT_KEY, keyName);
		
		return readString(fullKeyName, valueName);
		
	}
	
	private WindowsRegistryManager() {}
	
	private void validateArguments(String keyName, String valueName) {
		
		if (keyName == null || keyName.isEmpty()) {
			
			throw new IllegalArgumentException("Argument 'keyName' cannot be null or empty."); //$NON-NLS-1$
			
		}
		
		if (valueName == null || valueName.isEmpty()) {
			
			throw new IllegalArgumentException("Argument 'valueName' cannot be null or empty."); //$NON-NLS-1$
			
		}
		
	}
	
	private String createFullKeyName(String rootKey, String keyName) {
		
		// Example: root HKLM and key SOFTWARE\X give HKLM\SOFTWARE\X.
		return new StringBuilder(rootKey)
			.append("\\") //$NON-NLS-1$
			.append(keyName)
			.toString();
	
	}
	
	private String readString(String fullKeyName, String valueName) {
		
		String rawString = readRawString(fullKeyName, valueName);
		
		if (rawString == null) {
			
			return null;
			
		}
		
		// Example: for the line "    Path    REG_SZ    C:\Tools" the text after the token is
		// trimmed to C:\Tools; a value of another type, such as REG_DWORD, lacks the token and
		// gives null.
		int tokenPosition = rawString.indexOf(REGISTRY_STRING_TOKEN);
		
		if (tokenPosition == -1) {
			
			return null;
			
		}
		else {
			
			return rawString.substring(tokenPosition + REGISTRY_STRING_TOKEN.length()).trim();
			
		}
		
	}
	
	private String readRawString(String fullKeyName, String valueName) {
		
		String command = createCommand(fullKeyName, valueName);
		
		try {
			
			Process process = Runtime.getRuntime().exec(command);
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			process.waitFor();
			
			String line = null;
			
			while ( (line = reader.readLine()) != null) {
				
				// indexOf > 0 rejects a match at column 0, and the trimmed startsWith demands that
				// the name lead the line after its indentation, so only an indented line beginning
				// with the value name is accepted.
				if (line.indexOf(valueName) > 0 && line.trim().startsWith(valueName)) {
					
					break;
					
				}
				
			}
			
			reader.close();
			
			// If no line matched, the loop ended on null, so null is returned.
			return line;
			
		}
		catch (IOException e) {
			
			Pr0cmndUIPlugin.getDefault().log(e.getMessage(), e);
			
			return null;
			
		}
		catch (InterruptedException e) {
			
			Pr0cmndUIPlugin.getDefault().log(e.getMessage(), e);
			
			return null;
			
		}
		
	}
	
	private String createCommand(String fullKeyName, String valueName) {
		
		StringBuilder builder = new StringBuilder();
		builder.append(REGISTRY_COMMAND);
		// Produces, for example, reg query "HKCU\Software\X" /v Path; the key is quoted but the
		// value name is appended unquoted.
		builder.append(" \""); //$NON-NLS-1$
		builder.append(fullKeyName);
		builder.append("\" "); //$NON-NLS-1$
		builder.append(REGISTRY_VALUE_PARAMETER_PREFIX);
		builder.append(" "); //$NON-NLS-1$
		builder.append(valueName);
		
		return builder.toString();
		
	}
	
}
