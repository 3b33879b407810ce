package com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa;

import com.ibm.nex.core.properties.ObjectProperty;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;

/**
 * A property of a wizard context that holds the entity service of the design directory the
 * wizard works on.
 */
public class PersistenceManagerProperty extends ObjectProperty<DesignDirectoryEntityService> {

	/**
	 * The name of the property that holds the entity service.
	 */
	public static final String PERSISTENCEMANAGER = "persistenceManager"; //$NON-NLS-1$

	/**
	 * The value type handed to the superclass is always DesignDirectoryEntityService; the name and
	 * the value are passed through unchanged.
	 */
	public PersistenceManagerProperty(String name, DesignDirectoryEntityService value) {
		super(DesignDirectoryEntityService.class, name, value);
	}
}
