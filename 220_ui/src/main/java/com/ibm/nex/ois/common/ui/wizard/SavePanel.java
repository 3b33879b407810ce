/*
 * Two-column SWT composite with a project tree across both columns that takes all spare space, and
 * beneath it a file-name label and a stretching text field. It only builds and exposes the
 * widgets; SaveDialog supplies the tree's providers and input and attaches the listeners.
 */
package com.ibm.nex.ois.common.ui.wizard;

import com.ibm.nex.ois.common.ui.util.Messages;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class SavePanel extends Composite {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	private TreeViewer projectViewer;
	private Text fileNameText;

	public SavePanel(Composite parent, int style) {
		super(parent, style);
		// Widgets are built in the constructor, so both getters return them as soon as the panel
		// exists.
		initGUI();
	}

	public TreeViewer getProjectViewer() {
		return projectViewer;
	}

	public Text getFileNameText() {
		return fileNameText;
	}

	private void initGUI() {
		GridLayout thisLayout = new GridLayout();
		thisLayout.numColumns = 2;
		this.setLayout(thisLayout);
		{
			projectViewer = new TreeViewer(this);
			GridData projectViewerLData = new GridData();
			projectViewerLData.horizontalAlignment = GridData.FILL;
			projectViewerLData.grabExcessHorizontalSpace = true;
			projectViewerLData.grabExcessVerticalSpace = true;
			projectViewerLData.verticalAlignment = GridData.FILL;
			// Spanning both columns gives the tree a row of its own, so the label and text field
			// share the next row.
			projectViewerLData.horizontalSpan = 2;
			projectViewer.getTree().setLayoutData(projectViewerLData);
		}
		{
			Label fileNameLabel = new Label(this, SWT.NONE);
			GridData fileNameLabelLData = new GridData();
			fileNameLabelLData.horizontalAlignment = SWT.LEFT;
			fileNameLabelLData.verticalAlignment = SWT.TOP;
			fileNameLabel.setLayoutData(fileNameLabelLData);
			fileNameLabel.setText(Messages.SaveDialog_FileNameLabel);
		}
		{
			fileNameText = new Text(this, SWT.BORDER);
			GridData fileNameTextLData = new GridData();
			fileNameTextLData.verticalAlignment = SWT.TOP;
			fileNameTextLData.horizontalAlignment = GridData.FILL;
			// Only the text field grabs horizontal space, so widening the dialog stretches the
			// field while the label keeps its natural width.
			fileNameTextLData.grabExcessHorizontalSpace = true;
			fileNameText.setLayoutData(fileNameTextLData);
		}
	}

}
