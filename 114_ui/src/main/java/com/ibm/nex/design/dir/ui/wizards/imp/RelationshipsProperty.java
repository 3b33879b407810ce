package com.ibm.nex.design.dir.ui.wizards.imp;

import com.ibm.nex.core.properties.AbstractProperty;
import com.ibm.nex.model.oim.distributed.Relationship;

import java.util.List;

/**
 * The RelationshipsProperty class represents a Java bean property to hold a list of Relationship
 * instances.
 *
 */
public class RelationshipsProperty extends AbstractProperty<List<Relationship>> implements PhysicalDataModelConstants {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2012"; //$NON-NLS-1$

	
	/**
	 * Constructor
	 */
	public RelationshipsProperty(List<Relationship> relationships) {
		// relationships must not be null, since its runtime class, not List, becomes the declared
		// property type.
		super(relationships.getClass(), "relationships", relationships); //$NON-NLS-1$
	}
}
