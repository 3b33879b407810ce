package com.ibm.nex.design.dir.ui.explorer.actions;

/**
 * The type codes of the design directory entities put on the clipboard by
 * {@link DesignDirectoryEntityTransfer}.
 */
public interface DesignDirectoryEntityTypeConstant {

	/**
	 * These codes travel as plain ints, so each one must stay distinct from the others.
	 */
	int ACCESS_DEFINITION = 0;

	int SERVICE = 1;

	int TABLE_MAP = 2;

	int COLUMN_MAP = 3;

	int GLOBAL_POLICY = 4;

	int RELATIONSHIP = 5;

	int ENTITY_POLICY = 6;
}
