/*
 * Stand-in for com.ibm.datatools.project.internal.ui.explorer.providers.content.impl.ProjectExplorerContentProvider
 * (the project explorer content of data design projects: a node of each project at the workspace root,
 * its Data Models folder with the model nodes of its model files, and the objects of the models), which
 * no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.project.internal.ui.explorer.providers.content.impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.modelexplorer.providers.content.listeners.emf.impl.ResourceProjectExplorerHelper;
import com.ibm.datatools.core.ui.modelexplorer.services.IEMFExplorerAdapter;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagram;
import com.ibm.datatools.diagram.core.explorer.virtual.IDiagramFolder;
import com.ibm.datatools.logical.internal.ui.explorer.providers.content.node.LogicalDatabaseModel;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.DatabaseDesignProject;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.Model;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.ModelFolder;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.PhysicalDatabaseModel;
import com.ibm.datatools.project.ui.node.IDatabaseProject;
import com.ibm.datatools.project.ui.node.IFolderNode;
import com.ibm.datatools.project.ui.node.IModel;
import com.ibm.datatools.project.ui.node.IModelFolder;
import com.ibm.datatools.project.ui.node.INode;

public class ProjectExplorerContentProvider implements ICommonContentProvider, IDataContentProvider {

	protected static final Object[] EMPTY_ELEMENT_ARRAY = new Object[0];

	/** The nature of data design projects. */
	public static final String DATABASE_DESIGN_NATURE = "com.ibm.datatools.core.ui.DatabaseDesignNature";

	private static final List<ProjectExplorerContentProvider> PROVIDERS = new ArrayList<ProjectExplorerContentProvider>();

	protected CommonViewer viewer;

	protected IEMFExplorerAdapter emfAdapter;

	private ResourceListener resourceListener;

	private final List models = new ArrayList();

	/**
	 * The project nodes, one of each project for every provider, so that the contents of the
	 * explorer hang under the same node.
	 */
	private static final List<IDatabaseProject> projects = new ArrayList<IDatabaseProject>();

	/** The name of the folder of the model files of a project. */
	private static final String MODEL_FOLDER = "Data Models";

	/**
	 * Returns the models of every live content provider.
	 */
	public static synchronized List<IModel> getAllModels() {
		List<IModel> all = new ArrayList<IModel>();
		for (ProjectExplorerContentProvider provider : PROVIDERS) {
			for (Object model : provider.getModels()) {
				all.add((IModel) model);
			}
		}
		return all;
	}

	public static synchronized List<StructuredViewer> getViewers() {
		List<StructuredViewer> viewers = new ArrayList<StructuredViewer>();
		for (ProjectExplorerContentProvider provider : PROVIDERS) {
			if (provider.viewer != null && !viewers.contains(provider.viewer)) {
				viewers.add(provider.viewer);
			}
		}
		return viewers;
	}

	public static synchronized IEMFExplorerAdapter getExplorerAdapter(Viewer viewer) {
		for (ProjectExplorerContentProvider provider : PROVIDERS) {
			if (provider.viewer == viewer) {
				return provider.getEMFAdapter();
			}
		}
		return null;
	}

	public void init(ICommonContentExtensionSite config) {
		synchronized (ProjectExplorerContentProvider.class) {
			PROVIDERS.add(this);
		}
		resourceListener = getResourceListener();
		if (resourceListener != null) {
			ResourcesPlugin.getWorkspace().addResourceChangeListener(resourceListener, IResourceChangeEvent.POST_CHANGE);
		}
		registerActions();
	}

	protected void registerActions() {
	}

	public void restoreState(IMemento memento) {
	}

	public void saveState(IMemento memento) {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		if (viewer instanceof CommonViewer) {
			this.viewer = (CommonViewer) viewer;
			setViewer(this.viewer);
		}
	}

	protected void setViewer(CommonViewer viewer) {
	}

	public CommonViewer getViewer() {
		return viewer;
	}

	protected IEMFExplorerAdapter getEMFAdapter() {
		if (emfAdapter == null) {
			emfAdapter = new ProjectExplorerEMFAdapter(this);
		}
		return emfAdapter;
	}

	protected ResourceListener getResourceListener() {
		return new ResourceListener(this);
	}

	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof IWorkspaceRoot) {
			return getDataProject((IWorkspaceRoot) parentElement);
		}
		if (parentElement instanceof IDatabaseProject) {
			return new Object[] { getModelFolder((IDatabaseProject) parentElement) };
		}
		if (parentElement instanceof IModelFolder) {
			return getModelFolderChildren((IModelFolder) parentElement);
		}
		if (parentElement instanceof IModel) {
			IModel model = (IModel) parentElement;
			model.open();
			return model.getRoots();
		}
		if (parentElement instanceof INode) {
			return ((INode) parentElement).getChildrenArray();
		}
		if (parentElement instanceof Database) {
			// a physical model's schemas and tables, which the database and schemas refer to
			return ((Database) parentElement).getSchemas().toArray();
		}
		if (parentElement instanceof Schema) {
			return ((Schema) parentElement).getTables().toArray();
		}
		if (parentElement instanceof EObject) {
			// the model's own objects: not its annotations, nor the extensions it carries
			List<Object> children = new ArrayList<Object>();
			for (EObject child : ((EObject) parentElement).eContents()) {
				if (child instanceof SQLObject
						&& !(parentElement instanceof SQLObject && ((SQLObject) parentElement).getExtensions().contains(child))) {
					children.add(child);
				}
			}
			return children.toArray();
		}
		return getChildrenExtensions(parentElement);
	}

	protected Object[] getChildrenExtensions(Object parent) {
		return EMPTY_ELEMENT_ARRAY;
	}

	protected boolean containsChildren(Object parent) {
		return getChildren(parent).length > 0;
	}

	public boolean hasChildren(Object element) {
		if (element instanceof IModel) {
			return true;
		}
		if (element instanceof INode) {
			return ((INode) element).hasChildren() || containsChildren(element);
		}
		return containsChildren(element);
	}

	public Object getParent(Object element) {
		if (element instanceof INode) {
			return ((INode) element).getParent();
		}
		if (element instanceof IFile) {
			return getFolderParent((IFile) element);
		}
		if (element instanceof IResource) {
			return ((IResource) element).getParent();
		}
		if (element instanceof EObject) {
			EObject eObject = (EObject) element;
			if (eObject.eContainer() != null) {
				return eObject.eContainer();
			}
			// a physical model's schema or table: its database or schema
			EObject container = DataToolsPlugin.getDefault().getContainmentService().getContainer(eObject);
			if (container != null) {
				return container;
			}
			return eObject instanceof SQLObject ? getRootModel((SQLObject) eObject) : null;
		}
		return null;
	}

	/**
	 * Returns the node a model file shows under: the Data Models folder of its project node.
	 */
	protected Object getFolderParent(IFile file) {
		return getModelFolder(getRootProject(file.getProject()));
	}

	/**
	 * Returns the Data Models folder of the project node, made on first use.
	 */
	protected IModelFolder getModelFolder(IDatabaseProject project) {
		for (Object child : project.getChildren()) {
			if (child instanceof IModelFolder) {
				return (IModelFolder) child;
			}
		}
		IModelFolder folder = new ModelFolder(MODEL_FOLDER, MODEL_FOLDER, project);
		project.addChildren(folder);
		return folder;
	}

	/**
	 * Returns the model nodes of the model files of the folder's project.
	 */
	protected Object[] getModelFolderChildren(IModelFolder folder) {
		final List<String> extensions = Arrays.asList(ResourceProjectExplorerHelper.INSTANCE.getSupportedModelExtensions());
		try {
			((IDatabaseProject) folder.getParent()).getProject().accept(new IResourceVisitor() {
				public boolean visit(IResource resource) {
					if (resource.getType() == IResource.FILE && extensions.contains(resource.getFileExtension())) {
						getModel((IFile) resource);
					}
					return true;
				}
			});
		} catch (CoreException e) {
			// a closed project shows no models
		}
		return enforceIntegrity(folder.getChildrenArray());
	}

	protected boolean isRoot(Object root) {
		return root instanceof EObject && ((EObject) root).eContainer() == null;
	}

	protected boolean isDiagramFolder(Object object) {
		return object instanceof IDiagramFolder;
	}

	protected Object[] getFolders(Object parent, Object commonFolder) {
		return EMPTY_ELEMENT_ARRAY;
	}

	protected IDiagramFolder getDiagramFolder(SQLObject root) {
		return null;
	}

	protected IDiagramFolder makeDiagramFolder(String displayName, String name, SQLObject parent) {
		return null;
	}

	protected IDiagram makeDiagram(String diagramName, IDiagramFolder folder, Diagram current) {
		return null;
	}

	protected IModel makeModel(IResource resource, IFolderNode parentElement) {
		String extension = resource.getFileExtension();
		Model model = "ldm".equals(extension) ? new LogicalDatabaseModel() : "dbm".equals(extension) ? new PhysicalDatabaseModel() : new Model();
		model.setResource((IFile) resource);
		model.setParent(parentElement);
		return model;
	}

	/**
	 * Returns the data project nodes of the open projects with the data design nature.
	 */
	protected IDatabaseProject[] getDataProject(IWorkspaceRoot root) {
		List<IDatabaseProject> open = new ArrayList<IDatabaseProject>();
		for (IProject project : root.getProjects()) {
			try {
				if (project.isOpen() && project.hasNature(DATABASE_DESIGN_NATURE)) {
					open.add(getRootProject(project));
				}
			} catch (CoreException e) {
				// a project that cannot tell its natures is left out
			}
		}
		return open.toArray(new IDatabaseProject[open.size()]);
	}

	/**
	 * Drops the elements whose model file no longer exists.
	 */
	protected Object[] enforceIntegrity(Object[] elements) {
		List<Object> kept = new ArrayList<Object>();
		for (Object element : elements) {
			if (element instanceof IModel && ((IModel) element).getModel() != null
					&& !((IModel) element).getModel().exists()) {
				removeModel((IModel) element);
				continue;
			}
			kept.add(element);
		}
		return kept.toArray();
	}

	public void addDatabaseProject(IDatabaseProject project) {
		if (!projects.contains(project)) {
			projects.add(project);
		}
	}

	public void removeProject(IDatabaseProject project) {
		projects.remove(project);
	}

	public IDatabaseProject getRootProject(IProject project) {
		for (IDatabaseProject dataProject : projects) {
			if (dataProject.getProject().equals(project)) {
				return dataProject;
			}
		}
		IDatabaseProject dataProject = new DatabaseDesignProject(project);
		addDatabaseProject(dataProject);
		return dataProject;
	}

	public Object[] getRootNodeList() {
		return projects.toArray();
	}

	public boolean addModel(List list, IModel model) {
		if (model == null || getRegisteredModel(list, model.getModel()) != null) {
			return false;
		}
		return list.add(model);
	}

	public void removeModel(IModel model) {
		models.remove(model);
		Object parent = model.getParent();
		if (parent instanceof INode) {
			((INode) parent).removeChildren(model);
		}
	}

	public IModel getModel(IFile file) {
		IModel model = getRegisteredModel(getModels(), file);
		if (model == null) {
			Object parent = getFolderParent(file);
			model = makeModel(file, parent instanceof IFolderNode ? (IFolderNode) parent : null);
			if (parent instanceof INode) {
				((INode) parent).addChildren(model);
			}
			addModel(getModels(), model);
		}
		return model;
	}

	public List getModels() {
		return models;
	}

	public IModel getRegisteredModel(List list, IResource resource) {
		if (list == null || resource == null) {
			return null;
		}
		for (Object element : list) {
			if (element instanceof IModel && resource.equals(((IModel) element).getModel())) {
				return (IModel) element;
			}
		}
		return null;
	}

	public IModel getRootModel(SQLObject root) {
		EObject top = root == null ? null : EcoreUtil.getRootContainer(root);
		for (Object element : getModels()) {
			IModel model = (IModel) element;
			for (Object modelRoot : model.getRoots()) {
				if (modelRoot == top) {
					return model;
				}
			}
		}
		return null;
	}

	public boolean isDPE() {
		return false;
	}

	/**
	 * Moves the model nodes of a renamed or moved project to the new project.
	 */
	public void maintainProjectIntegrity(IProject oldProject, IProject newProject) {
		for (Iterator it = new ArrayList(getModels()).iterator(); it.hasNext();) {
			IModel model = (IModel) it.next();
			IFile file = model.getModel();
			if (file != null && file.getProject().equals(oldProject)) {
				model.setResource(newProject.getFile(file.getProjectRelativePath()));
			}
		}
		IDatabaseProject old = getRootProject(oldProject);
		removeProject(old);
	}

	public void dispose() {
		if (resourceListener != null) {
			ResourcesPlugin.getWorkspace().removeResourceChangeListener(resourceListener);
			resourceListener = null;
		}
		synchronized (ProjectExplorerContentProvider.class) {
			PROVIDERS.remove(this);
		}
	}
}
