package com.ibm.nex.ois.pr0cmnd.util;

import com.ibm.nex.ois.pr0cmnd.Pr0cmndPlugin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Defines the Windows Registry manager class that reads, adds, and deletes
 * registry entries that are stored in Windows registry.
 * 
 * 
 */
@SuppressWarnings("nls")
public class WindowsRegistryManager extends RegistryManager {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010";

	private static final String REGISTRY_EXE = "reg.exe";
	private static final String REGISTRY_QUERY_OPTION = "query";
	private static final String REGISTRY_ADD_OPTION = "add";
	private static final String REGISTRY_DELETE_OPTION = "delete";
	private static final String REGISTRY_VALUE_SWITCH = "/v";
	private static final String REGISTRY_TYPE_SWITCH = "/t";
	private static final String REGISTRY_ADD_VALUE_SWITCH = "/d";
	private static final String REGISTRY_DELETE_FORCE_SWITCH = "/f";

	/**
	 * Registry value types. toString() returns the reg.exe type token, and createAddCommandArray
	 * relies on that for the /t argument.
	 */
	public enum RegistryEntryTypes {

		STRING("REG_SZ"), BINARY("REG_BINARY"), DWORD("REG_DWORD");
		

		private RegistryEntryTypes(String t) {
			this.type = t;
		}

		private final String type;

		@Override
		public String toString() {
			return type;
		}
	}

	/**
	 * These tokens are searched for in reg.exe output lines to tell a value's name from its data.
	 */
	private static final String REGISTRY_STRING_TOKEN = RegistryEntryTypes.STRING.toString();
	private static final String REGISTRY_BINARY_TOKEN = RegistryEntryTypes.BINARY.toString();
	private static final String REGISTRY_DWORD_TOKEN = RegistryEntryTypes.DWORD.toString();

	private static final String BIN_PATH = "\\rt\\BIN";
	private static final String SYSTEM_ROOT_KEY = "HKEY_LOCAL_MACHINE";
	private static final String USER_ROOT_KEY = "HKEY_CURRENT_USER";

	/**
	 * Eager singleton: the constructor is private and getInstance() always returns this single
	 * object.
	 */
	private static final WindowsRegistryManager instance = new WindowsRegistryManager();

	public static WindowsRegistryManager getInstance() {
		return instance;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.ois.pr0cmnd.util.RegistryManager#readSystemString(java.lang
	 * .String, java.lang.String)
	 */
	@Override
	public String readSystemString(String subKeyName, String valueName) {
		// Rejects null or empty arguments with IllegalArgumentException before any process starts.
		validateArguments(subKeyName, valueName);
		String keyName = createKeyName(SYSTEM_ROOT_KEY, subKeyName);
		return readString(keyName, valueName);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.ois.pr0cmnd.util.RegistryManager#readUserString(java.lang
	 * .String, java.lang.String)
	 */
	@Override
	public String readUserString(String subKeyName, String valueName) {
		validateArguments(subKeyName, valueName);
		String keyName = createKeyName(USER_ROOT_KEY, subKeyName);
		return readString(keyName, valueName);
	}

	/**
	 * Creates an instance of <code>WindowsRegistryManager</code> class.
	 */
	private WindowsRegistryManager() {

	}

	/**
	 * Validates arguments.
	 * 
	 * @param keyName
	 * @param valueName
	 */
	private void validateArguments(String keyName, String valueName) {
		// Shared by the system and user reads, so its message always says 'keyName' even when the
		// caller's parameter is subKeyName.
		if (keyName == null || keyName.isEmpty()) {
			throw new IllegalArgumentException("Argument 'keyName' cannot be null or empty.");
		}

		if (valueName == null || valueName.isEmpty()) {
			throw new IllegalArgumentException("Argument 'valueName' cannot be null or empty.");
		}
	}

	/**
	 * Creates a registry key name.
	 * 
	 * @param rootKey
	 * @param subKeyName
	 * @return keyName.
	 */
	private String createKeyName(String rootKey, String subKeyName) {
		// Example: ("HKEY_CURRENT_USER", "SOFTWARE\\X") gives "HKEY_CURRENT_USER\\SOFTWARE\\X".
		return rootKey + "\\" + subKeyName;
	}

