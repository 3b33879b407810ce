package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindPageProvider;
import com.ibm.nex.datatools.policy.ui.utils.PolicyUIInfo;
import com.ibm.nex.datatools.policy.ui.utils.PolicyUIProviderDescriptor;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.ui.forms.IDetailsPage;

/**
 * This is a base implementation of the interface and provides the core functionality
 * to deal with setting object data from the editor and associated objects.
 *
 */
public abstract class AbstractPolicyEditorPageProvider extends PropertyContext implements PolicyEditorPageProvider  {
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";

	private PolicyBindEditorContext policyBindEditorContext;
	private String bindingName;
	private String policyId;
	private boolean hasPages;
	protected IDetailsPage propertyPage;
	
	/**
	 * @return the context from which this editor is opened
	 */
	public PolicyBindEditorContext getPolicyBindEditorContext() {
		return policyBindEditorContext;
	}

	/**
	 * @return the policy binding name
	 */
	public String getPolicyBindingName() {
		return bindingName;
	}

	/**
	 * @return the policy id for which this provider is associated
	 */
	public String getPolicyId() {
		return policyId;
	}

	/**
	 * @return true if there are binding pages to contribute to the section
	 */
	public boolean isHasPages() {
		return hasPages;
	}

	/**
	 * @param set this to true to contribute binding pages
	 */
	public void setHasPages(boolean hasPages) {
		this.hasPages = hasPages;
	}
	
	/**
	 * @param policyBindEditorContext the policy bind context in which the editor is being opened.
	 */
	public void setPolicyBindEditorContext(
			PolicyBindEditorContext policyBindEditorContext) {
		this.policyBindEditorContext = policyBindEditorContext;
	}
	
	/**
	 * @param bindingName the name of the binding for the policy
	 */
	public void setPolicyBindingName(String bindingName) {
		this.bindingName = bindingName;
	}
	
	/**
	 * @param policyId the id of the policy
	 */
	public void setPolicyId(String policyId) {
		this.policyId = policyId;
	}
	
	/**
	 * @return a list of page implementations
	 */
	public List<PolicyEditorPage> getPolicyBindPages() {
		PolicyUIInfo policyUIInfo = DataAccessPlanUIPlugin.getDefault().getPolicyUIInfo();
		List<PolicyEditorPage> editorPages = new ArrayList<PolicyEditorPage>();
		try {
			List<PolicyUIProviderDescriptor> policyUIDescriptors = 
				policyUIInfo.getPolicyUIDescriptors(policyId);
			// Only the first registered UI descriptor for the policy id is used; any further ones
			// are ignored.
			if (policyUIDescriptors != null && !policyUIDescriptors.isEmpty()) {
				PolicyUIProviderDescriptor policyUIDescriptor = policyUIDescriptors.get(0);
			    PolicyBindPageProvider policyBindPageProvider =
				    (PolicyBindPageProvider) policyUIDescriptor.getBindWizardPageProvider();
			    if (policyBindPageProvider != null) {
				    // set the policy id in the provider
				    policyBindPageProvider.setPolicyId(getPolicyId());
				    List<PolicyBindPage> bindPages = policyBindPageProvider.getPolicyBindPages();
				    for (PolicyBindPage bindPage : bindPages) {
					    // Bind pages that are not also editor pages are dropped, so the list can
					    // be shorter than the provider returns.
					    if (bindPage instanceof PolicyEditorPage) {
						    editorPages.add((PolicyEditorPage) bindPage);
					    }
				    }
				    return editorPages;
			    }
			}
		}
		catch (CoreException e) {
			// A lookup failure is logged and an empty list is returned, so callers never get null.
			DataAccessPlanUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui", e.getMessage(), e);
		}
		
		return editorPages;
	}

	/**
	 * @return the property page associated with this provider
	 */
	@SuppressWarnings("deprecation")
	public IDetailsPage getPropertyPage() {
		return propertyPage;
	}

	/**
	 * @see com.ibm.nex.datatools.policy.ui.editors.PolicyEditorPageProvider#setDetailsPage(org.eclipse.ui.forms.IDetailsPage)
	 */
	@SuppressWarnings("deprecation")
	public void setDetailsPage(IDetailsPage detailsPage) {
		this.propertyPage = detailsPage;
	}

	/**
	 * @see com.ibm.nex.datatools.policy.ui.editors.PolicyEditorPageProvider#createDetailsPage()
	 */
	public PolicyEditorDetailsPage createDetailsPage() {
		return null;
	}
	
	
}
