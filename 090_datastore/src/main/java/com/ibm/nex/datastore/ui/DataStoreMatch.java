package com.ibm.nex.datastore.ui;

import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;

import org.eclipse.core.runtime.CoreException;

/**
 * The comparison of two data store policy bindings: their names and their
 * connection settings (URL, vendor, version and user).
 */
public class DataStoreMatch {

	private PolicyBinding dataStore;

	private PolicyBinding otherDataStore;

	private boolean nameMatched;

	private boolean urlMatched;

	private boolean vendorMatched;

	private boolean versionMatched;

	private boolean userMatched;

	/**
	 * Compare two data store policy bindings.
	 * 
	 * @param dataStore the data store looked for
	 * @param otherDataStore the data store compared with it
	 * @throws CoreException if a setting cannot be read
	 */
	public DataStoreMatch(PolicyBinding dataStore, PolicyBinding otherDataStore) throws CoreException {
		// Both bindings must be non-null. Every setting is read once here, so the flags do not
		// follow later edits of either binding.
		this.dataStore = dataStore;
		this.otherDataStore = otherDataStore;
		Policy policy = dataStore.getPolicy();
		Policy otherPolicy = otherDataStore.getPolicy();
		nameMatched = same(dataStore.getName(), otherDataStore.getName());
		urlMatched = same(DatastorePolicyBindingFactory.getURL(policy), DatastorePolicyBindingFactory.getURL(otherPolicy));
		vendorMatched = same(DatastorePolicyBindingFactory.getVendor(policy), DatastorePolicyBindingFactory.getVendor(otherPolicy));
		versionMatched = same(DatastorePolicyBindingFactory.getVersion(policy), DatastorePolicyBindingFactory.getVersion(otherPolicy));
		userMatched = same(DatastorePolicyBindingFactory.getUser(policy), DatastorePolicyBindingFactory.getUser(otherPolicy));
	}

	/**
	 * Null matches only null; an unset setting never matches a set one.
	 */
	private static boolean same(String value, String otherValue) {
		return value == null ? otherValue == null : value.equals(otherValue);
	}

	public boolean isNameMatched() {
		return nameMatched;
	}

	public boolean isUrlMatched() {
		return urlMatched;
	}

	public boolean isVendorMatched() {
		return vendorMatched;
	}

	public boolean isVersionMatched() {
		return versionMatched;
	}

	public boolean isUserMatched() {
		return userMatched;
	}

	/**
	 * @return whether both reach the same database: URL, vendor and version match
	 */
	public boolean connectionPropertiesMatched() {
		return urlMatched && vendorMatched && versionMatched;
	}

	/**
	 * @return whether every setting but the name matches
	 */
	public boolean allButNameMatched() {
		// The user is kept out of connectionPropertiesMatched, since two logins to one database
		// still reach the same database.
		return connectionPropertiesMatched() && userMatched;
	}

	/**
	 * @return whether the names and every setting match
	 */
	public boolean allMatched() {
		return nameMatched && allButNameMatched();
	}

	/**
	 * @return the record of the match: the name looked for, '=', the name matched
	 */
	public String getAnnotationString() {
		// Bindings named A and B give "A=B"; a null name prints as "null".
		return dataStore.getName() + '=' + otherDataStore.getName();
	}
}
