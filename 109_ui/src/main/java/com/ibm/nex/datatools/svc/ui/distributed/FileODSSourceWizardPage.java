/*
 * Lists the file-based data source bindings from the data source repository in a table and shows,
 * in a tree below it, the first data access plan path that references the selected binding. A
 * selection, whether made by the user or by onVisible picking the first row, is stored in the
 * property context under the source connection key and rebuilds the tree from a fresh DapTreeRoot.
 * onWizardNext stores the selection again, splits the referenced plan path into a logical model
 * path and a plan name, and hands the model file and plan to the context. The context must
 * implement PropertyContext, LogicalModelProvider and DataAccessPlanProvider. The tree's content
 * and label providers both call getDAPReferences, so the repository is queried each time a binding
 * is expanded or labelled.
 */
package com.ibm.nex.datatools.svc.ui.distributed;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.datastore.repo.OptimDataSourceRepository;
import com.ibm.nex.datastore.ui.DatastorePolicyBindingFactory;
import com.ibm.nex.datastore.ui.DatastoreUIActivator;
import com.ibm.nex.datatools.models.u.wizards.DataAccessPlanProvider;
import com.ibm.nex.datatools.models.u.wizards.LogicalModelProvider;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.models.ui.properties.PolicyBindingProperty;
import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

