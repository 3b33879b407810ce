/*
 * Wraps a PersistenceManager as a typed property. Unlike the other property classes, the caller
 * chooses the property name, and the value goes straight to the base constructor instead of
 * through setValue.
 */
package com.ibm.nex.design.dir.ui.properties;

import com.ibm.nex.core.ui.properties.AbstractProperty;
import com.ibm.nex.design.dir.persistence.PersistenceManager;

/**
 * The custom project property definition.
 * 
 * 
 */
public class PersistenceMangerProperty extends
		AbstractProperty<PersistenceManager> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	/**
	 * The constructor does not apply this name; a caller must pass it explicitly to use it.
	 */
	public static String PERSISTENCEMANAGER = "PersistenceMangerProperty";

	/**
	 * Constructor
	 */
	public PersistenceMangerProperty(String propertyName,
			PersistenceManager propertyValue) {
		super(PersistenceManager.class, propertyName, propertyValue);
	}

}
