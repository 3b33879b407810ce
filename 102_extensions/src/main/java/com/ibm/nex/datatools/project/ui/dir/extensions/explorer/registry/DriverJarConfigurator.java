/*
 * Copies a database vendor's JDBC driver jars into a destination directory chosen by vendor and
 * version. It keeps a timestamp file in that directory and can rewrite a policy's data store
 * property map with the new jar paths and timestamp. The two copyAndUpdateDriverJar entry points
 * read the jar list, vendor and version either from a registry profile's driver template or from a
 * policy binding's property map. Both then pass through handleDriverJar, which does nothing when
 * the destination already holds a jar and otherwise calls storeDriverJar. uploadJDBCDriver reads
 * the same values from a connection profile's base properties, records the drivers through the
 * repository's persistence manager, and then copies the jars locally.
 */
package com.ibm.nex.datatools.project.ui.dir.extensions.explorer.registry;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper2;
import com.ibm.nex.datastore.registry.DriverJarHelper;
import com.ibm.nex.datastore.registry.RegistryConnectionProfile;
import com.ibm.nex.datastore.registry.RegistryConnectionProfileHelper;
import com.ibm.nex.datastore.registry.VendorDriverMetadata;
import com.ibm.nex.datatools.project.ui.dir.extensions.OptimDirectoryUIPlugin;
import com.ibm.nex.design.dir.connectivity.DirectoryConnection;
import com.ibm.nex.design.dir.connectivity.NoSuchDirectoryConnectionException;
import com.ibm.nex.design.dir.model.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.policy.impl.MapPropertyBindingImpl;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.drivers.IDriverMgmtConstants;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;

/**
 * Class <code>DriverJarConfigurator</code> copies vendor driver jars to the driver jar
 * destination and uploads them to the repository.
 */
public class DriverJarConfigurator {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010";
	
	/**
	 * Accepts names ending in a dot plus the given extension. It is used with "jar" to tell
	 * whether a destination is already populated and with "txt" to find the timestamp file. The
	 * match is case-sensitive, so "A.JAR" does not count.
	 */
	private class DriverFilenameFilter implements FilenameFilter {
		
		private String extension;
		
		public DriverFilenameFilter(String extension) {
			super();
			// Prefixing the dot means "txt" matches "abc.txt" but not a name that merely ends in
			// "txt", such as "abctxt".
			this.extension = "." + extension;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.io.FilenameFilter#accept(java.io.File, java.lang.String)
		 */
		@Override
		public boolean accept(File dir, String name) {
			return name.endsWith(extension);
		}
	}

	/**
	 * 
	 * @param jarDestination
	 * @param jarFileString
	 * @throws IOException
	 * @throws SQLException 
	 */
	private VendorDriverMetadata storeDriverJar(String jarDestination, String jarFileString) throws IOException, SQLException {
		// Only null is rejected here; an empty string passes and reaches the helpers.
		missingArgument(jarDestination, "jarDestination");
		missingArgument(jarFileString, "jarFileString");

		// Create the directory
		boolean created = DriverJarHelper.createDriverJarDestination(jarDestination);
		// Every copy needs the destination to exist, so a false result is turned into an
		// IOException instead of letting the loop run.
		if (created == false) {
			throw new IOException(String.format("Unable to create directory '%s'", jarDestination));
		}
		
		// Each element is handled on its own below; a null element is logged as an error and
		// skipped without stopping the others.
		List<String> jarFiles = DriverJarHelper.splitJars(jarFileString);
		VendorDriverMetadata driverMetadata = null;
		String timestamp = null;
		StringBuffer jarBuffer = new StringBuffer();
		// Checked once so that every jar of the driver gets copied
		boolean jarsPresent = validateVendorDriverJar(jarDestination);
		for (String jarFile : jarFiles) {
			if (jarFile == null) {
				OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", "JDBC Driver Jar file is empty."));
				continue;
			}
			// Get the file name
			String jarFileName = jarFile.substring(jarFile.lastIndexOf(File.separator) + 1);					
			// The target path is appended before the existence check, so a source jar that is
			// missing still appears in the returned list. For destination "/d" and jar
			// "/src/a.jar", this appends "/d", the separator and "a.jar", then PATH_DELIMITER. A
			// jar string without a separator keeps its whole text as the file name, because
			// lastIndexOf gives -1 and substring starts at 0.
			jarBuffer.append(jarDestination + File.separator + jarFileName).append(IDriverMgmtConstants.PATH_DELIMITER);
			// A missing source is only warned about, so the returned metadata can name jars that
			// were never copied.
			if (new File(jarFile).exists() == false) {
				OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.datatools.project.ui.dir.extensions", jarFile + " does not exist. The connection profile might be incomplete."));
				continue;
			}
			
			// Copying happens only when the directory held no jar before the loop. Because
			// jarsPresent was evaluated once, copying the first jar does not stop the later ones.
			if (jarsPresent == false) {
				DriverJarHelper.saveDriverJarFile(jarFile, jarDestination);
			}
		}
		// Removes the trailing PATH_DELIMITER left by the loop. If every entry was null, nothing
		// was appended and the buffer stays empty.
		if (jarBuffer.length() > 0) {
			jarBuffer.deleteCharAt(jarBuffer.length() - 1);
		}
		// The timestamp belongs to the destination directory rather than to this copy, so an
		// existing one is reused unchanged.
		timestamp = findOrCreateTimestamp(jarDestination);
		driverMetadata = new VendorDriverMetadata(jarBuffer.toString(), timestamp);
		return driverMetadata;
	}
	
