/*
 * Supplies the driver-related behaviour shared by the vendor-specific connection property
 * providers. A version name becomes a driver template ID by passing a registry connection profile
 * through the registry helper. That template's delimited jar list is then split into bare file
 * names, and each name is wrapped as a JarFileEntry. Subclasses supply the vendor profile and
 * other vendor facts and may override the stored procedure query, which defaults to null.
 */
package com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa;

import com.ibm.nex.datastore.registry.RegistryConnectionProfile;
import com.ibm.nex.datastore.registry.RegistryConnectionProfileHelper;
import com.ibm.nex.datastore.ui.properties.JarFileEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.datatools.connectivity.drivers.IDriverMgmtConstants;
import org.eclipse.datatools.connectivity.drivers.models.TemplateDescriptor;

abstract class AbstractConnectionPropertyProvider implements ConnectionPropertyProvider {
	
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";	
	
	/**
	 * Tokens are split on the driver path delimiter and cut after the last File.separator, so with
	 * separator '/' the token /opt/lib/a.jar becomes a.jar. A null string yields an empty list.
	 */
	private List<String> createJarFilesList(String jarFileListString) {
		List<String> jarFiles = new ArrayList<String>();
		if(jarFileListString != null) {
			StringTokenizer tokenizer = new StringTokenizer(jarFileListString, IDriverMgmtConstants.PATH_DELIMITER);
			while (tokenizer.hasMoreTokens()) {
	 	          String jarFilePath = tokenizer.nextToken();
	 	          jarFilePath = jarFilePath.substring(jarFilePath.lastIndexOf(File.separator) + 1); 
	 	          jarFiles.add(jarFilePath);
	 	        }
			return jarFiles;
		}
		return jarFiles;
	}	
	
	@Override
	public List<JarFileEntry> createJarFileEntryList(String jarFileListString) {
		// A null or empty jar string gives an empty result; otherwise each bare file name becomes
		// one entry, in the original order.
		List<String> jarFileList = createJarFilesList(jarFileListString);
		List<JarFileEntry> jarFiles = new ArrayList<JarFileEntry>();
		if(jarFileList != null) {
			int max = jarFileList.size();
			for (int i = 0; i < max; i++) {
				jarFiles.add(new JarFileEntry(jarFileList.get(i)));
			}
			return jarFiles;
		}
		return jarFiles;
	}
		
	@Override
	public List<JarFileEntry> getJarFilesList(String versionName) {
		// When no descriptor matches the template ID, null reaches createJarFileEntryList and the
		// result is an empty list, not an error.
		TemplateDescriptor template = TemplateDescriptor.getDriverTemplateDescriptor(getDriverTemplateID(versionName));
		return createJarFileEntryList(template == null ? null : template.getJarList());
	}

	@Override
	public String getDriverTemplateID(String versionName){
		// A temporary profile carries only vendor and version so the registry helper can fill in
		// its driver information. A missing template ID is returned as an empty string, never
		// null.
		RegistryConnectionProfile connectionProfile = new RegistryConnectionProfile(null);
		connectionProfile.setVendorName(com.ibm.nex.datastore.registry.VendorProfile.convertVendorProfile(getVendorProfile().getVendorName()));
		connectionProfile.setVendorVersion(versionName);
		RegistryConnectionProfileHelper.initializeDriverInformation(connectionProfile);
		String driverTemplateId = connectionProfile.getDriverTemplateID();
		if (driverTemplateId == null) {
			driverTemplateId = "";
		}
		return driverTemplateId;
	}
	
	/**
	 * Default for vendors without a stored procedure query: callers get null.
	 */
	@Override
	public String getStoredProcedureQueryString(String version, String schemaName, boolean useOneCopy) {
		return null;
	}
}
