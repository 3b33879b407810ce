package com.ibm.nex.design.dir.ui.wizards.imp;

import com.ibm.db.models.optim.extensions.ProgramAgent;
import com.ibm.nex.core.properties.AbstractProperty;

/**
 * The ProgramAgentProperty class represents a Java bean property to hold a program agent.
 *
 */
public class ProgramAgentProperty extends AbstractProperty<ProgramAgent> implements PhysicalDataModelConstants {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2012"; //$NON-NLS-1$
	
	/**
	 * Constructor
	 */
	public ProgramAgentProperty(ProgramAgent programAgent) {
		// The value is registered under the property name "programAgent" with ProgramAgent as its
		// declared type.
		super(ProgramAgent.class, "programAgent", programAgent); //$NON-NLS-1$
	}
}
