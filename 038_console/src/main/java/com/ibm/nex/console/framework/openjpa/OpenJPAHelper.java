package com.ibm.nex.console.framework.openjpa;

import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.sql.DataSource;

import org.apache.openjpa.persistence.OpenJPAEntityManagerFactory;
import org.apache.openjpa.persistence.OpenJPAPersistence;

/**
 * Initialize OpenJPA with a DataSource. This class must be constructed with a single DataSource.
 *
 * e.g.
 * 
 * private BasicDataSource datasource;
 * 
 * datasource = new BasicDataSource();
 * datasource.setDriverClassName(DBUtils.DERBY_DRIVER);
 * datasource.setUsername(DBUtils.USER);
 * datasource.setPassword(DBUtils.PASSWD);
 * datasource.setUrl(DBUtils.CONNECT_URL);
 * 
 * OpenJPAHelper openJPAHelper = new OpenJPAHelper(datasource);
 * 
 * EntityManager em = openJPAHelper.createEntityManager();
 * 
 * em.createQuery()
 * 
 */
public class OpenJPAHelper {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	private OpenJPAEntityManagerFactory entityManagerFactory;
	
	/**
	 * Builds the factory at once, so a bad DataSource or persistence file fails here rather than
	 * on first use.
	 */
	public OpenJPAHelper(DataSource dataSource) {
		super();
		// "openjpa" must match a persistence-unit name in META-INF/console-persist.xml.
		initializeEntityManagerFactory("openjpa", dataSource);
	}
	
	private void initializeEntityManagerFactory(String entityName,
			DataSource dataSource) {

		Map<String, Object> propertiesMap = new HashMap<String, Object>();

		// OpenJPA's own logging is turned off
		propertiesMap.put("openjpa.Log", "none"); //$NON-NLS-1$ //$NON-NLS-2$
		// Passing the DataSource object makes OpenJPA take connections from it instead of from
		// driver settings in the XML.
		propertiesMap.put("openjpa.ConnectionFactory", dataSource);

		initializeEntityManagerFactory(entityName, "META-INF/console-persist.xml", propertiesMap); //$NON-NLS-1$
	}

	private void initializeEntityManagerFactory(String entityName,
			String persistenceXML, Map<String, Object> propertiesMap) {
		entityManagerFactory = OpenJPAPersistence
				.createEntityManagerFactory(entityName, persistenceXML,
						propertiesMap);
	}

	public EntityManager createEntityManager() {
		// The factory is set only in the constructor; this guard throws IllegalStateException
		// instead of a NullPointerException.
		if (entityManagerFactory != null) {
			return entityManagerFactory.createEntityManager();
		}
		throw new IllegalStateException(
				"EntityManagerFactory was not correctly initialized");
	}
}
