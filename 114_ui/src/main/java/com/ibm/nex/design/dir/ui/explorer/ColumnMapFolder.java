package com.ibm.nex.design.dir.ui.explorer;

import com.ibm.nex.design.dir.optim.entity.ColumnMap;

/**
 * This class defines a virtual folder for holding the optim column maps.
 *
 */
public class ColumnMapFolder extends AbstractDesignDirectoryVirtualFolder<ColumnMap>{

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";

	/**
	 * @param label The name of the virtual folder.
	 */
	public ColumnMapFolder(String label) {
		// The class token passed up ties this folder to ColumnMap elements and must match the type
		// parameter.
		super(label, ColumnMap.class);
	}
}
