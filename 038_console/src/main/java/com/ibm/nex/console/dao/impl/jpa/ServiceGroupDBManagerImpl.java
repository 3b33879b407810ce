/*
 * Reads and changes service group configuration rows through JPA. Each method opens its own
 * EntityManager from the inherited entityManagerFactory and closes it before returning, so calls
 * share no persistence context. Reads run without a transaction and close the manager directly.
 * Writes begin and commit a transaction and end in closeEntityManager, which rolls back whatever a
 * failed step left open. The row with id 1 is treated apart: it is fetched as the root node and
 * skipped by the bulk delete.
 */
package com.ibm.nex.console.dao.impl.jpa;

import com.ibm.nex.console.dao.ServiceGroupDBManager;
import com.ibm.nex.console.services.managers.beans.ServiceGroupConfigurationData;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

/**
 * 
 * Implements the CRUD operations for Service Group
 */
public class ServiceGroupDBManagerImpl extends AbstractBaseDBManager implements ServiceGroupDBManager {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";  

	/**
	 * This query and GET_ALL_SERVICE_GROUPS both hard-code id 1, so one fetches the root and the
	 * other leaves it out.
	 */
	private static final String GET_ROOT_NODE = "SELECT x FROM ServiceGroupConfigurationData x where x.id = 1"; //$NON-NLS-1$
	private static final String GET_GROUPS_BY_PARENT_ID = "SELECT x FROM ServiceGroupConfigurationData x where x.parentId = :parentId"; //$NON-NLS-1$
	private static final String GET_GROUP_BY_NAME_VERSION = "SELECT x FROM ServiceGroupConfigurationData x where x.name =: name and x.version = :version"; //$NON-NLS-1$
	private static final String GET_ALL_SERVICE_GROUPS = "SELECT x FROM ServiceGroupConfigurationData x where x.id <> 1"; //$NON-NLS-1$

	
	/** (non-Javadoc)
	 * @see com.ibm.nex.console.dao.ServiceGroupDBManager#getDeployedRootNode()
	 */
	@Override
	public ServiceGroupConfigurationData getDeployedRootNode() {
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		try {
			Query query = entityManager.createQuery(GET_ROOT_NODE);
			// getSingleResult throws if no row or more than one row matches; the exception reaches
			// the caller after finally closes the manager.
			return (ServiceGroupConfigurationData) query.getSingleResult();
		} finally {
			entityManager.close();
		}
	}
	
	@Override
	public List<ServiceGroupConfigurationData> getChildNodes(int parentId) {
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		try {
			Query query = entityManager.createQuery(GET_GROUPS_BY_PARENT_ID);
			query.setParameter("parentId", parentId ); //$NON-NLS-1$
			// The returned entities are detached once the manager closes; an empty list comes back
			// when no group has this parent.
			return query.getResultList();
		} finally {
			entityManager.close();
		}
	}
	
	@Override
	public void addChild(ServiceGroupConfigurationData childNode) {
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		try {
			entityManager.getTransaction().begin();
			// If persist or commit throws, closeEntityManager finds the transaction still active
			// and rolls it back before closing.
			entityManager.persist(childNode);
			entityManager.getTransaction().commit();
		} finally {
			closeEntityManager(entityManager);
		}
	}
	
	@Override
	public ServiceGroupConfigurationData getServiceGroupByNameAndVersion(
			String name, String version) throws Exception {
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		try {
			Query query = entityManager.createQuery(GET_GROUP_BY_NAME_VERSION);
			query.setParameter("name", name); //$NON-NLS-1$
			query.setParameter("version", version); //$NON-NLS-1$
			return (ServiceGroupConfigurationData) query.getSingleResult();
		} finally {
			entityManager.close();
		}
	}
	
	@Override
	public void deleteServiceGroup(String serviceGroupName, String serviceGroupVersion) {
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		try {
			Query query = entityManager.createQuery(GET_GROUP_BY_NAME_VERSION);
			query.setParameter("name", serviceGroupName); //$NON-NLS-1$
			query.setParameter("version", serviceGroupVersion); //$NON-NLS-1$
			// The lookup runs before the transaction begins, so only the remove is transactional;
			// a missing match throws here and is caught below.
			ServiceGroupConfigurationData result = (ServiceGroupConfigurationData) query.getSingleResult(); 
			entityManager.getTransaction().begin();
			entityManager.remove(result);
			entityManager.getTransaction().commit();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeEntityManager(entityManager);
		}
	}

	@Override
	public void deleteAllServiceSets(){
		EntityManager entityManager = entityManagerFactory.createEntityManager();
		try {
			// Beginning first puts the query and all removals in one transaction: if any remove or
			// the commit fails, closeEntityManager rolls back and no group is deleted.
			entityManager.getTransaction().begin();
			Query query = entityManager.createQuery(GET_ALL_SERVICE_GROUPS);
			List<ServiceGroupConfigurationData> serviceGroups = query.getResultList();   
			for (ServiceGroupConfigurationData serviceGroup: serviceGroups){
				entityManager.remove(serviceGroup);
			}
			entityManager.getTransaction().commit();
		} finally {
			closeEntityManager(entityManager);
		}
	}

	/**
	 * Cleanup shared by the writing methods; rolling back first avoids closing a manager with an
	 * open transaction, as after a commit that threw.
	 */
	private void closeEntityManager(EntityManager entityManager) {
		if (entityManager.getTransaction().isActive()) {
			entityManager.getTransaction().rollback();
		}
		entityManager.close();
	}



}
