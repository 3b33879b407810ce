/*
 * Directory content typed to a policy binding, built empty or around a given binding through the
 * generic SQL object content superclass.
 */
package com.ibm.nex.design.dir;

import com.ibm.nex.core.entity.directory.SQLObjectDirectoryContent;
import com.ibm.nex.model.policy.PolicyBinding;

/**
 * Directory content holding a policy binding.
 */
public class PolicyBindingDirectoryContent extends SQLObjectDirectoryContent<PolicyBinding> {

	public PolicyBindingDirectoryContent() {
		super();
	}

	public PolicyBindingDirectoryContent(PolicyBinding policyBinding) {
		super(policyBinding);
	}

}
