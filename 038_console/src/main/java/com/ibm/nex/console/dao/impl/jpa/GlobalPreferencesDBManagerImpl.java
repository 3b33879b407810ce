/*
 * Reads, inserts and updates the global preferences record through JPA. Each call uses its own
 * EntityManager, closed in a finally block after any transaction left open is rolled back. The
 * write methods are synchronized on the instance.
 */
package com.ibm.nex.console.dao.impl.jpa;

import com.ibm.nex.console.dao.GlobalPreferencesDBManager;
import com.ibm.nex.console.preferences.beans.GlobalPreferences;

import javax.persistence.EntityManager;
import javax.persistence.Query;

public class GlobalPreferencesDBManagerImpl extends AbstractBaseDBManager
		implements GlobalPreferencesDBManager {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	public GlobalPreferences getGlobalPreferences() {
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		try {
			Query query = entityManager.createNamedQuery("findGlobalPreferences");
			// getSingleResult throws NoResultException when no row matches and
			// NonUniqueResultException when more than one does, so exactly one preferences row
			// must exist.
			return (GlobalPreferences) query.getSingleResult();
		} finally {
			entityManager.close();
		}
	}

	/**
	 * If persist or commit throws, the finally block rolls back the open transaction, so nothing
	 * is stored.
	 */
	public synchronized void saveGlobalPreferences(GlobalPreferences globalPreferences) {
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		try {
			entityManager.getTransaction().begin();
			entityManager.persist(globalPreferences);
			entityManager.getTransaction().commit();
		} finally {
			if (entityManager.getTransaction().isActive()) {
				entityManager.getTransaction().rollback();
			}
			entityManager.close();
		}
	}

	public synchronized void updateGlobalPreferences(GlobalPreferences globalPreferences) {
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		try {
		entityManager.getTransaction().begin();
		// The row with this id must already exist. Otherwise find returns null, the first setter
		// throws NullPointerException, and the finally block rolls back. The returned object is
		// managed, so the setters below are written on commit without a merge.
		GlobalPreferences preferencesToUpdate = entityManager.find(GlobalPreferences.class,
				globalPreferences.getGlobalPreferencesId());

		preferencesToUpdate.setActionTimeoutTime(globalPreferences.getActionTimeoutTime());
		preferencesToUpdate.setConsoleRefreshTime(globalPreferences.getConsoleRefreshTime());
		preferencesToUpdate.setGlobalPreferencesId(globalPreferences.getGlobalPreferencesId());
		preferencesToUpdate.setLogLevel(globalPreferences.getLogLevel());
		preferencesToUpdate.setMessageRefreshTime(globalPreferences.getMessageRefreshTime());
		preferencesToUpdate.setRegistryLocation(globalPreferences.getRegistryLocation());
		preferencesToUpdate.setTempDirLocation(globalPreferences.getTempDirLocation());
		preferencesToUpdate.setServerSecurity(globalPreferences.getServerSecurity());
		preferencesToUpdate.setAdminFirstTime(globalPreferences.isAdminFirstTime());
		preferencesToUpdate.setEnableServiceGroups(globalPreferences.isEnableServiceGroups());
		entityManager.getTransaction().commit();
		} finally {
			if (entityManager.getTransaction().isActive()) {
				entityManager.getTransaction().rollback();
			}
			entityManager.close();
		}
	}

}
