/*
 * Tests the query manager base class through MockQueryManager against a test data source. setUp
 * runs before every test and builds a fresh OpenJPA entity manager factory from the "mock"
 * persistence unit in resources/mock_persistence.xml. It passes the DataSource as the
 * openjpa.ConnectionFactory property so the unit connects through it. Each test then creates its
 * own entity manager, wraps it in a MockQueryManager, confirms getEntityManager hands back that
 * same instance and exercises one operation. The assertions expect a PARENT table in a PUBLIC
 * schema holding at least one row.
 */
package com.ibm.nex.common.openjpa;

import com.ibm.nex.common.openjpa.connectivity.DataSourceHelper;
import com.ibm.nex.common.openjpa.pojo.Parent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import junit.framework.TestCase;

import org.apache.openjpa.persistence.OpenJPAEntityManager;
import org.apache.openjpa.persistence.OpenJPAEntityManagerFactory;
import org.apache.openjpa.persistence.OpenJPAPersistence;

public class AbstractQueryManagerTest extends TestCase {

	public final static String COPYRIGHT= 
		"\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/**
	 * Reassigned by each setUp call, so every test method works with a factory built for it alone.
	 */
	public OpenJPAEntityManagerFactory entityManagerFactory;

	protected void setUp() throws Exception {
		createEntityManagerFactory();
	}
	
	private void createEntityManagerFactory() throws Exception {
		DataSource dataSource = DataSourceHelper.createTestDataSource(true);
		Map<String, Object> map = new HashMap<String, Object>();
		// Sets OpenJPA's default log level to INFO for the logging channels of this factory.
		map.put("openjpa.Log", "DefaultLevel=INFO"); //$NON-NLS-1$ //$NON-NLS-2$
		map.put("openjpa.ConnectionFactory", dataSource); //$NON-NLS-1$
		// The map entries add to or override the properties read for the persistence unit named
		// "mock" in the given XML resource.
		entityManagerFactory = OpenJPAPersistence.createEntityManagerFactory(
				"mock", "resources/mock_persistence.xml", map);
	}

	public void testArgumentValidation() {
		try {
			// A null entity manager must make the constructor throw IllegalArgumentException; any
			// other exception type escapes the empty catch and errors the test.
			new MockQueryManager(null);
			fail("AbstractQueryManager failed to reject null entity manager");
		} catch (IllegalArgumentException e) {}
		
		OpenJPAEntityManager entityManager = entityManagerFactory
				.createEntityManager();
		assertNotNull(entityManager);
		MockQueryManager queryManager = new MockQueryManager(entityManager);
		assertSame(entityManager, queryManager.getEntityManager());
		
		// Null and empty strings are both rejected, first for the query name with valid JPQL, then
		// for the JPQL with a valid name, so each argument is checked on its own.
		checkForAddQueryIllegalArguments(queryManager, null, "jpql"); //$NON-NLS-1$
		checkForAddQueryIllegalArguments(queryManager, "", "jpql"); //$NON-NLS-1$ //$NON-NLS-2$
		
		checkForAddQueryIllegalArguments(queryManager, "query", null); //$NON-NLS-1$
		checkForAddQueryIllegalArguments(queryManager, "query", ""); //$NON-NLS-1$ //$NON-NLS-2$
		
		// Test null and empty name
		checkForGetQueryIllegalArguments(queryManager, null);
		checkForGetQueryIllegalArguments(queryManager, ""); //$NON-NLS-1$
		
		// A null table name must be rejected even when a schema is given, whereas
		// testDoesTableExist shows that a null schema name is accepted.
		try {
			queryManager.doesTableExist("FOO", null);
			fail("AbstractQueryManager failed to reject null table name");
		} catch (IllegalArgumentException e) {}
		
		checkForqueryCatalogNameIllegalArguments(queryManager, null);
		checkForqueryCatalogNameIllegalArguments(queryManager, ""); //$NON-NLS-1$
	
		checkForQuerySchemaNameIllegalArguments(queryManager, null);
		checkForQuerySchemaNameIllegalArguments(queryManager, ""); //$NON-NLS-1$

		checkForQueryTableNamesIllegalArguments(queryManager, null);
		checkForQueryTableNamesIllegalArguments(queryManager, ""); //$NON-NLS-1$

		
	}
	
