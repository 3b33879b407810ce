package com.ibm.nex.design.dir.ui.explorer;
import com.ibm.nex.database.common.DatabaseConnectionListener;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.common.DatabaseConnectionManagerListener;
import com.ibm.nex.design.dir.model.OIMTransformService;
import com.ibm.nex.design.dir.notification.NotificationEvent;
import com.ibm.nex.design.dir.notification.NotificationListener;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.AbstractDesignDirectoryNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.AccessControlDomainFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.AccessDefinitionFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.AliasFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ArchiveFileFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ArchiveServiceFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapProcedureEntityFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapProcedureFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.CompareFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ConvertServiceFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.CreateDesignDirectoryNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DatastoreFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DatastoreNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DefaultOCMNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DeleteServiceFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DesignDirectoryNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DirectoryConnectionNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ExtractServiceFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.FileAccessDefinitionFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.FolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.InsertServiceFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.LoadServiceFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.LocalColumnMapFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.OptimEntityNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.PointAndShootFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.PrimaryKeyFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.PrivacyPolicyFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RawSchemaNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RawTableNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RelationshipFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RestoreServiceFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.SampleColumnMapProcedureFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ServiceNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.StorageProfileFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.SynonymFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.TableFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.TableMapFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.TableMapNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ViewFolderNode;
import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;
import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.SchemaNode;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchListener;
import org.eclipse.ui.PlatformUI;
import com.ibm.nex.core.entity.config.Folder;
import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.core.entity.datastore.service.DataStoreService;
import com.ibm.nex.core.entity.datastore.service.DefaultDataStoreService;
import com.ibm.nex.core.entity.service.manager.EntityServiceManagerPlugin;
import com.ibm.nex.core.models.logical.OptimRelationshipType;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.database.common.NoSuchDatabaseConnectionException;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.optim.entity.Relationship;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.optim.entity.ServiceDependentEntity;
import com.ibm.nex.design.dir.optim.entity.TableMap;
import com.ibm.nex.design.dir.persistence.DefaultDesignDirectoryEntityService;
import com.ibm.nex.design.dir.pod.Object2;
import com.ibm.nex.design.dir.pod.Object3;
import com.ibm.nex.design.dir.ui.explorer.nodes.CreateFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.OptimRelationshipFolderNode;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;
import com.ibm.nex.ois.repository.ObjectType;
import java.io.IOException;
import java.sql.SQLException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import com.ibm.nex.core.entity.config.DataStore;
import com.ibm.nex.core.entity.config.FolderTypeEnum;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.directory.JSONDirectoryContent;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.entity.directory.internal.AbstractContentEntity;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.JDBCConnectionInformation;
import com.ibm.nex.database.common.MissingDriverJarException;
import com.ibm.nex.database.common.UnsupportedVendorVersionException;
import com.ibm.nex.design.dir.model.DirectoryResultsetWrapper;
import com.ibm.nex.design.dir.model.PstDbAliasColumnDefinition;
import com.ibm.nex.design.dir.model.PstDbAliasColumnEnum;
import com.ibm.nex.design.dir.model.PstObjColumnDefinition;
import com.ibm.nex.design.dir.model.PstObjColumnEnum;
import com.ibm.nex.design.dir.optim.entity.ColumnMap;
import java.util.Iterator;
import java.util.Map;
import com.ibm.nex.core.models.sql.util.DatabaseMetaDataQuery;
import com.ibm.nex.core.models.sql.util.DatabaseTableTypesEnum;
import com.ibm.nex.design.dir.model.optim.entity.RawColumn;
import com.ibm.nex.design.dir.model.optim.entity.RawPrimaryKey;
import com.ibm.nex.design.dir.model.optim.entity.RawSchema;
import com.ibm.nex.design.dir.model.optim.entity.RawTable;
import com.ibm.nex.design.dir.ui.explorer.nodes.RawColumnNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RawPrimaryKeyNode;
import com.ibm.nex.design.dir.ui.wizards.ReferenceTablesSelectionPanel;
import com.ibm.nex.design.dir.ui.wizards.WizardCreationHelper;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import com.ibm.nex.design.dir.model.optim.entity.AccessDefinitionModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.ColumnMapModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.ServiceModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.TableMapModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimPrimaryKey;
import com.ibm.nex.design.dir.ui.explorer.nodes.AbstractEditableElementNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.AccessDefinitionNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.OptimPrimaryKeyNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.StorageProfileNode2;
import com.ibm.nex.design.dir.ui.explorer.nodes.StorageProfileNode3;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.nex.core.entity.directory.DirectoryContent;
import com.ibm.nex.core.entity.directory.SQLObjectDirectoryContent;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.design.dir.PolicyBindingDirectoryContent;
import com.ibm.nex.design.dir.model.OptimRelationshipColumnDefinition;
import com.ibm.nex.design.dir.model.OptimRelationshipColumnEnum;
import com.ibm.nex.design.dir.model.PrimaryKeyColumnDefinition;
import com.ibm.nex.design.dir.model.RelationshipColumnDefinition;
import com.ibm.nex.design.dir.model.RelationshipColumnEnum;
import com.ibm.nex.design.dir.model.optim.entity.OptimModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimEntity;
import com.ibm.nex.design.dir.optim.entity.PointAndShootList;
import com.ibm.nex.design.dir.ui.explorer.nodes.AttributeNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.PointAndShootListNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.PrimaryKeyNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RelationshipNode;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.policy.PolicyBinding;
import org.eclipse.emf.ecore.EObject;
import com.ibm.nex.design.dir.optim.entity.EntityPolicy;
import com.ibm.nex.design.dir.optim.entity.GlobalPolicy;
import com.ibm.nex.design.dir.ui.explorer.nodes.ProcedureEntityNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ProcedureNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ProcedureSampleNode;
import java.io.File;
import com.ibm.nex.core.entity.AttributeProvider;
import com.ibm.nex.design.dir.optim.entity.TableMapAssignment;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.PSTObject;
import com.ibm.nex.design.dir.ui.explorer.nodes.PSTObjectNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ServiceFolderNode;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.swt.widgets.Display;
import com.ibm.nex.design.dir.model.ArchiveServerColumnDefinition;
import com.ibm.nex.design.dir.model.ArchiveServerObjColumnEnum;
import com.ibm.nex.design.dir.model.PSTSecurityObjectColumnDefinition;
import com.ibm.nex.design.dir.model.PSTSecurityObjectColumnEnum;
import com.ibm.nex.design.dir.ui.explorer.nodes.AccessControlDomain;
import com.ibm.nex.design.dir.ui.explorer.nodes.AccessControlDomainNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.ArchiveServer;
import com.ibm.nex.design.dir.ui.explorer.nodes.ArchiveServerNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.CompareNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.FileAccessDefinition;
import com.ibm.nex.design.dir.ui.explorer.nodes.FileAccessDefinitionNode;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.database.common.DatabaseConnectionEvent;
import com.ibm.nex.database.common.DatabaseConnectionManagerEvent;
import com.ibm.nex.design.dir.model.optim.entity.GlobalPolicyModelEntity;
import com.ibm.nex.design.dir.ui.explorer.actions.CreateDirectoryPreferenceRunnable;
import com.ibm.nex.design.dir.ui.explorer.actions.FolderNameValidator;
import com.ibm.nex.design.dir.ui.explorer.nodes.AbstractDesignDirectoryVirtualFolderNode;
import com.ibm.nex.design.dir.ui.util.ConnectionInformationProperty;
import com.ibm.nex.design.dir.ui.wizard.dsa.DesignDirectoryWizard;
import com.ibm.nex.design.dir.ui.wizard.dsa.DirectoryExceptionHandler;
import com.ibm.nex.design.dir.ui.wizard.dsa.NewDesignDirectoryWizard;
import java.text.MessageFormat;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;
import com.ibm.nex.core.ui.tree.TreeViewerRefreshRunnable;
import com.ibm.nex.datatools.project.ui.dir.extensions.util.ProjectUtility;
import com.ibm.nex.design.dir.ui.wizards.OCMLogonDialog;
import java.util.Set;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Tree content provider for the design directory explorer.
 */
