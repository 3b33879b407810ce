package com.ibm.nex.datatools.project.ui.svc.extensions.explorer;

import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.ui.modelexplorer.services.IEMFExplorerAdapter;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.ProjectExplorerContentProvider;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.ResourceListener;
import com.ibm.datatools.project.ui.node.IDatabaseDesignProject;
import com.ibm.datatools.project.ui.node.IDatabaseProject;
import com.ibm.datatools.project.ui.node.IFolderNode;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.datatools.project.ui.node.IModelFolder;
import com.ibm.datatools.project.ui.node.INode;
import com.ibm.nex.datatools.project.ui.policy.extensions.util.Migration211To220Util;
import com.ibm.nex.datatools.project.ui.svc.extensions.DataProjectExplorerSvcUIPlugin;
import com.ibm.nex.datatools.project.ui.svc.extensions.Messages;
import com.ibm.nex.datatools.project.ui.svc.extensions.actions.OpenServiceAccessPlanAction;
import com.ibm.nex.datatools.project.ui.svc.extensions.node.IService;
import com.ibm.nex.datatools.project.ui.svc.extensions.node.IServiceFolder;
import com.ibm.nex.datatools.project.ui.svc.extensions.node.ServiceFactory;
import com.ibm.nex.datatools.project.ui.svc.extensions.providers.content.node.AccessPlanFactory;
import com.ibm.nex.datatools.project.ui.svc.extensions.providers.content.node.ServiceAccessPlanNode;
import com.ibm.nex.datatools.project.ui.svc.extensions.providers.content.node.ServiceFolder;
import com.ibm.nex.model.svc.AccessPlan;
import com.ibm.nex.model.svc.Service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;

/**
 * 
 *         This is the extension implementation of the Data Design Project
 *         Explorer content provider. It provides the mechanism for dealing with
 *         service models.
 */
