/*
 * Adds data access plan content to the Common Navigator tree and handles double-clicks there. A
 * root logical model package whose "ibm.optim.DataAccessModel" annotation is set gets one folder
 * child, and expanding that folder rebuilds its plan nodes from the package. The folder is looked
 * up among the viewer's existing tree items, so the viewer set in inputChanged must be in place
 * before children are requested. A workspace resource listener is registered once in init.
 * Double-clicking an .ldm model may start a migration prompt; double-clicking a plan node opens
 * its form.
 */
package com.ibm.nex.datatools.project.ui.policy.extensions.explorer;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.IDataContentProvider;
import com.ibm.datatools.project.ui.node.IDatabaseProject;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.db.models.logical.Package;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.datatools.project.ui.policy.extensions.DataProjectExplorerPolicyUIPlugin;
import com.ibm.nex.datatools.project.ui.policy.extensions.actions.OpenDataAccessPlanFormAction;
import com.ibm.nex.datatools.project.ui.policy.extensions.node.IDataAccessPlanFolder;
import com.ibm.nex.datatools.project.ui.policy.extensions.providers.content.node.DataAccessPlanFactory;
import com.ibm.nex.datatools.project.ui.policy.extensions.providers.content.node.DataAccessPlanFolder;
import com.ibm.nex.datatools.project.ui.policy.extensions.providers.content.node.DataAccessPlanNode;
import com.ibm.nex.datatools.project.ui.policy.extensions.util.Messages;
import com.ibm.nex.datatools.project.ui.policy.extensions.util.Migration211To220Util;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;

