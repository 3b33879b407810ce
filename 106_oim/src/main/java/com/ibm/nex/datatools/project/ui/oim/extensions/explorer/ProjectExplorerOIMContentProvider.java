package com.ibm.nex.datatools.project.ui.oim.extensions.explorer;

import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.ui.modelexplorer.services.IEMFExplorerAdapter;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.ProjectExplorerContentProvider;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.ResourceListener;
import com.ibm.datatools.project.ui.node.IDatabaseDesignProject;
import com.ibm.datatools.project.ui.node.IDatabaseProject;
import com.ibm.datatools.project.ui.node.IFolderNode;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.datatools.project.ui.node.INode;
import com.ibm.nex.datatools.project.ui.oim.extensions.node.IOIMModelFolder;
import com.ibm.nex.datatools.project.ui.oim.extensions.providers.content.node.OIMFolder;
import com.ibm.nex.datatools.project.ui.oim.extensions.providers.content.node.OIMModel;
import com.ibm.nex.datatools.project.ui.oim.extensions.providers.content.node.OIMModelFactory;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.OIMObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
import org.eclipse.emf.ecore.EObject;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;

/**
 * This class provides the logic for providing Data Explorer with nodes in tree.
 * It implements the common navigator interface and uses the adapter pattern to
 * provide model specific element adaption.
 */
