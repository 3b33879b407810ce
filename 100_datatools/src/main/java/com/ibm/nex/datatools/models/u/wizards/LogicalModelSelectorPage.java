package com.ibm.nex.datatools.models.u.wizards;

import com.ibm.nex.core.ui.wizard.TableSelectorPage;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.models.ui.ModelsUIPlugin;

import java.util.ArrayList;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;

/**
 * Wizard page listing the logical model files (.ldm) of the project named by the project name
 * provider; a selection is passed on to the selection change listener set by the wizard.
 */
public class LogicalModelSelectorPage extends TableSelectorPage {

	private ProjectNameProvider projectNameProvider;
	private ISelectionChangedListener selectionChangeListener;

	public LogicalModelSelectorPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
		setLabelProvider(new ModelFileLabelProvider());
	}

	public LogicalModelSelectorPage(String pageName) {
		super(pageName);
		setLabelProvider(new ModelFileLabelProvider());
	}

	/**
	 * The model list is read again each time the page is shown, since the project may have
	 * changed on an earlier page.
	 */
	protected void onVisible() {
		// Start from an empty list so that, with no project name or a failed lookup, no models
		// from an earlier visit remain.
		list = new ArrayList<IResource>();
		if (projectNameProvider != null && projectNameProvider.getProjectName() != null) {
			try {
				list = ModelUIHelper.getLogicalModels(projectNameProvider.getProjectName());
			} catch (CoreException e) {
				// A lookup failure is logged, not thrown, and leaves the list empty.
				ModelsUIPlugin.getDefault().log(ModelsUIPlugin.PLUGIN_ID, e.getMessage(), e);
			}
		}
		super.onVisible();
	}

	public void selectionChanged(SelectionChangedEvent event) {
		// The page's own selection handling runs before the wizard's listener is told.
		super.selectionChanged(event);
		if (selectionChangeListener != null) {
			selectionChangeListener.selectionChanged(event);
		}
	}

	public ProjectNameProvider getProjectNameProvider() {
		return projectNameProvider;
	}

	public void setProjectNameProvider(ProjectNameProvider projectNameProvider) {
		this.projectNameProvider = projectNameProvider;
	}

	public ISelectionChangedListener getSelectionChangeListener() {
		return selectionChangeListener;
	}

	public void setSelectionChangeListener(ISelectionChangedListener selectionChangeListener) {
		this.selectionChangeListener = selectionChangeListener;
	}

	/**
	 * Shows a model file by its bare file name, without its path.
	 */
	private static class ModelFileLabelProvider extends LabelProvider {
		public String getText(Object element) {
			if (element instanceof IResource) {
				return ((IResource) element).getName();
			}
			return super.getText(element);
		}
	}
}
