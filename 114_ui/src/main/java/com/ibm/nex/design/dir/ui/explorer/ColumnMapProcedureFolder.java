package com.ibm.nex.design.dir.ui.explorer;

import com.ibm.nex.design.dir.optim.entity.GlobalPolicy;

/**
 * This class defines a virtual folder for holding global procedures.
 *
 */
public class ColumnMapProcedureFolder extends AbstractDesignDirectoryVirtualFolder<GlobalPolicy> {
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";

	
	/**
	 * Virtual folder for global procedures, which are stored as GlobalPolicy elements.
	 */
	public ColumnMapProcedureFolder(String label) {
		super(label, GlobalPolicy.class);
	}
}
