/*
 * Concrete folder service type that the Activator registers; it inherits all behaviour from its
 * superclass.
 */
package com.ibm.nex.service.request.management.internal;

import com.ibm.nex.design.dir.optim.service.DefaultDesignDirectoryFolderService;

public class DefaultServiceRequestManagementService extends
		DefaultDesignDirectoryFolderService {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012";

}
