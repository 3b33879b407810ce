package com.ibm.nex.design.dir.ui.dap.editors;

/**
 * The property context of an editor whose tables take selection criteria with variables: the
 * characters that may mark a variable in a criteria, the first being the default.
 */
public interface SelectionSectionContext {

	public static final String[] VARIABLE_DELIMETERS = {":", "!", "$"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
}
