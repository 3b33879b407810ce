/*
 * Keeps up to two licenses, named "real" and "trial", in memory with their keys and mirrors them
 * to a directory on disk. A properties file holds each license key and the real license's URL. A
 * "<name>.opt" file holds each license's information, serialized with its key. The constructor
 * loads once, and each setter changes both maps under the lock on the licenses map and then
 * rewrites every file through store(). Read and write failures are logged to the plug-in log, not
 * thrown, so a license that fails to load is simply absent.
 */
package com.ibm.nex.ois.lic.ui;

import com.ibm.nex.core.models.lic.License;
import com.ibm.nex.core.models.lic.LicenseException;
import com.ibm.nex.core.models.lic.internal.LicenseDeserializer;
import com.ibm.nex.core.models.lic.internal.LicenseSerializer;
import com.ibm.nex.model.lic.LicenseInfoType;
import com.ibm.nex.ois.lic.ui.preferences.LicensePreferenceConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.eclipse.core.runtime.Status;

/**
 * Manages the real and trial licenses.
 */
public class LicenseManager {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * Map key and file-name prefix for the real license, as in "real.opt" and "real.key".
	 */
	private static final String REAL = "real"; //$NON-NLS-1$
	
	private static final String TRIAL = "trial"; //$NON-NLS-1$

    /**
     * Property-name suffix, joined to a license name as in "real.key".
     */
    private static final String KEY = "key"; //$NON-NLS-1$

    /**
     * Property-name suffix for the real license's URL, giving "real.url"; only the real entry
     * stores one.
     */
    private static final String URL = "url"; //$NON-NLS-1$
	
	/**
	 * Holds "license.properties" and the ".opt" files; both load and store resolve them here.
	 */
	private File directory;
	
	/**
	 * A name has an entry here exactly when it has one in licenses, because load and both setters
	 * put or remove the two together.
	 */
	private Map<String, String> licenseKeys = new HashMap<String, String>();
	
	/**
	 * Also the monitor that guards every read and write of both maps.
	 */
	private Map<String, License> licenses = new HashMap<String, License>();
	
	/**
	 * URL the real license came from; cleared together with the real license and restored by load.
	 */
	private String licenseURL;
		
	public LicenseManager(File directory) {
		this.directory = directory;
		
		// Loading in the constructor means the getters reflect what is on disk as soon as the
		// manager exists.
		load();
	}
	
	public boolean hasLicense() {
		synchronized (licenses) {
			return !licenses.isEmpty();
		}
	}
	
	public boolean hasRealLicense() {
		synchronized (licenses) {
			return licenses.containsKey(REAL);
		}
	}
	
	public License getRealLicense() {
		synchronized (licenses) {
			return licenses.get(REAL);
		}
	}
	
	/**
	 * A null key or license clears the real entry and its URL; otherwise all three values are
	 * replaced together.
	 */
	public void setRealLicense(String licenseKey, License license, String licenseURL) {
		synchronized (licenses) {					
			if (licenseKey == null || license == null) {
				licenseKeys.remove(REAL);
				licenses.remove(REAL);
				this.licenseURL = null;
			} else {
				licenseKeys.put(REAL, licenseKey);
				licenses.put(REAL, license);
				this.licenseURL = licenseURL;
			}
			
			// store runs inside the lock and rewrites every file from the maps, including the
			// untouched trial license.
			store();
		}
	}
	
	public String getLicenseURL() {
		return licenseURL;
	}
	
	public boolean hasTrialLicense() {
		synchronized (licenses) {
			return licenses.containsKey(TRIAL);
		}
	}
	
	public License getTrialLicense() {
		synchronized (licenses) {
			return licenses.get(TRIAL);
		}
	}
	
	/**
	 * Same as setRealLicense but with no URL; a null key or license removes the trial entry.
	 */
	public void setTrialLicense(String licenseKey, License license) {
		synchronized (licenses) {
			if (licenseKey == null || license == null) {
				licenseKeys.remove(TRIAL);
				licenses.remove(TRIAL);
			} else {
				licenseKeys.put(TRIAL, licenseKey);
				licenses.put(TRIAL, license);
			}
			
			store();
		}
	}