public class FileODSSourceWizardPage extends
		AbstractPropertyContextWizardPage implements
		ISelectionChangedListener {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	private FileODSSourcePanel panel;
	/**
	 * Filled once, by onVisible. It stays empty when the repository returns no bindings, and an
	 * empty list is taken to mean not loaded, so the repository is asked again each time the page
	 * is shown.
	 */
	private List<PolicyBinding> fileODSList = new ArrayList<PolicyBinding>();
	/**
	 * The binding last chosen in the table; validatePage passes only once this is set.
	 */
	private PolicyBinding selectedFileODS = null;
	private final OptimDataSourceRepository repository = DatastoreUIActivator
			.getDefault().getDataSourceRepositoryService();
	private TableViewer fileODSViewer;

	public FileODSSourceWizardPage(String pageName) {
		super(pageName);
		setTitle(Messages.FileODSWizardPage_Title);
		setDescription(Messages.FileODSWizardPage_description);
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		if (event.getSelection() != null) {
			// The selection is read from the panel's table rather than from the event, and only
			// its first element is used; anything that is not a PolicyBinding, or a missing
			// context, leaves the stored value unchanged.
			StructuredSelection selected = (StructuredSelection) panel
					.getTableViewer().getSelection();
			Object selection = selected.getFirstElement();
			if (selection instanceof PolicyBinding && getContext() != null) {
				selectedFileODS = (PolicyBinding) selection;
				((PropertyContext) getContext())
						.addProperty(new PolicyBindingProperty(
								"com.ibm.nex.datatools.svc.ui.sourceConnection",
								selectedFileODS));
				updateReferencedDapTree(selectedFileODS);
			}
		}
	}

	/**
	 * Returns only the first referenced plan path. Null comes back when the repository fails or
	 * returns no list or an empty one.
	 */
	public String getDAPReferences(String odsName) {
		List<String> dapReferences = null;
		try {
			dapReferences = repository.getDataAccessPlanReferences(odsName);
		} catch (CoreException e) {
			e.printStackTrace();
		}
		if (dapReferences == null || dapReferences.isEmpty()) {
			return null;
		}
		return dapReferences.get(0);
	}

	public void updateReferencedDapTree(PolicyBinding selectedFileODS) {
		// A new root object is set each time so the viewer rebuilds the tree for this binding. An
		// expand level of -1 opens every level, so the plan path shows without a click.
		panel.getDapViewer().setInput(new DapTreeRoot(selectedFileODS));
		panel.getDapViewer().expandToLevel(-1);
	}

	@Override
	public void createControl(Composite parent) {
		panel = new FileODSSourcePanel(parent, SWT.NONE);

		fileODSViewer = panel.getTableViewer();
		fileODSViewer.setContentProvider(new ArrayContentProvider());
		// The page listens to its own table, so selectionChanged keeps the context and the tree in
		// step with each row change.
		fileODSViewer.addSelectionChangedListener(this);

		TableViewerColumn[] viewerColumns = panel.getViewerColumns();
		if (viewerColumns != null) {
			for (TableViewerColumn column : viewerColumns) {
				// Each column gets its own provider instance because the provider remembers the
				// one column it was initialized with and picks its text by that column's index.
				column.setLabelProvider(new FileODSLabelProvider());
			}
		}
		panel.getDapViewer().setContentProvider(new DapTreeContentProvider());
		panel.getDapViewer().setLabelProvider(new DapTreeLabelProvider());
		setControl(panel);
	}

	/**
	 * Loads the file data sources on first display and selects the first one
	 * if nothing is selected yet.
	 */
	@Override
	protected void onVisible() {
		if (fileODSList.isEmpty()) {
			fileODSList.addAll(DatastoreUIActivator.getDefault()
					.getDataSourceRepositoryService().getFileDataSourcePolicies());
			fileODSViewer.setInput(fileODSList);
			fileODSViewer.refresh();
		}
		// Setting the selection from code fires selectionChanged, so the context property and the
		// plan tree are filled without a click.
		if (fileODSViewer.getSelection().isEmpty() && !fileODSList.isEmpty()) {
			fileODSViewer.setSelection(new StructuredSelection(fileODSList
					.get(0)));
		}
	}

	protected boolean validatePage() {
		if (selectedFileODS != null) {
			return true;
		}
		return false;
	}

	@Override
	public boolean onWizardNext() {
		StructuredSelection selected = (StructuredSelection) panel
				.getTableViewer().getSelection();
		Object selection = selected.getFirstElement();
		if (selection instanceof PolicyBinding && getContext() != null) {
			selectedFileODS = (PolicyBinding) selection;
			((PropertyContext) getContext())
					.addProperty(new PolicyBindingProperty(
							"com.ibm.nex.datatools.svc.ui.sourceConnection",
							selectedFileODS));
			// Returning false here keeps the wizard on this page when no plan references the
			// binding. The method returns true when there is no selection or no context, and also
			// when the path has no slash, in which case the model file and plan in the context are
			// left unchanged.
			String dapPath = getDAPReferences(selectedFileODS.getName());

			if (dapPath == null) {
				return false;
			}

			// the path is the logical model path followed by the plan name
			int index = dapPath.lastIndexOf("/");
			if (index != -1) {
				// For a path "a/b/c", the last slash splits it into the model path "a/b" and the
				// plan name "c".
				String ldmPath = dapPath.substring(0, dapPath.lastIndexOf("/"));
				String dapName = dapPath.substring(index + 1);
				com.ibm.db.models.logical.Package rootPackage = null;
				IFile file = null;
				// A failure in either lookup is only printed; whatever was assigned before it is
				// still passed to the context below.
				try {
					rootPackage = ModelUIHelper.getRootPackage(ldmPath);
					file = ModelUIHelper.getFileByPath(ldmPath);
				} catch (CoreException e) {
					e.printStackTrace();
				}
				// The plan is looked up by name in the model's root package. The context then gets
				// the model file, the plan, and a flag marking the plan as an existing one rather
				// than a new one.
				DataAccessPlan dap = ServiceModelHelper.getDataAccessPlan(
						rootPackage, dapName);
				((LogicalModelProvider) getContext())
						.setLogicalModelFile(file);
				((DataAccessPlanProvider) getContext()).setDataAccessPlan(dap);
				((DataAccessPlanProvider) getContext())
						.setNewDataAccessPlan(false);
			}
		}
		return true;
	}

	/**
	 * Labels table rows by column index, taken from each column's data: 0 shows the binding name,
	 * 1 the extract file name from its policy, and 2 "Yes" or "No" for the compress file property.
	 */
	public class FileODSLabelProvider extends ColumnLabelProvider {
		public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

		private TableViewerColumn viewerColumn;

		private TableViewer viewer;

		@Override
		public Image getImage(Object element) {
			return null;
		}

		@Override
		public String getText(Object element) {

			try {
			if (!(element instanceof PolicyBinding)) {
				return null;
			}

			PolicyBinding dataStoreBinding = (PolicyBinding) element;

			// The column's data must be an Integer; an index other than 0, 1 or 2 falls through to
			// a null label.
			switch ((Integer) viewerColumn.getColumn().getData()) {
			case 0:
				return dataStoreBinding.getName();

			case 1:
					return DatastorePolicyBindingFactory
							.getExtractFileName(dataStoreBinding.getPolicy());

			case 2:
					String compressFile = PolicyModelHelper.getPropertyValue(
							dataStoreBinding.getPolicy(),
							"com.ibm.nex.core.models.policy.compressFileProperty");
					// The comparison ignores case, so "yes" shows as "Yes" and any other value
					// shows as "No".
					return compressFile.equalsIgnoreCase("Yes") ? "Yes" : "No";
		}
			} catch (CoreException e) {
				// A failed property lookup is printed and the cell gets a null label.
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void initialize(ColumnViewer viewer, ViewerColumn viewerColumn) {
			super.initialize(viewer, viewerColumn);

			this.viewer = (TableViewer) viewer;
			// Keeping the column here is what lets getText choose its case.
			this.viewerColumn = (TableViewerColumn) viewerColumn;
		}
	}

	/**
	 * Serves as the tree's input so that the binding it wraps can appear as the single top-level
	 * node.
	 */
	public class DapTreeRoot {
		PolicyBinding policyBinding;

		public DapTreeRoot(PolicyBinding policyBinding) {
			this.policyBinding = policyBinding;
		}

		public PolicyBinding getPolicyBinding() {
			return policyBinding;
		}
	}

	/**
	 * Builds a two-level tree: the root yields its binding, and a binding yields its referenced
	 * plan path as a string, or nothing. Path strings have no children. hasChildren answers true
	 * for every binding, even one whose getChildren turns out empty.
	 */
	public class DapTreeContentProvider implements ITreeContentProvider {
		@Override
		public Object[] getChildren(Object parentElement) {
			if (parentElement instanceof DapTreeRoot) {
				return new Object[] { ((DapTreeRoot) parentElement)
						.getPolicyBinding() };
			} else if (parentElement instanceof PolicyBinding) {
				// A binding that no plan references has no child.
				String dapPath = getDAPReferences(((PolicyBinding) parentElement)
						.getName());
				if (dapPath == null) {
					return new String[0];
				}
				return new String[] { dapPath };
			}
			return null;
		}

		@Override
		public Object getParent(Object element) {
			return null;
		}

		@Override
		public boolean hasChildren(Object element) {
			if (element instanceof PolicyBinding) {
				return true;
			}
			return false;
		}

		@Override
		public Object[] getElements(Object inputElement) {
			return getChildren(inputElement);
		}

		@Override
		public void dispose() {
		}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}

	public class DapTreeLabelProvider implements ILabelProvider {
		@Override
		public Image getImage(Object element) {
			return null;
		}

		@Override
		public String getText(Object element) {
			// A binding is labelled with the second segment of its plan path and a path string
			// with the third. For "a/b/c" the binding shows "b" and the path shows "c". A binding
			// with no plan, or with a path that has no slash, gets a null label.
			if (element instanceof PolicyBinding) {
				String dapPath = getDAPReferences(((PolicyBinding) element)
						.getName());
				if (dapPath == null) {
					return null;
				}
				int index = dapPath.lastIndexOf("/");
				if (index == -1) {
					return null;
				}
				String[] names = dapPath.split("/");
				return names[1];
			} else if (element instanceof String) {
				String[] names = ((String) element).split("/");
				return names[2];
			}
			return null;
		}

		@Override
		public void addListener(ILabelProviderListener listener) {
		}

		@Override
		public void dispose() {
		}

		@Override
		public boolean isLabelProperty(Object element, String property) {
			return false;
		}

		@Override
		public void removeListener(ILabelProviderListener listener) {
		}
	}
}
