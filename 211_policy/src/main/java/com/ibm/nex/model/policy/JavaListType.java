package com.ibm.nex.model.policy;

/**
 * A representation of the model object '<em><b>Java List Type</b></em>'.
 *
 * @see com.ibm.nex.model.policy.PolicyPackage#getJavaListType()
 * @model
 */
public interface JavaListType extends JavaCollectionType {
}
