package com.ibm.nex.mds.oda.ui.editor;

import org.eclipse.ui.part.EditorActionBarContributor;

/**
 * Action bar contributor for the MDS ODA table set data editor.
 * 
 *
 */
public class TableSetDataEditorActionBarContributor extends
		EditorActionBarContributor {

	/**
	 * Adds no actions of its own and relies on the default contributor behaviour.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	public TableSetDataEditorActionBarContributor() {
		super();
	}

}