public class ProjectExplorerOIMContentProvider extends
		ProjectExplorerContentProvider {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	/**
	 * File extension for OIM model files
	 */
	public static final String OIM_MODEL_FILE_EXTENSION = "oim"; //$NON-NLS-1$

	/**
	 * Simple EClass names of OIM objects shown as children of an EObject; any other contained OIM
	 * object is left out of the tree.
	 */
	private static Set<String> classNames = new HashSet<String>();

	/**
	 * Static, so one OIM folder per project is shared by every instance of this provider; entries
	 * are keyed by IProject and moved on rename by maintainProjectIntegrity.
	 */
	private static Map<IProject, OIMFolder> folderMap = new HashMap<IProject, OIMFolder>();

	private List oimModels = new LinkedList();

	/**
	 * Instance field because the anonymous visitor cannot change a local; it is reset on each
	 * count, so counts from two calls at once would mix.
	 */
	private int modelCount;

	private OIMResourceListener resourceListener;
	/*
	 * List of classes to be shown in tree.
	 */
	static {
		classNames.add("AccessDefinition"); //$NON-NLS-1$
		classNames.add("DBAlias"); //$NON-NLS-1$
		classNames.add("ColumnMap"); //$NON-NLS-1$
		classNames.add("PrimaryKey"); //$NON-NLS-1$
		classNames.add("Relationship"); //$NON-NLS-1$
		classNames.add("TableMap"); //$NON-NLS-1$
		classNames.add("ArchiveRequest"); //$NON-NLS-1$
		classNames.add("ConvertRequest"); //$NON-NLS-1$
		classNames.add("DeleteRequest"); //$NON-NLS-1$
		classNames.add("ExtractRequest"); //$NON-NLS-1$
		classNames.add("InsertRequest"); //$NON-NLS-1$
		classNames.add("LoadRequest"); //$NON-NLS-1$
		classNames.add("RestoreRequest"); //$NON-NLS-1$
		classNames.add("Table"); //$NON-NLS-1$
		classNames.add("Column"); //$NON-NLS-1$
		classNames.add("AccessDefinitionTable"); //$NON-NLS-1$
		classNames.add("AccessDefinitionColumn"); //$NON-NLS-1$
		classNames.add("AccessDefinitionRelationship"); //$NON-NLS-1$
		classNames.add("AccessDefinitionRelationshipColumn"); //$NON-NLS-1$
		classNames.add("TableAssignment"); //$NON-NLS-1$
		classNames.add("ColumnMapEntryAssignment"); //$NON-NLS-1$
		classNames.add("Variable"); //$NON-NLS-1$
		classNames.add("AccessDefinitionVariable"); //$NON-NLS-1$
		classNames.add("RestoreRequestFileEntry"); //$NON-NLS-1$
		classNames.add("RestoreRequestProcessorEntry"); //$NON-NLS-1$
		classNames.add("SelectionCriteria"); //$NON-NLS-1$
		classNames.add("SelectionCriteriaTable"); //$NON-NLS-1$
		classNames.add("SelectionCriteriaColumn"); //$NON-NLS-1$
		classNames.add("OracleDBAlias"); //$NON-NLS-1$
		classNames.add("SQLServerDBAlias"); //$NON-NLS-1$
		classNames.add("SybaseDBAlias"); //$NON-NLS-1$
		classNames.add("InformixDBAlias"); //$NON-NLS-1$
		classNames.add("DB2CSDBAlias"); //$NON-NLS-1$
		classNames.add("DB2MFDBAlias"); //$NON-NLS-1$
		classNames.add("CSVSettings"); //$NON-NLS-1$
		classNames.add("CSVTable"); //$NON-NLS-1$
		classNames.add("CSVColumn"); //$NON-NLS-1$
		classNames.add("TableThreshold"); //$NON-NLS-1$
	} // end static initializer

	/**
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	public Object[] getChildren(Object parentElement) {
		// For the workspace root nothing is returned here; the loop only makes sure each design
		// project has its OIM folder registered in folderMap.
		if (parentElement instanceof IWorkspaceRoot) {
			IDatabaseProject[] dataProjects = getDataProject((IWorkspaceRoot) parentElement);
			if (dataProjects != null) {
				for (int i = 0; i < dataProjects.length; i++) {
					if (dataProjects[i] instanceof IDatabaseDesignProject) {
						getOIMFolder((IDatabaseDesignProject) dataProjects[i]);
					}
				} // end for
			} // end if
		} else if (parentElement instanceof IDatabaseDesignProject) {
			// get the model folder for the project
			OIMFolder folder = getOIMFolder((IDatabaseDesignProject) parentElement);
			if (folder != null) {
				return new Object[] { folder };
			}
			return EMPTY_ELEMENT_ARRAY;
		} else if (parentElement instanceof IOIMModelFolder) {
			// The cast assumes an OIM model folder always sits directly under a design project.
			IDatabaseDesignProject dataDesignProject = (IDatabaseDesignProject) ((IOIMModelFolder) parentElement)
					.getParent();
			return getOIMModelFolderChildren(dataDesignProject.getProject(),
					oimModels, (IOIMModelFolder) parentElement);
		} else if (parentElement instanceof OIMModel) {
			OIMModel selModel = (OIMModel) parentElement;
			// A closed model shows no children, so its contents are not loaded just to expand the
			// tree.
			if (!selModel.isOpen()) {
				return EMPTY_ELEMENT_ARRAY;
			} else {
				return selModel.getRoots();
			}

		} else if (parentElement instanceof EObject) {
			List<EObject> children = new ArrayList<EObject>();
			EObject eObject = (EObject) parentElement;
			Object[] descendents = eObject.eContents().toArray();
			for (int i = 0; i < descendents.length; i++) {
				EObject descendent = (EObject) descendents[i];

				// check to see if will show descendent
				// show only OIM objects whose class is in our list
				if (descendent instanceof OIMObject) {
					// Matching uses the simple EClass name, so a subclass is shown only if its own
					// name is in classNames.
					if (classNames.contains(descendent.eClass().getName())) {
						children.add(descendent);
					}
				} // end if
			} // end for
			return children.toArray();
		} // end if

		return EMPTY_ELEMENT_ARRAY;
	} // end getChildren

	/**
	 * @param project
	 * @param models
	 * @param modelFolder
	 * @return
	 */
	public Object[] getOIMModelFolderChildren(IProject project, List models,
			IFolderNode modelFolder) {
		Object[] result = enforceIntegrity(getOIMResources(project, models,
				modelFolder, new String[] { OIM_MODEL_FILE_EXTENSION }));
		return result;
	}

	/**
	 * @see com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.ProjectExplorerContentProvider#addModel(java.util.List,
	 *      com.ibm.datatools.project.ui.node.IModel)
	 */
	public boolean addModel(List models, IModel model) {
		// A model is added only when no registered model already wraps the same file, and the same
		// instance is not already in the list.
		if ((model instanceof OIMModel)
				&& !containsOIMResource((IFile) model.getAdapter(IFile.class))
				&& !models.contains(model)) {
			models.add(model);
			return true;
		}
		return false;
	}

	/**
	 * @see com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.ProjectExplorerContentProvider#getModel(org.eclipse.core.resources.IFile)
	 */
	public IModel getModel(IFile resource) {
		IModel model = getRegisteredModel(getModels(), resource);
		if (model == null) {
			Object parent = getFolderParent(resource);
			// A model is made only for files whose parent is the OIM folder; other files yield
			// null here.
			if (parent != null && parent instanceof IOIMModelFolder) {
				model = makeModel(resource, (IFolderNode) parent);
				addModel(getModels(), model);
			} // end if
		} // end if
		return model;
	}

	/**
	 * @see com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.ProjectExplorerContentProvider#getModels()
	 */
	public List getModels() {
		if (oimModels == null) {
			oimModels = new LinkedList();
		} // end if
		return oimModels;
	}

	/**
	 * @see com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.ProjectExplorerContentProvider#getRegisteredModel(java.util.List,
	 *      org.eclipse.core.resources.IResource)
	 */
	public IModel getRegisteredModel(List models, IResource resource) {
		Iterator i = models.iterator();
		while (i.hasNext()) {
			Object curObj = i.next();
			if (curObj instanceof OIMModel) {
				OIMModel curModel = (OIMModel) curObj;
				IResource curRes = (IResource) curModel
						.getAdapter(IResource.class);
				// Calling equals on resource means a null resource argument throws rather than
				// returning null.
				if (resource.equals(curRes)) {
					return curModel;
				} // end if
			} // end if
		} // end while
		return null;
	}

	/**
	 * @see org.eclipse.ui.navigator.INavigatorContentService#init(org.eclipse.ui.navigator.ICommonContentExtensionSite)
	 */
	public void init(ICommonContentExtensionSite config) {

		// The null check keeps repeated init calls from registering a second workspace listener.
		if (resourceListener == null) {
			resourceListener = new OIMResourceListener(this);
			ResourcesPlugin.getWorkspace().addResourceChangeListener(
					resourceListener, IResourceChangeEvent.POST_CHANGE);
		}

	}

	/*
	 * (non javadoc)
	 * 
	 * @see
	 * com.ibm.datatools.project.internal.ui.explorer.providers.content.impl
	 * .ProjectExplorerContentProvider#registerActions()
	 */
	protected void registerActions() {
		// no explorer actions are registered
	}

	/**
	 * @see com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.ProjectExplorerContentProvider#dispose()
	 */
	public void dispose() {
		// viewer is used as the "not yet disposed" flag; a second dispose call finds it null and
		// does nothing.
		if (viewer != null) {
			// remove the resource change listener
			ResourcesPlugin.getWorkspace().removeResourceChangeListener(
					resourceListener);
			// The listener is removed from the workspace before it is disposed, so no change event
			// reaches a disposed listener.
			resourceListener.dispose();
			// dispose the EMF adapter
			getEMFAdapter().dispose();
			emfAdapter = null;
			resourceListener = null;
			viewer = null;
		}// end if disposing
	}

	/**
	 * @see com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.ProjectExplorerContentProvider#maintainProjectIntegrity(org.eclipse.core.resources.IProject,
	 *      org.eclipse.core.resources.IProject)
	 */
	public void maintainProjectIntegrity(IProject oldProject,
			IProject newProject) {
		// remove/add the model folder from the folder map
		if (oldProject != null && newProject != null
				&& folderMap.containsKey(oldProject)) {
			Object folderObject = folderMap.get(oldProject);
			folderMap.remove(oldProject);
			// The same folder object is kept across a rename so its loaded children stay attached.
			folderMap.put(newProject, (OIMFolder) folderObject);
		}// end if
	}

	/**
	 * @see com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.ProjectExplorerContentProvider#makeModel(org.eclipse.core.resources.IResource,
	 *      com.ibm.datatools.project.ui.node.IFolderNode)
	 */
	protected IModel makeModel(IResource resource, IFolderNode parentFolder) {
		return OIMModelFactory.INSTANCE.makeModel(resource, parentFolder);
	}

	/**
	 * @see com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.ProjectExplorerContentProvider#getEMFAdapter()
	 */
	protected IEMFExplorerAdapter getEMFAdapter() {
		if (emfAdapter == null) {
			emfAdapter = new OIMModelEMFAdapter(this);
		} // end if
		return emfAdapter;
	}

	@Override
	protected Object getFolderParent(IFile resource) {
		Object parentFolder = null;
		IProject project = resource.getProject();
		String type = resource.getFileExtension();
		// Only .oim files in a project that already has a folder in folderMap get the OIM folder;
		// everything else falls back to the base class.
		if (type != null && type.equals(OIM_MODEL_FILE_EXTENSION)
				&& folderMap.containsKey(project)) {
			parentFolder = folderMap.get(project);
		} else {
			parentFolder = super.getFolderParent(resource);
		}
		return parentFolder;
	}

	/**
	 * Creates the resource listener for OIM resources.
	 */
	protected ResourceListener getResourceListener() {
		return new OIMResourceListener(this);
	}

	/**
	 * @param parentResource
	 * @param fileExtensions
	 * @return
	 */
	private int getModelResourcesCount(IResource parentResource,
			final String[] fileExtensions) {
		// Phantoms are included in this walk, so a deleted file that is still tracked as a phantom
		// is counted too.
		modelCount = 0;
		try {
			parentResource.accept(new IResourceVisitor() {
				public boolean visit(IResource resource) throws CoreException {
					for (int i = 0, n = fileExtensions.length; i < n; i++) {
						if (fileExtensions[i].equals(resource
								.getFileExtension())) {
							modelCount++;
						}
					} // end for
					return true;
				}
			}, IResource.DEPTH_INFINITE, IContainer.INCLUDE_PHANTOMS);
		} catch (CoreException cex) {
			Logger.log(this, cex, CoreUIDebugOptions.LOG_ME);
		}
		return modelCount;
	}

	/**
	 * @param resource
	 * @return
	 */
	private boolean containsOIMResource(IResource resource) {
		for (Object model : getModels()) {
			if (resource.equals(((IAdaptable) model).getAdapter(IResource.class))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @param parentResource
	 * @param modelList
	 * @param parentElement
	 * @param fileExtensions
	 * @return
	 */
	private Object[] getOIMResources(IResource parentResource,
			final List modelList, final IFolderNode parentElement,
			final String[] fileExtensions) {
		// Cached children are reused only when the file count equals the child count. For example,
		// 3 .oim files and 3 children skip the reload, while a fourth file forces a new walk.
		if (parentElement.hasChildren()
				&& getModelResourcesCount(parentResource, fileExtensions) == parentElement
						.getChildrenArray().length) {
			return parentElement.getChildrenArray();
		}
		// load the models
		final List list = new LinkedList();
		try {
			parentResource.accept(new IResourceVisitor() {
				public boolean visit(IResource resource) throws CoreException {
					for (int i = 0, n = fileExtensions.length; i < n; i++) {
						IModel model;
						if (fileExtensions[i].equals(resource
								.getFileExtension()) && !resource.isPhantom() && !resource.isDerived()) { // The resource is OIM model and exists
							// Only files become models; a folder named with the extension still
							// matches above but is skipped here.
							if (resource.getType() == IResource.FILE) {
								if ((model = getRegisteredModel(modelList,
										resource)) != null) {
									list.add(model);
									parentElement.addChildren(model);
								} else if ((model = makeModel(resource,
										parentElement)) != null) {
									list.add(model);
									parentElement.addChildren(model);
									addModel(modelList, (OIMModel) model);
								} // Model is not already loaded
							} // end if is file
						} else if (resource != null && resource.isPhantom()
								&& resource.getType() == IResource.FILE) {
							// the file is gone, drop its model
							model = getRegisteredModel(modelList, resource);
							// A phantom .oim file means the file is gone, so its model is closed
							// and dropped from the registry.
							if (model != null) {
								model.close();
								modelList.remove(model);
							}
						} // end if
					} // end for
					return true;
				} // end visit
			}, IResource.DEPTH_INFINITE, IContainer.INCLUDE_PHANTOMS);
		} catch (CoreException cex) {
			Logger.log(this, cex, CoreUIDebugOptions.LOG_ME);
		} // end try
		// The array type is INode[], so every model from makeModel or the registry must be an
		// INode.
		return (INode[]) list.toArray(new INode[list.size()]);
	}

	/**
	 * Get or create the model folder
	 * 
	 * @param parentProject
	 * @return
	 */
	private OIMFolder getOIMFolder(IDatabaseDesignProject parentProject) {
		IProject project = parentProject.getProject();
		// check to see if complete
		if (!project.isOpen()) { // the project was not open
			OIMFolder folder = folderMap.get(project);
			if (folder != null) {
				parentProject.getChildren().remove(folder);
				folderMap.remove(project);
			}
			return null;
		} // end if
		// the project is open, look up its OIM folder
		OIMFolder folder = folderMap.get(project);

		if (folder == null) {
			// look for an existing OIM folder among the project's children
			List<Object> childrenList = parentProject.getChildren();
			// If several OIM folders are children, the last one found is used.
			for (Object child : childrenList) {
				if (child instanceof OIMFolder) {
					folder = (OIMFolder) child;
				}
			}
			if (folder == null) {
				folder = new OIMFolder(Messages.OIM_FOLDER_NAME,
						Messages.OIM_FOLDER_NAME, parentProject);
			}

			// Whether found or newly made, the folder is cached so later calls return the same
			// instance.
			folderMap.put(project, folder);
		}

		return folder;
	}
} // end class
