/*
 * Keeps a name-sorted, in-memory map of batch host configurations and mirrors it into an Eclipse
 * preference store. The constructor and refresh read a comma-separated name list under the key
 * "hostNames", then build one entry per name from keys of the form "<name>.<field>". The put and
 * remove methods change the map, rewrite the name list from the map's keys, and then write or
 * reset each per-field key, so the store follows the map after each call. All map access after
 * construction is synchronized on the map itself. The deprecated host methods use the same map and
 * the same keys, but key new entries by host name instead of configuration name.
 */
package com.ibm.nex.ois.batch.ui.preferences;

import com.ibm.nex.ois.batch.BatchHostInformation;

import java.util.SortedMap;
import java.util.StringTokenizer;
import java.util.TreeMap;

import org.eclipse.jface.preference.IPreferenceStore;

public class BatchHostInformationManager implements BatchPreferenceConstants {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * Backing store that load reads from and that every put and remove writes to at once; nothing
	 * here saves the store to disk.
	 */
	private IPreferenceStore preferenceStore;
	/**
	 * Keyed by configuration name, or by host name when filled through putHost. Being a TreeMap,
	 * it keeps keys sorted, which sets the order of the returned arrays and of the "hostNames"
	 * list. It also serves as the lock for every public method.
	 */
	private SortedMap<String, BatchHostInformation> configurations;
	
	/**
	 * load reads from the store right away, so a null store fails inside this constructor with a
	 * NullPointerException.
	 */
	public BatchHostInformationManager(IPreferenceStore preferenceStore) {
		this.configurations = new TreeMap<String, BatchHostInformation>();
		this.preferenceStore = preferenceStore;
		
		// Runs without the lock because no other thread can reach the object before the
		// constructor returns.
		load();
	}

	/**
	 * Clearing before reloading drops any entry whose name is no longer in the stored "hostNames"
	 * list. Holding the lock for both steps keeps other synchronized callers from seeing the map
	 * empty or half rebuilt.
	 */
	public void refresh() {
		synchronized (configurations) {
			configurations.clear();
			load();
		}
	}
	
	/**
	 * Tests only the map keys, so it is true for an entry stored under this exact name, such as
	 * one added by putHost. It does not compare the host name field inside each entry.
	 */
	@Deprecated
	public boolean hasHost(String hostName) {
		if (hostName == null) {
			throw new IllegalArgumentException(
					"The argument 'hostName' is null");
		}
		
		synchronized (configurations) {
			return configurations.containsKey(hostName);
		}
	}

	public boolean hasConfiguration(String configurationName) {
		if (configurationName == null) {
			throw new IllegalArgumentException(
					"The argument 'configurationName' is null");
		}
		
		synchronized (configurations) {
			return configurations.containsKey(configurationName);
		}
	}
	
	@Deprecated
	public String[] getHostNames() {
		synchronized (configurations) {
			return configurations.keySet().toArray(
					new String[configurations.size()]);
		}
	}

	/**
	 * Returns a new array in sorted key order, so changing it leaves the map alone. An empty map
	 * gives an empty array.
	 */
	public String[] getConfigurationNames() {
		synchronized (configurations) {
			return configurations.keySet().toArray(
					new String[configurations.size()]);
		}
	}

	/**
	 * Returns null when no entry has this name. The returned object is the cached one, not a copy.
	 */
	public BatchHostInformation getConfiguration(String configurationName) {
		if (configurationName == null) {
			throw new IllegalArgumentException(
					"The argument 'configurationName' is null");
		}
		
		synchronized (configurations) {
			return configurations.get(configurationName);
		}
	}
	
	@Deprecated
	public BatchHostInformation getHost(String hostName) {
		if (hostName == null) {
			throw new IllegalArgumentException(
					"The argument 'hostName' is null");
		}
		
		synchronized (configurations) {
			// The configuration of the host, whatever its configuration's name.
			for (BatchHostInformation host : configurations.values()) {
				if (hostName.equals(host.getHostName())) {
					return host;
				}
			}
			return null;
		}
	}

	@Deprecated
	public BatchHostInformation[] getHosts() {
		synchronized (configurations) {
			return configurations.values().toArray(
					new BatchHostInformation[configurations.size()]);
		}
	}