	/**
	 * Without a readable properties file, the properties stay empty and every license is treated
	 * as absent.
	 */
	private void load() {
		Properties properties = new Properties();
		
		try {
			File file = new File(directory, "license.properties"); //$NON-NLS-1$
		
			if (file.canRead()) {
				InputStream in = new FileInputStream(file);
				properties.load(in);
				in.close();
			}
		} catch (IOException e) {
			LicenseUIPlugin.getDefault().getLog().log(new Status(Status.ERROR,
					LicenseUIPlugin.PLUGIN_ID, "I/O error while loading license properties", e)); //$NON-NLS-1$
		}
		
		for (String name : new String[]{REAL, TRIAL}) {
			String licenseKey = properties.getProperty(String.format("%s.%s", name, KEY)); //$NON-NLS-1$
			File file = new File(directory, String.format("%s.opt", name)); //$NON-NLS-1$
			
			// An ".opt" file with no saved key cannot be read back, so it is logged and deleted,
			// or deleted at JVM exit if delete fails.
			if (licenseKey == null) {
				if (file.exists()) {
					LicenseUIPlugin.getDefault().getLog().log(new Status(Status.WARNING,
							LicenseUIPlugin.PLUGIN_ID, "Unexpected license file '" + name + ".opt" + "' encountered")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					
					if (!file.delete()) {
						file.deleteOnExit();
					}
				}
			} else {
				try {
					// With a key but no readable ".opt" file, the license stays absent and nothing
					// is logged.
					if (file.canRead()) {
						LicenseDeserializer deserializer = new LicenseDeserializer();
						
						FileInputStream in = new FileInputStream(file);
						// Decoding needs the same key that store used; a mismatch surfaces as a
						// LicenseException and is logged below.
						LicenseInfoType licenseInformation = deserializer.deserialize(licenseKey, in);
						in.close();
						
						License license = new License(licenseInformation);
						
						licenses.put(name, license);
						licenseKeys.put(name, licenseKey);
						
						if (name == REAL) {
							// With no saved "real.url", this falls back to the preference's
							// default value, not its current value.
							licenseURL = properties.getProperty(String.format("%s.%s", name, URL), LicenseUIPlugin.getDefault().getPreferenceStore().getDefaultString(LicensePreferenceConstants.LICENSE_URL));
						}
					}
				} catch (IOException e) {					
					LicenseUIPlugin.getDefault().getLog().log(new Status(Status.ERROR,
							LicenseUIPlugin.PLUGIN_ID, "I/O error while loading license file '" + name + ".opt" + "'", e)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				} catch (LicenseException e) {
					LicenseUIPlugin.getDefault().getLog().log(new Status(Status.ERROR,
							LicenseUIPlugin.PLUGIN_ID, "License decryption error while loading license file '" + name + ".opt" + "'", e)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				} 				
			}
		}
	}
	
	/**
	 * Builds a fresh properties object, so the key of a cleared license is dropped; its stale
	 * ".opt" file is deleted by the next load.
	 */
	private void store() {
		Properties properties = new Properties();
		
		for (String name : new String[]{REAL, TRIAL}) {
			String licenseKey = licenseKeys.get(name);
			
			if (licenseKey != null) {
				License license = licenses.get(name);
				
				try {
					LicenseSerializer serializer = new LicenseSerializer();
					File file = new File(directory, String.format("%s.opt", name)); //$NON-NLS-1$
					
					FileOutputStream out = new FileOutputStream(file);
					serializer.serialize(license.getLicenseInformation(), licenseKey, out);
					out.close();
					
					// The key is recorded only after its ".opt" file was written, so a failed
					// write leaves no key pointing at a bad file.
					properties.put(String.format("%s.%s", name, KEY), licenseKey); //$NON-NLS-1$
				
					if (name == REAL) {
						properties.put(String.format("%s.%s", name, URL), licenseURL); //$NON-NLS-1$
					}
				} catch (IOException e) {					
					LicenseUIPlugin.getDefault().getLog().log(new Status(Status.ERROR,
							LicenseUIPlugin.PLUGIN_ID, "I/O error while storing license file '" + name + ".opt" + "'", e)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				} catch (LicenseException e) {
					LicenseUIPlugin.getDefault().getLog().log(new Status(Status.ERROR,
							LicenseUIPlugin.PLUGIN_ID, "License encryption error while storing license file '" + name + ".opt" + "'", e)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				} 
			 }
		}
		
		// The properties file is written last and replaces the previous one completely.
		try {
			File file = new File(directory, "license.properties"); //$NON-NLS-1$
		
			FileOutputStream out = new FileOutputStream(file);
			properties.store(out, "Optim license properties"); //$NON-NLS-1$
			out.close();
		} catch (IOException e) {
			LicenseUIPlugin.getDefault().getLog().log(new Status(Status.ERROR,
					LicenseUIPlugin.PLUGIN_ID, "I/O error while storing license properties", e)); //$NON-NLS-1$
		}
	}

}
