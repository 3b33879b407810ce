/*
 * Runs DefaultContentEntityManager against a real database rebuilt from the mock DDL, storing
 * MockSQLObject content behind MockSQLObjectDirectoryContentEntity rows and reading it back in
 * three ways: one entity at a time, as a batch from a list of entities, and as a batch from a list
 * of ids. Each test sets up the same way: recreate the database, set the connection and schema,
 * call init, register the two entity classes, then wire a MockDirectoryEntityService to the
 * manager and insert through it. Entity number i always carries content values "Val1_i" and
 * "Val2_i". Those values let every read be checked by position. The two 50-entity tests also print
 * elapsed milliseconds for each phase.
 */
package com.ibm.nex.core.entity.directory.persistence;

import com.ibm.nex.common.test.AbstractPersistenceTest;
import com.ibm.nex.core.entity.directory.SQLObjectDirectoryContent;
import com.ibm.nex.core.entity.directory.internal.DefinitionContentEntity;
import com.ibm.nex.core.entity.directory.persistence.mock.MockFactory;
import com.ibm.nex.core.entity.directory.persistence.mock.MockSQLObject;
import com.ibm.nex.core.entity.directory.service.MockDirectoryEntityService;

import java.sql.Connection;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

/**
 * DefaultContentEntityManager test cases
 */
public class DefaultContentEntityManagerTest extends AbstractPersistenceTest {
	
    /** Copyright */
	public static final String COPYRIGHT = "\ufffd Copyright Acme\ufffd Widgets, Ltd. 2017"; //$NON-NLS-1$
	
	/**
	 * Test method for {@link com.ibm.nex.core.entity.directory.persistence.DefaultContentEntityManager#queryDirectoryContent(AbstractDirectoryEntity)} using the MockDirectoryEntityService
	 */
	@SuppressWarnings("unchecked")
	public void testQueryDirectoryContentWithSQLObjectDirectoryContent() throws Exception {
    	
		System.out.println();	
		System.out.println("Single query test.");	
		System.out.println();	

		// Recreating the "mock" database at the start of each test means every run begins from
		// only the rows the DDL creates, so the insert counts below match the query counts.
		Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");
		DefaultContentEntityManager entityManager = new DefaultContentEntityManager();
		entityManager.setConnection(connection);
		// The schema comes from a system property, so it is null when the property is not set for
		// the test run.
		entityManager.setDefaultSchemaName(System.getProperty("com.ibm.nex.informix.username"));
		entityManager.init();
        
		// init must leave the manager outside a transaction; the inserts below rely on that
		// starting state.
		assertFalse(entityManager.isInTransaction());
		
		// Both the base entity class and DefinitionContentEntity are registered before any insert;
		// the third test also passes DefinitionContentEntity to getSQLObjectDirectoryContents as
		// the class that holds the stored content.
		entityManager.registerEntity(MockSQLObjectDirectoryContentEntity.class);
        entityManager.registerEntity(DefinitionContentEntity.class);
		
		//Create the entities...
		List<MockSQLObjectDirectoryContentEntity> createdEntities = new ArrayList<MockSQLObjectDirectoryContentEntity>();
		List<MockSQLObjectDirectoryContentEntity> queriedEntities = null;
		MockSQLObjectDirectoryContentEntity entity = null;
		SQLObjectDirectoryContent<MockSQLObject> content = null;
		MockSQLObject mockSQLObject = null;
		MockSQLObject sqlObject = null;
		// The service receives the same manager before its own init, so service inserts and direct
		// manager queries share one connection.
		MockDirectoryEntityService mockDirectoryEntityService = new MockDirectoryEntityService();
		mockDirectoryEntityService.setEntityManager(entityManager);
		mockDirectoryEntityService.init();
		
		// The loop counts from 1, so entity i ends up at list index i-1; every check below uses
		// that offset.
		for (int i = 1; i <= 10; i++) {
			
			//Create some content entity...
			entity = new MockSQLObjectDirectoryContentEntity();
	        entity.setCreateTime(new Date(System.currentTimeMillis()));
	        entity.setCreateUser(getUserName());
	        entity.setSomeName("NAME_" + i);
	        entity.setSomeNumber(i);
	        // Keeps someOtherNumber apart from someNumber, e.g. i=3 gives 3 and 103.
	        entity.setSomeOtherNumber(100 + i);
	        
	        //Create the content object to persist...
			mockSQLObject = MockFactory.eINSTANCE.createMockSQLObject();
			mockSQLObject.setSomeValue1("Val1_" + i);
			mockSQLObject.setSomeValue2("Val2_" + i);
			content = new SQLObjectDirectoryContent<MockSQLObject>(mockSQLObject);
	        entity.setDirectoryContent(content);

	        // The id is never set in this loop; whatever id getId returns later is the one present
	        // after this insert.
	        mockDirectoryEntityService.insertDirectoryEntity(entity);
	        createdEntities.add(entity);
		}
        
		// GET_ALL_OBJECTS has no parameters, so it gets an empty argument array.
		queriedEntities = mockDirectoryEntityService.queryEntities(MockSQLObjectDirectoryContentEntity.class, MockSQLObjectDirectoryContentEntity.GET_ALL_OBJECTS, new Object[0]);

		// Comparing ids index by index expects the query to return rows in insertion order.
		assertEquals(queriedEntities.size(), createdEntities.size());
		for (int i = 0; i < queriedEntities.size(); i++) {
			assertEquals(queriedEntities.get(i).getId(), createdEntities.get(i).getId());
		}
	
		// Index 0 holds the entity created with i=1, so its content must be "Val1_1" and "Val2_1".
		entity = queriedEntities.get(0);
        content = entity.queryDirectoryContent(entityManager);
        sqlObject = content.getContent();
		assertEquals(sqlObject.getSomeValue1(), "Val1_" + 1);
		assertEquals(sqlObject.getSomeValue2(), "Val2_" + 1);
        
		// destroy is the last step, after all assertions.
		entityManager.destroy();
	}
    
