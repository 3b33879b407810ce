package com.ibm.nex.database.connectivity.internal;

import com.ibm.nex.core.entity.persistence.TableDescriptor;
import com.ibm.nex.core.json.JSONHelper;
import com.ibm.nex.database.connectivity.Activator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.apache.commons.io.IOUtils;
import org.eclipse.core.runtime.IConfigurationElement;

/**
 * 
 * The {@code EntityManagerMetadataDescriptor} is
 * the decorated interface for an
 * entity manager metadata configuration element.
 *
 */
public class EntityManagerMetadataDescriptor {

	/**
	 * Wraps an extension configuration element and reads its metadata jar path, vendor and
	 * startup/directory flags once, at construction.
	 */
	public static final String COPYRIGHT =

	"\ufffd Copyright Example Holdings 2010"; //$NON-NLS-1$

	private static final String METADATA_JAR_ATTRIBUTE = "metadataJar";

	private String id;
	private String metadataJar;
	private IConfigurationElement configurationElement;
	private boolean startup = false;
	private boolean directory = false;
	private String vendor = null;

	/**
	 * Constructor.
	 * 
	 * @param id
	 *            required. the id.
	 * @param configurationElement
	 *            required. the configuration element.
	 */
	public EntityManagerMetadataDescriptor(String id, IConfigurationElement configurationElement) {

		this.id = id;
		this.configurationElement = configurationElement;
		this.metadataJar = configurationElement.getAttribute(METADATA_JAR_ATTRIBUTE);
		this.vendor = configurationElement.getAttribute("vendor");
		// Startup and directory are set only from child elements named STARTUP_METADATA and
		// DIRECTORY_METADATA; the setters can change them later.
		IConfigurationElement [] startups = configurationElement.getChildren("STARTUP_METADATA");
		if (startups != null && startups.length > 0) {
			startup = true;
		}
		IConfigurationElement [] directories = configurationElement.getChildren("DIRECTORY_METADATA");
		if (directories != null && directories.length > 0) {
			directory = true;
		}
	}

	/**
	 * Returns the id.
	 * 
	 * @return the id.
	 */
	public String getId() {

		return id;
	}

	/**
	 * @return the metadata jar resource
	 */
	public String getMetadataJarResource() {
		return metadataJar;
	}

	/**
	 * Returns the configuration element.
	 * 
	 * @return the configuration element.
	 */
	public IConfigurationElement getConfigurationElement() {

		return configurationElement;
	}

	/**
	 * @return the startup
	 */
	public boolean isStartup() {
		return startup;
	}

	/**
	 * @param startup the startup to set
	 */
	public void setStartup(boolean startup) {
		this.startup = startup;
	}

	/**
	 * @return the directory
	 */
	public boolean isDirectory() {
		return directory;
	}

	/**
	 * @param directory the directory to set
	 */
	public void setDirectory(boolean directory) {
		this.directory = directory;
	}

	/**
	 * @return the vendor
	 */
	public String getVendor() {
		return vendor;
	}

	/**
	 * @param vendor the vendor to set
	 */
	public void setVendor(String vendor) {
		this.vendor = vendor;
	}
	/**
	 * Loads the metadata jar file into memory.
	 * 
	 * @return a map of {@link TableDescriptor} object accessed by table name.
	 */
	public Map<String, TableDescriptor> loadMetadataJar() {
		// return if we don't have a metadata jar
		if (metadataJar == null || metadataJar.isEmpty()) {
			return null;
		}
		// prepare return
		Map<String, TableDescriptor> tableDescriptors = new HashMap<String, TableDescriptor>();
		try {
			// get contributing plugin
			String pluginId = configurationElement.getDeclaringExtension().getContributor().getName();
			// load the resource
			String qualifiedId = String.format("platform:/plugin/%s/%s", pluginId, metadataJar);
			URL url = new URL(qualifiedId);
			InputStream inputStream = url.openConnection().getInputStream();

			// copy to temp directory for access
			File targetJar = File.createTempFile(getVendor() + "_metadata", ".jar");
			// cleanup temp file
			targetJar.deleteOnExit();
			FileOutputStream contentFileOutputStream = new FileOutputStream(targetJar);
			IOUtils.copyLarge(inputStream, contentFileOutputStream);
			contentFileOutputStream.close();
			inputStream.close();

			JarFile jarFile = new JarFile(targetJar);
			try {
				Enumeration<JarEntry> entries = jarFile.entries();
				while (entries.hasMoreElements()) {
					JarEntry jarEntry = entries.nextElement();
					// just want files, not directories
					if (jarEntry.isDirectory()) {
						continue;
					}
					InputStream jarStream = jarFile.getInputStream(jarEntry);
					TableDescriptor tableDescriptor = JSONHelper.fromJson(jarStream, TableDescriptor.class);
					// Descriptors are keyed by table name; a later entry with the same name replaces
					// the earlier one.
					tableDescriptors.put(tableDescriptor.getTableName(), tableDescriptor);
				}
			} finally {
				jarFile.close();
			}
		} catch (Exception e) {
			// Any failure is logged and stops reading; descriptors already read are still
			// returned.
			Activator.getDefault().logException(e);
		}
		// don't return an empty map
		if (tableDescriptors.isEmpty()) {
			return null;
		}
		return tableDescriptors;
	}
}
