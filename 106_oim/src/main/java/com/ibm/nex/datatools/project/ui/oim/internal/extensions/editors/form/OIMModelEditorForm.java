package com.ibm.nex.datatools.project.ui.oim.internal.extensions.editors.form;

import com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor;
import com.ibm.datatools.core.internal.ui.interaction.editor.forms.AbstractDataModelEditorForm;

import org.eclipse.swt.widgets.Composite;

/**
 * This class is responsible to create the contents of an OIM data model
 * editor
 */
public class OIMModelEditorForm extends AbstractDataModelEditorForm { 

	public static final String COPYRIGHT = 
		"\ufffd Copyright Sample Vendor Ltd. 2008, 2009"; //$NON-NLS-1$ 
 
 	/**
 	 * Creates a new instance of this object
 	 * @param editor the data model editor that contains this editor form
 	 * @param parent The parent composite
 	 * @param formTitle The title of the form
 	 */
	public OIMModelEditorForm(DataModelEditor editor, Composite parent, String formTitle) {
		// The editor is passed through so the form can reach the editor that owns it; no state is
		// kept here.
		super(editor, parent, formTitle);
	}
	
	/**
	 * Creates no metadata info section.
	 */
	protected void createMetadataInfoSection(Composite sectionParent) {
		// intentionally empty
	}

	/**
	 * Creates no reference models info section.
	 */
	protected void createReferenceModelsInfoSection(Composite sectionParent) {
		// intentionally empty
	}
	
}
