/*
 * Gives the service data model editor its form, reusing the base data model form with the given
 * heading but with two of its sections left empty.
 */
package com.ibm.nex.datatools.project.ui.svc.internal.extensions.editors.form;

import com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor;
import com.ibm.datatools.core.internal.ui.interaction.editor.forms.AbstractDataModelEditorForm;

import org.eclipse.swt.widgets.Composite;

public class ServiceDataModelEditorForm extends AbstractDataModelEditorForm {

	public static final String COPYRIGHT = "\ufffd Copyright Example Ltd. 2008, 2009";

	public ServiceDataModelEditorForm(DataModelEditor editor, Composite parent,
			String heading) {
		super(editor, parent, heading);
	}


	/**
	 * The empty body means no metadata info controls are added to the parent.
	 */
	@Override
	protected void createMetadataInfoSection(Composite parent) { }


	/**
	 * Likewise, no reference models info controls are added.
	 */
	@Override
	protected void createReferenceModelsInfoSection(Composite parent) { }


}
