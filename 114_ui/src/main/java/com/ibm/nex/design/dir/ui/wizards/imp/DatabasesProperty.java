package com.ibm.nex.design.dir.ui.wizards.imp;

import com.ibm.nex.core.properties.AbstractProperty;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * Represents a list of databases.
 * 
 *
 */
public class DatabasesProperty extends AbstractProperty<List<Database>> implements PhysicalDataModelConstants{

	public final static String COPYRIGHT = "© Copyright IBM Corp. 2012";
	
	/**
	 * Creates an instance of <code>DatabasesProperty</code> with the given list
	 * of databases.
	 * 
	 * @param databases the list
	 */
	public DatabasesProperty(List<Database> databases) {
		// The runtime class of the given list becomes the property type, so the list must not be
		// null.
		super(databases.getClass(), "databases", databases);
	}

}