	/**
	 * Test method for {@link com.ibm.nex.core.entity.directory.persistence.DefaultContentEntityManager#queryDirectoryContents(Collection)} using the MockDirectoryEntityService
	 */
	@SuppressWarnings("unchecked")
	public void testQueryDirectoryContentsWithSQLObjectDirectoryContent() throws Exception {
    	
		System.out.println();	
		System.out.println("Multi query tests.");	
		System.out.println();	

		Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");
		DefaultContentEntityManager entityManager = new DefaultContentEntityManager();
		entityManager.setConnection(connection);
		entityManager.setDefaultSchemaName(System.getProperty("com.ibm.nex.informix.username"));
		entityManager.init();
        
		assertFalse(entityManager.isInTransaction());
		
		entityManager.registerEntity(MockSQLObjectDirectoryContentEntity.class);
        entityManager.registerEntity(DefinitionContentEntity.class);
		
		//Create the entities...
		List<MockSQLObjectDirectoryContentEntity> createdEntities = new ArrayList<MockSQLObjectDirectoryContentEntity>();
		List<MockSQLObjectDirectoryContentEntity> queriedEntities = null;
		List<SQLObjectDirectoryContent<MockSQLObject>> queriedContents = null;
		MockSQLObjectDirectoryContentEntity entity = null;
		SQLObjectDirectoryContent<MockSQLObject> content = null;
		MockSQLObject mockSQLObject = null;
		MockSQLObject sqlObject = null;
		MockDirectoryEntityService mockDirectoryEntityService = new MockDirectoryEntityService();
		mockDirectoryEntityService.setEntityManager(entityManager);
		mockDirectoryEntityService.init();
		
		// Timing starts just before the first insert and covers entity creation as well as the
		// inserts.
		long startTime = System.currentTimeMillis();
		long endTime = 0;
		
		for (int i = 1; i <= 50; i++) {
			
			//Create some content entity...
			entity = new MockSQLObjectDirectoryContentEntity();
	        entity.setCreateTime(new Date(System.currentTimeMillis()));
	        entity.setCreateUser(getUserName());
	        entity.setSomeName("NAME_" + i);
	        entity.setSomeNumber(i);
	        entity.setSomeOtherNumber(100 + i);
	        
	        //Create the content object to persist...
			mockSQLObject = MockFactory.eINSTANCE.createMockSQLObject();
			mockSQLObject.setSomeValue1("Val1_" + i);
			mockSQLObject.setSomeValue2("Val2_" + i);
			content = new SQLObjectDirectoryContent(mockSQLObject);
	        entity.setDirectoryContent(content);

	        mockDirectoryEntityService.insertDirectoryEntity(entity);
	        createdEntities.add(entity);
		}
		endTime = System.currentTimeMillis();
		// Elapsed times are printed in milliseconds as plain differences of currentTimeMillis.
		System.out.println(String.format("testQueryDirectoryContentsWithSQLObjectDirectoryContent: Create test content time: %d", (endTime-startTime)));
        
		System.out.println();	
		System.out.println("Base query test.");	
		System.out.println();	

		startTime = System.currentTimeMillis();
		queriedEntities = mockDirectoryEntityService.queryEntities(MockSQLObjectDirectoryContentEntity.class, MockSQLObjectDirectoryContentEntity.GET_ALL_OBJECTS, new Object[0]);
		endTime = System.currentTimeMillis();

		assertEquals(queriedEntities.size(), createdEntities.size());
		for (int i = 0; i < queriedEntities.size(); i++) {
			assertEquals(queriedEntities.get(i).getId(), createdEntities.get(i).getId());
		}
		System.out.println(String.format("testQueryDirectoryContentsWithSQLObjectDirectoryContent: Query base entities time: %d", (endTime-startTime)));
	
		System.out.println();	
		System.out.println("Batch query test.");	
		System.out.println();	

		startTime = System.currentTimeMillis();
		// The batch call takes the entities returned by the query, not the ones built in memory,
		// so the content is loaded from the database.
		queriedContents = entityManager.queryDirectoryContents(queriedEntities);
		endTime = System.currentTimeMillis();
		
		// Each entity yields one content object in the same order, so index i maps to i+1; e.g.
		// index 49 must hold "Val1_50".
		assertEquals(queriedContents.size(), queriedEntities.size());
		for (int i = 0; i < queriedContents.size(); i++) {
			content = queriedContents.get(i);
			sqlObject = content.getContent();
			assertEquals(sqlObject.getSomeValue1(), "Val1_" + (i+1));
			assertEquals(sqlObject.getSomeValue2(), "Val2_" + (i+1));
		}
		System.out.println(String.format("testQueryDirectoryContentsWithSQLObjectDirectoryContent: Query content entities in batch time: %d", (endTime-startTime)));
        
		System.out.println();	
		System.out.println("Multiple single query test.");	
		System.out.println();	
		
		// totalTime adds up only the time spent inside queryDirectoryContent calls and leaves out
		// the assertions in between.
		long totalTime = 0;
		for (int i = 0; i < queriedEntities.size(); i++) {
			entity = queriedEntities.get(i);
			startTime = System.currentTimeMillis();
			// Each call is a separate single-entity load through the same manager. Its total can
			// be compared with the batch time printed above.
			content = entity.queryDirectoryContent(entityManager);
			endTime = System.currentTimeMillis();
			totalTime = totalTime + (endTime-startTime);
			sqlObject = content.getContent();
			assertEquals(sqlObject.getSomeValue1(), "Val1_" + (i+1));
			assertEquals(sqlObject.getSomeValue2(), "Val2_" + (i+1));
		}
		
		System.out.println(String.format("testQueryDirectoryContentsWithSQLObjectDirectoryContent: Query content entities individual time: %d", totalTime));
        
		entityManager.destroy();
	}
	
