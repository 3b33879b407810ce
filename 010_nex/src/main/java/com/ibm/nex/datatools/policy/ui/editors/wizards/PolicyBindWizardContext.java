package com.ibm.nex.datatools.policy.ui.editors.wizards;

import java.util.List;
import java.util.Map;

import com.ibm.db.models.logical.Attribute;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.ois.runtime.Policy;

/**
 * The state shared by the pages of a policy bind wizard and the page
 * providers that build the policy bindings.
 */
public interface PolicyBindWizardContext {

	/**
	 * The plan addPolicyBinding adds to; a target binding is accepted only when it is a service
	 * access plan.
	 */
	public DataAccessPlan getAccessPlan();

	public void setAccessPlan(DataAccessPlan accessPlan);

	public Policy getPolicy();

	public void setPolicy(Policy policy);

	public String getBindingName();

	public void setBindingName(String bindingName);

	/**
	 * @return the path of the item the policy is bound to
	 */
	public String getSelectedItem();

	public void setSelectedItem(String selectedItem);

	public String getSelectedEntityPath();

	public void setSelectedEntityPath(String selectedEntityPath);

	/**
	 * There is no setter, so the selection is changed through the list returned.
	 */
	public List<Attribute> getSelectedAttributes();

	public String getProductPlatform();

	public void setProductPlatform(String productPlatform);

	public String getPolicyTypeKind();

	public void setPolicyTypeKind(String policyTypeKind);

	public String getPolicyUICategoryId();

	public void setPolicyUICategoryId(String policyUICategoryId);

	public PolicyBinding getExistingPolicy();

	public void setExistingPolicy(PolicyBinding existingPolicy);

	public boolean isRandomMaskPolicy();

	public void setRandomMaskPolicy(boolean randomMaskPolicy);

	public boolean isPolicyPagesAdded();

	public void setPolicyPagesAdded(boolean policyPagesAdded);

	/**
	 * Free text kept for the pages; nothing here gives it a format.
	 */
	public String getOptionalDataItem();

	public void setOptionalDataItem(String optionalDataItem);

	/**
	 * @return the ids of the policies not to offer
	 */
	public List<String> getExcludedPolicyList();

	/**
	 * @return the values the pages collected, by key
	 */
	public Map<String, Object> getValueMap();

	/**
	 * @return the value preservation flags by attribute path
	 */
	public Map<String, PreserveFlags> getValuePreservationFlags();

	/**
	 * Add a policy binding to the access plan.
	 * 
	 * @param policyBinding the binding
	 * @param source <code>true</code> for a source binding, <code>false</code> for a target binding
	 */
	public void addPolicyBinding(PolicyBinding policyBinding, boolean source);
}