	/**
	 * Returns the base name of a .txt file in the destination, and creates one through
	 * DriverJarHelper when none is found.
	 */
	private String findOrCreateTimestamp(String jarDestination) {
		String timestamp = null;
		
		File timestampFile = new File(jarDestination);
		
		// File.list returns null when the path is not a readable directory; that case falls into
		// the create branch, the same as an empty result.
		String[] timestampTextFiles = timestampFile.list(new DriverFilenameFilter("txt"));
		
		if (timestampTextFiles == null || timestampTextFiles.length == 0) {
			timestamp = DriverJarHelper.createTimestampOnJar(jarDestination, "txt");	
		} else {
			// With several .txt files, the first one listed wins, and File.list gives no ordering
			// guarantee. For example, "abc.txt" yields "abc".
			timestamp = timestampTextFiles[0].substring(0, timestampTextFiles[0].lastIndexOf("."));
		}
		
		return timestamp;
	}

	/**
	 * Update the policy binding to replace the jarFile and timestamp
	 *
	 * @param dataStorePolicy
	 * @param driverMetadata 
	 */
	public void updatePolicyBinding(PolicyBinding dataStorePolicy, VendorDriverMetadata driverMetadata) {

		// The policy must carry the data store property map input, and its binding must be a
		// MapPropertyBindingImpl; neither is checked, and the cast fails otherwise.
		PolicyProperty propMapProperty = PolicyModelHelper.getInputProperty(
				dataStorePolicy.getPolicy(), "com.ibm.nex.core.models.policy.dataStorePropertyMap");

		MapPropertyBindingImpl propertyBinding = (MapPropertyBindingImpl) propMapProperty.getBinding();
		// Entries are edited in this list first, and the binding is then rebuilt from it at the
		// end.
		List<Map.Entry<String, String>> propertyMap = propertyBinding.getValueMap();

		int index = getEntryKeyIndex(propertyMap,
				"org.eclipse.datatools.connectivity.db.driverJars");
		// The driverJars entry is replaced only when it already exists. The replacement is
		// appended at the end rather than put back at the old index, so entry order changes.
		if (index != -1) {
			EStringToStringMapEntryImpl impl = ServiceModelHelper2
					.createStringToStringMapEntry(
							"org.eclipse.datatools.connectivity.db.driverJars",
							driverMetadata.getJarFile());
			propertyMap.remove(index);
			propertyMap.add(impl);
		}

		// Unlike driverJars, the timestamp entry is always added, and any existing one is removed
		// first so that the key appears once.
		index = getEntryKeyIndex(propertyMap, "driver.jar.timestamp");
		
		EStringToStringMapEntryImpl impl = ServiceModelHelper2
				.createStringToStringMapEntry(
						"driver.jar.timestamp",
						driverMetadata.getTimestamp());
		if (index != -1) {
			propertyMap.remove(index);
		}

		propertyMap.add(impl);

		// Update policy binding
		propMapProperty.setBinding(PolicyModelHelper
				.createMapPropertyBinding(PropertyBindingType.LITERAL,
						propertyMap));
	}

	/**
	 * @param propertyMap
	 * @param keyToLookFor
	 * @return index for the entry; -1 if not found
	 */
	private int getEntryKeyIndex(List<Map.Entry<String, String>> propertyMap, String keyToLookFor) {
		// A linear scan comparing keys with equals; the first match wins, so with duplicate keys
		// only the earliest is found and replaced.
		int index = 0;
		for (Map.Entry<String, String> entry : propertyMap) {
			String id = entry.getKey();
			if (id.equals(keyToLookFor)) {
				return index; 
			}
			index++;
		}
		return -1;
	}
	
