/*
 * Builds the tree shown for directory projects. The workspace root yields one node per qualifying
 * project, followed by a create node that opens the add-directory wizard when selected. Expanding
 * a directory node schedules CreateQueryManagerJob, which reads the project's properties, connects
 * the datastore's connection profile, builds an OpenJPA entity manager and query manager, and adds
 * object-type nodes. Expanding an object-type node schedules a z/OS or distributed query job that
 * fills it with grouped entity nodes, while a LoadingRunnable thread animates a placeholder.
 * nodeMap caches project nodes and profileMap records which projects depend on each connection
 * profile, so workspace deltas and profile disconnects can prune and refresh the tree.
 * inputChanged must run first, because the jobs and dialogs use the viewer it stores.
 */
package com.ibm.nex.datatools.project.ui.dir.extensions.explorer;

import com.ibm.nex.core.ui.tree.TreeViewerRefreshRunnable;
import com.ibm.nex.datastore.registry.DBAliasInfo;
import com.ibm.nex.datatools.project.ui.dir.extensions.OptimDirectoryUIPlugin;
import com.ibm.nex.datatools.project.ui.dir.extensions.explorer.registry.DBAliasDiscoveryProvider;
import com.ibm.nex.datatools.project.ui.dir.extensions.explorer.registry.DefaultDBAliasDiscoveryProvider;
import com.ibm.nex.datatools.project.ui.dir.extensions.explorer.registry.DirectoryDBAliasDiscoverProvider;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.AbstractObjectNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.AbstractOptimDirectoryNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.AccessDefinitionNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.ArchiveRequestNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.ColumnMapNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.CompareRequestNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.ConvertRequestNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.CreateProjectDirectoryNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.CreatorIdNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.DbAliasNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.DeleteRequestNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.ExtractRequestNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.IdNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.InsertRequestNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.LoadRequestNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.LoadingNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.ObjectTypeNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.OptimDirectoryNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.OptimDirectoryProjectNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.PrimaryKeyNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.RelationshipNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.RestoreRequestNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.TableMapNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.node.TableNode;
import com.ibm.nex.datatools.project.ui.dir.extensions.registry.OptimDirectoryProjectBuilder;
import com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages;
import com.ibm.nex.datatools.project.ui.dir.extensions.util.ProjectUtility;
import com.ibm.nex.datatools.project.ui.dir.extensions.wizard.AddOptimDirectoryWizard;
import com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa.DataStoreAliasHelper;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.connectivity.DirectoryConnection;
import com.ibm.nex.design.dir.connectivity.NoSuchDirectoryConnectionException;
import com.ibm.nex.design.dir.entity.Datastore;
import com.ibm.nex.design.dir.model.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.model.svc.DataStoreType;
import com.ibm.nex.ois.common.CharacterSetType;
import com.ibm.nex.ois.repository.ObjectType;
import com.ibm.nex.ois.repository.OptimDirectoryQueryManager;
import com.ibm.nex.ois.repository.OptimDirectoryRepositoryHelper;
import com.ibm.nex.ois.repository.OptimDirectoryType;
import com.ibm.nex.ois.repository.pojo.distributed.DbAlias2;
import com.ibm.nex.ois.repository.pojo.distributed.DbAlias3;
import com.ibm.nex.ois.repository.pojo.distributed.Object2;
import com.ibm.nex.ois.repository.pojo.distributed.Object3;
import com.ibm.nex.ois.repository.pojo.distributed.PrimaryKey2;
import com.ibm.nex.ois.repository.pojo.distributed.PrimaryKey3;
import com.ibm.nex.ois.repository.pojo.distributed.Relationship2;
import com.ibm.nex.ois.repository.pojo.distributed.Relationship3;
import com.ibm.nex.ois.repository.pojo.zos.AccessDefinition1;
import com.ibm.nex.ois.repository.pojo.zos.ColumnMap1;
import com.ibm.nex.ois.repository.pojo.zos.PrimaryKey1;
import com.ibm.nex.ois.repository.pojo.zos.Relationship1;
import com.ibm.nex.ois.repository.pojo.zos.TableMap1;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAEntityManagerFactory;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IPropertySetChangeEvent;
import org.eclipse.datatools.connectivity.IPropertySetListener;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;

/**
 * Serves as content provider and also listens for selections, workspace resource changes and
 * connection profile property changes. It registers itself for selection and resource events in
 * inputChanged, and for profile events as directories connect. dispose removes the resource
 * listener and the profile listeners recorded in profileMap.
 */
