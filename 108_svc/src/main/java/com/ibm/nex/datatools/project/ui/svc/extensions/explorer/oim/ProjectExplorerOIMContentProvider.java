/*
 * Supplies project explorer children for oim models and for services that reference one. An open
 * data-model service shows the roots of the oim model named by its interoperability access plan,
 * and that model's file is opened through OIMModelEMFAdapter when needed. An EObject shows only
 * those contained OIMObjects whose EClass name is in a fixed set. Each instance keeps its models
 * in oimModels, which getModel, addModel and the folder scan read and fill, while folderMap and
 * classNames are static and shared by all instances. init attaches a workspace listener, and
 * dispose detaches it along with the EMF adapter.
 */
package com.ibm.nex.datatools.project.ui.svc.extensions.explorer.oim;

import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.ui.modelexplorer.services.IEMFExplorerAdapter;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.ProjectExplorerContentProvider;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.ResourceListener;
import com.ibm.datatools.project.ui.node.IFolderNode;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.datatools.project.ui.node.INode;
import com.ibm.nex.datatools.project.ui.oim.extensions.explorer.OIMResourceListener;
import com.ibm.nex.datatools.project.ui.oim.extensions.node.IOIMModelFolder;
import com.ibm.nex.datatools.project.ui.oim.extensions.providers.content.node.OIMFolder;
import com.ibm.nex.datatools.project.ui.oim.extensions.providers.content.node.OIMModel;
import com.ibm.nex.datatools.project.ui.oim.extensions.providers.content.node.OIMModelFactory;
import com.ibm.nex.datatools.project.ui.oim.extensions.providers.content.node.OIMModelVirtualNode;
import com.ibm.nex.datatools.project.ui.svc.extensions.node.IService;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.svc.AccessPlan;
import com.ibm.nex.model.svc.InteroperabilityAccessPlan;
import com.ibm.nex.model.svc.Service;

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
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;

/**
 * OIM model content provider for the project explorer
 * 
 * 
 */
public class ProjectExplorerOIMContentProvider extends ProjectExplorerContentProvider {

	/**
	 * The Copyright Statement
	 */
	public static final String					COPYRIGHT				= "\ufffd Copyright IBM Corp. 2008, 2009";				//$NON-NLS-1$

	/**
	 * Extension without the dot, compared with IResource.getFileExtension to pick out oim files;
	 * the EMF adapter also uses it for registration.
	 */
	public static final String					OIM_MODEL_FILE_EXTENSION	= "oim";									//$NON-NLS-1$

	/**
	 * EClass names whose instances getChildren lists; any other contained object is hidden.
	 */
	private static Set<String>					classNames					= new HashSet<String>();

	/**
	 * Static map from a project to its oim folder node, read by getFolderParent and rekeyed by
	 * maintainProjectIntegrity.
	 */
	private static Map<IProject, OIMFolder>		folderMap					= new HashMap<IProject, OIMFolder>();

	/**
	 * Registered oim models of this provider; addModel keeps each file at most once.
	 */
	private List								oimModels					= new LinkedList();

	/**
	 * Kept as an instance field because the anonymous visitor in getModelResourcesCount cannot
	 * update a local variable.
	 */
	private int									modelCount;

	private OIMResourceListener					resourceListener;

	/**
	 * Names of the OIM model classes shown as children in the explorer.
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
		classNames.add("TeradataDBAlias"); //$NON-NLS-1$
		classNames.add("CSVSettings"); //$NON-NLS-1$
		classNames.add("CSVTable"); //$NON-NLS-1$
		classNames.add("CSVColumn"); //$NON-NLS-1$
		classNames.add("TableThreshold"); //$NON-NLS-1$		
	}

	/**
	 * There are three cases: an open data-model IService yields its referenced oim roots, an
	 * EObject yields filtered OIMObject children, and anything else, including a virtual node,
	 * yields the empty array.
	 */
	public Object[] getChildren(Object parentElement) {
		if( parentElement instanceof IService && ((IService)parentElement).isOpen() && ((IService)parentElement).isDataModel()) {
			
			return getDisplayable((IService)parentElement, (EObject[]) ((IService)parentElement).getServiceRoots());
		} else if(parentElement instanceof OIMModelVirtualNode) {
			// OIM model virtual nodes are not expanded here
		} else if(parentElement instanceof EObject) {
			List<OIMObject> children = new ArrayList<OIMObject>();
			EObject object = (EObject)parentElement;
			Object[] contents = object.eContents().toArray();
			for(int i = 0; i< contents.length; i++) {
				EObject child = (EObject)contents[i];
				if(child instanceof OIMObject) {
					// For example, a contained Table is shown, while an OIMObject whose EClass
					// name is not in classNames is skipped.
					if (classNames.contains(child.eClass().getName())) {
						children.add((OIMObject) child);
					}
				}
			}
			return children.toArray();
		}
		return EMPTY_ELEMENT_ARRAY;
	}