	/**
	 * @param jarDestination
	 * @return true if the destination directory already contains a jar file
	 */
	private boolean validateVendorDriverJar(String jarDestination) {
		missingArgument(jarDestination, "jarDestination");
		File jarDestDir = new File(jarDestination);
		// A missing directory counts as holding no jar.
		if (!jarDestDir.exists())  {
			return false;
		}
		
		DriverFilenameFilter driverFilenameFilter = new DriverFilenameFilter("jar");
		String[] jarFileCount = jarDestDir.list(driverFilenameFilter);
		// Any single .jar file, whatever driver it belongs to, is enough to report the destination
		// as populated.
		if (jarDestDir.exists() && jarFileCount.length > 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * Copies the jars of the driver template to the driver jar destination.
	 * 
	 * @param registryConnectionProfile
	 * @param connectionProfile
	 * @return the driver metadata; null if nothing was copied
	 * @throws IOException
	 * @throws SQLException 
	 */
	public VendorDriverMetadata copyAndUpdateDriverJar(RegistryConnectionProfile registryConnectionProfile, IConnectionProfile connectionProfile) throws IOException, SQLException {

		if (registryConnectionProfile == null) {
			throw new IllegalArgumentException(
					"'registryConnectionProfile' can not be null.");
		}
		VendorDriverMetadata driverMetadata = null;

		// The jars come from the driver template recorded in the registry profile, not from the
		// IConnectionProfile argument.
		String jarFiles = DriverJarHelper.getJarsFromDriverTemplate(registryConnectionProfile.getDriverTemplateID());
		// A missing or empty jar list is logged as an error and gives null rather than an
		// exception.
		if(jarFiles == null || jarFiles.isEmpty())
		{
			OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", "The jar file for "+registryConnectionProfile.getProfileName()+" is empty."));
			return driverMetadata;
		}
		
		driverMetadata = handleDriverJar(jarFiles, registryConnectionProfile.getVendorProfile().getVendorName(), registryConnectionProfile.getVendorVersion());

		return driverMetadata;
	}
	
	private VendorDriverMetadata handleDriverJar(String jarFiles, String vendor, String vendorVersion) throws IOException, SQLException {
		VendorDriverMetadata driverMetadata = null;
		missingArgument(jarFiles, "jarFiles");
		missingArgument(vendor, "vendor");
		missingArgument(vendorVersion, "vendorVersion");
		
		// The destination depends only on vendor and version, so two profiles with the same pair
		// share one directory.
		String jarDestination = DriverJarHelper.getDriverJarDestination(vendor, vendorVersion);
		boolean isVendorDriver = validateVendorDriverJar(jarDestination);
		// When the destination already holds a jar, nothing is copied and null is returned.
		// Callers therefore get null both for "no jars" and for "already present", and passing
		// that null to updatePolicyBinding would fail when it reads the jar file.
		if(isVendorDriver == true)
		{
			OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(IStatus.INFO, "com.ibm.nex.datatools.project.ui.dir.extensions", "The jar file " + jarDestination+" already exists."));
			return driverMetadata;
		}
		
		driverMetadata = storeDriverJar(jarDestination, jarFiles);
		
		return driverMetadata;
	}

	/**
	 * Copy the jar file associated with <code>dataStorePropertyMap</code> to the driver jar destination.
	 * 
	 * @param policyBinding
	 * @throws IOException 
	 * @throws SQLException 
	 */
	public VendorDriverMetadata copyAndUpdateDriverJar(PolicyBinding policyBinding) throws IOException, SQLException {

		if (policyBinding == null) {
			throw new IllegalArgumentException("'policyBinding' can not be null.");
		}
		VendorDriverMetadata driverMetadata = null;

		// Vendor, version and jar list all come from the policy's data store property map. A
		// missing vendor or version makes handleDriverJar throw IllegalArgumentException, whereas
		// a missing jar list is only logged.
		PolicyProperty propMapProperty = PolicyModelHelper.getInputProperty(
				policyBinding.getPolicy(),
				"com.ibm.nex.core.models.policy.dataStorePropertyMap");
		
		MapPropertyBindingImpl propertyBinding = (MapPropertyBindingImpl) propMapProperty.getBinding();
		List<Map.Entry<String, String>> propertyMap = propertyBinding.getValueMap();
		
		String vendor = RegistryConnectionProfileHelper.getEntryValue(propertyMap, "org.eclipse.datatools.connectivity.db.vendor");
		String vendorVersion = RegistryConnectionProfileHelper.getEntryValue(propertyMap, "org.eclipse.datatools.connectivity.db.version");
		String jarFiles = RegistryConnectionProfileHelper.getEntryValue(propertyMap, "org.eclipse.datatools.connectivity.db.driverJars");
		if(jarFiles == null || jarFiles.isEmpty())
		{
			OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", "The jar file is empty."));
			return driverMetadata;
		}
		
		driverMetadata = handleDriverJar(jarFiles, vendor, vendorVersion); 

		return driverMetadata;
	}
	
	/**
	 * Returns the <code>PersistenceManager</code> related to the directory
	 * connection.
	 */
	private PersistenceManager getPersistenceManager() {
		// Returns null when no repository connection is open or when the registry lookup throws;
		// those exceptions are logged, not rethrown.
		DirectoryConnection directoryConnection = OptimDirectoryUIPlugin.getDefault().getDirectoryConnection();
		if (directoryConnection == null) {
			OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.datatools.project.ui.dir.extensions", "There is no repository connection available."));
			return null;
		}
		PersistenceManager persistenceManager = null;
		try {
			persistenceManager = OptimDirectoryUIPlugin.getDefault().getPersistenceManagerRegistry().getPersistenceManager(directoryConnection.getName());
		} catch (NoSuchDirectoryConnectionException e) {
			OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", "There is an error for getting PersistenceManager.", e));
		} catch (IOException e) {
			OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", "There is an error for getting PersistenceManager.", e));
		}

		return persistenceManager;
	}
	
	/**
	 * Writes a jar to state location.
	 * 
	 * @param String jarDestination
	 * @param List<String> jarFiles
	 * @throws IOException
	 */
	private void writeJarToStateLocation(String jarDestination, List<String> jarFiles) throws IOException {
		missingArgument(jarDestination, "jarDestination");
		if (jarFiles == null) {
			throw new IllegalArgumentException("'jarFiles' can not be null.");
		}
		for(String jarFile : jarFiles) {
			// Entries without a File.separator are logged and skipped. The others are copied
			// unconditionally, unlike storeDriverJar, which skips copying into a populated
			// directory.
			int index = jarFile.lastIndexOf(File.separator);
			if (index == -1) {
				OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.datatools.project.ui.dir.extensions", "jarFile "+jarFile+" is invalid."));
				continue;
			}
			DriverJarHelper.saveDriverJarFile(jarFile, jarDestination);
		}
	}
	
	/**
	 * upload the jar to the repository and  save the jar to the state location
	 * 
	 * @param IConnectionProfile connectionProfile
	 */
	public void uploadJDBCDriver(IConnectionProfile connectionProfile) {

		// Vendor, version and jarList are all required. A missing one is logged as a warning, and
		// the method returns before touching the repository or the file system.
		Properties properties = connectionProfile.getBaseProperties();
		String vendor = (String) properties.get("org.eclipse.datatools.connectivity.db.vendor");
		if (vendor == null) {
			OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.datatools.project.ui.dir.extensions", "vendor is required."));
			return;
		}

		String version = (String) properties.get("org.eclipse.datatools.connectivity.db.version");
		if (version == null) {
			OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.datatools.project.ui.dir.extensions", "version is required."));
			return;
		}

		// This method reads the jar list from the "jarList" property, not from the driverJars key
		// that the policy path uses.
		String jarList = (String) properties.get("jarList");
		if (jarList == null) {
			OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, "com.ibm.nex.datatools.project.ui.dir.extensions", "jarList is required."));
			return;
		}

