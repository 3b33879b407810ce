package com.ibm.nex.core.entity.policy;

import com.ibm.nex.core.entity.directory.service.DefaultDirectoryEntityService;

/**
 * The entity service for JSON directory management and persistence.
 *
 */
public class PolicyJSONEntityService extends DefaultDirectoryEntityService {
	/**
	 * The copyright
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
}
