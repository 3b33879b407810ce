/*
 * Holds the wizard's shared state as plain fields behind getters and setters. The list and map
 * members are created with the object and handed out as the same live objects, so pages fill them
 * in place. The only behaviour beyond storage is addPolicyBinding, which writes into the access
 * plan set earlier, so setAccessPlan must come before any binding is added.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.ibm.db.models.logical.Attribute;
import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.ServiceAccessPlan;
import com.ibm.nex.ois.runtime.Policy;

/**
 * The default {@link PolicyBindWizardContext}; pages listen to it for property changes.
 */
public class PolicyBindWizardContextImpl extends PropertyContext implements PolicyBindWizardContext {

	private DataAccessPlan accessPlan;
	private Policy policy;
	private String bindingName;
	private String selectedItem;
	private String selectedEntityPath;
	/**
	 * Never reassigned and has no setter, so every caller of getSelectedAttributes shares and
	 * edits this one list; it starts empty rather than null.
	 */
	private List<Attribute> selectedAttributes = new ArrayList<Attribute>();
	private String productPlatform;
	private String policyTypeKind;
	private String policyUICategoryId;
	private PolicyBinding existingPolicy;
	private boolean randomMaskPolicy;
	private boolean policyPagesAdded;
	private String optionalDataItem;
	/**
	 * Same sharing rule as selectedAttributes: it starts empty, is returned as is and is filled in
	 * place by callers.
	 */
	private List<String> excludedPolicyList = new ArrayList<String>();
	/**
	 * Keyed by strings the pages choose; the values are untyped, so readers must cast what they
	 * take out.
	 */
	private Map<String, Object> valueMap = new HashMap<String, Object>();
	/**
	 * Keyed by attribute path; a second put for the same path replaces the earlier flags, as with
	 * any HashMap.
	 */
	private Map<String, PreserveFlags> valuePreservationFlags = new HashMap<String, PreserveFlags>();

	public DataAccessPlan getAccessPlan() {
		return accessPlan;
	}

	public void setAccessPlan(DataAccessPlan accessPlan) {
		this.accessPlan = accessPlan;
	}

	public Policy getPolicy() {
		return policy;
	}

	public void setPolicy(Policy policy) {
		this.policy = policy;
	}

	public String getBindingName() {
		return bindingName;
	}

	public void setBindingName(String bindingName) {
		this.bindingName = bindingName;
	}

	public String getSelectedItem() {
		return selectedItem;
	}

	public void setSelectedItem(String selectedItem) {
		this.selectedItem = selectedItem;
	}

	public String getSelectedEntityPath() {
		return selectedEntityPath;
	}

	public void setSelectedEntityPath(String selectedEntityPath) {
		this.selectedEntityPath = selectedEntityPath;
	}

	public List<Attribute> getSelectedAttributes() {
		return selectedAttributes;
	}

	public String getProductPlatform() {
		return productPlatform;
	}

	public void setProductPlatform(String productPlatform) {
		this.productPlatform = productPlatform;
	}

	public String getPolicyTypeKind() {
		return policyTypeKind;
	}

	public void setPolicyTypeKind(String policyTypeKind) {
		this.policyTypeKind = policyTypeKind;
	}

	public String getPolicyUICategoryId() {
		return policyUICategoryId;
	}

	public void setPolicyUICategoryId(String policyUICategoryId) {
		this.policyUICategoryId = policyUICategoryId;
	}

	public PolicyBinding getExistingPolicy() {
		return existingPolicy;
	}

	public void setExistingPolicy(PolicyBinding existingPolicy) {
		this.existingPolicy = existingPolicy;
	}

	public boolean isRandomMaskPolicy() {
		return randomMaskPolicy;
	}

	public void setRandomMaskPolicy(boolean randomMaskPolicy) {
		this.randomMaskPolicy = randomMaskPolicy;
	}

	public boolean isPolicyPagesAdded() {
		return policyPagesAdded;
	}

	public void setPolicyPagesAdded(boolean policyPagesAdded) {
		this.policyPagesAdded = policyPagesAdded;
	}

	public String getOptionalDataItem() {
		return optionalDataItem;
	}

	public void setOptionalDataItem(String optionalDataItem) {
		this.optionalDataItem = optionalDataItem;
	}

	public List<String> getExcludedPolicyList() {
		return excludedPolicyList;
	}

	public Map<String, Object> getValueMap() {
		return valueMap;
	}

	public Map<String, PreserveFlags> getValuePreservationFlags() {
		return valuePreservationFlags;
	}

	/**
	 * The binding is appended without a duplicate check, so adding the same binding twice is not
	 * rejected here.
	 */
	public void addPolicyBinding(PolicyBinding policyBinding, boolean source) {
		// Checked before the source flag, so both kinds fail the same way when setAccessPlan was
		// never called.
		if (accessPlan == null) {
			throw new IllegalStateException("No access plan is set"); //$NON-NLS-1$
		}
		// Source bindings exist on every DataAccessPlan, but target bindings only on the
		// ServiceAccessPlan subtype; for example, source false with a plain DataAccessPlan reaches
		// the exception below rather than a failed cast.
		if (source) {
			accessPlan.getSourcePolicyBindings().add(policyBinding);
		} else if (accessPlan instanceof ServiceAccessPlan) {
			((ServiceAccessPlan) accessPlan).getTargetPolicyBindings().add(policyBinding);
		} else {
			throw new IllegalStateException("A target policy binding needs a service access plan"); //$NON-NLS-1$
		}
	}
}
