package com.ibm.nex.design.dir.ui.tablemap.editors;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.editors.AbstractPropertyContextFormPage;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.forms.IManagedForm;

/**
 * The page of the table map editor: the datastore/schema mappings with the table details beneath.
 */
public class TableMapPage extends AbstractPropertyContextFormPage {

	private DatastoreSchemaAndTablesMasterBlock masterBlock;

	public TableMapPage(String id, String title, PropertyContext context) {
		super(id, title, context);
	}

	@Override
	protected void createFormContent(IManagedForm managedForm) {
		super.createFormContent(managedForm);
		// The context must be a table map editor context; the block is built here because the form
		// body is available only now.
		masterBlock = new DatastoreSchemaAndTablesMasterBlock((TableMapEditorPropertyContext) getContext());
		masterBlock.createContent(managedForm, managedForm.getForm().getBody());
		// The input is set only after the content exists.
		masterBlock.setInputModel(((TableMapEditorPropertyContext) getContext()).getModelEntity());
	}

	/**
	 * OK until the page content is built.
	 */
	@Override
	public IStatus validatePage() {
		return masterBlock == null ? Status.OK_STATUS : masterBlock.validate();
	}
}
