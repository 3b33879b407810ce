/*
 * Acts as the Eclipse UI plug-in activator for the Optim request UI and records what users typed
 * into per-field history lists. The platform calls start and stop, which set and clear the static
 * instance that getDefault returns. getImage reads that instance's image registry, so it only
 * works between start and stop. Each save method forwards one or two strings to the OptimUIPlugin
 * history store under this plug-in's ID and a key constant from this class. Several keys are
 * written by more than one save method, so those methods feed the same history list.
 */
package com.ibm.nex.ois.resources.ui;

import com.ibm.nex.core.ui.OptimUIPlugin;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Extending AbstractUIPlugin supplies the getLog, getImageRegistry and imageDescriptorFromPlugin
 * calls used below.
 */
public class RequestUIPlugin
        extends AbstractUIPlugin {

    /**
     * The plug-in identifier of the Optim Request UI plug-in (value
     * <code>"com.ibm.nex.ois.resources.ui"</code>).
     */
    public static final String PLUGIN_ID = "com.ibm.nex.ois.resources.ui";
    
    // Key identifiers for the history list
    public static String DISTRIBUTED_IDENTIFIER_NAME = "distributedIdentifierName";
    public static String DISTRIBUTED_NAME = "distributedName";
    /**
     * The z/OS access definition and table map saves both write ZOS_CREATOR_ID_NAME, so creator
     * IDs from both end up in one shared list.
     */
    public static String ZOS_ACCESS_DEFINITION_NAME = "zosAccessDefinitionName";
    public static String ZOS_CREATOR_ID_NAME = "zosCreatorIdName";
    /**
     * The distributed access definition and table map saves both write this key and
     * DISTRIBUTED_CREATOR_ID_NAME.
     */
    public static String DISTRIBUTED_DBALIAS_NAME = "distributedDBAliasName";
    public static String DISTRIBUTED_CREATOR_ID_NAME = "distributedCreatorIdName";
    public static String ZOS_TABLE_MAP_NAME = "zosTableMapName";
    /**
     * saveZOSArchiveFileNamesHistoryList and saveZOSArchiveFileNameHistoryList both write this
     * key, so archive names from either path share one list.
     */
    public static String ZOS_ARCHIVE_FILE_NAME = "zosArchiveFileName";
	public static String ZOS_ARCHIVE_INDEX_FILE_NAME = "zosArchiveIndexFileName";
	/**
	 * Written by both the paired and the single distributed archive save methods.
	 */
	public static String DISTRIBUTED_ARCHIVE_FILE_NAME = "distributedArchiveFileName";
	public static String DISTRIBUTED_ARCHIVE_INDEX_FILE_NAME = "distributedArchiveIndexFileName";
	public static String ZOS_CONTROL_FILE_NAME = "zosControlFileName";
	public static String DISTRIBUTED_CONTROL_FILE_NAME = "distributedControlFileName";
	public static String DISTRIBUTED_EXTRACT_FILE_NAME = "distributedExtractFileName";
	public static String ZOS_EXTRACT_FILE_NAME = "zosExtractFileName";
	public static String ZOS_INSERT_LOAD_SOURCE_FILE_NAME = "zosInsertLoadSourceFileName";
	public static String DISTRIBUTED_INSERT_LOAD_SOURCE_FILE_NAME = "distributedInsertLoadSourceFileName";
	public static String ZOS_SUBSET_FILE_NAME = "zosSubsetFileName";
	public static String DISTRIBUTED_SUBSET_FILE_NAME = "distributedSubsetFileName";
	public static String DISTRIBUTED_COMMA_SEPARATED_VALUES_FILE_NAME = "distributedCommaSeparatedValuesFileName";
	public static String ZOS_COMMA_SEPARATED_VALUES_FILE_NAME = "zosCommaSeparatedValuesFileName";
	/**
	 * The workstation path keys give each database type its own list, so an Oracle path is never
	 * offered in the DB2 LUW list.
	 */
	public static String DISTRIBUTED_LOAD_ORACLE_WORKSTATION_PATH = "distributedLoadOracleWorkstationPath";
	public static String DISTRIBUTED_LOAD_DB2LUW_WORKSTATION_PATH = "distributedLoadDB2LUWWorkstationPath";
	public static String DISTRIBUTED_LOAD_DB2ZOS_WORKSTATION_PATH = "distributedLoadDB2ZOSWorkstationPath";
	public static String DISTRIBUTED_LOAD_SYBASE_WORKSTATION_PATH = "distributedLoadSybaseWorkstationPath";
	public static String DISTRIBUTED_LOAD_INFORMIX_WORKSTATION_PATH = "distributedLoadInformixWorkstationPath";
	public static String DISTRIBUTED_LOAD_SQLSERVER_WORKSTATION_PATH = "distributedLoadSQLServerWorkstationPath";
	public static String ZOS_LOAD_GENERATED_FILE_NAME_PREFIX = "zosLoadGeneratedFileNamePrefix";
	public static String ZOS_LOAD_FIELD_SPECIFICATION_HEADER_FILE = "zosLoadFieldSpecificationHeaderFile";
	public static String DISTRIBUTED_LOAD_DB2LUW_SERVER_PATH = "distributedLoadDB2LUWServerPath";

    /** The shared instance. */
    private static RequestUIPlugin plugin;

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

    /**
     * Create a new instance of this class
     */
    public RequestUIPlugin() {
        super();
    }

    /**
     * This method is called upon plug-in activation
     * 
     * @param context
     * @throws Exception
     */
    @Override
    public void start(BundleContext context) throws Exception {
        // The superclass starts first, so the instance is published only once the plug-in is
        // ready; until then getDefault returns null.
        super.start(context);
        plugin = this;
    }

    /**
     * This method is called when the plug-in is stopped
     * 
     * @param context
     * @throws Exception
     */
    @Override
    public void stop(BundleContext context) throws Exception {
        // The shared reference is cleared before the superclass shuts down, so from this point
        // getDefault returns null.
        plugin = null;
        super.stop(context);
    }

    /**
     * Returns the shared instance.
     * 
     * @return RequestUIPlugin
     */
    public static RequestUIPlugin getDefault() {
        // Returns null before start and after stop; getImage dereferences this result without a
        // check.
        return plugin;
    }

    /**
     * Log an INFORMATION message.
     * 
     * @param pluginID the plugin that is associated with the logged message.
     * @param message the message to be logged.
     */
    public void log(String pluginID, String message) {

        // The status uses severity INFO, code IStatus.OK and no throwable; the caller supplies
        // pluginID, which need not equal PLUGIN_ID.
        getLog().log(new Status(IStatus.INFO, pluginID, IStatus.OK, message, null));
    }

    /**
     * Log a throwable.
     * 
     * @param pluginID the plugin that is associated with the logged throwable.
     * @param message the message to be logged.
     * @param exception - the exception that initiated the error.
     */
    public void log(String pluginID, String message, Throwable exception) {

        // Same shape as the info overload, but with severity ERROR and the throwable attached, so
        // the log keeps its stack trace.
        getLog().log(new Status(IStatus.ERROR, pluginID, IStatus.OK, message, exception));
    }

    /**
     * Returns the image descriptor for the given image file path relative to the root of this plug-in.
     * Clients are responsible for managing image descriptors and their underlying resources.
     * Consider using <code>getImage</code> if the needed image descriptor is only required temporarily.
     * 
     * @param imageFilePath
     *            the relative path of the image file to the root of this plug-in
     * @return the image descriptor
     */
    public static ImageDescriptor getImageDescriptor(final String imageFilePath) {
        // A null path is rejected here with IllegalArgumentException instead of being passed on to
        // imageDescriptorFromPlugin.
        if (imageFilePath == null) {
            throw new IllegalArgumentException("The argument 'imageFilePath' is null");
        }

        // The descriptor is resolved against PLUGIN_ID on every call and is not cached, unlike the
        // Image returned by getImage.
        return imageDescriptorFromPlugin(PLUGIN_ID, imageFilePath);
    }

    /**
     * Returns the image for the given image file path located in the root of this plug-in.
     * 
     * @param imageFilePath the file name of the image
     * @return the image
     */
    public static Image getImage(final String imageFilePath) {
        if (imageFilePath == null) {
            throw new IllegalArgumentException("The argument 'imageFilePath' is null");
        }

        // Retrieve the image registry associated with the plug-in
        RequestUIPlugin plugin = RequestUIPlugin.getDefault();
        // This requires getDefault to be non-null, that is, a call between start and stop;
        // otherwise a NullPointerException is thrown here.
        ImageRegistry imageRegistry = plugin.getImageRegistry();

        // Retrieve the image from the registry
        Image image = imageRegistry.get(imageFilePath);
        // The registry is keyed by the path string, so a second call with "icons/x.gif" returns
        // the same Image instance; it belongs to the registry, and callers must not dispose it.
        if (image != null) {
            return image;
        }

        // The image was not found in the registry
        ImageDescriptor imageDescriptor = imageDescriptorFromPlugin(PLUGIN_ID, imageFilePath);
        if (imageDescriptor != null) {
            // A descriptor can be non-null here even if the file is missing; createImage then
            // works according to the JFace descriptor type.
            image = imageDescriptor.createImage();

            // Caching under the same path means the image is created only once per path for the
            // life of the registry.
            imageRegistry.put(imageFilePath, image);
            return image;
        }
        // This fallback runs only when no descriptor was found; it builds a new image on every
        // call and does not register it, so the caller owns and must dispose it.
        return ImageDescriptor.getMissingImageDescriptor().createImage();
    }
    
    public void saveDistributedIdentifierAndNameHistoryList(String identifier, String name) {
    	// The identifier and the name go to two independent keys; each call fetches the
    	// OptimUIPlugin instance again, so both need that plug-in to be started.
    	OptimUIPlugin.getDefault().setHistoryEntries(PLUGIN_ID, DISTRIBUTED_IDENTIFIER_NAME, identifier);
    	OptimUIPlugin.getDefault().setHistoryEntries(PLUGIN_ID, DISTRIBUTED_NAME, name);
	}
    
    public void saveZOSAccessDefintionHistoryList(String accessDefinition, String creatorId) {
    	// The access definition gets its own z/OS list, but the creator ID goes to a list shared
    	// with saveZOSTableMapHistoryList.
    	OptimUIPlugin.getDefault().setHistoryEntries(PLUGIN_ID, ZOS_ACCESS_DEFINITION_NAME, accessDefinition);
    	OptimUIPlugin.getDefault().setHistoryEntries(PLUGIN_ID, ZOS_CREATOR_ID_NAME, creatorId);
	}
    
    public void saveDistributedAccessDefintionHistoryList(String dbAlias, String creatorId) {
    	// Writes the same two keys as saveDistributedTableMapHistoryList, so the two methods have
    	// the same effect.
    	OptimUIPlugin.getDefault().setHistoryEntries(PLUGIN_ID, DISTRIBUTED_DBALIAS_NAME, dbAlias);
    	OptimUIPlugin.getDefault().setHistoryEntries(PLUGIN_ID, DISTRIBUTED_CREATOR_ID_NAME, creatorId);
	}
    
    public void saveZOSTableMapHistoryList(String tableMapName, String creatorId) {
    	// Only the table map name goes to a list of its own; the creator ID joins the list that
    	// z/OS access definitions also write.
    	OptimUIPlugin.getDefault().setHistoryEntries(PLUGIN_ID, ZOS_TABLE_MAP_NAME, tableMapName);
    	OptimUIPlugin.getDefault().setHistoryEntries(PLUGIN_ID, ZOS_CREATOR_ID_NAME, creatorId);
	}
    
    public void saveDistributedTableMapHistoryList(String dbAlias, String creatorId) {
    	// Same keys as saveDistributedAccessDefintionHistoryList, so distributed table map and
    	// access definition entries cannot be told apart in history.
    	OptimUIPlugin.getDefault().setHistoryEntries(PLUGIN_ID, DISTRIBUTED_DBALIAS_NAME, dbAlias);
    	OptimUIPlugin.getDefault().setHistoryEntries(PLUGIN_ID, DISTRIBUTED_CREATOR_ID_NAME, creatorId);
	}
    
    public void saveZOSArchiveFileNamesHistoryList(String archiveFileName, String indexFileName) {
    	// The archive name and the index name go to separate keys; the archive key is shared with
    	// saveZOSArchiveFileNameHistoryList.
    	OptimUIPlugin.getDefault().setHistoryEntries(PLUGIN_ID, ZOS_ARCHIVE_FILE_NAME, archiveFileName);
    	OptimUIPlugin.getDefault().setHistoryEntries(PLUGIN_ID, ZOS_ARCHIVE_INDEX_FILE_NAME, indexFileName);
	}
    
    public void saveDistributedArchiveFileNamesHistoryList(String archiveFileName, String indexFileName) {
    	// The archive key is shared with saveDistributedArchiveFileNameHistoryList, so the single
    	// and paired saves feed one list.
    	OptimUIPlugin.getDefault().setHistoryEntries(PLUGIN_ID, DISTRIBUTED_ARCHIVE_FILE_NAME, archiveFileName);
    	OptimUIPlugin.getDefault().setHistoryEntries(PLUGIN_ID, DISTRIBUTED_ARCHIVE_INDEX_FILE_NAME, indexFileName);
	}
    
    public void saveZOSControlFileNameHistoryList(String controlFile) {
    	OptimUIPlugin.getDefault().setHistoryEntries(PLUGIN_ID, ZOS_CONTROL_FILE_NAME, controlFile);
	}
    
    public void saveDistributedControlFileNameHistoryList(String controlFile) {
    	OptimUIPlugin.getDefault().setHistoryEntries(PLUGIN_ID, DISTRIBUTED_CONTROL_FILE_NAME, controlFile);
	}
    
    public void saveZOSArchiveFileNameHistoryList(String archiveFileName) {
    	// Writes the same key as the archive name in saveZOSArchiveFileNamesHistoryList, without
    	// touching the index list.
    	OptimUIPlugin.getDefault().setHistoryEntries(PLUGIN_ID, ZOS_ARCHIVE_FILE_NAME, archiveFileName);
	}
    
    public void saveZOSExtractFileNameHistoryList(String extractFileName) {
    	OptimUIPlugin.getDefault().setHistoryEntries(PLUGIN_ID, ZOS_EXTRACT_FILE_NAME, extractFileName);
	}
    
    public void saveDistributedArchiveFileNameHistoryList(String archiveFileName) {
    	// Shares its key with the paired distributed archive save but leaves the index list
    	// unchanged.
    	OptimUIPlugin.getDefault().setHistoryEntries(PLUGIN_ID, DISTRIBUTED_ARCHIVE_FILE_NAME, archiveFileName);
	}
    
    public void saveDistributedExtractFileNameHistoryList(String extractFileName) {
    	OptimUIPlugin.getDefault().setHistoryEntries(PLUGIN_ID, DISTRIBUTED_EXTRACT_FILE_NAME, extractFileName);
	}
    
    public void saveZOSInsertLoadSourceFileNameHistoryList(String sourceFileName) {
    	OptimUIPlugin.getDefault().setHistoryEntries(PLUGIN_ID, ZOS_INSERT_LOAD_SOURCE_FILE_NAME, sourceFileName);
	}
    
    public void saveDistributedInsertLoadSourceFileNameHistoryList(String sourceFileName) {
    	OptimUIPlugin.getDefault().setHistoryEntries(PLUGIN_ID, DISTRIBUTED_INSERT_LOAD_SOURCE_FILE_NAME, sourceFileName);
	}
    
    public void saveZOSSubsetFileNameHistoryList(String subsetFileName) {
    	OptimUIPlugin.getDefault().setHistoryEntries(PLUGIN_ID, ZOS_SUBSET_FILE_NAME, subsetFileName);
	}
    
    public void saveDistributedSubsetFileNameHistoryList(String subsetFileName) {
    	OptimUIPlugin.getDefault().setHistoryEntries(PLUGIN_ID, DISTRIBUTED_SUBSET_FILE_NAME, subsetFileName);
	}
    
    public void saveZOSCommaSeparatedValuesFileNameHistoryList(String destinationFileName) {
    	// z/OS and distributed CSV destinations are kept under different keys, so each platform
    	// shows only its own entries.
    	OptimUIPlugin.getDefault().setHistoryEntries(PLUGIN_ID, ZOS_COMMA_SEPARATED_VALUES_FILE_NAME, destinationFileName);
	}
    
    public void saveDistributedCommaSeparatedValuesFileNameHistoryList(String destinationFileName) {
    	OptimUIPlugin.getDefault().setHistoryEntries(PLUGIN_ID, DISTRIBUTED_COMMA_SEPARATED_VALUES_FILE_NAME, destinationFileName);
	}

	public void saveDistributedOracleWorkstationPathHistoryList(String workPathForInterimFiles) {
		// Each workstation path save follows the same single-key pattern and differs only in the
		// database-specific key constant.
		OptimUIPlugin.getDefault().setHistoryEntries(PLUGIN_ID, DISTRIBUTED_LOAD_ORACLE_WORKSTATION_PATH, workPathForInterimFiles);
	}

	public void saveDistributedDB2LUWWorkstationPathHistoryList(String workPathForInterimFiles) {
		OptimUIPlugin.getDefault().setHistoryEntries(PLUGIN_ID, DISTRIBUTED_LOAD_DB2LUW_WORKSTATION_PATH, workPathForInterimFiles);
	}

	public void saveDistributedDB2ZOSWorkstationPathHistoryList(String workPathForInterimFiles) {
		OptimUIPlugin.getDefault().setHistoryEntries(PLUGIN_ID, DISTRIBUTED_LOAD_DB2ZOS_WORKSTATION_PATH, workPathForInterimFiles);
	}

	public void saveDistributedSybaseWorkstationPathHistoryList(String workPathForInterimFiles) {
		OptimUIPlugin.getDefault().setHistoryEntries(PLUGIN_ID, DISTRIBUTED_LOAD_SYBASE_WORKSTATION_PATH, workPathForInterimFiles);
	}

	public void saveDistributedInformixWorkstationPathHistoryList(String workPathForInterimFiles) {
		OptimUIPlugin.getDefault().setHistoryEntries(PLUGIN_ID, DISTRIBUTED_LOAD_INFORMIX_WORKSTATION_PATH, workPathForInterimFiles);
	}

	public void saveDistributedSQLServerWorkstationPathHistoryList(String workPathForInterimFiles) {
		OptimUIPlugin.getDefault().setHistoryEntries(PLUGIN_ID, DISTRIBUTED_LOAD_SQLSERVER_WORKSTATION_PATH, workPathForInterimFiles);
	}

	public void saveZOSLoadDB2HistoryList(String generatedFileNamePrefix, String fieldSpecificationHeaderFile) {
		// The prefix and the header file are stored under two separate z/OS load keys, one call
		// each.
		OptimUIPlugin.getDefault().setHistoryEntries(PLUGIN_ID, ZOS_LOAD_GENERATED_FILE_NAME_PREFIX, generatedFileNamePrefix);
	    OptimUIPlugin.getDefault().setHistoryEntries(PLUGIN_ID, ZOS_LOAD_FIELD_SPECIFICATION_HEADER_FILE, fieldSpecificationHeaderFile);
	}
	
	public void saveDistributedDB2LUWServerPathHistoryList(String serverPathForInterimFiles) {
		// The server-side DB2 LUW path has its own key, separate from the workstation path key
		// DISTRIBUTED_LOAD_DB2LUW_WORKSTATION_PATH.
		OptimUIPlugin.getDefault().setHistoryEntries(PLUGIN_ID, DISTRIBUTED_LOAD_DB2LUW_SERVER_PATH, serverPathForInterimFiles);
	}
}