	/**
	 * Passes only if addQuery throws IllegalArgumentException; if the call returns normally, fail
	 * reports it, and a different exception type propagates as a test error.
	 */
	private void checkForAddQueryIllegalArguments(MockQueryManager queryManager, 
			String name,
			String jpql) {
		try {
			queryManager.addQuery(name, jpql);
			fail("AbstractQueryManager failed to reject illegal argument");
		} catch (IllegalArgumentException e) {}
	}
	
	private void checkForGetQueryIllegalArguments(MockQueryManager queryManager, 
		String name) {
		try {
			queryManager.getQuery(name);
			fail("AbstractQueryManager failed to reject illegal argument");
		} catch (IllegalArgumentException e) {}		
	}		
		
		
	private void checkForQuerySchemaNameIllegalArguments(MockQueryManager queryManager, 
			String tableName) {
			try {
				queryManager.querySchemaName(tableName);
				fail("AbstractQueryManager failed to reject illegal argument");
			} catch (IllegalArgumentException e) {}		
		}	
		
		
	private void checkForQueryTableNamesIllegalArguments(MockQueryManager queryManager, 
			String schemaName) {
			try {
				queryManager.queryTableNames(schemaName);
				fail("AbstractQueryManager failed to reject illegal argument");
			} catch (IllegalArgumentException e) {}		
		}
	
	/**
	 * queryCatalogName takes a table name, so null and empty table names are the cases checked
	 * here.
	 */
	private void checkForqueryCatalogNameIllegalArguments(MockQueryManager queryManager, 
			String tableName) {
			try {
				queryManager.queryCatalogName(tableName);
				fail("queryCatalogName failed.  The argument tbale name is invalid, but was not caught.");
			} catch (IllegalArgumentException e) {}		
		}	
		

	public void testClear() {
		OpenJPAEntityManager entityManager = entityManagerFactory
				.createEntityManager();
		assertNotNull(entityManager);
		MockQueryManager queryManager = new MockQueryManager(entityManager);
		assertSame(entityManager, queryManager.getEntityManager());
		
		// Passes as long as clear completes without throwing; nothing about the manager's state is
		// asserted afterward.
		queryManager.clear();
	}
	
	public void testEvict() {
		OpenJPAEntityManager entityManager = entityManagerFactory
				.createEntityManager();
		assertNotNull(entityManager);
		MockQueryManager queryManager = new MockQueryManager(entityManager);
		assertSame(entityManager, queryManager.getEntityManager());
		
		// get(0) throws IndexOutOfBoundsException when the query returns no rows, so this test
		// depends on the test data holding at least one Parent.
		List<Parent> parents = queryManager.getParents();
		assertNotNull(parents);
		Parent parent = parents.get(0);
		// evict receives an entity just loaded through the same entity manager; only the absence
		// of an exception is checked.
		queryManager.evict(parent);
	}
	
	/**
	 * The "parents" query is registered by the MockQueryManager constructor, so getQuery finds it
	 * without an addQuery call here.
	 */
	public void testGetQuery() {
		OpenJPAEntityManager entityManager = entityManagerFactory
				.createEntityManager();
		assertNotNull(entityManager);
		MockQueryManager queryManager = new MockQueryManager(entityManager);
		assertSame(entityManager, queryManager.getEntityManager());
		// Success case
		assertNotNull(queryManager.getQuery("parents")); //$NON-NLS-1$
	}

