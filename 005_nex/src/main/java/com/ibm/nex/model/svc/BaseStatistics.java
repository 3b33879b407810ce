package com.ibm.nex.model.svc;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object BaseStatistics of the svc model.
 */
public interface BaseStatistics extends EObject {

	/**
	 * Primitive long, so callers never need a null check here.
	 */
	long getNumberProcessed();

	void setNumberProcessed(long value);

	long getStartTime();

	void setStartTime(long value);

	long getEndTime();

	void setEndTime(long value);

}
