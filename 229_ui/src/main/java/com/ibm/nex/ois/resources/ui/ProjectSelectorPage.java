/*
 * Shows the given projects in a list viewer and listens to its selection. Each change writes the
 * first selected project and its path into the shared context, and the page is complete only while
 * a project is picked. The input, label provider and sort flag are read once in createControl, so
 * they must be set before it runs. getSummaryData reports the chosen project's path.
 */
package com.ibm.nex.ois.resources.ui;

import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.core.ui.wizard.ListSelectorPanel;
import com.ibm.nex.ois.resources.ui.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * The page on which the user picks the project a new request goes in, when none was selected
 * before the wizard opened.
 */
public class ProjectSelectorPage extends AbstractRequestWizardPage<NewRequestWizardContext> implements ISelectionChangedListener {

	private ListSelectorPanel panel;

	/**
	 * Empty by default, so the viewer shows no projects if setInput is never called.
	 */
	private List<IProject> input = new ArrayList<IProject>();

	private ILabelProvider labelProvider;

	private boolean sort;

	public ProjectSelectorPage(String pageName) {
		super(pageName);
	}

	public ProjectSelectorPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public void setInput(List<IProject> input) {
		this.input = input;
	}

	public void setLabelProvider(ILabelProvider labelProvider) {
		this.labelProvider = labelProvider;
	}

	public void setSort(boolean sort) {
		this.sort = sort;
	}

	public void createControl(Composite parent) {
		panel = new ListSelectorPanel(parent, SWT.NONE, false);
		panel.getItemListViewer().setContentProvider(new ArrayContentProvider());
		// Without a label provider the viewer keeps its default one.
		if (labelProvider != null) {
			panel.getItemListViewer().setLabelProvider(labelProvider);
		}
		if (sort) {
			panel.getItemListViewer().setSorter(new ViewerSorter());
		}
		panel.getItemListViewer().setInput(input);
		panel.getItemListViewer().addSelectionChangedListener(this);
		setControl(panel);
		setPageComplete(false);
	}

	/**
	 * Puts the chosen project in the context.
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		// getFirstElement returns null for an empty selection, which clears both context values
		// and makes the page incomplete. The cast requires the viewer to hold only IProject
		// elements.
		IProject project = (IProject) ((IStructuredSelection) event.getSelection()).getFirstElement();
		getContext().setSelectedProject(project);
		// The workspace path in the platform's form, e.g. a project named Sales gives "/Sales", or
		// "\Sales" on Windows.
		getContext().setProjectName(project == null ? null : project.getFullPath().toOSString());
		setPageComplete(project != null);
	}

	@Override
	public List<String[]> getSummaryData() {
		List<String[]> summaryData = new ArrayList<String[]>();
		IProject project = getContext().getSelectedProject();
		// No row is added while no project is chosen, so the summary can be empty.
		if (project != null) {
			summaryData.add(new String[] { Messages.ProjectSelectorPage_ProjectLocation, project.getFullPath().toOSString() });
		}
		return summaryData;
	}
}
