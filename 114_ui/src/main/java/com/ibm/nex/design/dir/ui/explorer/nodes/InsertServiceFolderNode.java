package com.ibm.nex.design.dir.ui.explorer.nodes;

import org.eclipse.swt.graphics.Image;

import com.ibm.nex.design.dir.ui.explorer.ServiceFolder;
import com.ibm.nex.ois.repository.ObjectType;

/**
 * Service folder for insert requests, with its own icon, object type and descriptor id.
 */
public class InsertServiceFolderNode extends ServiceFolderNode {

	/**
	 * The third argument is the model class name of insert requests, kept together with the
	 * INSERT_REQUEST object type and the insertService descriptor id below.
	 */
	public InsertServiceFolderNode(Object parent, ServiceFolder element) {
		super(parent, element, "com.ibm.nex.model.oim.distributed.InsertRequest"); //$NON-NLS-1$
	}

	@Override
	public Image getImage() {
		return getImage("icons/small/insertRequest.gif"); //$NON-NLS-1$
	}

	@Override
	public ObjectType getObjectType() {
		return ObjectType.INSERT_REQUEST;
	}

	@Override
	public String getSerivceTypeDescriptorId() {
		return "com.ibm.nex.design.dir.ui.insertService"; //$NON-NLS-1$
	}
}
