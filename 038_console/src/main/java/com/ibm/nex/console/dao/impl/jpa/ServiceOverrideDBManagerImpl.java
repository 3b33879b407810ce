/*
 * Stores and reads service overrides keyed by a name and version. Each call uses its own
 * EntityManager and the named query findOverridesByNameVersion to find the single matching row.
 * getServiceOverrides decodes the stored bytes as UTF-8 text and returns an empty string when no
 * row matches. The write methods run in a transaction and end in release, which rolls back
 * anything left active. Writes are synchronized on the instance, so two writes through one
 * instance never overlap, while reads are not synchronized.
 */
package com.ibm.nex.console.dao.impl.jpa;

import com.ibm.nex.console.dao.ServiceOverrideDBManager;
import com.ibm.nex.console.services.managers.beans.ServiceOverrideData;

import java.io.UnsupportedEncodingException;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.Query;

/**
 * Implements the CRUD operations for Service Overrides.
 */
public class ServiceOverrideDBManagerImpl extends AbstractBaseDBManager
        implements ServiceOverrideDBManager {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

    @Override
    public String getServiceOverrides(String name, String version) {
        EntityManager localEM = entityManagerFactory.createEntityManager();
        Query q = localEM
                .createNamedQuery("findOverridesByNameVersion"); //$NON-NLS-1$
        q.setParameter("nameParam", name); //$NON-NLS-1$
        q.setParameter("versionParam", version); //$NON-NLS-1$
        // There should only be one service override
        ServiceOverrideData overrideData = null;
        try {
            // More than one match throws NonUniqueResultException, which is not caught here and
            // reaches the caller after the manager is closed.
            overrideData = (ServiceOverrideData) q.getSingleResult();
            return new String(overrideData.getOverrides(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // if we can't decode in UTF-8, fall back to the platform default encoding
            if (overrideData != null) {
                // Only the String constructor throws this exception, and it runs after the
                // assignment, so overrideData is already set when this branch runs.
                return new String(overrideData.getOverrides());
            } else {
                return "";
            }
        } catch (NoResultException e) {
            // No override was found, return empty result
            return "";
        } finally {
            localEM.close();
        }
    }

    @Override
    public synchronized void setServiceOverrides(ServiceOverrideData overrideData) {
        EntityManager localEM = entityManagerFactory.createEntityManager();
        try {
            localEM.getTransaction().begin();
            // persist inserts a new row; release rolls back if persist or commit throws.
            localEM.persist(overrideData);
            localEM.getTransaction().commit();
        } finally {
            release(localEM);
        }
    }

    @Override
    public synchronized void updateServiceOverrides(ServiceOverrideData overrideData) {
        EntityManager localEM = entityManagerFactory.createEntityManager();
        try {
            Query q = localEM
                    .createNamedQuery("findOverridesByNameVersion"); //$NON-NLS-1$
            q.setParameter("nameParam", overrideData.getName()); //$NON-NLS-1$
            q.setParameter("versionParam", overrideData.getVersion()); //$NON-NLS-1$
            // The row is loaded and changed before the transaction begins; it stays managed by
            // localEM, so the commit below writes the new override bytes. No match throws
            // NoResultException to the caller.
            ServiceOverrideData currentOverrideData = (ServiceOverrideData) q
                    .getSingleResult();
            currentOverrideData.setOverrides(overrideData.getOverrides());
            localEM.getTransaction().begin();
            localEM.persist(currentOverrideData);
            localEM.getTransaction().commit();
        } finally {
            release(localEM);
        }
    }

    @Override
    public synchronized void deleteServiceOverrides(String name, String version) {
        EntityManager localEM = entityManagerFactory.createEntityManager();
        try {
            Query q = localEM
                    .createNamedQuery("findOverridesByNameVersion"); //$NON-NLS-1$
            q.setParameter("nameParam", name); //$NON-NLS-1$
            q.setParameter("versionParam", version); //$NON-NLS-1$
            // there should be only one service override
            ServiceOverrideData overrideData = (ServiceOverrideData) q.getSingleResult();
            localEM.getTransaction().begin();
            // The flush inside the transaction pushes any pending changes before the remove is
            // queued; the delete itself is written at commit.
            localEM.flush();
            localEM.remove(overrideData);
            localEM.getTransaction().commit();
        } finally {
            release(localEM);
        }
    }

    /**
     * Rolls back a transaction left active by a failed persist, remove or commit, then closes the
     * manager.
     */
    private void release(EntityManager localEM) {
        if (localEM.getTransaction().isActive()) {
            localEM.getTransaction().rollback();
        }
        localEM.close();
    }
}
