/*
 * Lays out a label above a bordered, scrollable checkbox tree in a single column. The tree is
 * created in the constructor and exposed through its getter, so the owning page can give it
 * providers, input, filters and listeners.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;

import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class ExportOIMSelectionPanel extends Composite {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private CheckboxTreeViewer resourceViewer;

	public ExportOIMSelectionPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}

	public CheckboxTreeViewer getResourceViewer() {
		return resourceViewer;
	}

	private void initGUI() {
		GridLayout layout = new GridLayout(1, true);
		setLayout(layout);
		{
			Label workspaceLabel = new Label(this, SWT.NONE);
			workspaceLabel.setText(Messages.ExportOIMSelectionPanel_WorkspaceLabel);
			GridData workspaceLabelLData = new GridData(SWT.LEFT, SWT.TOP, false, false);
			workspaceLabel.setLayoutData(workspaceLabelLData);
		}
		{
			resourceViewer = new CheckboxTreeViewer(this, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
			// The tree grabs all spare space in both directions, so it grows with the page.
			GridData resourceViewerLData = new GridData(SWT.FILL, SWT.FILL, true, true);
			resourceViewer.getControl().setLayoutData(resourceViewerLData);
		}
	}
}
