/*
 * Reads and writes service configuration nodes, which form a tree through parent ids and have
 * deployed and undeployed root nodes. Reads create an entity manager and close it in finally. The
 * synchronized writes run in a transaction and end in closeEntityManager, which rolls back an
 * unfinished transaction. Single-node lookups use getSingleResult, so a lookup that matches no
 * node, or more than one, throws instead of returning null.
 */
package com.ibm.nex.console.dao.impl.jpa;

import com.ibm.nex.console.dao.ServiceConfigurationDBManager;
import com.ibm.nex.console.services.managers.beans.ServiceConfigurationData;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

public class ServiceConfigurationDBManagerImpl extends AbstractBaseDBManager
		implements ServiceConfigurationDBManager {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * Expects exactly one node from findDeployedRootNode.
	 */
	@Override
	public ServiceConfigurationData getDeployedRootNode() {
		EntityManager localEM = entityManagerFactory.createEntityManager();
		try {
		Query q = localEM.createNamedQuery("findDeployedRootNode");
		return (ServiceConfigurationData) q
				.getSingleResult();
		} finally {
			localEM.close();
		}
	}

	@Override
	public ServiceConfigurationData getUndeployedRootNode() {
		EntityManager localEM = entityManagerFactory.createEntityManager();
		try {
		Query q = localEM.createNamedQuery("findUndeployedRootNode");
		return (ServiceConfigurationData) q
				.getSingleResult();
		} finally {
			localEM.close();
		}
	}

	/**
	 * Returns only the direct children with this parent id; a leaf node gives an empty list.
	 */
	@Override
	public List<ServiceConfigurationData> getChildNodes(int parentId) {
		EntityManager localEM = entityManagerFactory.createEntityManager();
		try {
		Query q = localEM.createNamedQuery("findServiceByParentId");
		q.setParameter("parentIdParam", parentId);
		return q.getResultList();
		} finally {
			localEM.close();
		}
	}

	@Override
	public ServiceConfigurationData getServiceConfig(int serviceId) {
		EntityManager localEM = entityManagerFactory.createEntityManager();
		try {
		Query q = localEM.createNamedQuery("findServiceByServiceId");
		q.setParameter("serviceIdParam", serviceId);
		return (ServiceConfigurationData) q
				.getSingleResult();
		} finally {
			localEM.close();
		}
	}

	/**
	 * Persists the node as given, so its place in the tree is whatever parent id it already
	 * carries.
	 */
	@Override
	public synchronized void addChild(ServiceConfigurationData childNode) {
		EntityManager localEM = entityManagerFactory.createEntityManager();
		try {
		localEM.getTransaction().begin();
		localEM.persist(childNode);
		localEM.getTransaction().commit();
		} finally {
			closeEntityManager(localEM);
		}
	}

	/**
	 * An unknown serviceId makes getSingleResult throw before the transaction begins, so nothing
	 * is removed.
	 */
	@Override
	public synchronized void delete(int serviceId) {
		EntityManager localEM = entityManagerFactory.createEntityManager();
		try {
		Query q = localEM.createNamedQuery("findServiceByServiceId");
		q.setParameter("serviceIdParam", serviceId);
		ServiceConfigurationData configData = (ServiceConfigurationData) q
				.getSingleResult();
		localEM.getTransaction().begin();
		localEM.flush();
		localEM.remove(configData);
		localEM.getTransaction().commit();
		} finally {
			closeEntityManager(localEM);
		}
	}

	/**
	 * Copies the listed fields onto the stored node, nulls included, except that serviceType is
	 * replaced only when it is non-empty. A null or "" type keeps the stored one. The msUri and
	 * proxyUri are not touched. The returned node is detached once the entity manager closes.
	 */
	@Override
	public synchronized ServiceConfigurationData updateServiceConfig(
			ServiceConfigurationData newConfigurationData) {
		EntityManager localEM = entityManagerFactory.createEntityManager();
		try {
		Query q = localEM.createNamedQuery("findServiceByServiceId");
		q.setParameter("serviceIdParam", newConfigurationData.getServiceId());
		ServiceConfigurationData configData = (ServiceConfigurationData) q
				.getSingleResult();
		configData.setIsAutomaticProxy(newConfigurationData
				.getIsAutomaticProxy());
		configData.setIsDeployed(newConfigurationData.getIsDeployed());
		configData.setIsFolder(newConfigurationData.getIsFolder());
		configData.setName(newConfigurationData.getName());
		configData.setParentId(newConfigurationData.getParentId());
		configData.setRepositoryUri(newConfigurationData.getRepositoryUri());
		configData.setVersion(newConfigurationData.getVersion());
		String serviceType = newConfigurationData.getServiceType();
		if (serviceType != null && serviceType.length() > 0) {
			configData.setServiceType(newConfigurationData.getServiceType());
		}
		configData.setServiceStatus(newConfigurationData.getServiceStatus());
		localEM.getTransaction().begin();
		localEM.persist(configData);
		localEM.getTransaction().commit();
		return configData;
		} finally {
			closeEntityManager(localEM);
		}
	}
	
	/**
	 * Does the same as updateServiceConfig, and also copies msUri and proxyUri.
	 */
	@Override
	public synchronized ServiceConfigurationData updateServiceConfig2(
			ServiceConfigurationData newConfigurationData) {
		EntityManager localEM = entityManagerFactory.createEntityManager();
		try {
		Query q = localEM.createNamedQuery("findServiceByServiceId");
		q.setParameter("serviceIdParam", newConfigurationData.getServiceId());
		ServiceConfigurationData configData = (ServiceConfigurationData) q
				.getSingleResult();
		configData.setIsAutomaticProxy(newConfigurationData
				.getIsAutomaticProxy());
		configData.setIsDeployed(newConfigurationData.getIsDeployed());
		configData.setIsFolder(newConfigurationData.getIsFolder());
		configData.setName(newConfigurationData.getName());
		configData.setParentId(newConfigurationData.getParentId());
		configData.setRepositoryUri(newConfigurationData.getRepositoryUri());
		configData.setVersion(newConfigurationData.getVersion());
		String serviceType = newConfigurationData.getServiceType();
		if (serviceType != null && serviceType.length() > 0) {
			configData.setServiceType(newConfigurationData.getServiceType());
		}
		configData.setServiceStatus(newConfigurationData.getServiceStatus());
	
		configData.setMsUri(newConfigurationData
				.getMsUri());
		configData.setProxyUri(newConfigurationData.getProxyUri());
		
		localEM.getTransaction().begin();
		localEM.persist(configData);
		localEM.getTransaction().commit();
		return configData;
		} finally {
			closeEntityManager(localEM);
		}
	}

	/**
	 * Both the name and the version must match, and exactly one node is expected.
	 */
	@Override
	public ServiceConfigurationData getServiceConfig(String name,
			String version) {
		EntityManager localEM = entityManagerFactory.createEntityManager();
		try {
		Query q = localEM.createNamedQuery("findServiceByNameVersion");
		q.setParameter("nameParam", name);
		q.setParameter("versionParam", version);
		return (ServiceConfigurationData) q
				.getSingleResult();
		} finally {
			localEM.close();
		}
	}


	/**
	 * Removes every node whose folder flag is false, in one transaction, and keeps the folder
	 * nodes.
	 */
	@Override
	public synchronized void deleteAllNonFolders() {
		EntityManager localEM = entityManagerFactory.createEntityManager();
		try {
		localEM.getTransaction().begin();
		Query q = localEM.createNamedQuery("findAllConfigedServices");
		List<ServiceConfigurationData> allConfigs = q.getResultList();
		for (ServiceConfigurationData configData : allConfigs) {
			if(configData.getIsFolder() == false) {
				localEM.remove(configData);
			}
		}
		localEM.getTransaction().commit();
		} finally {
			closeEntityManager(localEM);
		}
	}

	/**
	 * Returns every node from findAllConfigedServices, detached once the entity manager closes.
	 */
	@Override
	public List<ServiceConfigurationData> getAllServiceConfigurationInfo() {
		EntityManager localEM = entityManagerFactory.createEntityManager();
		try {
        Query q = localEM.createNamedQuery("findAllConfigedServices");
        return q.getResultList();
		} finally {
			localEM.close();
		}
	}

	/**
	 * Rolls back only a transaction still active because the commit was not reached, then closes
	 * the entity manager.
	 */
	private void closeEntityManager(EntityManager localEM) {
		if (localEM.getTransaction().isActive()) {
			localEM.getTransaction().rollback();
		}
		localEM.close();
	}

}
