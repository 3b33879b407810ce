package com.ibm.nex.ois.pr0cmnd.util;

import com.ibm.nex.core.crypt.DistributedAESCipher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * This singleton class retrieves OPTIM specific information from the Windows
 * registry.
 */
@SuppressWarnings("nls")
public class OptimRegistryQueryManager {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$

	private static WindowsRegistryManager manager;

	private String allUsers = null;
	private boolean allUsersFlag = true;

	private static final String REGISTRY_RTPST_STRING_ = "RTPST";
	private static final String ALL_USERS_KEY = "AllUsers";
	private static final String DEFAULT_DIR = "(Default)";
	private static final String NO_NAME_DIR = "<NO NAME>";
	private static final String COMPANY_NAME = "Company Name";

	// Base path to OPTIM registry entries.
	// Note there is no preceding "\"
	public String getCompanyPath() {
		return "SOFTWARE\\Princeton Softech";
	}

	public String getRelationalToolsPath() {
		return "SOFTWARE\\Princeton Softech\\Relational Tools";
	}

	public String getPSTDirectoryPath() {
		return getRelationalToolsPath() + "\\" + "PSTDirectory";
	}

	public String getOptionsPath() {
		return getRelationalToolsPath() + "\\" + "Options";
	}

	/**
	 * Define the names of the keys (essentially folders) that can be present
	 * under the 'Options" key.
	 */
	public static final String OPTIONS_KEY = "Options";
	public static final String DATA_DIR_NAME = "DataDir";
	public static final String TEMP_DIR_NAME = "TempDir";
	public static final String ARCHIVE_DIR_NAME = "ArchiveDir";
	public static final String ARCHIVE_INDEX_DIR_NAME = "ArchiveIdxDir";
	public static final String ARCHIVE_BROWSE_INDEX_DIR_NAME = "ArchiveBroIdxDir";
	public static final String REPORT_RETENTION_DIR_NAME = "RRPath";
	public static final String SCHEDULE_DIR_NAME = "SchedDir";
	public static final String RTDIRECTORY_NAME = "RTDirectory";
	public static final String RSIDIRECTORY_NAME = "RSIDirectory";

	private static OptimRegistryQueryManager registryQueryManager = null;

	/**
	 * Creates the query manager and binds it to the registry manager instance.
	 */
	public OptimRegistryQueryManager() {
		super();
		// The registry manager is a static field, so every construction rebinds it for all
		// instances.
		manager = WindowsRegistryManager.getInstance();
	}

	/**
	 * Used to get the singleton instance of this class
	 * 
	 * @return - registry query manager class
	 */
	public static OptimRegistryQueryManager getInstance() {
		// Double-checked lazy creation; the field is not volatile, so the second check under the
		// class lock is what stops two instances being built.
		if (registryQueryManager == null) {
			synchronized (OptimRegistryQueryManager.class) {
				if (registryQueryManager == null) {
					registryQueryManager = new OptimRegistryQueryManager();
				}
			}
		}
		return registryQueryManager;
	}

	/**
	 * Returns true if OPTIM is an "All Users" installation
	 * 
	 * @return true if OPTIM is an "All Users" installation
	 */
	public boolean isAllUsersInstallation() {
		/**
		 * An 'All Users' install is recognized by a 'String Value' named
		 * 'AllUsers' with data value 1 under the 'Relational Tools' key.
		 */
		if (allUsers == null) {
			// The registry is read only on the first call; the result is cached in allUsers, so
			// later changes to the key are not seen by this instance.
			allUsers = manager.readSystemString(getRelationalToolsPath(),
					ALL_USERS_KEY);

			// Any value other than "1", including a missing value, means a per-user installation.
			if (allUsers != null && allUsers.equals("1"))
				allUsersFlag = true;
			else
				allUsersFlag = false;
		}
		return allUsersFlag;
	}

