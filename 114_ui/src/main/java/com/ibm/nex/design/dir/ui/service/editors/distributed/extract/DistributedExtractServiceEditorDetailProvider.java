/*
 * Supplies extract-specific details to the shared distributed service editor: the service type
 * label and the editor description. It also reports that an extract service is not a table map.
 */
package com.ibm.nex.design.dir.ui.service.editors.distributed.extract;

import com.ibm.nex.design.dir.ui.service.editors.distributed.AbstractDistributedServiceEditorDetailProvider;
import com.ibm.nex.design.dir.ui.util.Messages;

public class DistributedExtractServiceEditorDetailProvider extends
		AbstractDistributedServiceEditorDetailProvider {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011";

	@Override
	public String getServiceType() {
		return Messages.ServicePage_ExtractService;
	}

	public String getEditorDescription() {
		return Messages.ExtractServiceEditor_Description;
	}

	@Override
	public boolean isTableMap() {
		return false;
	}

	

}
