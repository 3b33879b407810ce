package com.ibm.nex.model.svc;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The model object JobSet of the svc model.
 */
public interface JobSet extends EObject {

	/**
	 * Jobs have no setter; add or remove them through the returned list.
	 */
	EList<Job> getJobs();

}
