/*
 * Directory entity service whose initialization installs a default entity manager factory before
 * running the inherited setup. Callers can also inject an entity manager directly.
 */
package com.ibm.nex.core.entity.directory.service;

import com.ibm.nex.core.entity.persistence.DefaultEntityManagerFactory;
import com.ibm.nex.core.entity.persistence.EntityManager;

public class MockDirectoryEntityService extends DefaultDirectoryEntityService {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2017" + " "
			+ " \ufffd Copyright UNICOM\ufffd Systems, Inc. 2017";

	public void setEntityManager(EntityManager entityManager) {
		this.entityManager = entityManager;
	}

	@Override
	protected void doInit() {
		// The factory is set before super.doInit() runs, so the inherited initialization already
		// has it.
		setEntityManagerFactory(new DefaultEntityManagerFactory());

		super.doInit();
	}

}
