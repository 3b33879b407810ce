package com.ibm.nex.design.dir.ui.service.editors.distributed.archive;

import com.ibm.nex.design.dir.ui.service.editors.distributed.AbstractDistributedServiceEditorDetailProvider;
import com.ibm.nex.design.dir.ui.util.Messages;

/**
 * This class is responsible for providing the details of the service editor to the generic service editor UI code.
 * 
 */
public class DistributedArchiveServiceEditorDetailProvider extends AbstractDistributedServiceEditorDetailProvider {
	
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011";

	@Override
	public String getServiceType() {
		return Messages.ServicePage_ArchiveService;
	}

	public String getEditorDescription() {
		return Messages.ArchiveServiceEditor_Description;
	}

	@Override
	public boolean isTableMap() {
		return false;
	}
}
