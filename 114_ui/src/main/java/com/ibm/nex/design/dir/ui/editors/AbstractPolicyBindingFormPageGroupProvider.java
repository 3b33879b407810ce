/*
 * Holds the policy ids, policy bindings and binding form pages of one editor group, and gives each
 * page only the bindings it references. setPolicyBindings filters the full list for each page, so
 * pages must be registered through setPolicyBindingFormPages before bindings are set. onEditorSave
 * then saves each page in list order.
 */
package com.ibm.nex.design.dir.ui.editors;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.ui.editors.AbstractPropertyContextFormPage;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;

public abstract class AbstractPolicyBindingFormPageGroupProvider implements PolicyBindingFormPageGroupProvider {
    
    public static final String COPYRIGHT = "© Copyright Sample Vendor 2011";
    
    protected List<String> policyIds = new ArrayList<String>();
    protected List<PolicyBinding> policyBindings = new ArrayList<PolicyBinding>();
    private List<PolicyBindingFormPage> pages = new ArrayList<PolicyBindingFormPage>();
    
    @Override
	public List<PolicyBinding> getPolicyBindings() {
		return policyBindings;
	}

    @Override
	public List<String> getPolicyIds() {
		return policyIds;
	}

    public void setPolicyIds(List<String> policyIds) {
		this.policyIds = policyIds;
	}

	@Override
	public void setPolicyBindings(List<PolicyBinding> policyBindings) {
		this.policyBindings = policyBindings;
		
		// Apply the relevant bindings to each page
		if (!pages.isEmpty()) {
			// Each page gets a fresh list that holds, for each policy id the page references and
			// in that order, the bindings of that type from the full list.
			for (PolicyBindingFormPage page : pages) {
				List<String> policyIds = page.getReferencedPolicyIds();
				List<PolicyBinding> pagePolicyBindings = new ArrayList<PolicyBinding>();
				for (String policyId : policyIds) {
					pagePolicyBindings.addAll(PolicyModelHelper.getPolicyBindingsByType(policyBindings, policyId));
				}
				page.setPolicyBindings(pagePolicyBindings);
			}
		}
	}

    @Override
    public List<PolicyBindingFormPage> getEditorPages() {
        return pages;
    }
    
    public void setPolicyBindingFormPages(List<PolicyBindingFormPage> policyBindingPages) {
    	// A null or empty list is ignored and the current pages are kept, so this method cannot
    	// clear them.
    	if (policyBindingPages != null && !policyBindingPages.isEmpty()) {
    		pages = policyBindingPages;
    	}
    }

    @Override
    public boolean onEditorSave() throws CoreException {
    	// Each page is saved with a null progress monitor, and the method reports success
    	// unconditionally.
    	for (AbstractPropertyContextFormPage page : pages) {
            page.doSave(null);
        }
        return true;
    }
    
}
