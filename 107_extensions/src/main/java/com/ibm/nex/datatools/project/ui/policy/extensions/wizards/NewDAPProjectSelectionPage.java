package com.ibm.nex.datatools.project.ui.policy.extensions.wizards;

import com.ibm.nex.core.ui.wizard.ProjectSelectionPage;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * New DAP project selection 
 * 
 *
 */
public class NewDAPProjectSelectionPage extends ProjectSelectionPage	
{
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	private NewDataAccessPlanWizardContext context;
	
	/**
	 * @param pageName
	 */
	public NewDAPProjectSelectionPage(String pageName)
	{
		super(pageName);
	}

	/**
	 * @param pageName
	 * @param title
	 * @param titleImage
	 * @param currentProject
	 */
	public NewDAPProjectSelectionPage(String pageName, String title,
			ImageDescriptor titleImage, IProject currentProject)
	{
		super(pageName, title, titleImage, currentProject);
	}
	
	/**
	 * @param context The context to set.
	 */
	public void setContext(NewDataAccessPlanWizardContext context) {
		this.context = context;
	}

	/**
	 * @return Returns the context.
	 */
	public NewDataAccessPlanWizardContext getContext() {
		return context;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.ui.wizard.ProjectSelectionPage#onVisible()
	 */
	@Override
	protected void onVisible()
	{
		// The list input is refreshed before the superclass shows the page, so the selection
		// reflects current projects.
		if (list != null)
			updateInput();
		super.onVisible();
		if (getSelectedItem() != null) {
			IProject project = (IProject)getSelectedItem();
			if (project.isAccessible()) {
				String path = project.getFullPath().toString();
				getContext().setSelectedProject(project);
				// The full path of a project is "/name". Dropping the first character stores just
				// "name", so "/Sales" gives "Sales".
				getContext().setProjectName(path.substring(1, path.length()));
			}
			
		}
	}

	public void selectionChanged(SelectionChangedEvent event) {
		if (!event.getSelection().isEmpty()) {
			getContext().setSelectedProject((IProject)getSelectedItem());
			// Like onVisible, this stores just the project name without the leading
			// separator.
			getContext().setProjectName(((IResource)getSelectedItem()).getName());
			// An empty selection leaves the context and the page-complete state unchanged.
			setPageComplete(true);
		}
	}
}