	/**
	 * Gets the OIM models for the given folder
	 * 
	 * @param dataProject
	 *            The data project
	 * @param modelList
	 *            The model list
	 * @param modelFolder
	 *            The model folder
	 * @return the OIM models for the given folder
	 */
	public Object[] getOIMModelFolderChildren(IProject dataProject, List modelList, IFolderNode modelFolder) {
		// Scans the folder resource for oim files and passes the result through the superclass's
		// enforceIntegrity.
		return enforceIntegrity(getOIMResources(dataProject, modelList, modelFolder,
				new String[] { OIM_MODEL_FILE_EXTENSION }));
	}

	/**
	 * Adds the given OIM model to the list unless it is already registered.
	 */
	public boolean addModel(List list, IModel newModel) {
		// Adds only OIMModel instances, and only when no model in getModels() already adapts to
		// the same file and the given list does not contain the model; returns whether it added.
		if ((newModel instanceof OIMModel)) {
			if (!containsOIMResource((IFile) newModel.getAdapter(IFile.class))&& !list.contains(newModel)) {
				list.add(newModel);
				return true;
			}	
		}

		return false;
	}

	/**
	 * A registered model is found first; otherwise one is built only when the file's folder parent
	 * is an IOIMModelFolder, and then registered, so files elsewhere give null.
	 */
	public IModel getModel(IFile file) {
		IModel model = getRegisteredModel(getModels(), file);
		if (model == null) {
			Object parent = getFolderParent(file);
			if ((parent != null) && (parent instanceof IOIMModelFolder)) {

				model = makeModel(file, (IFolderNode) parent);
				addModel(getModels(), model);
			}
		}
		return model;
	}
	
	public List getModels() {
		// Recreates the list lazily if it is null, so callers always receive a non-null list.
		if(oimModels == null) {
			oimModels = new LinkedList();
		}
		return oimModels;
	}

	/**
	 * Returns the first OIMModel in the list whose adapted IResource equals resource; resource
	 * must not be null.
	 */
	public IModel getRegisteredModel(List list, IResource resource) {
		Iterator iter = list.iterator();
		while (iter.hasNext()) {
			Object o = iter.next();
			if (o instanceof OIMModel) {
				OIMModel element = (OIMModel) o;
				IResource element2 = (IResource) element.getAdapter(IResource.class);
				if (resource.equals(element2)) {
					return element;
				}
			}
		}
		return null;
	}

	public void init(ICommonContentExtensionSite config) {
		// Attaches one OIMResourceListener for POST_CHANGE events; further calls do nothing while
		// a listener is set.
		if (resourceListener == null) {
			resourceListener = new OIMResourceListener(this);
			ResourcesPlugin.getWorkspace().addResourceChangeListener(resourceListener,
					IResourceChangeEvent.POST_CHANGE);
		}
	}

	protected void registerActions() {
		// Do Nothing
	}

	public void dispose() {
		// Cleanup runs only while viewer is set, and clearing viewer at the end makes a second
		// call do nothing.
		if (viewer != null) {
			ResourcesPlugin.getWorkspace().removeResourceChangeListener(resourceListener);
			resourceListener.dispose();
			getEMFAdapter().dispose();
			emfAdapter = null;
			resourceListener = null;
			viewer = null;
		}
	}

	public void maintainProjectIntegrity(IProject oldProject, IProject newProject) {
		// Moves the folder entry to the new project key when both projects are given and the old
		// one is mapped; otherwise the map is unchanged.
		if ((oldProject != null) && (newProject != null) && folderMap.containsKey(oldProject)) {
			Object value = folderMap.get(oldProject);
			folderMap.remove(oldProject);
			folderMap.put(newProject, (OIMFolder) value);
		}
	}

	protected IModel makeModel(IResource resource, IFolderNode parentElement) {
		return OIMModelFactory.INSTANCE.makeModel(resource, parentElement);
	}

	protected IEMFExplorerAdapter getEMFAdapter() {
		// Creates the adapter lazily; its constructor registers it with the resource adapter
		// manager for the oim extension.
		if (emfAdapter == null) {
			emfAdapter = new OIMModelEMFAdapter(this);
		}
		return emfAdapter;
	}

	@Override
	protected Object getFolderParent(IFile file) {
		IProject project = file.getProject();
		String extension = file.getFileExtension();
		// An oim file in a project that has a folderMap entry gets that folder node; any other
		// file falls back to the superclass lookup.
		if (extension != null && extension.equals(OIM_MODEL_FILE_EXTENSION)
				&& folderMap.containsKey(project)) {
			return folderMap.get(project);
		}
		return super.getFolderParent(file);
	}

