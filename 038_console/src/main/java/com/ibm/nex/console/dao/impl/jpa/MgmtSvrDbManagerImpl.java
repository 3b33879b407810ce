/*
 * Persists, updates, deletes and lists management server records through JPA. Each method creates
 * an entity manager from the inherited entityManagerFactory and closes it in a finally block. The
 * writes run in a transaction, and the finally block rolls back any transaction still active, so a
 * failed write is not left open. delete, update and getMgmtSvr find a server by its URI alone,
 * through the named query findUserByUriName.
 */
package com.ibm.nex.console.dao.impl.jpa;

import com.ibm.nex.console.dao.MgmtSvrDbManager;
import com.ibm.nex.console.ms.beans.ManagementServerInfo;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

public class MgmtSvrDbManagerImpl extends AbstractBaseDBManager implements
		MgmtSvrDbManager {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	@Override
	public List<ManagementServerInfo> getAllConfiguredManagementServers() {
		// The results are copied and returned detached once the entity manager is closed.
		EntityManager localEM = entityManagerFactory.createEntityManager();
		try {
			Query q = localEM.createNamedQuery("findAllConfigedServers");
			return new ArrayList<ManagementServerInfo>(q.getResultList());
		} finally {
			localEM.close();
		}
	}

	@Override
	public synchronized void saveMsInfo(ManagementServerInfo msInfo) {
		// The caller's object is persisted directly and is managed by an entity manager that
		// is closed once the save ends.
		EntityManager localEM = entityManagerFactory.createEntityManager();
		try {
			localEM.getTransaction().begin();
			localEM.persist(msInfo);
			localEM.getTransaction().commit();
		} finally {
			if (localEM.getTransaction().isActive()) {
				localEM.getTransaction().rollback();
			}
			localEM.close();
		}
	}

	/**
	 * Builds an in-memory list of three servers with ids 1 to 3 that share one canonical name and
	 * differ by URI; none of them is persisted.
	 */
	private List<ManagementServerInfo> createConfigedMSList() {
		List<ManagementServerInfo> msList = new ArrayList<ManagementServerInfo>();
		ManagementServerInfo msInfo = new ManagementServerInfo();
		msInfo.setCanonicalName("ManagementServerNameOne");
		msInfo.setMsUri("http://ManagementServerNameOne");
		msInfo.setMsId(1);
		msList.add(msInfo);

		msInfo = new ManagementServerInfo();
		msInfo.setCanonicalName("ManagementServerNameOne");
		msInfo.setMsUri("http://server-two.example/console");
		msInfo.setMsId(2);
		msList.add(msInfo);

		msInfo = new ManagementServerInfo();
		msInfo.setCanonicalName("ManagementServerNameOne");
		msInfo.setMsUri("http://server-three.example/console/dashboard");
		msInfo.setMsId(3);
		msList.add(msInfo);
		
		return msList;
	}

	/**
	 * The lookup runs before the transaction begins, so if no server, or more than one, matches
	 * the URI, getSingleResult throws and nothing is removed. Only the URI of the argument is
	 * used.
	 */
	@Override
	public synchronized void delete(ManagementServerInfo msInfo) {
		EntityManager localEM = entityManagerFactory.createEntityManager();
		try {
			Query q = localEM.createNamedQuery("findUserByUriName");
			q.setParameter("uriParam", msInfo.getMsUri());
			ManagementServerInfo msConfig = (ManagementServerInfo) q.getSingleResult();
			localEM.getTransaction().begin();
			localEM.flush();
			localEM.remove(msConfig);
			localEM.getTransaction().commit();
		} finally {
			if (localEM.getTransaction().isActive()) {
				localEM.getTransaction().rollback();
			}
			localEM.close();
		}
	}

	/**
	 * Only the canonical name is copied from the argument, because the URI is the lookup key. The
	 * change is made to the managed entity and is written when the transaction commits.
	 */
	@Override
	public synchronized void update(ManagementServerInfo msInfo) {
		EntityManager localEM = entityManagerFactory.createEntityManager();
		try {
			Query q = localEM.createNamedQuery("findUserByUriName");
			q.setParameter("uriParam", msInfo.getMsUri());
			ManagementServerInfo msConfig = (ManagementServerInfo) q.getSingleResult();
			msConfig.setCanonicalName(msInfo.getCanonicalName());
			localEM.getTransaction().begin();
			localEM.persist(msConfig);
			localEM.getTransaction().commit();
		} finally {
			if (localEM.getTransaction().isActive()) {
				localEM.getTransaction().rollback();
			}
			localEM.close();
		}
	}

	/**
	 * Only the argument's URI is read. getSingleResult throws when no server, or more than one,
	 * matches.
	 */
	@Override
	public ManagementServerInfo getMgmtSvr(ManagementServerInfo msInfo) {
		EntityManager localEM = entityManagerFactory.createEntityManager();
		try {
			Query q = localEM.createNamedQuery("findUserByUriName");
			q.setParameter("uriParam", msInfo.getMsUri());
			return (ManagementServerInfo) q.getSingleResult();
		} finally {
			localEM.close();
		}
	}

	/**
	 * The query and every removal share one transaction, so if any removal or the commit fails,
	 * the rollback in finally keeps every record.
	 */
	@Override
	public synchronized void deleteAllConfiguredManagementServers() {
		EntityManager localEM = entityManagerFactory.createEntityManager();
		try {
			localEM.getTransaction().begin();
			Query q = localEM.createNamedQuery("findAllConfigedServers");
			List<ManagementServerInfo> configs = q.getResultList();
			for (ManagementServerInfo managementServerInfo : configs) {
				localEM.remove(managementServerInfo);
			}
			localEM.getTransaction().commit();
		} finally {
			if (localEM.getTransaction().isActive()) {
				localEM.getTransaction().rollback();
			}
			localEM.close();
		}
		
	}
}
