/*
 * Stand-in for org.eclipse.datatools.connectivity.sqm.core.internal.ui.dialogs.ResourceChooserDialog
 * (the dialog that chooses a workspace container or file), which no registry serves. Only the
 * members the callers in this project use.
 */
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.dialogs;

import java.util.Arrays;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.model.WorkbenchContentProvider;
import org.eclipse.ui.model.WorkbenchLabelProvider;

public class ResourceChooserDialog extends Dialog {

	private final IContainer root;

	private final boolean multipleSelection;

	private final String message;

	private final boolean showFiles;

	private boolean showClosedProjects = true;

	private String[] fileFilter;

	private String[] projectNatureFilter;

	private TreeViewer viewer;

	private IStructuredSelection selection = StructuredSelection.EMPTY;

	/**
	 * @param showFiles whether files are shown and can be chosen, besides containers
	 */
	public ResourceChooserDialog(Shell parentShell, IContainer root, boolean multipleSelection, String message, boolean showFiles) {
		super(parentShell);
		this.root = root;
		this.multipleSelection = multipleSelection;
		this.message = message;
		this.showFiles = showFiles;
	}

	public void showClosedProjects(boolean show) {
		showClosedProjects = show;
	}

	/** Shows only the files with these extensions. */
	public void setFileFilter(String[] extensions) {
		fileFilter = extensions;
	}

	/** Shows only the projects with one of these natures. */
	public void setProjectNatureFilter(String[] natures) {
		projectNatureFilter = natures;
	}

	/**
	 * Returns the chosen resources as one structured selection, the first element.
	 */
	public Object[] getResult() {
		return new Object[] { selection };
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		if (message != null) {
			new Label(area, SWT.WRAP).setText(message);
		}
		viewer = new TreeViewer(area, (multipleSelection ? SWT.MULTI : SWT.SINGLE) | SWT.BORDER);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.heightHint = 300;
		data.widthHint = 400;
		viewer.getTree().setLayoutData(data);
		viewer.setContentProvider(new WorkbenchContentProvider());
		viewer.setLabelProvider(new WorkbenchLabelProvider());
		viewer.addFilter(new ViewerFilter() {
			@Override
			public boolean select(Viewer viewer, Object parentElement, Object element) {
				return isShown(element);
			}
		});
		viewer.setInput(root);
		viewer.addSelectionChangedListener(event -> selection = (IStructuredSelection) event.getSelection());
		return area;
	}

	private boolean isShown(Object element) {
		if (element instanceof IProject) {
			IProject project = (IProject) element;
			if (!project.isOpen()) {
				return showClosedProjects && projectNatureFilter == null;
			}
			if (projectNatureFilter != null) {
				for (String nature : projectNatureFilter) {
					try {
						if (project.hasNature(nature)) {
							return true;
						}
					} catch (CoreException e) {
						return false;
					}
				}
				return false;
			}
			return true;
		}
		if (element instanceof IFile) {
			return showFiles && (fileFilter == null || Arrays.asList(fileFilter).contains(((IFile) element).getFileExtension()));
		}
		return element instanceof IContainer;
	}
}
