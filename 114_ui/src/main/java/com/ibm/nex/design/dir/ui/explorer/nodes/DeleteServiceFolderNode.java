package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.design.dir.ui.explorer.ServiceFolder;
import com.ibm.nex.ois.repository.ObjectType;

import org.eclipse.swt.graphics.Image;

/**
 * The <code>DeleteServiceFolderNode</code> class represents the service folder class of Delete type
 *
 *
 */
public class DeleteServiceFolderNode extends
        ServiceFolderNode {

    public final static String COPYRIGHT = "© Copyright IBM Corp. 2013";
	
	public DeleteServiceFolderNode(Object parent,
			ServiceFolder serviceFolder) {

		// The model type id ties this folder to delete requests, matching getObjectType.
		super(parent, serviceFolder, "com.ibm.nex.model.oim.distributed.DeleteRequest");
		
	}
	
	/**
	 * Returns the <code>deleteRequest.gif</code> image.
	 * 
	 * @return the image as <code>Image</code>.
	 */
	@Override
	public Image getImage() {
		return getImage("icons/small/deleteRequest.gif"); //$NON-NLS-1$
	}

	/**
	 * 
	 * @return the <code>DELETE_REQUEST</code> object type
	 */
	@Override
	public ObjectType getObjectType() {
		return ObjectType.DELETE_REQUEST;
	}
	/* (non-Javadoc)
	 * @see com.ibm.nex.design.dir.ui.explorer.nodes.ServiceFolderNode#getSerivceTypeDescriptorId()
	 */
	@Override
	public String getSerivceTypeDescriptorId() {
		// Returns the descriptor id used for services of the delete type.
		return "com.ibm.nex.design.dir.ui.deleteService"; //$NON-NLS-1$
	}
}
