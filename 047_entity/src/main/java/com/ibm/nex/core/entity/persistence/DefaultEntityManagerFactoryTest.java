package com.ibm.nex.core.entity.persistence;

import com.ibm.nex.common.test.AbstractPersistenceTest;

import java.sql.Connection;

/**
 * Unit and integration tests for the DefaultEntityManagerFactory class.
 *
 */
public class DefaultEntityManagerFactoryTest extends AbstractPersistenceTest {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	/**
	 * Test creating an EntityManager using a Connection.
	 * 
	 * @throws Exception
	 */
	public void testCreateFromValidConnection() throws Exception {
		// Needs a reachable database named sysmaster from the test configuration.
		Connection connection = getConnection("sysmaster");

		DefaultEntityManagerFactory service = new DefaultEntityManagerFactory();

		EntityManager entityManager = service.createEntityManager(connection);
		
		assertNotNull(entityManager);
		assertFalse(entityManager.isClosed());
		
		// Closed explicitly so the test does not leave an open connection behind.
		entityManager.close();
	}
	
	/**
	 * Test creating an EntityManager using a DataSource.
	 * 
	 * @throws Exception
	 */
	public void testCreateFromValidDataSource() throws Exception {
		// Passing null to getUrl builds the URL without naming a database.
		MockDataSource dataSource = new MockDataSource(getUrl(null), getUserName(), getPassword());

		DefaultEntityManagerFactory service = new DefaultEntityManagerFactory();

		EntityManager entityManager = service.createEntityManager(dataSource);
		
		assertNotNull(entityManager);
		assertFalse(entityManager.isClosed());
		
		entityManager.close();
	}
	
	/**
	 * Test creating an EntityManager using a DataSource, plus user name and password.
	 * 
	 * @throws Exception
	 */
	public void testCreateFromValidDataSourceWithUsernameAndPassword() throws Exception {
		MockDataSource dataSource = new MockDataSource(getUrl(null), getUserName(), getPassword());

		DefaultEntityManagerFactory service = new DefaultEntityManagerFactory();

		// The credentials here are the same ones the data source was built with, so this overload
		// should succeed.
		EntityManager entityManager = service.createEntityManager(dataSource,
				getUserName(), getPassword());
		
		assertNotNull(entityManager);
		assertFalse(entityManager.isClosed());
		
		entityManager.close();
	}
}
