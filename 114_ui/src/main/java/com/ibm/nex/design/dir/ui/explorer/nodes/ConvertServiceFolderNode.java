/*
 * Folder node for convert request services. It passes the convert request type name to
 * ServiceFolderNode and drops DATA_GROWTH from its solution list. It supplies its own icon, the
 * CONVERT_REQUEST object type, and the convert service descriptor id.
 */
package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.design.dir.ui.explorer.OptimSolutionType;
import com.ibm.nex.design.dir.ui.explorer.ServiceFolder;
import com.ibm.nex.ois.repository.ObjectType;

import org.eclipse.swt.graphics.Image;

public class ConvertServiceFolderNode extends ServiceFolderNode {

	public static final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2013"; //$NON-NLS-1$

	public ConvertServiceFolderNode(Object parent, ServiceFolder element) {
		super(parent, element, "com.ibm.nex.model.oim.distributed.ConvertRequest");
		// Runs after the base constructor, so the base setup is complete before DATA_GROWTH is
		// removed.
		removeFromSolutionList(OptimSolutionType.DATA_GROWTH);
	}

	/**
	 * @return the image
	 * 
	 * @see com.ibm.nex.design.dir.ui.explorer.nodes.ServiceFolderNode#getImage()
	 */
	@Override
	public Image getImage() {
		return getImage("icons/small/convertRequest.gif");
	}
	
	/**
	 * @return the objectType
	 * 
	 * @see com.ibm.nex.design.dir.ui.explorer.nodes.ServiceFolderNode#getObjectType()
	 */
	@Override
	public ObjectType getObjectType(){
		return ObjectType.CONVERT_REQUEST;
	}

	@Override
	public String getSerivceTypeDescriptorId() {		
		return "com.ibm.nex.design.dir.ui.convertService";
	}
}
