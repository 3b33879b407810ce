/*
 * Lists, saves, updates and deletes proxy records through JPA, with a new entity manager for each
 * call. The synchronized writes each run in a transaction and end in closeEntityManager, which
 * rolls back any transaction still active before closing. Single proxies are found by numeric id
 * through the named query findProxyById.
 */
package com.ibm.nex.console.dao.impl.jpa;

import com.ibm.nex.console.dao.ProxyDBManager;
import com.ibm.nex.console.proxy.beans.ProxyInfo;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

public class ProxyDBManagerImpl extends AbstractBaseDBManager implements ProxyDBManager {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	

	@Override
	public List<ProxyInfo> getAllConfiguredProxies() {
		// The entity manager is closed before returning, so the returned proxies are detached.
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		try {
			Query query = entityManager.createNamedQuery("findAllProxies");
			
			return query.getResultList();
		} finally {
			entityManager.close();
		}
	}

	/**
	 * getSingleResult throws before the transaction begins if no proxy has this id, so nothing is
	 * removed.
	 */
	@Override
	public synchronized void deleteProxy(int id) {
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		try {
			Query query = entityManager.createNamedQuery("findProxyById");
			query.setParameter("idParam", id);
			ProxyInfo proxyInfo = (ProxyInfo) query.getSingleResult();
			entityManager.getTransaction().begin();
			entityManager.remove(proxyInfo);
			entityManager.getTransaction().commit();
		} finally {
			closeEntityManager(entityManager);
		}
		
	}

	/**
	 * The id is read from the persisted object after the commit.
	 */
	@Override
	public synchronized int saveProxy(ProxyInfo proxyInfo) {
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		try {
			entityManager.getTransaction().begin();
			entityManager.persist(proxyInfo);
			entityManager.getTransaction().commit();
			return proxyInfo.getId();
		} finally {
			closeEntityManager(entityManager);
		}
	}

	/**
	 * Only the canonical name is copied onto the stored proxy found by the argument's id.
	 */
	@Override
	public synchronized void updateProxy(ProxyInfo proxyInfo) {
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		try {
			Query query = entityManager.createNamedQuery("findProxyById");
			query.setParameter("idParam", proxyInfo.getId());
			ProxyInfo proxyToUpdate = (ProxyInfo) query.getSingleResult();
			proxyToUpdate.setCanonicalName(proxyInfo.getCanonicalName());
			entityManager.getTransaction().begin();
			entityManager.persist(proxyToUpdate);
			entityManager.getTransaction().commit();
		} finally {
			closeEntityManager(entityManager);
		}
	}

	/**
	 * All removals share one transaction; a failure rolls them all back.
	 */
	@Override
	public synchronized void deleteAllConfiguredProxies() {
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		try {
			entityManager.getTransaction().begin();
			Query query = entityManager.createNamedQuery("findAllProxies");
			List<ProxyInfo> proxyInfos = query.getResultList();
			for (ProxyInfo proxyInfo : proxyInfos) {
				entityManager.remove(proxyInfo);
			}
			entityManager.getTransaction().commit();
		} finally {
			closeEntityManager(entityManager);
		}
	}

	/**
	 * A transaction is still active only when begin was reached but the commit did not complete,
	 * and only then is it rolled back.
	 */
	private void closeEntityManager(EntityManager entityManager) {
		if (entityManager.getTransaction().isActive()) {
			entityManager.getTransaction().rollback();
		}
		entityManager.close();
	}
}
