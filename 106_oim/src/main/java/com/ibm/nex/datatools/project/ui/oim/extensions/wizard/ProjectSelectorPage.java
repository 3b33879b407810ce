/*
 * A table-selector wizard page that remembers the project currently selected in its table and
 * reports it as one summary row.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import com.ibm.nex.core.ui.wizard.TableSelectorPage;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * Provides a wizard page for selecting a project.
 * 
 *
 */
public class ProjectSelectorPage extends TableSelectorPage {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$	
	
	private IProject project;

	public ProjectSelectorPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public ProjectSelectorPage(String pageName) {
		super(pageName);
	}

	public IProject getProject() {
		return project;
	}
	
	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		if (!event.getSelection().isEmpty()) {
			// The selected table item is cast to IProject, so the table's items must be projects.
			this.project = (IProject) getSelectedItem();
		} else {
			this.project = null;
		}
		super.selectionChanged(event);
	}

	/**
	 * This returns a single row pairing the project label with the project name. A project must be
	 * selected first, because project is dereferenced with no null check.
	 */
	public List<String[]> getSummaryData() {
		List<String[]> summaryData = new ArrayList<String[]>();
		summaryData.add(new String[] {
				Messages.ProjectSelectorPage_ProjectLabel,
				project.getName()
		});
		return summaryData;
	}
}