	protected ResourceListener getResourceListener() {
		return new OIMResourceListener(this);
	}

	/**
	 * Visits the folder at infinite depth, phantoms included, and counts resources whose extension
	 * matches; a CoreException is logged and the count reached so far is returned.
	 */
	private int getModelResourcesCount(IResource folderResource, final String[] fileExtensions) {
		modelCount = 0;
		try {
			folderResource.accept(new IResourceVisitor() {
				public boolean visit(IResource resource) throws CoreException {
					for (int i = 0, max = fileExtensions.length; i < max; i++) {
						if (fileExtensions[i].equals(resource.getFileExtension())) {
							modelCount++;
						}
					}
					return true;
				}
			}, IResource.DEPTH_INFINITE, IContainer.INCLUDE_PHANTOMS);
		} catch (CoreException e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
		return modelCount;
	}

	private boolean containsOIMResource(IResource file) {
		Iterator iterator = getModels().iterator();
		while (iterator.hasNext()) {
			if (file.equals(((IAdaptable) iterator.next()).getAdapter(IResource.class))) {
				return true;
			}
		}
		return false;
	}
	
	private Object[] getOIMResources(final IResource folderResource, final List modelList, final IFolderNode modelFolder,
			final String[] fileExtensions) {
		// Cached children are returned without a rescan when the folder has children and the
		// matching resource count equals their number; for example, three oim files and three
		// children return the children, while a fourth file forces a full visit.
		if (modelFolder.hasChildren()
				&& getModelResourcesCount(folderResource, fileExtensions) == modelFolder.getChildrenArray().length) {
			return modelFolder.getChildrenArray();
		}
		final List list = new LinkedList();
		try {
			folderResource.accept(new IResourceVisitor() {
				public boolean visit(IResource resource) throws CoreException {
					for (int i = 0, max = fileExtensions.length; i < max; i++) {
						IModel model = null;
						// A live, non-derived file reuses its registered model or gets a new one
						// that is registered; either way the model is added to the result and to
						// the folder.
						if (fileExtensions[i].equals(resource.getFileExtension()) && !resource.isPhantom()
								&& !resource.isDerived() && resource.getType() == IResource.FILE) {
							model = getRegisteredModel(modelList, resource);
							if (model != null) {
								list.add(model);
								modelFolder.addChildren(model);
							} else {
								model = makeModel(resource, modelFolder);
								if (model != null) {
									list.add(model);
									modelFolder.addChildren(model);
									addModel(modelList, (OIMModel) model);
								}
							}
						} else if (resource != null && resource.isPhantom() && resource.getType() == IResource.FILE) {
							model = getRegisteredModel(modelList, resource);
							if (model != null) {
								model.close();
								modelList.remove(model);
							}
						}
					}
					return true;
				}
			}, IResource.DEPTH_INFINITE, IContainer.INCLUDE_PHANTOMS);
		} catch (CoreException e) {
			Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
		return list.toArray(new INode[list.size()]);
	}

	/**
	 * Returns the roots of the first Service whose plan is an interoperability plan with a
	 * referenced path; if none qualifies, the result is an empty array.
	 */
	private Object[] getDisplayable(IService parent, EObject[] objects) {
		List displayList = new ArrayList(objects.length);
		for(int i=0,max=objects.length; i < max; i++) {
			if( objects[i] instanceof Service) {
				AccessPlan plan = ((Service)objects[i]).getAccessPlan();
				if(plan instanceof InteroperabilityAccessPlan ) {
					String path = ((InteroperabilityAccessPlan)plan).getReferencedModelPath();
					if( path != null) {
						// The path is split on '/', taking the first segment as the project name
						// and the second as a file in that project; for example, P/a.oim gives
						// project P and file a.oim.
						String[] sections = path.split("/");
						IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(sections[0]);
						IFile file = project.getFile(sections[1]);
						// A new virtual node and model are made on every call, and the model is
						// added to getModels() only if no equal model is present.
						OIMModelVirtualNode oimNode = new OIMModelVirtualNode(parent);
						OIMModel oimModel = OIMModelFactory.INSTANCE.makeModel(file, oimNode);
						oimNode.setOimModel(oimModel);
						if( !getModels().contains(oimModel)) {
							getModels().add(oimModel);
						}
						// A model that is not open has its file opened through the EMF adapter,
						// which is created here if missing, before its roots are read.
						if( !oimModel.isOpen()) {
							if(emfAdapter == null) {
								getEMFAdapter();
							}
							((OIMModelEMFAdapter)emfAdapter).openFile((IFile)oimModel.getModel());
						}
						return oimModel.getRoots();
					}
				}
			}
		}
		return displayList.toArray();
	}
}
