package com.ibm.nex.model.svc;

import java.math.BigInteger;

import org.eclipse.emf.ecore.EObject;

/**
 * The model object TransactionalOperation of the svc model.
 */
public interface TransactionalOperation extends EObject {

	/**
	 * Both limits are BigInteger, so they can be null and are not bounded by the long range.
	 */
	BigInteger getRecordCommitFrequency();

	void setRecordCommitFrequency(BigInteger value);

	BigInteger getConstraintErrorLimit();

	void setConstraintErrorLimit(BigInteger value);

}
