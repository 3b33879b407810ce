/*
 * Wraps a DataAccessPlan as a typed property labelled with ACCESS_DEFINITION. The constructor
 * gives the base class the type and label first, then stores the supplied plan as the value.
 */
package com.ibm.nex.design.dir.ui.properties;

import com.ibm.nex.core.ui.properties.AbstractProperty;
import com.ibm.nex.design.dir.entity.DataAccessPlan;

/**
 * The custom project property definition.
 *  
 * 
 */
public class AccessDefintionProperty extends AbstractProperty<DataAccessPlan> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	public static final String ACCESS_DEFINITION = "Access defintion";

	public AccessDefintionProperty(DataAccessPlan accessDefintion) {
		super(DataAccessPlan.class, ACCESS_DEFINITION);
		setValue(accessDefintion);
	}

}
