package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.db.models.logical.Attribute;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.HashMap;
import java.util.List;

import org.eclipse.core.runtime.CoreException;

/**
 * Provides pages for the policy bind wizard.
 * 
 */
public interface PolicyBindPageProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * Determines if this provider has pages.
	 * 
	 * @return True if provider has pages. False otherwise.
	 */
	public abstract boolean isHasPages();

	/**
	 * Specifies if this provider has pages.
	 * 
	 * @param hasPages
	 *            True if provider has pages. False otherwise.
	 */
	public abstract void setHasPages(boolean hasPages);

	/**
	 * @return The policy id.
	 */
	public abstract String getPolicyId();

	/**
	 * Sets the policy id for this provider.
	 * 
	 * @param policyId
	 *            The policy Id.
	 */
	public abstract void setPolicyId(String policyId);

	/**
	 * @return The wizard context object.
	 */
	public abstract PolicyBindWizardContext getPolicyBindWizardContext();

	/**
	 * Sets the wizard context object.
	 * 
	 * @param policyBindWizardContext
	 *            The wizard context object.
	 */
	public abstract void setPolicyBindWizardContext(
			PolicyBindWizardContext policyBindWizardContext);

	/**
	 * @return The list of bind pages.
	 */
	public abstract List<PolicyBindPage> getPolicyBindPages();

	/**
	 * Invoked when the policy bind wizard finish is pressed.
	 * 
	 * @return True if policy binding is successful. False otherwise.
	 * @throws CoreException
	 *             Exception thrown if binding fails.
	 */
	public abstract boolean OnBindWizardFinish() throws CoreException;

	/**
	 * @param accessPlan
	 * @param attribute
	 * @throws CoreException
	 */
	public void addDefaultPolicyBindings(DataAccessPlan accessPlan, Attribute attribute)
			throws CoreException;

	/**
	 * @param accessPlan
	 * @param attribute
	 * @param bindMap
	 * @throws CoreException
	 */
	public void addDefaultPolicyBindings(DataAccessPlan accessPlan, Attribute attribute,
			HashMap<String, String> bindMap) throws CoreException;

}