	/**
	 * The array holds the cached objects themselves. Changing one alters what later getters
	 * return, but the store is not updated until it is passed to putConfiguration again.
	 */
	public BatchHostInformation[] getConfigurations() {
		synchronized (configurations) {
			return configurations.values().toArray(
					new BatchHostInformation[configurations.size()]);
		}
	}

	@Deprecated
	public void putHost(BatchHostInformation host) {
		if (host == null) {
			throw new IllegalArgumentException(
					"The argument 'host' is null");
		}
		
		String hostName = host.getHostName();
		
		synchronized (configurations) {
			// Replaces any entry already stored under this host name.
			configurations.put(hostName, host);
			
			// The map is updated first so the rewritten name list includes the new key.
			preferenceStore.setValue("hostNames", getConfigurationNamesValue());
			
			String userName = host.getUserName();
			// Null and empty are treated alike: the key is reset to its default instead of storing
			// "", so load later gets back whatever default the store holds.
			if (userName == null || userName.isEmpty()) {
				preferenceStore.setToDefault(getPreferenceName(hostName, "userName"));
			} else {
				preferenceStore.setValue(getPreferenceName(hostName, "userName"), userName);
			}
			
			String password = host.getPassword();
			if (password == null || password.isEmpty()) {
				preferenceStore.setToDefault(getPreferenceName(hostName, "password"));
			} else {
				preferenceStore.setValue(getPreferenceName(hostName, "password"), password);
			}
			
			String jobName = host.getJobName();
			if (jobName == null || jobName.isEmpty()) {
				preferenceStore.setToDefault(getPreferenceName(hostName, "jobName"));
			} else {
				preferenceStore.setValue(getPreferenceName(hostName, "jobName"), jobName);
			}
			
			String accountingInformation = host.getAccountingInformation();
			if (accountingInformation == null || accountingInformation.isEmpty()) {
				preferenceStore.setToDefault(getPreferenceName(hostName, "accountingInformation"));
			} else {
				preferenceStore.setValue(getPreferenceName(hostName, "accountingInformation"), accountingInformation);
			}
			
			String programmersName = host.getProgrammersName();
			if (programmersName == null || programmersName.isEmpty()) {
				preferenceStore.setToDefault(getPreferenceName(hostName, "programmersName"));
			} else {
				preferenceStore.setValue(getPreferenceName(hostName, "programmersName"), programmersName);
			}
			
			String program = host.getProgram();
			if (program == null || program.isEmpty()) {
				preferenceStore.setToDefault(getPreferenceName(hostName, "program"));
			} else {
				preferenceStore.setValue(getPreferenceName(hostName, "program"), program);
			}
			
			char jobClass = host.getJobClass();
			// Only the uppercase letters 'A' to 'Z' are stored. A value such as 'a' or '0' resets
			// the key instead.
			if ((jobClass < 'A') || (jobClass > 'Z')) {
				preferenceStore.setToDefault(getPreferenceName(hostName, "jobClass"));
			} else {
				preferenceStore.setValue(getPreferenceName(hostName, "jobClass"), Character.toString(jobClass));
			}
			
			char messageClass = host.getMessageClass();
			if ((messageClass < 'A') || (messageClass > 'Z')) {
				preferenceStore.setToDefault(getPreferenceName(hostName, "messageClass"));
			} else {
				preferenceStore.setValue(getPreferenceName(hostName, "messageClass"), Character.toString(messageClass));
			}
			
			// statements, integer
			preferenceStore.setValue(getPreferenceName(hostName, "statements"), host.getStatements());
			
			// messages, integer
			preferenceStore.setValue(getPreferenceName(hostName, "messages"), host.getMessages());
			
			String notify = host.getNotify();
			if (notify == null || notify.isEmpty()) {
				preferenceStore.setToDefault(getPreferenceName(hostName, "notify"));
			} else {
				preferenceStore.setValue(getPreferenceName(hostName, "notify"), notify);
			}
			
			String siteOptionsLibrary = host.getSiteOptionsLibrary();
			if (siteOptionsLibrary == null || siteOptionsLibrary.isEmpty()) {
				preferenceStore.setToDefault(getPreferenceName(hostName, "siteOptionsLibrary"));
			} else {
				preferenceStore.setValue(getPreferenceName(hostName, "siteOptionsLibrary"), siteOptionsLibrary);
			}
			
			String requestDatasetName = host.getRequestDatasetName();
			if (requestDatasetName == null || requestDatasetName.isEmpty()) {
				preferenceStore.setToDefault(getPreferenceName(hostName, "requestDatasetName"));
			} else {
				preferenceStore.setValue(getPreferenceName(hostName, "requestDatasetName"), requestDatasetName);
			}
			
			String outputDatasetName = host.getOutputDatasetName();
			if (outputDatasetName == null || outputDatasetName.isEmpty()) {
				preferenceStore.setToDefault(getPreferenceName(hostName, "outputDatasetName"));
			} else {
				preferenceStore.setValue(getPreferenceName(hostName, "outputDatasetName"), outputDatasetName);
			}
			
			String characterSetName = host.getCharacterSetName();
			if (characterSetName == null || characterSetName.isEmpty()) {
				preferenceStore.setToDefault(getPreferenceName(hostName, "characterSetName"));
			} else {
				preferenceStore.setValue(getPreferenceName(hostName, "characterSetName"), characterSetName);
			}
			
			String subSystem = host.getSubSystem();
			if (subSystem == null || subSystem.isEmpty()) {
				preferenceStore.setToDefault(getPreferenceName(hostName, "subSystem"));
			} else {
				preferenceStore.setValue(getPreferenceName(hostName, "subSystem"), subSystem);
			}
			
			String planName = host.getPlanName();
			if (planName == null || planName.isEmpty()) {
				preferenceStore.setToDefault(getPreferenceName(hostName, "planName"));
			} else {
				preferenceStore.setValue(getPreferenceName(hostName, "planName"), planName);
			}
			
			String sqlId = host.getSqlId();
			if (sqlId == null || sqlId.isEmpty()) {
				preferenceStore.setToDefault(getPreferenceName(hostName, "sqlId"));
			} else {
				preferenceStore.setValue(getPreferenceName(hostName, "sqlId"), sqlId);
			}
			
			String stepLibraries = host.getStepLibraries();
			if (stepLibraries == null || stepLibraries.isEmpty()) {
				preferenceStore.setToDefault(getPreferenceName(hostName, "stepLibraries"));
			} else {
				preferenceStore.setValue(getPreferenceName(hostName, "stepLibraries"), stepLibraries);
			}
		}
	}

