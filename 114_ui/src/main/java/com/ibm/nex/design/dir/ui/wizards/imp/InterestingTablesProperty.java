package com.ibm.nex.design.dir.ui.wizards.imp;

import com.ibm.nex.core.properties.AbstractProperty;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.tables.BaseTable;

/**
 * Represents a list of interesting tables.
 * 
 *
 */
public class InterestingTablesProperty extends AbstractProperty<List<BaseTable>> implements PhysicalDataModelConstants{

	public final static String COPYRIGHT = "© Copyright IBM Corp. 2012";
	
	/**
	 * Creates an instance of <code>InterestingTablesProperty</code> with the given list
	 * of interesting tables.
	 * 
	 * @param interestingTables the list
	 */
	public InterestingTablesProperty(List<BaseTable> interestingTables) {
		// The runtime class of the given list becomes the property type, so the list must not be
		// null.
		super(interestingTables.getClass(), "interestingTables", interestingTables);
	}

}
