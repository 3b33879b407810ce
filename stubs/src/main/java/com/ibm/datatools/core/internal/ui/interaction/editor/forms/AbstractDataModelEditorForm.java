/*
 * Stand-in for com.ibm.datatools.core.internal.ui.interaction.editor.forms.AbstractDataModelEditorForm
 * (the overview form of a data model editor), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.core.internal.ui.interaction.editor.forms;

import org.eclipse.core.resources.IFile;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

import com.ibm.datatools.core.internal.ui.interaction.editor.DataModelEditor;

public abstract class AbstractDataModelEditorForm {

	private final DataModelEditor editor;

	private final FormToolkit toolkit;

	private final ScrolledForm form;

	private Label fileLabel;

	private boolean disposed;

	public AbstractDataModelEditorForm(DataModelEditor editor, Composite parent, String title) {
		this.editor = editor;
		toolkit = new FormToolkit(parent.getDisplay());
		form = toolkit.createScrolledForm(parent);
		form.setText(title);
	}

	public DataModelEditor getEditor() {
		return editor;
	}

	public FormToolkit getToolkit() {
		return toolkit;
	}

	public ScrolledForm getForm() {
		return form;
	}

	public void createFormContent() {
		Composite body = form.getBody();
		body.setLayout(new GridLayout(1, false));
		createMetadataInfoSection(body);
		createReferenceModelsInfoSection(body);
		refresh();
	}

	/**
	 * Shows the model file of the editor.
	 */
	protected void createMetadataInfoSection(Composite mainComposite) {
		Section section = toolkit.createSection(mainComposite, Section.TITLE_BAR);
		section.setText("Model file");
		section.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		fileLabel = toolkit.createLabel(section, "", SWT.WRAP);
		section.setClient(fileLabel);
	}

	protected void createReferenceModelsInfoSection(Composite mainComposite) {
	}

	public void refresh() {
		if (fileLabel != null && !fileLabel.isDisposed()) {
			IFile file = editor.getEclipseFile();
			fileLabel.setText(file == null ? "" : file.getFullPath().toString());
		}
		if (!form.isDisposed()) {
			form.reflow(true);
		}
	}

	public boolean isDisposed() {
		return disposed;
	}

	public void dispose() {
		disposed = true;
		toolkit.dispose();
	}
}