		List<String> jarFiles = null;
		try {
			jarFiles = DriverJarHelper.splitJars(jarList);
			if(jarFiles == null || jarFiles.isEmpty())
			{
				OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(IStatus.INFO, "com.ibm.nex.datatools.project.ui.dir.extensions", "There is no driver jar files."));
				return;
			}
			String jarDestination = DriverJarHelper.getDriverJarDestination(vendor, version);
			
			// The local destination is created before the repository write, so a failure here
			// leaves the repository untouched.
			boolean jarDestCreated = DriverJarHelper.createDriverJarDestination(jarDestination);
			if (!jarDestCreated) {
				OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(IStatus.INFO, "com.ibm.nex.datatools.project.ui.dir.extensions", "Unable to create a directory for "+jarDestination));
				return;
			}
			
			PersistenceManager persistenceManager = getPersistenceManager();
			// Throwing SQLException sends a missing persistence manager to the shared catch below,
			// where it is logged as an upload failure.
			if (persistenceManager == null) {
				throw new SQLException("Persistence manager is not available.");
			}
			// The repository is written before the local copy, so if copying then fails, the
			// repository entry stays while the jars may be only partly present on disk.
			DatastoreModelEntity.insertOrUpdateJDBCDrivers(persistenceManager, vendor, version, jarFiles);
			writeJarToStateLocation(jarDestination, jarFiles);
		} catch (IOException e) {
			OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", "Unable to upload a driver jar for "+vendor+" "+version, e));
		} catch (SQLException e) {
			OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", "Unable to upload a driver jar for "+vendor+" "+version, e));
		} catch (CoreException e) {
			OptimDirectoryUIPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, "com.ibm.nex.datatools.project.ui.dir.extensions", "Unable to upload a driver jar for "+vendor+" "+version, e));
		}	
	}

	/**
	 * Rejects only null, with the argument's name in the message; an empty string is accepted.
	 */
	private void missingArgument(String argument, String argumentName) {
		if (argument == null) {
			throw new IllegalArgumentException(String.format("'%s' can not be null.", argumentName));
		}
	}
}
