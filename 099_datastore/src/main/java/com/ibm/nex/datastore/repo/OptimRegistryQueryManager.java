package com.ibm.nex.datastore.repo;

import com.ibm.nex.ois.pr0cmnd.util.WindowsRegistryManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.datatools.connectivity.ProfileManager;

/**
 * Reads Optim directory settings from the Windows registry, choosing the machine hive or the
 * current-user hive by the AllUsers flag under the Relational Tools key.
 */
public class OptimRegistryQueryManager {

	public static final String COPYRIGHT = "\ufffd Copyright Example Software 2011"; //$NON-NLS-1$

	private static WindowsRegistryManager manager;

	private static final String REGISTRY_RTPST_STRING_ = "RTPST"; //$NON-NLS-1$

	private static final String ALL_USERS_KEY = "AllUsers"; //$NON-NLS-1$

	private static final String DEFAULT_DIR = "(Default)"; //$NON-NLS-1$

	private static final String NO_NAME_DIR = "<NO NAME>"; //$NON-NLS-1$

	private static OptimRegistryQueryManager registryQueryManager = null;;

	public OptimRegistryQueryManager() {
		super();
		// The registry manager is held in a static field, so every construction reassigns it for
		// all instances.
		manager = WindowsRegistryManager.getInstance();
	}

	public static OptimRegistryQueryManager getInstance() {
		if (registryQueryManager == null) {
			// Locks on ProfileManager.class rather than this class, so it shares a monitor with
			// any other code that locks ProfileManager.
			synchronized (ProfileManager.class) {
				if (registryQueryManager == null) {
					registryQueryManager = new OptimRegistryQueryManager();
				}
			}
		}
		return registryQueryManager;
	}

	public String getRelationalToolsPath() {
		return "SOFTWARE\\Princeton Softech\\Relational Tools"; //$NON-NLS-1$
	}

