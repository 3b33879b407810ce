/*
 * Shows the folders of a design directory in a single-selection tree and records the chosen
 * folder's id and name in the wizard context. The tree's input is the entity service: either one
 * set beforehand, or the plugin's current one fetched the first time the page becomes visible. A
 * nested content provider asks that service for top folders and for each folder's children. Any
 * selection completes the page, including the directory node, which stores null for both
 * properties.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.entity.config.Folder;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * A page showing the folders of the connected design directory as a tree. The chosen folder's id
 * and name go to the context under SELECTED_FOLDER_ID and SELECTED_FOLDER_NAME; the page is
 * complete once a folder is chosen. With showRoot, the directory itself stands above its top
 * folders and choosing it clears the folder (no folder).
 */
public class FolderSelectionPage extends AbstractPropertyContextWizardPage implements ISelectionChangedListener {

	public static final String SELECTED_FOLDER_ID = "SELECTED_FOLDER_ID"; //$NON-NLS-1$

	public static final String SELECTED_FOLDER_NAME = "SELECTED_FOLDER_NAME"; //$NON-NLS-1$

	/**
	 * Stands for the directory itself in the tree. The content and label providers compare against
	 * it by identity, so no Folder can be taken for it.
	 */
	private static final Object ROOT = new Object();

	private boolean showRoot;

	private DesignDirectoryEntityService entityService;

	private TreeViewer treeViewer;

	public FolderSelectionPage(String pageName, String title, String message, boolean showRoot) {
		super(pageName);
		setTitle(title);
		setMessage(message);
		this.showRoot = showRoot;
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		treeViewer = new TreeViewer(composite, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		treeViewer.getTree().setLayoutData(new GridData(GridData.FILL_BOTH));
		treeViewer.setContentProvider(new FolderContentProvider());
		treeViewer.setLabelProvider(new LabelProvider() {
			public String getText(Object element) {
				if (element == ROOT) {
					try {
						// An error reading the directory name is logged and an empty label is
						// shown, so a failed lookup does not stop the tree from drawing.
						return entityService == null ? "" : entityService.getOptimDirectoryName(); //$NON-NLS-1$
					} catch (Exception e) {
						DesignDirectoryUI.getDefault().logException(e);
						return ""; //$NON-NLS-1$
					}
				}
				return ((Folder) element).getName();
			}

			public Image getImage(Object element) {
				return DesignDirectoryUI.getImage("icons/small/folder.gif"); //$NON-NLS-1$
			}
		});
		treeViewer.addSelectionChangedListener(this);
		setControl(composite);
		setPageComplete(false);
		// The input is set here only when a service was injected before the control existed;
		// otherwise onVisible sets it.
		if (entityService != null) {
			treeViewer.setInput(entityService);
		}
	}

	/**
	 * Reads the folders of the current design directory connection.
	 */
	@Override
	protected void onVisible() {
		// A service passed to setEntityService takes precedence; the plugin's current service is
		// used only when none was set.
		if (entityService == null) {
			entityService = DesignDirectoryUI.getDefault().getModelEntityServiceManager().getEntityService();
		}
		// Resetting the input each time the page shows rereads the folders, since the providers
		// query the service on demand.
		if (treeViewer != null) {
			treeViewer.setInput(entityService);
		}
	}

	public void selectionChanged(SelectionChangedEvent event) {
		Object selected = ((IStructuredSelection) event.getSelection()).getFirstElement();
		if (selected instanceof Folder) {
			getContext().addStringProperty(SELECTED_FOLDER_ID, ((Folder) selected).getId());
			getContext().addStringProperty(SELECTED_FOLDER_NAME, ((Folder) selected).getName());
		} else {
			getContext().addStringProperty(SELECTED_FOLDER_ID, null);
			getContext().addStringProperty(SELECTED_FOLDER_NAME, null);
		}
		// ROOT counts as a selection, so choosing it completes the page with a null id and name.
		setPageComplete(selected != null);
	}

	public DesignDirectoryEntityService getEntityService() {
		return entityService;
	}

	public void setEntityService(DesignDirectoryEntityService entityService) {
		this.entityService = entityService;
	}

	private class FolderContentProvider implements ITreeContentProvider {

		public Object[] getElements(Object inputElement) {
			if (showRoot) {
				return new Object[] { ROOT };
			}
			return getRootFolders();
		}

		public Object[] getChildren(Object parentElement) {
			if (parentElement == ROOT) {
				return getRootFolders();
			}
			try {
				// Children are fetched from the service on every call. A failure is logged and the
				// folder then shows as having no children.
				return entityService.getChildFolders((Folder) parentElement).toArray();
			} catch (Exception e) {
				DesignDirectoryUI.getDefault().logException(e);
				return new Object[0];
			}
		}

		public Object getParent(Object element) {
			return null;
		}

		public boolean hasChildren(Object element) {
			// Fetches the whole child list just to test whether it is empty, so every node shown
			// costs a service query.
			return getChildren(element).length > 0;
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}

		/**
		 * Reads the top folders from the field, not from the viewer input. With no service, or on
		 * an error, it returns an empty array instead of failing.
		 */
		private Object[] getRootFolders() {
			List<Folder> folders = new ArrayList<Folder>();
			if (entityService != null) {
				try {
					folders.addAll(entityService.getRootFolders());
				} catch (Exception e) {
					DesignDirectoryUI.getDefault().logException(e);
				}
			}
			return folders.toArray();
		}
	}
}
