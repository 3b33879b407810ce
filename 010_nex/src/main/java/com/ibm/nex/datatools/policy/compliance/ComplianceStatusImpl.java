/*
 * Records, for one data access plan, which logical-model attributes are bound to a masking policy
 * and which carry privacy classification, then answers compliance queries and creates missing
 * bindings. Both maps start empty and are filled by the caller through their getters before any
 * query is useful. createCompliantBindings turns a classified attribute's suggested policy id into
 * a bind page provider and has that provider add the default bindings to the plan. Some suggested
 * ids have no UI descriptor of their own, so they are rewritten to a base policy id plus property
 * values parsed from the id text.
 */
package com.ibm.nex.datatools.policy.compliance;

import com.ibm.db.models.logical.Attribute;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyInfo;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindPageProvider;
import com.ibm.nex.datatools.policy.ui.utils.PolicyUIInfo;
import com.ibm.nex.datatools.policy.ui.utils.PolicyUIProviderDescriptor;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.privacy.PolicyEntry;
import com.ibm.nex.model.privacy.PrivacyInformation;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.ois.runtime.Policy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;

public class ComplianceStatusImpl implements ComplianceStatus {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/**
	 * Classified attributes mapped to their privacy extension; its key set defines which
	 * attributes count when checking compliance.
	 */
	private Map<Attribute, PrivacyInformation> classificationMap = new HashMap<Attribute, PrivacyInformation>(); 
	
	/**
	 * Attributes mapped to the policy binding that already masks them; an attribute missing here
	 * is treated as unmasked.
	 */
	private Map<Attribute, PolicyBinding> policyMap = new HashMap<Attribute, PolicyBinding>();
	
	private DataAccessPlan dataAccessPlan;
	

	/**
	 * One page provider per mapped policy id, reused across calls, so any state set on a provider
	 * must be reset before each use.
	 */
	private Map<String, PolicyBindPageProvider> providerCache = new HashMap<String, PolicyBindPageProvider>();



	public ComplianceStatusImpl(DataAccessPlan dataAccessPlan) {
		super();
		this.dataAccessPlan = dataAccessPlan;

	}

	public PolicyBinding getAttributePolicyBinding(Attribute attribute) {
		return policyMap.get(attribute);
	}
	
	public PrivacyInformation getPrivacyInformation(Attribute attribute) {
		return classificationMap.get(attribute);
	}
	
	/**
	 * Hands out the live map rather than a copy; the compliance service fills it through this
	 * getter.
	 */
	public Map<Attribute, PolicyBinding> getPolicyMap() {
		return policyMap;
	}

	public Map<Attribute, PrivacyInformation> getClassificationMap() {
		return classificationMap;
	}
	
	public DataAccessPlan getDataAccessPlan() {
		return dataAccessPlan;
	}

	/**
	 * Scans classified attributes only and returns those with no binding in policyMap; with the
	 * flag set, an unbound attribute is returned only when its classification names a non-empty
	 * policy id, so attributes with no usable suggestion are dropped.
	 */
	public List<Attribute> getNonCompliantAttributes(boolean withPolicySuggestion) {
		List<Attribute> nonCompliant = new ArrayList<Attribute>();
		Set<Attribute> attributes = classificationMap.keySet();
		PolicyBinding binding = null;
		for (Attribute attribute : attributes) {
			binding = policyMap.get(attribute);
			if (binding == null) {  //no policy bound yet, so the attribute is not masked
				if (withPolicySuggestion == true) {
					PrivacyInformation privacyInformation = classificationMap.get(attribute);
					
					if (privacyInformation != null) {
						PolicyEntry policyEntry = privacyInformation.getPolicyEntry();
						if (policyEntry != null) {
							if (policyEntry.getPolicyId() != null && !policyEntry.getPolicyId().isEmpty()) {
									nonCompliant.add(attribute);
							} 
						}
				    } 
				} else { 
					nonCompliant.add(attribute);
				}
			} 

		}
		return nonCompliant;
	}

