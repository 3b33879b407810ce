package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.design.dir.ui.explorer.OptimSolutionType;
import com.ibm.nex.design.dir.ui.explorer.ServiceFolder;
import com.ibm.nex.ois.repository.ObjectType;

import org.eclipse.swt.graphics.Image;

/**
 * 
 * Represents a service folder holding archive requests.
 *
 *
 */

public class ArchiveServiceFolderNode extends ServiceFolderNode {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013";

	/**
	 * Constructor.
	 * 
	 * @param parent
	 *            the parent of the node
	 * @param folder
	 *            the ServiceFolder element represented by this node
	 */
	public ArchiveServiceFolderNode(Object parent, ServiceFolder folder) {
		// The string names the archive request model type this folder holds. Test data management
		// is removed after the super call because AllSolutionsNode adds both solutions, which
		// leaves this folder under data growth only.
		super(parent, folder, "com.ibm.nex.model.oim.distributed.ArchiveRequest");
	
		// not available for test data management
		super.removeFromSolutionList(OptimSolutionType.TEST_DATA_MANAGEMENT);
	}

	@Override
	public Image getImage() {
		return getImage("icons/small/archiveRequest.gif");
	}

	@Override
	public ObjectType getObjectType() {
		// The object type and the service descriptor id must agree with the request type passed to
		// the constructor.
		return ObjectType.ARCHIVE_REQUEST;
	}

	@Override
	public String getSerivceTypeDescriptorId() {
		return "com.ibm.nex.design.dir.ui.archiveService";
	}

}