	public String getPSTDirectoryPath() {
		return getRelationalToolsPath() + "\\" + "PSTDirectory"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	public boolean isAllUsersInstallation() {
		String allUsers = manager.readSystemString(getRelationalToolsPath(), ALL_USERS_KEY);

		// Only the exact string "1" counts as an all-users installation; a missing value or any
		// other text reads the user hive.
		if (allUsers != null && allUsers.equals("1")) { //$NON-NLS-1$
			return true;
		} else {
			return false;
		}
	}

	/**
	 * return the names of all Optim directories in the registry. This would be
	 * all nodes other than (Default) and <NO NAME> under the PSTdirectory node
	 * of the registry
	 */
	public List<String> getOptimDirectories() {
		Map<String, String> directoryEntryMap = getOptimDirectoriesEntryMap();
		// The shown entry map is never null, so this branch only matters if the registry manager
		// returns null for a missing key.
		if (directoryEntryMap == null) {
			return new ArrayList<String>();
		} else {
			List<String> list = new ArrayList<String>(directoryEntryMap.keySet());
			// The default value and unnamed entries are excluded from the names, even when their
			// data contains RTPST.
			list.remove(DEFAULT_DIR);
			list.remove(NO_NAME_DIR);
			return list;
		}

	}

	public Map<String, String> getOptimDirectoriesEntryMap() {
		Map<String, String> optimDirectoryKeyValueMap = getOptimEntriesMap(getPSTDirectoryPath());

		Iterator<String> subKeysIterator = optimDirectoryKeyValueMap.keySet().iterator();

		List<String> removeList = new ArrayList<String>();
		while (subKeysIterator.hasNext()) {
			String entryKey = subKeysIterator.next();
			String value = optimDirectoryKeyValueMap.get(entryKey);
			// Keeps only entries whose data contains RTPST; a null value here throws
			// NullPointerException, unlike the null check in getOptimDirectoriesKeyValueMap.
			if (value.indexOf(REGISTRY_RTPST_STRING_) == -1) {
				removeList.add(entryKey);
			}
		}
		// Removal is deferred to a second pass because removing through the map while iterating
		// its keySet would throw ConcurrentModificationException.
		for (String key : removeList) {
			optimDirectoryKeyValueMap.remove(key);
		}

		return optimDirectoryKeyValueMap;
	}

	public Map<String, String> getOptimDirectoriesKeyValueMap(String subKey) {
		if (subKey == null) {
			throw new IllegalArgumentException("The 'subKey' can not be null."); //$NON-NLS-1$
		}

		String key = getPSTDirectoryPath() + "\\" + subKey;

		Map<String, String> optimDirectoryKeyValueMap = getOptimEntriesMap(key);

		Iterator<String> subKeysIterator = optimDirectoryKeyValueMap.keySet().iterator();

		while (subKeysIterator.hasNext()) {
			String subRegistryKey = subKeysIterator.next();
			// Entries with a null or empty name, or a null value, are always kept unfiltered.
			if (subRegistryKey != null && !subRegistryKey.isEmpty()) {
				String value = optimDirectoryKeyValueMap.get(subRegistryKey);

				if (value != null) {
					if (value.indexOf(REGISTRY_RTPST_STRING_) == -1) {
						subKeysIterator.remove();
					}
				}
			}
		}

		return optimDirectoryKeyValueMap;
	}

	public Map<String, String> getOptimDBAliasEntryMap(String optimDirectoryName, String dbAliasName) {
		if (optimDirectoryName == null) {
			throw new IllegalArgumentException("The 'subKey' can not be null."); //$NON-NLS-1$
		}

		// A null dbAliasName is not rejected and becomes the literal text "null" in the path.
		String key = getPSTDirectoryPath() + "\\" + optimDirectoryName + "\\" + dbAliasName; //$NON-NLS-1$ //$NON-NLS-2$

		Map<String, String> optimDirectoryKeyValueMap = getOptimEntriesMap(key);

		return optimDirectoryKeyValueMap;
	}

	/**
	 * Retrieve a Map of the entries from the Optim registry tree.
	 * 
	 * @param fullPathToAKeyInOptimTree
	 *            the absolute key path
	 * @return a Map with the registry entries under the "fullPathToAKeyInOptimTree" path.
	 */
	private Map<String, String> getOptimEntriesMap(String fullPathToAKeyInOptimTree) {

		if (fullPathToAKeyInOptimTree == null) {
			throw new IllegalArgumentException(
					"The 'fullPathToAKeyInOptimTree' can not be null."); //$NON-NLS-1$
		}

		// Limits reads to the Relational Tools subtree; any other path is rejected before touching
		// the registry.
		if (!fullPathToAKeyInOptimTree.startsWith(getRelationalToolsPath())) {
			throw new IllegalArgumentException(
					"The 'fullPathToAKeyInOptimTree' must begin with " //$NON-NLS-1$
							+ getRelationalToolsPath());
		}

		// Check to see if this is an all user installation or not and read the
		// entries from the
		// correct hive.
		Map<String, String> optimDirectoryKeyValueMap = null;

		if (isAllUsersInstallation()) {
			optimDirectoryKeyValueMap = manager.readSystemEntriesMap(fullPathToAKeyInOptimTree);
		} else {
			optimDirectoryKeyValueMap = manager.readUserEntriesMap(fullPathToAKeyInOptimTree);
		}
		return optimDirectoryKeyValueMap;
	}

	/**
	 * return the names of all DB Aliases names associated with this directory.
	 * This is the collection of all nodes under the named directory node.
	 */
	public List<String> getDBAliasNames(String optimDirectoryName) {
		return getOptimSubKeyNames(getPSTDirectoryPath() + "\\" + optimDirectoryName); //$NON-NLS-1$

	}

	/**
	 * Retrieve a List of the SubKeys from the Optim registry tree.
	 * 
	 * @param fullPathToAKeyInOptimTree
	 *            the absolute key path
	 * @return a List with the names of all the subkeys under the
	 *         "fullPathToAKeyInOptimTree" path.
	 */
	private List<String> getOptimSubKeyNames(String fullPathToAKeyInOptimTree) {

		if (fullPathToAKeyInOptimTree == null) {
			throw new IllegalArgumentException(
					"The 'fullPathToAKeyInOptimTree' can not be null."); //$NON-NLS-1$
		}

		if (!fullPathToAKeyInOptimTree.startsWith(getRelationalToolsPath())) {
			throw new IllegalArgumentException(
					"The 'fullPathToAKeyInOptimTree' must begin with " //$NON-NLS-1$
							+ getRelationalToolsPath());
		}

		// Check to see if this is an all user installation or not and read the
		// subkeys from the
		// correct hive.
		String allUsers = manager.readSystemString("SOFTWARE\\Princeton Softech\\Relational Tools", ALL_USERS_KEY); //$NON-NLS-1$
		// Repeats the AllUsers check from isAllUsersInstallation with the path written out, so
		// both must change together.
		List<String> subKeys = new ArrayList<String>();
		if (allUsers != null && allUsers.equals("1")) { //$NON-NLS-1$
			subKeys = manager.readSystemSubKeys(fullPathToAKeyInOptimTree);
		} else {
			subKeys = manager.readUserSubKeys(fullPathToAKeyInOptimTree);
		}

		List<String> subKeyNames = new ArrayList<String>(subKeys.size());
		Iterator<String> subKeysIterator = subKeys.iterator();
		while (subKeysIterator.hasNext()) {
			String subKey = subKeysIterator.next();

			if (subKey != null && !subKey.isEmpty()) {

				// trim off any path with just the name of the subkey
				subKey = subKey.substring(subKey.lastIndexOf('\\') + 1);

				if (subKey != null && !subKey.isEmpty()) {
					subKeyNames.add(subKey);
				}
			}
		}

		return subKeyNames;
	}

	/**
	 * Parse an RTPST data string value into its separate values. Quoted values
	 * are kept whole with their quotes, and empty values become a single space.
	 * 
	 * @param entry
	 *            the RTPST data string
	 * @return the list of parsed values
	 */
	private List<String> parseRTPSTDataStringValue(String entry) {

		if (entry == null || entry.isEmpty()) {
			throw new IllegalArgumentException(
					"Argument 'entry' cannot be null or empty."); //$NON-NLS-1$
		}

		// Every one of these characters is returned as its own token, so previousToken can be
		// compared against them.
		String delimiterString = "=(),'\"";

		// handle the delimiters as part of their own group and make the delimiters
		// returned as tokens.
		StringTokenizer tokenizer = new StringTokenizer(entry, delimiterString, true);
		List<String> delimiters = new ArrayList<String>();
		for (int i = 0; i < delimiterString.length(); i++) {
			delimiters.add(delimiterString.substring(i, i + 1));
		}

		// the previous token returned.
		String previousToken = "";

		List<String> tokens = new ArrayList<String>();

		// a comma directly after a delimiter marks an empty value, stored as a single space.
		while (tokenizer.hasMoreTokens()) {
			String token = tokenizer.nextToken();

			if (token.equals(",")) {
				// A comma after another delimiter means an empty field, e.g. "(a,,b)" gives "a", "
				// ", "b"; a comma after a value adds nothing.
				if (delimiters.contains(previousToken)) {
					tokens.add(" ");
				}
			} else if (token.equals("'") || token.equals("\"")) {
				String quoteDelimiter = token;
				StringBuilder builder = new StringBuilder(token);
				// add all tokens up to the next matching delimiter
				do {
					// An unterminated quote makes nextToken throw NoSuchElementException. The
					// opposite quote character inside the quotes is kept as text.
					token = tokenizer.nextToken();

					builder.append(token);
				} while (!token.equals(quoteDelimiter));
				token = builder.toString();
				tokens.add(token);

			} else {
				if (!delimiters.contains(token)) {
					tokens.add(token);
				}
			}
			// After a quoted value previousToken is the whole quoted string, which is not a
			// delimiter, so a following comma adds no blank.
			previousToken = token;

		}

		return tokens;
	}

	public Map<String, String> getOptimDirectoryRTPSTInfoMap(String rtPSTDataString) {

		if (rtPSTDataString == null || rtPSTDataString.isEmpty()) {
			throw new IllegalArgumentException(
					"Argument 'valueString' cannot be null or empty."); //$NON-NLS-1$
		}

		List<String> tokens = parseRTPSTDataStringValue(rtPSTDataString);
		Map<String, String> keyValueMap = new HashMap<String, String>();

		// Fields are taken by position; the first two tokens are skipped. Fewer than 14 tokens
		// throws IndexOutOfBoundsException.
		keyValueMap.put(RegistryConstants.DIRECTORY_VERSION, tokens.get(2));
		keyValueMap.put(RegistryConstants.DIRECTORY_NAME, tokens.get(3));
		keyValueMap.put(RegistryConstants.DIRECTORY_DESCRIPTION, tokens.get(4));
		keyValueMap.put(RegistryConstants.USER_ID, tokens.get(5));
		keyValueMap.put(RegistryConstants.PASSWORD, tokens.get(6));
		keyValueMap.put(RegistryConstants.DBMS_TYPE, tokens.get(7));
		keyValueMap.put(RegistryConstants.DBMS_VERSION, tokens.get(8));
		keyValueMap.put(RegistryConstants.DBMS_QUALIFIER, tokens.get(9));
		keyValueMap.put(RegistryConstants.SP_QUALIFIER, tokens.get(10));
		keyValueMap.put(RegistryConstants.CODEPAGE, tokens.get(11));
		keyValueMap.put(RegistryConstants.CONNECTION_STRING, tokens.get(12));
		keyValueMap.put(RegistryConstants.UUID, tokens.get(13));

		return keyValueMap;
	}
}