	/**
	 * Precondition: the attribute must have an entry in classificationMap. Throws
	 * IllegalArgumentException when its policy entry or id is missing or empty, and returns
	 * quietly after logging when no descriptor or provider can be found, so no binding is added in
	 * those cases.
	 */
	public void createCompliantBindings(Attribute attribute) {
		PrivacyInformation privacyInformation = classificationMap.get(attribute);
		PolicyEntry policyEntry = privacyInformation.getPolicyEntry();
		// policy id is null, then cannot take care of this at present
		if (policyEntry != null && policyEntry.getPolicyId() != null && !policyEntry.getPolicyId().isEmpty() ) {
			String policyId = policyEntry.getPolicyId();
			// The descriptor is looked up first under the id exactly as given; only when none
			// exists is the id mapped to a base policy and its properties.
			PolicyUIProviderDescriptor wizardDescriptor = getPolicyUIDescriptor(policyId);
			HashMap<String,String> propertiesMap = new HashMap<String,String>();
			
			if (wizardDescriptor == null) {
				//check to see if the policy needs to be mapped to other policies
				//if no property page associated with the policy id
			    //map the the policy ids to other existing ones 
				if (policyId.contains("randomssn")) {
					//ssn
					policyId = "com.ibm.nex.core.models.policy.idSSN";
					
				} 
				else if (policyId.contains("randomccn")) {
					//ccn
					policyId = "com.ibm.nex.core.models.policy.ccnGeneric";
				}
				else if (policyId.contains("randomemail")) {
					//random email upper case
					if (policyId.endsWith("upper")) {
						// Case is set only for ids ending in "upper" or "lower"; any other email
						// id passes an empty map and gets the provider's defaults.
						propertiesMap.put("com.ibm.nex.core.models.policy.emailAddressCase", "UPPER_CASE");
					} else if (policyId.endsWith("lower")) {
						propertiesMap.put("com.ibm.nex.core.models.policy.emailAddressCase", "LOWER_CASE");
					}
					policyId = "com.ibm.nex.core.models.policy.emailAutoGeneratedUserNamePolicy";
				}
				else if (policyId.contains(".age")) {
				    String mappingPolicyId = "com.ibm.nex.ois.runtime.policy.age"; //$NON-NLS-1$
					if (!policyId.equals(mappingPolicyId)) {
						if (policyId.startsWith(mappingPolicyId)) {
							// Example: id prefix followed by "+1d+2w+3m+4y" leaves "+1d+2w+3m+4y",
							// which the four calls below split into days "+1", weeks "+2", months
							// "+3" and years "+4".
							String propertyValues =  policyId.substring(mappingPolicyId.length());
						    //will be in the form of +1d+2w+3m+4y
							propertyValues = agePolicyPropertyValueParse(propertyValues, "d", "com.ibm.nex.datatools.policy.ui.distributed.ageIncrementalDays", propertiesMap);
							propertyValues = agePolicyPropertyValueParse(propertyValues, "w", "com.ibm.nex.datatools.policy.ui.distributed.ageIncrementalWeeks", propertiesMap);
							propertyValues = agePolicyPropertyValueParse(propertyValues, "m", "com.ibm.nex.datatools.policy.ui.distributed.ageIncrementalMonths", propertiesMap);
							// The bare age id skips this parsing and binds with an empty
							// properties map.
							propertyValues = agePolicyPropertyValueParse(propertyValues, "y", "com.ibm.nex.datatools.policy.ui.distributed.ageIncrementalYears", propertiesMap);

						}
					}
					policyId = "com.ibm.nex.ois.runtime.policy.age";
				}
				else if (policyId.equals("com.ibm.nex.ois.runtime.policy.shuffleretry")) {
					//shuffle retry case, it is now shuffle with the destination attribute and a retry value of 0
					propertiesMap.put("com.ibm.nex.core.models.policy.destinationAttributes", ModelUIHelper.getSQLObjectPath(attribute));
					// The destination is the attribute's own path, so shuffled values stay in the
					// same column.
					propertiesMap.put("com.ibm.nex.core.models.policy.distributed.shuffle.retry", "0");
					policyId = "com.ibm.nex.ois.runtime.policy.shuffle";
				}
				else if (policyId.contains(".random1")) {
					String randomPolicyPrefix = "com.ibm.nex.ois.runtime.policy.random"; //$NON-NLS-1$
					if (policyId.startsWith(randomPolicyPrefix)) {
						// Example: "...policy.random1to100" leaves "1to100", split into low "1"
						// and high "100"; any other split count adds no range.
						String valuesString =  policyId.substring(randomPolicyPrefix.length());
						String[] values = valuesString.split("to");
						if (values.length ==2) {
							propertiesMap.put("com.ibm.nex.datatools.policy.ui.distributed.randomLow", values[0]);
							propertiesMap.put("com.ibm.nex.datatools.policy.ui.distributed.randomHigh", values[1]);
						}
					}
					policyId = "com.ibm.nex.ois.runtime.policy.randomNumber";
				} 
				else if (policyId.contains(".sequence")) {
										
					String mappingPolicyId = "com.ibm.nex.ois.runtime.policy.sequenceNumber"; //$NON-NLS-1$
					String sequencyPolicyPrefix = "com.ibm.nex.ois.runtime.policy.sequence"; //$NON-NLS-1$
					if (!policyId.equals(mappingPolicyId)) {
						if (policyId.startsWith(sequencyPolicyPrefix)) {
							// Only the first character becomes the start value and the rest is the
							// step: "...policy.sequence15" gives start "1" and step "5".
							String valuesString =  policyId.substring(sequencyPolicyPrefix.length());
							String startValue = valuesString.substring(0,1);
							String stepValue = valuesString.substring(1);
							propertiesMap.put("com.ibm.nex.datatools.policy.ui.distributed.sequenceStart", startValue);
							propertiesMap.put("com.ibm.nex.datatools.policy.ui.distributed.sequenceStep", stepValue);
							
						}
					}
				
					policyId = mappingPolicyId;
				}
				else if (policyId.contains("formattedemail")) {
					policyId = "com.ibm.nex.core.models.policy.emailFormattedUserNamePolicy";
				}
				else {
					// Unrecognised ids are logged under the original id and the attribute stays
					// unbound.
					DataAccessPlanUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui", 
							String.format("Policy %s does not have a policy UI descriptor associated with it", policyEntry.getPolicyId()));
						
					return;
				}
				// Second lookup uses the mapped base id.
				wizardDescriptor = getPolicyUIDescriptor(policyId);
			} 
			
			if (wizardDescriptor == null) { //if null still
				DataAccessPlanUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui", 
						String.format("Policy %s does not have a policy UI descriptor associated with it", policyEntry.getPolicyId()));
					
				return;				
			}
			//if there is already a page provider created for this policy, continue to use that one
			PolicyBindPageProvider currentProvider = providerCache.get(policyId);
			if (currentProvider == null) {
				try {
					currentProvider = (PolicyBindPageProvider)((wizardDescriptor != null) ? wizardDescriptor.getBindWizardPageProvider() : null);
					providerCache.put(policyId, currentProvider);
					
				} catch (CoreException e1) {
					DataAccessPlanUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui", 
							String.format("Exception in getting page provider for policy %s", policyEntry.getPolicyId()), e1);
					return;
				}
			}
			if (currentProvider == null) {
				DataAccessPlanUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui", 
						String.format("Policy %s does not have a page provider associated with it", policyEntry.getPolicyId()));
					
				return;
			}
			// Needed on every call because a cached provider may last have been used for a
			// different id.
			currentProvider.setPolicyId(policyId);
			try {
				// An empty map means no properties were derived, so the overload without
				// properties is used and the provider applies its defaults.
				if ((propertiesMap.isEmpty()))  {
					currentProvider.addDefaultPolicyBindings(dataAccessPlan,attribute);
				} else {
					currentProvider.addDefaultPolicyBindings(dataAccessPlan, attribute, propertiesMap);

				}
			} catch (CoreException e) {
				DataAccessPlanUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui", 
						String.format("Exception in getting page provider for policy %s", policyEntry.getPolicyId()), e);
				return;
			}
  
		} else {
			throw new IllegalArgumentException("Attribute " + attribute.getName() + " has no policy specified!!");
		}
	}

	/**
	 * Linear scan of policyMap returning every attribute whose binding equals the given one; a
	 * multi-value binding can yield several attributes.
	 */
	public List<Attribute> getAttributesForPolicy(PolicyBinding policyBinding) {
	
		List<Attribute> attributes = new ArrayList<Attribute>();
		Set<Map.Entry<Attribute, PolicyBinding>> entries = policyMap.entrySet();
		PolicyBinding binding;
		for (Map.Entry<Attribute, PolicyBinding> entry : entries) {
			binding = entry.getValue();
			if (binding.equals(policyBinding)) {
				attributes.add(entry.getKey());
			}
		}
		return attributes; 
	}

	/**
	 * Resolves the policy by id, then takes the first UI descriptor; when the plain lookup yields
	 * none, it retries with the boolean flag set and returns null only if that also yields none.
	 */
	private PolicyUIProviderDescriptor getPolicyUIDescriptor(String policyId) {
		PolicyUIInfo policyUIInfo = DataAccessPlanUIPlugin.getDefault().getPolicyUIInfo();
		PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
		//get the Policy
		Policy policy = policyInfo.getPolicyById(policyId);
		List<PolicyUIProviderDescriptor> wizardDescriptors = policyUIInfo.getPolicyUIDescriptors(policy);

		if (wizardDescriptors == null || wizardDescriptors.isEmpty()) {
			wizardDescriptors = policyUIInfo.getPolicyUIDescriptors(policy, true);
			if (wizardDescriptors == null || wizardDescriptors.isEmpty()) {
				return null;
			} 
		}
		return wizardDescriptors.get(0);
	}

	/**
	 * Reads the value before the first occurrence of the unit letter, stores it with a leading "+"
	 * under propertyId, and returns the text after the letter for the next unit. A missing letter
	 * or empty input stores "+0" and returns the input unchanged.
	 */
	private String agePolicyPropertyValueParse(String propertyString, String parseString, String propertyId, HashMap<String, String> propertiesMap) {
		if (propertyString == null || propertyString.isEmpty()) {
			propertiesMap.put(propertyId, "+0");
			return propertyString;
		}
		int index  = propertyString.indexOf(parseString);
		if (index != -1) {
			//parse the value preceding the unit letter
			String dayPropertyValue = propertyString.substring(0, index);
			if (!dayPropertyValue.startsWith("+")) {
				dayPropertyValue = "+" + dayPropertyValue;
			}
			propertiesMap.put(propertyId, dayPropertyValue);
			// When the letter is the last character the method returns null, so any later unit
			// calls store "+0"; for "+4y" with unit "y", index 2 is the last position and null is
			// returned.
			if (index < (propertyString.length() - 1)) {
				return propertyString.substring(index+1);
			} else {
				return null;
			}
		} else {
			propertiesMap.put(propertyId, "+0");

		}

		return propertyString;
	}

}
