/*
 * Base list builder whose elements are PolicyBinding objects; the constructor fixes that element
 * type, and subclasses provide the actual build steps.
 */
package com.ibm.nex.core.models.policy;

import com.ibm.nex.core.models.AbstractModelListBuilder;
import com.ibm.nex.model.policy.PolicyBinding;

/**
 * The abstract class for policy binding list builder.
 * 
 */
public abstract class AbstractPolicyBindingListBuilder extends
		AbstractModelListBuilder<PolicyBinding> {

	public final static String COPYRIGHT = "\ufffd Copyright Example Corp. 2011";
	
	public AbstractPolicyBindingListBuilder() {
		super(PolicyBinding.class);
	}

}
