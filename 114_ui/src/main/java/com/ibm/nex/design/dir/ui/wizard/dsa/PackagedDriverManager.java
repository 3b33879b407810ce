package com.ibm.nex.design.dir.ui.wizard.dsa;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.net.URISyntaxException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.Platform;
import org.eclipse.osgi.service.datalocation.Location;

import com.ibm.nex.core.entity.datastore.service.DataStoreService;
import com.ibm.nex.database.common.UnsupportedVendorVersionException;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;

/**
 * Knows the JDBC driver jars packaged with the product, one folder per vendor and version
 * (<code>drivers/&lt;vendor&gt;/&lt;version&gt;</code> under the install location), and uploads them
 * to the data store service of the design directory.
 */
public class PackagedDriverManager {

	/**
	 * Created lazily; the synchronized getInstance guards it.
	 */
	private static PackagedDriverManager instance;

	public static synchronized PackagedDriverManager getInstance() {
		if (instance == null) {
			instance = new PackagedDriverManager();
		}
		return instance;
	}

	private File getPackagedDriverFolder(String vendor, String version) {
		Location installLocation = Platform.getInstallLocation();
		// Any missing piece yields null, which getPackagedDriverJars treats as no packaged
		// drivers.
		if (installLocation == null || installLocation.getURL() == null || vendor == null || version == null) {
			return null;
		}
		try {
			// toURI decodes escapes such as %20. A URL that is not a valid URI falls back to its
			// raw path. Example: vendor "v", version "1" gives <install>/drivers/v/1.
			File installFolder = new File(installLocation.getURL().toURI());
			return new File(new File(new File(installFolder, "drivers"), vendor), version); //$NON-NLS-1$
		} catch (URISyntaxException e) {
			return new File(new File(new File(installLocation.getURL().getPath(), "drivers"), vendor), version); //$NON-NLS-1$
		}
	}

	private List<File> getPackagedDriverJars(String vendor, String version) {
		File folder = getPackagedDriverFolder(vendor, version);
		if (folder == null || !folder.isDirectory()) {
			return new ArrayList<File>();
		}
		File[] jars = folder.listFiles(new FileFilter() {
			public boolean accept(File file) {
				// The suffix check ignores case, so "A.JAR" counts. Subfolders and other files do
				// not.
				return file.isFile() && file.getName().toLowerCase().endsWith(".jar"); //$NON-NLS-1$
			}
		});
		// listFiles returns null on an I/O error, which gives an empty list. Every path returns a
		// new, modifiable list.
		return jars == null ? new ArrayList<File>() : new ArrayList<File>(Arrays.asList(jars));
	}

	public boolean isPackagedDriverDefined(String vendor, String version) {
		return !getPackagedDriverJars(vendor, version).isEmpty();
	}

	/**
	 * Stores the packaged jars of the vendor and version in the directory; false when none are
	 * packaged or the upload fails.
	 */
	public boolean uploadPackagedDriver(String vendor, String version) {
		List<File> jars = getPackagedDriverJars(vendor, version);
		DataStoreService dataStoreService = DesignDirectoryPlugin.getDefault().getDataStoreService();
		// Nothing is uploaded when no jars are packaged or no data store service is available.
		if (jars.isEmpty() || dataStoreService == null) {
			return false;
		}
		try {
			dataStoreService.uploadDriverJars(vendor, version, jars);
			return true;
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().logException(e);
		} catch (IOException e) {
			DesignDirectoryUI.getDefault().logException(e);
		} catch (UnsupportedVendorVersionException e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
		// Failures are logged, not thrown, and reported only as false.
		return false;
	}

	/**
	 * True when the directory holds driver jars for the vendor and version.
	 */
	public boolean isDriverUploaded(String vendor, String version) {
		DataStoreService dataStoreService = DesignDirectoryPlugin.getDefault().getDataStoreService();
		if (dataStoreService == null) {
			return false;
		}
		try {
			// Any count above zero counts as uploaded. SQL errors are logged and give false.
			return dataStoreService.getDriverJarCountInDb(vendor, version) > 0;
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().logException(e);
			return false;
		}
	}

	/**
	 * True when the named jar of the vendor and version is a packaged jar that the directory holds.
	 */
	public boolean isDriverUploadedWithPackagedJar(String vendor, String version, String jarName) {
		boolean packaged = false;
		// Names must match exactly, including case.
		for (File jar : getPackagedDriverJars(vendor, version)) {
			if (jar.getName().equals(jarName)) {
				packaged = true;
			}
		}
		DataStoreService dataStoreService = DesignDirectoryPlugin.getDefault().getDataStoreService();
		// A jar that is not in the packaged folder gives false, even when the directory holds a
		// jar of that name.
		if (!packaged || dataStoreService == null) {
			return false;
		}
		try {
			return dataStoreService.getDriverJarNameList(vendor, version).contains(jarName);
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().logException(e);
		} catch (IOException e) {
			DesignDirectoryUI.getDefault().logException(e);
		} catch (UnsupportedVendorVersionException e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
		return false;
	}
}
