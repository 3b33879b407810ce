package com.ibm.nex.core.models.oim.load;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;

import org.eclipse.core.runtime.CoreException;

/**
 * Base class for all vendor-specific builders
 * 
 */
public abstract class AbstractLoadRequestPolicyBindingBuilder implements LoadRequestPolicyBindingBuilder {
	
	 public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2011";

	 /**
	  * Set once by initializePolicy; stays null if a subclass never calls it, and every binding
	  * step then fails on it.
	  */
	 private Policy vendorPolicy;
	 
	 /**
	  * One binding per builder instance; createLoadPolicyBinding fills and returns this same
	  * object, not a new one.
	  */
	 private PolicyBinding policyBinding =PolicyFactory.eINSTANCE.createPolicyBinding();
	 
	 protected void initializePolicy(Policy policy) {
		  if(policy==null) {
			  throw new IllegalArgumentException("policy can not be null.");
			  } // end if
		  vendorPolicy = policy;
	 }

	/**
	 * Runs the vendor steps in a fixed order and returns the shared binding; calling it again
	 * rewrites the same policy properties.
	 */
	@Override
	public PolicyBinding createLoadPolicyBinding() throws CoreException  {
	
		/*
		 * Build the Load Vendor Options Policy.
		 */
		createLoadVendorOptionsPolicyBinding();

		
		/*
		 * Mode option.
		 * called to perform any vendor-specific binding for the load modes option 
		 */
		createModeOptionPolicyBinding();
		
		
		/*
		 * Process option.
		 * called to perform any vendor-specific binding for the process options 
		 */
		createProcessOptionsPolicyBindings();
				
		/*
		 * Disable triggers  
		 * called to perform any vendor-specific binding for the load disable triggers  option 
		 */
		createDisableTriggersOptionPolicyBinding();
		
		
		/*
		 * Disable constraints
		 * called to perform any vendor-specific binding for the load disable constraints option 
		 */
		createDisableConstraintsOptionPolicyBinding();
		
		// The binding's policy is not set here; subclasses attach their vendor policy afterwards.
		return policyBinding;		
		}
	
	public abstract void createLoadVendorOptionsPolicyBinding() throws CoreException;
		

	/**
	 * called to perform any vendor-specific binding for the load modes option 
	 */
	public abstract void createModeOptionPolicyBinding() throws CoreException ;

	/**
	 * Called to perform any vendor-specific binding for the load disable constraints option 
	 *
	 */
	public void createDisableConstraintsOptionPolicyBinding() throws CoreException {
	
     //optional for vendors	
	}

	/**
	 *  Called to perform any vendor-specific binding for the load disable triggers  option 
	 */
	public void createDisableTriggersOptionPolicyBinding() throws CoreException {
		//optional for vendors
	}
	
	/**
	 * Creates any vendor-specific binding for the process option 
	 */
	public abstract void createProcessOptionsPolicyBindings() throws CoreException;


	/**
	 * Binds a property to a literal string value; both id and value must be non-null, so callers
	 * skip optional values that are null.
	 */
	protected void handlePropertyGetSet(Policy policy,
			String propertyId,
			String propertyValue) {
		
		if(propertyId==null) {
		  throw new IllegalArgumentException("'propertyId' can not be null.");
		  }

		if(propertyValue==null) {
			  throw new IllegalArgumentException("'propertyValue' can not be null.");
			  }
		
		
		// The policy must already define this input property.
		PolicyProperty property=PolicyModelHelper.getInputProperty(policy, propertyId);
		
		property.setBinding(
				PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL,propertyValue)
				);
	}

	/**
	 * @return the vendorPolicy
	 */
	public Policy getVendorPolicy() {
		return vendorPolicy;
	}

	/**
	 * @return the policyBinding
	 */
	public PolicyBinding getPolicyBinding() {
		return policyBinding;
	}

} // end AbstractLoadRequestPolicyBindingBuilder