	/**
	 * Reads a string value from a registry entry.
	 * 
	 * @param keyName
	 * @param valueName
	 * @return String result.
	 */
	private String readString(String keyName, String valueName) {
		// Returns null both when the value cannot be read and when its line has no REG_SZ token,
		// so non-string values also read as null.
		String rawString = readRawString(keyName, valueName);

		if (rawString == null) {
			return null;
		}

		int tokenPosition = rawString.indexOf(REGISTRY_STRING_TOKEN);

		if (tokenPosition == -1) {
			return null;
		}

		// Returns everything after the first REG_SZ, trimmed. Example: "    Vendor    REG_SZ
		// abc" gives "abc".
		return (rawString.substring(tokenPosition + REGISTRY_STRING_TOKEN.length()).trim());

	}

	/**
	 * Reads a string value from a registry entry.
	 * 
	 * @param keyName
	 * @param valueName
	 * @return String result.
	 */
	private String readRawString(String keyName, String valueName) {

		String[] commandArray = createQueryCommandArrayForValue(keyName, valueName);

		try {

			// Each read starts a separate reg.exe process, so this only works on Windows with
			// reg.exe on the PATH.
			Process process = Runtime.getRuntime().exec(commandArray);
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String line = null;

			// Read the output from the command
			while ((line = reader.readLine()) != null && (line.indexOf(valueName) <= 0 || !line.trim().startsWith(valueName)))
				;

			// Waits for the process after reading stdout, so reg.exe cannot stall on a full output
			// pipe.
			process.waitFor();
			reader.close();
			return line;
		} catch (IOException e) {
			// Failures are logged and turned into a null return; nothing is thrown to the caller.
			Pr0cmndPlugin.getDefault().log(e.getMessage(), e);
		} catch (InterruptedException e) {
			Pr0cmndPlugin.getDefault().log(e.getMessage(), e);
		}

		return null;
	}

	/**
	 * Reads entries of a system subkey.
	 * 
	 * @param subKeyName
	 * @return map of subkey entries.
	 */
	public Map<String, String> readSystemEntriesMap(String subKeyName) {
		return readEntriesMap(SYSTEM_ROOT_KEY, subKeyName);
	}

	/**
	 * Reads entries of a user subkey.
	 * 
	 * @param subKeyName
	 * @return map of subkey entries.
	 */
	public Map<String, String> readUserEntriesMap(String subKeyName) {
		return readEntriesMap(USER_ROOT_KEY, subKeyName);
	}

	/**
	 * Reads a subkey under the given base key and returns its entries.
	 * 
	 * @param baseKey
	 * @param subKeyName
	 * @return Map<String, String> results
	 */
	public Map<String, String> readEntriesMap(String baseKey, String subKeyName) {
		if (subKeyName == null || subKeyName.isEmpty()) {
			throw new IllegalArgumentException("Argument 'subKeyName' cannot be null or empty.");
		}

		String keyName = createKeyName(baseKey, subKeyName);

		String[] commandArray = createQueryCommandArrayForSubKeys(keyName);

		try {

			Process process = Runtime.getRuntime().exec(commandArray);
			// Decodes as UTF-8 here, while the other reads use the platform default charset.
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
			String line = null;
			Map<String, String> unknownKeys = new HashMap<String, String>();
			Map<String, String> subKeyMap = new HashMap<String, String>();

			// Read the output from the command
			while ((line = reader.readLine()) != null) {
				String tokenKeyword = matchTokenKeyword(line);

				// Only extract key and value for valid keyword
				if (!line.isEmpty() && tokenKeyword != null) {
					// The name is the text before the first type token. A line that starts with a
					// token gives an empty key.
					String key = line.substring(0, line.indexOf(tokenKeyword));

					if (key != null && !key.isEmpty()) {
						key = key.trim();
					}

					String value = "";

					// lastIndexOf can never equal length() while a token is present, so the else
					// branch always runs. The data follows the last token on the line.
					if (line.length() == line.lastIndexOf(tokenKeyword)) {
						value = "";
					} else {
						value = line.substring(line.lastIndexOf(tokenKeyword) + tokenKeyword.length(), line.length());
					}

					if (key != null && !key.isEmpty()) {

						// Mind unicode issue with keys.
						boolean isAlpha = true;

						for (Character ch : key.toCharArray()) {

							// Any OTHER_SYMBOL char in the key means a
							// unicode
							// issue should have already happened and we are
							// looking
							// at corrupted key.
							if (Character.getType(ch) == Character.OTHER_SYMBOL) {
								isAlpha = false;
								break;
							}
						}

						if (!isAlpha) {
							unknownKeys.put(key, value.trim());
						} else {
							subKeyMap.put(key, value.trim());
						}
					} else {
						// An empty key is still stored, under "".
						subKeyMap.put(key, value.trim());
					}
				}
			}

			reader.close();

			// Mind default value.
			if (unknownKeys.size() > 0) {
				Iterator<String> keysIterator = unknownKeys.keySet().iterator();

				while (keysIterator.hasNext()) {
					String unknownKey = keysIterator.next();
					String unknownValue = unknownKeys.get(unknownKey);

					// Use (Default) as key if such key/value found which has
					// the same value as existing
					if (subKeyMap.containsValue(unknownValue)) {
						unknownKey = "(Default)";
					}

					subKeyMap.put(unknownKey, unknownValue);
				}

				return subKeyMap;
			}

			return subKeyMap;

		} catch (IOException e) {
			Pr0cmndPlugin.getDefault().log(e.getMessage(), e);
		}

		// Returns null on IOException, and an empty map when no line holds a type token.
		return null;
	}