	/**
	 * Get the list of Optim Directory names defined in the registry.
	 * 
	 * @return The list of Optim Directory names, could be an empty list if this
	 *         installation has no Optim directories defined.
	 */
	public List<String> getOptimDirectories() {
		Map<String, String> directoryEntryMap = getOptimDirectoriesEntryMap();
		if (directoryEntryMap == null) {
			return new ArrayList<String>();
		}

		List<String> list = new ArrayList<String>(directoryEntryMap.keySet());
		// The default and unnamed entries are aliases of real directories, so they are removed to
		// keep only named directories.
		list.remove(DEFAULT_DIR);
		list.remove(NO_NAME_DIR);
		return list;
	}

	/**
	 * Get the company name under which Optim is installed
	 * 
	 * @return The company name under which Optim is installed or null if the
	 *         company name can not be retrieved from the registry.
	 */
	/**
	 * Decrypts a password stored by this manager, with the key of the company name in the registry.
	 */
	public String decryptPassword(String password) {
		String companyName = getCompanyName();
		if (companyName == null) {
			throw new IllegalStateException("Unable to locate company name in the registry");
		}
		return new DistributedAESCipher(companyName).decrypt(password);
	}

	/**
	 * Encrypts a password the way this manager stores it, with the key of the company name in the registry.
	 */
	public String encryptPassword(String password) {
		String companyName = getCompanyName();
		if (companyName == null) {
			throw new IllegalStateException("Unable to locate company name in the registry");
		}
		return new DistributedAESCipher(companyName).encrypt(password);
	}

	public String getCompanyName() {
		Map<String, String> keyValueMap = getOptimEntriesMap(getCompanyPath());
		if (keyValueMap != null) {

			return keyValueMap.get(COMPANY_NAME);
		}

		return null;
	}

	/**
	 * Gets the UUID of the default Optim directory defined on this computer.
	 * 
	 * @return The UUID of the default Optim directory defined on this computer
	 *         or null if it can not be determined.
	 */
	public String getDefaultDirectorySignature() {
		/**
		 * 1. Get the Optim directory Map, if this returns null then no Optim
		 * Directories. 2. Find the default Optim directory, if there is no such
		 * entry return null. 3. Else Get the Optim Directory Information for
		 * the default Optim Directory and return signature
		 */
		String entry = null;
		Map<String, String> directoryEntryMap = getOptimDirectoriesEntryMap();
		if (directoryEntryMap == null) {
			return null;
		}
		// The default entry is preferred; the unnamed entry is used only when no default entry
		// exists.
		entry = directoryEntryMap.get(DEFAULT_DIR);
		if (entry == null) {
			// no entry for default dir, fall back to the unnamed one
			entry = directoryEntryMap.get(NO_NAME_DIR);
			if (entry == null) {
				// can't load anything
				return null;
			}
		}
		Map<String, String> valueMap = getOptimDirectoryRTPSTInfoMap(entry);
		// The UUID is the fourteenth token of the RTPST value, so a short value yields null here.
		if (valueMap != null && !valueMap.isEmpty())
			return valueMap.get("UUID");

		return null;
	}

	/**
	 * Get a key-value map of all Optim directory entries. The values of the
	 * returned map contain 'RTPST'.
	 * 
	 * @return Get the key-value map of all Optim directory entries.
	 */
	public Map<String, String> getOptimDirectoriesEntryMap() {
		Map<String, String> optimDirectoryKeyValueMap = getOptimEntriesMap(getPSTDirectoryPath());
		// no registry (a system other than Windows): no directories
		if (optimDirectoryKeyValueMap == null) {
			return null;
		}
		Iterator<String> subKeysIterator = optimDirectoryKeyValueMap.keySet()
				.iterator();
		List<String> removeList = new ArrayList<String>();
		while (subKeysIterator.hasNext()) {
			String subKey = subKeysIterator.next();
			String value = optimDirectoryKeyValueMap.get(subKey);
			// Values without RTPST are dropped; the removal is deferred to a list because removing
			// from the key set while iterating it would fail the iterator.
			if (value.indexOf(REGISTRY_RTPST_STRING_) == -1)
				removeList.add(subKey);
		}
		for (String key : removeList)
			optimDirectoryKeyValueMap.remove(key);

		return optimDirectoryKeyValueMap;
	}

