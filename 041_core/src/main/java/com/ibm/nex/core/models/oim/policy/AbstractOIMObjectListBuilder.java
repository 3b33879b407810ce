/*
 * Base list builder whose elements are OIMObject instances; the constructor fixes that element
 * type for the generic list builder and gives the builder a fixed name.
 */
package com.ibm.nex.core.models.oim.policy;

import com.ibm.nex.core.models.AbstractModelListBuilder;
import com.ibm.nex.model.oim.OIMObject;

/**
 * The abstract class for OIM object list builder.
 * 
 */
public abstract class AbstractOIMObjectListBuilder extends
		AbstractModelListBuilder<OIMObject> {

	public final static String COPYRIGHT = "\ufffd Copyright Example Corp. 2011";

	public AbstractOIMObjectListBuilder() {
		super(OIMObject.class);
		setName("OIM Object Builder");
	}

}
