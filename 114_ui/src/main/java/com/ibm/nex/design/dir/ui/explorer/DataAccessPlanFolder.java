package com.ibm.nex.design.dir.ui.explorer;

import com.ibm.nex.design.dir.entity.DataAccessPlan;

/**
 * 
 * This class defines a virtual folder for viewing a data set of data access
 * plan optim entities. This class aggregates the data access plan optim
 * entities.
 * 
 */
public class DataAccessPlanFolder extends AbstractDesignDirectoryVirtualFolder<DataAccessPlan> {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	
	/**
	 * Constructor
	 * 
	 */
	public DataAccessPlanFolder(String name) {
		// The element type passed up lets the folder aggregate only data access plan entities.
		super(name, DataAccessPlan.class);
	}

}