public class ProjectExplorerPolicyContentProvider extends AdapterImpl implements ICommonContentProvider,
		IDataContentProvider, IDoubleClickListener {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * Shared zero-length result for elements this provider adds nothing to.
	 */
	protected static final Object[] EMPTY_ELEMENT_ARRAY = new Object[0];

	/**
	 * Fetched once when the class loads; every instance uses it to find an object's container, and
	 * a null container marks a top-level package.
	 */
	protected static final ContainmentService containmentService = RDBCorePlugin
			.getDefault().getContainmentService();

	protected CommonViewer viewer = null;

	/**
	 * Set only when inputChanged receives a CommonViewer; until then getChildren returns no
	 * elements.
	 */
	private boolean projectExplorer;

	private static final String LDM_EXTENSION = "ldm";

	/**
	 * Created in init only while still null, so repeated init calls register a single workspace
	 * listener.
	 */
	private DataAccessPlanResourceListener resourceListener;

	public ProjectExplorerPolicyContentProvider() {
		super();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.navigator.ICommonContentProvider#restoreState(org.eclipse
	 * .ui.IMemento)
	 */
	@Override
	public void restoreState(IMemento aMemento) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.navigator.ICommonContentProvider#saveState(org.eclipse.
	 * ui.IMemento)
	 */
	@Override
	public void saveState(IMemento aMemento) {
	}

	public void notifyChanged(Notification notification) {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface
	 * .viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// Any other viewer type leaves the provider inactive; each CommonViewer passed in also
		// gets this object as its double-click listener.
		if (viewer instanceof CommonViewer) {
			projectExplorer = true;
			this.viewer = (CommonViewer) viewer;
			this.viewer.addDoubleClickListener(this);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.
	 * Object)
	 */
	@Override
	public Object[] getChildren(Object parentElement) {
		// Handles two cases: a data access model package gets a single folder node, and the folder
		// itself gets its plan nodes.
		if (projectExplorer && (isDataAccessModel(parentElement) || parentElement instanceof IDataAccessPlanFolder)) {
			IDataAccessPlanFolder dapFolder = parentElement instanceof IDataAccessPlanFolder ? (IDataAccessPlanFolder) parentElement
					: getDataAccessPlanFolder((SQLObject) parentElement);
			// A folder's parent is cast to Package, which holds because folders are created here
			// with the package as parent.
			Package parent = parentElement instanceof IDataAccessPlanFolder ? (Package) ((IDataAccessPlanFolder) parentElement)
					.getParent()
					: (Package) parentElement;

			// The localized folder label serves as both display name and internal name.
			if (dapFolder == null) {
				SQLObject obj = parent;
				dapFolder = makeDataAccessPlanFolder(Messages.DATA_ACCESS_PLAN_FOLDER,
						Messages.DATA_ACCESS_PLAN_FOLDER, obj);
			}
			if (parentElement instanceof IDataAccessPlanFolder) {
				// The folder is emptied before refilling, so plans removed from the model
				// disappear each time the folder is expanded.
				dapFolder.removeAllChildren();
				addDataAccessPlan(dapFolder, parent);
				return dapFolder.getChildrenArray();
			} else
				return new Object[] { dapFolder };
		}

		// Reached for any element that is neither a data access model package nor a plan folder.
		return EMPTY_ELEMENT_ARRAY;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object
	 * )
	 */
	@Override
	public Object getParent(Object element) {
		// A top-level SQL object with no container falls back to its model node from the explorer
		// adapter service for "ldm" files.
		if (element instanceof SQLObject) {
			EObject container = containmentService.getContainer((SQLObject) element);
			return container != null ? container
					: IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(LDM_EXTENSION).getModel((SQLObject) element);
		} else if (element instanceof DataAccessPlanNode)
		{
			// A plan node's parent is the folder under its containing package, found through the
			// tree items; null when that folder is not displayed.
			DataAccessPlan dataAccessPlan = ((DataAccessPlanNode) element).getDataAccessPlan();
			Package containerpackage = (Package)(containmentService.getContainer(dataAccessPlan));
			return getDataAccessPlanFolder(containerpackage);
		}
	

		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object
	 * )
	 */
	@Override
	public boolean hasChildren(Object element) {
		// Everything except plan nodes reports children so the tree offers expansion and
		// getChildren decides what appears.
		if (element instanceof DataAccessPlanNode) {
			return false;
		} else if (element instanceof IDataAccessPlanFolder) {
			return true;
		} else
			return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java
	 * .lang.Object)
	 */
	@Override
	public Object[] getElements(Object inputElement) {
		// Top-level elements follow the same rules as children.
		return getChildren(inputElement);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	@Override
	public void dispose() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.navigator.ICommonContentProvider#init(org.eclipse.ui.
	 * navigator.ICommonContentExtensionSite)
	 */
	@Override
	public void init(ICommonContentExtensionSite config) {
		// POST_CHANGE delivers events after workspace changes have been applied.
		if (resourceListener == null) {
			resourceListener = new DataAccessPlanResourceListener(this);
			ResourcesPlugin.getWorkspace().addResourceChangeListener(resourceListener, IResourceChangeEvent.POST_CHANGE);
		}
	}

	/**
	 * True only for a Package backed by a workspace file with extension "ldm" and with no
	 * container; a package nested inside another package has a container and fails.
	 */
	protected boolean isRoot(Object root) {
		IFile file = root instanceof Package ? EMFUtilities
				.getIFile(((Package) root).eResource()) : null;
		if (file != null && containmentService.getContainer((Package) root) == null && LDM_EXTENSION.equals(file.getFileExtension()))
			return true;

		return false;
	}

	protected boolean isDataAccessModel(Object root) {

		if (isRoot(root) && root instanceof Package) {
			// Absent, blank or "false" in any case means not a data access model; any other value,
			// such as "true", counts as one.
			String damValue = AnnotationHelper.getAnnotation((Package) root, "ibm.optim.DataAccessModel");

			if (damValue == null || damValue.trim().equals("") || damValue.equalsIgnoreCase("FALSE"))
				return false;

			return true;
		}

		return false;
	}

	protected boolean isDataAccessPlanFolder(Object root) {
		return root instanceof IDataAccessPlanFolder;
	}

	protected IDataAccessPlanFolder getDataAccessPlanFolder(SQLObject root) {
		// Only direct child items of the root's tree item are scanned, and the first folder found
		// is returned; the cast assumes a tree-based viewer.
		TreeItem rootItem = (TreeItem) viewer.testFindItem(root);
		if (rootItem != null) {
			TreeItem[] items = rootItem.getItems();
			for (int i = 0, n = items.length; i < n; i++)
				if (items[i].getData() instanceof IDataAccessPlanFolder)
					return (IDataAccessPlanFolder) items[i].getData();

			return null;
		} else
			return null;
	}

	/**
	 * Overridable so subclasses can supply a different folder implementation.
	 */
	protected IDataAccessPlanFolder makeDataAccessPlanFolder(String displayName, String name, SQLObject parent) {
		return new DataAccessPlanFolder(displayName, name, parent);
	}

	protected void setViewer(CommonViewer viewer) {
		this.viewer = viewer;
	}

	/**
	 * Every existing child is cast to DataAccessPlanNode, so the folder must hold only plan nodes.
	 */
	private void addDataAccessPlan(IDataAccessPlanFolder dapFolder, Package rootPackage) {
		Object[] children = dapFolder.getChildrenArray();
		List<DataAccessPlan> dapList = ServiceModelHelper.getDataAccessPlans(rootPackage);
		List<DataAccessPlan> addList = new ArrayList<DataAccessPlan>();
		
		// Matching uses identity. Example: nodes exist for plans A and B and the package lists A,
		// B, C, so only C goes to addList; an empty folder takes all listed plans.
		if (children.length > 0){			
			for (DataAccessPlan dataAccessPlan : dapList){
				 boolean found = false;
				 
				 for(Object childNode : children){
					 if (((DataAccessPlanNode)childNode).getDataAccessPlan() == dataAccessPlan){
						 found = true;
						 break;
					 }
				 }
				 
				 if (!found){
					 addList.add(dataAccessPlan);
				 }
			 }
			
		}
		else{
			addList.addAll(dapList);
		}

		for (Iterator<DataAccessPlan> addDataAccessPlanIterator = addList.iterator(); addDataAccessPlanIterator.hasNext();) {
			// Each missing plan is handed to the factory together with the folder.
			DataAccessPlanFactory.INSTANCE.makeDataAccessPlanNode(dapFolder,
					addDataAccessPlanIterator.next());
		}
		
	}

	/**
	 * The IDataContentProvider methods from here on do nothing or return false or null, so callers
	 * get no projects or models from this provider.
	 */
	public void addDatabaseProject(IDatabaseProject project) {
		
	}

	public boolean addModel(List list, IModel model) {
		
		return false;
	}

	public IModel getModel(IFile file) {
		
		return null;
	}

	public List getModels() {
		
		return null;
	}

	public IModel getRegisteredModel(List list, IResource resource) {
		
		return null;
	}

	public IModel getRootModel(SQLObject root) {
		
		return null;
	}

	public Object[] getRootNodeList() {
		
		return null;
	}

	public IDatabaseProject getRootProject(IProject project) {
		
		return null;
	}

	public CommonViewer getViewer() {
		return this.viewer;
	}

	/**
	 * Always reports true.
	 */
	public boolean isDPE() {
		
		return true;
	}

	public void maintainProjectIntegrity(IProject oldProject, IProject newProject) {
		
		
	}

	public void removeModel(IModel model) {
		
		
	}

	public void removeProject(IDatabaseProject project) {
		
		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.IDoubleClickListener#doubleClick(org.eclipse
	 * .jface.viewers.DoubleClickEvent)
	 */
	@Override
	public void doubleClick(DoubleClickEvent event) {
	    IStructuredSelection selection = (IStructuredSelection) event.getSelection();
	    Object selectedObject = selection.getFirstElement();
	    // Only a model whose underlying file has extension "ldm" goes through the migration check.
	    if (selectedObject != null && selectedObject instanceof IModel
					&& LDM_EXTENSION.equals(((IModel)selectedObject).getModel().getFileExtension())) {
			final IFile file = (IFile) ((IModel)selectedObject).getModel();
			
			try {
				// Refreshes the file and its direct children from disk so the migration check
				// reads current contents; a failure is only logged and the check still runs.
				file.refreshLocal(IResource.DEPTH_ONE, null);
			} catch (CoreException exception) {
				// Log the exception
				DataProjectExplorerPolicyUIPlugin.getDefault().log("com.ibm.nex.datatools.project.ui.policy.extensions", exception.getMessage());
			}
			if (Migration211To220Util.isNeedMigration(file)) {
				// syncExec blocks until the user answers. Confirming migrates the file and opens
				// it in the editor only if migration succeeds; declining closes the file's editor
				// without saving.
				Display.getDefault().syncExec(new Runnable(){
					public void run() {
						 if(MessageDialog.openConfirm(Display.getDefault().getActiveShell(), 
								 Messages.Migration_Information_Title, Messages.Migration_Information_Message)){
							 if(Migration211To220Util.migrateLogicalModel(file)){
								 IDataToolsUIServiceManager.INSTANCE.getEditorService().openFile(file);
							 }
						 }
						 else{
							 IDataToolsUIServiceManager.INSTANCE.getEditorService().closeFile(file, false);
						 }
					}
				});
				// Ends handling once the migration prompt has run.
				return;
			}							
		}   
	    // A plan node opens its form through an action given the current viewer and the node, run
	    // at once.
	    if (selection.getFirstElement() != null && selection.getFirstElement() instanceof DataAccessPlanNode) {
	      OpenDataAccessPlanFormAction action = new OpenDataAccessPlanFormAction();
	      action.setCommonViewer(viewer);
	      action.setSelectedNode((DataAccessPlanNode) selection.getFirstElement());
	      action.run();
	    }
	}
}