	/**
	 * Finds the registry type keyword contained in the supplied line.
	 * 
	 * @param line
	 * @return String result
	 */
	private String matchTokenKeyword(String line) {

		if (!line.isEmpty()) {
			// Checks run in the order REG_SZ, REG_BINARY, REG_DWORD. The "> 0" test ignores a
			// token at column 0, which matches reg.exe indenting value lines.
			if (line.indexOf(REGISTRY_STRING_TOKEN) > 0) {
				return REGISTRY_STRING_TOKEN;
			}

			if (line.indexOf(REGISTRY_BINARY_TOKEN) > 0) {
				return REGISTRY_BINARY_TOKEN;
			}

			if (line.indexOf(REGISTRY_DWORD_TOKEN) > 0) {
				return REGISTRY_DWORD_TOKEN;
			}
		}

		return null;
	}

	/**
	 * Reads a user subkey.
	 * 
	 * @param subKeyName
	 * @return List of subkeys.
	 */
	public List<String> readUserSubKeys(String subKeyName) {
		if (subKeyName == null || subKeyName.isEmpty()) {
			throw new IllegalArgumentException("Argument 'subKeyName' cannot be null or empty.");
		}

		String keyName = createKeyName(USER_ROOT_KEY, subKeyName);

		String[] commandArray = createQueryCommandArrayForSubKeys(keyName);

		try {

			Process process = Runtime.getRuntime().exec(commandArray);
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String line = null;
			List<String> subKeysList = new ArrayList<String>();

			// Read the output from the command
			while ((line = reader.readLine()) != null) {

				// Keeps lines that contain the full key path but are not the key itself, which in
				// reg.exe query output are its child keys. The equality test ignores case; the
				// contains test does not.
				if (line.indexOf(keyName) != -1 && !line.equalsIgnoreCase(keyName)) {

					if (line.contains(keyName)) {
						subKeysList.add(line);
					}

				}
			}

			reader.close();
			return subKeysList;
		} catch (IOException e) {
			Pr0cmndPlugin.getDefault().log(e.getMessage(), e);
		}

		return null;
	}

	/**
	 * Reads a system subkey.
	 * 
	 * @param subKeyName
	 * @return List of subkeys.
	 */
	public List<String> readSystemSubKeys(String subKeyName) {
		// The message says 'keyName' although the parameter is subKeyName.
		if (subKeyName == null || subKeyName.isEmpty()) {
			throw new IllegalArgumentException("Argument 'keyName' cannot be null or empty.");
		}

		String keyName = createKeyName(SYSTEM_ROOT_KEY, subKeyName);

		String[] commandArray = createQueryCommandArrayForSubKeys(keyName);

		try {

			Process process = Runtime.getRuntime().exec(commandArray);
			BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
			String line = null;
			List<String> subKeysList = new ArrayList<String>();

			// Read the output from the command
			while ((line = reader.readLine()) != null) {

				if (line.indexOf(keyName) != -1 && !line.equalsIgnoreCase(keyName)) {
					subKeysList.add(line);
				}
			}

			reader.close();
			return subKeysList;
		} catch (IOException e) {
			Pr0cmndPlugin.getDefault().log(e.getMessage(), e);
		}

		return null;
	}

	/**
	 * Creates an array with the parameters for the registry query of all
	 * subkeys.
	 * 
	 * @param keyName
	 * @return String[] result.
	 */
	private String[] createQueryCommandArrayForSubKeys(String keyName) {
		String[] commandArray = new String[3];
		commandArray[0] = REGISTRY_EXE;
		commandArray[1] = REGISTRY_QUERY_OPTION;

		// Key names with spaces are wrapped in quotes before being passed as a single exec
		// argument.
		if (keyName.contains(" ")) {
			commandArray[2] = String.format("\"%s\"", keyName);
		} else {
			commandArray[2] = keyName;
		}

		return commandArray;
	}

