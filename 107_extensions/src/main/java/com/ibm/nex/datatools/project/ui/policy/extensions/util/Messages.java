package com.ibm.nex.datatools.project.ui.policy.extensions.util;

import com.ibm.nex.datatools.project.ui.policy.extensions.DataProjectExplorerPolicyUIPlugin;

import java.io.IOException;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.osgi.framework.Bundle;

/**
 * This class defines all of the runtime message texts
 * used by the Project Explorer Policy extension.
 * 
 *
 */
public class Messages extends NLS {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private static final String BUNDLE_NAME = "com.ibm.nex.datatools.project.ui.policy.extensions.l10n.messages"; //$NON-NLS-1$

    private DataProjectExplorerPolicyUIPlugin policyUIPlugin = DataProjectExplorerPolicyUIPlugin.getDefault();
    
    private static final String ICONS_DIRECTORY = "icons/"; //$NON-NLS-1$
    
	public static String DATA_ACCESS_PLAN_FOLDER;
    public static String DAP_Property_Name;
    public static String DAP_OpenSP;

	public static String Package_Selector_Title;
	public static String Package_Selector_Message;
	
    public static String Migration_Error_Title;
    public static String Migration_Error_Message;
    public static String Migration_Information_Title;
    public static String Migration_Information_Message;

    private String iconLocation;
    
    public static String Model_Selector_Message;
    public static String Model_Selector_Title;
    
    public static String NewDapWizard_ProjectSelectionTitle;
    public static String NewDapWizard_ProjectSelectionDescription;
	
	private static Messages instance = new Messages();

	static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

	private Messages() {
    	try {
            Bundle bundle = DataProjectExplorerPolicyUIPlugin.getDefault().getBundle();
            // Resolves the bundle root to a local file path and appends "icons/", so every image
            // path handed in is taken relative to that directory.
            iconLocation = FileLocator.resolve(bundle.getEntry("/")).getPath() + ICONS_DIRECTORY;
		} catch (IOException ex){
            DataProjectExplorerPolicyUIPlugin.getDefault().log("com.ibm.nex.datatools.project.ui.policy.extensions", ex.getMessage(), ex);
		}		
    }
	
    /**
     * Get image from the image registry
     * @param imagePath The location of the image
     * @return The image found the designated location
     */
    public Image queryImageFromRegistry(String imagePath){
    	// For example, "dataAccessPlan.gif" becomes "<bundle path>/icons/dataAccessPlan.gif", and
    	// that full path is also the registry key.
    	return queryImage(iconLocation + imagePath);
    }

    /**
     * Get the image from the image registry. If it does not exist, initialize it.
     * @param imagePath The path location for image to be initialized
     * @return Return the image
     */
    private Image queryImage(String imagePath){
    	Image image = null;
    	
        // Each path is loaded from disk once and then cached in the plugin's image registry. The
        // registry owns the image, so callers must not dispose what is returned.
        if ((image = policyUIPlugin.getImageRegistry().get(imagePath)) == null){
        	image = new Image(Display.getDefault(), imagePath);
        	policyUIPlugin.getImageRegistry().put(imagePath, image);
        }    	
        return image;
    }
        
    
	public static Messages getMessages() {
		return instance;
	}

	
}
