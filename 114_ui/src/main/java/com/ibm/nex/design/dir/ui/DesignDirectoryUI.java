/*
 * Activates the design directory UI bundle and serves as its shared singleton. On start it tracks
 * the notification center and HTTP client factory services, listens to the design directory
 * plug-in's database connection manager, and schedules a background job that copies a bundled
 * glossary model. When the default directory connection is connected,
 * resetDefaultPersistenceManager installs that connection's design directory entity service and
 * runs the repository connection tasks. Those tasks check the directory registry through pr0cnfg,
 * register datastore aliases, and bring stored classification metadata in line with the runtime
 * classifications. The same instance keeps OCM authorization in fields and preferences, builds the
 * default connection from OCM data, publishes a DataStoreService, and offers logging, image and
 * currency helpers.
 */
package com.ibm.nex.design.dir.ui;

import com.ibm.nex.core.crypt.AESCipher;
import com.ibm.nex.core.entity.datastore.service.DataStoreService;
import com.ibm.nex.core.entity.directory.DirectoryContent;
import com.ibm.nex.core.entity.persistence.PersistenceTimeoutUtilities;
import com.ibm.nex.core.json.JSONHelper;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.privacy.PrivacyInformationHelper;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.ui.UIUtilities;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionEvent;
import com.ibm.nex.database.common.DatabaseConnectionListener;
import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.database.common.DatabaseConnectionManagerEvent;
import com.ibm.nex.database.common.DatabaseConnectionManagerListener;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;
import com.ibm.nex.database.common.DuplicateDatabaseConnectionException;
import com.ibm.nex.database.common.EntityService;
import com.ibm.nex.database.common.MissingDriverJarException;
import com.ibm.nex.database.common.UnsupportedVendorVersionException;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnection;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnectionManager;
import com.ibm.nex.datatools.project.ui.dir.extensions.OptimDirectoryUIPlugin;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.connectivity.DirectoryConnection;
import com.ibm.nex.design.dir.connectivity.DirectoryConnectionManager;
import com.ibm.nex.design.dir.PolicyBindingDirectoryContent;
import com.ibm.nex.design.dir.model.DesignDirectoryModelPlugin;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.notification.NotificationCenter;
import com.ibm.nex.design.dir.notification.NotificationListener;
import com.ibm.nex.design.dir.optim.entity.PolicyMetaData;
import com.ibm.nex.design.dir.service.DesignDirectoryFolderEvent;
import com.ibm.nex.design.dir.persistence.DefaultDesignDirectoryEntityService;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.policy.ui.ClassificationGroupDescriptor;
import com.ibm.nex.design.dir.ui.explorer.nodes.DefaultOCMNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.OCMData;
import com.ibm.nex.design.dir.ui.util.CurrencyType;
import com.ibm.nex.design.dir.ui.util.CurrencyTypes;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;
import com.ibm.nex.design.dir.ui.util.ModelPersistenceManager;
import com.ibm.nex.design.dir.ui.util.OCMRestClientHelper;
import com.ibm.nex.design.dir.ui.wizard.dsa.Pr0cnfgProcessingContextHelper;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.privacy.ClassificationEntry;
import com.ibm.nex.model.privacy.PrivacyInformation;
import com.ibm.nex.ois.pr0cmnd.ui.util.PrivateOptimDirectoryHelper;
import com.ibm.nex.ois.pr0cmnd.util.OptimRegistryQueryManager;
import com.ibm.nex.ois.pr0cmnd.util.Pr0cnfgProcessingContext;
import com.ibm.nex.ois.runtime.Classification;
import com.ibm.nex.ois.runtime.RuntimeInfo;
import com.ibm.nex.ois.runtime.RuntimePlugin;
import com.ibm.nex.rest.client.utils.HttpClientFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.SortedSet;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.preferences.IPreferencesService;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;
import org.osgi.util.tracker.ServiceTracker;

/**
 * One object receives both manager-level events (connection created or removed) and
 * connection-level events (connected, disconnected). It is added to a connection's listeners in
 * resetDefaultPersistenceManager and createDefaultConnection.
 */