	/**
	 * For a configuration named "PROD" with host "mvs1", this stores "PROD.hostName" = "mvs1". If
	 * "DEV" already exists, "hostNames" becomes "DEV,PROD".
	 */
	public void putConfiguration(BatchHostInformation configuration) {
		if (configuration == null) {
			throw new IllegalArgumentException(
					"The argument 'configuration' is null");
		}
		
		// A null name makes the TreeMap put throw a NullPointerException, because the keys use
		// natural ordering.
		String configurationName = configuration.getConfigurationName();
		
		synchronized (configurations) {
			// Putting an existing name overwrites both the map entry and every one of its
			// per-field keys.
			configurations.put(configurationName, configuration);
			
			preferenceStore.setValue("hostNames", getConfigurationNamesValue());
			
			String hostName = configuration.getHostName();
			// Resetting an empty host name means load will later fall back to the configuration
			// name as the host name.
			if (hostName == null || hostName.isEmpty()) {
				preferenceStore.setToDefault(getPreferenceName(configurationName, "hostName"));
			} else {
				preferenceStore.setValue(getPreferenceName(configurationName, "hostName"), hostName);
			}
			
			String userName = configuration.getUserName();
			if (userName == null || userName.isEmpty()) {
				preferenceStore.setToDefault(getPreferenceName(configurationName, "userName"));
			} else {
				preferenceStore.setValue(getPreferenceName(configurationName, "userName"), userName);
			}
			
			String password = configuration.getPassword();
			if (password == null || password.isEmpty()) {
				preferenceStore.setToDefault(getPreferenceName(configurationName, "password"));
			} else {
				preferenceStore.setValue(getPreferenceName(configurationName, "password"), password);
			}
			
			String jobName = configuration.getJobName();
			if (jobName == null || jobName.isEmpty()) {
				preferenceStore.setToDefault(getPreferenceName(configurationName, "jobName"));
			} else {
				preferenceStore.setValue(getPreferenceName(configurationName, "jobName"), jobName);
			}
			
			String accountingInformation = configuration.getAccountingInformation();
			if (accountingInformation == null || accountingInformation.isEmpty()) {
				preferenceStore.setToDefault(getPreferenceName(configurationName, "accountingInformation"));
			} else {
				preferenceStore.setValue(getPreferenceName(configurationName, "accountingInformation"), accountingInformation);
			}
			
			String programmersName = configuration.getProgrammersName();
			if (programmersName == null || programmersName.isEmpty()) {
				preferenceStore.setToDefault(getPreferenceName(configurationName, "programmersName"));
			} else {
				preferenceStore.setValue(getPreferenceName(configurationName, "programmersName"), programmersName);
			}
			
			String program = configuration.getProgram();
			if (program == null || program.isEmpty()) {
				preferenceStore.setToDefault(getPreferenceName(configurationName, "program"));
			} else {
				preferenceStore.setValue(getPreferenceName(configurationName, "program"), program);
			}
			
			char jobClass = configuration.getJobClass();
			// As in putHost, only 'A' to 'Z' are kept, and any other char resets the stored class.
			if ((jobClass < 'A') || (jobClass > 'Z')) {
				preferenceStore.setToDefault(getPreferenceName(configurationName, "jobClass"));
			} else {
				preferenceStore.setValue(getPreferenceName(configurationName, "jobClass"), Character.toString(jobClass));
			}
			
			char messageClass = configuration.getMessageClass();
			if ((messageClass < 'A') || (messageClass > 'Z')) {
				preferenceStore.setToDefault(getPreferenceName(configurationName, "messageClass"));
			} else {
				preferenceStore.setValue(getPreferenceName(configurationName, "messageClass"), Character.toString(messageClass));
			}
			
			// statements, integer
			preferenceStore.setValue(getPreferenceName(configurationName, "statements"), configuration.getStatements());
			
			// messages, integer
			preferenceStore.setValue(getPreferenceName(configurationName, "messages"), configuration.getMessages());
			
			String notify = configuration.getNotify();
			if (notify == null || notify.isEmpty()) {
				preferenceStore.setToDefault(getPreferenceName(configurationName, "notify"));
			} else {
				preferenceStore.setValue(getPreferenceName(configurationName, "notify"), notify);
			}
			
			String siteOptionsLibrary = configuration.getSiteOptionsLibrary();
			if (siteOptionsLibrary == null || siteOptionsLibrary.isEmpty()) {
				preferenceStore.setToDefault(getPreferenceName(configurationName, "siteOptionsLibrary"));
			} else {
				preferenceStore.setValue(getPreferenceName(configurationName, "siteOptionsLibrary"), siteOptionsLibrary);
			}
			
			String requestDatasetName = configuration.getRequestDatasetName();
			if (requestDatasetName == null || requestDatasetName.isEmpty()) {
				preferenceStore.setToDefault(getPreferenceName(configurationName, "requestDatasetName"));
			} else {
				preferenceStore.setValue(getPreferenceName(configurationName, "requestDatasetName"), requestDatasetName);
			}
			
			String outputDatasetName = configuration.getOutputDatasetName();
			if (outputDatasetName == null || outputDatasetName.isEmpty()) {
				preferenceStore.setToDefault(getPreferenceName(configurationName, "outputDatasetName"));
			} else {
				preferenceStore.setValue(getPreferenceName(configurationName, "outputDatasetName"), outputDatasetName);
			}
			
			String characterSetName = configuration.getCharacterSetName();
			if (characterSetName == null || characterSetName.isEmpty()) {
				preferenceStore.setToDefault(getPreferenceName(configurationName, "characterSetName"));
			} else {
				preferenceStore.setValue(getPreferenceName(configurationName, "characterSetName"), characterSetName);
			}
			
			String subSystem = configuration.getSubSystem();
			if (subSystem == null || subSystem.isEmpty()) {
				preferenceStore.setToDefault(getPreferenceName(configurationName, "subSystem"));
			} else {
				preferenceStore.setValue(getPreferenceName(configurationName, "subSystem"), subSystem);
			}
			
			String planName = configuration.getPlanName();
			if (planName == null || planName.isEmpty()) {
				preferenceStore.setToDefault(getPreferenceName(configurationName, "planName"));
			} else {
				preferenceStore.setValue(getPreferenceName(configurationName, "planName"), planName);
			}
			
			String sqlId = configuration.getSqlId();
			if (sqlId == null || sqlId.isEmpty()) {
				preferenceStore.setToDefault(getPreferenceName(configurationName, "sqlId"));
			} else {
				preferenceStore.setValue(getPreferenceName(configurationName, "sqlId"), sqlId);
			}
			
			String stepLibraries = configuration.getStepLibraries();
			if (stepLibraries == null || stepLibraries.isEmpty()) {
				preferenceStore.setToDefault(getPreferenceName(configurationName, "stepLibraries"));
			} else {
				preferenceStore.setValue(getPreferenceName(configurationName, "stepLibraries"), stepLibraries);
			}
		}
	}

