/*
 * Lays out two push buttons side by side above a file table in a two-column grid; the table
 * already has its content and label providers, so the page only wires the buttons and passes file
 * names in through setInput.
 */
package com.ibm.nex.core.ui.wizard;

import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * The controls of the multi file selection panel2 page; the page reads and fills them.
 */
public class MultiFileSelectionPanel2 extends Composite {

	private Button browseButton;
	private Button removeSelectedButton;
	private TableViewer fileTableViewer;

	public MultiFileSelectionPanel2(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(2, false));
		browseButton = new Button(this, SWT.PUSH);
		browseButton.setText("Browse");
		browseButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		removeSelectedButton = new Button(this, SWT.PUSH);
		removeSelectedButton.setText("Remove selected");
		removeSelectedButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));
		// MULTI lets several rows be selected at once, and FULL_SELECTION highlights the whole
		// row.
		fileTableViewer = new TableViewer(this, SWT.BORDER | SWT.FULL_SELECTION | SWT.MULTI);
		fileTableViewer.setContentProvider(new ArrayContentProvider());
		fileTableViewer.setLabelProvider(new StringLabelProvider());
		// Spanning both columns puts the table on its own row under the two buttons and lets it
		// take the spare space.
		fileTableViewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
	}

	public Button getBrowseButton() {
		return browseButton;
	}

	public Button getRemoveSelectedButton() {
		return removeSelectedButton;
	}

	public TableViewer getFileTableViewer() {
		return fileTableViewer;
	}

	/**
	 * Shows the given file names in the table.
	 */
	public void setInput(List<String> fileNames) {
		// StringLabelProvider shows each row element through toString, and a null element as empty
		// text.
		fileTableViewer.setInput(fileNames);
	}
}
