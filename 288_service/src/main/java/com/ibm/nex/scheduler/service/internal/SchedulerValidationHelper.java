/*
 * Checks through the design directory folder service that a service id resolves to a stored
 * service that has a non-empty id. Lookup exceptions propagate to the caller.
 */
package com.ibm.nex.scheduler.service.internal;

import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.optim.service.DesignDirectoryFolderService;
import com.ibm.nex.design.dir.optim.service.DesignDirectoryFolderServiceException;

public class SchedulerValidationHelper {
	 public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$
	 

	 public static boolean isValidServiceRequest(DesignDirectoryFolderService srmService,
				String serviceId) throws DesignDirectoryFolderServiceException {
			boolean retVal = false;
			Service service = srmService.getService(serviceId);

			// A missing service, a null id or an empty id all give false.
			if( service != null && service.getId() != null && !service.getId().isEmpty() ) {
				retVal = true;
			}
			
			return retVal;
		}
}