	@Deprecated
	public void removeHost(BatchHostInformation host) {
		if (host == null) {
			throw new IllegalArgumentException(
					"The argument 'host' is null");
		}
		
		removeHost(host.getHostName());
	}

	/**
	 * Removes by the object's configuration name. Field values that differ from the cached entry
	 * do not matter.
	 */
	public void removeConfiguration(BatchHostInformation hostConfiguration) {
		if (hostConfiguration == null) {
			throw new IllegalArgumentException(
					"The argument 'hostConfiguration' is null");
		}
		
		removeConfiguration(hostConfiguration.getConfigurationName());
	}

	@Deprecated
	public void removeHost(String hostName) {
		if (hostName == null) {
			throw new IllegalArgumentException(
					"The argument 'hostName' is null");
		}
		
		synchronized (configurations) {
			if (!configurations.containsKey(hostName)) {
				return;
			}
			
			configurations.remove(hostName);
			preferenceStore.setValue("hostNames", getConfigurationNamesValue());
			
			// Also resets "datasetName", a key that load reads only as a fallback for the request
			// dataset name.
			for (String name : new String[] {"jobName", "userName", "password", "accountingInformation", "programmersName",
					"program", "jobClass", "messageClass", "statements", "messages", "notify", "siteOptionsLibrary", "datasetName",
					"requestDatasetName", "outputDatasetName", "characterSetName", "subSystem", "planName", "sqlId", "stepLibraries"
					}) {
				preferenceStore.setToDefault(getPreferenceName(hostName, name));
			}
		}
	}

