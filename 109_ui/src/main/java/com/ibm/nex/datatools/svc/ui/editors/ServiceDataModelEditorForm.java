package com.ibm.nex.datatools.svc.ui.editors;

import com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor;
import com.ibm.datatools.core.internal.ui.interaction.editor.forms.AbstractDataModelEditorForm;

import org.eclipse.swt.widgets.Composite;

/**
 * Management form for the service data model editor.
 */
public class ServiceDataModelEditorForm extends AbstractDataModelEditorForm {

	public static final String COPYRIGHT = "\ufffd Copyright Example Software 2008, 2009";
	
	private ServicePlanEditorForm svcForm;
	/**
	 * Constructor used when there is no service access plan input.
	 *
	 * @param editor hosting the form
	 * @param formComposite parent composite of the form
	 * @param title of the data model editor
	 */
	public ServiceDataModelEditorForm(DataModelEditor editor,Composite formComposite, String title) {
		super(editor,formComposite,title);
	}

	/**
	 * A null input leaves svcForm unset, so createFormContent uses the parent layout.
	 */
	public ServiceDataModelEditorForm(DataModelEditor editor,Composite formComposite, String title,ServiceAccessPlanEditorInput input) {
		super(editor,formComposite,title);
		if(input!=null) {
			svcForm=new ServicePlanEditorForm(editor,getToolkit(),getForm(),title,"");
			svcForm.setServicePlanEditorInput(input);
		}
	}

	@Override
	public void createFormContent() {
		if(svcForm!=null) {
			svcForm.createFormContent();
		} else {
			super.createFormContent();
		}
	}
	
	
	// The metadata section is not shown in this editor.
	protected void createMetadataInfoSection(Composite mainComposite) {
	}


	// The referenced models section is not shown in this editor.
	protected void createReferenceModelsInfoSection(Composite mainComposite) {
	}

	@Override
	public void dispose() {
		// Guards against a second dispose reaching the parent.
		if(isDisposed()) return;
		super.dispose();
	}

}
