/*
 * Holds one row of the switch regex table: the switched policy id, a provider id, the provider's
 * display name and a regular expression. The constructor resolves the display name by asking the
 * runtime info for the policy with that id and then listing that policy's data mask provider
 * descriptors. If no descriptor matches, the name stays equal to the provider id.
 */
package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.DataMaskProviderDescriptor;
import com.ibm.nex.core.models.policy.PolicyInfo;
import com.ibm.nex.ois.runtime.RuntimeInfo;
import com.ibm.nex.ois.runtime.RuntimePlugin;

import java.util.List;

/**
 * This class encapsulate the POJO for each table item as needed for each row in the personal 
 * switch regular expression map.
 * 
 * 
 */
public class SwitchRegexTableItem {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	private String switchedPolicyId;
	private String providerId;
	private String providerName;
	private String regex;

	public SwitchRegexTableItem(String switchedPolicyId, String providerId, String regex) {
		this.switchedPolicyId = switchedPolicyId;
		this.providerId = providerId;
		// Fallback value: the provider id is shown as the name whenever the descriptor lookup
		// below finds no match.
		this.providerName = providerId;
		this.regex = regex;
		
		// Now attempt to look up actual provider name:
		RuntimeInfo runtimInfo = RuntimePlugin.getDefault().getRuntimeInfo();
		PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
		
		List<DataMaskProviderDescriptor> descriptors = 
				policyInfo.getDataMaskProviderDescriptors(runtimInfo.getPolicyById(switchedPolicyId));
		// The loop does not stop at the first match, so when several descriptors share the id, the
		// label of the last one wins.
		for (DataMaskProviderDescriptor descriptor : descriptors) {
			if (descriptor.getId().equals(providerId)) {
				providerName = descriptor.getLabel();
			}
		}
	}
	
	public String getProviderId() {
		return providerId;
	}
	
	/**
	 * Only the id changes; providerName keeps its earlier value until setProviderName is called.
	 */
	public void setProviderId(String providerId) {
		this.providerId = providerId;
	}
	
	public String getProviderName() {
		return providerName;
	}
	
	public void setProviderName(String providerName) {
		this.providerName = providerName;
	}
	
	public String getRegex() {
		return regex;
	}
	
	public void setRegex(String regex) {
		this.regex = regex;
	}

	public String getSwitchedPolicyId() {
		return switchedPolicyId;
	}

	public void setSwitchedPolicyId(String switchedPolicyId) {
		this.switchedPolicyId = switchedPolicyId;
	}
}
