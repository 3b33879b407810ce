package com.ibm.nex.core.models.policy;

import com.ibm.nex.core.models.ModelBuilder;
import com.ibm.nex.model.policy.PolicyBinding;

/**
 * A model builder that constructs policy bindings.
 */
public interface PolicyBuilder extends ModelBuilder<PolicyBinding> {}
