package com.ibm.nex.design.dir.ui.explorer;

import com.ibm.nex.design.dir.optim.entity.TableMap;

/**
 * Virtual explorer folder that holds TableMap entities.
 */
public class TableMapFolder extends AbstractDesignDirectoryVirtualFolder<TableMap> {

	public final static String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2012";
	
	/**
	 * This is the constructor
	 * 
	 * @param name the name of the folder
	 */
	public TableMapFolder(String name) {
		// TableMap.class is the entity type this folder holds.
		super(name, TableMap.class);
	}

}