public class ProjectExplorerContentProviderExt extends
		ProjectExplorerContentProvider implements IDoubleClickListener {

	/**
	 * Copyright string
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$
	/**
	 * Static, so every instance of this provider shares one list of service models; getModels()
	 * returns this same list.
	 */
	protected static final List svcModelsList = new LinkedList();

	private int modelsCount;
	private ServiceResourceListener resourceListener = null;

	/**
	 * Static cache from IProject to its service folder node, shared across instances. It is
	 * updated on close, removal and rename so the lookup in getFolderParent stays valid.
	 */
	private static Map folderMap = new HashMap();

	/**
	 * Constructor
	 */
	public ProjectExplorerContentProviderExt() {
	}

	/**
	 * Retrieve the children of parent element (logical project nodes and actual
	 * workspace data).
	 * 
	 * @param parentElement
	 *            of type Object
	 * @return an object array of appropriate children
	 */
	public Object[] getChildren(Object parentElement) {
		// For the workspace root no children are returned from here. The loop only ensures each
		// open design project has its service folder cached in folderMap.
		if (parentElement instanceof IWorkspaceRoot) {
			IDatabaseProject[] databaseProjects = getDataProject((IWorkspaceRoot) parentElement);

			if (databaseProjects != null) {
				for (int i = 0; i < databaseProjects.length; i++) {
					if (databaseProjects[i] instanceof IDatabaseDesignProject) {
						getServiceFolder((IDatabaseDesignProject) databaseProjects[i]);
					}
				}
			}
		} else if (parentElement instanceof IDatabaseDesignProject) {
			ServiceFolder folder = getServiceFolder((IDatabaseDesignProject) parentElement);
			if (folder == null)
				return EMPTY_ELEMENT_ARRAY;
			return new Object[] { folder };
		} else if (parentElement instanceof IServiceFolder) {
			// The parent of a service folder is assumed to be a design project; another parent
			// type would throw ClassCastException here.
			IDatabaseDesignProject parentProject = (IDatabaseDesignProject) ((IServiceFolder) parentElement)
					.getParent();
			return getServiceFolderChildren(
					(IProject) parentProject.getProject(), svcModelsList,
					(IFolderNode) parentElement);
		} else if (parentElement instanceof IService) {
			if (((IService) parentElement).isOpen()) {
				if (((IService) parentElement).isDataModel()) {
					// Open data-model services are registered in the shared list but show no
					// children in the tree.
					if (!getModels().contains(parentElement)) {
						getModels().add(parentElement);
					}
					return EMPTY_ELEMENT_ARRAY;
				}
			}
		}

		return EMPTY_ELEMENT_ARRAY;
	}

	/**
	 * Implement IDisposable interface
	 */
	public void dispose() {
		// A non-null viewer is the sign that the provider is still live, so a second dispose call
		// does nothing. This relies on the listener having been created in init.
		if (viewer != null) {
			ResourcesPlugin.getWorkspace().removeResourceChangeListener(
					resourceListener);
			resourceListener.dispose();
			getEMFAdapter().dispose();
			emfAdapter = null;
			resourceListener = null;
			viewer = null;
		}
	}

	/**
	 * Retrieves service child resources for a given service folder.
	 * 
	 * @param dataProject
	 *            the data project containing the folder.
	 * @param modelFolder
	 *            the service folder
	 * @return an object array of appropriate resources.
	 */
	public Object[] getServiceFolderChildren(IProject dataProject,
			List modelList, IFolderNode modelFolder) {

		if (modelFolder instanceof IServiceFolder) {
			String folderName = modelFolder.getName();
			// The folder's display name selects the file extension to list. A service folder with
			// any other name gets no children.
			if (folderName != null && folderName.equals(Messages.SERVICE_FOLDER)) {
				return enforceIntegrity(getServiceResources(dataProject, modelList,
						modelFolder, (new String[] { "svc" })));
			} else if (folderName != null && folderName.equals(Messages.INTEROPERABILITY_SVC)) {
				return enforceIntegrity(getServiceResources(dataProject, modelList,
						modelFolder, (new String[] { "isvc" })));
			} else if (folderName != null && (folderName.equals(Messages.DATA_TRANSFORM_SVC))) {
				return enforceIntegrity(getServiceResources(dataProject, modelList,
						modelFolder, (new String[] { "tsvc" })));
			} 		
		} 
		return EMPTY_ELEMENT_ARRAY;
	}

	/**
	 * Find the service model of a resource in a list of models.
	 * 
	 * @param resource
	 *            the resource to lookup
	 * @param list
	 *            the list of registered models.
	 * @return the model (if found in the list) otherwise, null.
	 */
	public IModel getRegisteredModel(List list, IResource resource) {
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			Object object = iterator.next();
			if (object instanceof IService) {
				IService svcModel = (IService) object;
				IResource currentResource = (IResource) svcModel
						.getAdapter(IResource.class);
				// Comparing resource.equals first means a service with no IResource adapter just
				// fails to match.
				if (resource.equals(currentResource))
					return svcModel;
			}
		}
		return null;
	}

	/**
	 * Registry Model for the tracking of dependencies.
	 * 
	 * @param list
	 *            the model list
	 * @param model
	 *            the iModel
	 * @return true if added, false otherwise
	 */
	public boolean addModel(List list, IModel model) {
		if (model instanceof IService) {
			// This skips any model whose file is already represented in the shared list, even when
			// the caller passed a different list. As a result, duplicates by file are rejected as
			// well as duplicates by identity.
			if (!containsSvcResource((IFile) model.getAdapter(IFile.class))) {
				if (!list.contains(model)) {
					list.add(model);
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Gets the model of a given file, creating it if necessary.
	 * 
	 * @param file
	 *            of type IFile
	 * @return the iModel
	 */
	public IModel getModel(IFile file) {
		IModel model = getRegisteredModel(getModels(), file);
		if (model == null) {
			Object parent = getFolderParent(file);
			// Only files whose parent resolves to a service folder get a model. Otherwise null is
			// returned and nothing is registered.
			if (parent == null || !(parent instanceof IServiceFolder))
				return model;
			model = makeModel(file, (IFolderNode) parent);
			addModel(getModels(), model);
		}
		return model;
	}

	/**
	 * @return the models
	 */
	public List getModels() {
		return svcModelsList;
	}

	/**
	 * This method removes a model
	 * 
	 * @param model
	 */
	public void removeModel(final IModel model) {
		// syncExec runs the removal on the UI thread and blocks the caller until it completes.
		// This lets resource-change callbacks from other threads call it.
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				if (getModels().contains(model)) {
					try {
						// If closing the editor fails, the error is logged and the model is still
						// detached from its folder and removed from the list.
						IDataToolsUIServiceManager.INSTANCE.getEditorService().closeFile(
								(IFile) model.getAdapter(IResource.class),
								true);
					} catch (Exception e) {
						DataProjectExplorerSvcUIPlugin.getDefault()
								.log("com.ibm.nex.datatools.project.ui.svc.extensions", e.getMessage(), e); //$NON-NLS-1$
					}
					Object parentNode = model.getParent();
					if (parentNode instanceof IModelFolder) {
						((IModelFolder) parentNode).removeChildren(model);
					}
					getModels().remove(model);
				}
			}
		});

	}

	/**
	 * Registers the service resource listener with the workspace.
	 */
	public void init(ICommonContentExtensionSite config) {
		// The listener is registered only once per instance, for POST_CHANGE events only.
		if (resourceListener == null) {
			resourceListener = new ServiceResourceListener(this);
			ResourcesPlugin.getWorkspace().addResourceChangeListener(
					resourceListener, IResourceChangeEvent.POST_CHANGE);
		}
	}

	/**
	 * @return the emfExplorerAdapter
	 */
	protected IEMFExplorerAdapter getEMFAdapter() {
		if (emfAdapter == null) {
			emfAdapter = new ServiceEMFAdapter(this);
		}
		return emfAdapter;
	}

	/**
	 * Make a new iModel from an IResource and a parent folder. Allows rapid
	 * introduction and instantiation of different types of models.
	 */
	protected IModel makeModel(IResource resource, IFolderNode parentElement) {
		return ServiceFactory.INSTANCE
				.makeServiceModel(resource, parentElement);
	}

	/**
	 * Retrieve the parent element of a given model file.
	 * 
	 * @param file
	 *            the model file
	 * @return IFolderNode parent
	 */
	protected Object getFolderParent(IFile file) {
		IProject project = file.getProject();
		String extension = file.getFileExtension();
		// Only .svc files use the cached service folder. Other extensions, and projects not yet
		// cached, fall back to the superclass lookup.
		if (extension != null && extension.equals("svc")
				&& folderMap.containsKey(project))
			return folderMap.get(project);
		else
			return super.getFolderParent(file);
	}

	/**
	 * Returns an instance of a resource listener.
	 * 
	 * @return ResourceListener
	 */
	protected ResourceListener getResourceListener() {
		// This returns a fresh listener on every call, separate from the one registered in init.
		return new ServiceResourceListener(this);
	}
	
	protected IService makeService(IResource resource,
			IFolderNode parentElement) {
		return ServiceFactory.INSTANCE.makeServiceModel(resource, parentElement);
	}
	
	/**
	 * Gets model resources for a given container.
	 * 
	 * @param parentResource
	 *            the parent project
	 * @param parentElement
	 *            the parent folder
	 * @return an array of Resources.
	 */
	private Object[] getServiceResources(final IResource parentResource,
			final List modelList, final IFolderNode parentElement, final String[] fileExtensions) {
		// This is a shortcut: if the folder already holds as many children as matching files
		// exist, the cached children are reused. It compares counts only, so a rename that keeps
		// the count the same is not picked up here.
		if (parentElement.hasChildren()) {
			if (getModelResourcesCount(parentResource, fileExtensions) == parentElement
					.getChildrenArray().length) {
				return parentElement.getChildrenArray();
			}
		}
		final List list = new LinkedList();
		try {
			// This walks the whole subtree, phantoms included, so deleted files can be detected
			// and their models closed and dropped.
			parentResource.accept(new IResourceVisitor() {
				public boolean visit(IResource resource) throws CoreException {
					if (resource != null) {
						int n = fileExtensions.length;
						for (int i = 0; i < n; i++) {
							IModel model = null;
							if (fileExtensions[i].equals(resource
									.getFileExtension())
									&& !resource.isPhantom()
									&& !resource.isDerived()
									&& (resource.getType() == IResource.FILE)) {
								if ((model = getRegisteredModel(modelList,
										resource)) != null) {
									list.add(model);
									parentElement.addChildren(model);
								} else {
									model = makeModel(resource, parentElement);
									// A null from the factory skips only this extension and moves
									// on to the next one; the visit still continues.
									if (model == null)
										continue;
									list.add(model);
									parentElement.addChildren(model);
									// Newly made models are registered so later calls find them
									// through getRegisteredModel instead of recreating them.
									addModel(modelList, (IService) model);
								}
							} else if (resource.isPhantom()
									&& resource.getType() == IResource.FILE) {
								model = getRegisteredModel(modelList, resource);
								if (model != null) {
									model.close();
									modelList.remove(model);
								}
							}
						}
						return true;
					}

					return true;
				}
			}, IResource.DEPTH_INFINITE,
					IContainer.INCLUDE_PHANTOMS);
		} catch (CoreException e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}

		// The result holds existing and new models in visit order; an empty array means no
		// matching files were found.
		return (INode[]) list.toArray(new INode[list.size()]);
	}

	/**
	 * Gets model resource count for a given container.
	 * 
	 * @param parentResource
	 *            the parent project
	 * @return an integer count.
	 */
	private int getModelResourcesCount(IResource parentResource, final String[] fileExtensions) {
		// Reset before the walk because the anonymous visitor can only update a field, not a local
		// variable. This also makes concurrent calls unsafe.
		modelsCount = 0;

		try {
			parentResource.accept(new IResourceVisitor() {
				public boolean visit(IResource resource) throws CoreException {
					int n = fileExtensions.length;
					for (int i = 0; i < n; i++) {
						// Phantom and derived files are counted here although getServiceResources
						// skips them, so the two counts can differ.
						if (fileExtensions[i].equals(resource.getFileExtension()))
							modelsCount++;
					}
					return true;
				}
			},
					IResource.DEPTH_INFINITE,
					IContainer.INCLUDE_PHANTOMS);
		} catch (CoreException e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
		return modelsCount;
	}

	/**
	 * Sees if active models list contains a given Service model.
	 * 
	 * @param resource
	 *            the resource to check.
	 * @return boolean true if contains resource otherwise false.
	 */
	private boolean containsSvcResource(IResource resource) {
		for (Iterator iterator = getModels().iterator(); iterator.hasNext();) {
			// Every entry in the shared list must be IAdaptable, or this cast throws.
			IAdaptable element = (IAdaptable) iterator.next();
			Object rsrc = element.getAdapter(IResource.class);

			if (rsrc != null) {
				if (resource.equals(rsrc))
					return true;
			}
		}
		return false;
	}

	/**
	 * Retrieves displayable data for parent folders.
	 * 
	 * @param parent
	 *            the parent service model
	 * @param objects
	 *            all data objects retrieved
	 * @return an object array of elements properly filtered for display.
	 */
	private Object[] getDisplayable(IService parent, EObject[] objects) {

		// Only Service objects contribute; a plan for which the factory returns null is dropped
		// from the result.
		List displayList = new ArrayList(objects.length);

		for (int i = 0, n = objects.length; i < n; i++) {
			if (objects[i] instanceof Service) {
				Service service = (Service) objects[i];
				AccessPlan plan = service.getAccessPlan();
				IVirtualNode root = AccessPlanFactory.INSTANCE
						.makeAccessPlanNode(parent, plan);
				if (root != null)
					displayList.add(root);
			}
		}
		return displayList.toArray();
	}

	/**
	 * Convenience method for registering actions.
	 */
	protected void registerActions() {
	}

	/**
	 * Registers this provider as double click listener once the viewer is
	 * set.
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		super.inputChanged(viewer, oldInput, newInput);
		if (this.viewer != null) {
			// This adds this provider as a listener on every input change with a non-null viewer;
			// repeated calls depend on the viewer ignoring duplicate listeners.
			this.viewer.addDoubleClickListener(this);
		}
	}

	/**
	 * Overridden Double Click event handler.
	 * 
	 * @see org.eclipse.jface.viewers.IDoubleClickListener#doubleClick(org.eclipse.jface.viewers.DoubleClickEvent)
	 */
	public void doubleClick(org.eclipse.jface.viewers.DoubleClickEvent event) {
		org.eclipse.jface.viewers.IStructuredSelection selection = (org.eclipse.jface.viewers.IStructuredSelection) event
				.getSelection();

		Object selectedObject = (selection).getFirstElement();
		// A service whose model file needs migration is handled here and returns early, so the
		// access-plan branch never runs for it.
		if (null != selectedObject
				&& selectedObject instanceof IService
				&& Migration211To220Util
						.isNeedMigration((IFile) ((IService) selectedObject)
								.getModel())) {
			final IFile file = (IFile) ((IService) selectedObject)
					.getModel();
			Display.getDefault().syncExec(
					new Runnable() {

						public void run() {
							// If the user confirms, the file is migrated and reopened only when
							// migration succeeds. If the user declines, the file is closed without
							// saving.
							if (MessageDialog
									.openConfirm(
											Display.getDefault()
													.getActiveShell(),
											com.ibm.nex.datatools.project.ui.policy.extensions.util.Messages.Migration_Information_Title,
											com.ibm.nex.datatools.project.ui.policy.extensions.util.Messages.Migration_Information_Message)) {
								if (Migration211To220Util
										.migrateServiceModel(file)) {
									IDataToolsUIServiceManager.INSTANCE.getEditorService().openFile(
											file);
								}
							} else {
								IDataToolsUIServiceManager.INSTANCE.getEditorService().closeFile(
										file, false);
							}

						}

					});
			return;

		} else if (selectedObject != null
				&& selectedObject instanceof ServiceAccessPlanNode) {
			OpenServiceAccessPlanAction action = new OpenServiceAccessPlanAction();
			action.setCommonViewer(viewer);
			action
					.setSelectedNode((ServiceAccessPlanNode) ((org.eclipse.jface.viewers.IStructuredSelection) event
							.getSelection()).getFirstElement());
			action.run();
		}
	}

	/**
	 * Forgets the service folder cached for a project.
	 */
	public void removeProject(IProject project) {
		if (folderMap.containsKey(project)) {
			folderMap.remove(project);
		}
	}

	/**
	 * Moves the service folder cached for the old project to the new project.
	 */
	public void maintainProjectIntegrity(IProject oldProject, IProject newProject) {
		// On rename, the cached folder moves to the new project key; a null value is dropped
		// rather than copied.
		if (folderMap.containsKey(oldProject)) {
			Object value = folderMap.get(oldProject);
			folderMap.remove(oldProject);
			if (value != null) {
				folderMap.put(newProject, value);
			}
		}
	}
	
	private ServiceFolder getServiceFolder(IDatabaseDesignProject dataProject) {
		IProject project = (IProject) dataProject.getProject();
		Object svcModelFolder = folderMap.get(project);
		// For a closed project, any cached folder is detached from the project node and evicted,
		// and no folder is shown.
		if (!project.isOpen()) {
			if (svcModelFolder != null) {
				dataProject.getChildren().remove(svcModelFolder);
				folderMap.remove(project);
			}
			return null;
		}
		if (svcModelFolder == null) {
			List childrenList = dataProject.getChildren();
			// If the project node already holds a ServiceFolder, it is reused. With several, the
			// last one wins, and a new folder is built only if none exists.
			for (Iterator iterator = childrenList.iterator(); iterator.hasNext();) {
				Object child = iterator.next();
				if (child instanceof ServiceFolder) {
					svcModelFolder = (ServiceFolder) child;
				}
			}
			if (svcModelFolder == null) {
				svcModelFolder = new ServiceFolder(Messages.SERVICE_FOLDER, Messages.SERVICE_FOLDER, dataProject);
			}
			// The folder is cached per project, so later calls return the same node instance.
			folderMap.put(project, svcModelFolder);
		}
		return (ServiceFolder) svcModelFolder;
	} 
}
