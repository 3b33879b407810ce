package com.ibm.nex.model.svc;

import org.eclipse.emf.common.util.EList;

/**
 * The model object EntityStatistics of the svc model.
 */
public interface EntityStatistics extends BaseStatistics {

	/**
	 * Edited in place through the returned list; there is no setter.
	 */
	EList<PolicyStatistics> getPolicyStatistics();

}