	/**
	 * Get the key-value map of the entries under the given Optim directory key.
	 * 
	 * @param subKey
	 *            - directory name
	 * 
	 * @return - key-value map of the entries under the Optim directory key.
	 */
	public Map<String, String> getOptimDirectoriesKeyValueMap(String subKey) {
		if (subKey == null) {
			throw new IllegalArgumentException(
					"The 'subKey' can not be null.");
		}
		String key = getPSTDirectoryPath() + "\\" + subKey;
		Map<String, String> optimDirectoryKeyValueMap = getOptimEntriesMap(key);
		Iterator<String> subKeysIterator = optimDirectoryKeyValueMap.keySet()
				.iterator();
		while (subKeysIterator.hasNext()) {
			String subRegistryKey = subKeysIterator.next();
			if (subRegistryKey == null || subRegistryKey.isEmpty()) {
				continue;
			}
			String value = optimDirectoryKeyValueMap.get(subRegistryKey);
			if (value == null || (value.indexOf(REGISTRY_RTPST_STRING_) != -1)) {
				continue;
			}
			// The key just checked is removed through the iterator.
			subKeysIterator.remove();
		}

		return optimDirectoryKeyValueMap;
	}

	/**
	 * Get the key-value map of the entries of a DB alias in an Optim directory.
	 * 
	 * @param optimDirectoryName
	 *            - directory name
	 * @param dbAliasName
	 *            - alias name
	 * 
	 * @return - key-value map of the DB alias entries.
	 */
	public Map<String, String> getOptimDBAliasEntryMap(
			String optimDirectoryName, String dbAliasName) {
		if (optimDirectoryName == null) {
			throw new IllegalArgumentException(
					"The 'subKey' can not be null.");
		}

		String key = getPSTDirectoryPath() + "\\" + optimDirectoryName + "\\"
				+ dbAliasName;
		return getOptimEntriesMap(key);
	}

	/**
	 * Add a new OIM Java only database alias to the registry.
	 * 
	 * @param optimDirectoryName
	 *            - the Optim directory name
	 * @param dbAliasName
	 *            - the Optim DB alias name
	 * 
	 * @return true if add successful, false otherwise
	 */
	public boolean addJavaOnlyOptimDBAlias(String optimDirectoryName,
			String dbAliasName) {
		if (optimDirectoryName == null) {
			throw new IllegalArgumentException(
					"The 'subKey' can not be null.");
		}

		String key = getPSTDirectoryPath() + "\\" + optimDirectoryName + "\\"
				+ dbAliasName;

		if (isAllUsersInstallation()) {
			return manager.addSystemEntry(key, "ConnectStr",
					WindowsRegistryManager.RegistryEntryTypes.STRING, "DUMMY");
		} else {
			return manager.addUserEntry(key, "ConnectStr",
					WindowsRegistryManager.RegistryEntryTypes.STRING, "DUMMY");
		}
	}

	/**
	 * Add a new OIM Java only database alias to the default Optim directory of this computer.
	 * 
	 * @return true if add successful, false otherwise or when there is no default directory
	 */
	public boolean addJavaOnlyOptimDBAlias(String dbAliasName) {
		Map<String, String> directoryEntryMap = getOptimDirectoriesEntryMap();
		if (directoryEntryMap == null) {
			return false;
		}
		String optimDirectoryName = directoryEntryMap.get(DEFAULT_DIR);
		if (optimDirectoryName == null) {
			optimDirectoryName = directoryEntryMap.get(NO_NAME_DIR);
		}
		if (optimDirectoryName == null) {
			return false;
		}
		optimDirectoryName = getOptimDirectoryRTPSTInfoMap(optimDirectoryName).get("DirectoryName");
		if (optimDirectoryName == null) {
			return false;
		}
		return addJavaOnlyOptimDBAlias(optimDirectoryName, dbAliasName);
	}

	/**
	 * Delete an OIM Java only database alias from the registry.
	 * 
	 * @param optimDirectoryName
	 *            - the Optim directory name
	 * @param dbAliasName
	 *            - the Optim DB alias name
	 * 
	 * @return true if delete successful, false otherwise
	 */
	public boolean deleteJavaOnlyOptimDBAlias(String optimDirectoryName,
			String dbAliasName) {
		if (optimDirectoryName == null) {
			throw new IllegalArgumentException(
					"The 'subKey' can not be null.");
		}

		String key = getPSTDirectoryPath() + "\\" + optimDirectoryName + "\\"
				+ dbAliasName;

		if (isAllUsersInstallation()) {
			return manager.deleteSystemEntry(key);
		} else {
			return manager.deleteUserEntry(key);
		}
	}

