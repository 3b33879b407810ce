package com.ibm.nex.design.dir.ui.explorer.nodes;

import org.eclipse.swt.graphics.Image;

import com.ibm.nex.design.dir.ui.explorer.ServiceFolder;
import com.ibm.nex.ois.repository.ObjectType;

/**
 * Service folder for restore requests, with its own icon, object type and descriptor id.
 */
public class RestoreServiceFolderNode extends ServiceFolderNode {

	/**
	 * The third argument is the model class name of restore requests, kept together with the
	 * RESTORE_REQUEST object type and the restoreService descriptor id below.
	 */
	public RestoreServiceFolderNode(Object parent, ServiceFolder element) {
		super(parent, element, "com.ibm.nex.model.oim.distributed.RestoreRequest"); //$NON-NLS-1$
	}

	@Override
	public Image getImage() {
		return getImage("icons/small/restoreRequest.gif"); //$NON-NLS-1$
	}

	@Override
	public ObjectType getObjectType() {
		return ObjectType.RESTORE_REQUEST;
	}

	@Override
	public String getSerivceTypeDescriptorId() {
		return "com.ibm.nex.design.dir.ui.restoreService"; //$NON-NLS-1$
	}
}
