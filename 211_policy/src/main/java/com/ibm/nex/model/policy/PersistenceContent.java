package com.ibm.nex.model.policy;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Persistence Content</b></em>'.
 *
 * @see com.ibm.nex.model.policy.PolicyPackage#getPersistenceContent()
 * @model abstract="true"
 */
public interface PersistenceContent extends EObject {
}
