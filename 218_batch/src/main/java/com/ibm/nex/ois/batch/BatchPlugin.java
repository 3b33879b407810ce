package com.ibm.nex.ois.batch;

import com.ibm.nex.ois.batch.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Plugin;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle.
 */
public class BatchPlugin extends Plugin {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";//$NON-NLS-1$

	public static final String PLUGIN_ID = "com.ibm.nex.ois.batch";

	/**
	 * Single-byte set names; isSBCS matches against exactly this list, so any name added here
	 * changes what counts as single-byte.
	 */
	private final static List<String> SBCS_CHARACTER_SET_NAMES = new ArrayList<String>();
	/**
	 * Multi-byte set names checked by isMBCS; a name must appear in only one of the two lists, or
	 * it would test as both.
	 */
	private final static List<String> MBCS_CHARACTER_SET_NAMES = new ArrayList<String>();
	private final static String[] CHARACTER_SET_NAMES;
	static {
		SBCS_CHARACTER_SET_NAMES.add("ibm-037");
		SBCS_CHARACTER_SET_NAMES.add("ibm-273");
		SBCS_CHARACTER_SET_NAMES.add("ibm-277");
		SBCS_CHARACTER_SET_NAMES.add("ibm-278");
		SBCS_CHARACTER_SET_NAMES.add("ibm-280");
		SBCS_CHARACTER_SET_NAMES.add("ibm-284");
		SBCS_CHARACTER_SET_NAMES.add("ibm-285");
		SBCS_CHARACTER_SET_NAMES.add("ibm-297");
		SBCS_CHARACTER_SET_NAMES.add("ibm-500");
		SBCS_CHARACTER_SET_NAMES.add("ibm-850");

		MBCS_CHARACTER_SET_NAMES.add("ibm-420");
		MBCS_CHARACTER_SET_NAMES.add("ibm-930");
		MBCS_CHARACTER_SET_NAMES.add("ibm-931");
		MBCS_CHARACTER_SET_NAMES.add("ibm-932");
		MBCS_CHARACTER_SET_NAMES.add("ibm-933");
		MBCS_CHARACTER_SET_NAMES.add("ibm-934");
		MBCS_CHARACTER_SET_NAMES.add("ibm-935");
		MBCS_CHARACTER_SET_NAMES.add("ibm-937");
		MBCS_CHARACTER_SET_NAMES.add("ibm-938");
		MBCS_CHARACTER_SET_NAMES.add("ibm-939");
		MBCS_CHARACTER_SET_NAMES.add("ibm-946");
		MBCS_CHARACTER_SET_NAMES.add("ibm-1141");
		MBCS_CHARACTER_SET_NAMES.add("ibm-1148");
		MBCS_CHARACTER_SET_NAMES.add("ibm-1381");

		// Sized as one default entry plus both lists: 1 + 10 + 14 = 25 slots.
		CHARACTER_SET_NAMES = new String[1 + SBCS_CHARACTER_SET_NAMES.size()
				+ MBCS_CHARACTER_SET_NAMES.size()];

		int index = 0;
		// The localized default label comes first, so index 0 is never a real set name and is in
		// neither list.
		CHARACTER_SET_NAMES[index++] = Messages.BatchPlugin_DefaultCharacterSet;

		for (String characterSetName : SBCS_CHARACTER_SET_NAMES) {
			CHARACTER_SET_NAMES[index++] = characterSetName;
		}

		for (String characterSetName : MBCS_CHARACTER_SET_NAMES) {
			CHARACTER_SET_NAMES[index++] = characterSetName;
		}
	}

	private static BatchPlugin plugin;

	private BatchClientManager clientManager;

	/**
	 * Gets the shared instance.
	 * 
	 * @return the shared instance
	 */
	public static BatchPlugin getDefault() {
		return plugin;
	}

	/**
	 * Constructs a new object.
	 */
	public BatchPlugin() {
	}

	/**
	 * Get the client manager.
	 * 
	 * @return the batch client manager
	 */
	public BatchClientManager getClientManager() {
		return clientManager;
	}
	
	/**
	 * Get the character set names.
	 * 
	 * @return character set names
	 */
	public String[] getCharacterSetNames() {
		// Returns the shared array itself, so a caller that writes into it changes what every
		// other caller sees.
		return CHARACTER_SET_NAMES;
	}
	
	/**
	 * Determines if a character set name is for SBCS.
	 * 
	 * @param characterSetName
	 * @return boolean indicating if character set name is SBCS
	 */
	public boolean isSBCS(String characterSetName) {
	  // A null name is never treated as a known set.
	  if (characterSetName == null) {
	    return false;
	  }
	  
	  return SBCS_CHARACTER_SET_NAMES.contains(characterSetName);
	}
	
	/**
	 * Determines if a character set name is for MBCS.
	 * 
	 * @param characterSetName
	 * @return boolean indicating if character set name is MBCS
	 */
	public boolean isMBCS(String characterSetName) {
	  if (characterSetName == null) {
	    return false;
	  }
	  
    return MBCS_CHARACTER_SET_NAMES.contains(characterSetName);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		// The shared instance is published before the manager is created, so getDefault may return
		// a plugin whose manager is still null.
		plugin = this;
		clientManager = new BatchClientManager();
		clientManager.init();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		// The manager is destroyed, which disconnects every client, before the shared instance is
		// cleared.
		clientManager.destroy();
		clientManager = null;
		plugin = null;
		super.stop(context);
	}

}