	/**
	 * Creates an array with the parameters for the registry query of a
	 * particular value.
	 * 
	 * @param keyName
	 * @param valueName
	 * @return String[] result.
	 */
	private String[] createQueryCommandArrayForValue(String keyName, String valueName) {

		String[] commandArray = new String[5];
		commandArray[0] = REGISTRY_EXE;
		commandArray[1] = REGISTRY_QUERY_OPTION;

		if (keyName.contains(" ")) {
			commandArray[2] = String.format("\"%s\"", keyName);
		} else {
			commandArray[2] = keyName;
		}

		commandArray[3] = REGISTRY_VALUE_SWITCH;
		// valueName is passed without quotes even when it contains spaces.
		commandArray[4] = valueName;

		return commandArray;
	}

	/**
	 * Creates an array with the parameters for the registry add action.
	 * 
	 * @param keyName
	 * @param entryName
	 * @param entryType
	 * @param entryValue
	 * @return String[] result.
	 */
	private String[] createAddCommandArray(String keyName, String entryName, RegistryEntryTypes entryType,
			String entryValue) {
		List<String> commandArrayList = new ArrayList<String>();

		String keyNameParm = keyName;

		if (keyNameParm.contains(" ")) {
			keyNameParm = String.format("\"%s\"", keyNameParm);
		}

		commandArrayList.add(REGISTRY_EXE);
		commandArrayList.add(REGISTRY_ADD_OPTION);
		commandArrayList.add(keyNameParm);
		commandArrayList.add(REGISTRY_VALUE_SWITCH);
		commandArrayList.add(entryName);
		commandArrayList.add(REGISTRY_TYPE_SWITCH);
		commandArrayList.add(entryType.toString());
		commandArrayList.add(REGISTRY_ADD_VALUE_SWITCH);
		commandArrayList.add(entryValue);

		String[] commandArray = new String[commandArrayList.size()];
		commandArrayList.toArray(commandArray);
		return commandArray;
	}

	/**
	 * Creates an array with the parameters for the registry delete operation.
	 * 
	 * @param keyName
	 * @return String[] result.
	 */
	private String[] createDeleteCommandArray(String keyName) {

		List<String> commandArrayList = new ArrayList<String>();

		String keyNameParm = keyName;

		if (keyNameParm.contains(" ")) {
			keyNameParm = String.format("\"%s\"", keyNameParm);
		}

		commandArrayList.add(REGISTRY_EXE);
		commandArrayList.add(REGISTRY_DELETE_OPTION);
		commandArrayList.add(keyNameParm);
		commandArrayList.add(REGISTRY_DELETE_FORCE_SWITCH);

		String[] commandArray = new String[commandArrayList.size()];
		commandArrayList.toArray(commandArray);
		return commandArray;
	}

	/**
	 * Creates a new system registry entry.
	 * 
	 * @param subKeyName
	 * @param entryName
	 * @param entryType
	 * @param entryValue
	 * @return <code>true</code> on success, <code>false</code> otherwise.
	 */
	public boolean addSystemEntry(String subKeyName, String entryName, RegistryEntryTypes entryType, String entryValue) {
		return addEntry(SYSTEM_ROOT_KEY, subKeyName, entryName, entryType, entryValue);
	}

	/**
	 * Creates a new user registry entry.
	 * 
	 * @param subKeyName
	 * @param entryName
	 * @param entryType
	 * @param entryValue
	 * @return <code>true</code> on success, <code>false</code> otherwise.
	 */
	public boolean addUserEntry(String subKeyName, String entryName, RegistryEntryTypes entryType, String entryValue) {
		return addEntry(USER_ROOT_KEY, subKeyName, entryName, entryType, entryValue);
	}

	/**
	 * Adds an entry.
	 * 
	 * @param baseKey
	 * @param subKeyName
	 * @param entryName
	 * @param entryType
	 * @param entryValue
	 * @return <code>true</code> on success, <code>false</code> otherwise.
	 */
	public boolean addEntry(String baseKey, String subKeyName, String entryName, RegistryEntryTypes entryType,
			String entryValue) {
		if (subKeyName == null || subKeyName.isEmpty()) {
			throw new IllegalArgumentException("Argument 'subKeyName' cannot be null or empty.");
		}

		if (entryName == null || entryName.isEmpty()) {
			throw new IllegalArgumentException("Argument 'entryName' cannot be null or empty.");
		}

		// A null value is written as an empty string instead of being rejected.
		if (entryValue == null) {
			entryValue = "";
		}

		String keyName = createKeyName(baseKey, subKeyName);
		String[] commandArray = createAddCommandArray(keyName, entryName, entryType, entryValue);

		try {
			Process process = Runtime.getRuntime().exec(commandArray);

			// Starts at -1 so that an interrupted wait counts as a failure.
			int exitValue = -1;

			try {
				exitValue = process.waitFor();
			} catch (InterruptedException e) {
				// exitValue stays -1 and is reported as a failure
			}

			if (exitValue == 0) {
				return true;
			} else {
				return false;
			}
		} catch (IOException e) {
			Pr0cmndPlugin.getDefault().log(e.getMessage(), e);
		}

		// Reached only when exec throws IOException; the command did not run.
		return false;
	}

