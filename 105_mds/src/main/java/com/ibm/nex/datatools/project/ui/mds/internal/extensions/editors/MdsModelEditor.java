/*
 * Editor for ODS models that builds its own MdsModelEditorForm, titled ODS Model Editor, before
 * the inherited part setup runs, and refreshes that form after each file load.
 */
package com.ibm.nex.datatools.project.ui.mds.internal.extensions.editors;

import com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor;
import com.ibm.nex.datatools.project.ui.mds.internal.extensions.editors.form.MdsModelEditorForm;

import org.eclipse.core.resources.IFile;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

public class MdsModelEditor extends DataModelEditor {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	private static final String TITLE = "ODS Model Editor";

	protected String getEditorTitle() {
		return TITLE;
	}

	protected void createForm(Composite parent) {
		form = new MdsModelEditorForm(this, parent, getEditorTitle());
		form.createFormContent();
	}
	
	@Override
	public void createPartControl(Composite parent) {
		// The inherited form field must be set before super.createPartControl runs and before
		// onFileLoaded calls form.refresh.
		createForm(parent);
		super.createPartControl(parent);
	}
	
	@Override
	public Image getTitleImage() {
		return super.getTitleImage();
	}
	
	@Override
	public void onFileLoaded(IFile file) {
		super.onFileLoaded(file);
		// The refresh runs after the base editor has handled the loaded file.
		form.refresh();
	}

}
