/*
 * Title-area dialog that lists the items from setList in a multi-select viewer and returns what
 * the user chose. The label provider, filter list and input are read in createDialogArea, so their
 * setters take effect only if called before the dialog opens. okPressed copies the viewer's
 * selection into a field before the dialog closes, and getSelected returns that copy afterwards;
 * cancelling leaves it null. Cancel, not OK, is made the default button and takes the focus.
 */
package com.ibm.nex.core.ui.wizard;

import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog for selecting from a list of items
 */
public class ListSelectorDialog extends TitleAreaDialog {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	/**
	 * Package-visible, and rebuilt each time createDialogArea runs.
	 */
	ListSelectorPanel panel;
	private List list = null;
	/**
	 * Items to hide. An item is hidden when filterList.contains returns true for it, so matching
	 * relies on the list's equals.
	 */
	private List filterList = null;
	/**
	 * Stays null unless OK is pressed.
	 */
	private IStructuredSelection selections = null;
	private LabelProvider labelProvider = null;
	private String title = null;
	private String message = null;
	private String name = null;
	private Image image = null;
	

	public ListSelectorDialog(Shell parentShell, String name, String title, String msg) {
		super(parentShell);
		this.title = title;
		this.message = msg;
		this.name = name;
	}

	
	public ListSelectorDialog(Shell parentShell, String name, String title, String msg, Image image) {
		super(parentShell);
		this.title = title;
		this.message = msg;
		this.name = name;
		this.image = image;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite dialogArea = (Composite) super.createDialogArea(parent);
		Composite composite = new Composite(dialogArea, SWT.NONE);
		composite.setLayout(new FillLayout());
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		// The third argument turns on multiple selection.
		panel = new ListSelectorPanel(composite, SWT.NONE, true);
		panel.getItemListViewer().setContentProvider(new ArrayContentProvider());
		if (labelProvider != null) {
			panel.getItemListViewer().setLabelProvider(labelProvider);
		}
		
		// When filterList is null no filter is added, so every item is shown.
		if (this.filterList != null) {
			panel.getItemListViewer().addFilter(new ViewerFilter() {

				@Override
				public boolean select(Viewer viewer, Object parentElement, Object element) {
					return !ListSelectorDialog.this.filterList.contains(element);
				}
			});
		}
		
		panel.getItemListViewer().setInput(list);

		setTitle(title);
		setMessage(message);
		// name becomes the window's title bar text, while title and message go to the title area.
		getShell().setText(name);
		if (image != null) {
			setTitleImage(image);
		}

		// Disable the OK button
		setOKEnabled(false);

		return dialogArea;
	}

	public void setList(List list) {
		this.list = list;
	}

	/**
	 * Enable and disable the OK button.
	 * 
	 * @param enabled
	 *            true if the OK button should be enabled
	 */
	private void setOKEnabled(boolean enabled) {
		// getButton returns null until the button bar has been created, hence the check.
		Button okButton = getButton(IDialogConstants.OK_ID);
		if (okButton != null) {
			okButton.setEnabled(enabled);
		}
	}

	/**
	 * Returns the selected Objects list, or null if dialog was canceled.
	 * 
	 * @return The currently selected element or null if the dialog was
	 *         cancelled.
	 */
	public IStructuredSelection getSelected() {
		return selections;
	}
	
	public void setLabelProvider(LabelProvider labelProvider) {
		this.labelProvider = labelProvider;
	}

	/**
	 * Stores the current selection as the result of the dialog
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	@Override
	protected void okPressed() {
		// Read before super.okPressed closes the dialog and disposes the viewer, after which the
		// selection could no longer be read.
		selections = (IStructuredSelection) panel.getItemListViewer().getSelection();
		super.okPressed();
	}

	@Override
	protected Control createContents(Composite parent) {
		Control control = super.createContents(parent);
		Button cancel = getButton(IDialogConstants.CANCEL_ID);
		// With Cancel as the default button, pressing Enter dismisses the dialog without a result.
		parent.getShell().setDefaultButton(cancel);
		cancel.setFocus();
		return control;
	}


	public List getFilterList() {
		return filterList;
	}

	public void setFilterList(List filterList) {
		this.filterList = filterList;
	}
}