	/**
	 * Test method for {@link com.ibm.nex.core.entity.directory.persistence.DefaultContentEntityManager#getSQLObjectDirectoryContents(List, Class, Class)}
	 */
	@SuppressWarnings("unchecked")
	public void testGetSQLObjectDirectoryContents() throws Exception {
    	
		System.out.println();	
		System.out.println("Helper test - getSQLObjectDirectoryContents.");	
		System.out.println();	

		Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");
		DefaultContentEntityManager entityManager = new DefaultContentEntityManager();
		entityManager.setConnection(connection);
		entityManager.setDefaultSchemaName(System.getProperty("com.ibm.nex.informix.username"));
		entityManager.init();
        
		assertFalse(entityManager.isInTransaction());
		
		entityManager.registerEntity(MockSQLObjectDirectoryContentEntity.class);
        entityManager.registerEntity(DefinitionContentEntity.class);
		
		//Create the entities...
		List<MockSQLObjectDirectoryContentEntity> createdEntities = new ArrayList<MockSQLObjectDirectoryContentEntity>();
		List<String> entityIDs = new ArrayList<String>();
		List<SQLObjectDirectoryContent> queriedContents = null;
		MockSQLObjectDirectoryContentEntity entity = null;
		SQLObjectDirectoryContent<MockSQLObject> content = null;
		MockSQLObject mockSQLObject = null;
		MockSQLObject sqlObject = null;
		MockDirectoryEntityService mockDirectoryEntityService = new MockDirectoryEntityService();
		mockDirectoryEntityService.setEntityManager(entityManager);
		mockDirectoryEntityService.init();
		
		long startTime = System.currentTimeMillis();
		long endTime = 0;
		
		for (int i = 1; i <= 50; i++) {
			
			//Create some content entity...
			entity = new MockSQLObjectDirectoryContentEntity();
	        entity.setCreateTime(new Date(System.currentTimeMillis()));
	        entity.setCreateUser(getUserName());
	        entity.setSomeName("NAME_" + i);
	        entity.setSomeNumber(i);
	        entity.setSomeOtherNumber(100 + i);
	        
	        //Create the content object to persist...
			mockSQLObject = MockFactory.eINSTANCE.createMockSQLObject();
			mockSQLObject.setSomeValue1("Val1_" + i);
			mockSQLObject.setSomeValue2("Val2_" + i);
			content = new SQLObjectDirectoryContent(mockSQLObject);
	        entity.setDirectoryContent(content);

	        mockDirectoryEntityService.insertDirectoryEntity(entity);
	        // The id is read right after the insert, so the list holds the ids in creation order.
	        entityIDs.add(entity.getId());
	        createdEntities.add(entity);
		}
		endTime = System.currentTimeMillis();
		System.out.println(String.format("testGetSQLObjectDirectoryContents: Create test content time: %d", (endTime-startTime)));
        
		queriedContents = null;
		startTime = System.currentTimeMillis();
		// The batch is read from the id list alone, with DefinitionContentEntity as the content
		// entity class and SQLObjectDirectoryContent as the content type to build.
		queriedContents = entityManager.getSQLObjectDirectoryContents(entityIDs, DefinitionContentEntity.class, SQLObjectDirectoryContent.class);
		endTime = System.currentTimeMillis();
		
		// One content object comes back per id, in id-list order, so index i again maps to values
		// suffixed i+1.
		assertEquals(queriedContents.size(), entityIDs.size());
		for (int i = 0; i < queriedContents.size(); i++) {
			content = queriedContents.get(i);
			sqlObject = content.getContent();
			assertEquals(sqlObject.getSomeValue1(), "Val1_" + (i+1));
			assertEquals(sqlObject.getSomeValue2(), "Val2_" + (i+1));
		}
		System.out.println(String.format("testGetSQLObjectDirectoryContents: Query content entities in batch time: %d", (endTime-startTime)));
        
		entityManager.destroy();
	}
	
}
