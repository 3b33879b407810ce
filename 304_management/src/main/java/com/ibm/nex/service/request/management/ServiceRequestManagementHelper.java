/*
 * Lazily gives a folder service an entity service. If the service has none, one is created with a
 * no-op notification center and initialised, and a directory connection is opened before that. The
 * result is stored back on the folder service.
 */
package com.ibm.nex.service.request.management;

import com.ibm.nex.design.dir.optim.service.DesignDirectoryFolderService;
import com.ibm.nex.design.dir.persistence.DefaultDesignDirectoryEntityService;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;

public class ServiceRequestManagementHelper {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012";

	public static void establishConnection(
			DesignDirectoryFolderService srmService) {
		DesignDirectoryEntityService persistenceManager = srmService
				.getEntityService();
		// Only runs when no entity service is set, so repeated calls keep the first one.
		if (persistenceManager == null) {
			persistenceManager = new DefaultDesignDirectoryEntityService();

			DesignDirectoryConnection connection = new DesignDirectoryConnection();

			// connect throws IllegalStateException on SQL failure, which aborts setup before any
			// entity service is stored.
			connection.connect();

			((DefaultDesignDirectoryEntityService) persistenceManager)
					.setNotificationCenter(new BridgeNotificationCenter());

			((DefaultDesignDirectoryEntityService) persistenceManager).init();
			
			srmService.setEntityService(persistenceManager);
		}

	}

}
