package com.ibm.nex.model.policy;

/**
 * A representation of the model object '<em><b>Lookup Policy Binding</b></em>'.
 *
 * @see com.ibm.nex.model.policy.PolicyPackage#getLookupPolicyBinding()
 * @model
 */
public interface LookupPolicyBinding extends PolicyBinding {
}
