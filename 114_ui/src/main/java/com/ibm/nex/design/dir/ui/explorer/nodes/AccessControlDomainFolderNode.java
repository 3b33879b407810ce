/*
 * Folder node that groups access control domains. When given a non-null folder it subscribes to
 * notifications keyed by the fully qualified AccessControlDomainNode class name. Any notification
 * it receives refreshes the folder, whatever its type or entity.
 */
package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.design.dir.notification.NotificationEvent;
import com.ibm.nex.design.dir.notification.NotificationListener;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.explorer.AccessControlDomainFolder;

import org.eclipse.swt.graphics.Image;

/**
 * The Class AccessControlDomainFolderNode.
 */
public class AccessControlDomainFolderNode extends AllSolutionsNode<AccessControlDomainFolder> implements
		NotificationListener {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013"; //$NON-NLS-1$

	/**
	 * Instantiates a new access control domain folder node.
	 * 
	 * @param parent
	 *            the parent
	 * @param accessControlDomainFolder
	 *            the access control domain folder
	 */

	public AccessControlDomainFolderNode(Object parent, AccessControlDomainFolder accessControlDomainFolder) {
		super(AccessControlDomainFolder.class, parent, accessControlDomainFolder);
       
      
		if(accessControlDomainFolder!=null) {		
            // No entity id is passed, so the subscription is not tied to one domain; a null folder
            // gets no subscription at all.
            DesignDirectoryUI.getDefault().addNotificationListener(null, AccessControlDomainNode.class.getName(), null, this);
		}
      
	}

	@Override
	public Image getImage() {
		return getImage(ImageDescription.ACCESS_CONTROL_DOMAIN);
	}

	@Override
	public String getText() {
		return getElement().getName();
	}

	@Override
	public String getDisplayType() {
		return null;
	}

	@Override
	public void handleNotification(NotificationEvent event) {
		refresh();
	}
   
      
	

}
