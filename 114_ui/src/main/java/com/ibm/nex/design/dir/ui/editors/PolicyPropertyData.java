/*
 * Pairs a policy property descriptor with the binding that holds its value. The descriptor is set
 * at construction and the binding later, and both can be replaced.
 */
package com.ibm.nex.design.dir.ui.editors;

import com.ibm.nex.core.models.policy.PolicyPropertyDescriptor;
import com.ibm.nex.model.policy.PolicyBinding;

public class PolicyPropertyData {
    
    public static final String COPYRIGHT = "© Copyright Sample Vendor 2012";

	/**
	 * Null until setPolicyBinding is called, so readers must handle a missing binding.
	 */
	private PolicyBinding policyBinding;
	private PolicyPropertyDescriptor propertyDescriptor;
	
	public PolicyPropertyData(PolicyPropertyDescriptor propertyDescriptor) {
		this.propertyDescriptor = propertyDescriptor;
	}
	
	/**
	 * @return the policyBinding
	 */
	public PolicyBinding getPolicyBinding() {
		return policyBinding;
	}
	/**
	 * @param policyBinding the policyBinding to set
	 */
	public void setPolicyBinding(PolicyBinding policyBinding) {
		this.policyBinding = policyBinding;
	}
	/**
	 * @return the propertyDescriptor
	 */
	public PolicyPropertyDescriptor getPropertyDescriptor() {
		return propertyDescriptor;
	}
	/**
	 * @param propertyDescriptor the propertyDescriptor to set
	 */
	public void setPropertyDescriptor(PolicyPropertyDescriptor propertyDescriptor) {
		this.propertyDescriptor = propertyDescriptor;
	}
	
}