	/**
	 * A null schema name still finds PARENT, while naming a schema limits the lookup: PARENT is
	 * found with null or PUBLIC but not with BADSCHEMA.
	 */
	public void testDoesTableExist() throws Exception {
		OpenJPAEntityManager entityManager= entityManagerFactory
								.createEntityManager();
		assertNotNull(entityManager);
		MockQueryManager queryManager= new MockQueryManager(entityManager);
		assertSame(entityManager, queryManager.getEntityManager());
		// Success case for null schema name
		assertTrue(queryManager.doesTableExist(null, "PARENT")); //$NON-NLS-1$
		// Success case for public
		assertTrue(queryManager.doesTableExist("PUBLIC", "PARENT")); //$NON-NLS-1$ //$NON-NLS-2$
		// Failure case for null schema name
		assertFalse(queryManager.doesTableExist(null, "THISTABLENAMEDOESNOTEXIST")); //$NON-NLS-1$
		// Failure case for an unknown schema
		assertFalse(queryManager.doesTableExist("BADSCHEMA", "PARENT")); //$NON-NLS-1$ //$NON-NLS-2$


	}

	/**
	 * The schema list must be non-empty and include PUBLIC, the schema in which the other tests
	 * expect PARENT.
	 */
	public void testQuerySchemaNames() {
		OpenJPAEntityManager entityManager = entityManagerFactory.createEntityManager();
		assertNotNull(entityManager);
		MockQueryManager queryManager= new MockQueryManager(entityManager);
		assertSame(entityManager, queryManager.getEntityManager());
		// Success Case
		List<String> schemaNames = queryManager.querySchemaNames();
		assertNotNull(schemaNames);
		assertTrue(schemaNames.size() > 0);
		assertTrue(schemaNames.contains("PUBLIC")); //$NON-NLS-1$

	}

	/**
	 * The lookup by table name must yield PUBLIC, which matches doesTableExist("PUBLIC", "PARENT")
	 * returning true.
	 */
	public void testQuerySchemaName() {
		OpenJPAEntityManager entityManager = entityManagerFactory.createEntityManager();
		assertNotNull(entityManager);
		MockQueryManager queryManager= new MockQueryManager(entityManager);
		assertSame(entityManager, queryManager.getEntityManager());
		//Success Case
		String schemaName = queryManager.querySchemaName("PARENT");//$NON-NLS-1$
		assertEquals("PUBLIC", schemaName);//$NON-NLS-1$

	}

	/**
	 * Only a non-null list is required, so an empty catalog list passes.
	 */
	public void testQueryCatalogNames() {
		OpenJPAEntityManager entityManager= entityManagerFactory.
		createEntityManager();
		assertNotNull(entityManager);
		MockQueryManager queryManager= new MockQueryManager(entityManager);
		assertSame(entityManager, queryManager.getEntityManager());
		// Success case
		List<String> catalogNames = queryManager.queryCatalogNames();
		assertNotNull(catalogNames);
	}

	/**
	 * Both table names are expected to give null, so the test data source must report no catalog
	 * for PARENT.
	 */
	public void testQueryCatalogName() {
		OpenJPAEntityManager entityManager= entityManagerFactory.
		createEntityManager();
		assertNotNull(entityManager);
		MockQueryManager queryManager= new MockQueryManager(entityManager);
		assertSame(entityManager, queryManager.getEntityManager());
		//Success Case
		String catalogName = queryManager.queryCatalogName("PARENT");//$NON-NLS-1$
		assertNull(catalogName);
		//Failure Case
		String catalogName1 = queryManager.queryCatalogName("CHILD");//$NON-NLS-1$
		assertNull(catalogName1);
	}

	/**
	 * Test method for {@link com.ibm.nex.common.openjpa.MockQueryManager#queryTableNames(java.lang.String)}.
	 */
	public void testQueryTableNames() {
		OpenJPAEntityManager entityManager= entityManagerFactory.
		createEntityManager();
		assertNotNull(entityManager);
		MockQueryManager queryManager= new MockQueryManager(entityManager);
		assertSame(entityManager, queryManager.getEntityManager());
		//Success Case
		List<String> tableNames = queryManager.queryTableNames("PUBLIC"); //$NON-NLS-1$
		// At least one table name must come back for PUBLIC, where PARENT is expected to exist.
		assertNotNull(tableNames);
		assertTrue(tableNames.size() > 0);
	}

}