	/**
	 * Add a new partial OIM database alias (connect string, user id and
	 * encrypted password) to the registry.
	 * 
	 * @param optimDirectoryName
	 *            - the Optim directory name
	 * @param dbAliasName
	 *            - the Optim DB alias name
	 * 
	 * @return the result of the last registry write
	 */
	public boolean addPartialOptimDBAlias(String optimDirectoryName,
			String dbAliasName, String connectString, String userId,
			String password) {
		if (optimDirectoryName == null) {
			throw new IllegalArgumentException(
					"The 'subKey' can not be null.");
		}

		String key = getPSTDirectoryPath() + "\\" + optimDirectoryName + "\\"
				+ dbAliasName;

		boolean result = false;
		if (isAllUsersInstallation()) {
			result = manager.addSystemEntry(key, "ConnectStr",
					WindowsRegistryManager.RegistryEntryTypes.STRING,
					connectString);
			// Each write overwrites result, so only the password write decides the return value;
			// earlier failures are not reported.
			result = manager.addSystemEntry(key, "UserId",
					WindowsRegistryManager.RegistryEntryTypes.STRING, userId);
			String companyName = getCompanyName();
			if (companyName == null) {
				throw new IllegalStateException(
						"Unable to locate company name in teh registry");
			}
			// The password is encrypted with a key derived from the company name, so reading it
			// back needs the same company name in the registry.
			DistributedAESCipher cypher = new DistributedAESCipher(companyName);
			String encryptPassword = cypher.encrypt(password);
			result = manager.addSystemEntry(key, "PasswordV1",
					WindowsRegistryManager.RegistryEntryTypes.BINARY,
					encryptPassword);
		} else {
			result = manager.addUserEntry(key, "ConnectStr",
					WindowsRegistryManager.RegistryEntryTypes.STRING,
					connectString);
			result = manager.addUserEntry(key, "UserId",
					WindowsRegistryManager.RegistryEntryTypes.STRING, userId);
			String companyName = getCompanyName();
			if (companyName == null) {
				throw new IllegalStateException(
						"Unable to locate company name in teh registry");
			}
			DistributedAESCipher cypher = new DistributedAESCipher(companyName);
			String encryptPassword = cypher.encrypt(password);
			result = manager.addUserEntry(key, "PasswordV1",
					WindowsRegistryManager.RegistryEntryTypes.BINARY,
					encryptPassword);
		}
		return result;
	}

	/**
	 * Get the key value map with entries in the OPTIM tree of the registry.
	 * 
	 * @param fullPathToAKeyInOptimTree
	 *            - the full path to the key in the Optim registry tree.
	 * @return The key-value map of the Optim entries found.
	 */
	private Map<String, String> getOptimEntriesMap(
			String fullPathToAKeyInOptimTree) {
		if (fullPathToAKeyInOptimTree == null) {
			throw new IllegalArgumentException(
					"The 'fullPathToAKeyInOptimTree' can not be null.");
		}
		// The check is against the company path, which is wider than the relational tools path the
		// message names.
		if (!fullPathToAKeyInOptimTree.startsWith(getCompanyPath())) {
			throw new IllegalArgumentException(
					"The 'fullPathToAKeyInOptimTree' must begin with "
							+ getRelationalToolsPath());
		}

		Map<String, String> optimDirectoryKeyValueMap = null;
		if (isAllUsersInstallation()) {
			optimDirectoryKeyValueMap = manager
					.readSystemEntriesMap(fullPathToAKeyInOptimTree);
		} else {
			optimDirectoryKeyValueMap = manager
					.readUserEntriesMap(fullPathToAKeyInOptimTree);
		}

		return optimDirectoryKeyValueMap;

	}