	/**
	 * Deletes a system registry entry.
	 * 
	 * @param subKeyName
	 *            The name of subkey.
	 * @return <code>true</code> on success, <code>false</code> otherwise.
	 */
	public boolean deleteSystemEntry(String subKeyName) {
		return deleteEntry(SYSTEM_ROOT_KEY, subKeyName);
	}

	/**
	 * Deletes a user registry entry.
	 * 
	 * @param subKeyName
	 *            The name of subkey.
	 * @return <code>true</code> on success, <code>false</code> otherwise.
	 */
	public boolean deleteUserEntry(String subKeyName) {
		return deleteEntry(USER_ROOT_KEY, subKeyName);
	}

	/**
	 * Deletes a registry entry under the given base key.
	 * 
	 * @param baseKey
	 * @param subKeyName
	 *            The name of subkey.
	 * @return <code>true</code> on success, <code>false</code> otherwise.
	 */
	public boolean deleteEntry(String baseKey, String subKeyName) {
		if (subKeyName == null || subKeyName.isEmpty()) {
			throw new IllegalArgumentException("Argument 'subKeyName' cannot be null or empty.");
		}

		String keyName = createKeyName(baseKey, subKeyName);
		String[] commandArray = createDeleteCommandArray(keyName);

		try {
			Process process = Runtime.getRuntime().exec(commandArray);

			int exitValue = -1;

			try {
				exitValue = process.waitFor();
			} catch (InterruptedException e) {
				// exitValue stays -1 and is reported as a failure
			}

			if (exitValue == 0) {
				return true;
			} else {
				return false;
			}
		} catch (IOException e) {
			Pr0cmndPlugin.getDefault().log(e.getMessage(), e);
		}

		// As in addEntry, a command that fails to start returns false.
		return false;
	}

	/**
	 * Reads a string value of a section of the tools' settings. On Windows each section is the
	 * registry key of that name under the Relational Tools key, machine-wide for an "All Users"
	 * installation and the user's otherwise.
	 * 
	 * @param section
	 * @param valueName
	 * @return the value, or null if it is not set.
	 */
	public String getIniStrValue(String section, String valueName) {
		String relationalToolsKeyName = "SOFTWARE\\Princeton Softech\\Relational Tools";
		String allUsers = readSystemString(relationalToolsKeyName, "AllUsers");
		if (allUsers != null && allUsers.equals("1")) {
			return readSystemString(relationalToolsKeyName + "\\" + section, valueName);
		}
		return readUserString(relationalToolsKeyName + "\\" + section, valueName);
	}

	public String getOptimCommandLineDirectoryFromWindowsRegistry() {
		String commandLineDirectory = null;

		// Only the value "1" picks the HKEY_LOCAL_MACHINE RTDirectory. Any other value, or a
		// missing one, falls back to HKEY_CURRENT_USER.
		String allUsers = WindowsRegistryManager.getInstance().readSystemString("SOFTWARE\\Princeton Softech\\Relational Tools", "AllUsers");
		String relationalToolDirectoryKeyName = "SOFTWARE\\Princeton Softech";
		String rtDirectoryValueName = "RTDirectory";
		if (allUsers != null && allUsers.equals("1")) {
			commandLineDirectory = WindowsRegistryManager.getInstance()
					.readSystemString(relationalToolDirectoryKeyName, rtDirectoryValueName);
		} else {
			commandLineDirectory = WindowsRegistryManager.getInstance()
					.readUserString(relationalToolDirectoryKeyName, rtDirectoryValueName);
		}

		// BIN_PATH is appended only to a non-empty directory, so the result may be null or "".
		if (commandLineDirectory != null && !commandLineDirectory.isEmpty()) {
			commandLineDirectory = commandLineDirectory + BIN_PATH;
		}

		return commandLineDirectory;
	}
}
