package com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa;

import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.datastore.ui.properties.JarFileEntry;
import com.ibm.nex.ois.common.VendorName;

import java.util.List;

/**
 * What a data store alias wizard needs to know of one database vendor: its names and ids, its
 * JDBC driver jars, and how its stored procedure packages are found.
 */
public interface ConnectionPropertyProvider {

	public VendorName getVendorName();

	/**
	 * VendorInfoManager finds a provider by the vendor name of this profile, so the profile and
	 * its name must not be null, and they must differ between providers, since the first match
	 * wins.
	 */
	public VendorProfile getVendorProfile();

	/**
	 * The vendor id of the directory (for example 17 for DB2 for LUW).
	 */
	public int getDatabaseVendorIds();

	/**
	 * The DBMS type code of the vendor in the directory's PSTDBA2 table.
	 */
	public String getPSTDBA2DbmsType();

	public boolean isDatabaseNameUsedForNativeConnection();

	/**
	 * The id of the DTP driver template of the given version.
	 */
	public String getDriverTemplateID(String versionName);

	/**
	 * The jars of the driver template of the given version.
	 */
	public List<JarFileEntry> getJarFilesList(String versionName);

	/**
	 * One entry per file name of a delimited driver path list.
	 */
	public List<JarFileEntry> createJarFileEntryList(String jarFileListString);

	/**
	 * The query listing the stored procedure packages in a schema; <code>null</code> where the
	 * vendor has none.
	 */
	public String getStoredProcedureQueryString(String version, String schemaName, boolean useOneCopy);
}
