/*
 * Declares one processor entry of a restore request: a request name, an embedded local request of
 * any distributed request kind, and two string selector values.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.OIMObject;

/**
 * The model object RestoreRequestProcessorEntry of the distributed model.
 */
public interface RestoreRequestProcessorEntry extends OIMObject {

	String getRequestName();

	void setRequestName(String value);

	AbstractDistributedRequest getLocalRequest();

	void setLocalRequest(AbstractDistributedRequest value);

	String getSelectorValue1();

	void setSelectorValue1(String value);

	String getSelectorValue2();

	void setSelectorValue2(String value);

}
