package com.ibm.nex.design.dir.ui.explorer;

import com.ibm.nex.design.dir.optim.entity.EntityPolicy;

/**
 * This class is the virtual folder holding entity procedures.
 *
 */
public class ColumnMapProcedureEntityFolder extends
		AbstractDesignDirectoryVirtualFolder<EntityPolicy> {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";

	/**
	 * Creates an instance of this class
	 * @param label The label for the virtual folder.
	 */
	public ColumnMapProcedureEntityFolder(String label) {
		// Entity procedures are stored as EntityPolicy elements, so that class token is passed up.
		super(label, EntityPolicy.class);
	}
}