	/**
	 * Get the list of DB alias names defined under an Optim directory in the
	 * registry.
	 * 
	 * @param optimDirectoryName
	 *            - directory name
	 * 
	 * @return - list of DB alias names.
	 */
	public List<String> getDBAliasNames(String optimDirectoryName) {
		return getOptimSubKeyNames(getPSTDirectoryPath() + "\\"
				+ optimDirectoryName);
	}

	/**
	 * Get the names of the sub-keys of a key in the Optim tree of the
	 * registry.
	 * 
	 * @param fullPathToAKeyInOptimTree
	 *            - the full path to the key in the Optim registry tree.
	 * @return The list of sub-key names found.
	 */
	private List<String> getOptimSubKeyNames(String fullPathToAKeyInOptimTree) {
		if (fullPathToAKeyInOptimTree == null) {
			throw new IllegalArgumentException(
					"The 'fullPathToAKeyInOptimTree' can not be null.");
		}
		// This check is stricter than in getOptimEntriesMap: the path must lie under the
		// relational tools key.
		if (!fullPathToAKeyInOptimTree.startsWith(getRelationalToolsPath())) {
			throw new IllegalArgumentException(
					"The 'fullPathToAKeyInOptimTree' must begin with "
							+ getRelationalToolsPath());
		}

		// The registry is read again here instead of using the cached isAllUsersInstallation
		// result.
		String allUsers = manager.readSystemString(
				"SOFTWARE\\Princeton Softech\\Relational Tools", ALL_USERS_KEY);
		List<String> subKeys = new ArrayList<String>();
		if (allUsers != null && allUsers.equals("1"))
			subKeys = manager.readSystemSubKeys(fullPathToAKeyInOptimTree);
		else
			subKeys = manager.readUserSubKeys(fullPathToAKeyInOptimTree);
		List<String> subKeyNames = new ArrayList<String>(subKeys.size());
		Iterator<String> subKeysIterator = subKeys.iterator();
		while (subKeysIterator.hasNext()) {
			String subKey = subKeysIterator.next();
			if (subKey == null || subKey.isEmpty()) {
				continue;
			}
			// Sub-key starts with the fully qualified key path, we need to get
			// the name of the sub-key (which the text after the last '\\')
			subKey = subKey.substring(subKey.lastIndexOf('\\') + 1);
			if (subKey == null || subKey.isEmpty()) {
				continue;
			}
			subKeyNames.add(subKey);
		}

		return subKeyNames;

	}

	/**
	 * Splits an RTPST data string into tokens. Quoted values are kept whole
	 * (including their quotes) and a comma that follows a delimiter yields a
	 * single blank token.
	 * 
	 * @param entry
	 *            The value for the RunTime RI directory entry
	 * 
	 * @return - the list of tokens.
	 */
	private List<String> parseRTPSTDataStringValue(String entry) {
		if (entry == null || entry.isEmpty()) {
			throw new IllegalArgumentException(
					"Argument 'entry' cannot be null or empty.");
		}
		// Delimiters are returned as tokens so commas and quotes can be seen; for "a=(b,,'x y')"
		// the tokens are a, b, " ", 'x y'.
		String delimiterString = "=(),'\"";
		StringTokenizer tokenizer = new StringTokenizer(entry,
				delimiterString, true);
		List<String> delimiters = new ArrayList<String>();
		for (int i = 0; i < delimiterString.length(); i++) {
			String stringElement = delimiterString.substring(i, i + 1);
			delimiters.add(stringElement);
		}
		String previousToken = "";
		List<String> tokens = new ArrayList<String>();
		while (tokenizer.hasMoreTokens()) {
			String token = tokenizer.nextToken();
			if (token.equals(",")) {
				// Only a comma directly after another delimiter makes a blank token, so an empty
				// field still keeps its position.
				if (delimiters.contains(previousToken)) {
					// the comma after a delimiter is an empty string token
					tokens.add(" ");
				}
			} else if (token.equals("'") || token.equals("\"")) {
				String quoteDelimiter = token;
				StringBuilder builder = new StringBuilder(token);
				// Everything up to the matching quote, including delimiters, joins the quoted
				// token; an unclosed quote makes nextToken throw.
				do {
					token = tokenizer.nextToken();
					builder.append(token);
				} while (!token.equals(quoteDelimiter));
				token = builder.toString();
				tokens.add(token);
			} else if (!delimiters.contains(token)) {
				tokens.add(token);
			}
			previousToken = token;
		}
		return tokens;

	}

