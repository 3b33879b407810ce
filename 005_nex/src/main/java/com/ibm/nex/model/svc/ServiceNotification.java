package com.ibm.nex.model.svc;

import java.math.BigInteger;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object ServiceNotification of the svc model.
 */
public interface ServiceNotification extends EObject {

	/**
	 * Period is a primitive int, while the entity count is a BigInteger and may be null.
	 */
	int getPeriod();

	void setPeriod(int value);

	BigInteger getEntityCount();

	void setEntityCount(BigInteger value);

}