public class DesignDirectoryUI extends AbstractUIPlugin implements
		EventHandler,
		DatabaseConnectionListener,
		DatabaseConnectionManagerListener,
		DesignDirectoryUIConstant {

	public final static String COPYRIGHT = "\ufffd Copyright Example Corp. 2011 \ufffd Copyright Acme\ufffd Widgets, Inc. 2018";

	// The plug-in ID
	public static final String PLUGIN_ID = "com.ibm.nex.design.dir.ui";

	// The shared instance
	private static DesignDirectoryUI activator;

	// Service Tracker stuff
	private ServiceTracker notificationCenterServiceTracker;
	/**
	 * Entity service looked up for the connected default connection in
	 * resetDefaultPersistenceManager. runRepositoryConnectionTasks passes this field, not its own
	 * local lookup, to the classification metadata sync.
	 */
	private DesignDirectoryEntityService designerDirectoryEntityService;
	/**
	 * Created in start with no entity service. setDesignDirectoryEntityService fills it and
	 * disconnectSuccessful empties it. resetDefaultPersistenceManager compares against its current
	 * service to decide whether the connection tasks run again.
	 */
	private ModelEntityServiceManager modelEntityServiceManager;
	private ServiceRegistration handlerRegistration;

	/**
	 * Holds at most one live registration. registerDataStoreService always unregisters the
	 * previous one before publishing another.
	 */
	private ServiceRegistration<?> dataStoreServiceRegistration;
	/**
	 * Opened in start and closed in stop. getHttpClientFactory reads the tracked service from it.
	 */
	private ServiceTracker httpClientFactoryTracker;
	private NewServiceTypeInfo newServiceTypeInfo;

	/**
	 * Cached copy of the design directory plug-in's manager. getDatabaseConnectionManager keeps it
	 * in step and moves this listener when the plug-in's manager changes.
	 */
	protected DefaultDatabaseConnectionManager databaseConnectionManager;

	/**
	 * Last default connection seen. connectionCreated compares against it, so only a change of
	 * default connection triggers a reset.
	 */
	private DatabaseConnection defaultConnection;
	
	/**
	 * Raw flag set by either setOcmAuthorized overload. isOcmAuthorized also requires the stored
	 * host and port to match the current default OCM preferences.
	 */
	private boolean ocmAuthorized;
    
    /**
     * Host, HTTPS port, user and password of the last OCM authorization. createDefaultConnection
     * sends them to OCMRestClientHelper to fetch the directory connection.
     */
    private String authorizedOCMHost;
    
    private String authorizedOCMHttpsPort;
    
    private String authorizedOCMUser;
    
    /**
     * Kept exactly as passed to setOcmAuthorized. Only the preference copy goes through
     * AESCipher.encrypt.
     */
    private String authorizedOCMPassword;
    
    /**
     * Made once and then reused. Each getDefaultOCMNode call replaces its element with fresh host
     * and port data.
     */
    private DefaultOCMNode defaultOCMNode;

    /**
     * Null until getModelPeristenceManager builds it.
     */
    private ModelPersistenceManager modelPersistenceManager;
    
    /**
     * Stays null until the first getCurrencyTypes call, which creates the list and then fills it
     * from the JSON resource.
     */
    private List<CurrencyType> currencyTypes = null;
    
    /**
     * A platform:/plugin URL, which the Eclipse URL handler resolves to a file inside this bundle.
     */
    private static final String CURRENCY_TYPE_RESOURCE = "platform:/plugin/com.ibm.nex.design.dir.ui/resources/currency-type.json";

	/**
	 * The constructor
	 */
	public DesignDirectoryUI() {
	}

	/**
	 * Returns the shared instance of the activator
	 * 
	 * @return returns the activator
	 */
	public static DesignDirectoryUI getDefault() {
		// Null before start has run and again after stop.
		return activator;
	}

	public NotificationCenter getNotificationCenter() {
		// Returns null while no NotificationCenter service is registered. Callers such as
		// addNotificationListener check for that case.
		return (NotificationCenter)notificationCenterServiceTracker.getService();
	}
	
	public DirectoryEntityServiceManager getEntityServiceManager() {
	    // Not cached. Each call asks DesignDirectoryPlugin again, so a replaced manager is seen at
	    // once.
	    return DesignDirectoryPlugin.getDefault().getEntityServiceManager();
	}
	
    public DatabaseConnectionManager getDatabaseConnectionManager() {		
        DatabaseConnectionManager connectionmanager =
            DesignDirectoryPlugin.getDefault().getDatabaseConnectionManager();
		// The test uses identity. When the plug-in hands out a different manager, the listener is
		// removed from the old one and added to the new one, so events arrive only from the
		// current manager.
		if (databaseConnectionManager != connectionmanager) {
			if (databaseConnectionManager != null) {
				databaseConnectionManager.
				    removeDatabaseConnectionManagerListener(this);
			}
			// A null manager from the plug-in leaves the old cached manager, and this listener on
			// it, in place. The cast below requires the DefaultDatabaseConnectionManager
			// implementation.
			if (connectionmanager != null) {
				databaseConnectionManager =
				    (DefaultDatabaseConnectionManager)connectionmanager;
				connectionmanager.addDatabaseConnectionManagerListener(this);
			}
		}
		return databaseConnectionManager;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {
	    // The superclass must start first so that the bundle, its log and its state location are
	    // available to the steps below.
	    super.start(context);
		// Set before anything else so that code reached from start, such as the glossary job
		// calling getDefault, finds the instance.
		activator = this;
		newServiceTypeInfo = new NewServiceTypeInfo();	

        // A null customizer makes the tracker hold the service object as registered, found by
        // interface name.
        notificationCenterServiceTracker =
            new ServiceTracker(context, NotificationCenter.class.getName(), null);
        notificationCenterServiceTracker.open();

        // Get the connection manager already instantiated and listen
        // for all connections through it.
		DatabaseConnectionManager directoryConnectionManager =
		    getDatabaseConnectionManager();
		directoryConnectionManager.addDatabaseConnectionManagerListener(this);

        getEntityServiceManager();
        // This manager begins without an entity service. One is set only when a connected default
        // connection passes through resetDefaultPersistenceManager.
        modelEntityServiceManager =
            new ModelEntityServiceManager();

        httpClientFactoryTracker =
            new ServiceTracker(context, HttpClientFactory.class.getName(), null);
        httpClientFactoryTracker.open();

        // Only schedules the copy job. start returns without waiting for the file.
        createBGModel();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.plugin.AbstractUIPlugin#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		// Cleared first, so getDefault returns null for the rest of shutdown.
		activator = null;
		
    	DatabaseConnectionManager directoryConnectionManager =
    	    getDatabaseConnectionManager();
	    if (directoryConnectionManager != null) {
	        DatabaseConnection defaultConnection =
	            directoryConnectionManager.getDefaultDatabaseConnection();
	
	        // Only the manager's current default connection is detached here. Other connections
	        // this instance listened to are left as they are.
	        if (defaultConnection != null) {
	            defaultConnection.removeDatabaseConnectionListener(this);
	        }

            notificationCenterServiceTracker.close();
	        notificationCenterServiceTracker = null;

    	    if (handlerRegistration != null) {
    	        handlerRegistration.unregister();
    	    }
	    }
        
        httpClientFactoryTracker.close();
        // Passing null unregisters the published DataStoreService and registers nothing in its
        // place.
        registerDataStoreService(null);
	    
		super.stop(context);
	}
	

    // -- Log methods -- //
    
    public void log(String pluginId, String message) {
        // Informational entry under the given plug-in id, with status code OK.
        getLog().log(new Status(IStatus.INFO, pluginId, IStatus.OK, message, null));
    }
    
    public void log(String pluginId, String message, Throwable exception) {
        // Error severity, but the status code stays OK, unlike logErrorMessage.
        getLog().log(new Status(IStatus.ERROR, pluginId, IStatus.OK, message, exception));
    }
    
    public void log(String message, Throwable exception) {
        log(PLUGIN_ID, message, exception);
    }
    
    public void logException(String message, Throwable t) {
        log(PLUGIN_ID, message, t);
    }
    
    public void logException(Throwable t) {
        // Uses a fixed generic message when the caller has none.
        log(PLUGIN_ID, "An exception occurred", t);
    }

    public void logMessage(String message) {
        log(PLUGIN_ID, message);
    }
    
    public void logErrorMessage(String message) {
        // Error severity with code ERROR and no exception attached.
        getLog().log(new Status(IStatus.ERROR, PLUGIN_ID, IStatus.ERROR, message, null));
    }

    public void logStatus(IStatus status) {
        getLog().log(status);
    }

	public ModelEntityServiceManager getModelEntityServiceManager() {
		return modelEntityServiceManager;
	}

	/**
	 * Returns the directory connection manager registered as a service, or null when there is none.
	 */
	public DirectoryConnectionManager getDirectoryConnectionManager() {
		// Each step is guarded, so a missing bundle, context or service reference gives null
		// rather than an exception.
		BundleContext context = getBundle() == null ? null : getBundle().getBundleContext();
		ServiceReference<?> reference = context == null ? null : context.getServiceReference(DirectoryConnectionManager.class.getName());
		return reference == null ? null : (DirectoryConnectionManager) context.getService(reference);
	}

	/**
	 * Returns the model persistence manager of the older persistence layer, made on first use and
	 * pointed at the persistence manager of the current directory connection.
	 */
	public ModelPersistenceManager getModelPeristenceManager() {
		// Built lazily. A constructor failure is logged and null is returned with the field still
		// null, so the next call tries again.
		if (modelPersistenceManager == null) {
			try {
				modelPersistenceManager = new ModelPersistenceManager();
			} catch (Exception e) {
				logException(e);
				return null;
			}
			// The field is assigned before this call, so the reset sees a non-null manager and
			// points it at the current connection instead of re-entering creation.
			resetDefaultPersistenceManager();
		}
		return modelPersistenceManager;
	}

	/**
	 * Points the model persistence manager at the persistence manager of the directory connection
	 * of the same name as the current design directory connection; leaves it unchanged when there
	 * is no such connection.
	 */
	public void resetDefaultPersistenceManager() {
		// When nothing exists yet, creation points the new manager at the current connection by
		// itself, so the method returns right away.
		if (modelPersistenceManager == null) {
			// made on first use, which points it at the current connection
			getModelPeristenceManager();
			return;
		}
		// Without a design directory connection there is nothing to look up, and the manager keeps
		// its earlier persistence manager.
		DirectoryConnection directoryConnection = OptimDirectoryUIPlugin.getDefault().getDirectoryConnection();
		if (directoryConnection == null) {
			return;
		}
		try {
			// The persistence manager is found in the registry by connection name. Any failure is
			// logged and the previous setting stays.
			modelPersistenceManager.setPersistenceManager(OptimDirectoryUIPlugin.getDefault()
					.getPersistenceManagerRegistry().getPersistenceManager(directoryConnection.getName()));
		} catch (Exception e) {
			logException(e);
		}
	}
	
    /**
     * Returns an image identified by the argument. Images are identified by
     * their file path.
     * 
     * @param imageFilePath
     * @return Image
     */
    public static Image getImage(String imageFilePath) {
        // Images are cached in the plug-in's image registry by file path. Later calls with the
        // same path return the same Image instance.
        ImageRegistry imageRegistry = getDefault().getImageRegistry();
        Image image = imageRegistry.get(imageFilePath);
    
        if (image != null) {
            return image;
        }
        
        ImageDescriptor imageDescriptor = imageDescriptorFromPlugin(DesignDirectoryUI.PLUGIN_ID, imageFilePath);
        
        // Returns null when no descriptor can be built for the path. Nothing is cached in that
        // case, so a later call tries again.
        if ( imageDescriptor == null ) {
        	return (null) ;
        }
        
        image = imageDescriptor.createImage();
        // Put in the registry so the registry owns the image and later calls reuse it.
        imageRegistry.put(imageFilePath, image);
    
        return image;
    }

    public void resetDefaultPersistenceManager(DatabaseConnection databaseConnection)
        throws IOException {

    	// A null connection is ignored. A connection that is not yet connected gets this instance
    	// as a listener, so connectSuccessful calls back here once it comes up.
    	if ( databaseConnection != null ) {
    		
	        if ( databaseConnection.isConnected() ) {
	                    	
	        	// DirectoryEntityService changed 
	        	// Update the private Optim Directory Helper...
	        	OptimDirectoryUIPlugin.getDefault().setDatabaseConnection(databaseConnection);
	        	
	        	// Looks up the design directory entity service for this connection by
	        	// implementation class name and casts it to the design directory interface.
	        	designerDirectoryEntityService =
	                (DesignDirectoryEntityService) getEntityServiceManager()
	                .getDirectoryEntityService(
	                    databaseConnection, 
	                    DefaultDesignDirectoryEntityService.class.getName()) ;
	
	        	// Identity comparison: repeated connect events for a connection whose service is
	        	// already installed do not rerun the repository tasks.
	        	if (modelEntityServiceManager.getEntityService() != designerDirectoryEntityService) {
	        		setDesignDirectoryEntityService(designerDirectoryEntityService);
	        		// Runs on the caller's thread, which can block for the preference and
	        		// registration polling inside.
	        		runRepositoryConnectionTasks(databaseConnection);
	
	        	}
	        	
	        }
	        else {
	            // Listen for the connection to come up
	        	databaseConnection.addDatabaseConnectionListener(this);
	        }
    	} 
    }
    
    public void setDesignDirectoryEntityService(DesignDirectoryEntityService entityService) {
    	
        // The notification center goes to the entity service before the service is shared, so the
        // model manager and folder service get a service already wired to it.
        NotificationCenter notification = getNotificationCenter();
        if (entityService != null 
            && entityService.getNotificationCenter() != notification) {
            entityService.setNotificationCenter(notification);
        }
    
    	modelEntityServiceManager.setEntityService(entityService);
    	// The folder service of the model plug-in must see the same entity service as this
    	// plug-in's model manager.
    	DesignDirectoryModelPlugin.getDefault().getDesignDirectoryFolderService().setEntityService(entityService);
    	// A null entity service only unregisters the DataStoreService. Otherwise that service is
    	// republished for the new service's connection.
    	registerDataStoreService(entityService == null ? null : entityService.getDatabaseConnection());
    	
    	
    }



	/**
	 * Publishes the data store service of the directory the designer works on, which the directory
	 * plug-ins track, in place of the one of the directory before.
	 */
	private void registerDataStoreService(DatabaseConnection databaseConnection) {
		// The old registration is removed first, so a directory switch never leaves two
		// DataStoreService registrations alive.
		if (dataStoreServiceRegistration != null) {
			dataStoreServiceRegistration.unregister();
			dataStoreServiceRegistration = null;
		}
		// The service is requested from the entity service manager by a fixed id and the
		// DataStoreService type. It is published only when the lookup returns one.
		DataStoreService dataStoreService = databaseConnection == null ? null : getEntityServiceManager().getDirectoryEntityService(
				databaseConnection, "com.ibm.nex.core.entity.directory.datastoreService", DataStoreService.class); //$NON-NLS-1$
		if (dataStoreService != null) {
			dataStoreServiceRegistration = getBundle().getBundleContext().registerService(DataStoreService.class.getName(),
					dataStoreService, null);
		}
	}

    public static ImageDescriptor getImageDescriptor(String imageFilePath) {
    	
        // Unlike getImage, a null path is rejected instead of giving a null result.
        if (imageFilePath == null) {
        	throw new IllegalArgumentException("The argument 'imageFilePath' is null");
        }
    		
    	return imageDescriptorFromPlugin(DesignDirectoryUI.PLUGIN_ID, imageFilePath);
    	
    }

	public void handleEvent(Event event) {
		if (!((Object) event instanceof DesignDirectoryFolderEvent)) {
			return;
		}
	}
	
	public boolean isDirectoryInRegistry(String optimDirectoryName) {
		
    	// The flag is fixed to true, so the method returns true right after the registry query.
    	boolean devenv = true;

		boolean result = false;
		
		List<String> registryDirectories = OptimRegistryQueryManager.getInstance().getOptimDirectories();
		if (devenv) return true;
		
		int index = registryDirectories.indexOf(optimDirectoryName);
		if (index != -1) {
			return true;
		}

		return result;
	}
	
	public boolean isSameDirectoryConnectionStringInRegistry(String optimDirectoryName, String connectionString) {

		// DEVENV is always true for now...
		boolean devenv = true;
		// Returns true here, before any registry lookup, because the flag is set just above.
		if (devenv)
			return true;

    	Map<String, String> directoryEntryMap = OptimRegistryQueryManager.getInstance().getOptimDirectoriesEntryMap();
		if (directoryEntryMap == null) return false;
		
    	String entryValue = directoryEntryMap.get(optimDirectoryName);
    	if (entryValue == null) return false;
    	
    	Map<String, String> registryMap = 
    			OptimRegistryQueryManager.getInstance().getOptimDirectoryRTPSTInfoMap(entryValue);
		if (registryMap == null) return false;
		
		String registryConnectStr = registryMap.get("ConnectString");
		if (registryConnectStr == null) return false;
		if (registryConnectStr.equals(connectionString)) return true;
		
		return false;
	}
	
	/**
	 * The name is passed straight to the per-directory info query. The result is that map's
	 * ConnectString value, or null when there is no map or key.
	 */
	public String getDirectoryConnectionStringInRegistry(String optimDirectoryName) {
    	Map<String, String> registryMap = 
    			OptimRegistryQueryManager.getInstance().getOptimDirectoryRTPSTInfoMap(optimDirectoryName);
		if (registryMap != null) {
			return registryMap.get("ConnectString");
		}
		return null;
	}
	

	/*
	 * Copy the bundled Business Glossary model (glossary.xmi) into the com.ibm.bg.core
	 * state location, unless it is already there.
	 */
	private void createBGModel() {
        // Runs on a background worker thread and reports OK in every case. Failures only go to the
        // log.
        Job job = new Job("Create Optim classification model for Business Glossary") {
           
            @Override
            protected IStatus run(IProgressMonitor monitor) {
            	
            	IPath designDirPath = DesignDirectoryUI.getDefault().getStateLocation();
            	// Dropping the last segment of this bundle's state location gives the shared
            	// plug-ins state folder. The model then lands under a sibling folder named
            	// com.ibm.bg.core, in the optim_9080.cache subfolder.
            	IPath basePath = designDirPath.removeLastSegments(1);
            	
            	IPath modelPath = basePath.append("com.ibm.bg.core").append("optim_9080.cache");
            	IPath modelFilePath = modelPath.append("glossary.xmi");
            	
            	File modelFile = modelFilePath.toFile();
            	// An existing model file is never overwritten. The copy happens only once per
            	// workspace unless the file is removed.
            	if (modelFile.exists()) {
            		return Status.OK_STATUS;
            	}
            	
            	// Ensure that dependent directories exist...
            	File modelDir = modelPath.toFile();
            	if (!modelDir.exists()) {
            		modelDir.mkdirs();
            	}
            	
            	String path = "/resources/glossary.xmi";
            	// The class loader resource is tried first. If it is not found, the bundle entry
            	// under src/resources is located through FileLocator.
            	URL url = this.getClass().getResource(path);
            	if (url == null) {
            		path = "src/resources/glossary.xmi";
        			url = FileLocator.find(DesignDirectoryUI.this.getBundle(), new Path(path), null);
        			if (url == null) {
        				DesignDirectoryUI.getDefault().logErrorMessage("Error extracting design directory requests file");
        				return Status.OK_STATUS;
        			}
            	}

            	try {
                	// Copies in 4096-byte chunks. read returns -1 at end of stream, and the loop
                	// stops on any non-positive count.
                	byte[] buffer = new byte[4096];
           			InputStream inputStream = url.openStream();
        			OutputStream outputStream = new FileOutputStream(modelFile);
        			int length;
        			do {
        			   length =inputStream.read(buffer);
        			   if (length > 0) {
                    	   outputStream.write(buffer, 0, length);
        			   }
        			} 
        			while (length > 0); 
            		inputStream.close();
    				outputStream.close();
    			} catch (IOException e) {
    				DesignDirectoryUI.getDefault().logErrorMessage("Error copying business glossary file");
    				// A failed copy can leave a partial file, and the exists test above would then
    				// skip later copies.
    				return Status.OK_STATUS;
    			}
            	return Status.OK_STATUS;
            }
        };
        job.schedule();
	}
	
    /**
     * MessageRunnable allows clients to open error message dialog
     * in running thread.
     *
     */
    private class MessageRunnable implements Runnable {

        private String title;

        private String message;

        /**
         * Holds the dialog text so the dialog can be opened later on the UI thread.
         */
        public MessageRunnable(String title, String message) {
            this.title = title;
            this.message = message;
        }

        /**
         * Meant for Display.asyncExec, where the active shell is read at run time. The error
         * dialog opens over whichever shell is active then.
         */
        public void run() {
            Shell shell = PlatformUI.getWorkbench().getDisplay()
                    .getActiveShell();
            MessageDialog.openError(shell, title, message);
        }

    }// end: MessageRunnable

    /**
     * Reads the pr0cmnd UI bundle's configuration preference through the preferences service
     * across its default scopes. Returns null when it is not set.
     */
    public String getPr0ConfigExecutable() {    	
		IPreferencesService preferencesService = Platform.getPreferencesService();
		String pr0cnfg_configuration = preferencesService.getString(
				"com.ibm.nex.ois.pr0cmnd.ui",
				"configuration",
				null,
				null);
		return pr0cnfg_configuration;
    }


    private void runRepositoryConnectionTasks(DatabaseConnection databaseConnection) {

    	try {
    		
			// A null or disconnected connection ends the tasks with only an informational log
			// entry.
			if ( databaseConnection == null || databaseConnection.isDisconnected()) { 
					logMessage ( "There is no directory connection. Skipping repository connection tasks.") ;
					return ;
				}
	
			// Wait for the PREFERENCE to be set...
	    	IPreferencesService preferencesService = Platform.getPreferencesService();
	    	String pr0configPreference = null;
	    	
	    	// Wait until the preference is set, but ensure we don't wait indefinitely - max number of attempts
	    	int attemptCount = 0;
	    	long MAX_ATTEMPTS = 1000;
	    	// Polls the configuration preference with a 10 ms sleep after each read, up to 1000
	    	// reads. That means about 10 seconds of sleeping before giving up, and one sleep even
	    	// after the value is found.
	    	while ( pr0configPreference == null && attemptCount < MAX_ATTEMPTS) {

	    		++attemptCount;

    	    	pr0configPreference = preferencesService.getString(
				"com.ibm.nex.ois.pr0cmnd.ui",
				"configuration",
				null,
				null);
    	    	
    			try {
    				Thread.sleep(10);
    			} catch (InterruptedException e) {
    				getDefault().logException(e);
    			}
	    	}
    		
	    	// An empty preference is treated the same as a missing one.
	    	if ( pr0configPreference == null || pr0configPreference.isEmpty() ) {			
				this.logErrorMessage(Messages.DesignDirectoryUI_optimDistributedNotInstalledMessage);
				// The dialog is posted with asyncExec because this method can run off the UI
				// thread.
				Display.getDefault().asyncExec(
						new MessageRunnable(
						Messages.DesignDirectoryUI_optimDistributedNotInstalledMessageTitle,
						Messages.DesignDirectoryUI_optimDistributedNotInstalledMessage));
				
				// The directory connection is closed before returning, so none of the registry or
				// classification work below runs.
				databaseConnection.disconnect();
				return;

			}
	
	        EntityService entityService = getEntityServiceManager()
	                .getDirectoryEntityService(
	                databaseConnection,
	                DefaultDesignDirectoryEntityService.class.getName());
	
	        // Records whether pr0cnfg was already validated in this run, so the datastore loop
	        // below can skip checking it again.
	        boolean isPr0ConfigExecutableChecked = false;
	        // Starts true. It becomes false only when the registry branch finds pr0cnfg invalid,
	        // and then the datastore alias loop is skipped.
	        boolean isValidPr0ConfigExecutable = true;
	        
	        if (entityService instanceof DefaultDesignDirectoryEntityService) {
	            DefaultDesignDirectoryEntityService designEntityService = (DefaultDesignDirectoryEntityService) entityService;
	            // Registration starts here only when it is neither finished nor running. Otherwise
	            // the method waits up to 50 times 10 ms, about half a second, for a running
	            // registration, then continues either way.
	            if (!designEntityService.isEntitiesRegistered()
	                && !designEntityService.isRegistrationInProgress()) {
	                designEntityService.handleConnected();
	            } else {
	            	// try to wait for the registration in progress to be done
	            	attemptCount = 0;
	            	MAX_ATTEMPTS = 50;	// fewer attempts while waiting for the entity service registration

	            	while ( designEntityService.isRegistrationInProgress() && attemptCount < MAX_ATTEMPTS) {
	            		++attemptCount;
	            		try {
	            			Thread.sleep(10);
            			} catch (InterruptedException e) {
            				getDefault().logException(e);
            			}
	            	}
	            }
	
	            // if connect string in directory is different from connect string in registry, use the latter
	            String optimDirectoryName = designEntityService.getOptimDirectoryName();	
				// The exception is caught by the outer handler and logged. Everything after it,
				// including the classification sync, is skipped.
				if (optimDirectoryName == null || optimDirectoryName.isEmpty()) {
					String message = "Error locating private Optim directory in the repository database. Aborting repository connection tasks..";
					logErrorMessage(message);
					throw new IllegalStateException(message);
				}

	            ConnectionInformation connectionInformaiton = databaseConnection.getConnectionInformation();
	            if (connectionInformaiton != null) {      
	                String connectionString = connectionInformaiton.getNativeConnectionInformation().getConnectString();

                	// Both registry checks return true as written, so this condition is false and
                	// the pr0cnfg registry branch is not entered.
                	if (!isDirectoryInRegistry(optimDirectoryName) ||
						!isSameDirectoryConnectionStringInRegistry(optimDirectoryName, connectionString)) {
            			
                		String userName = connectionInformaiton.getUserName();
            			String password = connectionInformaiton.getPassword();
            			String vendorProfileName = connectionInformaiton.getVendor();

            			// additional prep for pr0cnfg
            			if (vendorProfileName != null) {

                        	// When pr0cnfg is not valid, the user sees an error only if the helper
                        	// supplies a message text.
                        	if (!PrivateOptimDirectoryHelper.isValidPr0ConfigExecutable() ) {
                        		isValidPr0ConfigExecutable = false;                      		
                        		// pr0cnfg is not installed - present this as an error to the user...
                        		String message = PrivateOptimDirectoryHelper.getErrorMessagePr0ConfigExecutable();
                        		if (message != null) {
                    	   			MessageDialog.openError(Display.getDefault().getActiveShell(),
                   			 		Messages.CommonMessage_InternalErrorTitle, message);
                        		}
                        	}
                        	else {
                        		
                    			if (vendorProfileName != null) {
                            		String databaseName = connectionInformaiton.getJdbcConnectionInformation().getDatabaseName();
                            		String creatorId = connectionInformaiton.getJdbcConnectionInformation().getDefaultSchema();
                            		String version = connectionInformaiton.getVersion();
	            		                	        		
                            		Pr0cnfgProcessingContext context = 
                            				Pr0cnfgProcessingContextHelper.createPr0cnfgDirectoryProcessingContext(
                    						databaseName, connectionString, creatorId, 
                    						userName, password, vendorProfileName, version);
                        		
                            		// If registry creation fails, the error is logged and the
                            		// method returns. That skips the datastore alias loop and the
                            		// classification sync.
                            		boolean result = PrivateOptimDirectoryHelper.launchPr0cnfgDirectoryRegistry(context);
                    		
                            		if (!result) {
                            			getDefault().logErrorMessage("Cannot create registry for '" +
                            					optimDirectoryName + "' directory, " +
                            					"connection string is '" + connectionString + "', " +
                            					"vendor is '" + vendorProfileName + "'.");
                            			return;
                            		} else{
                            			// registry updated successfully, update connection string in file system
                            			String registryConnectString = getDirectoryConnectionStringInRegistry(optimDirectoryName);
                            			// The registry may hold a different connect string after
                            			// registration. In that case the registry's value is
                            			// adopted and saved to disk.
                            			if (registryConnectString != null && !registryConnectString.equals(connectionString)) {
                            				connectionInformaiton.getNativeConnectionInformation().setConnectString(registryConnectString);
            		
                            				File stateLocation = DesignDirectoryPlugin.getDefault().getConnectionDirectoryLocation();
                            				if (!stateLocation.isDirectory()) {
                            					// The connection directory is created when missing.
                            					// Failure to create it ends the tasks.
                            					if (!stateLocation.mkdirs()) {
                                					// TRACE ME(Failed to create the state location's directory)
                                					getDefault().logErrorMessage("Unable to create directory connection location '" + stateLocation + "'");
                            						return;
                            					}
                            				}
                            				// Write the connection information
                            				File dbAliasFile = new File(stateLocation, connectionInformaiton.getDatastoreName());
                            				try {
                            					// The connection information is written as JSON to a
                            					// file named after the datastore name in the
                            					// connection directory.
                            					JSONHelper.toJson(connectionInformaiton, new java.io.FileOutputStream(dbAliasFile));
                            				} catch (IOException e) {
                            					// TRACE ME(Failed to save the repository information file)
                            					getDefault().logErrorMessage("Unable to save directory connection location '" + connectionInformaiton.getDatastoreName() + "'");
                            					return;
                            				}                		
                            			}    				                				                		    		
                            		}
                            	}
                            }
                    		// Set whenever the vendor is known, whether the check passed or
                    		// failed.
                    		isPr0ConfigExecutableChecked = true;
            			}
                	}
	            }

            	if (isValidPr0ConfigExecutable) {            		
            		// for each DesignDirectoryEntity that is a Datastore, ensure that its DATASTORE is resgistered in
            		// the Optim Directory using the UNIQUE NAME as the DatastoreName (dbalias name)
    				List<DatastoreModelEntity> datastoreModelEntities = 
    						DatastoreModelEntity.getAllDataStoreModelEntitiesForDBAlias(
    								(DefaultDesignDirectoryEntityService) entityService);    			
            	
            		// Only entities with complete properties that exist as aliases in the
            		// directory but are missing from the registry get a pr0cnfg alias
            		// registration.
            		for (DatastoreModelEntity datastoreModelEntity : datastoreModelEntities) {
            			if (datastoreModelEntity != null &&
							!datastoreModelEntity.isMissingProperties() &&
            				!datastoreModelEntity.isMissingDBAliasInOptimDirectory()) {
            				
            				if (datastoreModelEntity.isMissingDBAliasRegistry()) {

            					// pr0cnfg is validated at most once in this loop. The loop stops
            					// only when the check fails and a message exists; with no message,
            					// registration is still attempted.
            					if (!isPr0ConfigExecutableChecked) {
            	                	if (!PrivateOptimDirectoryHelper.isValidPr0ConfigExecutable()) {
            	                		// pr0cnfg is not installed - present this as an error to the user...
            	                		String message = PrivateOptimDirectoryHelper.getErrorMessagePr0ConfigExecutable();
            	                		if (message != null) {
            	            	   			MessageDialog.openError(Display.getDefault().getActiveShell(),
            	           			 		Messages.CommonMessage_InternalErrorTitle, message);
            	            	   			break;
            	                		}
            	                	}
            	                	isPr0ConfigExecutableChecked = true;
            					}

	            				// Connection details come from the design directory plug-in's
	            				// DataStoreService. The password is decrypted before the pr0cnfg
	            				// context is built.
	            				DataStoreService datastoreService = DesignDirectoryPlugin.getDefault().getDataStoreService();
	            				try {
		            				ConnectionInformation connectionInformation = 
		            						datastoreService.getConnectionInformation(datastoreModelEntity.getDesignDirectoryEntity());
		            				DatastoreModelEntity.decryptPassword(connectionInformation);
		            				if (!isTestOnly(connectionInformation)) {
		            					Pr0cnfgProcessingContext context = 
	            							Pr0cnfgProcessingContextHelper.createPr0cnfgProcessingContext(
		            							connectionInformation);
		            					// A null context skips that entity. An IOException is
		            					// logged per entity and the loop goes on.
		            					if (context != null) {
		                					PrivateOptimDirectoryHelper.launchPr0cnfgDBAliasRegistry(context);
			            				}
		            				}
	    						} catch (IOException e) {
	                               	// TRACE ME (user cannot resolve this)
	                               	getDefault().logException(e);
	                   			} 

	            			}            				
            			}
            		}
            	}

	            // now look at all classifications in the runtime plugin and create or update their metadata
		        createOrUpdateClassificationEntries(designerDirectoryEntityService);
	        }
	        
        } catch (Exception e) {
          	// Every failure in the tasks ends here and is only logged. The connection stays
          	// connected unless it was closed above.
          	getDefault().logException(e);
        }
    }
    
    /**
     * Loads the stored classification metadata, checks each entry's policy binding, and then
     * creates, updates or deletes entries so they match the runtime classifications. In an upgrade
     * it also renames classification ids in the column map assignments table.
     */
    private void createOrUpdateClassificationEntries(DesignDirectoryEntityService entityService) throws SQLException, IOException {

    	// query PolicyMetaData from the design directory.
        List<PolicyMetaData> entries = new ArrayList<PolicyMetaData>();    	

        List<PolicyBindingDirectoryContent> policyContentEntries = new ArrayList<PolicyBindingDirectoryContent>();
        
        PrivacyInformationHelper privacyInformationHelper = new PrivacyInformationHelper();        

        RuntimeInfo runtimeInfo = RuntimePlugin.getDefault().getRuntimeInfo();        
        // The runtime plug-in's classification list is the source that the stored metadata is made
        // to match.
        final List<Classification> classifications = runtimeInfo.getClassifications();

        // Only metadata entries whose policy id is the privacy classification metadata policy are
        // read.
        entries =
        		entityService.queryEntities(
		        PolicyMetaData.class,
		        "getPolicyMetaDataValidByPolicyId",
		        new Object[] {"com.ibm.nex.ois.runtime.privacyClassificationMetadataPolicy"});


        // Load the directory content of each policy metadata entry.
        
        if ( entries != null && !entries.isEmpty() ) {

	        policyContentEntries = entityService.queryDirectoryContents(entries);
	        
	        // Contents are paired with entries by position, and only when the counts match.
	        // Otherwise no entry gets content, and each entry is then neither mapped nor deleted
	        // below.
	        if ( policyContentEntries != null && policyContentEntries.size() == entries.size() ) {
	        	// There is a matching entry for each policy metadata object. 
	        	// The order returned should be the same...
	        	
	        	for ( int i=0; i<entries.size(); i++) {
	        		PolicyMetaData policymeta = entries.get(i);
	        		PolicyBindingDirectoryContent content = policyContentEntries.get(i);
	        		policymeta.setDirectoryContent(content);
	        	}
	        }
	        
        }

        // put into map to ease lookup    	
        // keep track if this is an upgrade scenario, and the existing metadata
        Map<String, PolicyMetaData> policyMetaDataMap = new HashMap<String, PolicyMetaData>(entries.size());
        List<PolicyMetaData> deleteMetaDataList = new ArrayList<PolicyMetaData>();
        
        // Any existing metadata entry marks an upgrade. On a fresh directory every runtime
        // classification is simply inserted.
        boolean isUpgradeScenario = entries.size() > 0 ? true : false;
        for (PolicyMetaData entry : entries) {
        	if ( entry.getDirectoryContent() != null ) {
	        	
        			// An entry is kept only if its binding carries privacy information with at
        			// least one classification entry. Otherwise it is queued for deletion.
        			PolicyBinding policyBinding = entry.getDirectoryContent().getContent();
		        
        		if (policyBinding == null) {
            		// If the directory metadata has been manipulated, just remove the record.
            		deleteMetaDataList.add(entry);
            		continue;
        		}
        		List<PrivacyInformation> privacyInformationList =
        				AnnotationHelper.getObjectExtensionsByType(
					policyBinding, 
			        PrivacyInformation.class);
		
        		if ( privacyInformationList.isEmpty() ) {
            		// If the directory metadata has been manipulated, just remove the record.
        			deleteMetaDataList.add(entry);
            		continue;
        		}
		        
        		PrivacyInformation privacyInformation = privacyInformationList.get(0);
		
        		List<ClassificationEntry> classificationEntries = privacyInformation.getClassificationEntries();
        		if (classificationEntries.isEmpty()) {
            		// If the directory metadata has been manipulated, just remove the record.        			
        			deleteMetaDataList.add(entry);
	            	continue;        			
        		}
		        
        		ClassificationEntry classificationEntry = classificationEntries.get(0);
        		String classificationId = classificationEntry.getClassificationId();
		        // The map key is the first classification entry's id. For two entries with the
		        // same id, the later one replaces the earlier in the map, and the earlier is not
		        // deleted.
		        policyMetaDataMap.put(classificationId, entry);
        	}
        }
        
        for (Classification classification : classifications) {

        	try {
            	String classificationId = classification.getId();
            	// The none classification and any id containing "dummy" are never written.
            	// createClassificationPolicyBinding applies the same rule.
            	if (classificationId.equals("com.ibm.nex.ois.runtime.classification.none") ||
						// No dummy classifications should be written to the metadata model
						classificationId.contains("dummy")) {
            		continue;
            	}
            	
				if (isUpgradeScenario) {
            		PolicyMetaData policyMetaData = policyMetaDataMap.get(classificationId);
	            	// existing classification metadata?
	            	if (policyMetaData != null) {
	            		// Entries that comparePolicies considers equal are left untouched. Others
	            		// are rewritten in place, and ids with no stored entry are inserted.
	            		if (comparePolicies(privacyInformationHelper, policyMetaData, classification)) {
	            			// nothing to do here
	            			continue;
	            		}
		                    
	            		getDefault().logMessage("Updating an existing classification metadata entry for " + classificationId);
		            	updatePolicyMetadata(entityService, privacyInformationHelper, policyMetaData, classification);
	            	} else {
	            		getDefault().logMessage("Creating a new classification metadata entry for " + classificationId);
		            	createAndInsertPolicyMetadata(entityService, privacyInformationHelper, classification);                		
	            	} 
				}
            	else {
                	createAndInsertPolicyMetadata(entityService, privacyInformationHelper, classification);
            	}
	        					            	
            }  catch (Exception e) {
                // A failure for one classification is logged, and the remaining classifications
                // are still processed.
                getDefault().logException(e);
            }

        }
     
		// delete the collected delete metadata list
		if (isUpgradeScenario) {
			// Also remove the metadata of the classification ids listed in the migration map
			Set<String> deletedSet = RuntimeInfo.classificationMigrationFrom9104to113Map.keySet();
			// Stored metadata for every old id in the migration map is removed along with the
			// malformed entries.
			for (String deleted : deletedSet) {
				if (policyMetaDataMap.get(deleted) != null) {
					deleteMetaDataList.add(policyMetaDataMap.get(deleted));
				}
			}
			if (deleteMetaDataList.size() > 0) {
				// All collected entries are deleted in a single call, and only when there is at
				// least one.
				entityService.deleteDirectoryEntities(
						new ArrayList<PolicyMetaData>(deleteMetaDataList));
			}

			/*
			 * Reassign the column map assignments according to the classification
			 * migration map.
			 */
			Set<Map.Entry<String, String>> migrationEntrySet = RuntimeInfo.classificationMigrationFrom9104to113Map
					.entrySet();

			// The statement runs on the entity service's own JDBC connection, with the schema name
			// quoted into the table name.
			Connection connection = entityService.getDatabaseConnection().getConnection();
			String schema = entityService.getDatabaseConnection().getSchemaName();
			PreparedStatement preparedStatement = connection.prepareStatement(
					String.format("UPDATE \"%s\".OPTIM_COLUMN_MAP_ASSIGNMENTS SET CLASSIFICATION_ID = ? "
							+ "WHERE CLASSIFICATION_ID = ?",
							schema));
			// Applies the shared persistence query timeout to the statement before it runs.
			PersistenceTimeoutUtilities.updateStatementWithQueryTimeout(preparedStatement);

			// one update statement per migration entry
			for (Map.Entry<String, String> migrationEntry : migrationEntrySet) {
				// Assignments whose id equals the map key are changed to the map value; for an
				// entry A -> B, rows with CLASSIFICATION_ID = A become B.
				preparedStatement.setString(1, migrationEntry.getValue());
				// For a map entry A -> B, the value B binds the SET clause and the key A binds the
				// WHERE clause, so rows with CLASSIFICATION_ID A become B.
				preparedStatement.setString(2, migrationEntry.getKey());				
				preparedStatement.executeUpdate();
			}
		}
		
    	return;
    }
    
    /**
     * A stored entry counts as equal when the classification is group-only, or when its policy
     * count matches the number of privacy informations the helper builds. For example, 3 policies
     * against 3 informations means no update. Any exception counts as not equal.
     */
    private boolean comparePolicies(PrivacyInformationHelper privacyInformationHelper, PolicyMetaData policyMetaData, Classification classification) {
    	boolean areEqual = false;
    	
    	PolicyBinding policyBinding = policyMetaData.getDirectoryContent().getContent();
    	if ( policyBinding == null ) {
    		return false;
    	}
    	
    	try {
        	ClassificationGroupDescriptor descriptor = new ClassificationGroupDescriptor(policyBinding);
            
            List<PrivacyInformation> privacyInformationList = privacyInformationHelper.createPrivacyInformationForClassification(classification.getId());
            // group-only classifications are treated as equal
            if (classification.isGroupOnly()) {
            	// Group-only classifications are treated as equal before the counts are compared,
            	// so they are never updated.
            	return true;
            }
            int numPoliciesInClassification = descriptor.getPolicies().size();
            if (numPoliciesInClassification == privacyInformationList.size()) {
            	areEqual = true;
            }
    	} catch (Exception e) {
        	areEqual = false;
    	}
    	return areEqual;
    }

    
    /**
     * This method handles an upgrade scenario only.  An attempt is made to modify the metadata
     * entry from the Runtime Plugin generated classifications.
     * @param entityService
     * @param privacyInformationHelper
     * @param policyMetaData
     * @param classification
     * @throws CoreException
     * @throws SQLException
     * @throws IOException
     */
    private void updatePolicyMetadata(DesignDirectoryEntityService entityService, PrivacyInformationHelper privacyInformationHelper, PolicyMetaData policyMetaData, Classification classification) throws CoreException, SQLException, IOException {
    
		// Create the classification policy from the Runtime Information.
		PolicyBinding policyBinding = createClassificationPolicyBinding(privacyInformationHelper, classification);

		// Set the name, policy id, type, and kind of the
		// metadata being written to the model		
		policyMetaData.setName(classification.getLabel());
		// Name and description come from the runtime classification. The fixed policy id, type and
		// kind match what createAndInsertPolicyMetadata writes.
		policyMetaData.setDescription(classification.getDescription());
		policyMetaData.setPolicyId("com.ibm.nex.ois.runtime.privacyClassificationMetadataPolicy");
		policyMetaData.setPolicyType("com.ibm.nex.ois.runtime.policyMetaDataType");
		policyMetaData.setPolicyKind("com.ibm.nex.ois.runtime.policyMetaDataKind");

		// The entry's content is replaced with the freshly built binding rather than merged into
		// the stored one.
		policyMetaData.setDirectoryContent(new PolicyBindingDirectoryContent(policyBinding));

		entityService.updateDirectoryEntity(policyMetaData);

    }

    
    private void createAndInsertPolicyMetadata(DesignDirectoryEntityService entityService, PrivacyInformationHelper privacyInformationHelper, Classification classification) throws CoreException, SQLException, IOException {
    
		PolicyBinding policyBinding = createClassificationPolicyBinding(privacyInformationHelper, classification);

		// The entity is created by the entity service and then stored with an insert, whereas
		// updates reuse the existing entity.
		PolicyMetaData policyMetadata = entityService.createAbstractEntity(PolicyMetaData.class);

		// Set the name, policy id, type, and kind of the
		// metadata being written to the model		
		policyMetadata.setName(classification.getLabel());
		policyMetadata.setDescription(classification.getDescription());
		policyMetadata.setPolicyId("com.ibm.nex.ois.runtime.privacyClassificationMetadataPolicy");
		policyMetadata.setPolicyType("com.ibm.nex.ois.runtime.policyMetaDataType");
		policyMetadata.setPolicyKind("com.ibm.nex.ois.runtime.policyMetaDataKind");

		policyMetadata.setDirectoryContent(new PolicyBindingDirectoryContent(policyBinding));

		entityService.insertDirectoryEntity(policyMetadata);

    }
    
    /**
     * Returns null for the none or dummy classifications and when no privacy information can be
     * built. Otherwise it returns a default binding carrying parent, group flags and privacy
     * extensions.
     */
    private PolicyBinding createClassificationPolicyBinding(PrivacyInformationHelper privacyInformationHelper, Classification classification) throws CoreException {
		// skip creating an entry for NONE...
    	String classificationId = classification.getId();
    	if (classificationId.equals("com.ibm.nex.ois.runtime.classification.none") ||
				// No dummy classifications should be written to the metadata model
				classificationId.contains("dummy")) {
    		return null;
    	}                	
		PolicyBinding policyBinding = PolicyModelHelper.createDefaultPolicyBinding(
				"com.ibm.nex.ois.runtime.privacyClassificationMetadataPolicy");
		
		// Only child classifications get a parent property, holding the parent's id.
		if (classification.getParent() != null) {
			PolicyModelHelper.setPropertyValue(policyBinding
					.getPolicy(),
					"com.ibm.nex.core.models.policy.privacyClassificationParent",
					classification.getParent().getId()
			);
		}

		// Group-only classifications copy their policy group flag as "true" or "false".
		if (classification.isGroupOnly()) {
			PolicyModelHelper.setPropertyValue(policyBinding
					.getPolicy(),
					"com.ibm.nex.core.models.policy.isGroupOnly",
					"true"
			);
			if (classification.isPolicyGroup()) {
				PolicyModelHelper.setPropertyValue(policyBinding
						.getPolicy(),
						"com.ibm.nex.core.models.policy.isPolicyGroup",
						"true"
				);
			}
			else {
				PolicyModelHelper.setPropertyValue(policyBinding
						.getPolicy(),
						"com.ibm.nex.core.models.policy.isPolicyGroup",
						"false"
				);
			}
		}
		else {
			// A policy group that is not group-only gets both flags forced to "true". For example,
			// isPolicyGroup true with isGroupOnly false is stored as true and true.
			if (classification.isPolicyGroup()) {
				getDefault().logMessage("Classification " + classification.getId() + 
						"has isPolicyGroup set to true, but isGroupOnly is set to false. " +
						"isGroupOnly flag is now forced to true.");

				// Should always be set to true, if we hit this, just enforce it.
				PolicyModelHelper.setPropertyValue(policyBinding
						.getPolicy(),
						"com.ibm.nex.core.models.policy.isPolicyGroup",
						"true"
				);
				PolicyModelHelper.setPropertyValue(policyBinding
						.getPolicy(),
						"com.ibm.nex.core.models.policy.isGroupOnly",
						"true"
				);
			}
			else {
				// An ordinary classification stores both flags as "false".
				PolicyModelHelper.setPropertyValue(policyBinding
						.getPolicy(),
						"com.ibm.nex.core.models.policy.isPolicyGroup",
						"false"
				);
				PolicyModelHelper.setPropertyValue(policyBinding
						.getPolicy(),
						"com.ibm.nex.core.models.policy.isGroupOnly",
						"false"
				);
			}
		}
			
		List<PrivacyInformation> privacyInformationList =
		privacyInformationHelper.createPrivacyInformationForClassification(
				classificationId
			);     			
			// An empty or null result is logged as an error, and null is returned instead of a
			// binding without privacy information.
			if (privacyInformationList == null ||
					privacyInformationList.size() == 0 )
			{
			getDefault().logErrorMessage("Error creating privacy information for classification id " +
					classification.getId());
			return null;
		}
		
		for (PrivacyInformation privacyInformation : privacyInformationList) {
			// Each privacy information is attached to the binding as an object extension.
			// comparePolicies and the stored-entry checks later read these extensions.
			AnnotationHelper.addObjectExtension(policyBinding, privacyInformation);
		}
		
		return policyBinding;
    }
    


    public NewServiceTypeInfo getNewServiceTypeInfo() {
    	return newServiceTypeInfo;
    }

	public void connectionCreated(DatabaseConnectionManagerEvent event) {
		try {
		    // Acts only when the manager's default connection differs from the one recorded, and
		    // records the new one. An unconnected new default waits for connectSuccessful instead.
		    if (databaseConnectionManager != null
			    && databaseConnectionManager.getDefaultDatabaseConnection() != defaultConnection) {
		        defaultConnection =
	            	databaseConnectionManager.getDefaultDatabaseConnection();
	        	if (defaultConnection.isConnected()) {
	        		resetDefaultPersistenceManager(
	        		    databaseConnectionManager.getDefaultDatabaseConnection());
	        	}
		    }
		} catch (Exception e) {
			// Failures are printed and also logged, and the event is not passed on.
			e.printStackTrace();
        	getDefault().logException(e);
		}
    }
	
	public void connectionRemoved(DatabaseConnectionManagerEvent event) {
	}
	
    public void connectSuccessful(DatabaseConnectionEvent event) {
    	
    	logMessage(String.format("Directory(%s) connection successful event received",
    	        event.getDatabaseConnection().getName()));
    	
    	try {
    	    // Only the manager's default connection triggers a reset. Other connections are just
    	    // logged.
    	    if (getDatabaseConnectionManager() != null) {
    	        DatabaseConnection databaseConnection =
    	            event.getDatabaseConnection();
	            if (event.getDatabaseConnection() ==
                    getDatabaseConnectionManager().getDefaultDatabaseConnection()) {
                    resetDefaultPersistenceManager(databaseConnection);
                }
	        }
    	} catch (IOException e) {
    		// An IOException from the reset is rethrown as an IllegalStateException with no
    		// message.
    		throw new IllegalStateException();
    	}
    }

    public void aboutToBeDisconnected(DatabaseConnectionEvent event) {
    	
    	logMessage(String.format("Directory(%s) about to be disconnected event received.",
                event.getDatabaseConnection().getName()));
    }

    public void disconnectSuccessful(DatabaseConnectionEvent event) {
    	
    	logMessage(String.format("Directory(%s) disconnection successful event received",
                event.getDatabaseConnection().getName()));
    	
    	// Only the model manager's service is cleared. The folder service and the DataStoreService
    	// registration keep their last values.
    	if (modelEntityServiceManager != null) {
    		modelEntityServiceManager.setEntityService(null);
    	}
    }
    
    public void connectionAboutToBeRemoved(DatabaseConnectionManagerEvent event) {    	
    }

    /**
     * Returns null unless OCM is authorized, a default connection id is stored in the preferences,
     * OCM returns data, and the datastore name matches the stored default connection name.
     */
    public DatabaseConnection createDefaultConnection() throws DuplicateDatabaseConnectionException, UnsupportedVendorVersionException, SQLException, IOException, MissingDriverJarException, HttpClientException {
    	DatabaseConnectionManager connectionManager =
    	    getDatabaseConnectionManager();

    	String defaultConnectionName = UIUtilities.getPreferenceValue(
    			"com.ibm.nex.design.dir", 
    			"com.ibm.nex.design.dir.connectivity.defaultConnection");
    	String defaultConnectionId = UIUtilities.getPreferenceValue(
    			"com.ibm.nex.design.dir", 
    			"com.ibm.nex.design.dir.connectivity.defaultConnection_ID");
		// if OCM authorized successfully, then connect repository
		if (isOcmAuthorized() && defaultConnectionId != null && !defaultConnectionId.isEmpty()) {
    		// Get the directory connection information from OCM
    		ConnectionInformation defaultConnectionInformation = 
    				OCMRestClientHelper.getOptimDirectoryById(authorizedOCMHost, 
							        							authorizedOCMHttpsPort,
							        							authorizedOCMUser, 
							        							authorizedOCMPassword,
							        							defaultConnectionId);
			// The password from OCM is decrypted if it was encrypted. Otherwise it is kept as
			// received.
			decryptPassword(defaultConnectionInformation);
			if (defaultConnectionInformation != null &&
					!defaultConnectionName.isEmpty() &&
					defaultConnectionName.equals(defaultConnectionInformation.getDatastoreName())) {
				// Preference values for this id fill in the connect string, credentials and JAR
				// list before the connection is created.
				updateConnectionBaseonPreference(defaultConnectionId, defaultConnectionInformation);
				defaultConnection = connectionManager.createDefaultConnection(
						defaultConnectionInformation);
				if (defaultConnection != null) {					
					// Listening here lets connectSuccessful run the reset when this connection
					// comes up.
					defaultConnection.addDatabaseConnectionListener(this);
			    }
				return (DefaultDatabaseConnection)defaultConnection;
			}
		}
		return null;		        
    }
    
	/**
	 * Tries an AES decrypt of the stored password. Any failure leaves the password unchanged and
	 * logs an informational note.
	 */
	public void decryptPassword(ConnectionInformation connectionInformation) {
		// decrypt password if stored is encrypted
		AESCipher cipher = new AESCipher();
		try {
			String connectionPassword = connectionInformation.getPassword();
			connectionPassword = cipher.decrypt(connectionPassword);

			connectionInformation.setPassword(connectionPassword);

		} catch (Throwable t) {
			// password wasn't encrypted
			getDefault().logMessage("The provided password appears to not be encrypted.");
		}
	}
	
	

	/**
	 * Merges per-connection preferences, keyed as id plus a suffix, into the connection
	 * information. The connect string is always overwritten, but user and password are filled only
	 * when they are empty.
	 */
	public void updateConnectionBaseonPreference(String defaultConnectionId, ConnectionInformation connectionInformation) {

		
		if (defaultConnectionId == null || defaultConnectionId.isEmpty() || 
				connectionInformation == null) {
			return;
		}
		String vendor = UIUtilities.getPreferenceValue(
				"com.ibm.nex.design.dir", String.format("%s_vendor", defaultConnectionId));
		String version = UIUtilities.getPreferenceValue(
				"com.ibm.nex.design.dir", String.format("%s_version", defaultConnectionId));
    	String userName = UIUtilities.getPreferenceValue(
    			"com.ibm.nex.design.dir", String.format("%s_userName", defaultConnectionId));
    	String password = UIUtilities.getPreferenceValue(
    			"com.ibm.nex.design.dir", String.format("%s_phase", defaultConnectionId));
    	String defaultJarList = UIUtilities.getPreferenceValue(
    			"com.ibm.nex.design.dir", String.format("%s_jarList", defaultConnectionId));
    	
		try {
			password = OptimRegistryQueryManager.getInstance().decryptPassword(password);
		} catch (Exception e) {
			// do nothing
		}
		
		String nativeConnection = UIUtilities.getPreferenceValue(
				"com.ibm.nex.design.dir", String.format("%s_connectionString", defaultConnectionId));		

		connectionInformation.getNativeConnectionInformation().setConnectString(nativeConnection);

		if (userName != null && !userName.isEmpty() &&
				(connectionInformation.getUserName() == null ||
				connectionInformation.getUserName().isEmpty())) {
			connectionInformation.setUserName(userName);
		}
		if (password != null && !password.isEmpty() &&
				(connectionInformation.getPassword() == null ||
				connectionInformation.getPassword().isEmpty())) {
			connectionInformation.setPassword(password);
		}
		// if vendor and version match the preference, merge the preference jars into the JAR list
		if ( vendor != null && vendor.equals(connectionInformation.getVendor()) &&
				version != null && version.equals(connectionInformation.getVersion())) {
	
			String jarList = connectionInformation.getJdbcConnectionInformation().getJarList();
			
			// update jar list on this directory connection based on template's jar list
			if (jarList != null && !defaultJarList.isEmpty()) {
				String[] jarNames = jarList.split(";");
				String[] defaultJarNames = defaultJarList.split(";");
				if (jarNames != null && jarNames.length > 0 &&
						defaultJarNames != null && defaultJarNames.length > 0) {
					StringBuffer jarListBuffer = new StringBuffer();
					// For each preference JAR, any connection JAR equal to it or a suffix of it is
					// replaced by the preference path and blanked out so it is not added twice.
					// Preference JARs with no match are dropped.
					for (String defaultJarName : defaultJarNames) {
						for (int idx = 0; idx < jarNames.length; idx ++) {
							String templateJarName = jarNames[idx];
							if (defaultJarName != null && !templateJarName.isEmpty() && 
								(defaultJarName.equals(templateJarName) || defaultJarName.endsWith(templateJarName))){
								if (jarListBuffer.toString().isEmpty()) {
									jarListBuffer.append(defaultJarName);
								}
								else {
									jarListBuffer.append(new StringBuilder(";").append(defaultJarName).toString());
								}
								jarNames[idx] = "";
							}
						}
					}
					// Connection JARs left unmatched are appended after the matched preference
					// paths. For example, "a.jar;b.jar" with the preference "/lib/a.jar;c.jar"
					// gives "/lib/a.jar;b.jar".
					for (String templateJar : jarNames) {
						if (templateJar == null || templateJar.isEmpty()) {
							continue;
						}
						else {
							if (jarListBuffer.toString().isEmpty()) {
								jarListBuffer.append(templateJar);
							}
							else {
								jarListBuffer.append(new StringBuilder(";").append(templateJar).toString());
							}
						}
					}
					jarList = jarListBuffer.toString();
				}
			}
	    	// The merged list is passed to addJarList. With no matching vendor and version, this
	    	// whole block is skipped.
	    	connectionInformation.getJdbcConnectionInformation().addJarList(jarList);
		}
		
	}
    private boolean isLegacyPreference(String defaultConnectionName) {
  		// all preference settings are saved in state directory connections <repository_name>
		File stateLocation =
		Platform.getStateLocation(Platform.getBundle("com.ibm.nex.design.dir")).toFile();
		File connectionsLocation = new File(stateLocation, "connections");
  	
		File connectionFile = new File(connectionsLocation, defaultConnectionName);
		if (!connectionFile.exists()) {
			return true;
		}      	
		Properties repoInfo = null;
		try {
			repoInfo = loadRepositoryConnection(connectionFile);
			if (repoInfo == null) {
				return false;
			}
			// check whether file contains optim database information or not
			Object db = repoInfo.get("databaseName");
			Object server =  repoInfo.get("server");
			if (db == null || server == null) {
				return false;
			}			
		}
		catch (Throwable t) {
			return false;
		}
		return true;
    }
  	
    /**
     * Reads the file as a java.util.Properties list. An IOException from opening or loading goes
     * to the caller.
     */
    public static Properties loadRepositoryConnection(File file) throws IOException {
		FileInputStream inputStream = new FileInputStream(file);
		Properties properties = new Properties();
		properties.load(inputStream);
		inputStream.close();
  	
		return properties;
    }

	public DatabaseConnection getDefaultConnection() {
		DatabaseConnectionManager connectionManager = getDatabaseConnectionManager();
		// Null when the plug-in has no connection manager.
		if (connectionManager != null) {
			return connectionManager.getDefaultDatabaseConnection();
		}
		return null;
	}
	
	
	public SortedSet<String> getDirectoryConnectionNames() {
		
    	SortedSet<String> names;
    	
		// Null rather than an empty set when there is no connection manager.
		if (getDatabaseConnectionManager() != null) {			
		    names = getDatabaseConnectionManager().getDatabaseConnectionNames();
		    return names;
		}
    	return null;
	} 

	public HttpClientFactory getHttpClientFactory() {
		// Null while no HttpClientFactory service is registered.
		return (HttpClientFactory) httpClientFactoryTracker.getService();
	}

	public void connectionLost(DatabaseConnectionEvent event) {
	}

    public void addNotificationListener(String directoryId, String entityName, String entityId,
    	    NotificationListener listener) {
        NotificationCenter notificationCenter = getNotificationCenter();
        // Does nothing when no notification center is registered. removeNotificationListener below
        // follows the same rule.
        if (notificationCenter != null) {
            notificationCenter.addNotificationListener(directoryId, entityName, entityId, listener);
        }
    }
    
    public void removeNotificationListener(String directoryId, String entityName, String entityId,
        NotificationListener listener) {
        NotificationCenter notificationCenter = getNotificationCenter();
        if (notificationCenter != null) {
            notificationCenter.removeNotificationListener(directoryId, entityName, entityId, listener);
        }
    }

	/**
	 * Authorization counts only while the current default OCM host and port preferences equal the
	 * ones authorized. Changing either preference makes this false without clearing the flag.
	 */
	public boolean isOcmAuthorized() {
		if (ocmAuthorized) {
			String defaultOCMHost = getDefaultOCMHost();
	        String defaultOCMHttpsPort = getDefaultOCMPort();
	        if (defaultOCMHost.equals(authorizedOCMHost) && defaultOCMHttpsPort.equals(authorizedOCMHttpsPort)) {
	        	return true;
	        } 
	        return false;
		}

		return ocmAuthorized;
	}
	
	public DefaultOCMNode getDefaultOCMNode() {
    	// A new default-marked OCMData is built from the current preferences on every call, so the
    	// reused node always reflects them.
    	OCMData defaultOCM = new OCMData(getDefaultOCMHost(), getDefaultOCMPort());
    	defaultOCM.setDefault(true);
    	if (defaultOCMNode == null) {
    		defaultOCMNode = new DefaultOCMNode(null, defaultOCM);
    	}
    	else {
    		defaultOCMNode.setElement(defaultOCM);
    	}
    	return defaultOCMNode;
	}
	
	public String getDefaultOCMHost() {
    	// Preference key under this plug-in's id that holds the default OCM host.
    	String key = "DSIHost";  
		return UIUtilities.getPreferenceValue(DesignDirectoryUI.PLUGIN_ID, key);
	}
	
	public String getDefaultOCMPort() {
    	// Preference key, spelled as it stands, that holds the default OCM HTTPS port.
    	String key = "DSIHttsPort";  
		return UIUtilities.getPreferenceValue(DesignDirectoryUI.PLUGIN_ID, key);
	}

	/**
	 * Besides setting the fields, a true flag saves the host, port, user and password as default
	 * preferences and records the host and port in the OCM list.
	 */
	public void setOcmAuthorized(boolean ocmAuthorized, String host, String httpsPort, String userName, String password) {
		this.ocmAuthorized = ocmAuthorized;
		this.authorizedOCMHost = host;
		this.authorizedOCMHttpsPort = httpsPort;
		this.authorizedOCMUser  = userName;	
		this.authorizedOCMPassword = password;
		
		if (ocmAuthorized) {
			// update Optim Selector based on OCM
	        String ocmValue = new StringBuilder(String.valueOf(host)).append("%").append(httpsPort).toString() ;
	        String ocmList = UIUtilities.getPreferenceValue(DesignDirectoryUI.PLUGIN_ID, "OCMList");
	        if (!ocmList.contains(ocmValue)) {
	        	if (ocmList.isEmpty()) {
	        		ocmList = ocmValue;
	        	}
	        	else {
	        		ocmList = new StringBuilder(ocmList).append(";").append(ocmValue).toString();
	        	}
	            UIUtilities.setPreferenceValue(DesignDirectoryUI.PLUGIN_ID, "OCMList", ocmList);
	        }
	        // The user name is also stored under the host%port key itself.
	        UIUtilities.setPreferenceValue(DesignDirectoryUI.PLUGIN_ID, ocmValue, userName);
			
			UIUtilities.setPreferenceValue(DesignDirectoryUI.PLUGIN_ID, "DSIHost", host);
			UIUtilities.setPreferenceValue(DesignDirectoryUI.PLUGIN_ID, "DSIHttsPort", httpsPort);
			UIUtilities.setPreferenceValue(DesignDirectoryUI.PLUGIN_ID, "DSIUser", userName);
			AESCipher cipher = new AESCipher();
	
			String encryptedPassword = password;
			try {
				// store encrypted password
				encryptedPassword = cipher.encrypt(password);        		
			} catch ( Exception e ) {}
			UIUtilities.setPreferenceValue(DesignDirectoryUI.PLUGIN_ID, "DSIPassword", encryptedPassword);
		}
	}
	
	/**
	 * Changes only the flag. The stored host, port and credentials stay as they were.
	 */
	public void setOcmAuthorized(boolean ocmAuthorized) {
		this.ocmAuthorized = ocmAuthorized;
	}
	
	
	public String getAuthorizedOCMHost() {
		return authorizedOCMHost;
	}

	public String getAuthorizedOCMHttpsPort() {
		return authorizedOCMHttpsPort;
	}

	public String getAuthorizedOCMUser() {
		return authorizedOCMUser;
	}

	public String getAuthorizedOCMPassword() {
		return authorizedOCMPassword;
	}

    /**
     * Connections are never treated as test-only.
     */
    private static boolean isTestOnly(ConnectionInformation info)
	{
    	return false;
	}
	    
    /**
     * Checks whether the application was launched from the development environment.
     * 
     * @return returns true if the system property launchDevDesigner is "true"
     */
    public static boolean isLaunchedDevelopment() {
    	
    	// Compares the launchDevDesigner system property ignoring case. A missing property gives
    	// false.
    	String launchFromDev = System.getProperty("launchDevDesigner");
    	if (launchFromDev != null && launchFromDev.equalsIgnoreCase("true")) {
    		return true;
    	}
		return false;
    }
    
 // Load currency url json files into currency types
    private void setCurrencyTypes() {
		try {
			InputStream resource = new URL(CURRENCY_TYPE_RESOURCE).openStream();
			// The JSON is parsed into CurrencyTypes and its entries are appended to the list that
			// getCurrencyTypes created.
			CurrencyTypes currencyTypes = JSONHelper.fromJson(resource, CurrencyTypes.class);
			resource.close();
			this.currencyTypes.addAll(currencyTypes.getCurrencyTypes());
		} catch (MalformedURLException e) {
			// A load failure is logged and leaves the list empty.
			getDefault().logMessage("getting currency type list is failed");
		} catch (IOException e) {
			getDefault().logMessage("getting currency type list is failed");
		} 
    }

	public List<CurrencyType> getCurrencyTypes() {
		// The list is created before loading, so a failed load leaves an empty list that later
		// calls return without retrying.
		if (currencyTypes == null) {
			currencyTypes = new ArrayList<CurrencyType>();
			setCurrencyTypes();
		}
		return currencyTypes;
	}
	
}
