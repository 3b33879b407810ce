/*
 * Fills the public static String fields from the l10n messages bundle through NLS, and loads icon
 * images from the plug-in's icons directory, caching them in the plug-in's image registry. Static
 * fields initialize in text order, so when the class first loads the activator is looked up and
 * the single instance is built, resolving the icons directory; the plug-in must have started by
 * then or those lookups meet a null default. Callers get the instance from getMessages and pass
 * file names relative to the icons directory to queryImageFromRegistry.
 */
package com.ibm.nex.datatools.project.ui.svc.extensions;

import java.io.IOException;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.osgi.framework.Bundle;

/**
 * Localized messages and icon lookup for the service explorer extensions.
 */
public final class Messages extends NLS {
	// IBM copyright
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	// constants
	private final static String BUNDLE_NAME = "com.ibm.nex.datatools.project.ui.svc.extensions.l10n.messages"; //$NON-NLS-1$
	private final static DataProjectExplorerSvcUIPlugin plugin =  DataProjectExplorerSvcUIPlugin.getDefault();
	private final static String ICONS_DIRECTORY="icons/";
	private final static Messages instance = new Messages();
	// instance variables
	private String iconLocation=null;
	public static String SVC_UI_New_Wizard_Title;   
	public static String SVC_UI_New_Wizard_Error_Title;
	public static String SVC_UI_New_Wizard_Error_Message;
	public static String SVC_Editor_Title;
	public static String SUBSET_SVC;
	public static String DATA_TRANSFORM_SVC;
	public static String INTEROPERABILITY_SVC;
	public static String SERVICE_FOLDER;
	public static String SERVICE_PLAN_NODE;
	public static String INTEROPERABILITY_PLAN_NODE;
	public static String OpenServiceAccessPlanAction_Open;
	public static String OpenServiceAccessPlanAction_ServiceAccessPlan_Name;
	public static String ServicePlan_Property_Name;
	public static String ServicePlan_Property_SourceModel;
	public static String ServicePlan_Property_TargetModel;
	public static String ServicePlan_Property_OpenDAP;
	public static String Distributed_Service;
	public static String ZOS_Service;
	
	static {

		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	public static Messages getMessages() {
		return instance;
	}

	private Messages() {
		try {
			Bundle bundle=DataProjectExplorerSvcUIPlugin.getDefault().getBundle();
			// Resolves the bundle root to a local path and appends icons/, so a later request for
			// service.gif reads that root path followed by icons/service.gif.
			this.iconLocation=FileLocator.resolve(bundle.getEntry("/")).getPath()+ICONS_DIRECTORY; 
		} catch (IOException e) {

			DataProjectExplorerSvcUIPlugin.getDefault().log(DataProjectExplorerSvcUIPlugin.PLUGIN_ID, e.getMessage(),e);
		}
	}
	

	public Image queryImageFromRegistry(final String imagePath){ 
		return(queryImage(this.iconLocation+imagePath));
	}

	private Image queryImage(final String imagePath){
		Image image = null;

		// check the cache
		if( (image = plugin.getImageRegistry().get(imagePath)) == null ){

			// On a cache miss the image is read straight from the file-system path and stored
			// under that full path, so later calls for the same path return the registered
			// instance.
			image = new Image( Display.getDefault(), imagePath );
			plugin.getImageRegistry().put(imagePath, image);
		}
		return( image );
	}	

}