	/**
	 * Parses the value of an RTPST directory entry into a key-value map.
	 * 
	 * @param rtPSTDataString
	 *            The value for the RunTime RI directory entry
	 * 
	 * @return - Map of Optim Directory information key-values.
	 */
	public Map<String, String> getOptimDirectoryRTPSTInfoMap(
			String rtPSTDataString) {

		if (rtPSTDataString == null || rtPSTDataString.isEmpty()) {
			throw new IllegalArgumentException(
					"Argument 'valueString' cannot be null or empty.");
		}
		List<String> tokens = parseRTPSTDataStringValue(rtPSTDataString);

		/**
		 * If nothing could be parsed from the data value then return empty key
		 * value map (not null)
		 */
		Map<String, String> keyValueMap = new HashMap<String, String>();
		if (tokens.isEmpty())
			return keyValueMap;
		int size = tokens.size();

		// Token positions are fixed: 2 is the directory version up to 13 the UUID; tokens 0 and 1
		// are not stored.
		if (size > 2) {
			keyValueMap.put("DirectoryVersion", tokens.get(2));
		}
		if (size > 3) {
			keyValueMap.put("DirectoryName", tokens.get(3));
		}
		if (size > 4) {
			keyValueMap.put("DirectoryDescription", dequotes(tokens.get(4)));
		}
		if (size > 5) {
			keyValueMap.put("userId", tokens.get(5));
		}
		if (size > 6) {
			keyValueMap.put("password", tokens.get(6));
		}
		if (size > 7) {
			keyValueMap.put("DBMSType", tokens.get(7));
		}
		if (size > 8) {
			keyValueMap.put("DBMSVersion", tokens.get(8));
		}
		if (size > 9) {
			keyValueMap.put("DBMSQualifier", tokens.get(9));
		}
		if (size > 10) {
			keyValueMap.put("SP qualifier", tokens.get(10));
		}
		if (size > 10) {
			keyValueMap.put("SP qualifier", tokens.get(10));
		}
		if (size > 11) {
			keyValueMap.put("Codepage", tokens.get(11));
		}
		if (size > 12) {
			keyValueMap.put("ConnectString", tokens.get(12));
		}
		if (size > 13) {
			keyValueMap.put("UUID", tokens.get(13));
		}
		return keyValueMap;

	}

	/**
	 * Removes leading and trailing quotes from the specified string (literal
	 * string)
	 * 
	 * @param str
	 *            - input string
	 * @return - string with the leading and trailing quotes removed (if they
	 *         exist) or the original string if not
	 */
	private String dequotes(String str) {
		// Only single quotes are stripped; a value in double quotes keeps them.
		if (str != null && str.startsWith("'") && str.endsWith("'")) {
			str = str.substring(1, str.length() - 1);
		}
		return str;
	}

	/**
	 * Returns the folder name for the folder name passed in.
	 * 
	 * @param folderName
	 *            - the name of the folder being requested
	 * 
	 * @return - folder name
	 */
	public String getOptionFolderName(String folderName) {
		String dirName = null;

		if (folderName != null) {
			if (isAllUsersInstallation()) {
				dirName = manager.readSystemString(getOptionsPath(), folderName);
				// Any option folder missing from the registry falls back to the data directory;
				// the data directory itself is not looked up twice.
				if (dirName == null && folderName.compareTo(DATA_DIR_NAME) != 0) {
					dirName = manager.readSystemString(getOptionsPath(),
							DATA_DIR_NAME);
				}
			} else {
				dirName = manager.readUserString(getOptionsPath(), folderName);
				if (dirName == null && folderName.compareTo(DATA_DIR_NAME) != 0) {
					dirName = manager.readUserString(getOptionsPath(),
							DATA_DIR_NAME);
				}
			}
			// The last fallback always reads the machine-wide key, even for a per-user
			// installation.
			if (dirName == null) {
				dirName = manager.readSystemString(getCompanyPath(),
						RTDIRECTORY_NAME);
			}
		}
		return dirName;
	}

}
