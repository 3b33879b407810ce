package com.ibm.nex.rr.component;

import com.ibm.nex.common.openjpa.AbstractQueryManager;
import com.ibm.nex.ddl.component.AbstractRepositoryBasedProvider;

import java.util.ArrayList;
import java.util.List;

import org.apache.openjpa.persistence.OpenJPAEntityManager;

/**
 * This abstract class is to be extended by service providers that require RR
 * persistence.
 */
public abstract class AbstractRRProvider<T extends AbstractQueryManager>
		extends AbstractRepositoryBasedProvider {

	/**
	 * The copyright notice;
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/*
	 * Our query manager instance, created during initialisation.
	 */
	T queryManager;

	/**
	 * Runs after the superclass initialisation so that getEntityManager() is available when the
	 * query manager is created.
	 */
	@Override
	protected void doInit() {
		super.doInit();

		// Create the query manager.
		queryManager = createQueryManager(getEntityManager());
	}

	/**
	 * The query manager is cleared after the superclass teardown, so getQueryManager() returns
	 * null once the provider is destroyed.
	 */
	@Override
	protected void doDestroy() {
		super.doDestroy();

		// Discard the query manager.
		queryManager = null;
	}

	/**
	 * Gets the query manager.
	 * 
	 * @return The query manager - this will be {@code null} if the provider has
	 *         not yet been initialised.
	 */
	public T getQueryManager() {
		return queryManager;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.nex.ddl.component.AbstractRepositoryBasedProvider#getPersistenceResourceName()
	 */
	protected String getPersistenceResourceName() {
		return "persistence_rr.xml"; //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.nex.ddl.component.AbstractRepositoryBasedProvider#getPersistenceUnitName()
	 */
	protected String getPersistenceUnitName() {
		return "openjpa_rr"; //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.nex.ddl.component.AbstractRepositoryBasedProvider#getPluginId()
	 */
	@Override
	protected String getPluginId() {
		return "com.ibm.nex.rr.component"; //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ibm.nex.ddl.component.AbstractRepositoryBasedProvider#getTableNames()
	 */
	protected List<String> getTableNames() {
		// A new list is built on every call, so callers may modify it without affecting later
		// calls.
		final List<String> tableNames = new ArrayList<String>();
		tableNames.add("REGISTRATION"); //$NON-NLS-1$
		tableNames.add("KIND"); //$NON-NLS-1$
		tableNames.add("CATEGORY"); //$NON-NLS-1$
		tableNames.add("REGISTRATION_KIND"); //$NON-NLS-1$
		tableNames.add("REGISTRATION_CATEGORY"); //$NON-NLS-1$
		tableNames.add("CONTENT"); //$NON-NLS-1$
		tableNames.add("CONTENT_DETAIL"); //$NON-NLS-1$

		return tableNames;
	}

	/**
	 * Creates the query manager.
	 * 
	 * @return The query manager.
	 * @param entityManager
	 *            The entity manager to supply to the query manager.
	 */
	protected abstract T createQueryManager(OpenJPAEntityManager entityManager);
}