	/**
	 * Unknown names return early and leave the store untouched, including the name list.
	 */
	public void removeConfiguration(String configurationName) {
		if (configurationName == null) {
			throw new IllegalArgumentException(
					"The argument 'configurationName' is null");
		}
		
		synchronized (configurations) {
			if (!configurations.containsKey(configurationName)) {
				return;
			}
			
			configurations.remove(configurationName);
			// The name list is rewritten before the field keys are reset. A reload after this call
			// no longer visits this name even if a key reset were skipped.
			preferenceStore.setValue("hostNames", getConfigurationNamesValue());
			
			for (String name : new String[] {"hostName", "jobName", "userName", "password", "accountingInformation", "programmersName",
					"program", "jobClass", "messageClass", "statements", "messages", "notify", "siteOptionsLibrary", "datasetName",
					"requestDatasetName", "outputDatasetName", "characterSetName", "subSystem", "planName", "sqlId", "stepLibraries"
					}) {
				preferenceStore.setToDefault(getPreferenceName(configurationName, name));
			}
		}	
	}
	
	/**
	 * Fills the map without taking the lock, so only the constructor or refresh, which holds the
	 * lock, may call it. A setter is skipped when its stored value is empty, so
	 * BatchHostInformation keeps its own default for that field.
	 */
	private void load() {
		String configurationNames = preferenceStore.getString("hostNames");
		// An unset key reads as the empty string from the JFace store, which means there are no
		// configurations to load.
		if (configurationNames.isEmpty()) {
			return;
		}
		
		// StringTokenizer skips empty runs between commas, and trim removes spaces. For example,
		// "DEV, ,PROD" yields "DEV", "", "PROD", and the blank one is skipped below.
		StringTokenizer stringTokenizer = new StringTokenizer(
				configurationNames, ",");
		while (stringTokenizer.hasMoreTokens()) {
			String configurationName = stringTokenizer.nextToken().trim();
			
			if (configurationName.isEmpty()) {
				continue;
			}
			
			// A fresh object per name, so fields never stored keep BatchHostInformation's initial
			// values.
			BatchHostInformation host = new BatchHostInformation();
			host.setConfigurationName(configurationName);
			
			// without a stored host name the configuration name is used
			String hostName = preferenceStore.getString(getPreferenceName(
					configurationName, "hostName"));
			// The two checks give the same fallback for null and for empty. For example,
			// configuration "TEST" with no stored host name gets host name "TEST".
			if (hostName == null) {
				hostName = configurationName;
			}
			if (hostName != null && hostName.isEmpty()) {
				hostName = configurationName;
			}
			host.setHostName(hostName);
			
			host.setJobName(preferenceStore.getString(getPreferenceName(
					configurationName, "jobName")));
			
			host.setUserName(preferenceStore.getString(getPreferenceName(
					configurationName, "userName")));
			
			host.setPassword(preferenceStore.getString(getPreferenceName(
					configurationName, "password")));

			host.setAccountingInformation(preferenceStore
					.getString(getPreferenceName(configurationName,
							"accountingInformation")));

			host
					.setProgrammersName(preferenceStore
							.getString(getPreferenceName(configurationName,
									"programmersName")));

			// Set only when stored, so an empty value keeps the object's default program instead
			// of becoming "".
			String program = preferenceStore.getString(getPreferenceName(
					configurationName, "program"));
			if (!program.isEmpty()) {
				host.setProgram(program);
			}

			String jobClass = preferenceStore.getString(getPreferenceName(
					configurationName, "jobClass"));
			if (!jobClass.isEmpty()) {
				// Only the first character is used, so a stored "AB" loads as 'A'.
				host.setJobClass(jobClass.charAt(0));
			}

			String messageClass = preferenceStore
					.getString(getPreferenceName(configurationName,
							"messageClass"));
			if (!messageClass.isEmpty()) {
				host.setMessageClass(messageClass.charAt(0));
			}

			// The store's getInt returns 0 for an unset key, so an absent count loads as 0, not as
			// a default from the object.
			host.setStatements(preferenceStore.getInt(getPreferenceName(
					configurationName, "statements")));

			host.setMessages(preferenceStore.getInt(getPreferenceName(
					configurationName, "messages")));

			host.setNotify(preferenceStore.getString(getPreferenceName(
					configurationName, "notify")));

			host.setSiteOptionsLibrary(preferenceStore
					.getString(getPreferenceName(configurationName,
							"siteOptionsLibrary")));

			// falls back to the "datasetName" key when no request dataset name is stored
			String requestDatasetName = preferenceStore
					.getString(getPreferenceName(configurationName,
							"requestDatasetName"));
			if (requestDatasetName.isEmpty()) {
				requestDatasetName = preferenceStore
					.getString(getPreferenceName(configurationName,
							"datasetName"));
			}
			// When both keys are empty the setter is skipped, and the object's own default
			// remains.
			if (!requestDatasetName.isEmpty()) {
				host.setRequestDatasetName(requestDatasetName);
			}

			String outputDatasetName = preferenceStore
					.getString(getPreferenceName(configurationName,
							"outputDatasetName"));
			if (!outputDatasetName.isEmpty()) {
				host.setOutputDatasetName(outputDatasetName);
			}

			String characterSetName = preferenceStore
					.getString(getPreferenceName(configurationName,
							"characterSetName"));
			if (!characterSetName.isEmpty()) {
				host.setCharacterSetName(characterSetName);
			}

			host.setSubSystem(preferenceStore
					.getString(getPreferenceName(configurationName,
							"subSystem")));

			host.setPlanName(preferenceStore
					.getString(getPreferenceName(configurationName,
							"planName")));

			host.setSqlId(preferenceStore
					.getString(getPreferenceName(configurationName,
							"sqlId")));

			host.setStepLibraries(preferenceStore
					.getString(getPreferenceName(configurationName,
							"stepLibraries")));

			// If a name appears twice in the list, the later build replaces the earlier one,
			// leaving a single entry.
			configurations.put(configurationName, host);
		}
	}
	
	/**
	 * Joins the keys in sorted order with no spaces. For example, keys "DEV" and "PROD" give
	 * "DEV,PROD", and an empty map gives "", which load reads as no configurations. Since load
	 * splits on commas, a name containing a comma comes back as separate names.
	 */
	private String getConfigurationNamesValue() {
		StringBuilder stringBuilder = new StringBuilder();
		
		for (String configurationName : configurations.keySet()) {
			if (stringBuilder.length() > 0) {
				stringBuilder.append(",");
			}
			stringBuilder.append(configurationName);
		}
		
		return stringBuilder.toString();
	}
	
	/**
	 * Builds the per-field key, for example ("PROD", "jobName") gives "PROD.jobName". The
	 * "hostNames" list key is not built here.
	 */
	private String getPreferenceName(String configurationName,
			String name) {
		return String.format("%s.%s", configurationName, name);
	}
}
