package com.ibm.nex.model.svc;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The model object PurgeResults of the svc model.
 */
public interface PurgeResults extends EObject {

	/**
	 * Results have no setter; edit the returned list.
	 */
	EList<PurgeResult> getResults();

}