public class OptimDirectoryContentProvider implements ITreeContentProvider,
		IResourceChangeListener, ISelectionChangedListener,
		IPropertySetListener {

	/** The copyright. */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Shared zero-length result, returned when an element has no children or when loading cannot
	 * start because no directory connection is usable.
	 */
	private static final Object[] EMPTY_CHILDREN = new Object[0];

	/**
	 * Cache of project nodes keyed by project. createProjectNode fills it and processDelta prunes
	 * it. getProjectNodes reuses a cached node instead of rereading the project's properties file,
	 * and processDelta synchronizes on this map while it reads and removes entries.
	 */
	private Map<IProject, OptimDirectoryProjectNode> nodeMap = new HashMap<IProject, OptimDirectoryProjectNode>();

	/**
	 * For each connection profile, the projects whose directory node is connected through it.
	 * registerConnectionProfile adds this provider as a listener whenever it records a new
	 * project. unregisterConnectionProfile detaches it once the set empties, and
	 * propertySetChanged drops the whole entry when the profile leaves the connected state.
	 */
	private Map<IConnectionProfile, Set<IProject>> profileMap = new HashMap<IConnectionProfile, Set<IProject>>();

	/**
	 * Set by inputChanged and cleared by dispose. Background jobs use it to post refreshes and
	 * dialogs use it to find a shell; resourceChanged checks it for null so that events arriving
	 * after dispose are ignored.
	 */
	private TreeViewer viewer;

	/**
	 * Latest input handed to inputChanged; dispose resets it to null.
	 */
	private Object input;

	public static final QualifiedName IMPORT_EXPORT_DIRECOTRYNODE_NAME = new QualifiedName(
			"OPTIM_DIRECTORY_IMPORT_EXPORT_ACTION", "OPTIMDIRECOTRY_NODE"); //$NON-NLS-1$ //$NON-NLS-2$

	public static final QualifiedName NEW_DBALIAS_SELECTEDNODE = new QualifiedName(
			"NEW_DBALIAS_ACTION", "SELECTED_NODE"); //$NON-NLS-1$ //$NON-NLS-2$

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface
	 * .viewers.Viewer, java.lang.Object, java.lang.Object)
	 */
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// The cast requires a TreeViewer, and any other viewer class fails here with
		// ClassCastException. A null viewer passes the cast and skips the listener setup below.
		this.viewer = (TreeViewer) viewer;
		input = newInput;

		// Removing before adding keeps a single selection registration when the input changes
		// several times on the same viewer.
		if (this.viewer != null) {
			this.viewer.removeSelectionChangedListener(this);
			this.viewer.addSelectionChangedListener(this);
		}

		// POST_CHANGE events carry a delta describing the completed change, which processDelta
		// walks. The workspace ignores a second registration of the same listener, so repeated
		// input changes do not duplicate delivery.
		ResourcesPlugin.getWorkspace().addResourceChangeListener(this,
				IResourceChangeEvent.POST_CHANGE);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	public void dispose() {
		// Listeners are detached before the maps are cleared because the profile loop needs the
		// keys of profileMap.
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);

		for (IConnectionProfile connectionProfile : profileMap.keySet())
			connectionProfile.removePropertySetListener(this);

		profileMap.clear();
		nodeMap.clear();

		viewer = null;
		input = null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java
	 * .lang.Object)
	 */
	public Object[] getElements(Object inputElement) {
		// Top-level elements use the same dispatch as children, so a workspace root input yields
		// the project nodes and the trailing create node.
		return getChildren(inputElement);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.
	 * Object)
	 */
	public Object[] getChildren(Object parentElement) {
		// The branches run from specific node types to the general AbstractOptimDirectoryNode
		// case. An element matching an earlier branch returns there and never reaches the
		// lazy-loading logic of a later one.
		if (parentElement instanceof IWorkspaceRoot) {
			return getProjectNodes((IWorkspaceRoot) parentElement);
		}

		if (parentElement instanceof OptimDirectoryProjectNode) {
			OptimDirectoryProjectNode node = (OptimDirectoryProjectNode) parentElement;
			return node.getChildren();
		}

		if (parentElement instanceof OptimDirectoryNode) {
			OptimDirectoryNode node = (OptimDirectoryNode) parentElement;

			// A directory node can only be loaded through the plugin's shared directory
			// connection. If there is none, an error dialog is shown and the node stays empty.
			DirectoryConnection directoryConnection = OptimDirectoryUIPlugin
					.getDefault().getDirectoryConnection();
			if (directoryConnection == null) {
				MessageDialog.openError(viewer.getTree().getShell(),
						Messages.OptimDirectoryContentProvider_noDirectoryConnectionTitle,
						Messages.OptimDirectoryContentProvider_noDirectoryConnectionMessage);
				return EMPTY_CHILDREN;
			}
			// A disconnected connection gets one connect attempt. If it still has no JDBC
			// connection afterwards, the same error is shown and no load job is scheduled.
			if (directoryConnection.isDisconnected()) {
				directoryConnection.connect();
				if (directoryConnection.getConnection() == null) {
					MessageDialog.openError(viewer.getTree().getShell(),
							Messages.OptimDirectoryContentProvider_noDirectoryConnectionTitle,
							Messages.OptimDirectoryContentProvider_noDirectoryConnectionMessage);
					return EMPTY_CHILDREN;
				}
			}

			// Loading starts only while the node is empty. The loading placeholder then counts as
			// a child, so expanding the node again before the job finishes does not schedule a
			// second job.
			if (!node.hasChildren()) {
				loadNodeData(node);
			}

			return node.getChildren();
		}

		if (parentElement instanceof ObjectTypeNode) {
			ObjectTypeNode node = (ObjectTypeNode) parentElement;

			// Same guard for object-type nodes. The placeholder appears at once and the query job
			// later replaces it with the results.
			if (!node.hasChildren()) {
				LoadingNode loadingNode = new LoadingNode(
						Messages.OptimDirectoryContentProvider_LoadingNodeName,
						null, node);
				node.addChild(loadingNode);

				Job queryJob = null;
				// The job class follows the type that CreateQueryManagerJob stored on the
				// directory node. ZOS selects QueryZosJob; any other value, including null when
				// type detection failed, selects QueryDistributedJob.
				OptimDirectoryNode optimDirectoryNode = node
						.getAncestor(OptimDirectoryNode.class);
				if (optimDirectoryNode.getType() == OptimDirectoryType.ZOS)
					queryJob = new QueryZosJob(loadingNode);
				else
					queryJob = new QueryDistributedJob(loadingNode);
				queryJob.schedule();
			}

			// Returns what exists right now, which on first expansion is just the placeholder. The
			// job's later refresh brings in the real children.
			return node.getChildren();
		}

		if (parentElement instanceof AbstractOptimDirectoryNode) {
			AbstractOptimDirectoryNode node = (AbstractOptimDirectoryNode) parentElement;

			return node.getChildren();
		}

		return EMPTY_CHILDREN;
	}

	/**
	 * Adds a loading node to the given directory node and schedules a job
	 * that connects to the directory and loads its children.
	 * 
	 * @param node
	 */
	private void loadNodeData(OptimDirectoryNode node) {
		// The placeholder must be attached before the job is scheduled, because
		// CreateQueryManagerJob finds the directory node as the placeholder's parent.
		LoadingNode loadingNode = new LoadingNode(
				Messages.OptimDirectoryContentProvider_LoadingNodeName, null,
				node);
		node.addChild(loadingNode);

		CreateQueryManagerJob job = new CreateQueryManagerJob(loadingNode);
		job.schedule();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object
	 * )
	 */
	public Object getParent(Object element) {
		if (element instanceof AbstractOptimDirectoryNode) {
			AbstractOptimDirectoryNode node = (AbstractOptimDirectoryNode) element;

			return node.getParent();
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
	public boolean hasChildren(Object element) {
		// A closed project shows no expand arrow, matching createProjectNode, which adds the
		// directory child only to open projects.
		if (element instanceof OptimDirectoryProjectNode) {
			OptimDirectoryProjectNode node = (OptimDirectoryProjectNode) element;

			IProject project = node.getProject();

			return project.isOpen();
		}

		// Directory and object-type nodes report children before anything is loaded. This lets the
		// viewer offer expansion, which calls getChildren and starts the lazy load there.
		if (element instanceof OptimDirectoryNode)
			return true;

		if (element instanceof ObjectTypeNode)
			return true;

		if (element instanceof AbstractOptimDirectoryNode) {
			AbstractOptimDirectoryNode node = (AbstractOptimDirectoryNode) element;

			return node.hasChildren();
		}

		return false;
	}

	/**
	 * Returns true only when the shared connection exists and reports itself connected.
	 * selectionChanged uses it to avoid opening the wizard without a repository.
	 */
	private boolean isRepoConnectionAvailable() {
		DirectoryConnection directoryConnection = OptimDirectoryUIPlugin
				.getDefault().getDirectoryConnection();
		if (directoryConnection != null && directoryConnection.isConnected())
			return true;

		return false;
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		// An empty selection is ignored, and only the first selected element is examined.
		if (event.getSelection().isEmpty())
			return;
		IStructuredSelection selection = (IStructuredSelection) event
				.getSelection();
		Object selectedObject = selection.getFirstElement();

		// Selecting the create node acts as a command. It checks the repository connection, reads
		// the directories already stored there, and opens the add-directory wizard.
		if (selectedObject instanceof CreateProjectDirectoryNode) {
			if (!isRepoConnectionAvailable()) {
				MessageDialog.openError(viewer.getTree().getShell(),
						Messages.OptimDirectoryContentProvider_noDirectoryConnectionTitle,
						Messages.OptimDirectoryContentProvider_noDirectoryConnectionMessage);
				return;
			}

			String repositoryConnectionName = OptimDirectoryUIPlugin
					.getDefault().getDirectoryConnection().getName();

			PersistenceManager pm;
			try {
				pm = OptimDirectoryUIPlugin.getDefault()
						.getPersistenceManagerRegistry()
						.getPersistenceManager(repositoryConnectionName);

				// Thanks to the short-circuit, an empty list opens the wizard directly. When
				// directories already exist, the user must first confirm the conflict warning, and
				// cancelling leaves without opening anything.
				List<Datastore> optimDirectories = OptimDirectoryProjectBuilder
						.readDirectoriesFromRepo(pm);
				if (optimDirectories.isEmpty()
						|| MessageDialog
								.openConfirm(
										Display.getCurrent().getActiveShell(),
										Messages.OptimDirectoryContentProvider_DirectoryConflictWarningTitle,
										Messages.OptimDirectoryContentProvider_DirectoryConflictWarning)) {
					AddOptimDirectoryWizard wizard = new AddOptimDirectoryWizard();
					wizard.setWindowTitle(Messages.AddOptimDirectoryWizard_OptimDirectorySelectionPage_MainTitle);
					WizardDialog wizardDialog = new WizardDialog(Display
							.getCurrent().getActiveShell(), wizard);
					// The page size is set before create(), which builds the dialog's controls.
					wizardDialog.setPageSize(650, 450);
					wizardDialog.create();
					wizardDialog.open();
				}

			} catch (Exception e) {
				// Failures in the persistence manager lookup or the directory read are logged and
				// shown in an error dialog. The selection itself is left unchanged.
				OptimDirectoryUIPlugin
						.getDefault()
						.getLog()
						.log(new Status(IStatus.ERROR,
								"com.ibm.nex.datatools.project.ui.dir.extensions", e //$NON-NLS-1$
										.getLocalizedMessage()));
				MessageDialog.openError(Display.getCurrent().getActiveShell(),
						"Internal Error", e.getLocalizedMessage()); //$NON-NLS-1$
			}
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.core.resources.IResourceChangeListener#resourceChanged(org
	 * .eclipse.core.resources.IResourceChangeEvent)
	 */
	public void resourceChanged(IResourceChangeEvent event) {
		// Resource events can arrive before a viewer exists, after dispose, or after the control
		// is gone. All three cases are ignored.
		if (viewer == null)
			return;

		Control control = viewer.getControl();
		if (control == null || control.isDisposed())
			return;

		// Walks the delta tree starting at the workspace root.
		processDelta(event.getDelta());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.datatools.connectivity.IPropertySetListener#propertySetChanged
	 * (org.eclipse.datatools.connectivity.IPropertySetChangeEvent)
	 */
	public void propertySetChanged(IPropertySetChangeEvent event) {
		// Only changes to the connection state are handled; other property changes to the profile
		// are ignored.
		if (!event.getChangedProperties().containsKey("connectionState")) //$NON-NLS-1$
			return;

		IConnectionProfile connectionProfile = event.getConnectionProfile();
		// A profile that is still connected needs nothing. The rest of the method resets every
		// node that depended on a profile that lost its connection.
		if (connectionProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE)
			return;

		Set<IProject> projects = profileMap.get(connectionProfile);
		// A profile with no recorded projects has nothing to reset, so this provider simply stops
		// listening to it.
		if (projects == null) {
			connectionProfile.removePropertySetListener(this);
			return;
		}

		for (IProject project : projects) {
			OptimDirectoryProjectNode node = nodeMap.get(project);
			if (node == null || !node.hasChildren())
				continue;

			// The directory node is taken as the project node's first child, which is the single
			// child that addChildren(OptimDirectoryProjectNode) creates.
			OptimDirectoryNode optimDirectoryNode = (OptimDirectoryNode) node
					.getChildren()[0];

			OptimDirectoryQueryManager queryManager = optimDirectoryNode
					.getQueryManager();
			// A node whose load never finished has no query manager and is left alone.
			if (queryManager == null)
				continue;

			// Closing the entity manager and clearing the profile, query manager and name returns
			// the node to its unloaded state. With its children removed, the next expansion goes
			// through loadNodeData and reconnects.
			queryManager.getEntityManager().close();
			optimDirectoryNode.setConnectionProfile(null);
			optimDirectoryNode.setQueryManager(null);
			optimDirectoryNode.setOptimDirectoryName(null);

			optimDirectoryNode.removeAllChildren();
			// Tree updates are posted to the display thread with asyncExec rather than made
			// directly from the listener.
			Display.getDefault().asyncExec(
					new TreeViewerRefreshRunnable(viewer, node,
							optimDirectoryNode, false));
		}

		// After all dependent projects are reset, the profile entry is dropped and the listener
		// detached. A later successful load registers the profile again.
		profileMap.remove(connectionProfile);
		connectionProfile.removePropertySetListener(this);
	}

	/**
	 * Reuses cached nodes and creates nodes for uncached directory projects. When a persistence
	 * manager is available, an uncached project whose name has no RDB_JDBC datastore loses its
	 * directory characteristics and is omitted. Without a persistence manager, or when the lookup
	 * throws SQLException, the node is created anyway.
	 */
	private Object[] getProjectNodes(IWorkspaceRoot root) {
		List<AbstractOptimDirectoryNode> nodes = new ArrayList<AbstractOptimDirectoryNode>();
		IProject[] projects = root.getProjects();

		if (projects != null) {
			// Looked up once for the whole loop. A null result skips the datastore check below for
			// every project.
			PersistenceManager pm = getPersistenceManager();

			for (IProject project : projects) {
				OptimDirectoryProjectNode node = nodeMap.get(project);

				if (node == null) {
					if (ProjectUtility.isOptimDirectoryProject(project)) {
						if (pm != null) {
							try {
								DatastoreModelEntity datastore = DatastoreModelEntity
										.getDataStoreModelEntity(pm,
												project.getName(),
												DataStoreType.RDB_JDBC);
								// For example, a project named Sales that is marked as a directory
								// project but has no datastore named Sales is unmarked here and
								// does not appear in the tree.
								if (datastore == null) {
									ProjectUtility
											.removeOptimDirectoryCharacteristicsFromProject(project);
									continue;
								}
							} catch (SQLException e) {
								OptimDirectoryUIPlugin
										.getDefault()
										.log("com.ibm.nex.datatools.project.ui.dir.extensions", //$NON-NLS-1$
												e.getMessage(), e);
							}
						}
						node = createProjectNode(root, project);
						nodes.add(node);
					}
				} else
					nodes.add(node);
			}
		}
		// A fresh create node is appended after the project nodes on every call, so it is always
		// the last top-level element.
		CreateProjectDirectoryNode createProjectDirectoryNode = new CreateProjectDirectoryNode(
				null,
				Messages.AddOptimDirectoryWizard_OptimDirectorySelectionPage_Title,
				null);
		nodes.add(createProjectDirectoryNode);
		return nodes.toArray();
	}

	/**
	 * Gets the persistence manager for the current directory connection from
	 * the persistence manager registry of the UI plugin.
	 * 
	 * @return Persistence Manager, or null if not available
	 */
	private PersistenceManager getPersistenceManager() {
		// Returns null when there is no connection, when it is not connected, when its name is
		// null or empty, or when the registry lookup fails. Callers treat null as a reason to skip
		// repository checks.
		DirectoryConnection directoryConnection = OptimDirectoryUIPlugin
				.getDefault().getDirectoryConnection();
		if (directoryConnection != null && directoryConnection.isConnected()) {
			String repoConnectionName = directoryConnection.getName();
			if (repoConnectionName == null || repoConnectionName.isEmpty())
				return null;

			try {
				return OptimDirectoryUIPlugin.getDefault()
						.getPersistenceManagerRegistry()
						.getPersistenceManager(repoConnectionName);
			} catch (NoSuchDirectoryConnectionException e) {
				OptimDirectoryUIPlugin.getDefault().log(
						"com.ibm.nex.datatools.project.ui.dir.extensions", e.getMessage(), e); //$NON-NLS-1$
				return null;
			} catch (IOException e) {
				OptimDirectoryUIPlugin.getDefault().log(
						"com.ibm.nex.datatools.project.ui.dir.extensions", e.getMessage(), e); //$NON-NLS-1$
				return null;
			}
		}
		return null;
	}

	private OptimDirectoryProjectNode createProjectNode(IWorkspaceRoot root,
			IProject project) {
		// Open projects get their single directory child right away. Closed projects get no
		// children until processDelta sees them opened.
		OptimDirectoryProjectNode node = new OptimDirectoryProjectNode(project,
				root);

		if (project.isOpen())
			addChildren(node);

		try {
			Properties properties = new Properties();
			InputStream input;

			// A closed project's files cannot be read through the workspace API, so for closed
			// projects the same file is read straight from the project's location on disk.
			if (project.isOpen()) {
				IFile file = project
						.getFile(".optimdirectory"); //$NON-NLS-1$
				input = file.getContents();
			} else {
				File file = new File(new File(project.getLocation().toOSString()),
						".optimdirectory"); //$NON-NLS-1$
				input = new FileInputStream(file);
			}

			// Keys that are absent from the file yield null. The node keeps null for those fields,
			// and CreateQueryManagerJob later retries the file for the profile and schema names.
			properties.load(input);
			input.close();

			node.setProfileName(properties
					.getProperty("profileName")); //$NON-NLS-1$
			node.setSchemaName(properties
					.getProperty("schemaName")); //$NON-NLS-1$

			String type = properties
					.getProperty("platformType"); //$NON-NLS-1$
			if (type != null) {
				// valueOf throws IllegalArgumentException for an unknown value. That is logged
				// here and the type is left unset.
				try {
					node.setOptimDirectoryType(OptimDirectoryType.valueOf(type));
				} catch (IllegalArgumentException e) {
					OptimDirectoryUIPlugin.getDefault().log(
							"com.ibm.nex.datatools.project.ui.dir.extensions", e.getMessage(), e); //$NON-NLS-1$
				}
			}
			node.setOptimDirectoryName(properties
					.getProperty("optimDirectoryName")); //$NON-NLS-1$

			// Handled like platformType: an unknown enum name is logged and the character set type
			// stays unset.
			String characterType = properties
					.getProperty("characterSetType"); //$NON-NLS-1$
			if (characterType != null) {
				try {
					node.setCharacterSetType(CharacterSetType.valueOf(characterType));
				} catch (IllegalArgumentException e) {
					OptimDirectoryUIPlugin.getDefault().log(
							"com.ibm.nex.datatools.project.ui.dir.extensions", e.getMessage(), e); //$NON-NLS-1$
				}
			}

		} catch (CoreException e) {
			// On any read failure the node is still cached and returned, carrying whatever
			// properties were set before the failure.
			OptimDirectoryUIPlugin.getDefault().getLog().log(e.getStatus());
		} catch (IOException e) {
			OptimDirectoryUIPlugin
					.getDefault()
					.getLog()
					.log(new Status(
							IStatus.ERROR,
							"com.ibm.nex.datatools.project.ui.dir.extensions", //$NON-NLS-1$
							"I/O error while loading '.optimdirectory'", e)); //$NON-NLS-1$
		}

		// Caching here also replaces an earlier entry for the same project, which is how the
		// DESCRIPTION case in processDelta rebuilds a node.
		nodeMap.put(project, node);

		return node;
	}

	private void addChildren(OptimDirectoryProjectNode parent) {
		// The only child of a project node, named after the project.
		OptimDirectoryNode child = new OptimDirectoryNode(parent.getName(),
				Messages.OptimDirectoryContentProvider_OptimDirectoryNodeName,
				parent);
		parent.addChild(child);
	}

	/**
	 * A ZOS directory gets five object-type nodes, and every other type, including null, gets
	 * fourteen. The array order is the order in which the nodes are shown.
	 */
	private void addChildren(OptimDirectoryNode parent) {
		ObjectType[] types;

		if (parent.getType() == OptimDirectoryType.ZOS)
			types = new ObjectType[] { ObjectType.ACCESS_DEFINITION,
					ObjectType.COLUMN_MAP, ObjectType.PRIMARY_KEY,
					ObjectType.RELATIONSHIP, ObjectType.TABLE_MAP };
		else
			types = new ObjectType[] { ObjectType.ACCESS_DEFINITION,
					ObjectType.ARCHIVE_REQUEST, ObjectType.COLUMN_MAP,
					ObjectType.COMPARE_REQUEST, ObjectType.CONVERT_REQUEST,
					ObjectType.DATABASE_ALIAS, ObjectType.DELETE_REQUEST,
					ObjectType.EXTRACT_REQUEST, ObjectType.INSERT_REQUEST,
					ObjectType.LOAD_REQUEST, ObjectType.PRIMARY_KEY,
					ObjectType.RELATIONSHIP, ObjectType.RESTORE_REQUEST,
					ObjectType.TABLE_MAP };

		for (ObjectType type : types) {
			String name = null;

			// Maps each object type to its localized label. A type with no case here would leave
			// the label null.
			switch (type) {
			case ACCESS_DEFINITION:
				name = Messages.OptimDirectoryContentProvider_AccessDefinitionNodeName;
				break;
			case ARCHIVE_REQUEST:
				name = Messages.OptimDirectoryContentProvider_ArchiveRequestNodeName;
				break;
			case COLUMN_MAP:
				name = Messages.OptimDirectoryContentProvider_ColumnMapNodeName;
				break;
			case COMPARE_REQUEST:
				name = Messages.OptimDirectoryContentProvider_CompareRequestNodeName;
				break;
			case CONVERT_REQUEST:
				name = Messages.OptimDirectoryContentProvider_ConvertRequestNodeName;
				break;
			case DATABASE_ALIAS:
				name = Messages.OptimDirectoryContentProvider_DBAliasNodeName;
				break;
			case DELETE_REQUEST:
				name = Messages.OptimDirectoryContentProvider_DeleteRequestNodeName;
				break;
			case EXTRACT_REQUEST:
				name = Messages.OptimDirectoryContentProvider_ExtractRequestNodeName;
				break;
			case INSERT_REQUEST:
				name = Messages.OptimDirectoryContentProvider_InsertRequestNodeName;
				break;
			case LOAD_REQUEST:
				name = Messages.OptimDirectoryContentProvider_LoadRequestNodeName;
				break;
			case PRIMARY_KEY:
				name = Messages.OptimDirectoryContentProvider_PrimaryKeyNodeName;
				break;
			case RELATIONSHIP:
				name = Messages.OptimDirectoryContentProvider_RelationshipNodeName;
				break;
			case RESTORE_REQUEST:
				name = Messages.OptimDirectoryContentProvider_RestoreRequestNodeName;
				break;
			case TABLE_MAP:
				name = Messages.OptimDirectoryContentProvider_TableMapNodeName;
				break;
			}

			ObjectTypeNode child = new ObjectTypeNode(type, name, parent);
			parent.addChild(child);
		}
	}

	/**
	 * Recurses through non-project deltas until it reaches a project, then handles that project
	 * and stops. Changes to files inside a project are therefore not visited separately.
	 */
	private void processDelta(IResourceDelta delta) {
		IResource resource = delta.getResource();
		if (!(resource instanceof IProject)) {
			IResourceDelta[] children = delta.getAffectedChildren();
			for (IResourceDelta child : children)
				processDelta(child);
			return;
		}

		IProject project = (IProject) resource;

		// refresh is set whenever the tree must be redrawn. element stays null except when a
		// project was opened or closed, in which case that project node is passed to the refresh.
		boolean refresh = false;

		Object element = null;

		switch (delta.getKind()) {
		// A newly added directory project gets a cached node, which getProjectNodes then reuses.
		case IResourceDelta.ADDED:
			if (ProjectUtility.isOptimDirectoryProject(project)) {
				createProjectNode(project.getWorkspace().getRoot(), project);
				refresh = true;
			}
			break;
		case IResourceDelta.REMOVED:
			// Unregistering takes the deleted project out of profileMap, so the profile listener
			// is detached once no other project uses the profile.
			synchronized (nodeMap) {
				OptimDirectoryProjectNode node = nodeMap.get(project);
				if (node != null) {
					Object[] children = node.getChildren();
					if (children != null && children.length > 0
							&& children[0] instanceof OptimDirectoryNode) {
						unregisterConnectionProfile(
								((OptimDirectoryNode) children[0])
										.getConnectionProfile(), project);
					}

					nodeMap.remove(project);
					refresh = true;
				}
				// This break, though inside the synchronized block, ends the switch, so removal
				// never falls through into the CHANGED handling.
				break;
			}
		case IResourceDelta.CHANGED:
			synchronized (nodeMap) {
				OptimDirectoryProjectNode node = nodeMap.get(project);
				// A cached project that has just become a directory project has no node yet, so
				// one is created.
				if (node == null) {
					if (ProjectUtility.isOptimDirectoryProject(project)) {
						createProjectNode(project.getWorkspace().getRoot(),
								project);
						refresh = true;
					}
				} else {
					// The OPEN flag means the project was opened or closed. Opening adds the
					// directory child again, and closing releases the profile and clears the
					// children. For example, closing project P when profile X's set is {P} removes
					// X from profileMap and detaches the listener.
					if ((delta.getFlags() & IResourceDelta.OPEN) != 0) {
						if (project.isOpen()) {
							if (ProjectUtility.isOptimDirectoryProject(project)) {
								addChildren(node);
							}
						} else {
							OptimDirectoryNode child = (OptimDirectoryNode) node
									.getChildren()[0];
							if (child != null)
								unregisterConnectionProfile(
										child.getConnectionProfile(), project);

							node.removeAllChildren();
						}

						element = node;
						refresh = true;
					} else {
						// A description change can add or remove the directory characteristic. If
						// the project still qualifies, the node is rebuilt and recached. Otherwise
						// it is dropped exactly as on deletion; the nested lock on the same map is
						// reentrant.
						if ((delta.getFlags() & IResourceDelta.DESCRIPTION) != 0) {
							if (ProjectUtility
									.isOptimDirectoryProject(project)) {
								node = createProjectNode(project.getWorkspace()
										.getRoot(), project);
							} else {
								synchronized (nodeMap) {
									node = nodeMap.get(project);
									if (node != null) {
										Object[] children = node.getChildren();
										if (children != null
												&& children.length > 0
												&& children[0] instanceof OptimDirectoryNode) {
											unregisterConnectionProfile(
													((OptimDirectoryNode) children[0])
															.getConnectionProfile(),
													project);
										}

										nodeMap.remove(project);
										refresh = true;
									}
								}
							}

							refresh = true;
						}
					}
				}
				break;
			}
		}

		// The refresh runs later on the display thread, once all of the delta's changes have been
		// applied to the model.
		if (refresh)
			Display.getDefault().asyncExec(
					new TreeViewerRefreshRunnable(viewer, element));
	}

	/**
	 * Called once a directory node has connected. A project that is already recorded returns
	 * early, so the listener is not added again on its behalf.
	 */
	private void registerConnectionProfile(IConnectionProfile connectionProfile,
			IProject project) {
		Set<IProject> projects = profileMap.get(connectionProfile);
		if (projects == null) {
			projects = new HashSet<IProject>();
			profileMap.put(connectionProfile, projects);
		}

		if (projects.contains(project))
			return;

		projects.add(project);
		connectionProfile.addPropertySetListener(this);
	}

	/**
	 * Removes the project from the profile's set. Only when the set becomes empty is the profile
	 * forgotten and the listener detached. For example, a set {P, Q} becomes {Q} when P goes and
	 * keeps its listener.
	 */
	private void unregisterConnectionProfile(
			IConnectionProfile connectionProfile, IProject project) {
		Set<IProject> projects = profileMap.get(connectionProfile);
		if (projects == null)
			return;

		if (!projects.contains(project))
			return;

		projects.remove(project);
		if (!projects.isEmpty())
			return;

		profileMap.remove(connectionProfile);
		connectionProfile.removePropertySetListener(this);
	}

	/**
	 * Shared job body for the object-type queries. Subclasses supply queryEntities for one
	 * directory type, while this class handles the animation, clearing, error logging and final
	 * refresh.
	 */
	private abstract class AbstractQueryJob extends Job {

		private LoadingNode loadingNode;

		public AbstractQueryJob(LoadingNode loadingNode) {
			super(Messages.OptimDirectoryContentProvider_QueryEntitiesJobName);

			this.loadingNode = loadingNode;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor
		 * )
		 */
		@Override
		protected IStatus run(IProgressMonitor monitor) {
			monitor.beginTask(
					Messages.OptimDirectoryContentProvider_QueryEntitiesTask,
					IProgressMonitor.UNKNOWN);

			// Starts the placeholder animation on its own thread for the duration of the query.
			LoadingRunnable loadingRunnable = new LoadingRunnable(loadingNode);
			loadingRunnable.setActive(true);

			// The placeholder's parent is the object-type node, and that node's parent is the
			// directory node holding the query manager, as set up in getChildren.
			ObjectTypeNode objectTypeNode = (ObjectTypeNode) loadingNode
					.getParent();
			OptimDirectoryNode optimDirectoryNode = (OptimDirectoryNode) objectTypeNode
					.getParent();
			OptimDirectoryQueryManager queryManager = optimDirectoryNode
					.getQueryManager();
			// Removing the placeholder first means query results are added to an empty node. The
			// animation keeps running until setActive(false) stops it.
			objectTypeNode.removeAllChildren();

			try {
				// Any exception from the query, including a missing query manager after a
				// disconnect reset the node, is logged. Nodes added before the failure stay in
				// place.
				queryEntities(queryManager, objectTypeNode);
			} catch (Exception e) {
				OptimDirectoryUIPlugin
						.getDefault()
						.getLog()
						.log(new Status(
								IStatus.ERROR,
								"com.ibm.nex.datatools.project.ui.dir.extensions", //$NON-NLS-1$
								"Unexpected error during query", e)); //$NON-NLS-1$
			}

			// The animation is stopped before the refresh is posted, so no further animation
			// refresh overlaps with the final one.
			loadingRunnable.setActive(false);

			monitor.done();

			// A node with results gets the two-argument refresh. An empty node gets the
			// four-argument form that this class also uses elsewhere after clearing a node's
			// children.
			if (objectTypeNode.hasChildren()) {
				Display.getDefault().asyncExec(
						new TreeViewerRefreshRunnable(viewer, objectTypeNode));
			} else {
				Display.getDefault().asyncExec(
						new TreeViewerRefreshRunnable(viewer, objectTypeNode,
								objectTypeNode, false));
			}

			// Reports OK even when the query failed; failures appear only in the log.
			return Status.OK_STATUS;
		}

		/**
		 * Queries the entities of the node's object type and adds them as
		 * children of the node.
		 * 
		 * @param queryManager
		 * @param objectTypeNode
		 */
		protected abstract void queryEntities(
				OptimDirectoryQueryManager queryManager,
				ObjectTypeNode objectTypeNode);

	}

	/**
	 * Connects a directory node and fills it with object-type nodes. It runs in the background
	 * after loadNodeData puts a placeholder under the node.
	 */
	private class CreateQueryManagerJob extends Job {

		private LoadingNode loadingNode;

		public CreateQueryManagerJob(LoadingNode loadingNode) {
			super(
					Messages.OptimDirectoryContentProvider_CreateQueryManagerJobName);

			this.loadingNode = loadingNode;
		}

		/**
		 * Failures are logged and leave the properties empty or partly filled, so callers see null
		 * for any key that could not be read.
		 */
		private void loadProjectProperties(IFile file, Properties properties) {
			InputStream input = null;

			try {
				input = file.getContents();
				properties.load(input);
				input.close();
			} catch (CoreException e) {
				OptimDirectoryUIPlugin.getDefault().getLog().log(e.getStatus());
			} catch (IOException e) {
				OptimDirectoryUIPlugin
						.getDefault()
						.getLog()
						.log(new Status(
								IStatus.ERROR,
								"com.ibm.nex.datatools.project.ui.dir.extensions", //$NON-NLS-1$
								"I/O error loading '.optimdirectory'")); //$NON-NLS-1$
			} finally {
				try {
					if (input != null)
						input.close();
				} catch (IOException e) {
					// Ignore
				}

				input = null;
			}
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * org.eclipse.core.runtime.jobs.Job#run(org.eclipse.core.runtime.IProgressMonitor
		 * )
		 */
		@Override
		protected IStatus run(IProgressMonitor monitor) {
			// The task has five units, one for each worked(1) call on the full success path.
			monitor.beginTask(
					Messages.OptimDirectoryContentProvider_ConnectToOptimDirectoryTask,
					5);

			LoadingRunnable loadingRunnable = new LoadingRunnable(loadingNode);
			loadingRunnable.setActive(true);

			// The placeholder's parent is the directory node, and that node's parent is the
			// project node, as arranged by loadNodeData.
			OptimDirectoryNode optimDirectoryNode = (OptimDirectoryNode) loadingNode
					.getParent();
			OptimDirectoryProjectNode optimDirectoryProjectNode = (OptimDirectoryProjectNode) optimDirectoryNode
					.getParent();

			IProject project = optimDirectoryProjectNode.getProject();
			// The placeholder is removed right away. Object-type children are added only after the
			// connection succeeds.
			optimDirectoryNode.removeAllChildren();

			monitor.subTask(Messages.OptimDirectoryContentProvider_LoadInformationSubTask);

			// Values cached on the project node by createProjectNode are preferred, and the file
			// is reread only when either of them is missing.
			String profileName = optimDirectoryProjectNode.getProfileName();
			String schemaName = optimDirectoryProjectNode.getSchemaName();

			Properties properties = new Properties();
			IFile file = project
					.getFile(".optimdirectory"); //$NON-NLS-1$
			if (profileName == null || schemaName == null) {
				// Fall back to the project's directory properties file.
				loadProjectProperties(file, properties);
				profileName = properties
						.getProperty("profileName"); //$NON-NLS-1$
				schemaName = properties
						.getProperty("schemaName"); //$NON-NLS-1$

			}

			monitor.worked(1);

			// Without both names nothing can be connected. The job skips to the final refresh,
			// which leaves the node with no children.
			if (profileName == null || schemaName == null) {
				// Ignore
			} else {
				monitor.subTask(Messages.OptimDirectoryContentProvider_ConnectToDatabaseSubTask);

				// The directory connection is expected to exist here, because getChildren checked
				// it before scheduling this job.
				String repositoryConnectionName = OptimDirectoryUIPlugin
						.getDefault().getDirectoryConnection().getName();
				DatastoreModelEntity datastore = null;
				try {
					PersistenceManager persistenceManger = OptimDirectoryUIPlugin
							.getDefault().getPersistenceManagerRegistry()
							.getPersistenceManager(repositoryConnectionName);
					// The datastore is looked up by the profile name from the properties, in the
					// same way getProjectNodes looks it up by project name.
					datastore = DatastoreModelEntity
							.getDataStoreModelEntity(persistenceManger,
									profileName, DataStoreType.RDB_JDBC);
					if (datastore == null) {
						OptimDirectoryUIPlugin
								.getDefault()
								.getLog()
								.log(new Status(IStatus.ERROR,
										"com.ibm.nex.datatools.project.ui.dir.extensions", //$NON-NLS-1$
										"Unable to connect to directory '" //$NON-NLS-1$
												+ profileName + "'")); //$NON-NLS-1$
						// This return, and the one after the catch blocks below, stop the loading
						// animation and call monitor.done() before leaving.
						loadingRunnable.setActive(false);
						monitor.done();
						return Status.CANCEL_STATUS;
					}

				} catch (NoSuchDirectoryConnectionException e) {
					OptimDirectoryUIPlugin
							.getDefault()
							.getLog()
							.log(new Status(IStatus.ERROR,
									"com.ibm.nex.datatools.project.ui.dir.extensions", //$NON-NLS-1$
									"Unable to connect to directory '" //$NON-NLS-1$
											+ profileName + "'")); //$NON-NLS-1$
				} catch (IOException | SQLException e) {
					OptimDirectoryUIPlugin
							.getDefault()
							.getLog()
							.log(new Status(IStatus.ERROR,
									"com.ibm.nex.datatools.project.ui.dir.extensions", //$NON-NLS-1$
									"Unable to connect to directory '" //$NON-NLS-1$
											+ profileName + "'")); //$NON-NLS-1$
				}
				// Each catch above leaves datastore null, so every lookup failure ends here. The
				// animation is stopped and the job returns CANCEL status.
				if (datastore == null) {
					loadingRunnable.setActive(false);
					monitor.done();
					return Status.CANCEL_STATUS;
				}
				final IConnectionProfile connectionProfile = datastore.getConnectionProfile();
				if (connectionProfile != null) {
					// A profile that is not yet connected is connected synchronously on this job
					// thread. Missing datastore properties, a failed state, or child statuses in
					// the result lead to logging the status and asking the user whether to repair
					// the connection.
					if (connectionProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE) {
						IStatus connectStatus = connectionProfile
								.connectWithoutJob();
						// offer to fix the connection if it is incomplete or failed
						if (datastore.isMissingProperties()
								|| connectionProfile.getConnectionState() != IConnectionProfile.CONNECTED_STATE
								|| connectStatus.getChildren().length > 0) {
							DesignDirectoryPlugin.getDefault().logStatus(
									connectStatus);
							final DatastoreModelEntity datastoreModelEntity = datastore;
							// syncExec makes the job wait for the dialog to close. A successful
							// repair calls connect() before the state is checked below.
							Display.getDefault().syncExec(new Runnable() {
								@Override
								public void run() {
									if (MessageDialog
											.openConfirm(
													viewer.getTree().getShell(),
													Messages.OptimDirectoryContentProvider_directoryConnectionErrorTitle,
													Messages.OptimDirectoryContentProvider_directoryConnectionFixMessage)) {
										if (DataStoreAliasHelper
												.fixConnectionWithoutDBAlias(viewer
														.getTree().getShell(),
														datastoreModelEntity)) {
											connectionProfile.connect();
										}
									}
								}
							});
						}

					}
					// check the state again after the connect attempt
					if (connectionProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
						monitor.worked(1);

						monitor.subTask(Messages.OptimDirectoryContentProvider_CreateEntityManagerFactorySubTask);

						// The entity manager factory is built from the connected profile and the
						// schema. Its entity manager backs the query manager that the later query
						// jobs read from this node.
						OpenJPAEntityManagerFactory entityManagerFactory = OptimDirectoryRepositoryHelper
								.getSharedInstance().createEntityManagerFactory(
										connectionProfile, schemaName);

						monitor.worked(1);

						monitor.subTask(Messages.OptimDirectoryContentProvider_CreateEntityManagerSubTask);

						OpenJPAEntityManager entityManager = entityManagerFactory
								.createEntityManager();
						OptimDirectoryQueryManager queryManager = new OptimDirectoryQueryManager(
								entityManager);

						// Stored on the node so that processDelta can unregister the profile when
						// the project goes away, and so that the end of run can choose its
						// refresh.
						optimDirectoryNode.setConnectionProfile(connectionProfile);

						OptimDirectoryType type = null;
						try {
							// For the Informix profile, the type is detected from table names read
							// over the entity manager's JDBC connection; other providers use the
							// schema model. A SQLException leaves type null, which later behaves
							// like a distributed directory.
							String providerId = connectionProfile
									.getProviderId();
							if ("org.eclipse.datatools.enablement.ibm.informix.connectionProfile" //$NON-NLS-1$
									.equals(providerId)) {
								type = getOptimDirectoryType(entityManager,
										schemaName);
							} else {
								Schema schema = OptimDirectoryRepositoryHelper
										.getSharedInstance().getSchema(
												connectionProfile, schemaName);
								type = OptimDirectoryRepositoryHelper
										.getSharedInstance().getOptimDirectoryType(
												schema);
							}
						} catch (SQLException e) {
							OptimDirectoryUIPlugin
									.getDefault()
									.getLog()
									.log(new Status(IStatus.ERROR,
											"com.ibm.nex.datatools.project.ui.dir.extensions", //$NON-NLS-1$
											"Unable to retrieve schemas and table")); //$NON-NLS-1$
						}

						// The query manager must be set before configureOptimDirectory, because
						// alias discovery reads it back from the node.
						optimDirectoryNode.setType(type);
						optimDirectoryNode.setQueryManager(queryManager);
						configureOptimDirectory(file, optimDirectoryNode,
								optimDirectoryProjectNode, schemaName,
								connectionProfile);
						monitor.worked(1);

						monitor.subTask(Messages.OptimDirectoryContentProvider_QueryNameSubTask);

						// Only distributed directories get a name query: version 3 uses the
						// version 3 query and any other version uses the version 2 query. z/OS
						// directories keep a null name.
						String name = null;
						if (type == OptimDirectoryType.DISTRIBUTED) {
							int version = queryManager.getVersion();
							if (version == 3)
								name = queryManager.getOptimDirectoryName3();
							else
								name = queryManager.getOptimDirectoryName2();
						}
						optimDirectoryNode.setOptimDirectoryName(name);
						monitor.worked(1);

						// The profile is registered only after a successful connection, so
						// profileMap tracks connected nodes only.
						registerConnectionProfile(connectionProfile, project);
						addChildren(optimDirectoryNode);
					} else
						OptimDirectoryUIPlugin
								.getDefault()
								.getLog()
								.log(new Status(IStatus.ERROR,
										"com.ibm.nex.datatools.project.ui.dir.extensions", //$NON-NLS-1$
										"Unable to connect to directory '" //$NON-NLS-1$
												+ profileName + "'")); //$NON-NLS-1$
				} else
					OptimDirectoryUIPlugin
							.getDefault()
							.getLog()
							.log(new Status(IStatus.ERROR,
									"com.ibm.nex.datatools.project.ui.dir.extensions", //$NON-NLS-1$
									"Directory connection '" + profileName + "' not found")); //$NON-NLS-1$ //$NON-NLS-2$
			}
			// A distributed directory whose name could not be read gets the localized unknown-name
			// label instead of null.
			if (optimDirectoryNode.getOptimDirectoryName() == null
					&& optimDirectoryNode.getType() == OptimDirectoryType.DISTRIBUTED) {
				optimDirectoryNode
						.setOptimDirectoryName(Messages.OptimDirectoryContentProvider_UnknownName);
			}
			loadingRunnable.setActive(false);

			monitor.done();
			IConnectionProfile connectionProfile = optimDirectoryNode
					.getConnectionProfile();
			// When connected, the project node is refreshed within its parent and then the
			// directory node, with the form chosen by whether children exist. Otherwise only the
			// directory node is refreshed in the no-children form.
			if (connectionProfile != null
					&& connectionProfile.getConnectionState() == IConnectionProfile.CONNECTED_STATE) {
				Display.getDefault().asyncExec(
						new TreeViewerRefreshRunnable(viewer, optimDirectoryProjectNode
								.getParent(), optimDirectoryProjectNode, true));
				if (optimDirectoryNode.hasChildren())
					Display.getDefault().asyncExec(
							new TreeViewerRefreshRunnable(viewer, optimDirectoryNode,
									optimDirectoryNode, true));
				else
					Display.getDefault().asyncExec(
							new TreeViewerRefreshRunnable(viewer, optimDirectoryNode,
									optimDirectoryNode, false));
			} else {
				Display.getDefault().asyncExec(
						new TreeViewerRefreshRunnable(viewer, optimDirectoryNode,
								optimDirectoryNode, false));
			}

			// Failed connection paths that reach this point also return OK and leave only log
			// entries behind.
			return Status.OK_STATUS;
		}

		/**
		 * Collects the schema's non-empty table names in upper case and lets the repository helper
		 * map that list to a directory type. For example, a table reported as abc is passed on as
		 * ABC.
		 */
		private OptimDirectoryType getOptimDirectoryType(
				OpenJPAEntityManager entityManger, String schemaName)
				throws SQLException {
			Connection con = (Connection) entityManger.getConnection();
			DatabaseMetaData md = con.getMetaData();
			ResultSet rs = md.getTables(null, schemaName, null, null);
			List<String> tableNames = new ArrayList<String>();
			while (rs.next()) {
				String tableName = rs.getString("TABLE_NAME"); //$NON-NLS-1$
				if (tableName != null && !tableName.isEmpty()) {
					tableNames.add(tableName.toUpperCase());
				}

			}
			OptimDirectoryType mappingType = OptimDirectoryRepositoryHelper
					.getSharedInstance().getOptimDirectoryType(tableNames);
			return mappingType;
		}

		/**
		 * Discovers database aliases in two steps. The first lists the aliases stored in the
		 * directory through the node's query manager. The second hands them, with
		 * optimDirectoryName from the properties (null if absent), to a default provider keyed by
		 * the repository connection name.
		 */
		private void discoverDBAliases(Properties properties,
				OptimDirectoryNode optimDirectoryNode) {

			DirectoryConnection directoryConnection = OptimDirectoryUIPlugin
					.getDefault().getDirectoryConnection();
			if (directoryConnection == null) {
				MessageDialog.openError(viewer.getTree().getShell(),
						Messages.OptimDirectoryContentProvider_noDirectoryConnectionTitle,
						Messages.OptimDirectoryContentProvider_noDirectoryConnectionMessage);
				return;
			}
			String optimDirectoryName = properties
					.getProperty("optimDirectoryName"); //$NON-NLS-1$

			// List of DB Aliases that exist in the Optim Directory
			DirectoryDBAliasDiscoverProvider dbAliasRegConnectionProfileBuilder = new DirectoryDBAliasDiscoverProvider(
					optimDirectoryNode.getQueryManager());

			IProgressMonitor monitor = new NullProgressMonitor();

			List<DBAliasInfo> optimDirectoryDBAliasInfo = dbAliasRegConnectionProfileBuilder
					.doDiscover(monitor);

			DBAliasDiscoveryProvider dbAliasProfileProvider = new DefaultDBAliasDiscoveryProvider(
					directoryConnection.getName());
			dbAliasProfileProvider.doDiscover(optimDirectoryName,
					optimDirectoryDBAliasInfo);

		}

		/**
		 * Rereads the properties file on each call and then runs alias discovery for the node.
		 */
		private void configureOptimDirectory(IFile file,
				OptimDirectoryNode optimNode,
				OptimDirectoryProjectNode projectNode, String schemaName,
				IConnectionProfile connectionProfile) {
			Properties properties = new Properties();
			loadProjectProperties(file, properties);
			discoverDBAliases(properties, optimNode);
		}
	}

	/**
	 * Animates a placeholder. While active, a separate thread advances the loading node's index
	 * every 200 ms and posts a refresh of it.
	 */
	private class LoadingRunnable implements Runnable {

		private boolean active = false;

		private LoadingNode loadingNode;

		private Thread thread;

		public LoadingRunnable(LoadingNode loadingNode) {
			this.loadingNode = loadingNode;
		}

		/**
		 * A call that does not change the state does nothing, so repeated calls neither start a
		 * second thread nor interrupt the thread twice.
		 */
		public void setActive(boolean active) {
			if (active == this.active)
				return;

			this.active = active;
			if (active) {
				thread = new Thread(this);
				thread.start();
			} else {
				try {
					thread.interrupt();
					// Waits at most 500 ms for the animation thread to end before the caller
					// continues.
					thread.join(500);
				} catch (InterruptedException e) {
					// Ignore
				}
			}
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.lang.Runnable#run()
		 */
		@Override
		public void run() {
			// An interrupt during sleep also clears the flag. Whichever comes first,
			// setActive(false) or the interrupt, ends the loop.
			active = true;
			TreeViewerRefreshRunnable runnable = new TreeViewerRefreshRunnable(
					viewer, loadingNode);

			while (active) {
				try {
					// For example, a query that lasts one second produces about five animation
					// steps.
					Thread.sleep(200);
				} catch (InterruptedException e) {
					active = false;
				}

				if (active) {
					loadingNode.updateIndex();
					Display.getDefault().asyncExec(runnable);
				}
			}
		}

	}

	/**
	 * Fills distributed object-type nodes. Aliases, primary keys and relationships get their own
	 * grouping, and every other type goes through queryObjects.
	 */
	private class QueryDistributedJob extends AbstractQueryJob {

		public QueryDistributedJob(LoadingNode loadingNode) {
			super(loadingNode);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * com.ibm.nex.datatools.project.ui.dir.extensions.explorer.OptimDirectoryContentProvider
		 * .AbstractQueryJob
		 * #queryEntities(com.ibm.nex.ois.repository.OptimDirectoryQueryManager,
		 * com.ibm.nex.datatools.project.ui.dir.extensions.node.ObjectTypeNode)
		 */
		@Override
		protected void queryEntities(OptimDirectoryQueryManager queryManager,
				ObjectTypeNode objectTypeNode) {
			ObjectType objectType = objectTypeNode.getObjectType();

			switch (objectType) {
			case DATABASE_ALIAS:
				queryDbAliases(queryManager, objectTypeNode);
				break;
			case PRIMARY_KEY:
				queryPrimaryKeys(queryManager, objectTypeNode);
				break;
			case RELATIONSHIP:
				queryRelationships(queryManager, objectTypeNode);
				break;
			default:
				queryObjects(queryManager, objectTypeNode);
				break;
			}
		}

		/**
		 * Each alias becomes a flat child of the object-type node. Version 3 directories return
		 * DbAlias3 rows and other versions DbAlias2 rows.
		 */
		private void queryDbAliases(OptimDirectoryQueryManager queryManager,
				ObjectTypeNode objectTypeNode) {
			List<?> dbAliases;
			int version = queryManager.getVersion();
			if (version == 3)
				dbAliases = queryManager.getAllDbAliases3();
			else
				dbAliases = queryManager.getAllDbAliases2();

			for (Object element : dbAliases) {
				String name;
				if (element instanceof DbAlias3)
					name = ((DbAlias3) element).getName();
				else
					name = ((DbAlias2) element).getName();

				DbAliasNode child = new DbAliasNode(name, null, objectTypeNode);
				objectTypeNode.addChild(child);
			}
		}

		/**
		 * Groups objects under IdNode parents, comparing each row only with the previous one. Rows
		 * must arrive sorted by id for one IdNode per id. For example, ids A, A, B give two
		 * IdNodes with two and one children, while A, B, A would give three.
		 */
		private void queryObjects(OptimDirectoryQueryManager queryManager,
				ObjectTypeNode objectTypeNode) {
			ObjectType objectType = objectTypeNode.getObjectType();
			List<?> objects;
			int version = queryManager.getVersion();
			if (version == 3)
				objects = queryManager.getObjectsByType3(objectType);
			else
				objects = queryManager.getObjectsByType2(objectType);

			AbstractObjectNode child = null;
			IdNode parent = null;
			for (Object element : objects) {
				String id;
				String name;
				String description;

				if (element instanceof Object3) {
					id = ((Object3) element).getId();
					name = ((Object3) element).getName();
					description = ((Object3) element).getDescription();
				} else {
					id = ((Object2) element).getId();
					name = ((Object2) element).getName();
					description = ((Object2) element).getDescription();
				}

				// A new IdNode is started whenever the id differs from the current group's name.
				if (parent == null || !id.equals(parent.getName())) {
					parent = new IdNode(id, null, objectTypeNode);
					objectTypeNode.addChild(parent);
				}

				switch (objectType) {
				case ACCESS_DEFINITION:
					child = new AccessDefinitionNode(name, null, parent);
					break;
				case ARCHIVE_REQUEST:
					child = new ArchiveRequestNode(name, null, parent);
					break;
				case COLUMN_MAP:
					child = new ColumnMapNode(name, null, parent);
					break;
				case COMPARE_REQUEST:
					child = new CompareRequestNode(name, null, parent);
					break;
				case CONVERT_REQUEST:
					child = new ConvertRequestNode(name, null, parent);
					break;
				case DELETE_REQUEST:
					child = new DeleteRequestNode(name, null, parent);
					break;
				case EXTRACT_REQUEST:
					child = new ExtractRequestNode(name, null, parent);
					break;
				case INSERT_REQUEST:
					child = new InsertRequestNode(name, null, parent);
					break;
				case LOAD_REQUEST:
					child = new LoadRequestNode(name, null, parent);
					break;
				case RESTORE_REQUEST:
					child = new RestoreRequestNode(name, null, parent);
					break;
				case TABLE_MAP:
					child = new TableMapNode(name, null, parent);
					break;
				}

				if (child != null) {
					child.setDescription(description);
					parent.addChild(child);
				}
			}
		}

		/**
		 * Builds three levels: alias, creator id, then one primary key node per table. Resetting
		 * creatorId on a new alias forces a fresh creator node even if the name repeats. For
		 * example, rows (DB1,U1,T1), (DB1,U1,T2), (DB2,U1,T3) give DB1/U1/{T1,T2} and DB2/U1/{T3}.
		 */
		private void queryPrimaryKeys(OptimDirectoryQueryManager queryManager,
				ObjectTypeNode objectTypeNode) {
			List<?> primaryKeys;
			int version = queryManager.getVersion();
			if (version == 3)
				primaryKeys = queryManager.getAllPrimaryKeys3();
			else
				primaryKeys = queryManager.getAllPrimaryKeys2();

			DbAliasNode dbAlias = null;
			CreatorIdNode creatorId = null;
			for (Object element : primaryKeys) {
				String name;
				String creatorIdName;
				String table;

				if (element instanceof PrimaryKey3) {
					name = ((PrimaryKey3) element).getDbAliasName();
					creatorIdName = ((PrimaryKey3) element).getCreatorId();
					table = ((PrimaryKey3) element).getTableName();
				} else {
					name = ((PrimaryKey2) element).getDbAliasName();
					creatorIdName = ((PrimaryKey2) element).getCreatorId();
					table = ((PrimaryKey2) element).getTableName();
				}

				if (dbAlias == null || !name.equals(dbAlias.getName())) {
					dbAlias = new DbAliasNode(name, null, objectTypeNode);
					objectTypeNode.addChild(dbAlias);
					creatorId = null;
				}

				if (creatorId == null || !creatorIdName.equals(creatorId.getName())) {
					creatorId = new CreatorIdNode(creatorIdName, null, dbAlias);
					dbAlias.addChild(creatorId);
				}

				PrimaryKeyNode child = new PrimaryKeyNode(table, null, creatorId);
				creatorId.addChild(child);
			}
		}

		/**
		 * Builds four levels keyed by the dependent side: alias, creator id, table, then
		 * relationship. A new alias resets the creator, and a new creator resets the table, so
		 * groups never span a higher-level change.
		 */
		private void queryRelationships(OptimDirectoryQueryManager queryManager,
				ObjectTypeNode objectTypeNode) {
			List<?> relationships;
			int version = queryManager.getVersion();
			if (version == 3)
				relationships = queryManager.getAllRelationships3();
			else
				relationships = queryManager.getAllRelationships2();

			DbAliasNode dbAlias = null;
			CreatorIdNode creatorId = null;
			TableNode table = null;
			for (Object element : relationships) {
				String name;
				String creatorIdName;
				String tableName;
				String relationship;

				if (element instanceof Relationship3) {
					name = ((Relationship3) element).getDepDbAliasName();
					creatorIdName = ((Relationship3) element).getDepCreatorId();
					tableName = ((Relationship3) element).getDepTableName();
					relationship = ((Relationship3) element).getName();
				} else {
					name = ((Relationship2) element).getDepDbAliasName();
					creatorIdName = ((Relationship2) element).getDepCreatorId();
					tableName = ((Relationship2) element).getDepTableName();
					relationship = ((Relationship2) element).getName();
				}

				if (dbAlias == null || !name.equals(dbAlias.getName())) {
					dbAlias = new DbAliasNode(name, null, objectTypeNode);
					objectTypeNode.addChild(dbAlias);
					creatorId = null;
				}

				if (creatorId == null || !creatorIdName.equals(creatorId.getName())) {
					creatorId = new CreatorIdNode(creatorIdName, null, dbAlias);
					dbAlias.addChild(creatorId);
					table = null;
				}

				if (table == null || !tableName.equals(table.getName())) {
					table = new TableNode(tableName, null, creatorId);
					creatorId.addChild(table);
				}

				RelationshipNode child = new RelationshipNode(relationship,
						null, table);
				table.addChild(child);
			}
		}

	}

	/**
	 * Fills z/OS object-type nodes. Only the five types that addChildren creates for ZOS have
	 * cases, and any other type adds nothing.
	 */
	private class QueryZosJob extends AbstractQueryJob {

		public QueryZosJob(LoadingNode loadingNode) {
			super(loadingNode);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see
		 * com.ibm.nex.datatools.project.ui.dir.extensions.explorer.OptimDirectoryContentProvider
		 * .AbstractQueryJob
		 * #queryEntities(com.ibm.nex.ois.repository.OptimDirectoryQueryManager,
		 * com.ibm.nex.datatools.project.ui.dir.extensions.node.ObjectTypeNode)
		 */
		@Override
		protected void queryEntities(OptimDirectoryQueryManager queryManager,
				ObjectTypeNode objectTypeNode) {
			ObjectType objectType = objectTypeNode.getObjectType();

			switch (objectType) {
			case ACCESS_DEFINITION:
				queryAccessDefinitions(queryManager, objectTypeNode);
				break;
			case COLUMN_MAP:
				queryColumnMaps(queryManager, objectTypeNode);
				break;
			case PRIMARY_KEY:
				queryPrimaryKeys(queryManager, objectTypeNode);
				break;
			case RELATIONSHIP:
				queryRelationships(queryManager, objectTypeNode);
				break;
			case TABLE_MAP:
				queryTableMaps(queryManager, objectTypeNode);
				break;
			}
		}

		/**
		 * Groups access definitions by trimmed group id and then by trimmed user id. A new group
		 * resets the creator level, and blank descriptions are not set.
		 */
		private void queryAccessDefinitions(
				OptimDirectoryQueryManager queryManager,
				ObjectTypeNode objectTypeNode) {
			List<AccessDefinition1> accessDefinitions = queryManager
					.getAllADs1();

			IdNode groupId = null;
			CreatorIdNode creatorId = null;
			for (AccessDefinition1 accessDefinition1 : accessDefinitions) {
				String name = accessDefinition1.getGroupId().trim();
				String userId = accessDefinition1.getUserId().trim();
				String description = accessDefinition1.getDescription();

				if (groupId == null || !name.equals(groupId.getName())) {
					groupId = new IdNode(name, null, objectTypeNode);
					objectTypeNode.addChild(groupId);
					creatorId = null;
				}

				if (creatorId == null || !userId.equals(creatorId.getName())) {
					creatorId = new CreatorIdNode(userId, null, groupId);
					groupId.addChild(creatorId);
				}

				AccessDefinitionNode child = new AccessDefinitionNode(
						accessDefinition1.getName(), null, creatorId);

				if (description != null && !description.trim().isEmpty())
					child.setDescription(description);

				creatorId.addChild(child);
			}
		}

		/**
		 * Groups column maps by user id exactly as returned, without trimming, comparing each row
		 * only with the previous one.
		 */
		private void queryColumnMaps(OptimDirectoryQueryManager queryManager,
				ObjectTypeNode objectTypeNode) {
			List<ColumnMap1> columnMaps = queryManager.getAllCMs1();

			CreatorIdNode creatorId = null;
			for (ColumnMap1 columnMap1 : columnMaps) {
				String name = columnMap1.getUserId();
				String description = columnMap1.getDescription();

				if (creatorId == null || !name.equals(creatorId.getName())) {
					creatorId = new CreatorIdNode(name, null, objectTypeNode);
					objectTypeNode.addChild(creatorId);
				}

				ColumnMapNode child = new ColumnMapNode(columnMap1.getName(),
						null, creatorId);

				if (description != null && !description.trim().isEmpty())
					child.setDescription(description);

				creatorId.addChild(child);
			}
		}

		/**
		 * Groups primary keys by table creator as returned. Each key node is named after its table
		 * and keeps only non-blank descriptions.
		 */
		private void queryPrimaryKeys(OptimDirectoryQueryManager queryManager,
				ObjectTypeNode objectTypeNode) {
			List<PrimaryKey1> primaryKeys = queryManager.getAllPKs1();
			CreatorIdNode creatorId = null;
			for (PrimaryKey1 primaryKey1 : primaryKeys) {
				String name = primaryKey1.getTableCreator();
				String description = primaryKey1.getDescription();

				if (creatorId == null || !name.equals(creatorId.getName())) {
					creatorId = new CreatorIdNode(name, null, objectTypeNode);
					objectTypeNode.addChild(creatorId);
				}

				PrimaryKeyNode child = new PrimaryKeyNode(
						primaryKey1.getTableName(), null, creatorId);

				if (description != null && !description.trim().isEmpty())
					child.setDescription(description);

				creatorId.addChild(child);
			}
		}

		/**
		 * Groups relationships by trimmed table creator and then by trimmed table name. A new
		 * creator resets the table level, so each table node belongs to exactly one creator.
		 */
		private void queryRelationships(OptimDirectoryQueryManager queryManager,
				ObjectTypeNode objectTypeNode) {
			List<Relationship1> relationships = queryManager.getAllRELs1();

			CreatorIdNode creatorId = null;
			TableNode table = null;
			for (Relationship1 relationship1 : relationships) {
				String name = relationship1.getTableCreator().trim();
				String tableName = relationship1.getTableName().trim();
				String description = relationship1.getDescription();

				if (creatorId == null || !name.equals(creatorId.getName())) {
					creatorId = new CreatorIdNode(name, null, objectTypeNode);
					objectTypeNode.addChild(creatorId);
					table = null;
				}

				if (table == null || !tableName.equals(table.getName())) {
					table = new TableNode(tableName, null, creatorId);
					creatorId.addChild(table);
				}

				RelationshipNode child = new RelationshipNode(
						relationship1.getName(), null, table);

				if (description != null && !description.trim().isEmpty())
					child.setDescription(description);

				table.addChild(child);
			}
		}

		/**
		 * Groups table maps by trimmed user id, comparing each row only with the previous one, and
		 * sets only non-blank descriptions.
		 */
		private void queryTableMaps(OptimDirectoryQueryManager queryManager,
				ObjectTypeNode objectTypeNode) {
			List<TableMap1> tableMaps = queryManager.getAllTMs1();

			CreatorIdNode creatorId = null;
			for (TableMap1 tableMap1 : tableMaps) {
				String name = tableMap1.getUserId().trim();
				String description = tableMap1.getDescription();

				if (creatorId == null || !name.equals(creatorId.getName())) {
					creatorId = new CreatorIdNode(name, null, objectTypeNode);
					objectTypeNode.addChild(creatorId);
				}

				TableMapNode child = new TableMapNode(tableMap1.getName(), null,
						creatorId);

				if (description != null && !description.trim().isEmpty())
					child.setDescription(description);

				creatorId.addChild(child);
			}
		}
	}
}
