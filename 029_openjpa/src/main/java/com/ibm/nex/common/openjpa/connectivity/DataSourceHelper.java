/*
 * Builds a fresh in-memory HSQLDB data source for tests by wrapping a connection profile, then
 * runs the schema DDL from a resource on it. When asked, it also fills the database through
 * OpenJPA with parents and their children, using this same data source. Each call gets its own
 * database, so callers never see each other's rows.
 */
package com.ibm.nex.common.openjpa.connectivity;

import com.ibm.nex.common.openjpa.pojo.Child;
import com.ibm.nex.common.openjpa.pojo.Parent;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.sql.DataSource;

import junit.framework.Assert;

import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAEntityManagerFactory;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.eclipse.datatools.connectivity.IConnectionProfile;

public class DataSourceHelper {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	public static DataSource createTestDataSource() throws Exception {
		return createTestDataSource(false);
	}
	
	public static DataSource createTestDataSource(boolean populate) throws Exception {
		// A random UUID in the URL names a new in-memory database per call, so tables and rows are
		// not shared between tests.
		String url = String.format("jdbc:hsqldb:mem:%s", UUID.randomUUID());
		IConnectionProfile connectionProfile = ConnectionProfileHelper.createHypersonicConnectionProfile(url, "sa", "");
		ConnectionProfileDataSource dataSource = new ConnectionProfileDataSource(connectionProfile);
		Connection connection = dataSource.getConnection();
		// The tables must exist before OpenJPA writes any rows.
		DDLHelper.executeDDLFromResource("mock_ddl.sql", connection);
		if (populate) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("openjpa.Log", "DefaultLevel=INFO");
			// Passing the data source itself makes OpenJPA write into the same in-memory database
			// that was just created.
			map.put("openjpa.ConnectionFactory", dataSource);
			OpenJPAEntityManagerFactory emf = OpenJPAPersistence.createEntityManagerFactory("mock", "resources/mock_persistence.xml", map);
			OpenJPAEntityManager em = emf.createEntityManager();
			Assert.assertNotNull(em);
			// Five parents are written, each with ten children and each in its own transaction: 50
			// child rows in all, with descriptions such as "Child #3.7".
			for (int p=1; p <= 5; p++) {
				em.getTransaction().begin();
				Parent parent = new Parent();
				parent.setParentId(UUID.randomUUID().toString());
				parent.setDescription(new StringBuilder("Parent #").append(p).toString());
				em.persist(parent);
				for (int c=1; c<= 10; c++) {
					Child child = new Child();
					child.setChildId(UUID.randomUUID().toString());
					child.setDescription(new StringBuilder("Child #").append(p).append(".").append(c).toString());
					child.setParent(parent);
					// Only the parent goes to persist; the children are saved at commit through
					// the PERSIST cascade on Parent.children. setParent is still needed, because
					// the Child side owns the link.
					parent.getChildren().add(child);
				}
				em.getTransaction().commit();
			}
			em.close();
		}
		return dataSource;
	}
	
	private DataSourceHelper() {
		// Never called
	}

}
