package com.ibm.nex.design.dir.ui.explorer.nodes;

import org.eclipse.swt.graphics.Image;

import com.ibm.nex.design.dir.ui.explorer.ServiceFolder;
import com.ibm.nex.ois.repository.ObjectType;

/**
 * Service folder for extract requests, with its own icon, object type and descriptor id.
 */
public class ExtractServiceFolderNode extends ServiceFolderNode {

	public ExtractServiceFolderNode(Object parent, ServiceFolder element) {
		// The type id is passed on to ServiceFolderNode as it stands. The icon, object type and
		// descriptor id below are what else sets this folder apart.
		super(parent, element, "com.ibm.nex.model.oim.distributed.ExtractRequest"); //$NON-NLS-1$
	}

	@Override
	public Image getImage() {
		return getImage("icons/small/extractRequest.gif"); //$NON-NLS-1$
	}

	@Override
	public ObjectType getObjectType() {
		return ObjectType.EXTRACT_REQUEST;
	}

	@Override
	public String getSerivceTypeDescriptorId() {
		return "com.ibm.nex.design.dir.ui.extractService"; //$NON-NLS-1$
	}
}
