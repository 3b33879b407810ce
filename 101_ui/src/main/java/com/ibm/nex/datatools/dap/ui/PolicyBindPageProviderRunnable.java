package com.ibm.nex.datatools.dap.ui;

import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindPageProvider;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindWizardContext;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindWizardContextImpl;
import com.ibm.nex.datatools.policy.ui.utils.PrivacyPolicyHelper;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;

/**
 * 
 * A Runnable to run the PolicyBindPageProvider onWizardFinished call
 *
 */
public class PolicyBindPageProviderRunnable implements Runnable {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";
	
	/**
	 * default prefix used for new Privacy Policies
	 */
	protected static final String DEFAULT_PREFIX = "Prvacy Policy";
	
	/**
	 * Wizard context for page navigation
	 */
	private PolicyBindWizardContext policyBindWizardContext = new PolicyBindWizardContextImpl();
	
	/**
	 * Currently active provider
	 */
	private PolicyBindPageProvider currentProvider;

	/**
	 * DataAccessPlan containing the current model objects
	 */
	private DataAccessPlan dataAccessPlan;
	
	/**
	 * Status of the onWizardFinished call
	 */
	public boolean status = false;

	/**
	 * constructor that sets all the pertinent information
	 * 
	 * @param policyBindWizardContext the context
	 * @param currentProvider the current provider
	 * @param dataAccessPlan the data access plan
	 */
	public PolicyBindPageProviderRunnable(
			PolicyBindWizardContext policyBindWizardContext,
			PolicyBindPageProvider currentProvider, DataAccessPlan dataAccessPlan) {
		this.policyBindWizardContext = policyBindWizardContext;
		this.currentProvider = currentProvider;
		this.dataAccessPlan = dataAccessPlan;
	}
	
	/**
	 * Exception thrown during run, if any
	 */
	private Throwable throwable;


	/**
	 * run the provider onBindWizardFinish() method
	 */
	public void run() {
		// Any failure, including a RuntimeException or Error, is logged and stored rather than
		// rethrown, so the caller must check getThrowable() after run returns; status stays false
		// if the failure came before the provider call.
		try {
			String prefix = DEFAULT_PREFIX;
			String itemPath = policyBindWizardContext.getSelectedItem();
			// A null selected item throws here and is caught below. The second-to-last path
			// segment becomes the name prefix only when there are at least three segments, e.g.
			// "a/b/c" gives "b"; "a/b" keeps DEFAULT_PREFIX.
			String [] segments = itemPath.split("/");
			if (segments.length > 2) {
				prefix = segments[segments.length - 2];
			}
			PolicyBinding existing = policyBindWizardContext.getExistingPolicy();
			boolean replaceExisting = existing != null;
			if (!replaceExisting) {
				policyBindWizardContext.setBindingName(PrivacyPolicyHelper.makePolicyName(prefix, dataAccessPlan));
			} else {
				// When replacing, the provider creates the new binding under the fixed name
				// "replacement", which is looked up by that name once the wizard finishes.
				policyBindWizardContext.setBindingName("replacement");
			}
			// The provider must see the binding name set above, so that call has to come first.
			status = currentProvider.OnBindWizardFinish();
			if (status && replaceExisting) {
				// Replace existing policy, the new one is named "replacement", rename to original and remove old.
				int index = dataAccessPlan.getSourcePolicyBindings().indexOf(policyBindWizardContext.getExistingPolicy());
				if (index < 0) {
					throw new IllegalStateException("Error locating policy '" + policyBindWizardContext.getExistingPolicy().getName() + "'");
				}
				dataAccessPlan.getSourcePolicyBindings().remove(index);
				// If no binding named "replacement" exists, this returns a value that makes the
				// move or rename fail, and the old binding has already been removed by then.
				PolicyBinding replacement = ServiceModelHelper.getPolicyBindingByName(dataAccessPlan, "replacement");	
				dataAccessPlan.getSourcePolicyBindings().move(index, replacement);
				// The name is read from the context's existing policy, which still holds the
				// removed binding, so this must run before setExistingPolicy(null).
				replacement.setName(policyBindWizardContext.getExistingPolicy().getName());
				policyBindWizardContext.setBindingName(replacement.getName());
				// Clearing the existing policy stops a later run from trying to replace it again.
				policyBindWizardContext.setExistingPolicy(null);		
			}

		} catch (Throwable e) {
			DataAccessPlanUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui", e.getLocalizedMessage(), e);
			throwable = e;
		}
	}
	
	/**
	 * Get any generated exception.
	 * 
	 * @return Throwable or null
	 */
	public Throwable getThrowable() {
		return throwable;
	}
}
