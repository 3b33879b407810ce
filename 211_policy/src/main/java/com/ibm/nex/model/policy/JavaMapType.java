package com.ibm.nex.model.policy;

/**
 * A representation of the model object '<em><b>Java Map Type</b></em>'.
 *
 * @see com.ibm.nex.model.policy.PolicyPackage#getJavaMapType()
 * @model
 */
public interface JavaMapType extends JavaCollectionType {
}
