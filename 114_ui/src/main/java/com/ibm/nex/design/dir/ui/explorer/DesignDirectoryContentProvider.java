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

/**
 * Tree content provider for the design directory explorer.
 */
public class DesignDirectoryContentProvider implements
	ITreeContentProvider, DatabaseConnectionManagerListener,
	DatabaseConnectionListener, NotificationListener,
	ISelectionChangedListener {

    public static final String COPYRIGHT = "\ufffd Copyright Acme Widgets 2008, 2009 \ufffd Copyright Globex\ufffd Labs 2017";
    private static final Object[] EMPTY_CHILDREN = new Object[0];
    private SortedMap<String, DirectoryConnectionNode> directoryConnectionNodes = new TreeMap<String, DirectoryConnectionNode>();
    private ConnectingToDirectoryRunnable connectingToRepositoryRunnable;
    private TreeViewer treeViewer;
    private static DatabaseConnectionManager directoryConnectionManager;
    private static OIMTransformService oimTransformService;
    private Object input;

    public static final String ECLIPSE_HOME_LOCATION = "eclipse.home.location";
    public static final String RELATIVE_SAMPLE_LUA_LOCATION = "sampledata/LuaScripts/";
    public static final String FILE_PREFIX = "file:/";

    private IWorkbenchListener workBenchListenerForLUA = new WorkBenchListenerForLUA();

    private CreateDesignDirectoryNode createActionNode;

    private DefaultOCMNode defaultOCMNode;

    public DesignDirectoryContentProvider() {
	IWorkbench workbench = PlatformUI.getWorkbench();
	workbench.addWorkbenchListener(workBenchListenerForLUA);
    }

    @Override
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	// A viewer can call this more than once; the old viewer's selection listener is removed first
	// so this provider never stays registered on a viewer it no longer feeds.
	if (treeViewer != null) {
	    treeViewer.removeSelectionChangedListener(this);
	}
	treeViewer = (TreeViewer) viewer;
	treeViewer.addSelectionChangedListener(this);
	// The manager field is static, so a previous input may have been set by this or another
	// instance; its listeners and connection nodes are released before the new input replaces it.
	if (directoryConnectionManager!=null){
	    detachFromDirectoryConnections();
	}
	if (defaultOCMNode == null){
	    defaultOCMNode = DesignDirectoryUI.getDefault().getDefaultOCMNode();
	}
	defaultOCMNode.setTreeViewer(treeViewer);
	
	// The new input must be a DatabaseConnectionManager or null; any other type fails this cast
	// with a ClassCastException. A null input leaves the provider detached with no manager
	// listener.
	directoryConnectionManager = (DatabaseConnectionManager) newInput;
	if (directoryConnectionManager != null) {
	    directoryConnectionManager
	    .addDatabaseConnectionManagerListener(this);
	    attachToDefaultDirectoryConnection();
	    
	    // Only the first node in name order is considered, because the map is a TreeMap sorted by
	    // connection name.
	    if (directoryConnectionNodes.size() > 0) {
		List<DirectoryConnectionNode> directoryConnectionNodeList = new ArrayList<DirectoryConnectionNode>(
			directoryConnectionNodes.values());
		DirectoryConnectionNode first = directoryConnectionNodeList
			.get(0);
		// The first node is skipped when it has no element, is already connecting or is already
		// connected, so one connection never gets a second connecting runnable.
		if (first != null && first.getElement() != null
			&& !first.isConnecting()
			&& !first.getElement().isConnected()) {
		    connectingToRepositoryRunnable = new ConnectingToDirectoryRunnable(
			    first);
		    // The node is flagged as connecting before the runnable is activated; if activation
		    // throws, the runnable is marked inactive, but the node's connecting flag stays set.
		    try {
			first.setConnecting(true);
			connectingToRepositoryRunnable.setActive(true);
		    } catch (Exception e) {
			connectingToRepositoryRunnable.setActive(false);
		    }
		}
	    }
	}
    }

    private void detachFromDirectoryConnections() {
	// Passing null for the first three arguments removes this provider as a notification listener
	// without naming a particular source or event.
	DesignDirectoryUI.getDefault().removeNotificationListener(null, null,
		null, this);
	directoryConnectionManager
		.removeDatabaseConnectionManagerListener(this);
	// The keys are copied into a list before the loop, so each detach call can remove its entry
	// from the map while the loop runs without invalidating the iteration.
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
	// Detaching already removes the manager listener; the second removal leaves the manager in the
	// same state. Clearing the static field afterwards means a later inputChanged will not try to
	// detach again.
	if (directoryConnectionManager != null) {
	    detachFromDirectoryConnections();
	    directoryConnectionManager
		    .removeDatabaseConnectionManagerListener(this);
	    directoryConnectionManager = null;
	}
	// This assumes inputChanged has run at least once; if it never did, treeViewer is null here
	// and dispose throws a NullPointerException.
	treeViewer.removeSelectionChangedListener(this);
	treeViewer = null;
    }

    /**
     * The tree always has exactly one root, the default OCM node, whatever input is passed in. The
     * node is fetched lazily in case getElements runs before inputChanged.
     */
    @Override
    public Object[] getElements(Object inputElement) {
	if (defaultOCMNode == null){
	    defaultOCMNode = DesignDirectoryUI.getDefault().getDefaultOCMNode();
	}
	return new Object[] { defaultOCMNode };
    }

    @Override
    public Object[] getChildren(Object parentElement) {
	// Any exception thrown while building children is logged and an empty array is returned, so a
	// failure in one branch leaves that node empty instead of breaking the viewer.
	try {
	    // When a node's entity service has a connection that is not connected, the node's cached
	    // child array is returned instead of asking the service again.
	    if (parentElement instanceof AbstractDesignDirectoryNode){
		DesignDirectoryEntityService manager =((AbstractDesignDirectoryNode) parentElement).getDesignDirecotryEntityService() ;
		if (manager!=null&&manager.getDatabaseConnection()!=null&&!manager.getDatabaseConnection().isConnected()){
		    return ((AbstractDesignDirectoryNode) parentElement).getChildArray();
		}
	    }
	    // Order matters in this chain: a node type that extends one tested earlier never reaches
	    // its own branch. Every specific folder type placed after FolderNode is therefore
	    // dispatched by that earlier branch if it is a FolderNode subclass.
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
		return getChildren(schemaNode);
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

    /**
     * Only DesignDirectoryNode elements report a parent; every other element returns null, which
     * the viewer treats as a root or unknown parent.
     */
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
	    // The root shows an expand arrow only when the user is authorized for OCM, so an
	    // unauthorized user cannot expand it.
	    if (element instanceof DefaultOCMNode) {
		return DesignDirectoryUI.getDefault().isOcmAuthorized();
	    }
	    // While the node's connection is down, expandability is judged only from the children
	    // already cached on the node; null or empty means no children.
	    if (element instanceof AbstractDesignDirectoryNode){
		DesignDirectoryEntityService manager =((AbstractDesignDirectoryNode) element).getDesignDirecotryEntityService();
		if (manager!=null&&manager.getDatabaseConnection()!=null&&!manager.getDatabaseConnection().isConnected()){
		    if (((AbstractDesignDirectoryNode) element).getChildren()==null||((AbstractDesignDirectoryNode) element).getChildren().isEmpty()){
			return false;
		    }else{
			return true;
		    }
		}
	    }
	    // The second DirectoryConnectionNode test below repeats this one and is never reached.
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
		return true;
	    }
	    else if (element instanceof ColumnMapProcedureFolderNode) {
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
    
    /**
     * This qualified name is a public key that other code can use for the import/export action on
     * a directory node.
     */
    public static final QualifiedName IMPORT_EXPORT_DIRECOTRYNODE_NAME = new QualifiedName("OPTIM_DIRECTORY_IMPORT_EXPORT_ACTION","OPTIMDIRECOTRY_NODE");

    @Override
    public void handleNotification(NotificationEvent event) {
    }

}
