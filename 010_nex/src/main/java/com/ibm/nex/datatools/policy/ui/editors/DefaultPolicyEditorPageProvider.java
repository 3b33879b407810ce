package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.editors.wizards.GenericPolicyWizardPage;
import com.ibm.nex.datatools.policy.ui.utils.PolicyUIInfo;
import com.ibm.nex.datatools.policy.ui.utils.PolicyWizardPageDescriptor;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.List;

import org.eclipse.core.runtime.CoreException;

/**
 * This class provides a default extension implementation for the PolicyEditorPageProvider type.
 * The typical provider class should subclass from this class. 
 * 
 * @see PolicyEditorPageProvider
 *
 */

public class DefaultPolicyEditorPageProvider extends AbstractPolicyEditorPageProvider {
	
    public static final String COPYRIGHT = "\ufffd Copyright Example Company 2008, 2009"; //$NON-NLS-1$

    /**
     * Returns the children of the given node, or null if no node is given.
     * @see com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorPageProvider#getChildren(com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode)
     */
    public List<PolicyBindingNode> getChildren(PolicyBindingNode parentNode) {
        // A null node yields null, not an empty list, so callers must check for it.
        return (parentNode != null)? parentNode.getChildren() : null;
    }

    /**
     * Get the PolicyBindingNode object for the policy binding 
     * @param policyBinding
     * @return
     */
    public PolicyBindingNode getPolicyBindingNode(PolicyBinding policyBinding) {
        // A new node is created on each call, so two calls for the same binding give distinct
        // nodes.
        PolicyBindingNode node = new PolicyBindingNode();
        node.setPolicyBinidng(policyBinding);
        node.setEditorPageProvider(this);
        return node;
    }

    /**
     * This method is called when the data access plan is being saved.
     */
    public boolean onEditorSave(PolicyBindingNode policyBindingNode) throws CoreException{
        return false;
    }

    /**
     * Removes the policy binding from the source or target policy bindings of the edited plan.
     */
    public boolean onRemovePolicy(PolicyBindingNode policyBindingNode) {
        // A null node counts as already removed and reports success.
        if (policyBindingNode == null)
            return true;

        PolicyBinding policyBinding = policyBindingNode.getPolicyBinidng();
        PolicyBindEditorContext bindingContext = getPolicyBindEditorContext();
        if (bindingContext != null) {
            DataAccessPlan dataAccessPlan = bindingContext.getDataAccessPlan();
            // The source bindings of the data access plan are tried first; the service plan's
            // target bindings are checked only if that removal found nothing.
            if (dataAccessPlan != null
                    && dataAccessPlan.getSourcePolicyBindings().remove(
                            policyBinding))
                return true;

            if (bindingContext.getServiceAccessPlan() != null
                    && bindingContext.getServiceAccessPlan()
                            .getTargetPolicyBindings().remove(policyBinding))
                return true;
        }

        // False means the binding was in neither list or there was no editor context.
        return false;
    }

    /**
     * Implement this method to track any modification events.
     */
	@Override
    public void addModifyListeners() {
    }
	
	/**
     *  this method creates the wizard page according to the UI information defined the plugin tags
     * @param wizardPageExtensionId
     * @param pageNumber
     * @param title
     * @return
     */
	public PolicyEditorPage createPolicyWizardPage(
			String wizardPageExtensionId, int pageNumber, String title) {

		PolicyUIInfo policyUIInfo = DataAccessPlanUIPlugin.getDefault().getPolicyUIInfo();
		PolicyWizardPageDescriptor policyWizardPage =
				policyUIInfo.getPolicyWizardPage(wizardPageExtensionId);

		if (policyWizardPage == null)
			throw new IllegalStateException(
					"No page registered for ID " + wizardPageExtensionId);

		String pageTitle = title;
		// A null or empty title falls back to the title registered for the extension id.
		if (title == null || title.equals("")) //$NON-NLS-1$ 
			pageTitle = policyWizardPage.getTitle();

		String pageName = String.format(
				"%s_%s", getPolicyId(), pageNumber);  //$NON-NLS-1$

		// The default provider builds a GenericPolicyWizardPage; subclasses override this to
		// supply pages with their own controls.
		GenericPolicyWizardPage page = new GenericPolicyWizardPage(
				pageName, pageTitle, null);
		page.setMessage(policyWizardPage.getMessage());
		page.setPageId(wizardPageExtensionId);

		return page;
	}

}
