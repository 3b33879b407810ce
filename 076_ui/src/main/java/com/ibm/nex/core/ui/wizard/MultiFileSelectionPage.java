/*
 * Keeps a list of full file paths for a wizard page. The Browse button opens a multi-select open
 * dialog, and each pick is joined to the dialog's folder and appended unless it is already listed.
 * Remove Selected drops the table rows the user has selected. Every change goes through
 * updateInput, which pushes the list to the panel and to fillFileURIs, sets the remove button from
 * the table selection, and recomputes page completion. createControl must run before the other
 * handlers, since they all use panel.
 */
package com.ibm.nex.core.ui.wizard;

import com.ibm.nex.core.ui.Messages;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;

/**
 * 
 * A wizard page for selecting multiple files.
 *
 */
public class MultiFileSelectionPage extends AbstractFileSelectionPage implements
		SelectionListener, ISelectionChangedListener {
	//Implements ISelectionChangedListener for selection on File Table Selection
	//Maintains SelectionListener for Button Selection

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$

	private MultiFileSelectionPanel2 panel;
	/**
	 * Full paths in the order they were added; showFileDialog skips any path already present, so
	 * each path appears once. The panel is given this same list instance on every update.
	 */
	private List<String> fileNames;

	/**
	 * Constructs a MultiFileSelectionPage.
	 * 
	 * @param pageName the page name
	 */
	public MultiFileSelectionPage(String pageName) {
		super(pageName);

		fileNames = new ArrayList<String>();
	}

	/**
	 * Constructs a MultiFileSelectionPage.
	 * 
	 * @param pageName the page name
	 * @param title the title
	 * @param titleImage the title image
	 */
	public MultiFileSelectionPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);

		fileNames = new ArrayList<String>();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createControl(Composite parent) {
		panel = new MultiFileSelectionPanel2(parent, SWT.NONE);
		panel.getBrowseButton().addSelectionListener(this);
		panel.getRemoveSelectedButton().addSelectionListener(this);
		panel.getFileTableViewer().addSelectionChangedListener(this);

		setControl(panel);
		// An optional page starts complete with no files, while a required one stays incomplete
		// until updateInput sees at least one file.
		setPageComplete(!isRequired());
	}

	/**
	 * Gets the panel.
	 * 
	 * @return the panel
	 */
	public MultiFileSelectionPanel2 getPanel() {
		return panel;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.core.ui.wizard.AbstractFileSelectionPage#setVisible(boolean)
	 */
	@Override
	public void setVisible(boolean visible) {
		if (visible) {
			// Refreshes the table, the remove button and the completion state from fileNames each
			// time the page is shown.
			updateInput();
		}

		super.setVisible(visible);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.core.ui.wizard.AbstractFileSelectionPage#showFileDialog()
	 */
	@Override
	protected void showFileDialog() {
		FileDialog dialog = showFileDialog(
				Messages.MultiFileSelectionPage_selectFileMessage,
				SWT.OPEN | SWT.MULTI);
		String[] dialogFileNames = dialog.getFileNames();
		String filterPath = dialog.getFilterPath();

		// An empty filter path leaves both the list and the page untouched.
		if (filterPath.length() > 0) {
			if (filterPath.charAt(filterPath.length() - 1) != File.separatorChar) {
				// Example: filter path "/tmp/in" with picks "a.csv" and "b.csv" gives
				// "/tmp/in/a.csv" and "/tmp/in/b.csv"; a path that already ends in the separator
				// gets nothing appended.
				filterPath += File.separatorChar;
			}

			for (String fileName : dialogFileNames) {
				String fullFileName = filterPath + fileName;

				// Picking a file again, in this dialog or a later one, does not create a second
				// row.
				if (!fileNames.contains(fullFileName)) {
					fileNames.add(fullFileName);
				}
			}

			updateInput();
		}
	}

	/**
	 * Updates the data input.
	 */
	protected void updateInput() {
		panel.setInput(fileNames);
		// fillFileURIs gets the same list that was just shown, so the table and the file URIs stay
		// in step.
		fillFileURIs(fileNames);

		updateButtons();

		if (isRequired()) {
			// A required page is complete only with at least one file; an optional page is always
			// complete here.
			setPageComplete(fileNames.size() > 0);
		} else {
			setPageComplete(true);
		}
		
	}

	/**
	 * Handles the widget selected event for the remove button.
	 */
	private void removeButtonWidgetSelected() {
		StructuredSelection selection = (StructuredSelection) panel
				.getFileTableViewer().getSelection();
		// The table's elements are the path strings from fileNames, so each selected element is
		// removed from the list by equality.
		Iterator<String> selectionIterator = selection.iterator();

		while (selectionIterator.hasNext()) {
			String fileName = selectionIterator.next();
			fileNames.remove(fileName);
		}

		updateInput();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		// Both buttons share this page as their listener, and the event source picks the action.
		// widgetSelected forwards here, so a click and a default selection behave the same.
		if (e.getSource() == panel.getBrowseButton()) {
			showFileDialog();
		}
		else if (e.getSource() == panel.getRemoveSelectedButton()){
			removeButtonWidgetSelected();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {
		widgetDefaultSelected(e);
	}

	/**
	 * Remove Selected is enabled only while the table has a selection. This runs after each list
	 * update and on each table selection change.
	 */
	private void updateButtons() {
		if (panel.getFileTableViewer().getSelection().isEmpty()){
			panel.getRemoveSelectedButton().setEnabled(false);
		} else {
			panel.getRemoveSelectedButton().setEnabled(true);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.ISelectionChangedListener#selectionChanged(org.eclipse.jface.viewers.SelectionChangedEvent)
	 */
	@Override
	public void selectionChanged(SelectionChangedEvent event) {

		updateButtons();
	}

}