public class DesignDirectoryContentProvider implements
	ITreeContentProvider, DatabaseConnectionManagerListener,
	DatabaseConnectionListener, NotificationListener,
	ISelectionChangedListener {

    public static final String COPYRIGHT = "\ufffd Copyright Acme Widgets 2008, 2009 \ufffd Copyright Globex\ufffd Labs 2017";
    /**
     * Zero-length array returned for elements that have no children and whenever computing
     * children fails; one instance can be shared because an empty array has no elements to change.
     */
    private static final Object[] EMPTY_CHILDREN = new Object[0];
    /**
     * Runnable driving the automatic connect that inputChanged may start;
     * getChildren(DefaultOCMNode) deactivates it once the root's children are built, which ends
     * its polling thread.
     */
    private ConnectingToDirectoryRunnable connectingToRepositoryRunnable;
    /**
     * Viewer the provider is bound to; set in inputChanged, cleared in dispose, and used by
     * refresh, the connect runnable's final tree refresh and the selection handlers that refresh
     * single nodes.
     */
    private TreeViewer treeViewer;
    /**
     * Static so that the static helpers getNewPSTDbAlias, getNewPSTObjects and
     * getPSTPrimaryKeyCounts can reach the default connection; it holds the viewer input, is
     * replaced by each inputChanged and nulled in dispose, and so is shared by every provider
     * instance.
     */
    private static DatabaseConnectionManager directoryConnectionManager;
    /**
     * Shared transform service used for PST queries; almost every PST helper fetches it again for
     * the default connection, stores it here and rebinds its source before querying, and
     * disconnectSuccessful sets it to null.
     */
    private static OIMTransformService oimTransformService;
    private Object input;

    /**
     * The property name, relative folder and URL prefix below hold the same values as the literals
     * that the sample procedure code combines to find Lua script files under the installation
     * location.
     */
    public static final String ECLIPSE_HOME_LOCATION = "eclipse.home.location";
    public static final String RELATIVE_SAMPLE_LUA_LOCATION = "sampledata/LuaScripts/";
    public static final String FILE_PREFIX = "file:/";

    /**
     * Registered with the workbench in the constructor so that, before shutdown, open Lua editors
     * are closed and Lua files marked for removal are cleaned from the workspace.
     */
    private IWorkbenchListener workBenchListenerForLUA = new WorkBenchListenerForLUA();

    /**
     * Created on first need and then reused as the only child of the root while no directory
     * connection node exists, so the viewer keeps seeing the same element object.
     */
    private CreateDesignDirectoryNode createActionNode;

    /**
     * Root element of the tree, obtained lazily from the UI plug-in by whichever of inputChanged
     * or getElements runs first, and then kept for the provider's lifetime.
     */
    private DefaultOCMNode defaultOCMNode;

    /**
     * Registers the Lua shutdown listener; PlatformUI.getWorkbench requires a running workbench,
     * so the provider can only be built inside one.
     */
    public DesignDirectoryContentProvider() {
	IWorkbench workbench = PlatformUI.getWorkbench();
	workbench.addWorkbenchListener(workBenchListenerForLUA);
    }

    /**
     * Rebinds the provider to a viewer and a connection manager: it moves the selection listener
     * to the new viewer, detaches from the old manager's connections, attaches to the new
     * manager's default directory connection, and may start an automatic connect for the first
     * known connection node. A null new input leaves the provider detached and with no connection
     * nodes added.
     */
    @Override
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	// The old viewer loses this listener first, so rebinding the same provider to the same viewer
	// does not register it twice for selection events.
	if (treeViewer != null) {
	    treeViewer.removeSelectionChangedListener(this);
	}
	treeViewer = (TreeViewer) viewer;
	treeViewer.addSelectionChangedListener(this);
	// Detaching must happen while the field still holds the old manager, because
	// detachFromDirectoryConnections unregisters from that manager before the field is overwritten
	// below.
	if (directoryConnectionManager!=null){
	    detachFromDirectoryConnections();
	}
	if (defaultOCMNode == null){
	    defaultOCMNode = DesignDirectoryUI.getDefault().getDefaultOCMNode();
	}
	// The root node is given the viewer so it can refresh itself; this happens on every input
	// change, since the viewer may differ.
	defaultOCMNode.setTreeViewer(treeViewer);
	
	// The input is cast directly, so any non-null input must be a DatabaseConnectionManager or the
	// cast throws.
	directoryConnectionManager = (DatabaseConnectionManager) newInput;
	if (directoryConnectionManager != null) {
	    directoryConnectionManager
	    .addDatabaseConnectionManagerListener(this);
	    // Fills directoryConnectionNodes for the default directory connection, which the check
	    // just below reads to decide whether to connect.
	    attachToDefaultDirectoryConnection();
	    
	    // The map is sorted by name, so the first entry is the connection whose name sorts lowest;
	    // after attaching to the default connection alone, that is the default connection's node.
	    if (directoryConnectionNodes.size() > 0) {
		List<DirectoryConnectionNode> directoryConnectionNodeList = new ArrayList<DirectoryConnectionNode>(
			directoryConnectionNodes.values());
		DirectoryConnectionNode first = directoryConnectionNodeList
			.get(0);
		// Connecting starts only when the node has a connection that is neither connected nor
		// already connecting, so repeated input changes do not stack connect jobs.
		if (first != null && first.getElement() != null
			&& !first.isConnecting()
			&& !first.getElement().isConnected()) {
		    connectingToRepositoryRunnable = new ConnectingToDirectoryRunnable(
			    first);
		    try {
			// The node is marked connecting before activation so the runnable's polling thread
			// keeps waiting until the connect ends; setActive(true) posts the runnable's run
			// method to the display thread.
			first.setConnecting(true);
			connectingToRepositoryRunnable.setActive(true);
		    } catch (Exception e) {
			// If activation throws, the runnable is set back to inactive so that a later
			// setActive(true) is not ignored by its same-value check.
			connectingToRepositoryRunnable.setActive(false);
		    }
		}
	    }
	}
    }

    /**
     * Unregisters this provider from notifications and from the connection manager, then detaches
     * each directory connection node. The names are copied into a new list first because
     * detachFromDirectoryConnection removes entries from the map while the loop walks it.
     */
    private void detachFromDirectoryConnections() {
	// Called with the same null filters that attachToDefaultDirectoryConnection used when it
	// registered this provider.
	DesignDirectoryUI.getDefault().removeNotificationListener(null, null,
		null, this);
	directoryConnectionManager
		.removeDatabaseConnectionManagerListener(this);
	// The map's lock is taken again inside detachFromDirectoryConnection; Java monitors are
	// reentrant, so the same thread can take it twice without blocking.
	synchronized (directoryConnectionNodes) {
	    List<String> connectionNames = new ArrayList<String>(
		    directoryConnectionNodes.keySet());
	    for (String connectionName : connectionNames) {
		detachFromDirectoryConnection(connectionName);
	    }
	}
    }

    @Override
    public void dispose() {
	if (directoryConnectionManager != null) {
	    detachFromDirectoryConnections();
	    directoryConnectionManager
		    .removeDatabaseConnectionManagerListener(this);
	    // Clearing the static field affects every instance and the static helpers;
	    // getNewPSTObjects refetches the manager from the UI plug-in when it finds this null.
	    directoryConnectionManager = null;
	}
	treeViewer.removeSelectionChangedListener(this);
	treeViewer = null;
    }

    @Override
    public Object[] getElements(Object inputElement) {
	if (defaultOCMNode == null){
	    defaultOCMNode = DesignDirectoryUI.getDefault().getDefaultOCMNode();
	}
	return new Object[] { defaultOCMNode };
    }

    @Override
    public Object[] getChildren(Object parentElement) {
	try {
	    // Nodes that have no entity service, or whose service has no connection, skip this
	    // shortcut and go through the type dispatch.
	    if (parentElement instanceof AbstractDesignDirectoryNode){
		DesignDirectoryEntityService manager =((AbstractDesignDirectoryNode) parentElement).getDesignDirecotryEntityService() ;
		if (manager!=null&&manager.getDatabaseConnection()!=null&&!manager.getDatabaseConnection().isConnected()){
		    return ((AbstractDesignDirectoryNode) parentElement).getChildArray();
		}
	    }
	    if (parentElement instanceof DefaultOCMNode) {
		return getChildren((DefaultOCMNode) parentElement);
	    } else if (parentElement instanceof DirectoryConnectionNode) {
		DirectoryConnectionNode directoryConnectionNode = (DirectoryConnectionNode) parentElement;

		return getChildren(directoryConnectionNode);
	    } else if (parentElement instanceof DatastoreFolderNode) {
		DatastoreFolderNode datastoreFolderNode = (DatastoreFolderNode) parentElement;
		return getChildren(datastoreFolderNode);
	    } else if (parentElement instanceof ExtractServiceFolderNode) {
		ExtractServiceFolderNode extractServiceFolderNode = (ExtractServiceFolderNode) parentElement;
		return getChildren(extractServiceFolderNode);
	    } else if (parentElement instanceof InsertServiceFolderNode) {
		InsertServiceFolderNode insertServiceFolderNode = (InsertServiceFolderNode) parentElement;
		return getChildren(insertServiceFolderNode);
	    } else if (parentElement instanceof LoadServiceFolderNode) {
		LoadServiceFolderNode loadServiceFolderNode = (LoadServiceFolderNode) parentElement;
		return getChildren(loadServiceFolderNode);
	    } else if (parentElement instanceof ConvertServiceFolderNode) {
		ConvertServiceFolderNode convertServiceFolderNode = (ConvertServiceFolderNode) parentElement;
		return getChildren(convertServiceFolderNode);
	    } else if (parentElement instanceof ArchiveServiceFolderNode) {
		ArchiveServiceFolderNode archiveServiceFolderNode = (ArchiveServiceFolderNode) parentElement;
		return getChildren(archiveServiceFolderNode);
	    } else if (parentElement instanceof RestoreServiceFolderNode) {
		RestoreServiceFolderNode restoreServiceFolderNode = (RestoreServiceFolderNode) parentElement;
		return getChildren(restoreServiceFolderNode);
	    } else if (parentElement instanceof DeleteServiceFolderNode) {
		DeleteServiceFolderNode deleteServiceFolderNode = (DeleteServiceFolderNode) parentElement;
		return getChildren(deleteServiceFolderNode);
	    } else if (parentElement instanceof FolderNode) {
		FolderNode parentFolderNode = (FolderNode) parentElement;
		return getChildren(parentFolderNode);
	    } else if (parentElement instanceof DatastoreNode) {
		DatastoreNode datastoreNode = (DatastoreNode) parentElement;
		return getChildren(datastoreNode);
	    } else if (parentElement instanceof SchemaNode) {
		SchemaNode schemaNode = (SchemaNode) parentElement;
		return schemaNode.getChildrenArray();
	    } else if (parentElement instanceof RawSchemaNode) {
		RawSchemaNode schemaNode = (RawSchemaNode) parentElement;
		return getChildren(schemaNode);
	    } else if (parentElement instanceof AliasFolderNode) {
		AliasFolderNode aliasFolderNode = (AliasFolderNode) parentElement;
		return getChildren(aliasFolderNode);
	    } else if (parentElement instanceof SynonymFolderNode) {
		SynonymFolderNode synonymFolderNode = (SynonymFolderNode) parentElement;
		return getChildren(synonymFolderNode);
	    } else if (parentElement instanceof TableFolderNode) {
		TableFolderNode tableFolderNode = (TableFolderNode) parentElement;
		return getChildren(tableFolderNode);
	    } else if (parentElement instanceof ViewFolderNode) {
		ViewFolderNode viewFolderNode = (ViewFolderNode) parentElement;
		return getChildren(viewFolderNode);
	    } else if (parentElement instanceof RawTableNode) { 
		RawTableNode tableNode = (RawTableNode) parentElement;
		return getChildren(tableNode);
	    } else if (parentElement instanceof OptimEntityNode) {
		OptimEntityNode entityNode = (OptimEntityNode) parentElement;
		return getChildren(entityNode);
	    } else if (parentElement instanceof RelationshipFolderNode) {
		RelationshipFolderNode relationshipFolderNode = (RelationshipFolderNode) parentElement;
		return getChildren(relationshipFolderNode);
	    } else if (parentElement instanceof AccessDefinitionFolderNode) {
		return getChildren((AccessDefinitionFolderNode) parentElement);
	    } else if (parentElement instanceof TableMapFolderNode) {
		return getChildren((TableMapFolderNode) parentElement);
	    } else if (parentElement instanceof ColumnMapFolderNode) {
		return getChildren((ColumnMapFolderNode) parentElement);
	    } else if (parentElement instanceof LocalColumnMapFolderNode) {
		return getChildren((LocalColumnMapFolderNode) parentElement);
	    } else if (parentElement instanceof ServiceNode) {
		return getChildren((ServiceNode) parentElement);
	    } else if (parentElement instanceof TableMapNode) {
		return getChildren((TableMapNode) parentElement);
	    } else if (parentElement instanceof CompareFolderNode) {
		return getChildren((CompareFolderNode) parentElement);
	    } else if (parentElement instanceof PointAndShootFolderNode) {
		return getChildren((PointAndShootFolderNode) parentElement);
	    } else if (parentElement instanceof PrimaryKeyFolderNode) {
		return getChildren((PrimaryKeyFolderNode) parentElement);
	    } else if (parentElement instanceof ColumnMapProcedureFolderNode) {
		return getChildren((ColumnMapProcedureFolderNode) parentElement);
	    } else if (parentElement instanceof ColumnMapProcedureEntityFolderNode) {
		return getChildren((ColumnMapProcedureEntityFolderNode) parentElement);
	    } else if (parentElement instanceof SampleColumnMapProcedureFolderNode) {
		return getChildren((SampleColumnMapProcedureFolderNode) parentElement);
	    } else if (parentElement instanceof StorageProfileFolderNode) {
		return getChildren((StorageProfileFolderNode) parentElement);
	    }else if (parentElement instanceof ArchiveFileFolderNode) {
		return getChildren((ArchiveFileFolderNode) parentElement);
	    } 
	    else if (parentElement instanceof AccessControlDomainFolderNode){
		return getChildren((AccessControlDomainFolderNode) parentElement);
	    }
	    else if (parentElement instanceof FileAccessDefinitionFolderNode){
		return getChildren((FileAccessDefinitionFolderNode) parentElement);
	    }
	    else {
		return EMPTY_CHILDREN;
	    }
	} catch (Exception e) {
	    DesignDirectoryUI.getDefault().logException(e);
	}
	return EMPTY_CHILDREN;
    }

    @Override
    public Object getParent(Object element) {
	if (element instanceof DesignDirectoryNode) {
	    return ((DesignDirectoryNode) element).getParent();
	}
	return null;
    }

    @Override
    public boolean hasChildren(Object element) {
	try {
	    if (element instanceof DefaultOCMNode) {
		// Unauthorized users see the root with no expand arrow, and getChildren(DefaultOCMNode)
		// gives them no children either.
		return DesignDirectoryUI.getDefault().isOcmAuthorized();
	    }
	    if (element instanceof AbstractDesignDirectoryNode){
		DesignDirectoryEntityService manager =((AbstractDesignDirectoryNode) element).getDesignDirecotryEntityService();
		if (manager!=null&&manager.getDatabaseConnection()!=null&&!manager.getDatabaseConnection().isConnected()){
		    // The cached list decides, so a node expanded before its connection closed still
		    // expands and shows what it held then.
		    if (((AbstractDesignDirectoryNode) element).getChildren()==null||((AbstractDesignDirectoryNode) element).getChildren().isEmpty()){
			return false;
		    }else{
			return true;
		    }
		}
	    }
	    if (element instanceof DirectoryConnectionNode) {
		DirectoryConnectionNode directoryConnectionNode = (DirectoryConnectionNode) element;
		return hasChildren(directoryConnectionNode);
	    } else if (element instanceof DirectoryConnectionNode) {
		DirectoryConnectionNode directoryConnectionNode = (DirectoryConnectionNode) element;
		return hasChildren(directoryConnectionNode);
	    } else if (element instanceof DatastoreFolderNode) {
		DatastoreFolderNode datastoreFolderNode = (DatastoreFolderNode) element;
		return hasChildren(datastoreFolderNode);
	    } else if (element instanceof ExtractServiceFolderNode) {
		ExtractServiceFolderNode extractServiceFolderNode = (ExtractServiceFolderNode) element;
		return hasChildren(extractServiceFolderNode);
	    } else if (element instanceof InsertServiceFolderNode) {
		InsertServiceFolderNode insertServiceFolderNode = (InsertServiceFolderNode) element;
		return hasChildren(insertServiceFolderNode);
	    } else if (element instanceof LoadServiceFolderNode) {
		LoadServiceFolderNode loadServiceFolderNode = (LoadServiceFolderNode) element;
		return hasChildren(loadServiceFolderNode);
	    } else if (element instanceof ConvertServiceFolderNode) {
		ConvertServiceFolderNode convertServiceFolderNode = (ConvertServiceFolderNode) element;
		return hasChildren(convertServiceFolderNode);
	    }
	    else if (element instanceof ArchiveServiceFolderNode) {
		ArchiveServiceFolderNode archiveServiceFolderNode = (ArchiveServiceFolderNode) element;
		return hasChildren(archiveServiceFolderNode);
	    } else if (element instanceof RestoreServiceFolderNode) {
		RestoreServiceFolderNode restoreServiceFolderNode = (RestoreServiceFolderNode) element;
		return hasChildren(restoreServiceFolderNode);
	    } else if (element instanceof DeleteServiceFolderNode) {
		DeleteServiceFolderNode deleteServiceFolderNode = (DeleteServiceFolderNode) element;
		return hasChildren(deleteServiceFolderNode);
	    } else if (element instanceof FolderNode) {
		FolderNode folderNode = (FolderNode) element;
		return hasChildren(folderNode);
	    } else if (element instanceof DatastoreNode) {
		DatastoreNode datastoreNode = (DatastoreNode) element;
		return hasChildren(datastoreNode);
	    } else if (element instanceof RawSchemaNode) {
		return true;
	    } else if (element instanceof OptimEntityNode) {
		return true;
	    } else if (element instanceof AliasFolderNode) {
		return true;
	    } else if (element instanceof TableFolderNode) {
		return true;
	    } else if (element instanceof SynonymFolderNode) {
		return true;
	    } else if (element instanceof ViewFolderNode) {
		return true;
	    } else if (element instanceof RawTableNode) {
		return true;
	    } else if (element instanceof RelationshipFolderNode) {
		RelationshipFolderNode relationshipFolderNode = (RelationshipFolderNode) element;
		return hasChildren(relationshipFolderNode);
	    } else if (element instanceof AccessDefinitionFolderNode) {
		return hasChildren((AccessDefinitionFolderNode) element);
	    } else if (element instanceof TableMapFolderNode) {
		return hasChildren((TableMapFolderNode) element);
	    } else if (element instanceof ColumnMapFolderNode) {
		return hasChildren((ColumnMapFolderNode) element);
	    } else if (element instanceof LocalColumnMapFolderNode) {
		return hasChildren((LocalColumnMapFolderNode) element);
	    } else if (element instanceof ServiceNode) {
		return hasChildren((ServiceNode) element);
	    }
	    else if (element instanceof TableMapNode) {
		// A table map always gets its local column map folder from getChildren(TableMapNode), so
		// it always has at least one child.
		return true;
	    }
	    else if (element instanceof CompareFolderNode) {
		return hasChildren((CompareFolderNode) element);
	    }
	    else if (element instanceof PointAndShootFolderNode) {
		return hasChildren((PointAndShootFolderNode) element);
	    }
	    else if (element instanceof PrimaryKeyFolderNode) {
		return hasChildren((PrimaryKeyFolderNode) element);
	    }
	    else if (element instanceof PrivacyPolicyFolderNode) {
		// Privacy policy folders always claim children here; getChildren has no branch for this
		// type, so expanding one falls through to the empty result.
		return true;
	    }
	    else if (element instanceof ColumnMapProcedureFolderNode) {
		// The procedures folder always claims children; the count-based hasChildren overload for
		// this type is not reached from this dispatch.
		return true;
	    }
	    else if (element instanceof ColumnMapProcedureEntityFolderNode) {
		return hasChildren((ColumnMapProcedureEntityFolderNode) element);
	    }
	    else if (element instanceof SampleColumnMapProcedureFolderNode) {
		return hasChildren((SampleColumnMapProcedureFolderNode) element);
	    }
	    else if (element instanceof StorageProfileFolderNode) {
		return hasChildren((StorageProfileFolderNode) element);
	    } else if (element instanceof ArchiveFileFolderNode) {
		return hasChildren((ArchiveFileFolderNode) element);
	    }  
	    else if (element instanceof AccessControlDomainFolderNode) {
		return hasChildren((AccessControlDomainFolderNode) element);
	    }
	    else if (element instanceof FileAccessDefinitionFolderNode) {
		return hasChildren((FileAccessDefinitionFolderNode) element);
	    }
	    else {
		return false;
	    }	

	} catch (Exception e) {
	    DesignDirectoryUI.getDefault().logException(e);
	    return false;
	}
    }
    
    public static final QualifiedName IMPORT_EXPORT_DIRECOTRYNODE_NAME = new QualifiedName("OPTIM_DIRECTORY_IMPORT_EXPORT_ACTION","OPTIMDIRECOTRY_NODE");

    @Override
    public void handleNotification(NotificationEvent event) {
    } 

	/**
	 * Directory connection nodes keyed by connection name. A TreeMap keeps names sorted, which
	 * fixes both the order of the root's children and which node inputChanged treats as first.
	 * Most access synchronizes on the map itself.
	 */
	private SortedMap<String, DirectoryConnectionNode> directoryConnectionNodes = new TreeMap<>();
	
	
    private void attachToDefaultDirectoryConnection() {

        try {
            DatabaseConnection directoryConnection = directoryConnectionManager.getDefaultDatabaseConnection();
            if (directoryConnection == null) {
            	// Creating a default connection here lets a fresh installation show a connection
            	// node even before one is configured in the manager.
            	directoryConnection = DesignDirectoryUI.getDefault().createDefaultConnection();
            }
            if (directoryConnection != null) {

                directoryConnection.addDatabaseConnectionListener(this);
                synchronized (directoryConnectionNodes) {
                    DirectoryConnectionNode directoryConnectionNode = directoryConnectionNodes.get(directoryConnection
                            .getName());

                    if (directoryConnectionNode == null) {

                        // A new node is only built for a name not yet in the map; an existing node
                        // keeps its identity and only has its connection element replaced.
                        directoryConnectionNode = new DirectoryConnectionNode(directoryConnection);

                    } else {

                        directoryConnectionNode.setElement(directoryConnection);
                    }

                    directoryConnectionNode.setParent(defaultOCMNode);
                    directoryConnectionNode.setTreeViewer(treeViewer);
                    // put replaces by name, so attaching again for the same connection leaves a
                    // single entry rather than a duplicate node.
                    directoryConnectionNodes.put(directoryConnection.getName(), directoryConnectionNode);

                    // Both the provider and the UI plug-in listen, so each receives connect and
                    // disconnect events for this connection.
                    directoryConnection.addDatabaseConnectionListener(DesignDirectoryUI.getDefault());

                    // A disconnected directory connection is only logged here; starting the
                    // connect is left to inputChanged and its ConnectingToDirectoryRunnable.
                    if (directoryConnection.isDisconnected() && directoryConnection.isDirectory()) {

                        DesignDirectoryUI.getDefault()
                                .logMessage(Thread.currentThread() + " Content provider: Calling connect");

                    } else if (directoryConnection.isConnected()) {

                        DesignDirectoryEntityService entityService = null;

                        try {

                            // The entity service is requested by its class name for this
                            // connection and stored on the node so child overloads can query
                            // through it.
                            entityService = (DesignDirectoryEntityService) DesignDirectoryUI.getDefault()
                                    .getEntityServiceManager().getDirectoryEntityService(directoryConnection,
                                            "com.ibm.nex.design.dir.persistence.DefaultDesignDirectoryEntityService");
                            directoryConnectionNode.setDesignerDirectoryEntityService(entityService);
                            ModelEntityServiceManager modelManager = DesignDirectoryUI.getDefault().getModelEntityServiceManager();

                            // Compared by identity: the plug-in's default persistence manager is
                            // reset only when there is no model manager or it holds a different
                            // service object than this connection's.
                            if (modelManager == null || modelManager.getEntityService() != entityService) {

                                DesignDirectoryUI.getDefault().resetDefaultPersistenceManager(directoryConnection);
                            }
                            
            				// Caches the transform service for this connection in the shared
            				// static field so PST counts can run as soon as the tree expands.
            				oimTransformService =
            						DesignDirectoryUI.getDefault().getEntityServiceManager().getDirectoryEntityService(directoryConnection, "com.ibm.nex.design.dir.model.OIMTransformService", 
            								OIMTransformService.class);
            				
                        } catch (Throwable e) {
                            // A failure binding the services is logged; the node is still
                            // registered and shows empty until the connection's children can be
                            // built.
                            DesignDirectoryUI.getDefault().logException(e);
                        }


                    }
                }

                // Registered with null filters, and detachFromDirectoryConnections removes it with
                // the same null filters.
                DesignDirectoryUI.getDefault().addNotificationListener(null, null, null, this);
            }
        } catch (NoSuchDatabaseConnectionException e) {

            // A missing default connection is logged as an error status under the UI plug-in's
            // identifier with the exception's own message.
            DesignDirectoryUI.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui",
                    e.getMessage(), e));

        } catch (IOException e) {

            DesignDirectoryUI.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui",
                    "I/O error while obtaining directory connection", e));

        } catch (Throwable e) {

            DesignDirectoryUI.getDefault().logException(e);
        }

    }

	private void detachFromDirectoryConnection(String name) {

		DirectoryConnectionNode directoryConnectionNode = directoryConnectionNodes.get(name);

		if (directoryConnectionNode == null) {

			return;
		}

		synchronized (directoryConnectionNodes) {
			directoryConnectionNodes.remove(name);
		}
		directoryConnectionNode.setChildren(null);

		DesignDirectoryUI.getDefault().removeNotificationListener(null, null, null, directoryConnectionNode);
	}


	public DirectoryConnectionNode getDirectoryConnectionNode(String name) {

		synchronized (directoryConnectionNodes) {
			return directoryConnectionNodes.get(name);
		}
	}

	private boolean hasChildren(DirectoryConnectionNode directoryConnectionNode) {

		DatabaseConnection directoryConnection = directoryConnectionNode.getElement();

		if (directoryConnection.isConnected()) {

			return true;
		}

		else {

			return false;
		}
	}

	private boolean hasChildren(DatastoreFolderNode datastoreFolderNode) throws SQLException {

		return true;
	}

	private boolean hasChildren(DatastoreNode datastoreNode) throws SQLException {

		DatastoreModelEntity datastoreModelEntity = (DatastoreModelEntity)datastoreNode.getModelEntity();

		if (datastoreModelEntity != null) {

			if (datastoreModelEntity.isCompleted() && datastoreNode.isConnected()) {

				return true;
			}

			else {

				return false;
			}
		}

		else {

			return false;
		}
	}

	private boolean hasChildren(RelationshipFolderNode relationshipFolderNode) throws SQLException {

		DesignDirectoryEntityService entityService = relationshipFolderNode.getDesignDirecotryEntityService();

		if ( relationshipFolderNode.getParent() instanceof DirectoryConnectionNode ) {

			List<Relationship> relationships = entityService.queryEntities(Relationship.class, "getOptimRelationships", new Object[] {});
			
			if (relationships.size() > 0) {
				return true;
			}
			
			
			relationships = entityService.queryEntities(Relationship.class, "getRelationshipsByType", new Object[] {OptimRelationshipType.GENERIC.getValue()});
			
			if (relationships.size() > 0) {
				
				return true;
			}
			
			// The PST count covers relationships not yet copied into the model; getChildren
			// imports them when the folder is expanded.
			int count = getPSTRelationShipsCounts();
			
			if (count > 0) {
				return true;
			}

			else {

				return false;
			}
		}

		else {

			return false;
		}
	}
	
	private int getPSTRelationShipsCounts() {

		DatabaseConnection directoryConnection = directoryConnectionManager.getDefaultDatabaseConnection();

		// check if a directory connection has connected
		if (directoryConnection == null || ! directoryConnection.isConnected()) {

			return 0;
		}	
  
        // get oimtransformService
		oimTransformService = DesignDirectoryUI.getDefault().getEntityServiceManager()
				.getDirectoryEntityService(directoryConnection, "com.ibm.nex.design.dir.model.OIMTransformService",
						OIMTransformService.class);
         
		
		if (oimTransformService == null || directoryConnection == null) {

			return 0;
		}

		// Point the transform service at the current connection if it has changed
		if (oimTransformService.getTransformSource() == null
				|| oimTransformService.getTransformSource() != directoryConnection.getConnection()) {
			oimTransformService.setTransformSource(directoryConnection.getConnectionInformation(),
					directoryConnection.getConnection());
		}
		try 
		{
			// The count comes from the PST source statements bound just above; any exception is
			// logged and counted as zero.
			return oimTransformService.getSourceStatements().getCountOptimRelationships();
		} 
		catch (Exception e)
		{
		  	DesignDirectoryUI.getDefault().logException(e);
			return 0;
		}
		
	}

	private boolean hasChildren(ServiceNode serviceNode) throws SQLException {

		Service service = serviceNode.getElement();
		DesignDirectoryEntityService entityService = serviceNode.getDesignDirecotryEntityService();
		String dapId = service.getDapId();

		// Blank or null ids skip the lookup, so a service without an access definition goes
		// straight to the table map check.
		if (dapId != null && !dapId.isEmpty() ) {

			OptimAccessDefinition dataAccessPlan = entityService.getDesignDirectoryEntityWithId(OptimAccessDefinition.class,
					dapId);

			if (dataAccessPlan != null && dataAccessPlan.isLocal() && ! dataAccessPlan.isFile()) {

				return true;
			}
		}

		String tableMapId = service.getTableMapId();

		if (tableMapId != null && !tableMapId.isEmpty() ) {

			TableMap tableMap = entityService.queryEntity(TableMap.class, "getById", new Object[] { tableMapId});

			if (tableMap != null && tableMap.isLocal()) {

				return true;
			}
		}

		// Dependent links for this service id; each is resolved to its service by id and only a
		// local one counts as a child.
		List<ServiceDependentEntity> dependentEntities = entityService.queryEntities(ServiceDependentEntity.class,
				"getById", new Object[] { service.getId()});

		if (dependentEntities != null) {

			for (ServiceDependentEntity dependentEntity:dependentEntities) {
				Service localService = entityService.queryEntityWithId(Service.class, dependentEntity.getDependentServiceId());

				if (localService != null && localService.isLocal()) {

					return true;
				}
			}
			// A non-null list with no local dependent service means no children; the loop returns
			// true as soon as it finds one.
			return false;
		}

		else {

			return false;
		}
	}

	private boolean hasChildren(FolderNode folderNode) throws SQLException {

		return true;

	}


	private boolean hasChildren(StorageProfileFolderNode storageProfileFolderNode) {

		DesignDirectoryEntityService entityService = storageProfileFolderNode.getDesignDirecotryEntityService();
		int count = 0;
		String vendor="";

		if ((  (entityService.getDatabaseConnection() != null) 
				&& (entityService.getDatabaseConnection().isDirectory()))) {
			vendor = entityService.getDatabaseConnection().getConnectionInformation().getVendor();
		}

		if (entityService != null) 
		{
			try {
				if (vendor.equals(VendorProfile.SQL_SERVER.getVendorName()))
				{
					count = entityService.queryCount(Object3.class, "getCountObectsByType3", new Object[]
							{ 'Y' });
				} 
				else 
				{
					count = entityService.queryCount(Object2.class, "getCountObjectsByType2", new Object[]
							{ 'Y' });
				}
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui",
						e.getMessage(), e));
			}
		}
		if ( count > 0 ) {
			return true;
		}

		else { 
			return false;
		}
	}

	private Object[] getChildren(DirectoryConnectionNode directoryConnectionNode) throws SQLException {

		List<Object> children = directoryConnectionNode.getChildren();

		// Before the first expansion the node has no list; the one created here is stored on the
		// node only on the unusable-directory path or the first build.
		if (children == null) {
			children = new ArrayList<Object>();
		}

		if (directoryConnectionNode.getElement().isConnected()) {

			DesignDirectoryEntityService entityService = directoryConnectionNode.getDesignDirecotryEntityService();

			// With no service on the node yet, it is fetched for this connection and also made the
			// UI plug-in's current entity service.
			if (entityService == null) {

				DatabaseConnection connection = directoryConnectionNode.getElement();
				entityService = (DesignDirectoryEntityService) DesignDirectoryUI.getDefault()
						.getEntityServiceManager()
						.getDirectoryEntityService(connection, "com.ibm.nex.design.dir.persistence.DefaultDesignDirectoryEntityService",
								DefaultDesignDirectoryEntityService.class);

				if (entityService != null) {

					DesignDirectoryUI.getDefault()
					.setDesignDirectoryEntityService(entityService);
					directoryConnectionNode.setDesignerDirectoryEntityService(entityService);
				}
			}

			DirectoryEntityServiceManager entityServiceManager = EntityServiceManagerPlugin.getDefault()
					.getDirectoryEntityServiceManager();

			// The datastore service is needed because it reports whether the directory was
			// detected as invalid, which makes the whole connection show empty.
			DefaultDataStoreService dataStoreService = (DefaultDataStoreService) entityServiceManager.getDirectoryEntityService(directoryConnectionNode
					.getElement(), "com.ibm.nex.core.entity.directory.datastoreService", DataStoreService.class);


			// An unusable directory shows as empty: any earlier children are cleared, the reason
			// is logged, and the empty list is stored on the node.
			if (entityService == null || dataStoreService == null
					|| dataStoreService.isDetectedInvalidDirectory()) {

				if (!children.isEmpty()) {				
					children.clear();
				}

				DesignDirectoryPlugin.getDefault().log("com.ibm.nex.design.dir", "Entity service is null for " +
						directoryConnectionNode.getText());
		        directoryConnectionNode.setChildren(children);
			}
			else {

				List<Folder> rootFolders = new ArrayList<Folder>();

				if (entityService != null) {
					rootFolders = entityService.getRootFolders();
				}

				// Identifiers found in the PST but not yet in the model become new folders here,
				// so they are listed with the existing root folders.
				rootFolders.addAll(getNewPSTIdentiers(directoryConnectionNode, entityService));

				// A non-empty list means a repeat expansion: the fixed virtual folders stay, and
				// only folder nodes and a stale create-folder node are replaced.
				if (!children.isEmpty()) {

					// With at least one root folder any create-folder node is removed; with none,
					// an existing one is kept or a new one added.
					boolean createFoldersExist = (rootFolders != null && rootFolders.size() > 0);
					boolean removeCreateFolder = createFoldersExist;
					boolean hasCreateFolder = false;

					for (int i = 0; i < children.size(); ++i) {

						Object child = children.get(i);

						if (child instanceof FolderNode) {

							// Removing at i and then decrementing i makes the next pass look at
							// the element that moved into position i. Example: children A, F1, F2,
							// B removes F1 at index 1, i drops to 0, then rises to 1 and finds F2
							// there.
							children.remove(i);
							--i;
						}

						else if (removeCreateFolder && (child instanceof CreateFolderNode)) {

							children.remove(i);
							--i;
						}
					}
					if (!removeCreateFolder) {        // no folders exist
						for (Object child : children) {
							if (child instanceof CreateFolderNode) {
								hasCreateFolder = true;
								break;
							}
						}
					}
					// A create-folder node is added only when there are no root folders and none
					// is already in the list, so at most one is kept.
					if ( (createFoldersExist == false) && (hasCreateFolder == false)) {
						CreateFolderNode createFolderAction = 
								new CreateFolderNode(directoryConnectionNode, new CreateFolderVirtualAction());
						createFolderAction.setDesignerDirectoryEntityService(entityService);
						createFolderAction.getElement().setSequence(4);
						children.add(createFolderAction);  // add Create Folder   
					}
				} 
				else {

					// First expansion: every fixed virtual folder is created in one pass, bound to
					// the same entity service and given a sequence value.
					children = new ArrayList<Object>();
					DatastoreFolderNode datastoreFolderNode = new DatastoreFolderNode(directoryConnectionNode, 
							new DatastoreFolder(Messages.DatastoreFolderName, false));
					datastoreFolderNode.getElement().setSequence(0);
					datastoreFolderNode.setDesignerDirectoryEntityService(entityService);
					children.add(datastoreFolderNode);

					PrimaryKeyFolderNode optimKeyNode = new PrimaryKeyFolderNode(directoryConnectionNode, new PrimaryKeyFolder(
							Messages.OptimPrimarykeyFolderName));
					optimKeyNode.setDesignerDirectoryEntityService(entityService);
					optimKeyNode.getElement().setSequence(1);

					children.add(optimKeyNode);

					OptimRelationshipFolderNode optimRelationshipNode = new OptimRelationshipFolderNode(directoryConnectionNode,
							new RelationshipFolder(Messages.OptimRelationshipFolderName));
					optimRelationshipNode.setDesignerDirectoryEntityService(entityService);
					optimRelationshipNode.getElement().setSequence(2);

					children.add(optimRelationshipNode);

					CompareFolderNode compareFolderNode = new CompareFolderNode(directoryConnectionNode,
							new CompareFolder(Messages.CompareFolderName));
					compareFolderNode.setDesignerDirectoryEntityService(entityService);
					compareFolderNode.getElement().setSequence(4);

					children.add(compareFolderNode);

					ColumnMapProcedureFolderNode columnMapProcedureFolderNode = new ColumnMapProcedureFolderNode(directoryConnectionNode,
							new ColumnMapProcedureFolder(Messages.ColumnMapProceduresFolderName));
					columnMapProcedureFolderNode.setDesignerDirectoryEntityService(entityService);
					columnMapProcedureFolderNode.getElement().setSequence(5);

					children.add(columnMapProcedureFolderNode);

					ArchiveFileFolderNode archiveFolderNode = new ArchiveFileFolderNode(directoryConnectionNode,
							new ArchiveFileFolder(Messages.ArchiveFilesFolderName));
					archiveFolderNode.setDesignerDirectoryEntityService(entityService);
					archiveFolderNode.getElement().setSequence(6);
					children.add(archiveFolderNode);

					FileAccessDefinitionFolderNode fileAccessDefinitionFolderNode = new FileAccessDefinitionFolderNode(directoryConnectionNode,
							new FileAccessDefinitionFolder(Messages.FileAccessDefinitionsFolderName));
					fileAccessDefinitionFolderNode.setDesignerDirectoryEntityService(entityService);
					fileAccessDefinitionFolderNode.getElement().setSequence(7);
					children.add(fileAccessDefinitionFolderNode);


					StorageProfileFolderNode storageProfilesFolderNode = new StorageProfileFolderNode(directoryConnectionNode,
							new StorageProfileFolder(Messages.StorageProfilesFolderName));
					storageProfilesFolderNode.setDesignerDirectoryEntityService(entityService);
					storageProfilesFolderNode.getElement().setSequence(8);
					children.add(storageProfilesFolderNode);


					AccessControlDomainFolderNode accessControlDomainFolderNode = new AccessControlDomainFolderNode(directoryConnectionNode,
							new AccessControlDomainFolder(Messages.AccessControlDomainsFolderName));
					accessControlDomainFolderNode.setDesignerDirectoryEntityService(entityService);
					accessControlDomainFolderNode.getElement().setSequence(9);
					children.add(accessControlDomainFolderNode);
					// The list is stored on the node before the create-folder node and the root
					// folder nodes are appended; both go into this same list object, so the node
					// sees them.
					directoryConnectionNode.setChildren(children);

					if (rootFolders == null || rootFolders.isEmpty()) {

						CreateFolderNode createFolderAction = new CreateFolderNode(directoryConnectionNode,
								new CreateFolderVirtualAction());
						createFolderAction.setDesignerDirectoryEntityService(entityService);
						createFolderAction.getElement().setSequence(10);
						children.add(createFolderAction);
					}
				}
				// Root folders, including any just created from PST identifiers, are appended
				// after the fixed folders on both the first and the repeat path.
				if (rootFolders != null && rootFolders.size() > 0) {

					for (Folder rootFolder : rootFolders) {

						FolderNode folderNode = new FolderNode(directoryConnectionNode, rootFolder);
						folderNode.setDesignerDirectoryEntityService(entityService);
						children.add(folderNode);
					}
				}
			}

		}

		// Read back from the node: on the unusable-directory path this is the cleared list, and
		// while the connection is closed it is whatever the node held before.
		List<Object> childrenList = directoryConnectionNode.getChildren();
		if (childrenList != null)
		{
			for (Object child:childrenList) {
				// Expanding the first datastore folder here runs the PST alias sync as soon as the
				// connection node opens, even before the user opens the datastore folder.
				if (child instanceof DatastoreFolderNode) {
					getChildren((DatastoreFolderNode) child);
					break;
				}

			}

			DesignDirectoryEntityService entityService = directoryConnectionNode.getDesignDirecotryEntityService();
			if (entityService != null) {

				// These purges run directory-wide, not per folder: primary keys, relationships of
				// type 'P' with code 1 and 'G' with code 2, and each service request type the PST
				// reports deleted.
				removeDeletedPKs(entityService);
				removeDeletedRels(entityService, "P", 1);
				removeDeletedRels(entityService, "G", 2);
				removeDeletedServices(entityService, ObjectType.CONVERT_REQUEST.getType(), "com.ibm.nex.model.oim.distributed.ConvertRequest");
				removeDeletedServices(entityService, ObjectType.EXTRACT_REQUEST.getType(), "com.ibm.nex.model.oim.distributed.ExtractRequest");
				removeDeletedServices(entityService, ObjectType.INSERT_REQUEST.getType(), "com.ibm.nex.model.oim.distributed.InsertRequest");
				removeDeletedServices(entityService, ObjectType.LOAD_REQUEST.getType(), "com.ibm.nex.model.oim.distributed.LoadRequest");
				removeDeletedServices(entityService, ObjectType.ARCHIVE_REQUEST.getType(), "com.ibm.nex.model.oim.distributed.ArchiveRequest");
				removeDeletedServices(entityService, ObjectType.RESTORE_REQUEST.getType(), "com.ibm.nex.model.oim.distributed.RestoreRequest");
				removeDeletedServices(entityService, ObjectType.DELETE_REQUEST.getType(), "com.ibm.nex.model.oim.distributed.DeleteRequest");
			}
		}

		return directoryConnectionNode.getChildArray();
	}

	
	/**
	 * Retrieves the Datastores object collection from the PST_DBALIAS table
	 * 
	 * @param parentFolder
	 *            - the parent folder object
	 * @param existingDBAliases
	 *      - existing datastores
	 * @param emptyDBAliasMap
	 *      - datastores already in the model that get updated with new properties
	 */
	public static void getNewPSTDbAlias(DatastoreFolderNode parentFolder, List<String> existingDBAliases, Map<String, DatastoreModelEntity> emptyDBAliasMap) {
		//List of all datastores that currently don't exist in the model
		List<DataStore> newDatastoreList = new ArrayList<DataStore>();
		//List of empty datastores that need to be updated with new properties.
		List<AbstractContentEntity> updateDatastoreList = new ArrayList<AbstractContentEntity>();
		//Data Store service
		DataStoreService datastoreService = DesignDirectoryPlugin.getDefault().getDataStoreService();
		// Uses the static manager's default connection, so inputChanged must have set the manager
		// before this static method runs; inserts go through the folder's own entity service.
		DatabaseConnection directoryConnection = directoryConnectionManager.getDefaultDatabaseConnection();
		DesignDirectoryEntityService entityService = parentFolder.getDesignDirecotryEntityService();
		DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", "In getNewPSTDbAlias() Existing DBAliases = " + existingDBAliases.toString());
		if (directoryConnection != null && directoryConnection.isConnected() && entityService != null) {
			// The transform service is bound to the live JDBC connection before PST statements
			// run, and rebound only when its current source object is a different connection.
			oimTransformService = DesignDirectoryUI.getDefault().getEntityServiceManager().getDirectoryEntityService(directoryConnection, OIMTransformService.class.getName(), OIMTransformService.class);
			if (oimTransformService != null && directoryConnection != null) {
				if (oimTransformService.getTransformSource() == null ||
					oimTransformService.getTransformSource() != directoryConnection.getConnection()) {
					oimTransformService.setTransformSource(directoryConnection.getConnectionInformation(),
						directoryConnection.getConnection());
				}
				// Holds the alias being processed so the outer catch can record that alias as
				// incompatible when an unexpected error stops the loop.
				String currentName = null;
				try {
					
					DirectoryResultsetWrapper<PstDbAliasColumnDefinition> resultSet = oimTransformService.getSourceStatements().getDBAlises();
					Iterator<Map<String, String>> resultsIterator = resultSet.getResultsetRows()
							.iterator();
					while (resultsIterator.hasNext()) {
						Map<String, String> resultMap = resultsIterator
								.next();
						String message = String.format("resultMap = %s", resultMap.toString());
						DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", message);
						String name = resultMap.get(PstDbAliasColumnEnum.DBALIAS_NAME.getColumnName());
						currentName = name;
						String type = resultMap.get(PstDbAliasColumnEnum.DBMS_TYPE.getColumnName());
						String description = resultMap.get(PstDbAliasColumnEnum.DESCRIPTION.getColumnName());
						String connect_str = resultMap.get(PstDbAliasColumnEnum.CONNECT_STR.getColumnName());
						String qualifier = resultMap.get(PstDbAliasColumnEnum.QUALIFER.getColumnName());
						// A missing qualifier falls back to the connect string; the chosen value
						// is added as the JDBC database name further down.
						if(qualifier != null) {
							qualifier = qualifier.trim();
						}
						else {
							qualifier = connect_str;
						}
						String contentId = resultMap.get(PstDbAliasColumnEnum.CONTENT_ID.getColumnName());
						
						// Only add unique datastorres
						if (!existingDBAliases.contains(name) && type != null ) {
							// The vendor profile is looked up from the alias's DBMS type code;
							// when none is found the alias is only logged and skipped.
							VendorProfile vendor = VendorProfile.getVendorProfile(type);
							
							//For type "M", try to get the vendor
							//via the connection information native DLL level
							if (type.equalsIgnoreCase("M") && contentId != null) {
								// A temporary datastore is built only to read native connection
								// information, whose DLL level can replace the vendor chosen from
								// the type code.
								DataStore datastore = new DataStore();
								datastore.setId(contentId);
								datastore.setName(name);
								datastore.setStatus(ObjectState.MISSING_PROPERTIES.getLiteral());
								datastore.setType(DataStoreType.DS_ALIAS);
								ConnectionInformation connectionInfo = datastoreService.getConnectionInformation(datastore);
								int dbmsVer = connectionInfo.getNativeConnectionInformation().getDbAliasDbmsDllVer();
								// DLL level 61 selects the POSTGRES profile and 62 the HIVE
								// profile; any other level keeps the vendor found from the type
								// code.
								switch(dbmsVer) {
									case 61:
										vendor = VendorProfile.POSTGRES;
										break;
									case 62:
										vendor = VendorProfile.HIVE;
										break;
									default:
										break;
								}
							}
							if (vendor != null) {
								//Determine if this is the Directory database alias.
								String directoryName = parentFolder.getDesignDirecotryEntityService().getOptimDirectoryName();
								DataStoreType datastoreType = DataStoreType.DS_ALIAS;
								if (directoryName != null && directoryName.equalsIgnoreCase(name)) {
									datastoreType = DataStoreType.DS_ALIAS_AND_DIRECTORY;
								}
								// Aliases without a content id are skipped entirely, neither
								// created nor updated.
								if (contentId != null) {
									boolean createNew = true;
									DataStore datastore = new DataStore();
									//Check to see if this is aready in the model, 
									//set the update flag
									if (emptyDBAliasMap.get(name) != null) {
										createNew = false;
									}
									datastore.setId(contentId);
									datastore.setName(name);
									datastore.setVendor(vendor.getVendorName());
									datastore.setStatus(ObjectState.MISSING_PROPERTIES.getLiteral());
									datastore.setType(datastoreType);
									try {
										ConnectionInformation connectionInfo = datastoreService.getConnectionInformation(datastore);
										if (connectionInfo != null) {
											//If the dbms dll level is missing, skip this database alias
											int dbmsVer = connectionInfo.getNativeConnectionInformation().getDbAliasDbmsDllVer();
											// A DLL level of zero or less skips this alias:
											// continue moves on to the next result row without
											// creating or updating anything.
											if (dbmsVer <= 0) {
												continue;
											}
											Integer dbmsDllVerNumber = new Integer(dbmsVer);
											if (dbmsDllVerNumber != null) {
												
												//Compute the vendor version based on the dbms dll level. 
												//1. Get the dbms version from the connection information
												//2. Check to see if it is valid, via the vendor validator
												//3. If it is valid, then set that in the resulting datastore
												//4. If it is not valid, then get the vendor version from the ddl information,
												//   and set that in the resulting datastore
												String dbmsVersionFromConnectionInfo = connectionInfo.getVersion();
												boolean dbmsVersionFound = false;
												if (dbmsVersionFromConnectionInfo != null && !dbmsVersionFromConnectionInfo.isEmpty() &&
													VendorProfile.isDBMSVersionValid(dbmsDllVerNumber, dbmsVersionFromConnectionInfo)) {
													//Set the found flag and the vendor version in the datastore.
													dbmsVersionFound = true;
													datastore.setVendorVersion(dbmsVersionFromConnectionInfo);
												}
												if (!dbmsVersionFound) {
													String vendorVersionFromDLL = VendorProfile.getVendorVersion(dbmsDllVerNumber);
													datastore.setVendorVersion(vendorVersionFromDLL);
													//Also set the version on the connection information, so that the JDBC jar 
													//names below are looked up for this version. 
													connectionInfo.setVersion(vendorVersionFromDLL);
												}
	
												
												//Set the JDBC driver jar list for the vendor version
												try {
													// Read back from the connection information, so this
													// is the DLL-derived version whenever the
													// connection's own version was rejected above.
													String vendorVersion = connectionInfo.getVersion();
													// The jar list for this vendor and version is stored
													// as an additional JDBC property; an unsupported
													// version logs the error and skips the alias.
													String jarFileList = datastoreService.getDriverJarNamesProperty(vendor.getVendorName(), vendorVersion);
													JDBCConnectionInformation jdbcConnectionInformation = connectionInfo.getJdbcConnectionInformation();
													jdbcConnectionInformation.getAdditionalProperties().put("jarList", jarFileList);												
												}
												catch (UnsupportedVendorVersionException e) {
													DesignDirectoryUI.getDefault().logException(e);
													continue;
												}							
												//Update the name, id and other desired fields
												connectionInfo.setDatastoreName(name);
												connectionInfo.setDatastoreType(datastoreType.getLiteral());
												connectionInfo.setVendor(vendor.getVendorName());
												connectionInfo.setDescription(description);
												connectionInfo.getNativeConnectionInformation().setConnectString(connect_str);
												// The qualifier, or the connect string when there
												// was none, becomes a database name on the JDBC
												// connection information.
												connectionInfo.getJdbcConnectionInformation().addDatabaseName(qualifier);
												try {
													// The vendor template fills defaults before the
													// connection information is serialized to the JSON
													// that becomes the datastore's content.
													datastoreService
															.updateBasedOnTemplate(connectionInfo);
													String json = connectionInfo.convertToDirectoryJSON()
															.toJSON();
													JSONDirectoryContent jsonDirectoryContent = new JSONDirectoryContent(json.getBytes("UTF-8"));
													// New aliases are batched for one insert; existing
													// empty datastores receive the JSON and are batched
													// as content entities for an update instead.
													if (createNew) {
														datastore.setDirectoryContent(jsonDirectoryContent);
														//Set the ID to a blank string for the new datastore
														datastore.setId(""); 
														newDatastoreList.add(datastore);
													}
													else {
														DatastoreModelEntity emptyDBAlias = emptyDBAliasMap.get(name);
														if (emptyDBAlias != null) {
															DataStore emptyDataStore = emptyDBAlias.getDesignDirectoryEntity();
															if (emptyDataStore != null) {
																emptyDataStore.setDirectoryContent(jsonDirectoryContent);
																AbstractContentEntity contentEntity = emptyDataStore.createContentEntity();
																updateDatastoreList.add(contentEntity);
															}
														}
													}

												}
												catch (MissingDriverJarException e) {
													DesignDirectoryUI.getDefault().logException(e);
												}
												catch (UnsupportedVendorVersionException e) {
													DesignDirectoryUI.getDefault().logException(e);
												}
											}
										}
									} catch (IOException e) {
										DesignDirectoryUI.getDefault().logException(e);
									} catch (Exception e) {
										DesignDirectoryUI.getDefault().logException(e);
									}
								}
							}
							else {
								message = String.format("Cannot find vendor version for type %s", type);
								DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", message);
							}
						}
					}
					// All new datastores are inserted in one call, then a node is added to the
					// folder for each, so they appear without another query.
					if (!newDatastoreList.isEmpty()) {
						DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", "newDatastoreList size = " + newDatastoreList.size());
						try {
							//Insert all datastores from the list
							entityService.insertDirectoryEntities(newDatastoreList);
							//Add the datastore nodes to the explorer.
							for (DataStore newDatastore : newDatastoreList) {
								DatastoreNode newDatastoreNode = new DatastoreNode(parentFolder, newDatastore);
								newDatastoreNode.setDesignerDirectoryEntityService(parentFolder.getDesignDirecotryEntityService());
								parentFolder.getChildren().add(newDatastoreNode);
							}
						}
						catch (IOException e) {
							DesignDirectoryUI.getDefault().logException(e);
						}
					}
	
					//For the update list, the datastore explorer nodes are already in the explorer view
					//so no need to add them again.
					if (!updateDatastoreList.isEmpty()) {
						DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", "updateDatastoreList size = " + updateDatastoreList.size());
						try {
							// insertAbstractEntities writes the content entities of the datastores
							// that previously had no content.
							entityService.insertAbstractEntities(updateDatastoreList);
						}
						catch (IOException e) {
							DesignDirectoryUI.getDefault().logException(e);
						}
					}
				} catch (Exception e) {
					// An error outside the per-alias handlers stops the remaining rows; the alias
					// in progress is recorded on the folder as incompatible, or null if no row had
					// been read yet.
					String message = String.format("adding %s to incompatible dbalias list", currentName);
					DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", message);
					parentFolder.addIncompatibleDatastoreAliasList(currentName);
					DesignDirectoryUI.getDefault().logException(e);
				}
			}
		}
	}
	
	/**
	 * Queries the PST tables for existing identifiers and for that identifer attempts to 
	 * determine if it should create a new identifiers folder.  
	 * 
	 * In order to determine this, it will query all the PST objects of the identifier and
	 * query those entities to determine if it doesn't already exist. 
	 * 
	 * Otherwise if any of the objects do not exist, then it will add the new identifiers folder
	 * to the Model. 
	 * @param directoryNode - the directory node. This is the Design Directory database connection
	 * @param entityService - Design Directory service
	 * @return - the new identifiers folders created.
	 */
	private List<Folder> getNewPSTIdentiers(DirectoryConnectionNode directoryNode,
			DesignDirectoryEntityService entityService) {
		//The new folders created
		List<Folder> newFolderList = new ArrayList<Folder>();
		// Binds the transform service to this node's own connection rather than the manager's
		// default connection.
		DatabaseConnection connection = directoryNode.getElement();
		oimTransformService = DesignDirectoryUI.getDefault()
				.getEntityServiceManager()
				.getDirectoryEntityService(connection,
						OIMTransformService.class.getName(),
						OIMTransformService.class);
		if (oimTransformService != null) {
			if(oimTransformService.getTransformSource() == null ||
				oimTransformService.getTransformSource() != connection.getConnection()) {
				oimTransformService.setTransformSource(connection.getConnectionInformation(), 
						connection.getConnection());
			}
			try {
				// Folder names are upper-cased before removal, so an identifier is dropped only if
				// it equals an existing folder name in upper case; a folder named Sales removes
				// SALES but not Sales.
				List<String> identifierNames = oimTransformService.getSourceStatements().getIdentifierList();
				//Remove all idenfitifers that already exist in the model
				List<Folder> folders = entityService.queryEntities(Folder.class, Folder.GET_ALL_FOLDERS_QUERY);
				for (Folder folder : folders) {
					identifierNames.remove(folder.getName().toUpperCase());
				}

				//Go through the remaining identifiers and check whether any of their objects
				//are missing from the model to determine if we should add them.
				if (!identifierNames.isEmpty()) {
					List<String> newFolderNames = new ArrayList<String>();
					// Each remaining identifier is checked object by object; the scan stops at the
					// first object missing from the model, since one missing object is enough to
					// need a folder.
					for (String identifier : identifierNames) {
						DirectoryResultsetWrapper<PstObjColumnDefinition> resultSet = oimTransformService.getSourceStatements().getIdentifierObjects(identifier);
						Iterator<Map<String, String>> resultsIterator = resultSet.getResultsetRows()
								.iterator();
						boolean newFolder = false;
						while (resultsIterator.hasNext() && !newFolder) {
							Map<String, String> resultMap = resultsIterator
									.next();
							String objectName = resultMap.get(PstObjColumnEnum.OBJ_NAME.getColumnName());
							String objectTypeString = resultMap.get(PstObjColumnEnum.OBJ_TYPE.getColumnName());
							ObjectType objectType = ObjectType.fromType(objectTypeString);
							Service serviceEntry = null;
							if (objectName != null && objectType != null) {
								// Model objects are named identifier, dot, object name: identifier
								// SALES with object CUST is looked up as SALES.CUST.
								objectName = String.format("%s.%s", identifier, objectName);
								// Each object type uses its own lookup, services by name and
								// request type; any other object type never triggers a new folder.
								switch(objectType) {
								case ACCESS_DEFINITION:
									OptimAccessDefinition adEntry = entityService.queryEntity(OptimAccessDefinition.class, "getByName", objectName);
									//Add the folder name to the new list to be created
									if (adEntry == null && !(newFolderNames.contains(identifier))) {
										newFolderNames.add(identifier);
										newFolder = true;
									}
									break;
								case COLUMN_MAP:
									ColumnMap cmEntry = entityService.queryEntity(ColumnMap.class, "getByName", objectName);
									//Add the folder name to the new list to be created
									if (cmEntry == null && !(newFolderNames.contains(identifier))) {
										newFolderNames.add(identifier);
										newFolder = true;
									}
									break;
								case DELETE_REQUEST:
									serviceEntry = entityService.queryEntity(Service.class, "getByNameAndType", objectName, "com.ibm.nex.model.oim.distributed.DeleteRequest");
									//Add the folder name to the new list to be created
									if (serviceEntry == null && !(newFolderNames.contains(identifier))) {
										newFolderNames.add(identifier);
										newFolder = true;
									}
									break;
								case EXTRACT_REQUEST:
									serviceEntry = entityService.queryEntity(Service.class, "getByNameAndType", objectName, "com.ibm.nex.model.oim.distributed.ExtractRequest");
									//Add the folder name to the new list to be created
									if (serviceEntry == null && !(newFolderNames.contains(identifier))) {
										newFolderNames.add(identifier);
										newFolder = true;
									}
									break;
								case INSERT_REQUEST:
									serviceEntry = entityService.queryEntity(Service.class, "getByNameAndType", objectName, "com.ibm.nex.model.oim.distributed.InsertRequest");
									//Add the folder name to the new list to be created
									if (serviceEntry == null && !(newFolderNames.contains(identifier))) {
										newFolderNames.add(identifier);
										newFolder = true;
									}
									break;
								case LOAD_REQUEST:
									serviceEntry = entityService.queryEntity(Service.class, "getByNameAndType", objectName, "com.ibm.nex.model.oim.distributed.LoadRequest");
									//Add the folder name to the new list to be created
									if (serviceEntry == null && !(newFolderNames.contains(identifier))) {
										newFolderNames.add(identifier);
										newFolder = true;
									}
									break;
								case CONVERT_REQUEST: //this is called a convert request
									serviceEntry = entityService.queryEntity(Service.class, "getByNameAndType", objectName, "com.ibm.nex.model.oim.distributed.ConvertRequest");
									//Add the folder name to the new list to be created
									if (serviceEntry == null && !(newFolderNames.contains(identifier))) {
										newFolderNames.add(identifier);
										newFolder = true;
									}
									break;
								case TABLE_MAP:
									TableMap tmEntry = entityService.queryEntity(TableMap.class, "getByName", objectName);
									//Add the folder name to the new list to be created
									if (tmEntry == null && !(newFolderNames.contains(identifier))) {
										newFolderNames.add(identifier);
										newFolder = true;
									}
									break;
								case ARCHIVE_REQUEST:
									serviceEntry = entityService.queryEntity(Service.class, "getByNameAndType", objectName, "com.ibm.nex.model.oim.distributed.ArchiveRequest");
									//Add the folder name to the new list to be created
									if (serviceEntry == null && !(newFolderNames.contains(identifier))) {
										newFolderNames.add(identifier);
										newFolder = true;
									}
									break;
								case RESTORE_REQUEST:
									serviceEntry = entityService.queryEntity(Service.class, "getByNameAndType", objectName, "com.ibm.nex.model.oim.distributed.RestoreRequest");
									//Add the folder name to the new list to be created
									if (serviceEntry == null && !(newFolderNames.contains(identifier))) {
										newFolderNames.add(identifier);
										newFolder = true;
									}
									break;
								default:
									break;
							}
							}
						}
						// The underlying result set is closed after each identifier's scan, even
						// when the scan stopped early.
						if (resultSet != null && resultSet.getResultset() != null) {
							resultSet.getResultset().close();
						}
					}
					//Now create a folder for each new identifier
					if (!newFolderNames.isEmpty()) {
						ModelEntityServiceManager modelManager = DesignDirectoryUI.getDefault().getModelEntityServiceManager();
						for (String newFolderName: newFolderNames) {
							try {
								Folder newFolder = modelManager.createFolder(newFolderName, "", "", FolderTypeEnum.ARTIFACTS);
								if (newFolder != null) {
									newFolderList.add(newFolder);
								}
							}
							catch (Exception e) {
								DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
							}
						}
					}
					return newFolderList;
				}
				return newFolderList;
			} catch (Exception e) {
				// Any failure returns the folders created so far, which may be none, so the
				// connection node still builds.
				DesignDirectoryUI.getDefault().logException(e);
			}
		}
		return newFolderList;
	}

	private Object[] getChildren(DatastoreFolderNode datastoreFolderNode) throws SQLException {
		
		synchronized(datastoreFolderNode) {
			DesignDirectoryEntityService entityService = datastoreFolderNode.getDesignDirecotryEntityService();
			// Falls back to the model manager's current service when the folder has none.
			if (entityService == null && DesignDirectoryUI.getDefault().getModelEntityServiceManager() != null) {
				entityService = DesignDirectoryUI.getDefault().getModelEntityServiceManager().getEntityService();
			}
			List<Object> children = datastoreFolderNode.getChildren();
			if (children == null) {
				children = new ArrayList<Object>();
				datastoreFolderNode.setChildren(children);
			} else {				
				children.clear();
			}
			
			if (entityService != null) {
				// Deletion runs with the folder's notification switched off, and it is switched
				// back on before the model is read again.
				datastoreFolderNode.disableNotification();
				removeDeletedDBAliases(entityService);
				datastoreFolderNode.enableNotification();
				List<DatastoreModelEntity> datastoreModels = DatastoreModelEntity.getAllDataStoreModelEntitiesForDBAlias(entityService);
				List<String> datastoreNames = new ArrayList<String>();
				Map<String, DatastoreModelEntity> emptyDBAliasMap = new HashMap<String, DatastoreModelEntity>();
				for (DatastoreModelEntity datastoreModel : datastoreModels) {
					if (datastoreModel != null) {
						DataStore datastore = datastoreModel.getDesignDirectoryEntity();
						if (datastore != null) {
							DatastoreNode datastoreNode = new DatastoreNode(datastoreFolderNode, datastore);
							datastoreNode.setDesignerDirectoryEntityService(entityService);
							children.add(datastoreNode);
							// A datastore with no content is keyed by name so the alias sync
							// updates it; datastores with content are passed as existing names so
							// the sync skips them.
							if (datastore.getDirectoryContent() == null) {
								emptyDBAliasMap.put(datastore.getName(), datastoreModel);
							} else {
								datastoreNames.add(datastore.getName());
							}
						}
					}
				}

				// May add nodes to this folder's children and write content into the empty
				// datastores collected above.
				getNewPSTDbAlias(datastoreFolderNode, datastoreNames, emptyDBAliasMap);
				

				
				// Every empty alias entity is reloaded, filled or not, so its node reflects
				// whatever content the sync stored.
				if (emptyDBAliasMap != null && !emptyDBAliasMap.isEmpty()) {
					Iterator<DatastoreModelEntity> emptyDBAliasIterator = emptyDBAliasMap.values().iterator();
					while (emptyDBAliasIterator.hasNext()) {
						DatastoreModelEntity emptyDBAlias = emptyDBAliasIterator.next();
						emptyDBAlias.reloadModelEntity();
					}
				}
				
			}
			
			return datastoreFolderNode.getChildArray();
		}

	}
	
	private void removeDeletedDBAliases(DesignDirectoryEntityService entityService) {
		// Connections are removed from the plug-in's connection manager, while the default
		// connection comes from the static viewer input.
		DatabaseConnectionManager connectionManager = DesignDirectoryPlugin.getDefault().getDatabaseConnectionManager();
		DatabaseConnection directoryConnection = directoryConnectionManager.getDefaultDatabaseConnection();	
		try {
			if (directoryConnection != null && directoryConnection.isConnected() && entityService != null) {				
				oimTransformService = DesignDirectoryUI.getDefault().getEntityServiceManager().getDirectoryEntityService(directoryConnection, "com.ibm.nex.design.dir.model.OIMTransformService", OIMTransformService.class);
				if (oimTransformService != null) {
					if (directoryConnection != null) {
						if (oimTransformService.getTransformSource() == null || oimTransformService.getTransformSource() != directoryConnection.getConnection()) {
							oimTransformService.setTransformSource(directoryConnection.getConnectionInformation(), directoryConnection.getConnection());
						}
						try {
							List<String> deletedDBNames = oimTransformService.getSourceStatements().getDeletedDBAliases();
							for (String deletedDBName : deletedDBNames) {
								// The directory's own connection is never removed, even if the PST
								// lists its alias as deleted.
								if (!deletedDBName.equals(directoryConnection.getName())) {
									if (connectionManager != null) {
										DatabaseConnection connection = connectionManager.getDatabaseConnection(deletedDBName);
										if (connection != null) {
											if (connection.isConnected()) {
												// The connection is disconnected before it is taken
												// out of the manager, so no open connection is left
												// behind.
												connection.disconnect();
											}
											connectionManager.removeDatabaseConnection(connection);
										}										
									}
									
									// The alias datastore is found by name and alias type and
									// deleted from the directory when present.
									DataStore datastore = entityService.queryDirectoryEntityWithContent(DataStore.class, "getByNameAndType", new Object[] {
											deletedDBName, DataStoreType.DS_ALIAS.getLiteral()  });
									if (datastore != null) {
										entityService.deleteDirectoryEntity(datastore);
									}
								}
							}
						} catch (Exception e) {
							DesignDirectoryUI.getDefault().logException(e);
						}
					}
				}
			}
		} catch (Exception e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
	}
	
	private Object[] getChildren(DatastoreNode datastoreNode) throws SQLException {
		// Schemas are queried only for a completed, connected datastore; otherwise the node's
		// children are emptied.
		DatastoreModelEntity datastoreModelEntity = (DatastoreModelEntity) datastoreNode.getModelEntity();
		if (datastoreModelEntity != null && datastoreNode.isConnected() && datastoreModelEntity.isCompleted()) {
			querySchemas((DatastoreModelEntity) datastoreNode.getModelEntity(), datastoreNode);
		} else {
			createOrClearChildren(datastoreNode);
		}
		return datastoreNode.getChildArray();
		
	}
	
	private void querySchemas(DatastoreModelEntity datastoreModel, DatastoreNode datastoreNode) {
		// Rebuilds schema nodes from the model's raw schema map of name to catalog, keeping names
		// that match the schema half of the datastore's 'schema.table' filter. The half is
		// converted to the database's stored case and each percent sign becomes the regular
		// expression '.*'. Example: filter HR%.EMP% gives pattern HR.*, which matches HR and
		// HRADMIN. A filter without exactly one dot yields no schema nodes.
		List<Object> children = datastoreNode.getChildren();
		if (children == null) {
			children = new ArrayList<Object>();
		}
		children.clear();
		Map<String,String> rawSchemaDetails = datastoreModel.getRawSchemas();
		List<String> rawSchemaNames = new ArrayList<String>(rawSchemaDetails.keySet());
		
		String tableFilter = WizardCreationHelper.getDataStoreFilterValue(datastoreNode.getText());
		String[] filterPatterns = tableFilter.split("\\.");
		if (filterPatterns.length == 2) {
			String schemaPattern = filterPatterns[0];
			if (schemaPattern != null) {
				try {
					try {
						DatabaseMetaDataQuery databaseMetaDataQuery = datastoreModel.getMetaDataQuery();
						if (databaseMetaDataQuery != null) {
							// Converted to the database's stored identifier case so the pattern is
							// compared in the same case as the schema names.
							schemaPattern = databaseMetaDataQuery.toStoredCase(schemaPattern);
						}
					} catch (SQLException e) {
						DesignDirectoryUI.getDefault().logException(e);
					}
			
					if (schemaPattern.contains("%")) {
						schemaPattern = schemaPattern.replaceAll("%",".*");
					}
					
					for (String rawSchemaName : rawSchemaNames) {
						if (rawSchemaName != null) {
							if (rawSchemaName.matches(schemaPattern)) {
								RawSchema rawSchema = new RawSchema(datastoreNode.getText(), rawSchemaName);
								rawSchema.setCatalog(rawSchemaDetails.get(rawSchemaName));
								RawSchemaNode node = new RawSchemaNode(datastoreNode, rawSchema);
								node.setDesignerDirectoryEntityService(datastoreNode.getDesignDirecotryEntityService());
								children.add(node);
							}
						}
					}					
					// Stored again, which matters when the node had no list and a fresh one was
					// built above.
					datastoreNode.setChildren(children);
				} catch (Exception e) {
					DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui",e.getMessage(), e);
				}
			}
		}
	}
	
	private void queryTables( DatastoreModelEntity datastoreModel,  RawSchemaNode schemaNode,
			AbstractDesignDirectoryNode parentNode, DatabaseTableTypesEnum tableType) {
		try {
			List<Object> children = createOrClearChildren(parentNode);			
			String filterType = WizardCreationHelper.getDataStoreFilterType(datastoreModel.getDbAliasName());
			if (filterType.equals(parentNode.getText()) || filterType.equals(Messages.ReferenceTablesSelectionPanel_allFilter)) {

				String schemaName = WizardCreationHelper.getSchemaFullName(schemaNode);
				String tableFilterPattern = null;
				String tableFilter = "";
				if (schemaName != null) {
					tableFilter = WizardCreationHelper.getSchemaFilterValue(schemaName);
				}

				// Example: schema filter '%' with datastore filter HR.EMP% uses EMP%; a schema
				// filter DEPT% is used as it is.
				if (tableFilter.equals("%")) {
					tableFilter = WizardCreationHelper.getDataStoreFilterValue(datastoreModel.getDbAliasName());
					String[] filterPatterns = tableFilter.split("\\.");
					if (filterPatterns.length == 2) {
						tableFilterPattern = filterPatterns[1];
					}
				} else {
					tableFilterPattern = tableFilter;
				}
				
				
				DatabaseMetaDataQuery databaseMetaDataQuery = datastoreModel.getMetaDataQuery();
				if (databaseMetaDataQuery != null) {
					tableFilterPattern = databaseMetaDataQuery.toStoredCase(tableFilterPattern);
				}
				// Only objects of this folder's type are requested, so tables, views, aliases and
				// synonyms each land in their own folder.
				List<String> rawTableNames = datastoreModel.getRawTableNames(schemaNode.getText(),tableFilterPattern,new DatabaseTableTypesEnum[] {tableType});
				HashSet<String> hashTableNames = new HashSet<String>();
				hashTableNames.addAll(rawTableNames);
				 
				if (rawTableNames != null) {
					for (String rawTableName : rawTableNames) {
						RawTable rawTable = new RawTable(datastoreModel.getDbAliasName(), tableType.getLiteral(), schemaNode.getText(), rawTableName);
						RawTableNode node = new RawTableNode(parentNode, rawTable);
						node.setDesignerDirectoryEntityService(schemaNode.getDesignDirecotryEntityService());
						children.add(node);
					}
				}
			}        
			// Stored even when the filter skipped the query, so the folder shows empty rather than
			// stale nodes.
			parentNode.setChildren(children); 
		} catch (Exception e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui",e.getMessage(), e);
		}
	}

	
	/**
	 * Returns the object-type labels the vendor supports, or the full label list for vendors not
	 * in the table, always without the all filter. The labels are copied into a new ArrayList
	 * because the list from Arrays.asList cannot have elements removed.
	 */
	public static List<String> getSupportedDatabaseObjects(String vendor) {
		List<String> supportedTypes;
		if (ReferenceTablesSelectionPanel.vendorSupportsObjectTypes.containsKey(vendor)) {
			supportedTypes = new ArrayList<String>(Arrays.asList(ReferenceTablesSelectionPanel.vendorSupportsObjectTypes.get(vendor)));
		} else {
			supportedTypes = new ArrayList<String>(Arrays.asList(ReferenceTablesSelectionPanel.typesAll));
		}
		if (supportedTypes.contains(Messages.ReferenceTablesSelectionPanel_allFilter)) {
			supportedTypes.remove(Messages.ReferenceTablesSelectionPanel_allFilter);
		}
		
		return supportedTypes;
	}
	
	
	private List<RawColumnNode> queryColumns(DatastoreModelEntity datastoreModel, RawTableNode tableNode) {
		// Builds one column node per raw column of the table, bound to the table node's service;
		// no columns gives an empty list.
		List<RawColumnNode> children = new ArrayList<RawColumnNode>();
		List<RawColumn> rawColumns = datastoreModel.getRawColumns(tableNode.getElement().getSchemaName(), tableNode.getText());
		if (rawColumns != null) {
			for (RawColumn col : rawColumns) { 
				RawColumnNode node = new RawColumnNode(tableNode, col);
				node.setDesignerDirectoryEntityService(tableNode.getDesignDirecotryEntityService());
				children.add(node);
			}
		}
 
		return children;
	}
	
	private Object[] getChildren(RawSchemaNode schemaNode) throws SQLException {
		// Creates one folder per object type the vendor supports, in the order aliases, synonyms,
		// tables, views, numbering sequences from 0 in that order. Example: a vendor supporting
		// only tables and views gets the table folder at 0 and the view folder at 1. The schema's
		// parent must be a DatastoreNode, as querySchemas builds it.
		DesignDirectoryEntityService entityService = schemaNode.getDesignDirecotryEntityService();
		
		List<Object> children = schemaNode.getChildren();
		if (children == null) {
			children = new ArrayList<Object>();	
			schemaNode.setChildren(children);
		} else {
			children.clear();
		}
		int seq = 0;
		List<String> supportedDataTypes = getSupportedDatabaseObjects(((DatastoreModelEntity) ((DatastoreNode) schemaNode.getParent()).getModelEntity()).getVendorName());
		if (supportedDataTypes.contains(Messages.ReferenceTablesSelectionPanel_aliasFilter)) { 
			AliasFolderNode aliasFolderNode = new AliasFolderNode(schemaNode, new AliasFolder(Messages.ReferenceTablesSelectionPanel_aliasFilter ));
			aliasFolderNode.setDesignerDirectoryEntityService(entityService);
			aliasFolderNode.getElement().setSequence(seq++);
			children.add(aliasFolderNode);
		}
		if (supportedDataTypes.contains(Messages.ReferenceTablesSelectionPanel_synonymsFilter)) { 		
		
			SynonymFolderNode synonymFolderNode = new SynonymFolderNode(schemaNode, new SynonymFolder(Messages.ReferenceTablesSelectionPanel_synonymsFilter));
			synonymFolderNode.setDesignerDirectoryEntityService(entityService);
			synonymFolderNode.getElement().setSequence(seq++);
			children.add(synonymFolderNode);
		}
		if (supportedDataTypes.contains(Messages.ReferenceTablesSelectionPanel_tableFilter)) { 
			TableFolderNode tableFolderNode = new TableFolderNode(schemaNode, new TableFolder(Messages.ReferenceTablesSelectionPanel_tableFilter));
			tableFolderNode.setDesignerDirectoryEntityService(entityService);
			tableFolderNode.getElement().setSequence(seq++);
			children.add(tableFolderNode);
		} 
		if (supportedDataTypes.contains(Messages.ReferenceTablesSelectionPanel_viewFilter)) {
			ViewFolderNode viewFolderNode = new ViewFolderNode(schemaNode, new ViewFolder(Messages.ReferenceTablesSelectionPanel_viewFilter));
			viewFolderNode.setDesignerDirectoryEntityService(entityService);
			viewFolderNode.getElement().setSequence(seq++);
			children.add(viewFolderNode);
		}
		return schemaNode.getChildArray();
	}

	private Object[] getChildren(AliasFolderNode aliasFolderNode) throws SQLException {
		// Walks up from folder to schema to datastore; the folder must sit under a RawSchemaNode
		// that sits under a DatastoreNode.
		DatastoreNode datastoreNode = (DatastoreNode)((RawSchemaNode)aliasFolderNode.getParent()).getParent();
		if (datastoreNode != null && datastoreNode.getModelEntity() != null) {
			queryTables((DatastoreModelEntity)datastoreNode.getModelEntity(), (RawSchemaNode) aliasFolderNode.getParent(), aliasFolderNode, DatabaseTableTypesEnum.ALIAS);
		}		
		return aliasFolderNode.getChildArray();
	}
	
	private Object[] getChildren(SynonymFolderNode synonymFolderNode) throws SQLException {
		DatastoreNode datastoreNode = (DatastoreNode)((RawSchemaNode)synonymFolderNode.getParent()).getParent();
		if (datastoreNode != null && datastoreNode.getModelEntity() != null) {
			queryTables((DatastoreModelEntity)datastoreNode.getModelEntity(), (RawSchemaNode) synonymFolderNode.getParent(), synonymFolderNode, DatabaseTableTypesEnum.SYNONYM);
		}
		return synonymFolderNode.getChildArray();
	}
	
	
	private Object[] getChildren(TableFolderNode tableFolderNode) throws SQLException {
		DatastoreNode datastoreNode = (DatastoreNode)((RawSchemaNode)tableFolderNode.getParent()).getParent();
		if (datastoreNode != null && datastoreNode.getModelEntity() != null) {
			queryTables((DatastoreModelEntity)datastoreNode.getModelEntity(), (RawSchemaNode) tableFolderNode.getParent(), tableFolderNode, DatabaseTableTypesEnum.TABLE);
		}
		return tableFolderNode.getChildArray();
	}
	
	private Object[] getChildren(ViewFolderNode viewFolderNode) throws SQLException {
		DatastoreNode datastoreNode = (DatastoreNode)((RawSchemaNode)viewFolderNode.getParent()).getParent();
		if (datastoreNode != null && datastoreNode.getModelEntity() != null) {
			queryTables((DatastoreModelEntity)datastoreNode.getModelEntity(), (RawSchemaNode) viewFolderNode.getParent(), viewFolderNode, DatabaseTableTypesEnum.VIEW);
		}		
		return viewFolderNode.getChildArray();
	}
	
	
	
	private Object[] getChildren(RawTableNode tableNode) throws SQLException {
		// Builds a fresh list each time: a point-and-shoot folder, a procedures folder, the raw
		// primary key when the table has one, then the raw columns. The table's parent is an
		// object-type folder whose parent is the schema node, whose parent is the datastore.
		RawSchemaNode schemaNode = (RawSchemaNode)((DesignDirectoryNode)tableNode.getParent()).getParent();
		DatastoreModelEntity datastore = (DatastoreModelEntity)((DatastoreNode) schemaNode.getParent()).getModelEntity();

		List<Object> children = new ArrayList<Object>();
		
		
		// The two virtual folders use the model manager's current service rather than the table
		// node's own.
		DesignDirectoryEntityService entityService = DesignDirectoryUI.getDefault().getModelEntityServiceManager().getEntityService();
		
		// Always create a Point and Shoot Folder Node.
		PointAndShootFolderNode pointAndShootFolderNode = new PointAndShootFolderNode(tableNode, new PointAndShootFolder(Messages.PointAndShootFolder));
		pointAndShootFolderNode.setDesignerDirectoryEntityService(entityService);
		pointAndShootFolderNode.getElement().setSequence(0);
		children.add(pointAndShootFolderNode);


		// Create a Column Map Procedures Folder node.
		ColumnMapProcedureEntityFolderNode columnMapProcedureEntityFolderNode = new ColumnMapProcedureEntityFolderNode(
				tableNode, new ColumnMapProcedureEntityFolder(Messages.ColumnMapProceduresFolderName));
		columnMapProcedureEntityFolderNode.setDesignerDirectoryEntityService(entityService);
		columnMapProcedureEntityFolderNode.getElement().setSequence(1);
		children.add(columnMapProcedureEntityFolderNode);

		
		RawPrimaryKey key = datastore.getRawPrimaryKeys(schemaNode.getText(),tableNode.getText());
		if (key != null) {	
			children.add(new RawPrimaryKeyNode(tableNode, key));
		}	

		if (schemaNode.getParent() != null && datastore != null) {			
			children.addAll(queryColumns(datastore,tableNode));			
		}

		tableNode.setChildren(children);
		return tableNode.getChildArray();
	}

	private Object[] getChildren(ServiceNode serviceNode) throws SQLException {
		// Shows the service's own local objects: its access definition when local and not file
		// based, its table map when local, and local dependent services for extract and restore
		// services only. Dependent services become ServiceNodes, so they expand through this same
		// overload.
		DesignDirectoryEntityService entityService = serviceNode.getDesignDirecotryEntityService();
		Service service = serviceNode.getElement();
		List<Object> children = createOrClearChildren(serviceNode);

		String dapId = service.getDapId();

		if (dapId != null && !dapId.isEmpty()) {
			OptimAccessDefinition dataAccessPlan = entityService.getDesignDirectoryEntityWithId(
					OptimAccessDefinition.class, dapId);
			if (dataAccessPlan != null && dataAccessPlan.isLocal() && !dataAccessPlan.isFile()) {
				AccessDefinitionNode dapNode = new AccessDefinitionNode(serviceNode, dataAccessPlan);
				dapNode.setDesignerDirectoryEntityService(entityService);
				children.add(dapNode);
			}
		}

		String tableMapId = service.getTableMapId();

		if (tableMapId != null && !tableMapId.isEmpty()) {
			TableMap tableMap = entityService.queryEntity(TableMap.class, "getById", new Object[] { tableMapId });

			if (tableMap != null && tableMap.isLocal()) {
				TableMapNode tableMapNode = new TableMapNode(serviceNode, tableMap);
				tableMapNode.setDesignerDirectoryEntityService(entityService);
				children.add(tableMapNode);
			}
		}

		if (service.getServiceType().equals("com.ibm.nex.model.oim.distributed.ExtractRequest")
				|| "com.ibm.nex.model.oim.distributed.RestoreRequest".equals(service.getServiceType())) {
			List<ServiceDependentEntity> serviceDependentEntities = entityService.queryEntities(
					ServiceDependentEntity.class, "getById", new Object[] { service.getId() });

			if (serviceDependentEntities != null) {
				for (ServiceDependentEntity serviceDependentEntity : serviceDependentEntities) {
					String dependentServiceId = serviceDependentEntity.getDependentServiceId();
					Service dependentService = entityService.queryEntity(Service.class, "getById",
							new Object[] { dependentServiceId });

					if (dependentService != null && dependentService.isLocal()) {
						ServiceNode dependentServiceNode = new ServiceNode(serviceNode, dependentService);
						dependentServiceNode.setDesignerDirectoryEntityService(entityService);
						children.add(dependentServiceNode);
					}

				}
			}
		}

		serviceNode.setChildren(children);

		return serviceNode.getChildArray();
	}

	private Object[] getChildren(TableMapNode tableMapNode) {
		// The local column map folder is built once and reused on later expansions, unlike most
		// overloads, which rebuild their children each time.
		if (tableMapNode.getChildren() == null || tableMapNode.getChildren().isEmpty()) {
			List<Object> children = createOrClearChildren(tableMapNode);

			LocalColumnMapFolderNode localColumnMapFolderNode = new LocalColumnMapFolderNode(
					tableMapNode, new ColumnMapFolder(Messages.LocalColumnMapsFolderName));
			localColumnMapFolderNode.setDesignerDirectoryEntityService(tableMapNode
					.getDesignDirecotryEntityService());
			children.add(localColumnMapFolderNode);

			tableMapNode.setChildren(children);
		}

		return tableMapNode.getChildArray();
	}

	private Object[] getChildren(PrimaryKeyFolderNode primaryKeyFolder) throws SQLException {
		// Reconciles primary key nodes with the directory: deleted keys are purged, each key from
		// the 'getAll' query reuses an existing node or gets a new one, PST keys missing from the
		// model are imported, and nodes left over lose their notification listeners. Existing
		// nodes are stored by display text and looked up by entity id, so a node is reused when
		// its text equals its key's entity id.
		DesignDirectoryEntityService entityService = primaryKeyFolder.getDesignDirecotryEntityService();
		List<Object> children = primaryKeyFolder.getChildren();
		if (children == null) {
			children = new ArrayList<Object>();
			primaryKeyFolder.setChildren(children);
		}
		Map<String, OptimPrimaryKeyNode> existingChildenMap = new HashMap<String, OptimPrimaryKeyNode>();
		// maintain a map of existing children to preserve listeners from previous queries
		for (Object child : children) {
			if (child instanceof OptimPrimaryKeyNode) {
				OptimPrimaryKeyNode childNode = (OptimPrimaryKeyNode) child;
				existingChildenMap.put(childNode.getText(), childNode);
			}
		}
		children.clear();
		primaryKeyFolder.disableNotification();
		removeDeletedPKs(entityService);
		primaryKeyFolder.enableNotification();
		List<OptimPrimaryKey> keys = entityService.queryEntities(OptimPrimaryKey.class, "getAll", new Object[] {});
		List<String> entityNames = new ArrayList<String>();
		if (keys != null) {
			for (OptimPrimaryKey key : keys) {

				// look to see if this PK is already in the children set
				OptimPrimaryKeyNode keyNode = existingChildenMap.get(key.getEntityId());
				if (keyNode != null) {
					// just update the element so we don't lose notification listeners and any working property sheets
					keyNode.setElement(key);
					existingChildenMap.remove(key.getEntityId());
				} else {
					keyNode = new OptimPrimaryKeyNode(primaryKeyFolder, key);
				}
				// Entity ids of the listed keys are passed to getNewPrimaryKeys so keys already
				// shown are not imported again.
				entityNames.add(key.getEntityId());
				keyNode.setDesignerDirectoryEntityService(entityService);
				children.add(keyNode);
			}
			// pick up primary keys added since the last query
			getNewPrimaryKeys(primaryKeyFolder, entityNames);

			// Nodes whose key no longer exists are unregistered so they stop receiving
			// notifications; they are already out of the cleared list.
			if (!existingChildenMap.isEmpty()) {
				List<AbstractEditableElementNode> keysToRemove = new ArrayList<AbstractEditableElementNode>(
						existingChildenMap.values());
				unregisterNotifactions(keysToRemove);
			}

		}
		return primaryKeyFolder.getChildArray();
	}

	private Object[] getChildren(StorageProfileFolderNode parentFolderNode) throws SQLException {
		// Lists storage profiles flagged 'Y', as Object3 nodes for a SQL_SERVER directory and as
		// Object2 nodes for any other vendor, the same choice hasChildren makes.
		DesignDirectoryEntityService entityService = parentFolderNode.getDesignDirecotryEntityService();
		List<Object> children = createOrClearChildren(parentFolderNode);
		String vendor = "";

		if (entityService != null && entityService.getDatabaseConnection() != null
				&& entityService.getDatabaseConnection().isDirectory()) {
			vendor = entityService.getDatabaseConnection().getConnectionInformation().getVendor();
		}

		if (entityService != null) {
			if (vendor.equals(VendorProfile.SQL_SERVER.getVendorName())) {
				List<Object3> objectList = entityService.queryEntities(Object3.class, "getObjectsByType3",
						new Object[] { "Y" });

				if (objectList != null) {
					for (Object3 object : objectList) {
						StorageProfileNode3 spNode = new StorageProfileNode3(parentFolderNode, object);
						spNode.setDesignerDirectoryEntityService(entityService);
						children.add(spNode);
					}
				}

			} else {
				List<Object2> objectList = entityService.queryEntities(Object2.class, "getObjectsByType2",
						new Object[] { "Y" });

				if (objectList != null) {
					for (Object2 object : objectList) {
						StorageProfileNode2 spNode = new StorageProfileNode2(parentFolderNode, object);
						spNode.setDesignerDirectoryEntityService(entityService);
						children.add(spNode);
					}
				}

			}
		}

		return parentFolderNode.getChildArray();
	}

	private void removeDeletedPKs(DesignDirectoryEntityService entityService) {
		// Deletes primary keys the PST reports deleted, but only those whose object state allows
		// removal; keys in any other state stay. Any error is logged.
		DatabaseConnection directoryConnection = directoryConnectionManager.getDefaultDatabaseConnection();
		try {
			if (directoryConnection != null && directoryConnection.isConnected() && entityService != null) {

				oimTransformService = DesignDirectoryUI.getDefault().getEntityServiceManager()
						.getDirectoryEntityService(directoryConnection, OIMTransformService.class.getName(),
								OIMTransformService.class);

				if (oimTransformService != null && directoryConnection != null) {
					if (oimTransformService.getTransformSource() == null
							|| oimTransformService.getTransformSource() != directoryConnection.getConnection()) {
						oimTransformService.setTransformSource(directoryConnection.getConnectionInformation(),
								directoryConnection.getConnection());
					}
					try {
						List<String> deletedPKNames = oimTransformService.getSourceStatements()
								.getDeletedPrimaryKeys();

						for (String deletedPKName : deletedPKNames) {
							OptimPrimaryKey primaryKey = entityService.queryDirectoryEntityWithContent(
									OptimPrimaryKey.class, "getPrimaryKeyWithEntityId",
									new Object[] { deletedPKName });

							if (primaryKey != null && isObjectStateRemoveable(primaryKey.getObjectState())) {
								entityService.deleteDirectoryEntity(primaryKey);
							}
						}
					} catch (Exception e) {
						DesignDirectoryUI.getDefault().logException(e);
					}
				}
			}

		} catch (Exception e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
	}

	private boolean isObjectStateRemoveable(String objectState) {

		if (objectState != null
				&& (objectState.equals(ObjectState.READY_TO_RUN.getLiteral()) || objectState
						.equals(ObjectState.TRANSFORM_NEEDED.getLiteral()))) {
			return true;
		}

		return false;
	}

	private void removeDeletedServices(DesignDirectoryEntityService entityService, String objectType,
			String serviceType) {
		removeDeletedServices(entityService, objectType, serviceType, null);
	}

	private void removeDeletedServices(DesignDirectoryEntityService entityService, String objectType,
			String serviceType, String folderId) {
		DatabaseConnection directoryConnection = directoryConnectionManager.getDefaultDatabaseConnection();
		boolean hasFolderId = folderId != null;
		try {
			if (directoryConnection != null && directoryConnection.isConnected() && entityService != null) {

				oimTransformService = DesignDirectoryUI.getDefault().getEntityServiceManager()
						.getDirectoryEntityService(directoryConnection, OIMTransformService.class.getName(),
								OIMTransformService.class);

				if (oimTransformService != null && directoryConnection != null) {
					if (oimTransformService.getTransformSource() == null
							|| oimTransformService.getTransformSource() != directoryConnection.getConnection()) {
						oimTransformService.setTransformSource(directoryConnection.getConnectionInformation(),
								directoryConnection.getConnection());
					}
					try {
						List<String> deletedServiceNames = null;

						if (hasFolderId) {
							deletedServiceNames = oimTransformService.getSourceStatements().getDeletedServicesForFolder(
									objectType, serviceType, folderId);
						} else {
							deletedServiceNames = oimTransformService.getSourceStatements().getDeletedServices(
									objectType, serviceType);
						}
						for (String deletedServiceName : deletedServiceNames) {
							Service deletedSvcEntity = null;

							if (hasFolderId) {
								deletedSvcEntity = entityService.queryDirectoryEntityWithContent(Service.class,
										"getByNameTypeAndFolder", new Object[] { deletedServiceName, serviceType,
												folderId });
							} else {
								deletedSvcEntity = entityService.queryDirectoryEntityWithContent(Service.class,
										"getByNameAndType", new Object[] { deletedServiceName, serviceType });
							}

							if (deletedSvcEntity != null && isObjectStateRemoveable(deletedSvcEntity.getObjectState())
									&& isObjectStateRemoveable(deletedSvcEntity.getServiceState())) {
								// No content means no loaded model to clean up, so the entity is
								// deleted directly; otherwise the model entity performs the
								// deletion.
								if (deletedSvcEntity.getDirectoryContent() == null) {
									entityService.deleteAbstractEntity(deletedSvcEntity);
								} else {
									ServiceModelEntity modelEntity = ServiceModelEntity.getServiceModelEntity(
											entityService, deletedSvcEntity);

									if (modelEntity != null) {
										modelEntity.delete();
									}
								}
							}
						}
					} catch (Exception e) {
						DesignDirectoryUI.getDefault().logException(e);
					}
				}
			}

		} catch (Exception e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
	}

	private void removeDeletedADs(DesignDirectoryEntityService entityService, String folderId) {
		// Folder-scoped purge of access definitions the PST reports deleted, with the same state
		// check and content split as removeDeletedServices; each is looked up by name alone, not
		// by name and folder.
		DatabaseConnection directoryConnection = directoryConnectionManager.getDefaultDatabaseConnection();
		try {
			if (directoryConnection != null && directoryConnection.isConnected() && entityService != null) {

				oimTransformService = DesignDirectoryUI.getDefault().getEntityServiceManager()
						.getDirectoryEntityService(directoryConnection, OIMTransformService.class.getName(),
								OIMTransformService.class);

				if (oimTransformService != null && directoryConnection != null) {
					if (oimTransformService.getTransformSource() == null
							|| oimTransformService.getTransformSource() != directoryConnection.getConnection()) {
						oimTransformService.setTransformSource(directoryConnection.getConnectionInformation(),
								directoryConnection.getConnection());
					}
					try {
						List<String> deletedADs = oimTransformService.getSourceStatements().getDeletedADsForFolder(
								folderId);
						for (String deletedAD : deletedADs) {
							OptimAccessDefinition deletedADEntity = entityService.queryDirectoryEntityWithContent(
									OptimAccessDefinition.class, "getByName", new Object[] { deletedAD });

							if (deletedADEntity != null && isObjectStateRemoveable(deletedADEntity.getObjectState())) {
								if (deletedADEntity.getDirectoryContent() == null) {
									// no model has been loaded, so the entity can be deleted directly
									entityService.deleteAbstractEntity(deletedADEntity);
								} else {
									AccessDefinitionModelEntity modelEntity = AccessDefinitionModelEntity
											.getDataAccessPlanModelEntity(entityService, deletedADEntity);

									if (modelEntity != null) {
										modelEntity.delete();
									}
								}
							}
						}
					} catch (Exception e) {
						DesignDirectoryUI.getDefault().logException(e);
					}
				}
			}

		} catch (Exception e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
	}

	private void removeDeletedTMs(DesignDirectoryEntityService entityService, String folderId) {
		// Folder-scoped purge of table maps the PST reports deleted; each is looked up by name and
		// folder id and removed only in a removable state.
		DatabaseConnection directoryConnection = directoryConnectionManager.getDefaultDatabaseConnection();
		try {
			if (directoryConnection != null && directoryConnection.isConnected() && entityService != null) {

				oimTransformService = DesignDirectoryUI.getDefault().getEntityServiceManager()
						.getDirectoryEntityService(directoryConnection, OIMTransformService.class.getName(),
								OIMTransformService.class);

				if (oimTransformService != null && directoryConnection != null) {
					if (oimTransformService.getTransformSource() == null
							|| oimTransformService.getTransformSource() != directoryConnection.getConnection()) {
						oimTransformService.setTransformSource(directoryConnection.getConnectionInformation(),
								directoryConnection.getConnection());
					}
					try {
						List<String> deletedTMs = oimTransformService.getSourceStatements().getDeletedTableMapsForFolder(
								folderId);

						for (String deletedTM : deletedTMs) {
							TableMap deletedTMEntity = entityService.queryDirectoryEntityWithContent(TableMap.class,
									"getByNameAndFolderId", new Object[] { deletedTM, folderId });

							if (deletedTMEntity != null && isObjectStateRemoveable(deletedTMEntity.getObjectState())) {
								if (deletedTMEntity.getDirectoryContent() == null) {
									// no model has been loaded, so the entity can be deleted directly
									entityService.deleteAbstractEntity(deletedTMEntity);
								} else {
									TableMapModelEntity modelEntity = TableMapModelEntity.getTableMapModelEntity(
											entityService, deletedTMEntity);

									if (modelEntity != null) {
										modelEntity.delete();
									}
								}
							}
						}
					} catch (Exception e) {
						DesignDirectoryUI.getDefault().logException(e);
					}
				}
			}

		} catch (Exception e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
	}

	private void removeDeletedCMs(DesignDirectoryEntityService entityService, String folderId) {
		// Folder-scoped purge of column maps the PST reports deleted, looked up by name and folder
		// id, with the same state check and content split as the table map purge.
		DatabaseConnection directoryConnection = directoryConnectionManager.getDefaultDatabaseConnection();
		try {
			if (directoryConnection != null && directoryConnection.isConnected() && entityService != null) {

				oimTransformService = DesignDirectoryUI.getDefault().getEntityServiceManager()
						.getDirectoryEntityService(directoryConnection, OIMTransformService.class.getName(),
								OIMTransformService.class);

				if (oimTransformService != null && directoryConnection != null) {
					if (oimTransformService.getTransformSource() == null
							|| oimTransformService.getTransformSource() != directoryConnection.getConnection()) {
						oimTransformService.setTransformSource(directoryConnection.getConnectionInformation(),
								directoryConnection.getConnection());
					}
					try {
						List<String> deletedCMs = oimTransformService.getSourceStatements().getDeletedColumnMapsForFolder(
								folderId);
						for (String deletedCM : deletedCMs) {
							ColumnMap deletedCMEntity = entityService.queryDirectoryEntityWithContent(ColumnMap.class,
									"getByNameAndFolderId", new Object[] { deletedCM, folderId });
							if (deletedCMEntity != null && isObjectStateRemoveable(deletedCMEntity.getObjectState())) {
								if (deletedCMEntity.getDirectoryContent() == null) {
									// no model has been loaded, so the entity can be deleted directly
									entityService.deleteAbstractEntity(deletedCMEntity);
								} else {
									ColumnMapModelEntity modelEntity = ColumnMapModelEntity.getColumnMapModelEntity(
											entityService, deletedCMEntity);

									if (modelEntity != null) {
										modelEntity.delete();
									}
								}
							}
						}
					} catch (Exception e) {
						DesignDirectoryUI.getDefault().logException(e);
					}
				}
			}

		} catch (Exception e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
	}
	

	private void getNewPrimaryKeys(PrimaryKeyFolderNode parent, List<String> entityNames) {
		// Imports PST primary keys missing from the model. Each row's name is built as
		// alias.creator.table; rows already in entityNames are skipped, and a key is created only
		// when a datastore exists for its alias. New keys get a default primary key policy binding
		// and the transform-needed state, are inserted in one call, and are added to the folder as
		// nodes.
		List<OptimPrimaryKey> newPrimaryKeys = new ArrayList<OptimPrimaryKey>();
		Map<String, Boolean> datasoreMap = new HashMap<String, Boolean>();
		
		DatabaseConnection directoryConnection = directoryConnectionManager.getDefaultDatabaseConnection();
		if (directoryConnection == null || !directoryConnection.isConnected()) {
			return;
		}
		oimTransformService = DesignDirectoryUI
				.getDefault()
				.getEntityServiceManager()
				.getDirectoryEntityService(
						directoryConnection,
						"com.ibm.nex.design.dir.model.OIMTransformService",
						OIMTransformService.class);
		if (oimTransformService == null || directoryConnection == null) {
			return;
		}
		
		if(oimTransformService.getTransformSource() == null || oimTransformService.getTransformSource() != directoryConnection.getConnection()) {
			oimTransformService.setTransformSource(directoryConnection.getConnectionInformation(), directoryConnection.getConnection());
		}
		
		try {
			DirectoryResultsetWrapper<PrimaryKeyColumnDefinition> resultSet = oimTransformService.getSourceStatements().getPrimaryKeys();
			for (Iterator<Map<String, String>> resultsIterator = resultSet.getResultsetRows().iterator(); resultsIterator.hasNext(); ) {
				Map<String, String> resultMap = resultsIterator.next();
				String dbaliasName = resultMap.get(PrimaryKeyColumnDefinition.DBALIAS_COLUMN);
				String creatorName = resultMap.get(PrimaryKeyColumnDefinition.CREATOR_COLUMN);
				String tableName = resultMap.get(PrimaryKeyColumnDefinition.TABLE_COLUMN);
				// Example: alias DB1, creator HR and table EMP give DB1.HR.EMP, the same form as
				// an existing key's entity id.
				String formattedName = String.format("%s.%s.%s", dbaliasName, creatorName, tableName);
				if(entityNames.contains(formattedName)) {
					continue;
				} else {
					boolean dbAliasExist = false;
					// Alias existence is cached per alias name, so each alias is looked up at most
					// once per call; a lookup that throws is not cached and counts as missing.
					if(datasoreMap.containsKey(dbaliasName)) {
						dbAliasExist = datasoreMap.get(dbaliasName).booleanValue();
					} else {
						try {
							DatastoreModelEntity dataStoreModel = DatastoreModelEntity.getDBAliasModelEntity(parent.getDesignDirecotryEntityService(), dbaliasName);
							dbAliasExist = dataStoreModel != null;
							datasoreMap.put(dbaliasName, new Boolean(dbAliasExist));
						} catch (SQLException e) {
							DesignDirectoryUI.getDefault().logException(e);
						}
					}
					if(dbAliasExist) {
						PolicyBinding policyBinding = PolicyModelHelper.createDefaultPolicyBinding("com.ibm.nex.ois.runtime.policy.primaryKeyPolicy");		
						OptimPrimaryKey optimPrimaryKey = new OptimPrimaryKey();
						optimPrimaryKey.setEntityId(formattedName);
						optimPrimaryKey.setDirectoryContent(new PolicyBindingDirectoryContent(policyBinding));
						optimPrimaryKey.setObjectState(ObjectState.TRANSFORM_NEEDED.getLiteral());
						newPrimaryKeys.add(optimPrimaryKey);
					}
				}
			}
			
			if(!newPrimaryKeys.isEmpty()) {
				parent.getDesignDirecotryEntityService().insertDirectoryEntities(newPrimaryKeys);
				for(OptimPrimaryKey key : newPrimaryKeys) {
					OptimPrimaryKeyNode keyNode = new OptimPrimaryKeyNode(parent, key);
					keyNode.setDesignerDirectoryEntityService(parent.getDesignDirecotryEntityService());
					parent.getChildren().add(keyNode);
				}
			}
		} catch(Exception e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
	}

		
	private void removeDeletedRels(DesignDirectoryEntityService entityService, String relType, int optimRelType) {
		// Deletes relationships of one type that the PST reports deleted, matched by child table
		// id, name and type code, and only in a removable state. Matches are collected and deleted
		// in one call; callers pass 'P' with 1 and 'G' with 2.
		DatabaseConnection directoryConnection = directoryConnectionManager.getDefaultDatabaseConnection();
		List<Relationship> deletedRelEntities = new ArrayList<Relationship>();
		try {
			if(directoryConnection == null || !directoryConnection.isConnected() || entityService == null) {
				return;
			}
			oimTransformService = DesignDirectoryUI
					.getDefault()
					.getEntityServiceManager()
					.getDirectoryEntityService(
							directoryConnection,
							"com.ibm.nex.design.dir.model.OIMTransformService",
							OIMTransformService.class);
			if (oimTransformService == null || directoryConnection == null) {
				return;
			}

			if (oimTransformService.getTransformSource() == null || oimTransformService.getTransformSource() != directoryConnection.getConnection()) {
				oimTransformService.setTransformSource(directoryConnection.getConnectionInformation(), directoryConnection.getConnection());
			}

			try {
				DirectoryResultsetWrapper<OptimRelationshipColumnDefinition> resultSet = oimTransformService.getSourceStatements().getDeletedRels(relType, optimRelType);
				
				for (Iterator<Map<String, String>> resultsIterator = resultSet
						.getResultsetRows().iterator(); resultsIterator
						.hasNext();) {
					Map<String, String> resultMap = resultsIterator.next();
					String childId = resultMap.get(OptimRelationshipColumnEnum.CHILD_ID.getColumnName());
					String name = resultMap.get(OptimRelationshipColumnEnum.NAME.getColumnName());
					Relationship relEntity = entityService.queryDirectoryEntityWithContent(Relationship.class,
							"getRelationshipsByChildTableIdAndNameType", new Object[] {childId, name, optimRelType});
					if(relEntity != null && isObjectStateRemoveable(relEntity.getObjectState())) {
						deletedRelEntities.add(relEntity);
					}
				}
				if(!deletedRelEntities.isEmpty()) {
					entityService.deleteDirectoryEntities(deletedRelEntities);
				}
			} catch (Exception e) {
				DesignDirectoryUI.getDefault().logException(e);
			}
		} catch (Exception e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
	}
	
	
	private void getNewOptimRelationships(RelationshipFolderNode parent, List<String> existingRelFormattedNames) {
		// Imports PST relationships missing from the model. Each row is keyed as
		// childAlias.creator.table.relName.relType and checked against the keys built in
		// getChildren(RelationshipFolderNode). New ones become Relationship entities with child
		// and parent ids in alias.creator.table form, an empty relationship model named after the
		// relationship, and the transform-needed state; all are inserted in one call and added as
		// nodes.
		List<Relationship> newReltaionships = new ArrayList<Relationship>();
		DatabaseConnection directoryConnection = directoryConnectionManager.getDefaultDatabaseConnection();

		oimTransformService = DesignDirectoryUI
				.getDefault()
				.getEntityServiceManager()
				.getDirectoryEntityService(
						directoryConnection,
						"com.ibm.nex.design.dir.model.OIMTransformService",
						OIMTransformService.class);
		if (oimTransformService == null || directoryConnection == null) {
			return;
		}

		if (oimTransformService.getTransformSource() == null
				|| oimTransformService.getTransformSource() != directoryConnection
						.getConnection()) {
			oimTransformService.setTransformSource(
					directoryConnection.getConnectionInformation(),
					directoryConnection.getConnection());
		}
		
		try {
			DirectoryResultsetWrapper<RelationshipColumnDefinition> resultSet = oimTransformService
					.getSourceStatements().getRelationships();
			for (Iterator<Map<String, String>> resultsIterator = resultSet
					.getResultsetRows().iterator(); resultsIterator
					.hasNext();) {
				Map<String, String> resultMap = resultsIterator.next();
				String childDbAlias = resultMap.get(RelationshipColumnEnum.CHILD_DBALIAS.getColumnName());
				String childCreatorId = resultMap.get(RelationshipColumnEnum.CHILD_CREATORID.getColumnName());
				String childTableName = resultMap.get(RelationshipColumnEnum.CHILD_TABLENAME.getColumnName());
				String	relName = resultMap.get(RelationshipColumnEnum.RELATIONSHIP_NAME.getColumnName());
				String relType = resultMap.get(RelationshipColumnEnum.RELATIONSHIP_TYPE.getColumnName());
				String parentDbAlias = resultMap.get(RelationshipColumnEnum.PARENT_DBALIAS.getColumnName());
				String parentCreatorId = resultMap.get(RelationshipColumnEnum.PARENT_CREATORID.getColumnName());
				String parentTableName = resultMap.get(RelationshipColumnEnum.PARENT_TABLENAME.getColumnName());
				// Example: child DB1.HR.EMP with relationship R1 of type P gives DB1.HR.EMP.R1.P,
				// matching a model relationship with child id DB1.HR.EMP, name R1 and a
				// non-generic type.
				String formattedName = String.format("%s.%s.%s.%s.%s", childDbAlias, childCreatorId, childTableName, relName, relType);
				if (existingRelFormattedNames.contains(formattedName)) {
					continue;
				} else {
					com.ibm.nex.model.oim.distributed.Relationship optimRelationship = DistributedFactory.eINSTANCE
							.createRelationship();
					optimRelationship.setName(relName);
					
					Relationship optimRelEntity = new Relationship();
					String childId = String.format("%s.%s.%s", childDbAlias, childCreatorId, childTableName);
					String parentId = String.format("%s.%s.%s", parentDbAlias, parentCreatorId, parentTableName);
					optimRelEntity.setChildId(childId);
					optimRelEntity.setParentId(parentId);
					optimRelEntity.setName(relName);
					
					// 'P' maps to the logical type and 'G' to the generic type; any other code
					// leaves the relationship type unset.
					if (relType != null && relType.equalsIgnoreCase("P")) {
						optimRelEntity
								.setRelationshipType(OptimRelationshipType.LOGICAL
										.getValue());
					} else if (relType != null && relType.equalsIgnoreCase("G")) {
						optimRelEntity
								.setRelationshipType(OptimRelationshipType.GENERIC
										.getValue());
					}

					optimRelEntity
							.setDirectoryContent(new SQLObjectDirectoryContent(
									optimRelationship));
					optimRelEntity.setObjectState(ObjectState.TRANSFORM_NEEDED
							.getLiteral());
					newReltaionships.add(optimRelEntity);
				}
			}
					
			if (!newReltaionships.isEmpty()) {
				parent.getDesignDirecotryEntityService()
						.insertDirectoryEntities(newReltaionships);
				for (Relationship newRel : newReltaionships) {
					RelationshipNode newRelNode = new RelationshipNode(parent,
							newRel);
					newRelNode.setDesignerDirectoryEntityService(parent
							.getDesignDirecotryEntityService());
					parent.getChildren().add(newRelNode);
				}
			}

		} catch (Exception e) {
			DesignDirectoryUI.getDefault().logException(e);
		}	
	}
	
	private Object [] getChildren(PointAndShootFolderNode parentFolderNode) throws SQLException {
		// Lists point-and-shoot lists for the table behind the folder. Under an OptimEntityNode
		// that entity's id is used; under a raw table node the entity is found by its three-part
		// name, and no lists appear when none matches.
		List<Object> children = createOrClearChildren(parentFolderNode);
		DesignDirectoryEntityService entityService = parentFolderNode.getDesignDirecotryEntityService();
		
		OptimEntityNode entityNode;
		String entityId = null;
		if (parentFolderNode.getParent() instanceof OptimEntityNode) {
			entityNode = (OptimEntityNode) parentFolderNode.getParent();
			entityId = entityNode.getElement().getId();
		} else if (parentFolderNode.getParent() instanceof RawTableNode) {
			RawTable rawTable = ((RawTableNode) parentFolderNode.getParent()).getElement();
			if (rawTable != null) {
				String threePartName = rawTable.getThreePartName();
				if (threePartName != null &&  entityService != null) {
					try {
						OptimEntity optimEntity = OptimModelEntity.getOptimEntityByThreePartName(threePartName, entityService);
						if (optimEntity != null) {
							entityId = optimEntity.getId();
						}
					} catch (IOException e) {
						DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
					}
				}
			}
		}
		
		List<PointAndShootList> pointAndShootList;
		if (entityId != null) {
			pointAndShootList = parentFolderNode.getDesignDirecotryEntityService().queryEntities(PointAndShootList.class, "getByEntityId", new Object[] { entityId });
			if (pointAndShootList != null ) {
				for (PointAndShootList pointAndShoot : pointAndShootList) {
					PointAndShootListNode pointAndShootNode = new PointAndShootListNode(parentFolderNode, pointAndShoot);
					children.add(pointAndShootNode);
				}
			}
		}

		parentFolderNode.setChildren(children);

		return parentFolderNode.getChildArray();
	}
	
	/*
	 * If the "node" already has a children collection, clear it, else create a new
	 * list.
	 */
	private List<Object> createOrClearChildren(AbstractDesignDirectoryNode node) {
		// Reuses the node's existing list when there is one, so callers can add to the returned
		// list without calling setChildren again; a null node yields null.
		if (node != null) {
			List<Object> children = node.getChildren();
			if (children == null) {
				children = new ArrayList<Object>();
				node.setChildren(children);
			} else {
				children.clear();
			}

			return children;
		}

		return null;

	}

	private Object [] getChildren(OptimEntityNode entityNode) throws SQLException, IOException {
		// Adds point-and-shoot and procedure folders, then reads the entity's logical model
		// content, loading it from the directory when not cached. When the content is missing or
		// has no attributes, the entity is refreshed and the node's element replaced; the
		// attribute and primary key nodes below are built from the content read before that
		// refresh.
		DesignDirectoryEntityService entityService = entityNode.getDesignDirecotryEntityService();
		List<Object> children = createOrClearChildren(entityNode);
		PointAndShootFolderNode pointAndShootFolderNode = new PointAndShootFolderNode(entityNode, new PointAndShootFolder(Messages.PointAndShootFolder));
		pointAndShootFolderNode.setDesignerDirectoryEntityService(entityService);
		pointAndShootFolderNode.getElement().setSequence(0);
		children.add(pointAndShootFolderNode);
		
		ColumnMapProcedureEntityFolderNode columnMapProcedureEntityFolderNode = new ColumnMapProcedureEntityFolderNode(entityNode, new ColumnMapProcedureEntityFolder(Messages.ColumnMapProceduresFolderName));
		columnMapProcedureEntityFolderNode.setDesignerDirectoryEntityService(entityService);
		columnMapProcedureEntityFolderNode.getElement().setSequence(1);
		children.add(columnMapProcedureEntityFolderNode);

		if (entityNode.getElement() != null) {
			// Read the attributes and primary key.

			DirectoryContent content = entityNode.getElement().getDirectoryContent();
			
			if (content == null) {
				content = entityService.queryDirectoryContent(entityNode.getElement());
			}

			if (content == null || content.getContent() == null
					|| ((Entity) content.getContent()).getAttributes().isEmpty()) {
				OptimEntity entity = OptimModelEntity.updateOptimEntity(entityNode.getElement(), entityService);
				if (entity != null) {
					entityNode.setElement(entity);
				}
			}

			if (content != null) {
				EObject entity = (Entity) content.getContent();
				if (entity instanceof Entity && entity instanceof Entity) {
					List<Attribute> attributes = ((Entity) entity)
							.getAttributes();
					// Each attribute becomes a node carrying its primary key, foreign key and
					// required flags; a single primary key node follows when the entity has a key.
					for (Attribute attribute : attributes) {
						AttributeNode node = new AttributeNode(entityNode);
						node.setName(attribute.getName());
						node.setDesignerDirectoryEntityService(entityService);
						node.setPartOfPrimaryKey(attribute.isPartOfPrimaryKey());
						node.setPartOfForeignKey(attribute.isPartOfForeignKey());
						node.setRequired(attribute.isRequired());
						children.add(node);
					}

					PrimaryKey primaryKey = ((Entity) entity)
							.getPrimaryKey();
					if (primaryKey != null) {
						PrimaryKeyNode primaryKeyNode = new PrimaryKeyNode(
								entityNode);
						primaryKeyNode
								.setDesignerDirectoryEntityService(entityService);
						children.add(primaryKeyNode);
					}
				}
			}
		}

		return entityNode.getChildArray();
	}

	private Object[] getChildren(FolderNode parentFolderNode) throws SQLException {
		// Rebuilds a user folder: ten fixed virtual folders with sequences 0 to 9, for access
		// definitions, column maps, table maps and the seven service request types, then one node
		// per child folder, reusing existing FolderNodes by folder id. Before the child folders
		// are added it purges column maps, access definitions, table maps and every service type
		// the PST reports deleted for this folder.
		DesignDirectoryEntityService entityService = parentFolderNode.getDesignDirecotryEntityService();
		if (entityService == null) {
			// Falls back to the model manager's current service when the node has none.
			entityService = DesignDirectoryUI.getDefault().getModelEntityServiceManager().getEntityService(); 
		}		
		List<Folder> childFolders = entityService.getChildFolders(parentFolderNode.getElement());
		List<Object> children = parentFolderNode.getChildren();
		if (children == null) {
			children = new ArrayList<Object>();
			parentFolderNode.setChildren(children);
		}
	
		Map<String, FolderNode> existingChildenMap = new HashMap<String, FolderNode>();
		for (Object child : children) {
			if (child instanceof FolderNode) {
				FolderNode childNode = (FolderNode)child;
				if (childNode.getElement() != null){
					existingChildenMap.put(childNode.getElement().getId(), childNode);
				}
			}
		}
		// Clearing also drops the old virtual folders; they are recreated below, so only child
		// FolderNodes are carried over.
		children.clear();
		
		// Add a special folder for Data Access Plans
		AccessDefinitionFolderNode dapFolderNode = new AccessDefinitionFolderNode(parentFolderNode, new AccessDefinitionFolder(Messages.DataAccessPlanFolderName));
		dapFolderNode.setDesignerDirectoryEntityService(entityService);
		dapFolderNode.getElement().setSequence(0);
		children.add(dapFolderNode);		
		
		
		// Adding a node for Column Map Folder
		// Column map folder node
		ColumnMapFolderNode columnMapFolderNode = new ColumnMapFolderNode(parentFolderNode, new ColumnMapFolder(Messages.ColumnMapFolderName));
		columnMapFolderNode.setDesignerDirectoryEntityService(entityService);
		columnMapFolderNode.getElement().setSequence(1);
		children.add(columnMapFolderNode);
		
		// Adding a node for Table Map Folder
		TableMapFolderNode tableMapFolderNode = new TableMapFolderNode(parentFolderNode, new TableMapFolder(Messages.TableMapFolderName));
		tableMapFolderNode.setDesignerDirectoryEntityService(entityService);
		tableMapFolderNode.getElement().setSequence(2);
		children.add(tableMapFolderNode);
		
		// Adding service folder nodes
		// Archive Service folder
		ArchiveServiceFolderNode archiveServiceFolderNode = new ArchiveServiceFolderNode(parentFolderNode, new ServiceFolder(Messages.CommonMessage_ArchiveService));
		archiveServiceFolderNode.setDesignerDirectoryEntityService(entityService);
		archiveServiceFolderNode.getElement().setSequence(3);
		children.add(archiveServiceFolderNode);
		
		// Convert Service folder
		ConvertServiceFolderNode convertServiceFolderNode = new ConvertServiceFolderNode(parentFolderNode, new ServiceFolder(Messages.CommonMessage_ConvertService));
		convertServiceFolderNode.setDesignerDirectoryEntityService(entityService);
		convertServiceFolderNode.getElement().setSequence(4);
		children.add(convertServiceFolderNode);

		DeleteServiceFolderNode deleteServiceFolderNode = new DeleteServiceFolderNode(parentFolderNode, new ServiceFolder(Messages.CommonMessage_DeleteService));
		deleteServiceFolderNode.setDesignerDirectoryEntityService(entityService);
		deleteServiceFolderNode.getElement().setSequence(5);
		children.add(deleteServiceFolderNode);

		ExtractServiceFolderNode extractServiceFolderNode = new ExtractServiceFolderNode(parentFolderNode, new ServiceFolder(Messages.CommonMessage_ExtractService));
		extractServiceFolderNode.setDesignerDirectoryEntityService(entityService);
		extractServiceFolderNode.getElement().setSequence(6);
		children.add(extractServiceFolderNode);

		InsertServiceFolderNode insertServiceFolderNode = new InsertServiceFolderNode(parentFolderNode, new ServiceFolder(Messages.CommonMessage_InsertService));
		insertServiceFolderNode.setDesignerDirectoryEntityService(entityService);
		insertServiceFolderNode.getElement().setSequence(7);
		children.add(insertServiceFolderNode);

		LoadServiceFolderNode loadServiceFolderNode = new LoadServiceFolderNode(parentFolderNode, new ServiceFolder(Messages.CommonMessage_LoadService));
		loadServiceFolderNode.setDesignerDirectoryEntityService(entityService);
		loadServiceFolderNode.getElement().setSequence(8);
		children.add(loadServiceFolderNode);
		
		RestoreServiceFolderNode restoreServiceFolderNode = new RestoreServiceFolderNode(parentFolderNode, new ServiceFolder(Messages.CommonMessage_RestoreService));
		restoreServiceFolderNode.setDesignerDirectoryEntityService(entityService); 
		restoreServiceFolderNode.getElement().setSequence(9);
		children.add(restoreServiceFolderNode);

		String folderId = parentFolderNode.getElement().getId();
		if (folderId != null  && entityService != null) {
			// Notifications stay off for the whole purge and are switched back on once every type
			// has been processed.
			parentFolderNode.disableNotification();
			removeDeletedCMs(entityService, folderId);
			removeDeletedADs(entityService, folderId);
			removeDeletedTMs(entityService, folderId);
			removeDeletedServices(entityService, ObjectType.CONVERT_REQUEST.getType(), "com.ibm.nex.model.oim.distributed.ConvertRequest", folderId);
			removeDeletedServices(entityService, ObjectType.EXTRACT_REQUEST.getType(), "com.ibm.nex.model.oim.distributed.ExtractRequest", folderId);
			removeDeletedServices(entityService, ObjectType.INSERT_REQUEST.getType(), "com.ibm.nex.model.oim.distributed.InsertRequest", folderId);
			removeDeletedServices(entityService, ObjectType.LOAD_REQUEST.getType(), "com.ibm.nex.model.oim.distributed.LoadRequest", folderId);
			removeDeletedServices(entityService, ObjectType.ARCHIVE_REQUEST.getType(), "com.ibm.nex.model.oim.distributed.ArchiveRequest", folderId);
			removeDeletedServices(entityService, ObjectType.RESTORE_REQUEST.getType(), "com.ibm.nex.model.oim.distributed.RestoreRequest", folderId);
			removeDeletedServices(entityService, ObjectType.DELETE_REQUEST.getType(), "com.ibm.nex.model.oim.distributed.DeleteRequest", folderId);
			parentFolderNode.enableNotification();
		}
		for (Folder childFolder : childFolders) {
			FolderNode childFolderNode = existingChildenMap.get(childFolder.getId());
			if (childFolderNode != null){
				childFolderNode.setElement(childFolder);
				existingChildenMap.remove(childFolder.getId());
			}else{
				childFolderNode = new FolderNode(parentFolderNode, childFolder);				
			}
			childFolderNode.setDesignerDirectoryEntityService(entityService);
			children.add(childFolderNode);
		}
		// Child folders that no longer exist are unregistered from notifications; they are already
		// out of the cleared list.
		if (!existingChildenMap.isEmpty()){
			List<AbstractEditableElementNode> keysToRemove = new ArrayList<AbstractEditableElementNode>(existingChildenMap.values());
			unregisterNotifactions(keysToRemove);
		}
		
		return parentFolderNode.getChildArray();

	}

	private Object[] getChildren(ColumnMapProcedureFolderNode parentFolderNode) throws SQLException {
		// What the folder lists depends on its parent: under a user folder, that folder's global
		// procedures; under an OptimEntityNode, that entity's policies; under a connection node, a
		// sample folder, all Lua entity procedures, all global Lua procedures and PST scripts
		// imported as new global procedures. Local procedures are never listed.
		DesignDirectoryEntityService entityService = parentFolderNode.getDesignDirecotryEntityService();
		List<Object> children = parentFolderNode.getChildren();
		if (children == null) {
			children = new ArrayList<Object>();
			parentFolderNode.setChildren(children);
		}else{
			children.clear();
		}

		if (parentFolderNode.getParent() instanceof FolderNode) {
			String folderId = ((FolderNode)parentFolderNode.getParent()).getElement().getId();
			List<GlobalPolicy> procedures = new ArrayList<GlobalPolicy>();
			procedures = entityService.getProceduresByFolderId(folderId);

			for (GlobalPolicy procedure : procedures) {
				if (!procedure.isLocal()) {
					ProcedureNode procedureNode = new ProcedureNode(parentFolderNode, procedure);
					procedureNode.setDesignerDirectoryEntityService(entityService);
					children.add(procedureNode);
				}
			}
		} else if (parentFolderNode.getParent() instanceof OptimEntityNode) {
			String tableId = ((OptimEntityNode)parentFolderNode.getParent()).getElement().getId();
			List<EntityPolicy> procedures = new ArrayList<EntityPolicy>();
			procedures = entityService.getEntityPolicyForOptimEntity(tableId);
			
			for (EntityPolicy procedure : procedures) {
				if (!procedure.isLocal()) {
					ProcedureEntityNode procedureNode = new ProcedureEntityNode(parentFolderNode, procedure);
					procedureNode.setDesignerDirectoryEntityService(entityService);
					children.add(procedureNode);
				}
			}
		}
		else if (parentFolderNode.getParent() instanceof DirectoryConnectionNode) {
			//Add SampleGlobalLuaProcedures folder
			SampleColumnMapProcedureFolderNode sampleColumnMapProcedureFolderNode = new SampleColumnMapProcedureFolderNode(parentFolderNode, new SampleColumnMapProcedureFolder(Messages.SampleFolderName));
			sampleColumnMapProcedureFolderNode.setDesignerDirectoryEntityService(entityService);
			sampleColumnMapProcedureFolderNode.getElement().setSequence(1);
			children.add(sampleColumnMapProcedureFolderNode);
			
			// Names of every procedure shown are collected so getNewColumnMapProcedures can skip
			// PST scripts already present.
			List<String> existingProcedureNames = new ArrayList<String>();
			// static table related CD
			List<EntityPolicy> entityProcedures = new ArrayList<EntityPolicy>();
			entityProcedures = entityService.queryEntities(EntityPolicy.class, "getEntityPolicyWithPolicyId", new Object[] {"com.ibm.nex.core.models.oim.luaProcedurePolicy"});
			
			for (EntityPolicy procedure : entityProcedures) {
				if (!procedure.isLocal()) {
					existingProcedureNames.add(procedure.getName());
					ProcedureEntityNode procedureNode = new ProcedureEntityNode(parentFolderNode, procedure);
					procedureNode.setDesignerDirectoryEntityService(entityService);
					children.add(procedureNode);
				}
			}
			// Global CD 
			List<GlobalPolicy> procedures = entityService.queryEntities(GlobalPolicy.class, "getByPolicyId", new Object[] {"com.ibm.nex.core.models.oim.globalLuaProcedurePolicy"});			
			
			for (GlobalPolicy procedure : procedures) {
				if (!procedure.isLocal()) {
					existingProcedureNames.add(procedure.getName());
					ProcedureNode procedureNode = new ProcedureNode(parentFolderNode, procedure);
					procedureNode.setDesignerDirectoryEntityService(entityService);
					children.add(procedureNode);
				}
			}
			// get new global column modify procedures that are not in PST db for display
			List<GlobalPolicy> newProcedures = getNewColumnMapProcedures(existingProcedureNames);
			for (GlobalPolicy procedure : newProcedures) {
				if (!procedure.isLocal()) {
					existingProcedureNames.add(procedure.getName());
					ProcedureNode procedureNode = new ProcedureNode(parentFolderNode, procedure);
					procedureNode.setDesignerDirectoryEntityService(entityService);
					children.add(procedureNode);
				}
			}
		}
		return parentFolderNode.getChildArray();
	}

	private Object[] getChildren(ColumnMapProcedureEntityFolderNode parentFolderNode) throws SQLException {
		// Lists non-local entity procedures only when the folder's parent is an OptimEntityNode;
		// under a raw table node it stays empty.
		DesignDirectoryEntityService entityService = parentFolderNode.getDesignDirecotryEntityService();
		List<Object> children = parentFolderNode.getChildren();
		if (children == null) {
			children = new ArrayList<Object>();
			parentFolderNode.setChildren(children);
		}else{
			children.clear();
		}

		if (parentFolderNode.getParent() instanceof OptimEntityNode) {
			String tableId = ((OptimEntityNode)parentFolderNode.getParent()).getElement().getId();
			List<EntityPolicy> procedures = new ArrayList<EntityPolicy>();
			procedures = entityService.getEntityPolicyForOptimEntity(tableId);
			
			for (EntityPolicy procedure : procedures) {
				if (!procedure.isLocal()) {
					ProcedureEntityNode procedureNode = new ProcedureEntityNode(parentFolderNode, procedure);
					procedureNode.setDesignerDirectoryEntityService(entityService);
					children.add(procedureNode);
				}
			}
		}
		
		return parentFolderNode.getChildArray();
	}	
	
	private Object[] getChildren(SampleColumnMapProcedureFolderNode parentFolderNode) throws SQLException {
		// Lists the sample Lua files found under the installation location, each as a node that
		// also records the directory it came from.
		DesignDirectoryEntityService entityService = parentFolderNode.getDesignDirecotryEntityService();
		List<Object> children = parentFolderNode.getChildren();
		if (children == null) {
			children = new ArrayList<Object>();
			parentFolderNode.setChildren(children);
		}else{
			children.clear();
		}

		if (parentFolderNode.getParent() instanceof ColumnMapProcedureFolderNode) {
			// find sample luascripts directory
			String eclipseInstallationLocation = System.getProperty("eclipse.home.location");

			// The relative folder is appended with no separator, so the location value must
			// already end with one.
			eclipseInstallationLocation = eclipseInstallationLocation + "sampledata/LuaScripts/";
			
			List<String> sampleLuaProcedures = null;
			sampleLuaProcedures = getColumnMapProcedureList(eclipseInstallationLocation);
			
			if (sampleLuaProcedures != null) {
				for (String sampleLuaFile : sampleLuaProcedures) {
					ProcedureSampleNode procedureSampleNode = new ProcedureSampleNode(parentFolderNode,  sampleLuaFile);
					procedureSampleNode.setDesignerDirectoryEntityService(entityService);
					procedureSampleNode.setDirPath(eclipseInstallationLocation);
					children.add(procedureSampleNode);
				}
			}
		}
		
		return parentFolderNode.getChildArray();
	}	
	
	public static List<String> getColumnMapProcedureList(String dirPath) {
		
		List<String> retList = new ArrayList<String>();
		
		if (dirPath != null && !dirPath.isEmpty() && dirPath.toUpperCase().startsWith("file:/".toUpperCase()) && dirPath.length()>"file:/".length()) {
			dirPath = dirPath.substring("file:/".length());
		}	
		
		File folder = new File(dirPath);
		File[] files = folder.listFiles();
		for (int i = 0; (files != null && i < files.length); i++) {
		    if(files[i].isFile()){
		        retList.add(files[i].getName());
		    }
		}
		
		return retList;
	}

	private Object[] getChildren(RelationshipFolderNode parentFolderNode) throws SQLException {
		// Only under a connection node: purges relationships the PST reports deleted, lists
		// relationships from two queries while reusing nodes by id, builds a child.name.type key
		// for each, then imports PST relationships whose key is not in that list. Under any other
		// parent the cached children are returned unchanged.
		DesignDirectoryEntityService entityService = parentFolderNode.getDesignDirecotryEntityService();
		List<Object> children = parentFolderNode.getChildren();
		if (children == null) {
			children = new ArrayList<Object>();
			parentFolderNode.setChildren(children);
		}

		if (parentFolderNode.getParent() instanceof DirectoryConnectionNode) {
			Map<String, RelationshipNode> existingChildenMap = new HashMap<String, RelationshipNode>();
			for (Object child : children) {
				if (child instanceof RelationshipNode) {
					RelationshipNode childNode = (RelationshipNode)child;
					existingChildenMap.put(childNode.getElement().getId(), childNode);
				}
			}
			children.clear();
			parentFolderNode.disableNotification();
			removeDeletedRels(entityService, "P", 1);
			removeDeletedRels(entityService, "G", 2);
			parentFolderNode.enableNotification();
			
			List<Relationship> relationships = entityService.queryEntities(Relationship.class, "getOptimRelationships", new Object[]{});
			relationships.addAll(entityService.queryEntities(Relationship.class, "getRelationshipsByType", new Object[] {OptimRelationshipType.GENERIC.getValue()}));
			List<String> formattedNameList = new ArrayList<String>();
			for (Relationship relationship : relationships) {
				RelationshipNode relNode = existingChildenMap.get(relationship.getId());
				if (relNode != null){
					relNode.setElement(relationship);
					existingChildenMap.remove(relationship.getId());
				}else{
					relNode = new RelationshipNode(parentFolderNode, relationship);	
				}
				relNode.setDesignerDirectoryEntityService(entityService);
				children.add(relNode);
				OptimRelationshipType type = OptimRelationshipType.get(relationship.getRelationshipType());
				// Anything not generic is keyed as 'P', so the key matches the type code a PST row
				// carries in getNewOptimRelationships.
				String typeString = type == OptimRelationshipType.GENERIC ? "G" : "P";
				String formattedName = String.format("%s.%s.%s", relationship.getChildId(), relationship.getName(), typeString); 
				formattedNameList.add(formattedName);
			}
			getNewOptimRelationships(parentFolderNode, formattedNameList);				
			if (!existingChildenMap.isEmpty()){
				List<AbstractEditableElementNode> keysToRemove = new ArrayList<AbstractEditableElementNode>(existingChildenMap.values());
				unregisterNotifactions(keysToRemove);
			}
		}

		return parentFolderNode.getChildArray();
	}	

	

	private boolean hasChildren(AccessDefinitionFolderNode parentFolderNode) {
		// Cached children answer first. Otherwise, under a user folder, it counts that folder's
		// access definitions and, when there are none, the PST access definitions filed under the
		// folder's name, so objects not yet imported still show an arrow.
		DesignDirectoryEntityService entityService = parentFolderNode.getDesignDirecotryEntityService();
		List<Object> children = parentFolderNode.getChildren();
		if (children != null && !children.isEmpty()) {
			return true;
		}else if (parentFolderNode.getParent() instanceof FolderNode) {
			try {
				FolderNode folderNode = (FolderNode)parentFolderNode.getParent();
				String folderId = folderNode.getElement().getId();
				// The two 'f' arguments fill the query's type parameters, the same values
				// getChildren passes to 'getByTypeAndFolderID'.
				int count = entityService.queryCount(OptimAccessDefinition.class, "getCountByTypeAndFolderID", new Object[] {
						"f", "f", folderId });
				// if we didn't get a count by folder ID, try to get a
				// count from the PST
				if (count == 0) {
					count = getPSTObjectCount(folderNode.getElement().getName(),
							ObjectType.ACCESS_DEFINITION);
				}
								
				if (count > 0) {
					return true;
				}else{
					return false;
				}
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().logException(e);
			}

		}
		return false;
	}

	private int getPSTObjectCount(String identifier,
			ObjectType objectType) {

		DatabaseConnection directoryConnection = directoryConnectionManager
				.getDefaultDatabaseConnection();

		if (directoryConnection != null && directoryConnection.isConnected()) {
			oimTransformService = DesignDirectoryUI.getDefault().getEntityServiceManager()
					.getDirectoryEntityService(directoryConnection,
							"com.ibm.nex.design.dir.model.OIMTransformService",
							OIMTransformService.class);

			if (oimTransformService != null) {
				if (directoryConnection != null) {
					if (oimTransformService.getTransformSource() == null
							|| oimTransformService.getTransformSource() != directoryConnection
									.getConnection()) {
						oimTransformService
								.setTransformSource(
										directoryConnection
												.getConnectionInformation(),
										directoryConnection.getConnection());
					}
					try {
						return oimTransformService.getSourceStatements().getCountForIdentifierAndObjectType(identifier, objectType);
					} catch (Exception e) {
						DesignDirectoryUI.getDefault().logException(e);
					}

				}

			}
		}
		return 0;
	}

	public static List<PSTObjectNode> getNewPSTObjects(Object parent, String identifier, ObjectType objectType, List<String> designDirectoryObjectNames) {
		// Lists PST objects of one type and identifier that the model lacks. Each row is keyed
		// objectId.objectName; keys in designDirectoryObjectNames are skipped, and for access
		// definition, table map, column map and service folders the model is also searched by that
		// key so objects already imported are not shown twice. The rest become PSTObjectNodes,
		// which callers append to the folder's children. An SQL or core error returns an empty
		// list.
		List<PSTObjectNode> newPstObjects = new ArrayList<PSTObjectNode>();
		if (directoryConnectionManager == null) {
			directoryConnectionManager = DesignDirectoryUI.getDefault().getDatabaseConnectionManager();
		}
		if (directoryConnectionManager != null) {
			DatabaseConnection directoryConnection = directoryConnectionManager.getDefaultDatabaseConnection();
			if (directoryConnection != null && directoryConnection.isConnected()) {
				oimTransformService = DesignDirectoryUI.getDefault().getEntityServiceManager().getDirectoryEntityService(directoryConnection, "com.ibm.nex.design.dir.model.OIMTransformService", OIMTransformService.class);
				if (oimTransformService != null) {
					if (directoryConnection != null) {
						if (oimTransformService.getTransformSource() == null || oimTransformService.getTransformSource() != directoryConnection.getConnection()) {
							oimTransformService.setTransformSource(directoryConnection.getConnectionInformation(), directoryConnection.getConnection());
						}
						try {
							DirectoryResultsetWrapper<PstObjColumnDefinition> resultSet = oimTransformService.getSourceStatements().getPSTObjectsForIdentifierAndType(identifier, objectType);
							Iterator<Map<String, String>> resultsIterator = resultSet.getResultsetRows().iterator();
							while (resultsIterator.hasNext()) {
								Map<String, String> resultMap = resultsIterator.next();
								String objectId = resultMap.get(PstObjColumnEnum.OBJ_ID.getColumnName());
								String objectName = resultMap.get(PstObjColumnEnum.OBJ_NAME.getColumnName());
								// Example: object id SALES and name CUST form SALES.CUST; most
								// callers pass model names upper-cased, so a model object named
								// sales.cust matches too.
								String formattedName = String.format("%s.%s", objectId, objectName);
								if (! designDirectoryObjectNames.contains(formattedName)) {
									// Check by object name as well as id. PST Objects only have the name.
									if (parent instanceof AccessDefinitionFolderNode) {
										DesignDirectoryEntityService entityService = ((AccessDefinitionFolderNode) parent).getDesignDirecotryEntityService();
										if (entityService != null) {
											OptimAccessDefinition adEntity = entityService.queryEntity(OptimAccessDefinition.class, "getByName", formattedName);
											if (adEntity != null) {
												continue;
											}
										}
									} else if (parent instanceof TableMapFolderNode) {
										DesignDirectoryEntityService entityService = ((TableMapFolderNode) parent).getDesignDirecotryEntityService();
										if (entityService != null) {
											TableMap tmEntity = entityService.queryEntity(TableMap.class, "getByName", formattedName);
											if (tmEntity != null) {
												continue;
											}
										}
									} else if (parent instanceof ColumnMapFolderNode) {
										DesignDirectoryEntityService entityService = ((ColumnMapFolderNode) parent).getDesignDirecotryEntityService();
										if (entityService != null) {
											ColumnMap cmEntity = entityService.queryEntity(ColumnMap.class, "getByName", formattedName);
											if (cmEntity != null) {
												continue;
											}
										}
									} else if (parent instanceof ServiceFolderNode) {
										DesignDirectoryEntityService entityService = ((ServiceFolderNode) parent).getDesignDirecotryEntityService();
										if (entityService != null) {
											String svcType = ((ServiceFolderNode) parent).getServiceType();
											Service svcEntity = entityService.queryEntity(Service.class, "getByNameAndType", formattedName, svcType);
											if (svcEntity != null) {
												continue;
											}
										}
									}
									PSTObject newObject = new PSTObject(objectId, objectName);
									newObject.setObjectType(objectType.getType());
									PSTObjectNode newObjectNode = new PSTObjectNode(parent, newObject);
									newPstObjects.add(newObjectNode);
								}
							}
							return newPstObjects;
						} catch (SQLException e) {
							DesignDirectoryUI.getDefault().logException(e);
						} catch (CoreException e) {
							DesignDirectoryUI.getDefault().logException(e);
						}
					}
				}
			}
		}
		return newPstObjects;
	}

	private boolean hasChildren(PointAndShootFolderNode parentFolderNode) {
		// Cached children answer first; otherwise the entity id is resolved the same way
		// getChildren does and point-and-shoot lists are counted for it. An unresolved id, a
		// missing service or a failed count gives false.
		String entityId = null;
		DesignDirectoryEntityService entityService = parentFolderNode.getDesignDirecotryEntityService();
		List<Object> children = parentFolderNode.getChildren();
		if (children != null && ! children.isEmpty()) {
			return true;
		}
		if (parentFolderNode.getParent() instanceof OptimEntityNode) {
			entityId = ((OptimEntityNode) parentFolderNode.getParent()).getElement().getId();
		} else if (parentFolderNode.getParent() instanceof RawTableNode) {
			RawTable rawTable = ((RawTableNode) parentFolderNode.getParent()).getElement();
			if (rawTable != null) {
				String threePartName = rawTable.getThreePartName();
				if (threePartName != null && entityService != null) {
					try {
						OptimEntity optimEntity = OptimModelEntity.getOptimEntityByThreePartName(threePartName, entityService);
						if (optimEntity != null) {
							entityId = optimEntity.getId();
						}
					} catch (SQLException e) {
						DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
					} catch (IOException e) {
						DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
					}
				}
			}
		}
		if (entityId != null && entityService != null) {
			try {
				int count = entityService.queryCount(PointAndShootList.class, "CountByEntityID", entityId);
				if (count > 0) {
					return true;
				}
				return false;
			} catch (SQLException e) {
				return false;
			}
		}
		return false;
	}

	private Object[] getChildren(AccessDefinitionFolderNode parentFolderNode) throws SQLException {
		// Under a user folder: existing nodes are kept by definition id, deleted definitions are
		// purged, the folder's definitions are listed while reusing nodes, and PST access
		// definitions for the folder's upper-cased name that the model lacks are appended. Under
		// any other parent the cached children stay.
		DesignDirectoryEntityService entityService = parentFolderNode.getDesignDirecotryEntityService();
		List<Object> children = parentFolderNode.getChildren();
		if (children == null) {
			children = new ArrayList<Object>();
			parentFolderNode.setChildren(children);
		}
		// Get parent OptimFolderNode
		if (parentFolderNode.getParent() instanceof FolderNode) {
			Map<String, AccessDefinitionNode> existingChildenMap = new HashMap<String, AccessDefinitionNode>();
			Iterator<Object> nodeIterator = children.iterator();
			while (nodeIterator.hasNext()) {
				Object child = nodeIterator.next();
				if (child instanceof AccessDefinitionNode) {
					AccessDefinitionNode childNode = (AccessDefinitionNode) child;
					if (childNode.getElement() != null) {
						existingChildenMap.put(childNode.getElement().getId(), childNode);
					}					
				}
			}
			children.clear();
			FolderNode folderNode = (FolderNode) parentFolderNode.getParent();
			// Get the AD's from the folder.
			String folderId = folderNode.getElement().getId();
			parentFolderNode.disableNotification();
			removeDeletedADs(entityService, folderId);
			parentFolderNode.enableNotification();
			List<OptimAccessDefinition> adList = entityService.queryEntities(OptimAccessDefinition.class, "getByTypeAndFolderID", "f", "f", folderId);
			List<String> adNames = new ArrayList<String>();
			if (adList != null) {
				Iterator<OptimAccessDefinition> iterator = adList.iterator();
				while (iterator.hasNext()) {
					OptimAccessDefinition ad = iterator.next();
					AccessDefinitionNode adNode = existingChildenMap.get(ad.getId());
					if (adNode != null) {
						adNode.setElement(ad);
						existingChildenMap.remove(ad.getId());
					} else {
						adNode = new AccessDefinitionNode(parentFolderNode, ad);
					}
					adNode.setDesignerDirectoryEntityService(entityService);
					children.add(adNode);
					// Names are upper-cased to compare in the same case as the identifier, which
					// is upper-cased too when passed below.
					adNames.add(ad.getName().toUpperCase());
				}
			}
			List<PSTObjectNode> newObjectList = getNewPSTObjects(parentFolderNode, folderNode.getElement().getName().toUpperCase(), ObjectType.ACCESS_DEFINITION, adNames);
			children.addAll(newObjectList);
			parentFolderNode.setChildren(children);
			if (! existingChildenMap.isEmpty()) {
				List<AbstractEditableElementNode> keysToRemove = new ArrayList<AbstractEditableElementNode>(existingChildenMap.values());
				unregisterNotifactions(keysToRemove);
			}
		} 
		return parentFolderNode.getChildArray();
	}	
	
	private boolean hasChildren(ServiceFolderNode parentFolderNode) throws SQLException {
		// Cached children answer first; under a user folder the folder's services of this type are
		// counted, then the PST objects of the matching type, and an SQL error gives false.
		DesignDirectoryEntityService entityService = parentFolderNode.getDesignDirecotryEntityService();
		List<Object> children = parentFolderNode.getChildren();
		if (children != null && ! children.isEmpty()) {
			return true;
		}
		if (parentFolderNode.getParent() instanceof FolderNode) {
			try {
				FolderNode folderNode = (FolderNode) parentFolderNode.getParent();
				String folderId = folderNode.getElement().getId();
				int count = entityService.queryCount(Service.class, "getTypeAndFolderIdCount", parentFolderNode.getServiceType(), folderId, "f");
				if (count == 0) {
					count = this.getPSTObjectCount(folderNode.getElement().getName(), parentFolderNode.getObjectType());
				}
				if (count > 0) {
					return true;
				}
				return false;
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
				return false;
			} 
		}
		return false;
	}
	
	private Object[] getChildren(ServiceFolderNode parentFolderNode) throws SQLException {
		// Under a user folder: purges services the PST reports deleted for this folder and type,
		// lists the folder's non-local services of this type while reusing nodes by id, then
		// appends PST objects of this type that the model lacks.
		DesignDirectoryEntityService entityService = parentFolderNode.getDesignDirecotryEntityService();
		List<Object> children = parentFolderNode.getChildren();
		if (children == null) {
			children = new ArrayList<Object>();
			parentFolderNode.setChildren(children);
		}
		// Get parent OptimFolderNode
		if (parentFolderNode.getParent() instanceof FolderNode) {
			Map<String, ServiceNode> existingChildenMap = new HashMap<String, ServiceNode>();
			Iterator<Object> nodeIterator = children.iterator();
			while (nodeIterator.hasNext()) {
				Object child = nodeIterator.next();
				if (child instanceof ServiceNode) {
					ServiceNode childNode = (ServiceNode) child;
					if (childNode.getElement() != null) {
						existingChildenMap.put(childNode.getElement().getId(), childNode);
					}					
				}
			}
			children.clear();
			FolderNode folderNode = (FolderNode) parentFolderNode.getParent();
			// Get the services from the folder.
			parentFolderNode.disableNotification();
			String serviceType = parentFolderNode.getServiceType();
			ObjectType objectType = parentFolderNode.getObjectType();
			// The purge runs only when the folder knows both its service type and its PST object
			// type.
			if (serviceType != null && objectType != null) {
				removeDeletedServices(entityService, objectType.getType(), serviceType, folderNode.getElement().getId());
			}
			parentFolderNode.enableNotification();
			String folderId = folderNode.getElement().getId();
			List<Service> services = entityService.queryEntities(Service.class, "getNamedServiceByTypeAndFolderId", parentFolderNode.getServiceType(), folderId, "f"); 
			List<String> svcNames = new ArrayList<String>();
			Iterator<Service> iterator = services.iterator();
			while (iterator.hasNext()) {
				Service service = iterator.next();
				// Make sure the node isn't a local service!
				if (! service.isLocal()) {
					ServiceNode svcNode = existingChildenMap.get(service.getId());
					if (svcNode != null) {
						svcNode.setElement(service);
						existingChildenMap.remove(service.getId());
					} else {
						svcNode = new ServiceNode(parentFolderNode, service);
					}
					svcNode.setDesignerDirectoryEntityService(entityService);
					svcNames.add(service.getName().toUpperCase());
					children.add(svcNode);
				}
			}
			List<PSTObjectNode> newObjectList = getNewPSTObjects(parentFolderNode, folderNode.getElement().getName().toUpperCase(), parentFolderNode.getObjectType(), svcNames);
			children.addAll(newObjectList);
			parentFolderNode.setChildren(children);
			if (! existingChildenMap.isEmpty()) {
				List<AbstractEditableElementNode> keysToRemove = new ArrayList<AbstractEditableElementNode>(existingChildenMap.values());
				unregisterNotifactions(keysToRemove);
			}
		} 
		return parentFolderNode.getChildArray();
	}
	
	private void refresh() {
		// Posts a full viewer refresh to the display thread, so connection manager callbacks may
		// call it from any thread; treeViewer must still be set when the posted task runs.
		Display.getDefault().asyncExec(new Runnable() {
			
			@Override
			public void run() {
				treeViewer.refresh();
				
			}
		});
	}
	
	private Object[] getChildren(TableMapFolderNode parentFolderNode) throws SQLException {
		// Under a user folder: table maps are reconciled like the other folder types, using
		// getTableMaps for the folder and skipping local table maps, then PST table maps the model
		// lacks are appended.
		DesignDirectoryEntityService entityService = parentFolderNode.getDesignDirecotryEntityService();
		List<Object> children = parentFolderNode.getChildren();
		if (children == null) {
			children = new ArrayList<Object>();
			parentFolderNode.setChildren(children);
		}
		// Get parent OptimFolderNode
		if (parentFolderNode.getParent() instanceof FolderNode) {
			Map<String, TableMapNode> existingChildenMap = new HashMap<String, TableMapNode>();
			Iterator<Object> nodeIterator = children.iterator();
			while (nodeIterator.hasNext()) {
				Object child = nodeIterator.next();
				if (child instanceof TableMapNode) {
					TableMapNode childNode = (TableMapNode) child;
					if (childNode.getElement() != null) {
						existingChildenMap.put(childNode.getElement().getId(), childNode);
					}					
				}
			}
			children.clear();		
			FolderNode folderNode = (FolderNode) parentFolderNode.getParent();
			// Get the table maps from the folder
			String folderId = folderNode.getElement().getId();
			// Here the parent user folder's notifications, not this folder's, are switched off
			// around the purge.
			folderNode.disableNotification();			
			removeDeletedTMs(entityService, folderId);
			folderNode.enableNotification();
			List<TableMap> tableMaps = entityService.getTableMaps(folderId);
			List<String> tmNames = new ArrayList<String>();
			// Create the table map nodes in memory.
			Iterator<TableMap> iterator = tableMaps.iterator();
			while (iterator.hasNext()) {
				TableMap tableMap = iterator.next();
				// Make sure the table map isn't a local one!
				if (! tableMap.isLocal()) {
					TableMapNode tableMapNode = existingChildenMap.get(tableMap.getId());
					if (tableMapNode != null) {
						tableMapNode.setElement(tableMap);
						existingChildenMap.remove(tableMap.getId());
					} else {
						 tableMapNode = new TableMapNode(parentFolderNode, tableMap);
					}
					tableMapNode.setDesignerDirectoryEntityService(entityService);
					children.add(tableMapNode);	
					// Table map names are collected in their stored case, not upper-cased like the
					// access definition, service and column map names.
					tmNames.add(tableMap.getName());
				}
			}
			if (! existingChildenMap.isEmpty()) {
				List<AbstractEditableElementNode> keysToRemove = new ArrayList<AbstractEditableElementNode>(existingChildenMap.values());
				unregisterNotifactions(keysToRemove);
			}
			List<PSTObjectNode> newObjectList = getNewPSTObjects(parentFolderNode, folderNode.getElement().getName().toUpperCase(), ObjectType.TABLE_MAP, tmNames);
			children.addAll(newObjectList);
			// Update the contents of the folder.
			parentFolderNode.setChildren(children);
		} 
		return parentFolderNode.getChildArray();
	}	
	
	private void unregisterNotifactions(List<AbstractEditableElementNode> editableNodes) {
		// Detaches dropped nodes from notifications; a null list does nothing.
		if (editableNodes != null) {
			Iterator<AbstractEditableElementNode> iterator = editableNodes.iterator();
			while (iterator.hasNext()) {
				AbstractEditableElementNode node = iterator.next();
				node.unregisterNotificationListener();
			}
		}
	}
	
	private Object[] getChildren(ColumnMapFolderNode parentFolderNode) throws SQLException {
		// Under a user folder: column maps come from the folder's child entities, local ones are
		// skipped, existing nodes are reused by id, and PST column maps the model lacks are
		// appended after the purge.
		DesignDirectoryEntityService entityService = parentFolderNode.getDesignDirecotryEntityService();
		List<Object> children = parentFolderNode.getChildren();
		if (children == null) {
			children = new ArrayList<Object>();
			parentFolderNode.setChildren(children);
		}
		if (parentFolderNode.getParent() instanceof FolderNode) {
			Map<String, ColumnMapNode> existingChildenMap = new HashMap<String, ColumnMapNode>();
			Iterator<Object> nodeIterator = children.iterator();
			while (nodeIterator.hasNext()) {
				Object child = nodeIterator.next();
				if (child instanceof ColumnMapNode) {
					ColumnMapNode childNode = (ColumnMapNode) child;
					if (childNode.getElement() != null) {
						existingChildenMap.put(childNode.getElement().getId(), childNode);
					}					
				}
			}
			children.clear();
			FolderNode folderNode = (FolderNode) parentFolderNode.getParent();
			parentFolderNode.disableNotification();		
			removeDeletedCMs(entityService, folderNode.getElement().getId());
			parentFolderNode.enableNotification();
			// Get the column maps from the folder
			List<ColumnMap> columnMaps = entityService.queryChildEntities(folderNode.getElement(), ColumnMap.class);
			// Create the column map nodes in memory.
			List<String> cmNames = new ArrayList<String>();
			Iterator<ColumnMap> iterator = columnMaps.iterator();
			while (iterator.hasNext()) {
				ColumnMap columnMap = iterator.next();
				if (! columnMap.isLocal()) {
					ColumnMapNode columnMapNode = existingChildenMap.get(columnMap.getId());
					if (columnMapNode != null) {
						columnMapNode.setElement(columnMap);
						existingChildenMap.remove(columnMap.getId());
					} else {
						columnMapNode = new ColumnMapNode(parentFolderNode, columnMap);
					} 
					columnMapNode.setDesignerDirectoryEntityService(entityService);
					children.add(columnMapNode);	
					cmNames.add(columnMap.getName().toUpperCase());
				}
			}
			List<PSTObjectNode> newObjectList = getNewPSTObjects(parentFolderNode, folderNode.getElement().getName().toUpperCase(), ObjectType.COLUMN_MAP, cmNames);
			children.addAll(newObjectList);
			if (! existingChildenMap.isEmpty()) {
				List<AbstractEditableElementNode> keysToRemove = new ArrayList<AbstractEditableElementNode>(existingChildenMap.values());
				unregisterNotifactions(keysToRemove);
			}
			parentFolderNode.setChildren(children);
		} 
		return parentFolderNode.getChildArray();
	}
	
	
	private Object[] getChildren(LocalColumnMapFolderNode parentFolderNode) throws SQLException {
		// Under a table map: for each assignment of that table map with a column map id, the
		// column map is loaded and shown only when it is local. Each expansion builds new nodes;
		// none are reused.
		DesignDirectoryEntityService entityService = parentFolderNode.getDesignDirecotryEntityService();
		List<Object> children = parentFolderNode.getChildren();
		if (children == null) {
			children = new ArrayList<Object>();
			parentFolderNode.setChildren(children);
		} else if (! children.isEmpty()) {
			children.clear();
		}
		// Get the parent of the local column maps. a TableMapNode.
		if (parentFolderNode.getParent() instanceof TableMapNode) {
			TableMapNode tableMapNode = (TableMapNode) parentFolderNode.getParent();
			LocalColumnMapFolderNode localColumnMapFolderNode = parentFolderNode;
			String tableMapId = tableMapNode.getElement().getId();
			// Get the assignments for the table map.
			List<TableMapAssignment> tableMapAssignmentList = entityService.queryEntities(TableMapAssignment.class, "getTableMapEntities", tableMapId);
			// Locate all the local column maps.
			Iterator<TableMapAssignment> iterator = tableMapAssignmentList.iterator();
			while (iterator.hasNext()) {
				TableMapAssignment tableMapAssignment = iterator.next();
				if (tableMapAssignment != null) {
					String columnMapId = tableMapAssignment.getColumnMapId();
					if (columnMapId != null && ! columnMapId.isEmpty()) {
						// Use the columnMapId to query for the column map.
						ColumnMap columnMap = entityService.queryEntity(ColumnMap.class, "getById", columnMapId);
						if (columnMap != null) {
							if (columnMap.isLocal()) {
								ColumnMapNode columnMapNode = new ColumnMapNode(localColumnMapFolderNode, columnMap);
								columnMapNode.setDesignerDirectoryEntityService(entityService);
								children.add(columnMapNode);	
							}
						}
					}
				}
			}
			parentFolderNode.setChildren(children);
		}
		return parentFolderNode.getChildArray();
	}

	private boolean hasChildren(LocalColumnMapFolderNode columnMapFolderNode) {
		// Cached children answer first; otherwise it stops at the first local column map found
		// among the table map's assignments, and an SQL error gives false.
		DesignDirectoryEntityService entityService = columnMapFolderNode
				.getDesignDirecotryEntityService();
		List<Object> children = columnMapFolderNode.getChildren();
		if (children != null && !children.isEmpty()) {
			return true;
		}
		// If the parent is a table map node then look for local column maps
		// assigned in that table map; if one exists, then we have children
		if (columnMapFolderNode.getParent() instanceof TableMapNode) {
			TableMapNode tableMapNode = (TableMapNode) columnMapFolderNode
					.getParent();
			String tableMapId = tableMapNode.getElement().getId();
			try {
				List<TableMapAssignment> tableMapAssignmentList = entityService.queryEntities(
						TableMapAssignment.class, "getTableMapEntities",
						new Object[] { tableMapId });
				for (TableMapAssignment tableMapAssignment : tableMapAssignmentList) {
					if (tableMapAssignment != null) {
						String columnMapId = tableMapAssignment.getColumnMapId();
						if (columnMapId != null && !columnMapId.isEmpty()) {
							ColumnMap columnMap = entityService.queryEntity(
									ColumnMap.class, "getById",
									new Object[] {columnMapId});
							if (columnMap != null) {
								if (columnMap.isLocal()) {
									return true;
								}
							}
						}
					}
				}
			} catch (SQLException e) {
				return false;
			}
		}
		return false;
	}

	
	private boolean hasChildren(ColumnMapProcedureFolderNode columnMapProcedureFolderNode) {
		// Counts procedures by the parent user folder's id, by the OptimEntityNode's policies, or,
		// under a connection node, by passing the global Lua procedure policy id to the per-folder
		// count. Any other parent, and any SQL error, counts as zero.
		DesignDirectoryEntityService entityService = columnMapProcedureFolderNode	.getDesignDirecotryEntityService();
		int count = 0;
		try {
		if (columnMapProcedureFolderNode.getParent() instanceof  FolderNode) {
		    count = entityService.getProcedureCountForGivenFolder(
					((FolderNode) columnMapProcedureFolderNode.getParent()).getElement().getId());
		} else if (columnMapProcedureFolderNode.getParent() instanceof  OptimEntityNode) {
				count=entityService.getEntityPolicyCountForOptimEntity(
						((OptimEntityNode) columnMapProcedureFolderNode.getParent()).getElement().getId());
		}else if (columnMapProcedureFolderNode.getParent() instanceof DirectoryConnectionNode) {
			count = entityService.getProcedureCountForGivenFolder("com.ibm.nex.core.models.oim.globalLuaProcedurePolicy");
		}
		}catch(SQLException e){
			DesignDirectoryUI.getDefault().logException(e);
		}
		if (count > 0){
			return true;
		}
		return false;
	}

	private boolean hasChildren(ColumnMapProcedureEntityFolderNode columnMapProcedureEntityFolderNode) {
		// Counts entity policies only when the parent is an OptimEntityNode; any other parent or
		// an SQL error gives false.
		DesignDirectoryEntityService entityService = columnMapProcedureEntityFolderNode	.getDesignDirecotryEntityService();
		int count = 0;
		try {
			if (columnMapProcedureEntityFolderNode.getParent() instanceof  OptimEntityNode) {
			    count = entityService.getEntityPolicyCountForOptimEntity(((OptimEntityNode)columnMapProcedureEntityFolderNode.getParent()).getElement().getId());
			}
			}catch(SQLException e){
				DesignDirectoryUI.getDefault().logException(e);
			}
			if (count > 0){
				return true;
			}
			return false;
	}

	private boolean hasChildren(SampleColumnMapProcedureFolderNode sampleColumnMapProcedureFolderNode) {
		// Lists the sample directory on each call, so the arrow reflects the files present at that
		// moment.
		String eclipseInstallationLocation = System.getProperty("eclipse.home.location");
		eclipseInstallationLocation = eclipseInstallationLocation + "sampledata/LuaScripts/";
		List<String> sampleLuaProcedures = null;
			sampleLuaProcedures = getColumnMapProcedureList(eclipseInstallationLocation);
			if (sampleLuaProcedures != null && !sampleLuaProcedures.isEmpty()) {
				return true;
			}
		return false;
	}

	private boolean hasChildren(TableMapFolderNode tableMapFolderNode) {
		// Cached children answer first; otherwise the folder's table maps are counted, falling
		// back to the PST table map count for the folder's name, and an SQL error gives false.
		DesignDirectoryEntityService entityService = tableMapFolderNode	.getDesignDirecotryEntityService();

		List<Object> children = tableMapFolderNode.getChildren();
		if (children != null && !children.isEmpty()) {
			return true;
		}

		// If the parent is a folder node then count the table maps in that folder
		if (tableMapFolderNode.getParent() instanceof FolderNode) {
		try {

			FolderNode folderNode = (FolderNode) tableMapFolderNode.getParent();
			int count = entityService.queryCount(
					TableMap.class,
					"getTableMapCountByTypeAndFolderID",
					new Object[] { "f", folderNode.getElement().getId() });
			if (count == 0) {
				count = getPSTObjectCount(folderNode.getElement().getName(), ObjectType.TABLE_MAP);
			}
			if (count > 0) {
				return true;
			}		
		}catch(SQLException e){
			return false;
		}
		}
		return false;
	}
	
	private boolean hasChildren(ColumnMapFolderNode columnMapFolderNode) {
		// Same rule as the table map folder: cached children, then the folder's column map count,
		// then the PST column map count.
		DesignDirectoryEntityService entityService = columnMapFolderNode	.getDesignDirecotryEntityService();
		List<Object> children = columnMapFolderNode.getChildren();
		if (children != null && !children.isEmpty()) {
			return true;
		}
		if (columnMapFolderNode.getParent() instanceof FolderNode) {
		try {
			FolderNode folderNode = (FolderNode) columnMapFolderNode.getParent();
			int count = entityService.queryCount(
					ColumnMap.class,
					"getColumnMapCountByTypeAndFolderID",
					new Object[] { "f", folderNode.getElement().getId() });
			if (count == 0) {
				count = getPSTObjectCount(folderNode.getElement().getName(), ObjectType.COLUMN_MAP);
			}
			if (count > 0) {
				return true;
			}
		}catch(SQLException e){
			return false;
		}
		}
		return false;
	}
	
	private boolean hasChildren(PrimaryKeyFolderNode primaryKeyFolderNode) {
		// Without an entity service there are no children. Otherwise cached children, then the
		// model key count, then the PST key count decide, and an SQL error gives false.
		DesignDirectoryEntityService entityService = primaryKeyFolderNode	.getDesignDirecotryEntityService();
		if(entityService != null){
		List<Object> children = primaryKeyFolderNode.getChildren();
		if (children != null && !children.isEmpty()) {
			return true;
		}

		// Count the primary keys, falling back to the PST directory count
		try {
			int count = entityService.queryCount(
					OptimPrimaryKey.class,
					"getCount",
					new Object[]{});
			if (count == 0) {
				count = getPSTPrimaryKeyCounts();
			}
			if (count > 0)
				return true;
		} catch (SQLException e) {
			return false;
		}
		} 
		return false;
		
	}

	public static int getPSTPrimaryKeyCounts() {
		// Counts primary keys in the PST; returns 0 when the default connection is missing or
		// closed, when there is no transform service, or when the count throws.
		DatabaseConnection directoryConnection = directoryConnectionManager.getDefaultDatabaseConnection();
		if (directoryConnection != null) {
			if (directoryConnection.isConnected()) {
				// The service is looked up again on every call and stored in the static field.
				oimTransformService = DesignDirectoryUI.getDefault().getEntityServiceManager()
						.getDirectoryEntityService(directoryConnection,
								"com.ibm.nex.design.dir.model.OIMTransformService", OIMTransformService.class);

				if (oimTransformService != null) {
					if (directoryConnection != null) {
						if (oimTransformService.getTransformSource() == null
								|| oimTransformService.getTransformSource() != directoryConnection
										.getConnection()) {
							oimTransformService.setTransformSource(
									directoryConnection.getConnectionInformation(),
									directoryConnection.getConnection());
						}
					}
					try {
						return oimTransformService.getSourceStatements().getCountPrimaryKeys();
					} catch (Exception e) {
						DesignDirectoryUI.getDefault().logException(e);
						return 0;
					}
				}
			}
		}
		return 0;
	}
	
	/**
	 * Looks up the transform service for the connected default connection and binds it to that
	 * connection; returns null when there is no connected default connection or no service.
	 */
	private OIMTransformService getBoundTransformService() {
		DatabaseConnection directoryConnection = directoryConnectionManager.getDefaultDatabaseConnection();
		if (directoryConnection == null || !directoryConnection.isConnected()) {
			return null;
		}
		oimTransformService = DesignDirectoryUI.getDefault().getEntityServiceManager()
				.getDirectoryEntityService(directoryConnection,
						"com.ibm.nex.design.dir.model.OIMTransformService", OIMTransformService.class);
		// Rebinding only when the source object differs keeps the service's binding unchanged
		// across calls for the same JDBC connection.
		if (oimTransformService != null && (oimTransformService.getTransformSource() == null
				|| oimTransformService.getTransformSource() != directoryConnection.getConnection())) {
			oimTransformService.setTransformSource(directoryConnection.getConnectionInformation(),
					directoryConnection.getConnection());
		}
		return oimTransformService;
	}

	private boolean hasChildren(FileAccessDefinitionFolderNode fileAccessDefinitionFolderNode) {
		// Counts file access definitions in the PST, but only for the folder directly under a
		// connection node with an entity service; SQL and core errors count as zero.
		int count = 0;
		if (fileAccessDefinitionFolderNode != null && fileAccessDefinitionFolderNode.getDesignDirecotryEntityService() != null && 
				fileAccessDefinitionFolderNode.getParent() != null && 
				fileAccessDefinitionFolderNode.getParent() instanceof DirectoryConnectionNode) {
			try {
				// The transform service is resolved for the current default connection; without
				// one the count stays 0.
				OIMTransformService transformService = getBoundTransformService();
				if (transformService != null) {
					count = transformService.getSourceStatements().getFileAccessDefinitionCount();
				}
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().logException(e);
			} catch (CoreException e) {
				DesignDirectoryUI.getDefault().logException(e);
			}
		}
		if (count > 0) {
			return true;
		}
		return false;
	}

	private boolean hasChildren(AccessControlDomainFolderNode accessControlDomainFolderNode) {
		// Counts access control domains in the PST, only for the folder directly under a
		// connection node with an entity service; errors count as zero.
		int count = 0;
		if (accessControlDomainFolderNode != null && accessControlDomainFolderNode.getDesignDirecotryEntityService() != null && 
				accessControlDomainFolderNode.getParent() != null && 
				accessControlDomainFolderNode.getParent() instanceof DirectoryConnectionNode) {
			try {
				// The transform service is resolved for the current default connection here.
				OIMTransformService transformService = getBoundTransformService();
				if (transformService != null) {
					count = transformService.getSourceStatements().getAccessControlDomainCount();
				}
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().logException(e);
			} catch (CoreException e) {
				DesignDirectoryUI.getDefault().logException(e);
			}
		}
		if (count > 0) {
			return true;
		}
		return false;
	}

	private boolean hasChildren(ArchiveFileFolderNode archiveFileFolderNode) {
		// Counts archive servers in the PST, only for the folder directly under a connection node
		// with an entity service; errors count as zero.
		int count = 0;
		if (archiveFileFolderNode != null && archiveFileFolderNode.getDesignDirecotryEntityService() != null && 
				archiveFileFolderNode.getParent() != null && 
				archiveFileFolderNode.getParent() instanceof DirectoryConnectionNode) {
			try {
				// The transform service is resolved and bound for the current default connection.
				OIMTransformService transformService = getBoundTransformService();
				if (transformService != null) {
					count = transformService.getSourceStatements().getArchiveServerCount();
				}
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().logException(e);
			} catch (CoreException e) {
				DesignDirectoryUI.getDefault().logException(e);
			}
		}
		if (count > 0) {
			return true;
		}
		return false;
	}

	private Object[] getChildren (CompareFolderNode parentFolderNode)
			throws SQLException {

		List<Object> children = createOrClearChildren(parentFolderNode);

		// Determine if we are ready to interact with the Designer Directory
		DesignDirectoryEntityService entityService = parentFolderNode.getDesignDirecotryEntityService();

		// Get all compare records from the directory
		List<String> compareRequests = entityService.getAllCompareRequestNames(true);
		for (String compareRequest : compareRequests) {
			CompareNode compareNode = new CompareNode(parentFolderNode, new Compare(compareRequest));
			compareNode.setDesignerDirectoryEntityService(entityService);
			children.add(compareNode);
		}

		return parentFolderNode.getChildArray();

	}

	private boolean hasChildren(CompareFolderNode compareFolderNode) {
		// Fetches the full name list just to test emptiness; an SQL error is logged with severity
		// 4, which is IStatus.ERROR, and gives false.
		DesignDirectoryEntityService entityService = compareFolderNode.getDesignDirecotryEntityService();
		try {
			List<String> compareRequests = entityService.getAllCompareRequestNames(true);
			return !compareRequests.isEmpty();
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().getLog().log(new Status(4, "com.ibm.nex.design.dir.ui", e.getMessage(), e));
			return false;
		}
	}
	
	private Object[] getChildren (ArchiveFileFolderNode parentFolderNode) throws SQLException {
		// Lists archive servers from the PST, one node per server name, appended straight to the
		// cleared child list. Nothing is listed when the default connection is missing or closed;
		// SQL errors are also printed to standard error.
		createOrClearChildren(parentFolderNode);
		DatabaseConnection directoryConnection = directoryConnectionManager.getDefaultDatabaseConnection();
		if (directoryConnection != null) {
			if (directoryConnection.isConnected()) {
				oimTransformService = DesignDirectoryUI.getDefault().getEntityServiceManager()
						.getDirectoryEntityService(directoryConnection,
								"com.ibm.nex.design.dir.model.OIMTransformService", OIMTransformService.class);

				if (oimTransformService != null) {
					if (directoryConnection != null) {
						if (oimTransformService.getTransformSource() == null
								|| oimTransformService.getTransformSource() != directoryConnection
										.getConnection()) {
							oimTransformService.setTransformSource(
									directoryConnection.getConnectionInformation(),
									directoryConnection.getConnection());
						}
					}
					try {

						DirectoryResultsetWrapper<ArchiveServerColumnDefinition> resultSet = oimTransformService
								.getSourceStatements().getAllArchiveServers();
						Iterator<Map<String, String>> resultsIterator = resultSet.getResultsetRows().iterator();
						while (resultsIterator.hasNext()) {
							Map<String, String> resultMap = resultsIterator.next(); 
							String serverName = resultMap.get(ArchiveServerObjColumnEnum.SERVNAME.getColumnName());
							ArchiveServer archiveServer = new ArchiveServer(serverName);
							ArchiveServerNode newArchiveServerNode = new ArchiveServerNode(parentFolderNode, archiveServer);
							parentFolderNode.getChildren().add(newArchiveServerNode);
						}
					} catch (SQLException e) {
						e.printStackTrace();
						DesignDirectoryUI.getDefault().logException(e);
					} catch (CoreException e) {
						DesignDirectoryUI.getDefault().logException(e);
					}
				}
			}
		}
		return parentFolderNode.getChildArray();
	}

	private Object[] getChildren(AccessControlDomainFolderNode parentFolderNode) throws SQLException {
		// Lists access control domains from the PST, naming each from the second security name
		// column with its description; nothing is listed while the default connection is closed.
		createOrClearChildren(parentFolderNode);
		
		DatabaseConnection directoryConnection = directoryConnectionManager.getDefaultDatabaseConnection();
		if (directoryConnection != null) {
			if (directoryConnection.isConnected()) {
				oimTransformService = DesignDirectoryUI.getDefault().getEntityServiceManager()
						.getDirectoryEntityService(directoryConnection,
								"com.ibm.nex.design.dir.model.OIMTransformService", OIMTransformService.class);

				if (oimTransformService != null) {
					if (directoryConnection != null) {
						if (oimTransformService.getTransformSource() == null
								|| oimTransformService.getTransformSource() != directoryConnection
										.getConnection()) {
							oimTransformService.setTransformSource(
									directoryConnection.getConnectionInformation(),
									directoryConnection.getConnection());
						}
					}
					try {

						
						DirectoryResultsetWrapper<PSTSecurityObjectColumnDefinition> resultSet = oimTransformService
								.getSourceStatements().getAllAccessControlDomains();
						Iterator<Map<String, String>> resultsIterator = resultSet.getResultsetRows().iterator();
						while (resultsIterator.hasNext()) {
							Map<String, String> resultMap = resultsIterator.next(); 
							String acdName = resultMap.get(PSTSecurityObjectColumnEnum.SEC_NAME2.getColumnName());
							String description = resultMap.get(PSTSecurityObjectColumnEnum.DESCRIPTION.getColumnName());
							AccessControlDomain accessControlDomain = new AccessControlDomain(acdName, description);
							AccessControlDomainNode newAccessControlDomainNode = new AccessControlDomainNode(parentFolderNode, accessControlDomain);
							parentFolderNode.getChildren().add(newAccessControlDomainNode);
						}
					} catch (SQLException e) {
						e.printStackTrace();
						DesignDirectoryUI.getDefault().logException(e);
					} catch (CoreException e) {
						DesignDirectoryUI.getDefault().logException(e);
					}
				}
			}
		}
		return parentFolderNode.getChildArray();
	}

	private Object[] getChildren(FileAccessDefinitionFolderNode parentFolderNode) throws SQLException {
		// Lists file access definitions from the PST, naming each from the two security name
		// columns joined by a dot, so A and B give A.B.
		createOrClearChildren(parentFolderNode);
		
		DatabaseConnection directoryConnection = directoryConnectionManager.getDefaultDatabaseConnection();
		if (directoryConnection != null) {
			if (directoryConnection.isConnected()) {
				oimTransformService = DesignDirectoryUI.getDefault().getEntityServiceManager()
						.getDirectoryEntityService(directoryConnection,
								"com.ibm.nex.design.dir.model.OIMTransformService", OIMTransformService.class);

				if (oimTransformService != null) {
					if (directoryConnection != null) {
						if (oimTransformService.getTransformSource() == null
								|| oimTransformService.getTransformSource() != directoryConnection.getConnection()) {
							oimTransformService.setTransformSource(
									directoryConnection.getConnectionInformation(),
									directoryConnection.getConnection());
						}
					}
					try {

						DirectoryResultsetWrapper<PSTSecurityObjectColumnDefinition> resultSet = oimTransformService
								.getSourceStatements().getAllFileAccessDefinitions();
						Iterator<Map<String, String>> resultsIterator = resultSet.getResultsetRows().iterator();
						while (resultsIterator.hasNext()) {
							Map<String, String> resultMap = resultsIterator.next();
							String fadName1 = resultMap.get(PSTSecurityObjectColumnEnum.SEC_NAME1.getColumnName());
							String fadName2 = resultMap.get(PSTSecurityObjectColumnEnum.SEC_NAME2.getColumnName());
							String description = resultMap.get(PSTSecurityObjectColumnEnum.DESCRIPTION.getColumnName());
							FileAccessDefinition fileAccessDefinition = new FileAccessDefinition(String.format("%s.%s", fadName1, fadName2), description);
							FileAccessDefinitionNode newFileAccessDefinitionNode = new FileAccessDefinitionNode(
									parentFolderNode, fileAccessDefinition);
							parentFolderNode.getChildren().add(newFileAccessDefinitionNode);
						}
					} catch (SQLException e) {
						e.printStackTrace();
						DesignDirectoryUI.getDefault().logException(e);
					} catch (CoreException e) {
						DesignDirectoryUI.getDefault().logException(e);
					}
				}
			}

		}
		return parentFolderNode.getChildArray();
	}
	
	/*
	 * Children of the default node: the directory connection nodes, or a single
	 * node that creates a design directory when no connection exists.
	 */
	private Object[] getChildren(DefaultOCMNode ocmNode) throws SQLException {
		// The list is emptied first, so an unauthorized user gets no children at all.
		List<Object> children = createOrClearChildren(ocmNode);

		if (DesignDirectoryUI.getDefault().isOcmAuthorized()) {
			if (!directoryConnectionNodes.isEmpty()) {
				synchronized (directoryConnectionNodes) {

					// Deactivating the connect runnable ends its polling thread's loop, which then
					// posts one tree refresh for the connection node.
					if (connectingToRepositoryRunnable != null) {
						connectingToRepositoryRunnable.setActive(false);
					}

					// Compute the children and put them in an array
					Iterator<DirectoryConnectionNode> nodesIterator = directoryConnectionNodes.values().iterator();
					while (nodesIterator.hasNext()) {
						DirectoryConnectionNode connectionNode = nodesIterator.next();
						// Each connection node is pointed at the current root, which matters when
						// the root object was replaced since the node was attached.
						connectionNode.setParent(ocmNode);
						children.add(connectionNode);
					}
				}
			} else {
				// Add a node which invokes the user end point to create a design directory
				if (createActionNode == null) {
					createActionNode = new CreateDesignDirectoryNode(ocmNode, new CreateDesignDirectoryVirtualAction());
				}
				return new Object[] { createActionNode };
			}

		} 
		return ocmNode.getChildArray();
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		if (!event.getSelection().isEmpty()) {
			Object selectedObject = ((IStructuredSelection) event.getSelection()).getFirstElement();
			if (selectedObject instanceof CreateDesignDirectoryNode) {
				// Open dialog for new directory
				DesignDirectoryWizard createDirectoryWizard = new DesignDirectoryWizard();
				WizardDialog createDirectorydialog = new WizardDialog(Display.getDefault().getActiveShell(),
						createDirectoryWizard);
				// On OK with an OK status, the chosen connection information is marked as a
				// directory datastore and passed, with the chosen directory id and the status
				// message, to a runnable run synchronously on the display thread.
				if (createDirectorydialog.open() == Dialog.OK) {
					IStatus status = createDirectoryWizard.getStatus();
					if (status != null && status.isOK()) {
						final ConnectionInformationProperty selectionInfoProperty = createDirectoryWizard.getContext()
								.getProperty(ConnectionInformationProperty.CONNECTIONINFORMATION,
										ConnectionInformationProperty.class);
						ConnectionInformation selectedConnectionInformation = null;
						if (selectionInfoProperty != null) {
							selectedConnectionInformation = selectionInfoProperty.getValue();
							// When the wizard supplies no connection property, the runnable is
							// still run with null connection information.
							selectedConnectionInformation.setDatastoreType(DataStoreType.DIRECTORY.getLiteral());
						}

						final String selectedDirectoryId = createDirectoryWizard.getContext()
								.getStringProperty("selectedDirectoryId");
						// Assemble request to create directory preference node.
						final CreateDirectoryPreferenceRunnable runnable = new CreateDirectoryPreferenceRunnable();
						runnable.setDirectoryConnection(selectedConnectionInformation);
						runnable.setConnectionId(selectedDirectoryId);
						runnable.setMessage(status.getMessage());
						Display.getDefault().syncExec(runnable);
					}
				}
			} else if (selectedObject instanceof CreateFolderNode) {
				// Open the dialog to get a selected folder name, and then
				// validate the name.
				DesignDirectoryEntityService entityService = ((AbstractDesignDirectoryNode) selectedObject)
						.getDesignDirecotryEntityService();
				if (entityService != null) {
					// The create-folder node is always built with the connection node as its
					// parent in getChildren(DirectoryConnectionNode), which this cast depends on.
					DirectoryConnectionNode parent = (DirectoryConnectionNode) ((CreateFolderNode) selectedObject)
							.getParent();
					FolderNameValidator validator = new FolderNameValidator(entityService, parent);
					InputDialog dialog = new InputDialog(Display.getCurrent().getActiveShell(),
							Messages.NewFolderTitle, Messages.NewFolderMessage, "", validator);
					dialog.setBlockOnOpen(true);
					if (dialog.open() == Window.OK) {
						String newFolderName = dialog.getValue();
						if (newFolderName != null) {
							ModelEntityServiceManager modelManager = DesignDirectoryUI.getDefault()
									.getModelEntityServiceManager();
							// The model manager is pointed at this node's entity service before
							// creating, so the new folder is stored in the clicked directory.
							if (modelManager.getEntityService() != entityService) {
								modelManager.setEntityService(entityService);
							}
							try {
								modelManager.createFolder(newFolderName, "", FolderTypeEnum.ARTIFACTS);
								// Refreshing the connection node runs its getChildren again, which
								// removes the create-folder node now that a folder exists.
								treeViewer.refresh(parent);
							} catch (SQLException e) {
								MessageDialog.openError(Display.getCurrent().getActiveShell(),
										Messages.NewFolderErrorTitle, e.getMessage());
							} catch (IOException e) {
								MessageDialog.openError(Display.getCurrent().getActiveShell(),
										Messages.NewFolderErrorTitle, e.getMessage());
							}
						}
					}
				}
			}else if(selectedObject instanceof DefaultOCMNode){
				if (Messages.CreateOCMPrompt
						.equals(((DefaultOCMNode) selectedObject)
								.getText())) {
					// The wizard opens only when the runtime service check and the executable
					// validation both pass.
					if(WizardCreationHelper.checkRuntimeService() && WizardCreationHelper.validPr0configExecutable()){
						NewDesignDirectoryWizard createDirectoryWizard = new NewDesignDirectoryWizard();
						WizardDialog createDirectorydialog = new WizardDialog(Display.getDefault().getActiveShell(),
								createDirectoryWizard){
							@Override
							protected void configureShell(Shell newShell) {
								if(newShell!= null){
									// The dialog shell is fixed at 650 by 700 pixels before the
									// base configuration runs.
									newShell.setSize(650, 700);
								}
								super.configureShell(newShell);
							}
						};
						createDirectorydialog.open();
					}
				}
			} else if (selectedObject instanceof AbstractDesignDirectoryVirtualFolderNode) {
				treeViewer.refresh(selectedObject);
			}
		}

	}

	@Override
	public void connectSuccessful(DatabaseConnectionEvent event) {
		DatabaseConnection directoryConnection = event.getDatabaseConnection();

		synchronized (directoryConnectionNodes) {
			DirectoryConnectionNode directoryConnectionNode = directoryConnectionNodes
					.get(directoryConnection.getName());
			if (directoryConnectionNode != null) {

				try {
					DesignDirectoryEntityService entityService = (DesignDirectoryEntityService) DesignDirectoryUI
							.getDefault()
							.getEntityServiceManager()
							.getDirectoryEntityService(directoryConnection,
									"com.ibm.nex.design.dir.persistence.DefaultDesignDirectoryEntityService");

					directoryConnectionNode.setConnecting(false);

					if (entityService != directoryConnectionNode.getDesignDirecotryEntityService()) {
						DesignDirectoryUI.getDefault().resetDefaultPersistenceManager(directoryConnection);
						directoryConnectionNode.setDesignerDirectoryEntityService(entityService);
						directoryConnectionNode.refresh();
					}
				} catch (Throwable e) {
					DesignDirectoryUI.getDefault().logException(e);
				}

			} else {
				connectionStatusChanged(directoryConnection.getName());
			}
		}
	}

	@Override
	public void aboutToBeDisconnected(DatabaseConnectionEvent event) {
		/* Nothing to do here */
	}

	@Override
	public void disconnectSuccessful(DatabaseConnectionEvent event) {
		synchronized (directoryConnectionNodes) {
			// The shared transform service is dropped on every disconnect, whether of the
			// directory or a datastore, so the next PST helper fetches it again.
			oimTransformService = null;
			DatabaseConnection directoryConnection = event.getDatabaseConnection();
			DirectoryConnectionNode directoryConnectionNode = directoryConnectionNodes
					.get(directoryConnection.getName());
			if (directoryConnectionNode != null) {
				directoryConnectionNode.setConnecting(false);
				// Children are cleared in place, so the node shows empty until it reconnects and
				// is expanded again.
				if (directoryConnectionNode.getChildren() != null) {
					directoryConnectionNode.getChildren().clear();
				}
				directoryConnectionNode.refresh();
			} else {
				connectionStatusChanged(directoryConnection.getName());
			}
		}
	}

	private void connectionStatusChanged(String name) {
		// Refreshes each datastore node under the default directory's datastore folder whose name
		// equals the given connection name. A node must exist for the default connection, since
		// its result is used without a null check.
		if (directoryConnectionManager != null && directoryConnectionManager.getDefaultDatabaseConnection() != null) {
			DirectoryConnectionNode directoryConnectionNode = this.getDirectoryConnectionNode(
					directoryConnectionManager.getDefaultDatabaseConnection().getName());
			if (directoryConnectionNode.getDatastoreFolderNode() != null) {
				for (Object child : directoryConnectionNode.getDatastoreFolderNode().getChildren()) {
					if (child instanceof DatastoreNode) {
						DatastoreNode datastoreNode = (DatastoreNode) child;
						if(datastoreNode.getElement().getName().equals(name))
						{
							datastoreNode.refresh();
						}
					}
				}
			}

		}
	}

	
	@Override
	public void connectionCreated(DatabaseConnectionManagerEvent event) throws IOException, MissingDriverJarException {
		DatabaseConnection databaseConnection = directoryConnectionManager.getDatabaseConnection(event.getName());
		if (databaseConnection.isDirectory()) {
			// A new directory connection was created so lets attach to it
			attachToDefaultDirectoryConnection();
			refresh();
		} else {
			// Add a listener to the datastore to know when connection statuses change
			databaseConnection.addDatabaseConnectionListener(this);
		}
	}

	@Override
	public void connectionAboutToBeRemoved(DatabaseConnectionManagerEvent event) {
		// The node is detached before the connection is removed, so the refresh that follows no
		// longer lists it.
		detachFromDirectoryConnection(event.getName());
		refresh();
	}

	@Override
	public void connectionRemoved(DatabaseConnectionManagerEvent event) {
		// Nothing to do here
	}

	@Override
	public void connectionLost(DatabaseConnectionEvent event) {
		// Log the loss of a directory connection, then treat it as a disconnect
		if (event.getDatabaseConnection().isDirectory()) {

			DesignDirectoryUI.getDefault().logErrorMessage(
					String.format("The directory connection(%s) is no longer available.",
							event.getDatabaseConnection().getName()));
		}
		// A lost connection is handled exactly like a disconnect, which clears the node's children
		// and resets its connecting flag.
		disconnectSuccessful(event);
	}	

	private List<GlobalPolicy> getNewColumnMapProcedures(List<String> existingProcedureNames) {
	
		List<GlobalPolicy> newColumnMapProcedures = new ArrayList<GlobalPolicy>();
		DatabaseConnection directoryConnection = directoryConnectionManager.getDefaultDatabaseConnection();
		if (directoryConnection != null && directoryConnection.isConnected()) {
			oimTransformService = DesignDirectoryUI
					.getDefault()
					.getEntityServiceManager()
					.getDirectoryEntityService(directoryConnection,
							"com.ibm.nex.design.dir.model.OIMTransformService", OIMTransformService.class);

			if (oimTransformService == null) {
				return newColumnMapProcedures;
			}
			if (oimTransformService.getTransformSource() == null
					|| oimTransformService.getTransformSource() != directoryConnection.getConnection()) {
				oimTransformService.setTransformSource(directoryConnection.getConnectionInformation(),
						directoryConnection.getConnection());
			}
			DesignDirectoryEntityService entityService = (DesignDirectoryEntityService) DesignDirectoryUI
					.getDefault()
					.getEntityServiceManager()
					.getDirectoryEntityService(directoryConnection,
							"com.ibm.nex.design.dir.persistence.DefaultDesignDirectoryEntityService");

			try {
				DirectoryResultsetWrapper<PstObjColumnDefinition> resultSet = oimTransformService
						.getSourceStatements().getPSTObjectsForType(ObjectType.SCRIPT);
				Iterator<Map<String, String>> resultsIterator = resultSet.getResultsetRows().iterator();
				while (resultsIterator.hasNext()) {
					Map<String, String> resultMap = resultsIterator.next();
					String objectId = resultMap.get(PstObjColumnEnum.OBJ_ID.getColumnName());
					String objectName = resultMap.get(PstObjColumnEnum.OBJ_NAME.getColumnName());
					String formattedName = String.format("%s.%s", objectId, objectName);
					String definition1 = resultMap.get(PstObjColumnEnum.DEFINITION1.getColumnName());
					if (!existingProcedureNames.contains(formattedName) && definition1.contains("--LUA")) {
						PolicyBinding policyBinding = PolicyModelHelper
								.createDefaultPolicyBinding("com.ibm.nex.core.models.oim.globalLuaProcedurePolicy");
						policyBinding.setName(formattedName);
						policyBinding.setDescription(resultMap.get(PstObjColumnEnum.DESCRIPTION.getColumnName()));
						PolicyModelHelper.setPropertyValue(policyBinding.getPolicy(),
								"com.ibm.nex.core.models.oim.cmProcedureName", formattedName);
						GlobalPolicyModelEntity globalPolicyModelEntity = GlobalPolicyModelEntity
								.createGlobalPolicyModel(policyBinding, entityService, false);
						GlobalPolicy globalPolicy = globalPolicyModelEntity.createNewDesignDirectoryEntity();
						globalPolicy.setObjectState(ObjectState.TRANSFORM_NEEDED.getLiteral());
						globalPolicyModelEntity.insert();
						newColumnMapProcedures.add(globalPolicy);
					}
				}
			} catch (Exception e) {
				DesignDirectoryUI.getDefault().logException(e);
			}

		}
		return newColumnMapProcedures;
	}
	

	/**
	 * Background job that checks each path in the connection's semicolon-separated driver jar list
	 * exists before connecting. The first missing jar cancels the connect and shows an error on
	 * the display thread; an SQL failure is shown the same way and returned as an INFO status;
	 * other exceptions are logged. Every other outcome returns OK.
	 */
	private class ConnectJob extends Job {

		private DirectoryConnectionNode connectionNode;

		public ConnectJob(DirectoryConnectionNode connectionNode) {
			super("Connect");

			this.connectionNode = connectionNode;
		}

		@Override
		protected IStatus run(IProgressMonitor monitor) {
			if (connectionNode != null && connectionNode.getElement() != null) {
				final DatabaseConnection connection = connectionNode.getElement();
				boolean validate = true;

				try {
					String jarListString = connection.getConnectionInformation().getJdbcConnectionInformation()
							.getJarList();
					if (jarListString != null) {
						// Example: 'a.jar;b.jar' is checked as 'a.jar' then 'b.jar', stopping at
						// the first file that does not exist.
						String[] jarFilePathArray = jarListString.split(";");
						if (jarFilePathArray != null && jarFilePathArray.length > 0) {
							for (final String jarFilePath : jarFilePathArray) {
								File jarFile = new File(jarFilePath);
								if (!jarFile.exists()) {
									validate = false;
									final String errorMessage = MessageFormat.format(
											Messages.DirectoryExceptionDialog_Message_JarMissing,
											connection.getConnectionInformation().getDatastoreName());
									final ConnectionInformation connectionInformation = connection
											.getConnectionInformation();

									// Dialogs must open on the display thread, so the error is
									// posted there; the job itself runs on a worker thread.
									Display.getDefault().asyncExec(new Runnable() {
										@Override
										public void run() {
											DirectoryExceptionHandler.showException(
													Display.getDefault().getActiveShell(),
													Messages.DirectoryConnection_ErrorTitle, errorMessage,
													new MissingDriverJarException(errorMessage), connectionInformation);
										}
									});
									break;
								}
							}
						}
					}

					if (validate) {
						connection.connect();
					}

				} catch (SQLException e) {
					final SQLException sqlException = e;
					final String errorMessage = MessageFormat.format(Messages.DirectoryExceptionDialog_Message_General,
							connection.getConnectionInformation().getDatastoreName());
					final ConnectionInformation connectionInformation = connection.getConnectionInformation();

					Display.getDefault().asyncExec(new Runnable() {
						@Override
						public void run() {
							DirectoryExceptionHandler.showException(Display.getDefault().getActiveShell(),
									Messages.DirectoryConnection_ErrorTitle, errorMessage, sqlException,
									connectionInformation);
						}
					});

					return new Status(IStatus.INFO, "com.ibm.nex.design.dir.ui", e.getMessage(), e);
				} catch (Exception e) {
					DesignDirectoryUI.getDefault().logException(e);
				}
			}
			return Status.OK_STATUS;
		}

	}
  
  /**
   * Coordinates one automatic connect: setActive(true) posts run to the display thread, which may
   * ask for a logon, schedules a ConnectJob and starts a polling thread. It listens to the job, to
   * report an incompatible directory when the job ends, and to the connection, to clear the node's
   * connecting flag on connect or disconnect.
   */
  private class ConnectingToDirectoryRunnable
    implements Runnable, IJobChangeListener, DatabaseConnectionListener {
    
    /**
     * Volatile because the display thread, the polling thread and callers of setActive all read
     * and write it.
     */
    private volatile boolean active = false;
    private DirectoryConnectionNode connectionNode;
    
    public ConnectingToDirectoryRunnable(DirectoryConnectionNode directoryConnectionNode) {
      this.connectionNode = directoryConnectionNode;
    }
    
    public void setActive(boolean active) {
      // Calls with the current value do nothing, so the runnable is posted once per change from
      // inactive to active; setting false only stops the polling loop.
      if (active == this.active) {
        return;
      }
      
      this.active = active;
      
      if (active) {
        Display.getDefault().asyncExec(this);
      }
      
    }
    
    /**
     * Shows the logon dialog when OCM is not authorized, then starts a ConnectJob and polls until
     * connecting finishes. The wait loop runs on a separate thread so the display thread is not
     * blocked.
     */
    public void run() {
      // Set here as well because the polling loop below runs only while active is true.
      this.active = true;
      TreeViewerRefreshRunnable runnable = null;
      if (connectionNode != null && connectionNode.getElement() != null) {
        if (!DesignDirectoryUI.getDefault().isOcmAuthorized()) {
          OCMLogonDialog dialog = new OCMLogonDialog(Display.getDefault().getActiveShell(), Messages.OCMLogonDialog_Title, Messages.OCMLogonDialog_Message);
          // Any result other than OK cancels the connect; the node is reset and refreshed so it no
          // longer shows as connecting.
          if (dialog.open() != Window.OK) {
            this.active = false;
            if (connectionNode != null) {
              connectionNode.setConnecting(false);
              connectionNode.refresh();
            }
            return;
          }
        }
        
        DatabaseConnection databaseConnection = connectionNode.getElement();
        // The listener is added before the job is scheduled, so the connect event from the job
        // reaches it.
        databaseConnection.addDatabaseConnectionListener(this);
        DesignDirectoryContentProvider.ConnectJob connectJob = new DesignDirectoryContentProvider.ConnectJob(connectionNode);
        connectJob.addJobChangeListener(this);
        
        connectJob.schedule();
      }
      
      runnable = new TreeViewerRefreshRunnable(treeViewer, connectionNode);
      final TreeViewerRefreshRunnable refreshRunnable = runnable;
      // Every 200 ms the poll re-reads the node's connecting flag and calls updateIndex; once
      // connecting stops, active is cleared or the sleep is interrupted, it posts one tree refresh
      // for the node.
      Thread pollThread = new Thread(new Runnable() {
        public void run() {
      while (active) {
        try {
          Thread.sleep(200);
        } catch (InterruptedException e) {
          active = false;
        }
        
        if (active) {
          active = connectionNode.isConnecting();
          connectionNode.updateIndex();
        }
      }
      
      Display.getDefault().asyncExec(refreshRunnable);
        }
      });
      // A daemon thread, so a poll still running does not keep the JVM alive at shutdown.
      pollThread.setDaemon(true);
      pollThread.start();
    }
    
    public void aboutToRun(IJobChangeEvent event) { }
    public void awake(IJobChangeEvent event) { }
    /**
     * When the connect job ends, connecting is cleared and, if the datastore service flags the
     * directory as incompatible, an error dialog is shown on the display thread and the node is
     * disconnected.
     */
    public void done(IJobChangeEvent event) { 
      if (connectionNode != null) {
        connectionNode.setConnecting(false);
        final DatabaseConnection databaseConnection = connectionNode.getElement();
        if (databaseConnection != null) {
          final DirectoryEntityServiceManager directoryEntityServiceManager = EntityServiceManagerPlugin.getDefault().getDirectoryEntityServiceManager();
          DefaultDataStoreService dataStoreService = (DefaultDataStoreService)directoryEntityServiceManager.getDirectoryEntityService(databaseConnection, "com.ibm.nex.core.entity.directory.datastoreService", DataStoreService.class); //$NON-NLS-1$
          if (dataStoreService.isDetectedInvalidDirectory()) {
            Display.getDefault().asyncExec(new Runnable() {
              
              public void run() {
                String message = String.format(Messages.DesignDirectoryContentProvider_IncompatibleDirectoryMessage, databaseConnection.getName());
                MessageDialog.openError(Display.getDefault().getActiveShell(), Messages.DesignDirectoryContentProvider_IncompatibleDirectoryTitle, message);
                connectionNode.disconnect();
              }
            });
          }
        }
      }
    }
    public void running(IJobChangeEvent event) { }
    public void scheduled(IJobChangeEvent event) { }
    public void sleeping(IJobChangeEvent event) { }

    public void connectSuccessful(DatabaseConnectionEvent databaseConnectionEvent) {
      // Only events for this runnable's own connection count; the runnable then clears connecting
      // and stops listening to that connection.
      if (connectionNode != null && databaseConnectionEvent.getDatabaseConnection() == connectionNode.getElement()) {
        connectionNode.setConnecting(false);
        DatabaseConnection connection = connectionNode.getElement();
        connection.removeDatabaseConnectionListener(this);
      }
    }

    public void aboutToBeDisconnected(DatabaseConnectionEvent databaseConnectionEvent) {   
    }

    public void disconnectSuccessful(DatabaseConnectionEvent databaseConnectionEvent) {   
      // A disconnect of this runnable's connection also clears connecting and removes the
      // listener, so a failed or cancelled connect does not leave it registered.
      if (connectionNode != null && databaseConnectionEvent.getDatabaseConnection() == connectionNode.getElement()) {
        connectionNode.setConnecting(false);
        DatabaseConnection connection = connectionNode.getElement();
        connection.removeDatabaseConnectionListener(this);
      }
    }

    public void connectionLost(DatabaseConnectionEvent databaseConnectionEvent) {   
    }
  }
  
  /**
   * Workbench listener added by the provider's constructor; all its work happens before shutdown.
   */
  private class WorkBenchListenerForLUA implements IWorkbenchListener {
    
	/**
	 * Closes the open Lua editors and cleans up the Lua files marked for removal
	 * when the workbench is shutting down.
	 */
	public boolean preShutdown(IWorkbench workbench, boolean forced) {
    
		// Uses the active window's active page, so only editors on that page are checked and
		// closed.
		IWorkbenchPage page = workbench.getActiveWorkbenchWindow()
          .getActivePage();
    
		IEditorReference[] luaEditors = page.getEditorReferences();
    
		for (IEditorReference reference : luaEditors) {
			// Editors are matched by the Lua editor's id and closed with the save flag set to
			// true.
			if (reference.getId().equals("org.keplerproject.ldt.ui.editors.LuaEditor"))
				page.closeEditor(reference.getEditor(true), true);
		}
    
		cleanLUAFiles();
		// Returning true lets shutdown continue.
		return true;
	}
  
    public void postShutdown(IWorkbench workbench) {
    }

	/**
	 * Removes the Lua files marked for removal from the LUAProject project.
	 */
	private void cleanLUAFiles() {
		// The names come from the static set held by ColumnMapProcedureFolderNode; an empty or
		// null set means there is nothing to remove.
		Set<String> filesToBeRemoved = ColumnMapProcedureFolderNode.luaFilesToBeRemoved;
		
		if (filesToBeRemoved == null || filesToBeRemoved.isEmpty()) {
			return;
		} else {
			IWorkspace workspace = ResourcesPlugin.getWorkspace();
			IWorkspaceRoot workspaceRoot = workspace.getRoot();
			// Files are removed only from the workspace project named LUAProject and only if it
			// exists; a failure for one file is logged and the rest are still removed.
			IProject project = workspaceRoot.getProject("LUAProject");
			
			if (project.exists()) {
					for (String fileToBeRemoved : filesToBeRemoved) {
					try {
							ProjectUtility.clearLuaFile(project, fileToBeRemoved);
					} catch (CoreException e) {
						DesignDirectoryUI.getDefault().logException(e);
					}
				}
			}
		}
	}
    }
}
