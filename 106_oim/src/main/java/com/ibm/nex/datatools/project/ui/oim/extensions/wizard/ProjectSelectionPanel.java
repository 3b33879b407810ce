/*
 * Builds a composite with a projects label above a bordered, multi-select tree viewer that fills
 * the rest of the panel. The widgets are created in the constructor. The viewer is exposed without
 * providers, filters or input, so the owning page configures it.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Provides a panel for selecting a project.
 * 
 * 
 */
public class ProjectSelectionPanel extends Composite {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	private TreeViewer treeViewer;

	public ProjectSelectionPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}
	
	public TreeViewer getTreeViewer() {
		return treeViewer;
	}

	private void initGUI() {
		setLayout(new GridLayout(1, true));
		
		Label projectsLabel = new Label(this, SWT.NONE);
		projectsLabel.setText(Messages.ProjectSelectionPage_ProjectsLabel);
		GridData projectsLabelLData = new GridData(SWT.LEFT, SWT.TOP, false, false);
		projectsLabel.setLayoutData(projectsLabelLData);
		
		// The viewer grabs space both ways, so it takes all the height below the label.
		treeViewer = new TreeViewer(this, SWT.MULTI | SWT.BORDER);		
		GridData treeViewerLData = new GridData(SWT.FILL, SWT.FILL, true, true);
		treeViewer.getControl().setLayoutData(treeViewerLData);
	}
}
