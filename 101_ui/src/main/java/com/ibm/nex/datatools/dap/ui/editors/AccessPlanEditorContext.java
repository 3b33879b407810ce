package com.ibm.nex.datatools.dap.ui.editors;

import com.ibm.nex.datatools.policy.ui.editors.DataAccessPlanFormEditorInput;

import org.eclipse.swt.widgets.Composite;

/**
 * This is specifically used for access plans
 * 
 */
public interface AccessPlanEditorContext extends EditorFormContext {

	/**
	 * Provides access plan input and flow controls on top of the general editor form context.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	public DataAccessPlanFormEditorInput getAccessPlanEditorInput();

	/**
	 * We need to be able to control certain features differently when selecting
	 * flows as opposed to individual policies
	 * 
	 * @param selection
	 */
	public void flowSelectionChanges(int selection);

	/**
	 * Adds the diagram flow section as a child of the given parent composite.
	 */
	public void addDiagramFlowSection(Composite parent);

}
