package com.ibm.nex.design.dir.ui.explorer.nodes;

import org.eclipse.swt.graphics.Image;

import com.ibm.nex.design.dir.ui.explorer.ServiceFolder;
import com.ibm.nex.ois.repository.ObjectType;

/**
 * Service folder for load requests, with its own icon, object type and descriptor id.
 */
public class LoadServiceFolderNode extends ServiceFolderNode {

	/**
	 * The third argument is the model class name of load requests, kept together with the
	 * LOAD_REQUEST object type and the loadService descriptor id below.
	 */
	public LoadServiceFolderNode(Object parent, ServiceFolder element) {
		super(parent, element, "com.ibm.nex.model.oim.distributed.LoadRequest"); //$NON-NLS-1$
	}

	@Override
	public Image getImage() {
		return getImage("icons/small/loadRequest.gif"); //$NON-NLS-1$
	}

	@Override
	public ObjectType getObjectType() {
		return ObjectType.LOAD_REQUEST;
	}

	@Override
	public String getSerivceTypeDescriptorId() {
		return "com.ibm.nex.design.dir.ui.loadService"; //$NON-NLS-1$
	}
}
