package com.ibm.nex.ois.pr0cmnd.ui.preferences;

import com.ibm.nex.ois.locator.LocatorPlugin;
import com.ibm.nex.ois.pr0cmnd.ui.Pr0cmndUIPlugin;

import java.io.File;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.IStartup;

/**
 * Specifies the stored pr0cmnd and pr0cnfg locations to the locator plugin
 * at workbench startup.
 * 
 */
@Deprecated
public class Pr0cmndStartup implements IStartup, Pr0cmndPreferenceConstants {

    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010";
	
	/**
	 * Place all of the startup logic of this plugin in the <code>earlyStartup</code> method. 
	 */
	public void earlyStartup() {
		IPreferenceStore preferenceStore = Pr0cmndUIPlugin.getDefault().getPreferenceStore();
		String executable = preferenceStore.getString("executable");
		if (!executable.isEmpty()) {
			LocatorPlugin.getDefault().getLocationManager().specifyLocation("pr0cmnd", new File(executable));
		}
		
		String configuration = preferenceStore.getString("configuration");
		if (!configuration.isEmpty()) {
			LocatorPlugin.getDefault().getLocationManager().specifyLocation("pr0cnfg", new File(configuration));
		}
		
	}

}
