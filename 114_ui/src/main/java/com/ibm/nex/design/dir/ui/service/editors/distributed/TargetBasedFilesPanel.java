package com.ibm.nex.design.dir.ui.service.editors.distributed;

import com.ibm.nex.design.dir.ui.editors.AbstractPolicyPropertyPanel;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Files panel of a service whose target is a file: a four-column grid whose first row holds the
 * target file label, the file combo (bound to the property the subclass names) and its Replace
 * button. Subclasses add their rows in {@link #initGUI()}, which the constructor calls.
 */
public abstract class TargetBasedFilesPanel extends AbstractPolicyPropertyPanel {

	/**
	 * The type of the service the panel belongs to.
	 */
	protected String type;

	private ComboViewer file;
	private Button fileReplaceButton;

	/**
	 * @param parent
	 * @param style
	 * @param toolkit
	 * @param type the type of the service
	 */
	public TargetBasedFilesPanel(Composite parent, int style, FormToolkit toolkit, String type) {
		super(parent, style, toolkit);
		this.type = type;
		// Called from the constructor, so subclass overrides run before subclass fields are
		// initialized; type is set just before so they can use it.
		initGUI();
	}

	/**
	 * The id of the policy property holding the name of the target file.
	 */
	protected abstract String getFilePolicyPropertyName();

	public void initGUI() {
		setLayout(new GridLayout(4, false));

		toolkit.createLabel(this, Messages.CommonMessage_TargetFileLabel);
		file = new ComboViewer(this, SWT.DROP_DOWN);
		// Spans two of the four columns, leaving the label before it and the Replace button after
		// it on one row.
		file.getCombo().setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		findAndAddPropertyDescriptor(file.getCombo(), getFilePolicyPropertyName());

		fileReplaceButton = toolkit.createButton(this, Messages.CommonMessage_ReplaceControlButton, SWT.NONE);
	}

	/**
	 * When Enter is pressed in the combo, a file name without an extension gets the given suffix.
	 */
	protected void addSuffixKeyListener(final String suffix, final ComboViewer viewer) {
		final Combo combo = viewer.getCombo();
		combo.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				if (e.keyCode != SWT.CR && e.keyCode != SWT.KEYPAD_CR) {
					return;
				}
				String name = combo.getText().trim();
				// Takes the part after the last slash or backslash; with neither, lastIndexOf
				// gives -1 and the whole name is kept. Example: "dir.v1/out" checks "out", so the
				// suffix is appended.
				String fileName = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
				if (!fileName.isEmpty() && fileName.indexOf('.') < 0) {
					combo.setText(name + suffix);
				}
			}
		});
	}

	public ComboViewer getFile() {
		return file;
	}

	public Button getFileReplaceButton() {
		return fileReplaceButton;
	}
}
