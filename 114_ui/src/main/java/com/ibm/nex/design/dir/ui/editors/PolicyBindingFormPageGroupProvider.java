package com.ibm.nex.design.dir.ui.editors;

import com.ibm.nex.model.policy.PolicyBinding;

import java.util.List;

import org.eclipse.core.runtime.CoreException;

/**
 * Supplies the policy ids, bindings and pages shown in a group of policy binding editor pages.
 */
public interface PolicyBindingFormPageGroupProvider {
	   
    String COPYRIGHT = "© Copyright Sample Vendor 2011";

    /*
     * Return a list of policy type Id's that can be bound.
     */
    List<String> getPolicyIds();
    
    /*
     * Return a list of policy bindings that are bound.
     */
    List<PolicyBinding> getPolicyBindings();
    
    /*
     * Return the list of editor pages.
     */
    List<PolicyBindingFormPage> getEditorPages();

    /*
     * Set the list of policy bindings and set the bindings on
     * each page accordingly, to load their controls with data.
     */
    void setPolicyBindings(List<PolicyBinding> policyBindings);
    
    /*
     * Save each page. If there was a problem that should prevent the save
     * operation from saving any of the data, return false.
     */
    boolean onEditorSave() throws CoreException;

}
