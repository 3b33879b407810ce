package com.ibm.nex.core.ui.wizard;

import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class EditableListDialog extends TitleAreaDialog {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	private String name = null;

	private String title = null;

	private String message = null;

	private Image image = null;

	protected EditableListPanel panel;

	private List list = null;

	protected LabelProvider labelProvider = null;

	protected ICellModifier cellModifier = null; // allowed to be null, no cell
													// editor

	public EditableListDialog(Shell parentShell, String name, String title, String message, Image image) {
		super(parentShell);
		// The resize style is added to the default shell style so the list dialog can be resized.
		this.setShellStyle(getShellStyle() | SWT.RESIZE);
		this.name = name;
		this.title = title;
		this.message = message;
		this.image = image;
	}

	public List getList() {
		return list;
	}

	public void setList(List list) {
		this.list = list;
	}

	public void updateInput() {
		panel.getTableViewer().setInput(list);
	}

	public void setCellModifier(ICellModifier cellModifier) {
		this.cellModifier = cellModifier;
	}

	public void setLabelProvider(LabelProvider labelProvider) {
		this.labelProvider = labelProvider;
	}

	protected Control createContents(Composite parent) {
		// The OK button only exists after super.createContents has built the button bar.
		Control contents = super.createContents(parent);

		Button okButton = getButton(IDialogConstants.OK_ID);
		// OK is made the default button so Enter confirms the dialog.
		parent.getShell().setDefaultButton(okButton);
		okButton.setFocus();
		return contents;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite dialogArea = (Composite) super.createDialogArea(parent);
		Composite composite = new Composite(dialogArea, SWT.NONE);
		composite.setLayout(new FillLayout());
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		panel = new EditableListPanel(composite, SWT.NONE);

		TableViewer viewer = panel.getTableViewer();

		viewer.setContentProvider(new ArrayContentProvider());

		// Setters must be called before the dialog opens; providers are applied only here, while
		// the dialog area is built.
		if (labelProvider != null) {
			viewer.setLabelProvider(labelProvider);
		}

		if (cellModifier != null) {
			viewer.setCellModifier(cellModifier);
		}

		// The list set before opening is shown; updateInput needs the panel and fails before the
		// dialog is created.
		updateInput();

		getShell().setText(name);

		setTitle(title);
		setMessage(message);

		if (image != null) {
			setTitleImage(image);
		}

		return dialogArea;
	}
}
