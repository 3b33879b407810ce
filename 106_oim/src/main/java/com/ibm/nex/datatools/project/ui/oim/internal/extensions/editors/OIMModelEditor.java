package com.ibm.nex.datatools.project.ui.oim.internal.extensions.editors;

import com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.datatools.project.ui.oim.internal.extensions.editors.form.OIMModelEditorForm;
import com.ibm.nex.model.oim.distributed.DistributedPackage;

import org.eclipse.swt.widgets.Composite;

/**
 * The model editor used for a OIM data model.
 */
public class OIMModelEditor extends DataModelEditor { 

	/**
	 * Marked non-translatable, so this string is left out of message externalization.
	 */
	public static final String COPYRIGHT = 
		"\ufffd Copyright Sample Vendor Ltd. 2008, 2009"; //$NON-NLS-1$ 
 
  	// the editor title
  	private static final String TITLE = Messages.OIM_MODEL_EDITOR_TITLE;
 
	/**
	 * Creates an instance of OIM Model Editor. 
	 */
	public OIMModelEditor() {
		super();
	}  
 
	/**
	 * @see com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createPartControl(Composite parentControl) {
		// make sure the distributed model package is initialized
		DistributedPackage.eINSTANCE.eClass();
		
		// The superclass builds its part control first, and the form is added into the same parent
		// afterwards, so this order keeps the form after the editor's own controls.
		super.createPartControl(parentControl);
		createForm(parentControl);
	}
	
	/**
	 * Returns the title of this editor.
	 */
	protected String getEditorTitle() {
		return TITLE;
	}
	
	/**
	 * Creates the form for this model editor and fills its content.
	 * @param parentControl The parent composite
	 */
	protected void createForm(Composite parentControl) {
        // The title comes from getEditorTitle rather than TITLE directly, so a subclass that
        // overrides it changes the form heading too.
        form = new OIMModelEditorForm(this, parentControl, getEditorTitle());
        // The form is constructed before its content is filled; createFormContent must run after
        // the field is assigned.
        form.createFormContent();
	}
}
