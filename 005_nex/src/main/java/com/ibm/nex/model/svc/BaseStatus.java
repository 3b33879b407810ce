package com.ibm.nex.model.svc;

import org.eclipse.emf.ecore.ENamedElement;

/**
 * The model object BaseStatus of the svc model.
 */
public interface BaseStatus extends ENamedElement {

	/**
	 * Name comes from ENamedElement; statistics and type are each replaced whole through their
	 * setters.
	 */
	BaseStatistics getStatistics();

	void setStatistics(BaseStatistics value);

	BaseStatusType getType();

	void setType(BaseStatusType value);

}
