/*
 * Data model editor form whose metadata-info and reference-models-info section hooks have empty
 * bodies, so when the inherited form calls them they add no controls to the parent.
 */
package com.ibm.nex.datatools.project.ui.mds.internal.extensions.editors.form;

import com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor;
import com.ibm.datatools.core.internal.ui.interaction.editor.forms.AbstractDataModelEditorForm;

import org.eclipse.swt.widgets.Composite;

public class MdsModelEditorForm extends AbstractDataModelEditorForm {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	public MdsModelEditorForm(DataModelEditor editor, Composite parent, String title) {
		super(editor, parent, title);
	}
	
	protected void createMetadataInfoSection(Composite parent) {
	}

	protected void createReferenceModelsInfoSection(Composite parent) {
		
	}
}
