/*
 * Lays out three labelled, read-only text fields in a two-column grid for the file name, model
 * name and description. Each field is handed out through a getter so the owning page can set its
 * text, while the user cannot edit it.
 */
package com.ibm.nex.ois.common.ui.wizard;

import com.ibm.nex.ois.common.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The controls of the model page; the page reads and fills them.
 */
public class ModelPanel extends Composite {

	private Text fileNameText;
	private Text modelNameText;
	private Text descriptionText;

	public ModelPanel(Composite parent, int style) {
		super(parent, style);
		// The grid fills row by row, so each label must be created just before its field to stay
		// paired with it in the first column.
		setLayout(new GridLayout(2, false));
		new Label(this, SWT.NONE).setText(Messages.ModelPanel_FileNameLabel);
		// READ_ONLY lets the value be selected and copied but not typed into; the field takes the
		// spare width of its row but no extra height.
		fileNameText = new Text(this, SWT.BORDER | SWT.READ_ONLY);
		fileNameText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		new Label(this, SWT.NONE).setText(Messages.ModelPanel_ModelNameLabel);
		modelNameText = new Text(this, SWT.BORDER | SWT.READ_ONLY);
		modelNameText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		new Label(this, SWT.NONE).setText(Messages.ModelPanel_DescriptionLabel);
		descriptionText = new Text(this, SWT.BORDER | SWT.READ_ONLY);
		descriptionText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
	}

	public Text getFileNameText() {
		return fileNameText;
	}

	public Text getModelNameText() {
		return modelNameText;
	}

	public Text getDescriptionText() {
		return descriptionText;
	}
}
