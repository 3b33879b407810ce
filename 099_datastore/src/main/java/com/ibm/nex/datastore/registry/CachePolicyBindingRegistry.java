package com.ibm.nex.datastore.registry;

import com.ibm.nex.model.policy.PolicyBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * The data store policy bindings made in this session, by connection profile name
 * (<code>directory.dbAlias</code>); a later binding replaces an earlier one of the same name.
 */
public class CachePolicyBindingRegistry {

	private Map<String, PolicyBinding> policyBindings = new HashMap<String, PolicyBinding>();

	/**
	 * Synchronized so that bindings can be added and read from different threads. A HashMap also
	 * accepts a null name.
	 */
	public synchronized void addPolicyBinding(String connectionProfileName, PolicyBinding policyBinding) {
		policyBindings.put(connectionProfileName, policyBinding);
	}

	/**
	 * Null when no binding was made for the name.
	 */
	public synchronized PolicyBinding getPolicyBinding(String connectionProfileName) {
		return policyBindings.get(connectionProfileName);
	}
}
