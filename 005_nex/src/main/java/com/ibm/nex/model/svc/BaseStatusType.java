package com.ibm.nex.model.svc;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object BaseStatusType of the svc model.
 */
public interface BaseStatusType extends EObject {


}
