/*
 * Select options: a maximum entity count, an entity to group on, a distinct group count and
 * entities per group.
 */
package com.ibm.nex.model.svc;

import java.math.BigInteger;

/**
 * The model object SelectOperation of the svc model.
 */
public interface SelectOperation extends ServiceOperation {

	/**
	 * Typed BigInteger, so it may be null where a long could not be.
	 */
	BigInteger getMaxEntityCount();

	void setMaxEntityCount(BigInteger value);

	String getGroupOnEntity();

	void setGroupOnEntity(String value);

	BigInteger getDistinctGroupCount();

	void setDistinctGroupCount(BigInteger value);

	BigInteger getEntitiesPerGroup();

	void setEntitiesPerGroup(BigInteger value);

}
