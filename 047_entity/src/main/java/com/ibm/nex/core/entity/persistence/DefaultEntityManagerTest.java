/*
 * Drives DefaultEntityManager against a "mock" database that is rebuilt before each test. The
 * tests cover entity and named-query registration, inserts, updates and deletes, lookups by id, by
 * named query and by parent, dynamic placeholder queries, filling an entity from a result row, and
 * transactions that the caller opens and closes. Each test builds its own database and manager,
 * hands over the JDBC connection, calls init, registers the entity classes it needs, runs the
 * operation and calls destroy at the end. The manager and the hand-written verification SQL share
 * one Connection, so the auto-commit switches between steps decide which writes the raw queries
 * can see. FooEntity rows get ding, dong and dynamo values derived from a loop counter, so each
 * row can be recognised again afterwards.
 */
package com.ibm.nex.core.entity.persistence;

import com.ibm.nex.common.test.AbstractPersistenceTest;
import com.ibm.nex.core.entity.AttributeProvider;
import com.ibm.nex.core.entity.directory.internal.DefinitionContentEntity;

import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

/**
 * Test methods carry no annotations. The assert and fail helpers, and the database helpers
 * reCreateDatabase, executeDDL and getUserName, are inherited through AbstractPersistenceTest,
 * since none of them is declared or imported here.
 */
public class DefaultEntityManagerTest  extends AbstractPersistenceTest {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011 \ufffd Copyright UNICOM\ufffd Systems, Inc. 2017";
	
	/**
	 * Registration is checked both by entity name and by table name. For the three local mock
	 * classes, the entity name is the class name without the Entity suffix and the table is its
	 * lower-case form, so FooEntity becomes Foo and foo. DefinitionContentEntity keeps its full
	 * class name as its entity name and maps to the upper-case table OPTIM_DEFINITION_CONTENT.
	 */
	public void testEntityRegistration() throws Exception {
        // reCreateDatabase takes a database name and a platform: URI to a DDL script, and returns
        // the connection used for the rest of the test. Calling it first means each test starts
        // from a database built from that script rather than from rows left behind by an earlier
        // test.
        Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");

		// Every test follows the same order: the connection is set, init runs, and entities are
		// registered only after that.
		DefaultEntityManager entityManager = new DefaultEntityManager();
		entityManager.setConnection(connection);
		entityManager.init();
		
		entityManager.registerEntity(FooEntity.class);
		entityManager.registerEntity(BarEntity.class);
		entityManager.registerEntity(BazEntity.class);
		// DefinitionContentEntity comes from a directory package rather than the local mock
		// classes, so registration is exercised with an entity class defined outside this test
		// package.
		entityManager.registerEntity(DefinitionContentEntity.class);
		
		assertTrue(entityManager.hasEntity("Foo"));
		assertTrue(entityManager.hasEntityForTable("foo"));
		
		assertTrue(entityManager.hasEntity("Bar"));
		assertTrue(entityManager.hasEntityForTable("bar"));
		
		assertTrue(entityManager.hasEntity("Baz"));
		assertTrue(entityManager.hasEntityForTable("baz"));

		assertTrue(entityManager.hasEntity("DefinitionContentEntity"));
		assertTrue(entityManager.hasEntityForTable("OPTIM_DEFINITION_CONTENT"));
		
		entityManager.destroy();
	}
	
	/**
	 * Named queries and updates that an entity class declares can be found by name, scoped to that
	 * class. updateDong42 shows that updates share one lookup with queries. The name nope is
	 * absent under both FooEntity and BarEntity, so the method also answers false, not just true.
	 */
	public void testEntityHasNamedQueryOrUpdate() throws Exception {
        Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");

		DefaultEntityManager entityManager = new DefaultEntityManager();
		entityManager.setConnection(connection);
		entityManager.init();
		
		entityManager.registerEntity(FooEntity.class);
		entityManager.registerEntity(BarEntity.class);
		entityManager.registerEntity(BazEntity.class);
		
		// FooEntity declares plain queries, schema-qualified variants, an update and several
		// inBlockTest variants. Each of them has to be reported as present under that class.
		assertTrue(entityManager.hasNamedQueryOrUpdate(FooEntity.class, "evenDings"));
		assertTrue(entityManager.hasNamedQueryOrUpdate(FooEntity.class, "oddDings"));
		assertTrue(entityManager.hasNamedQueryOrUpdate(FooEntity.class, "anyDong"));
		assertTrue(entityManager.hasNamedQueryOrUpdate(FooEntity.class, "anyDongWithSchema"));
		assertTrue(entityManager.hasNamedQueryOrUpdate(FooEntity.class, "missingSchema"));
		assertTrue(entityManager.hasNamedQueryOrUpdate(FooEntity.class, "dong42"));
		assertTrue(entityManager.hasNamedQueryOrUpdate(FooEntity.class, "updateDong42"));
		assertTrue(entityManager.hasNamedQueryOrUpdate(FooEntity.class, "inBlockTest512"));
		assertTrue(entityManager.hasNamedQueryOrUpdate(FooEntity.class, "inBlockTest256"));
		assertTrue(entityManager.hasNamedQueryOrUpdate(FooEntity.class, "inBlockTest1"));
		assertTrue(entityManager.hasNamedQueryOrUpdate(FooEntity.class, "inBlockTest12"));
		
		assertFalse(entityManager.hasNamedQueryOrUpdate(FooEntity.class, "nope"));
		
		// barsForAFoo is declared on BarEntity, so it is looked up under that class rather than
		// under FooEntity.
		assertTrue(entityManager.hasNamedQueryOrUpdate(BarEntity.class, "barsForAFoo"));
		
		assertFalse(entityManager.hasNamedQueryOrUpdate(BarEntity.class, "nope"));
				
		entityManager.destroy();
	}
	
	/**
	 * registerNamedQuery adds a query to an already registered entity at run time. The check
	 * before the call proves that dynamicDong was not among the declared queries, so the later
	 * true can only come from this registration. The SQL has a single ? marker and therefore takes
	 * one positional argument.
	 */
	public void testRegisterEntityNamedQuery() throws Exception {
        Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");

		DefaultEntityManager entityManager = new DefaultEntityManager();
		entityManager.setConnection(connection);
		entityManager.init();
		
		entityManager.registerEntity(FooEntity.class);
		entityManager.registerEntity(BarEntity.class);
		entityManager.registerEntity(BazEntity.class);
		
		assertFalse(entityManager.hasNamedQueryOrUpdate(FooEntity.class, "dynamicDong"));
		
		entityManager.registerNamedQuery(FooEntity.class, "dynamicDong", "select * from foo where dong = ?");
		
		assertTrue(entityManager.hasNamedQueryOrUpdate(FooEntity.class, "dynamicDong"));
		
		entityManager.destroy();
	}
	
	/**
	 * The overloads without a class argument register and look up a query without tying it to any
	 * entity class. The before-and-after checks follow the same pattern as the entity-scoped test
	 * above.
	 */
	public void testRegisterGeneralNamedQuery() throws Exception {
        Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");

		DefaultEntityManager entityManager = new DefaultEntityManager();
		entityManager.setConnection(connection);
		entityManager.init();
		
		entityManager.registerEntity(FooEntity.class);
		entityManager.registerEntity(BarEntity.class);
		entityManager.registerEntity(BazEntity.class);
		
		assertFalse(entityManager.hasNamedQueryOrUpdate("dynamicDong"));
		
		entityManager.registerNamedQuery("dynamicDong", "select * from foo where dong = ?");
		
		assertTrue(entityManager.hasNamedQueryOrUpdate("dynamicDong"));
		
		entityManager.destroy();
	}
	
	/**
	 * Inserts 100 foos with dong set to 1 through 100. It then runs the declared anyDong query
	 * with 42 as its only argument and reads the raw ResultSet it returns. The first row's dong
	 * column has to be 42, which shows the argument was bound to the dong filter.
	 */
	public void testExecuteQuery() throws Exception {
        Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");

		DefaultEntityManager entityManager = new DefaultEntityManager();
		entityManager.setConnection(connection);
		entityManager.init();
		
		entityManager.registerEntity(FooEntity.class);
		entityManager.registerEntity(BarEntity.class);
		entityManager.registerEntity(BazEntity.class);
		
		for (int i = 1; i <= 100; i++) {
			FooEntity foo = new FooEntity();
			foo.setDing(new StringBuilder("DING_").append(i).toString());
			foo.setDong(i);
			foo.setDynamo(1000 + i);
			
			entityManager.insertEntity(foo);
			
			// insertEntity writes the version back onto the object it was given, and every new row
			// starts at version 1.
			assertEquals(new Integer(1), foo.getVersion());
		}
		
		// If the manager's work left the connection in manual-commit mode, switching auto-commit
		// on commits that pending work, as JDBC specifies for a mode change. The plain queries
		// that follow therefore see the inserted rows.
		connection.setAutoCommit(true);
				
		// Arguments are passed as an Object array in placeholder order. The ResultSet comes back
		// to the test, which closes it below before destroying the manager.
		ResultSet resultSet = entityManager.executeQuery(FooEntity.class, "anyDong", new Object[]{new Integer(42)});
		assertNotNull(resultSet);
		assertTrue(resultSet.next());
		assertEquals(42, resultSet.getInt("dong"));
		
		resultSet.close();
		
		entityManager.destroy();
	}
	
	/**
	 * dongNumber13 has the value 13 written directly into its SQL, so it is registered with no
	 * markers and executed with an empty argument array. Of the 100 rows inserted, only the one
	 * from counter 13 matches.
	 */
	public void testExecuteDynamicEntityQuery() throws Exception {
        Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");

		DefaultEntityManager entityManager = new DefaultEntityManager();
		entityManager.setConnection(connection);
		entityManager.init();
		
		entityManager.registerEntity(FooEntity.class);
		entityManager.registerEntity(BarEntity.class);
		entityManager.registerEntity(BazEntity.class);
		
		entityManager.registerNamedQuery(FooEntity.class, "dongNumber13", "select * from foo where dong = 13");
		
		for (int i = 1; i <= 100; i++) {
			FooEntity foo = new FooEntity();
			// Create time and create user are filled in by hand here, while several other tests
			// leave them unset before inserting.
			foo.setCreateTime(new Date(System.currentTimeMillis()));
			foo.setCreateUser(getUserName());
			foo.setDing(new StringBuilder("DING_").append(i).toString());
			foo.setDong(i);
			foo.setDynamo(1000 + i);
			
			entityManager.insertEntity(foo);
			
			assertEquals(new Integer(1), foo.getVersion());
		}
		
		connection.setAutoCommit(true);
				
		ResultSet resultSet = entityManager.executeQuery(FooEntity.class, "dongNumber13", new Object[]{});
		assertNotNull(resultSet);
		assertTrue(resultSet.next());
		assertEquals(13, resultSet.getInt("dong"));
		
		resultSet.close();
		entityManager.destroy();
	}
		
	/**
	 * queryEntities with only a class maps every row of that entity's table to an entity. On the
	 * freshly built database it returns an empty list, not null. After the loop it returns one
	 * entity for each of the 100 inserts.
	 */
	public void testSuccessfulEntitiesQuery() throws Exception {
        Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");

		DefaultEntityManager entityManager = new DefaultEntityManager();
		entityManager.setConnection(connection);
		entityManager.init();
		
		entityManager.registerEntity(FooEntity.class);
		entityManager.registerEntity(BarEntity.class);
		entityManager.registerEntity(BazEntity.class);
		
		List<FooEntity> entities = entityManager.queryEntities(FooEntity.class);
		
		assertNotNull(entities);
		assertTrue(entities.isEmpty());
		
		for (int i = 1; i <= 100; i++) {
			FooEntity foo = new FooEntity();
			foo.setCreateTime(new Date(System.currentTimeMillis()));
			foo.setCreateUser(getUserName());
			foo.setDing(new StringBuilder("DING_").append(i).toString());
			foo.setDong(i);
			foo.setDynamo(1000 + i);
			
			entityManager.insertEntity(foo);
			
			assertEquals(new Integer(1), foo.getVersion());
		}
		
		entities = entityManager.queryEntities(FooEntity.class);
		
		assertNotNull(entities);
		assertEquals(100, entities.size());
		
		entityManager.destroy();
	}
	
	/**
	 * Odd and even counters get different ding prefixes, so the result of each named query can be
	 * checked by prefix alone. Of the counters 1 to 100, exactly 50 are even and 50 are odd, which
	 * gives the two expected sizes.
	 */
	public void testSuccessfulEntitiesQueryUsingNamedQuery() throws Exception {
        Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");

		DefaultEntityManager entityManager = new DefaultEntityManager();
		entityManager.setConnection(connection);
		entityManager.init();
		
		entityManager.registerEntity(FooEntity.class);
		entityManager.registerEntity(BarEntity.class);
		entityManager.registerEntity(BazEntity.class);
		
		for (int i = 1; i <= 100; i++) {
			FooEntity foo = new FooEntity();
			foo.setCreateTime(new Date(System.currentTimeMillis()));
			foo.setCreateUser(getUserName());
			// For example, i = 42 gives EVEN_42 and i = 13 gives ODD_13, while dong stays equal to
			// i and dynamo is 1000 + i.
			if (i % 2 == 0) {
				foo.setDing(new StringBuilder("EVEN_").append(i).toString());				
			}
			else {
				foo.setDing(new StringBuilder("ODD_").append(i).toString());								
			}
			foo.setDong(i);
			foo.setDynamo(1000 + i);
			
			entityManager.insertEntity(foo);
			
			assertEquals(new Integer(1), foo.getVersion());
		}
		
		List<FooEntity> entities = entityManager.queryEntities(FooEntity.class, "evenDings", new Object[]{});
		
		assertNotNull(entities);
		assertEquals(50, entities.size());
		
		for (FooEntity foo : entities) {
			assertTrue(foo.getDing().startsWith("EVEN_"));
		}
		
		entities = entityManager.queryEntities(FooEntity.class, "oddDings", new Object[]{});
		
		assertNotNull(entities);
		assertEquals(50, entities.size());
		
		for (FooEntity foo : entities) {
			assertTrue(foo.getDing().startsWith("ODD_"));
		}
		
		// dong42 takes no arguments and finds only the row from counter 42. That row has ding
		// EVEN_42, dong 42 and dynamo 1000 + 42 = 1042.
		entities = entityManager.queryEntities(FooEntity.class, "dong42", new Object[]{});
		
		assertNotNull(entities);
		assertEquals(1, entities.size());
		
		assertEquals("EVEN_42", entities.get(0).getDing());
		assertEquals(new Integer(42), entities.get(0).getDong());
		assertEquals(new Integer(1042), entities.get(0).getDynamo());
		
		// anyDong bound to 13 finds the odd row: ding ODD_13 and dynamo 1013.
		entities = entityManager.queryEntities(FooEntity.class, "anyDong", new Object[]{new Integer(13) });
		
		assertNotNull(entities);
		assertEquals(1, entities.size());
		
		assertEquals("ODD_13", entities.get(0).getDing());
		assertEquals(new Integer(13), entities.get(0).getDong());
		assertEquals(new Integer(1013), entities.get(0).getDynamo());
		
		// inBlockTest3 takes three values. Passing 13, 28 and 47 should return ODD_13, EVEN_28 and
		// ODD_47, and the index checks below expect them in that ascending order.
		entities = entityManager.queryEntities(FooEntity.class, "inBlockTest3", new Object[]{new Integer(13),
				new Integer(28), new Integer(47)});
		
		assertNotNull(entities);
		assertEquals(3, entities.size());
		
		FooEntity entity = entities.get(0);
		assertEquals("ODD_13", entity.getDing());
		assertEquals(new Integer(13), entity.getDong());
		assertEquals(new Integer(1013), entity.getDynamo());
		
		entity = entities.get(1);
		assertEquals("EVEN_28", entity.getDing());
		assertEquals(new Integer(28), entity.getDong());
		assertEquals(new Integer(1028), entity.getDynamo());
		
		entity = entities.get(2);
		assertEquals("ODD_47", entity.getDing());
		assertEquals(new Integer(47), entity.getDong());
		assertEquals(new Integer(1047), entity.getDynamo());

		
		
		entityManager.destroy();
	}
	
	/**
	 * BazEntity has no foreign key to FooEntity, so asking for Baz children of a foo has to throw
	 * NoSuchForeignKeyException. Reaching fail means the manager accepted the request instead. The
	 * parent is a new foo with only a random id, so the expected rejection does not depend on any
	 * stored row.
	 */
	public void testFailedChildEntityQuery() throws Exception {  
        Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");

		DefaultEntityManager entityManager = new DefaultEntityManager();
		entityManager.setConnection(connection);
		entityManager.init();
		
		entityManager.registerEntity(FooEntity.class);
		entityManager.registerEntity(BarEntity.class);
		entityManager.registerEntity(BazEntity.class);
		
		for (int i = 1; i <= 5; i++) {
			FooEntity foo = new FooEntity();
			foo.setDing(new StringBuilder("DING_").append(i).toString());
			foo.setDong(i);
			foo.setDynamo(1000 + i);
			
			entityManager.insertEntity(foo);
			
			for (int j = 1; j <= 10; j++) {
				BarEntity bar = new BarEntity();
				bar.setCreateTime(new Date(System.currentTimeMillis()));
				bar.setCreateUser(getUserName());

				// getId is read only after insertEntity, which fills in the id; the foo has no id
				// set before the insert. Each bar therefore points at a foo row that already
				// exists.
				bar.setFooId(foo.getId());
				bar.setBlat(new StringBuilder("BLAT, BLATTEDY-BLAT ").append(j).toString());
				
				entityManager.insertEntity(bar);
			}
		}
		FooEntity foo = new FooEntity();
		foo.setId(UUID.randomUUID().toString());
		
		
		try {
			entityManager.queryChildEntities(foo, BazEntity.class);
			
			fail("DefaultEntityManager failed to reject child entity with no foreign key to parent");
		}
		catch (NoSuchForeignKeyException nsfke) {
			
		}
		
		entityManager.destroy();
	}
	
	/**
	 * For queryChildEntities a parent object needs nothing but its id. The third of five foos is
	 * kept, and exactly its ten bars must come back, each holding that foo's id. The other 40 bars
	 * belong to different parents and must be left out.
	 */
	public void testSuccessfulChildEntitiesQuery() throws Exception {  
        Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");

		DefaultEntityManager entityManager = new DefaultEntityManager();
		entityManager.setConnection(connection);
		entityManager.init();
		
		entityManager.registerEntity(FooEntity.class);
		entityManager.registerEntity(BarEntity.class);
		entityManager.registerEntity(BazEntity.class);
		
		// uuid starts empty and is replaced when the counter reaches 3. The loop always reaches 3,
		// so the lookup below runs with a real id.
		String uuid = "";
		for (int i = 1; i <= 5; i++) {
			FooEntity foo = new FooEntity();
			foo.setDing(new StringBuilder("DING_").append(i).toString());
			foo.setDong(i);
			foo.setDynamo(1000 + i);
			
			entityManager.insertEntity(foo);
			
			if (i == 3) {
				uuid = foo.getId();
			}
			
			for (int j = 1; j <= 10; j++) {
				BarEntity bar = new BarEntity();
				bar.setFooId(foo.getId());
				bar.setBlat(new StringBuilder("BLAT, BLATTEDY-BLAT ").append(j).toString());
				
				entityManager.insertEntity(bar);
			}
		}
		
		// A fresh FooEntity carrying only the saved id stands in as the parent; none of its other
		// fields are set.
		FooEntity foo = new FooEntity();
		foo.setId(uuid);
		
		List<BarEntity> childEntities = entityManager.queryChildEntities(foo, BarEntity.class);
		assertNotNull(childEntities);
		
		assertEquals(10, childEntities.size());
		for (BarEntity bar : childEntities) {
			assertEquals(uuid, bar.getFooId());
		}
		
		entityManager.destroy();
	}
	
	/**
	 * barsForAFoo is run with 3, the dong value of the third foo. The assertions expect exactly
	 * that foo's ten bars, matched to the saved id, and in insertion order with blat suffixes 1
	 * through 10.
	 */
	public void testSuccessfulChildEntitiesQueryUsingNamedQuery() throws Exception {  
        Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");

		DefaultEntityManager entityManager = new DefaultEntityManager();
		entityManager.setConnection(connection);
		entityManager.init();
		
		entityManager.registerEntity(FooEntity.class);
		entityManager.registerEntity(BarEntity.class);
		entityManager.registerEntity(BazEntity.class);
		
		String uuid = "";
		for (int i = 1; i <= 5; i++) {
			FooEntity foo = new FooEntity();
			foo.setDing(new StringBuilder("DING_").append(i).toString());
			foo.setDong(i);
			foo.setDynamo(1000 + i);
			
			entityManager.insertEntity(foo);
			
			if (i == 3) {
				uuid = foo.getId();
			}
			
			for (int j = 1; j <= 10; j++) {
				BarEntity bar = new BarEntity();
				bar.setFooId(foo.getId());
				bar.setBlat(new StringBuilder("BLAT, BLATTEDY-BLAT ").append(j).toString());
				
				entityManager.insertEntity(bar);
			}
		}
		
		List<BarEntity> entities = entityManager.queryEntities(BarEntity.class, "barsForAFoo", new Object[]{Integer.valueOf(3)});
		assertNotNull(entities);
		
		assertEquals(10, entities.size());
		// i indexes the returned list from 0, while j follows the blat suffix from 1. Element 0
		// must therefore read BLAT, BLATTEDY-BLAT 1, and element 9 must read BLAT, BLATTEDY-BLAT
		// 10.
		for (int i = 0, j = 1; i < entities.size(); i++, j++) {
			BarEntity bar = entities.get(i);
			
			assertEquals(uuid, bar.getFooId());
			assertEquals(new StringBuilder("BLAT, BLATTEDY-BLAT ").append(j).toString(), bar.getBlat());
		}
		
		entityManager.destroy();
	}
	
	/**
	 * This executeQuery overload runs free-form SQL that contains ${name} placeholders. The
	 * parameters map gives each placeholder its value, and parameterColumnMap ties each
	 * placeholder to a ${table.column} reference. Five foos joined with ten bars each on the foo
	 * key give 5 × 10 = 50 rows. Both LIKE patterns match every row, so the count is 50.
	 */
	public void testSuccessfulParentEntitiesQueryUsingDynamicQuery() throws Exception {  
        Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");

		DefaultEntityManager entityManager = new DefaultEntityManager();
		entityManager.setConnection(connection);
		entityManager.init();
		
		entityManager.registerEntity(FooEntity.class);
		entityManager.registerEntity(BarEntity.class);
		entityManager.registerEntity(BazEntity.class);
		
		for (int i = 1; i <= 5; i++) {
			FooEntity foo = new FooEntity();
			foo.setDing(new StringBuilder("DING_").append(i).toString());
			foo.setDong(i);
			foo.setDynamo(1000 + i);
			
			entityManager.insertEntity(foo);
			
			for (int j = 1; j <= 10; j++) {
				BarEntity bar = new BarEntity();
				bar.setFooId(foo.getId());
				bar.setBlat(new StringBuilder("BLAT, BLATTEDY-BLAT ").append(j).toString());
				
				entityManager.insertEntity(bar);
			}
		}
		
	
		// Both filters are written as placeholders rather than literals, so each one has a value
		// entry and a column entry in the maps below.
		String sql = "select * from foo f, bar b where f.id = b.foo_id and f.ding like ${ding} and b.blat like ${blat}";
		
		 // LinkedHashMap keeps insertion order, which here follows the order in which the
		 // placeholders appear in the SQL: ding first, then blat.
		 LinkedHashMap<String, Object> parameters = new LinkedHashMap<String, Object>();
		 parameters.put("${ding}", "DING%");
		 parameters.put("${blat}", "BLAT%");
		 
		 HashMap<String, String> parameterColumnMap = new HashMap<String, String>();
		 parameterColumnMap.put("${ding}", "${foo.ding}");
		 parameterColumnMap.put("${blat}", "${bar.blat}");
		ResultSet resultSet = entityManager.executeQuery(FooEntity.class, sql, parameters, parameterColumnMap);
			
		assertNotNull(resultSet);
		
		int i = 0;
		
		// Only the row count is checked, not the joined column values.
		while (resultSet.next()) {
			i++;
		}
		assertEquals(50, i);
		
		
		entityManager.destroy();
		
		
	}
	
/**
 * The SQL contains only ${blat}, with the ding filter written as a literal, yet both maps still
 * carry ${ding}. An IllegalArgumentException from this mismatch between SQL and parameters is
 * caught.
 */
public void testFailureDynamicQueryMissingParam() throws Exception {  
        Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");

		DefaultEntityManager entityManager = new DefaultEntityManager();
		entityManager.setConnection(connection);
		entityManager.init();
		
		entityManager.registerEntity(FooEntity.class);
		entityManager.registerEntity(BarEntity.class);
		entityManager.registerEntity(BazEntity.class);
		
		FooEntity foo = new FooEntity();
		foo.setDing("DING_1");
		foo.setDong(1);
		foo.setDynamo(1001);
		
		entityManager.insertEntity(foo);
		
		BarEntity bar = new BarEntity();
		bar.setFooId(foo.getId());
		bar.setBlat("BLAT, BLATTEDY-BLAT 2");
		
		entityManager.insertEntity(bar);
		
		// The ding pattern is part of the SQL text itself, so no placeholder in the statement
		// corresponds to the ${ding} entries.
		String sql = "select * from foo f, bar b where f.id = b.foo_id and f.ding like 'DING%' and b.blat like ${blat}";
		
		 LinkedHashMap<String, Object> parameters = new LinkedHashMap<String, Object>();
		 parameters.put("${ding}", "DING%");
		 parameters.put("${blat}", "BLAT%");
		 
		 HashMap<String, String> parameterColumnMap = new HashMap<String, String>();
		 parameterColumnMap.put("${ding}", "${foo.ding}");
		 parameterColumnMap.put("${blat}", "${bar.blat}");
		try {entityManager.executeQuery(FooEntity.class, sql, parameters, parameterColumnMap);
		} catch (IllegalArgumentException e) {
			 assertTrue (true);
		}
		entityManager.destroy();
	}

/**
 * Here the SQL names ${foo.ding} and ${bar.blat} directly, and the values map has an entry only
 * for ${ding}. The column map therefore points ${blat} at a placeholder that has no value. An
 * IllegalArgumentException from that case is caught.
 */
public void testFailureDynamicQueryMissingValue() throws Exception {  
    Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");

	DefaultEntityManager entityManager = new DefaultEntityManager();
	entityManager.setConnection(connection);
	entityManager.init();
	
	entityManager.registerEntity(FooEntity.class);
	entityManager.registerEntity(BarEntity.class);
	entityManager.registerEntity(BazEntity.class);
	
	FooEntity foo = new FooEntity();
	foo.setDing("DING_1");
	foo.setDong(1);
	foo.setDynamo(1001);
	
	entityManager.insertEntity(foo);
	
	BarEntity bar = new BarEntity();
	bar.setFooId(foo.getId());
	bar.setBlat("BLAT, BLATTEDY-BLAT 2");
	
	entityManager.insertEntity(bar);
	
	String sql = "select * from foo f, bar b where f.id = b.foo_id and f.ding like ${foo.ding} and b.blat like ${bar.blat}";
	
	 LinkedHashMap<String, Object> parameters = new LinkedHashMap<String, Object>();
	 parameters.put("${ding}", "DING%");
	 HashMap<String, String> parameterColumnMap = new HashMap<String, String>();
	 parameterColumnMap.put("${ding}", "${foo.ding}");
	 parameterColumnMap.put("${blat}", "${bar.blat}");

	 try {entityManager.executeQuery(FooEntity.class, sql, parameters, parameterColumnMap);
	 } catch (IllegalArgumentException e) {
		 assertTrue (true);
	}

	
	entityManager.destroy();
}


/**
 * The ding key is written as {ding} without the leading dollar sign, so it does not have the
 * ${...} form used by the column map and the SQL. An IllegalArgumentException from that case is
 * caught.
 */
public void testFailureDynamicQueryMissingDollarSign() throws Exception {  
    Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");

	DefaultEntityManager entityManager = new DefaultEntityManager();
	entityManager.setConnection(connection);
	entityManager.init();
	
	entityManager.registerEntity(FooEntity.class);
	entityManager.registerEntity(BarEntity.class);
	entityManager.registerEntity(BazEntity.class);
	
	FooEntity foo = new FooEntity();
	foo.setDing("DING_1");
	foo.setDong(1);
	foo.setDynamo(1001);
	
	entityManager.insertEntity(foo);
	
	BarEntity bar = new BarEntity();
	bar.setFooId(foo.getId());
	bar.setBlat("BLAT, BLATTEDY-BLAT 2");
	
	entityManager.insertEntity(bar);
	
	String sql = "select * from foo f, bar b where f.id = b.foo_id and f.ding like 'DING%' and b.blat like ${blat}";
	
	 LinkedHashMap<String, Object> parameters = new LinkedHashMap<String, Object>();
	 parameters.put("{ding}", "DING%");
	 parameters.put("${blat}", "BLAT%");
	 HashMap<String, String> parameterColumnMap = new HashMap<String, String>();
	 parameterColumnMap.put("${ding}", "${foo.ding}");
	 parameterColumnMap.put("${blat}", "${bar.blat}");

	 try {entityManager.executeQuery(FooEntity.class, sql, parameters, parameterColumnMap);
	 } catch (IllegalArgumentException e) {
		 assertTrue (true);
	}
	
	entityManager.destroy();
}


/**
 * The ding key is written as ${ding without its closing brace, so it cannot equal the ${ding} key
 * in the column map. An IllegalArgumentException from that case is caught.
 */
public void testFailureDynamicQueryMissingTrailingBrace() throws Exception {  
    Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");

	DefaultEntityManager entityManager = new DefaultEntityManager();
	entityManager.setConnection(connection);
	entityManager.init();
	
	entityManager.registerEntity(FooEntity.class);
	entityManager.registerEntity(BarEntity.class);
	entityManager.registerEntity(BazEntity.class);
	
	FooEntity foo = new FooEntity();
	foo.setDing("DING_1");
	foo.setDong(1);
	foo.setDynamo(1001);
	
	entityManager.insertEntity(foo);
	
	BarEntity bar = new BarEntity();
	bar.setFooId(foo.getId());
	bar.setBlat("BLAT, BLATTEDY-BLAT 2");
	
	entityManager.insertEntity(bar);
	
	String sql = "select * from foo f, bar b where f.id = b.foo_id and f.ding like 'DING%' and b.blat like ${blat}";
	
	 LinkedHashMap<String, Object> parameters = new LinkedHashMap<String, Object>();
	 parameters.put("${ding", "DING%");
	 parameters.put("${blat}", "BLAT%");
	 HashMap<String, String> parameterColumnMap = new HashMap<String, String>();
	 parameterColumnMap.put("${ding}", "${foo.ding}");
	 parameterColumnMap.put("${blat}", "${bar.blat}");

	 try {entityManager.executeQuery(FooEntity.class, sql, parameters, parameterColumnMap);
	 } catch (IllegalArgumentException e) {
		 assertTrue (true);
	}

	entityManager.destroy();
}


	/**
	 * queryEntity looks the entity up by the id already set on it and returns false when no row
	 * matches. A random UUID on a table with no rows cannot match.
	 */
	public void testFailedEntityQuery() throws Exception {  
        Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");

		DefaultEntityManager entityManager = new DefaultEntityManager();
		entityManager.setConnection(connection);
		entityManager.init();
		
		entityManager.registerEntity(FooEntity.class);
		entityManager.registerEntity(BarEntity.class);
		entityManager.registerEntity(BazEntity.class);
		
		FooEntity foo = new FooEntity();
		foo.setId(UUID.randomUUID().toString());
		
		boolean success = entityManager.queryEntity(foo);
		assertFalse(success);
		
		entityManager.destroy();
		
		connection.close();
	}
	
	/**
	 * foo2 receives only the id and version of foo1, and queryEntity has to fill in every other
	 * column. That includes the CLOB-backed massive field and the BLOB-backed gigantic field, both
	 * of which are compared as text.
	 */
	public void testSuccessfulEntityQuery() throws Exception {  
        Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");

		DefaultEntityManager entityManager = new DefaultEntityManager();
		entityManager.setConnection(connection);
		entityManager.init();
		
		entityManager.registerEntity(FooEntity.class);
		entityManager.registerEntity(BarEntity.class);
		entityManager.registerEntity(BazEntity.class);
		
		FooEntity foo1 = new FooEntity();
		foo1.setCreateTime(new Date(System.currentTimeMillis()));
		foo1.setCreateUser(getUserName());
		foo1.setDing("DING");
		foo1.setDong(42);
		foo1.setDynamo(1001);
		foo1.setMassive(new String("This is a huge CLOB..."));
		foo1.setGigantic("Some random ASCII bytes".getBytes());
		
		entityManager.insertEntity(foo1);
		
		FooEntity foo2 = new FooEntity();
		foo2.setId(foo1.getId());
		foo2.setVersion(foo1.getVersion());
		
		boolean success = entityManager.queryEntity(foo2);
		assertTrue(success);
		assertEquals("DING", foo2.getDing());
		assertEquals(new Integer(42), foo2.getDong());
		assertEquals(new Integer(1001), foo2.getDynamo());
		assertEquals("This is a huge CLOB...", foo2.getMassive());
		// gigantic was stored from getBytes() in the platform default charset, and new String
		// decodes with that same default, so the round trip yields the original text.
		assertEquals("Some random ASCII bytes", new String(foo2.getGigantic()));
				
		entityManager.destroy();
	}
	
	/**
	 * An empty entity is filled from the row a named query returns, with no id needed. dong42 is
	 * called with no arguments, and anyDong is called with 42. Both should load the same stored
	 * row, with its CLOB and BLOB fields.
	 */
	public void testSuccessfulEntityQueryUsingNamedQuery() throws Exception {
        Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");

		DefaultEntityManager entityManager = new DefaultEntityManager();
		entityManager.setConnection(connection);
		entityManager.init();
		
		entityManager.registerEntity(FooEntity.class);
		entityManager.registerEntity(BarEntity.class);
		entityManager.registerEntity(BazEntity.class);
		
		FooEntity foo1 = new FooEntity();
		foo1.setCreateTime(new Date(System.currentTimeMillis()));
		foo1.setCreateUser(getUserName());
		foo1.setDing("DING");
		foo1.setDong(42);
		foo1.setDynamo(1001);
		foo1.setMassive(new String("This is a huge CLOB..."));
		foo1.setGigantic("Some random ASCII bytes".getBytes());
		
		entityManager.insertEntity(foo1);
		
		FooEntity foo2 = new FooEntity();
		
		boolean success = entityManager.queryEntity(foo2, "dong42", new Object[]{});
		assertTrue(success);
		assertEquals("DING", foo2.getDing());
		assertEquals(new Integer(42), foo2.getDong());
		assertEquals(new Integer(1001), foo2.getDynamo());
		assertEquals("This is a huge CLOB...", foo2.getMassive());
		assertEquals("Some random ASCII bytes", new String(foo2.getGigantic()));
		
		FooEntity foo3 = new FooEntity();
		
		success = entityManager.queryEntity(foo3, "anyDong", new Object[]{new Integer(42)});
		assertTrue(success);
		assertEquals("DING", foo3.getDing());
		assertEquals(new Integer(42), foo3.getDong());
		assertEquals(new Integer(1001), foo3.getDynamo());
		assertEquals("This is a huge CLOB...", foo3.getMassive());
		assertEquals("Some random ASCII bytes", new String(foo3.getGigantic()));
		
		entityManager.destroy();
	}
	
	/**
	 * setDefaultSchemaName is called before init, with a value read from a system property, and
	 * the query anyDongWithSchema is then run. If the property is unset, getProperty returns null
	 * and null is what gets passed.
	 */
	public void testSuccessfulEntityQueryUsingNamedQueryContainingSchema() throws Exception {
        Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");

		DefaultEntityManager entityManager = new DefaultEntityManager();
		entityManager.setConnection(connection);
		entityManager.setDefaultSchemaName(System.getProperty("com.ibm.nex.informix.username"));
		entityManager.init();
		
		entityManager.registerEntity(FooEntity.class);
		entityManager.registerEntity(BarEntity.class);
		entityManager.registerEntity(BazEntity.class);
		
		FooEntity foo1 = new FooEntity();
		foo1.setCreateTime(new Date(System.currentTimeMillis()));
		foo1.setCreateUser(getUserName());
		foo1.setDing("DING");
		foo1.setDong(42);
		foo1.setDynamo(1001);
		foo1.setMassive(new String("This is a huge CLOB..."));
		foo1.setGigantic("Some random ASCII bytes".getBytes());
		
		entityManager.insertEntity(foo1);
		
		FooEntity foo2 = new FooEntity();
		boolean success = entityManager.queryEntity(foo2, "anyDongWithSchema", new Object[]{new Integer(42)});
		assertTrue(success);
		
		assertEquals("DING", foo2.getDing());
		assertEquals(new Integer(42), foo2.getDong());
		assertEquals(new Integer(1001), foo2.getDynamo());
		assertEquals("This is a huge CLOB...", foo2.getMassive());
		assertEquals("Some random ASCII bytes", new String(foo2.getGigantic()));
		
		entityManager.destroy();
	}
	
	/**
	 * The data is the same as in the schema test above, but no default schema name is set.
	 * missingSchema is run with no arguments, and a NoSuchReplacementValueException it raises is
	 * caught and ignored.
	 */
	public void testFailedEntityQueryUsingNamedQuery() throws Exception {
        Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");

		DefaultEntityManager entityManager = new DefaultEntityManager();
		entityManager.setConnection(connection);
		entityManager.init();
		
		entityManager.registerEntity(FooEntity.class);
		entityManager.registerEntity(BarEntity.class);
		entityManager.registerEntity(BazEntity.class);
		
		FooEntity foo1 = new FooEntity();
		foo1.setCreateTime(new Date(System.currentTimeMillis()));
		foo1.setCreateUser(getUserName());
		foo1.setDing("DING");
		foo1.setDong(42);
		foo1.setDynamo(1001);
		foo1.setMassive(new String("This is a huge CLOB..."));
		foo1.setGigantic("Some random ASCII bytes".getBytes());
		
		entityManager.insertEntity(foo1);
		
		FooEntity foo2 = new FooEntity();

		try {
			entityManager.queryEntity(foo2, "missingSchema", new Object[]{});			
		}
		catch (NoSuchReplacementValueException nsrve) {
			
		}
		
		entityManager.destroy();
	}
	
	/**
	 * Rows written by insertEntity are read back with plain JDBC, so the checks do not depend on
	 * the manager's own query path. That includes the CLOB and BLOB columns, massive and gigantic.
	 */
	public void testSuccessfulEntityInsert() throws Exception {
        Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");

		DefaultEntityManager entityManager = new DefaultEntityManager();
		entityManager.setConnection(connection);
		entityManager.init();
		
		entityManager.registerEntity(FooEntity.class);
		entityManager.registerEntity(BarEntity.class);
		entityManager.registerEntity(BazEntity.class);
		
		for (int i = 1; i <= 100; i++) {
			FooEntity foo = new FooEntity();
			foo.setDing(new StringBuilder("DING_").append(i).toString());
			foo.setDong(i);
			foo.setDynamo(1000 + i);
			foo.setMassive(new StringBuilder("This is huge CLOB number ").append(i).toString());
			foo.setGigantic("Some random ASCII bytes".getBytes());
			
			entityManager.insertEntity(foo);
			
			assertEquals(new Integer(1), foo.getVersion());
		}
		
		connection.setAutoCommit(true);
		
		PreparedStatement statement = connection.prepareStatement("select id, version, ding, dong, dynamo, massive, gigantic from foo");
		ResultSet resultSet = statement.executeQuery();
		
		// count is incremented before the comparisons, so the nth row read is checked against
		// counter n. For example, the third row must hold DING_3, dong 3, dynamo 1003 and CLOB
		// text ending in 3. The pairing relies on rows coming back in the order they were
		// inserted, since the query has no ORDER BY.
		int count = 0;
		while (resultSet.next()) {
			String id = resultSet.getString(1);
			int version = resultSet.getInt(2);
			// trim removes any trailing blanks the column type pads the stored value with, before
			// it is compared with the unpadded text.
			String ding = resultSet.getString(3).trim();
			assertNotNull(ding);
			int dong = resultSet.getInt(4);
			int dynamo = resultSet.getInt(5);
			Clob clob = resultSet.getClob(6);
			assertNotNull(clob);
			Blob blob = resultSet.getBlob(7);
			assertNotNull(blob);
			
			count++;
			// 36 is the length of UUID.toString output: 32 hex digits plus four hyphens in
			// 8-4-4-4-12 groups.
			assertEquals(36, id.length());
			assertEquals(1, version);
			assertEquals(new StringBuilder("DING_").append(count).toString(), ding);
			assertEquals(count, dong);
			assertEquals(1000 + count, dynamo);
			// JDBC CLOB and BLOB positions start at 1, so getSubString(1, length) and getBytes(1,
			// length) read the whole value. The long lengths are cast to int, which is enough for
			// these short test values.
			assertEquals(new StringBuilder("This is huge CLOB number ").append(count).toString(), clob.getSubString(1, (int)clob.length()));
			assertEquals("Some random ASCII bytes", new String(blob.getBytes(1, (int)blob.length())));
		}
		
		resultSet.close();
		statement.close();
		
		entityManager.destroy();
	}

	/**
	 * insertEntities takes one mixed list of FooEntity and BazEntity objects, interleaved foo then
	 * baz. The 20 providers have to end up split by table: 10 rows in foo and 10 in baz, each at
	 * version 1 with its own counter values.
	 */
	public void testSuccessfulEntitiesInsert() throws Exception {
        Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");

		DefaultEntityManager entityManager = new DefaultEntityManager();
		entityManager.setConnection(connection);
		entityManager.init();
		
		entityManager.registerEntity(FooEntity.class);
		entityManager.registerEntity(BarEntity.class);
		entityManager.registerEntity(BazEntity.class);
		
		List<AttributeProvider> attributeProviders = new ArrayList<AttributeProvider>();
		
		for (int i = 1; i <= 10; i++) {
			FooEntity foo = new FooEntity();
			foo.setCreateTime(new Date(System.currentTimeMillis()));
			foo.setCreateUser(getUserName());
			foo.setDing(new StringBuilder("DING_").append(i).toString());
			foo.setDong(i);
			foo.setDynamo(1000 + i);
			foo.setMassive(new StringBuilder("This is huge CLOB number ").append(i).toString());
			foo.setGigantic("Some random ASCII bytes".getBytes());
			
			attributeProviders.add(foo);
			
			BazEntity baz = new BazEntity();
			baz.setCreateTime(new Date(System.currentTimeMillis()));
			baz.setCreateUser(getUserName());
			baz.setName(new StringBuilder("BAZ_").append(i).toString());
			
			attributeProviders.add(baz);
		}
		
		entityManager.insertEntities(attributeProviders);
		
		connection.setAutoCommit(true);
		
		PreparedStatement statement = connection.prepareStatement("select id, version, ding, dong, dynamo, massive, gigantic from foo");
		ResultSet resultSet = statement.executeQuery();

		int count = 0;
		while (resultSet.next()) {
			String id = resultSet.getString(1);
			int version = resultSet.getInt(2);
			String ding = resultSet.getString(3).trim();
			assertNotNull(ding);
			int dong = resultSet.getInt(4);
			int dynamo = resultSet.getInt(5);
			Clob clob = resultSet.getClob(6);
			assertNotNull(clob);
			Blob blob = resultSet.getBlob(7);
			assertNotNull(blob);
			
			count++;
			assertEquals(36, id.length());
			assertEquals(1, version);
			assertEquals(new StringBuilder("DING_").append(count).toString(), ding);
			assertEquals(count, dong);
			assertEquals(1000 + count, dynamo);
			assertEquals(new StringBuilder("This is huge CLOB number ").append(count).toString(), clob.getSubString(1, (int)clob.length()));
			assertEquals("Some random ASCII bytes", new String(blob.getBytes(1, (int)blob.length())));
		}

		assertEquals(10, count);

		resultSet.close();
		statement.close();
		
		// Baz rows are checked by counter on name only, read in insertion order: BAZ_1 first, up
		// to BAZ_10.
		statement = connection.prepareStatement("select id, version, name from baz");
		resultSet = statement.executeQuery();

		count = 0;
		while (resultSet.next()) {
			resultSet.getString(1);
			int version = resultSet.getInt(2);
			String name = resultSet.getString(3).trim();
	
			count++;
			assertEquals(1, version);
			assertEquals(new StringBuilder("BAZ_").append(count).toString(), name);
		}
		
		assertEquals(10, count);
		
		resultSet.close();
		statement.close();
		
		entityManager.destroy();
	}

	
	/**
	 * updateEntity writes every changed field back to the same row and raises the version from 1
	 * to 2. It also fills the update_time and update_user columns, which are checked for non-null
	 * values.
	 */
	public void testSuccessfulEntityUpdate() throws Exception {
        Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");

		DefaultEntityManager entityManager = new DefaultEntityManager();
		entityManager.setConnection(connection);
		entityManager.init();
		
		entityManager.registerEntity(FooEntity.class);
		entityManager.registerEntity(BarEntity.class);
		entityManager.registerEntity(BazEntity.class);
		
		FooEntity foo = new FooEntity();
		foo.setDing("DING");
		foo.setDong(42);
		foo.setDynamo(1000);
		foo.setMassive(new String("This is a huge CLOB..."));
		foo.setGigantic("Some random ASCII bytes".getBytes());
		
		entityManager.insertEntity(foo);
		
		assertEquals(new Integer(1), foo.getVersion());
		
		foo.setDing("NEW DING");
		foo.setDong(13);
		foo.setDynamo(1001);
		foo.setMassive(new String("This is a completely different, but also huge CLOB!"));
		foo.setGigantic("Some not so random ASCII bytes...".getBytes());
		
		entityManager.updateEntity(foo);
		
		// The id is kept so the check below can confirm that the update changed the inserted row
		// rather than adding a new one.
		String uuid = foo.getId();
		
		connection.setAutoCommit(true);
		
		PreparedStatement statement = connection.prepareStatement("select id, version, ding, dong, dynamo, massive, gigantic,update_time,update_user from foo");
		ResultSet resultSet = statement.executeQuery();
		
		// Only one foo was inserted, so the single row read here is the updated one.
		assertTrue(resultSet.next());
		String id = resultSet.getString(1);
		int version = resultSet.getInt(2);
		String ding = resultSet.getString(3).trim();
		assertNotNull(ding);
		int dong = resultSet.getInt(4);
		int dynamo = resultSet.getInt(5);
		Clob clob = resultSet.getClob(6);
		assertNotNull(clob);
		String massive = clob.getSubString(1, (int)clob.length());
		Blob blob = resultSet.getBlob(7);
		assertNotNull(blob);
		byte[] gigantic = blob.getBytes(1, (int)blob.length());
		
		Date updateTime = resultSet.getDate(8);
		assertNotNull(updateTime);
		String updateUser = resultSet.getString(9);
		assertNotNull(updateUser);

		
		resultSet.close();
		statement.close();
		
		assertEquals(uuid, id);
		assertEquals(2, version);
		assertEquals("NEW DING", ding);
		// dong and dynamo are read as int but compared with long literals. Widening selects
		// assertEquals(long, long), so 13 and 1001 still match.
		assertEquals(13L, dong);
		assertEquals(1001L, dynamo);
		assertEquals("This is a completely different, but also huge CLOB!", massive);
		assertEquals("Some not so random ASCII bytes...", new String(gigantic));
		
		entityManager.destroy();
	}
	
	/**
	 * deleteEntity returns false when nothing is removed. A random id with version 0 matches no
	 * row in the empty table.
	 */
	public void testFailedEntityDelete() throws Exception {
        Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");

		DefaultEntityManager entityManager = new DefaultEntityManager();
		entityManager.setConnection(connection);
		entityManager.init();
		
		entityManager.registerEntity(FooEntity.class);
		entityManager.registerEntity(BarEntity.class);
		entityManager.registerEntity(BazEntity.class);
		
		FooEntity foo = new FooEntity();
		foo.setId(UUID.randomUUID().toString());
		foo.setVersion(0);
		
		boolean success = entityManager.deleteEntity(foo);
		assertFalse(success);
		
		entityManager.destroy();
	}
	
	/**
	 * After deleteEntity reports true, a raw select on foo has to find no rows.
	 */
	public void testSuccessfulEntityDelete() throws Exception {
        Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");

		DefaultEntityManager entityManager = new DefaultEntityManager();
		entityManager.setConnection(connection);
		entityManager.init();
		
		entityManager.registerEntity(FooEntity.class);
		entityManager.registerEntity(BarEntity.class);
		entityManager.registerEntity(BazEntity.class);
		
		FooEntity foo = new FooEntity();
		foo.setCreateTime(new Date(System.currentTimeMillis()));
		foo.setCreateUser(getUserName());
		foo.setDing("DING");
		foo.setDong(42);
		foo.setDynamo(1001);
		
		entityManager.insertEntity(foo);
		
		boolean success = entityManager.deleteEntity(foo);
		assertTrue(success);
		
		connection.setAutoCommit(true);
		
		PreparedStatement statement = connection.prepareStatement("select id, version, ding, dong, dynamo from foo");
		ResultSet resultSet = statement.executeQuery();
		
		assertFalse(resultSet.next());
		
		resultSet.close();
		
		entityManager.destroy();
	}
	
	/**
	 * The ten bars are added to the list first and their parent foo last, so deleteEntities
	 * receives children before their parent. Both tables are then checked empty through
	 * queryEntities, which should return empty lists.
	 */
	public void testSuccessfulEntitiesDelete() throws Exception {
        Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");

		DefaultEntityManager entityManager = new DefaultEntityManager();
		entityManager.setConnection(connection);
		entityManager.init();
		
		entityManager.registerEntity(FooEntity.class);
		entityManager.registerEntity(BarEntity.class);
		entityManager.registerEntity(BazEntity.class);
		
		List<AttributeProvider> attributeProviders = new ArrayList<AttributeProvider>();
		
		FooEntity foo = new FooEntity();
		foo.setCreateTime(new Date(System.currentTimeMillis()));
		foo.setCreateUser(getUserName());
		foo.setDing("DING");
		foo.setDong(42);
		foo.setDynamo(1001);
		
		entityManager.insertEntity(foo);
		
		for (int i = 1; i <= 10; i++) {
			BarEntity bar = new BarEntity();
			bar.setCreateTime(new Date(System.currentTimeMillis()));
			bar.setCreateUser(getUserName());
			bar.setBlat(new StringBuilder("BLAT_").append(i).toString());
			bar.setFooId(foo.getId());
			
			entityManager.insertEntity(bar);
			attributeProviders.add(bar);
		}
		
		attributeProviders.add(foo);
		
		boolean success = entityManager.deleteEntities(attributeProviders);
		assertTrue(success);
		
		List<BarEntity> bars = entityManager.queryEntities(BarEntity.class);
		assertTrue(bars.isEmpty());
		
		List<FooEntity> foos = entityManager.queryEntities(FooEntity.class);
		assertTrue(foos.isEmpty());
			
		entityManager.destroy();
	}
	
	/**
	 * The manager is outside a transaction after init. beginTransaction opens one that the caller
	 * ends, and isInTransaction follows each step. Once commitTransaction runs, the insert made
	 * inside the transaction is stored, leaving exactly one foo row.
	 */
	public void testInsertEntityWithExternalCommit() throws Exception {
        Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");

		DefaultEntityManager entityManager = new DefaultEntityManager();
		entityManager.setConnection(connection);
		entityManager.init();
		assertFalse(entityManager.isInTransaction());
		
		entityManager.registerEntity(FooEntity.class);
		entityManager.registerEntity(BarEntity.class);
		entityManager.registerEntity(BazEntity.class);
		
		entityManager.beginTransaction();
		assertTrue(entityManager.isInTransaction());
		
		FooEntity foo = new FooEntity();
		foo.setCreateTime(new Date(System.currentTimeMillis()));
		foo.setCreateUser(getUserName());
		foo.setDing("DING_1");
		foo.setDong(42);
		foo.setDynamo(1001);
		foo.setMassive(new String("This is a huge CLOB"));
		foo.setGigantic("Some random ASCII bytes".getBytes());
		
		entityManager.insertEntity(foo);
		
		entityManager.commitTransaction();
		assertFalse(entityManager.isInTransaction());

		connection.setAutoCommit(true);
		
		PreparedStatement statement = connection.prepareStatement("select id, version, ding, dong, dynamo, massive, gigantic from foo");
		ResultSet resultSet = statement.executeQuery();
		
		assertTrue(resultSet.next());
		assertFalse(resultSet.next());
		
		resultSet.close();
		statement.close();
		
		entityManager.destroy();
	}
	
	public void testInsertEntityWithExternalRollback() throws Exception {
        Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");

		DefaultEntityManager entityManager = new DefaultEntityManager();
		entityManager.setConnection(connection);
		entityManager.init();
		assertFalse(entityManager.isInTransaction());
		
		entityManager.registerEntity(FooEntity.class);
		entityManager.registerEntity(BarEntity.class);
		entityManager.registerEntity(BazEntity.class);
		
		entityManager.beginTransaction();
		assertTrue(entityManager.isInTransaction());
		
		FooEntity foo = new FooEntity();
		foo.setCreateTime(new Date(System.currentTimeMillis()));
		foo.setCreateUser(getUserName());
		foo.setDing("DING_1");
		foo.setDong(42);
		foo.setDynamo(1001);
		foo.setMassive(new String("This is a huge CLOB"));
		foo.setGigantic("Some random ASCII bytes".getBytes());
		
		entityManager.insertEntity(foo);
		
		// rollbackTransaction runs before auto-commit is switched on, so no pending insert is left
		// to be committed by that switch. The select has to find no rows.
		entityManager.rollbackTransaction();
		assertFalse(entityManager.isInTransaction());

		connection.setAutoCommit(true);
		
		PreparedStatement statement = connection.prepareStatement("select id, version, ding, dong, dynamo, massive, gigantic from foo");
		ResultSet resultSet = statement.executeQuery();
		
		assertFalse(resultSet.next());
		
		resultSet.close();
		statement.close();
		
		entityManager.destroy();
	}
	
	/**
	 * Ten foos go in through one insertEntities call inside the caller's transaction. After the
	 * commit, the loop must read exactly ten rows and then reach the end of the results.
	 */
	public void testInsertEntitiesWithExternalCommit() throws Exception {
        Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");

		DefaultEntityManager entityManager = new DefaultEntityManager();
		entityManager.setConnection(connection);
		entityManager.init();
		assertFalse(entityManager.isInTransaction());
		
		entityManager.registerEntity(FooEntity.class);
		entityManager.registerEntity(BarEntity.class);
		entityManager.registerEntity(BazEntity.class);
		
		entityManager.beginTransaction();
		assertTrue(entityManager.isInTransaction());
		
		List<AttributeProvider> entities = new ArrayList<AttributeProvider>();
		for (int i = 1; i <= 10; i++) {
			FooEntity foo = new FooEntity();
			foo.setCreateTime(new Date(System.currentTimeMillis()));
			foo.setCreateUser(getUserName());

			foo.setDing(new StringBuilder("DING_").append(i).toString());
			foo.setDong(i);
			foo.setDynamo(100 + i);
			foo.setMassive(new StringBuilder("This is huge CLOB number ").append(i).toString());
			foo.setGigantic("Some random ASCII bytes".getBytes());
			
			entities.add(foo);
		}
		entityManager.insertEntities(entities);
		
		entityManager.commitTransaction();
		assertFalse(entityManager.isInTransaction());

		connection.setAutoCommit(true);
		
		PreparedStatement statement = connection.prepareStatement("select id, version, ding, dong, dynamo, massive, gigantic from foo");
		ResultSet resultSet = statement.executeQuery();
		
		for (int i = 1; i <= 10; i++) {
			assertTrue(resultSet.next());
		}
		
		assertFalse(resultSet.next());
		
		resultSet.close();
		statement.close();
		
		entityManager.destroy();
	}
	
	/**
	 * Ten foos are batch-inserted inside the caller's transaction and then rolled back, so the foo
	 * table must stay empty.
	 */
	public void testInsertEntitiesWithExternalRollback() throws Exception {
        Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");

		DefaultEntityManager entityManager = new DefaultEntityManager();
		entityManager.setConnection(connection);
		entityManager.init();
		assertFalse(entityManager.isInTransaction());
		
		entityManager.registerEntity(FooEntity.class);
		entityManager.registerEntity(BarEntity.class);
		entityManager.registerEntity(BazEntity.class);
		
		entityManager.beginTransaction();
		assertTrue(entityManager.isInTransaction());
		
		List<AttributeProvider> entities = new ArrayList<AttributeProvider>();
		for (int i = 1; i <= 10; i++) {
			FooEntity foo = new FooEntity();
			foo.setCreateTime(new Date(System.currentTimeMillis()));
			foo.setCreateUser(getUserName());
			foo.setDing(new StringBuilder("DING_").append(i).toString());
			foo.setDong(i);
			foo.setDynamo(100 + i);
			foo.setMassive(new StringBuilder("This is huge CLOB number ").append(i).toString());
			foo.setGigantic("Some random ASCII bytes".getBytes());
			
			entities.add(foo);
		}
		entityManager.insertEntities(entities);
		
		entityManager.rollbackTransaction();
		assertFalse(entityManager.isInTransaction());

		connection.setAutoCommit(true);
		
		PreparedStatement statement = connection.prepareStatement("select id, version, ding, dong, dynamo, massive, gigantic from foo");
		ResultSet resultSet = statement.executeQuery();
		
		assertFalse(resultSet.next());
		
		resultSet.close();
		statement.close();
		
		entityManager.destroy();
	}
		
	/**
	 * The insert happens before beginTransaction, so only the update runs inside the caller's
	 * transaction. After the commit, the row shows the new values DING_2, 13 and 2002.
	 */
	public void testUpdateEntityWithExternalCommit() throws Exception {
        Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");

		DefaultEntityManager entityManager = new DefaultEntityManager();
		entityManager.setConnection(connection);
		entityManager.init();
		assertFalse(entityManager.isInTransaction());
		
		entityManager.registerEntity(FooEntity.class);
		entityManager.registerEntity(BarEntity.class);
		entityManager.registerEntity(BazEntity.class);
		
		FooEntity foo = new FooEntity();
		foo.setCreateTime(new Date(System.currentTimeMillis()));
		foo.setCreateUser(getUserName());

		foo.setDing("DING_1");
		foo.setDong(42);
		foo.setDynamo(1001);
		foo.setMassive(new String("This is huge CLOB "));
		foo.setGigantic("Some random ASCII bytes".getBytes());
		
		entityManager.insertEntity(foo);
		
		entityManager.beginTransaction();
		assertTrue(entityManager.isInTransaction());
		
		foo.setDing("DING_2");
		foo.setDong(13);
		foo.setDynamo(2002);
		
		entityManager.updateEntity(foo);
		
		entityManager.commitTransaction();
		assertFalse(entityManager.isInTransaction());
		
		connection.setAutoCommit(true);
		
		PreparedStatement statement = connection.prepareStatement("select id, version, ding, dong, dynamo, massive, gigantic from foo");
		ResultSet resultSet = statement.executeQuery();
		
		assertTrue(resultSet.next());
		assertEquals("DING_2", resultSet.getString("ding").trim());
		assertEquals(13, resultSet.getInt("dong"));
		assertEquals(2002, resultSet.getInt("dynamo"));
		
		resultSet.close();
		statement.close();

		entityManager.destroy();
	}
	
	/**
	 * The insert happens outside the transaction, and the rollback discards only the update. The
	 * row therefore keeps the inserted values DING_1, 42 and 1001.
	 */
	public void testUpdateEntityWithExternalRollback() throws Exception {
        Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");

		DefaultEntityManager entityManager = new DefaultEntityManager();
		entityManager.setConnection(connection);
		entityManager.init();
		assertFalse(entityManager.isInTransaction());
		
		entityManager.registerEntity(FooEntity.class);
		entityManager.registerEntity(BarEntity.class);
		entityManager.registerEntity(BazEntity.class);
		
		FooEntity foo = new FooEntity();
		foo.setCreateTime(new Date(System.currentTimeMillis()));
		foo.setCreateUser(getUserName());

		foo.setDing("DING_1");
		foo.setDong(42);
		foo.setDynamo(1001);
		foo.setMassive(new String("This is huge CLOB "));
		foo.setGigantic("Some random ASCII bytes".getBytes());
		
		entityManager.insertEntity(foo);
		
		entityManager.beginTransaction();
		assertTrue(entityManager.isInTransaction());
		
		foo.setDing("DING_2");
		foo.setDong(13);
		foo.setDynamo(2002);
		
		entityManager.updateEntity(foo);
		
		entityManager.rollbackTransaction();
		assertFalse(entityManager.isInTransaction());
		
		connection.setAutoCommit(true);
		
		PreparedStatement statement = connection.prepareStatement("select id, version, ding, dong, dynamo, massive, gigantic from foo");
		ResultSet resultSet = statement.executeQuery();
		
		assertTrue(resultSet.next());
		assertEquals("DING_1", resultSet.getString("ding").trim());
		assertEquals(42, resultSet.getInt("dong"));
		assertEquals(1001, resultSet.getInt("dynamo"));
		
		resultSet.close();
		statement.close();
		
		entityManager.destroy();
	}

	/**
	 * The row is inserted first, and only the delete runs inside the caller's transaction. After
	 * the commit, the foo table has to be empty.
	 */
	public void testDeleteEntityWithExternalCommit() throws Exception {
        Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");

		DefaultEntityManager entityManager = new DefaultEntityManager();
		entityManager.setConnection(connection);
		entityManager.init();
		assertFalse(entityManager.isInTransaction());
		
		entityManager.registerEntity(FooEntity.class);
		entityManager.registerEntity(BarEntity.class);
		entityManager.registerEntity(BazEntity.class);
		
		FooEntity foo = new FooEntity();
		foo.setCreateTime(new Date(System.currentTimeMillis()));
		foo.setCreateUser(getUserName());

		foo.setDing("DING_1");
		foo.setDong(42);
		foo.setDynamo(1001);
		foo.setMassive(new String("This is huge CLOB "));
		foo.setGigantic("Some random ASCII bytes".getBytes());
		
		entityManager.insertEntity(foo);
		
		entityManager.beginTransaction();
		assertTrue(entityManager.isInTransaction());
		
		entityManager.deleteEntity(foo);
		
		entityManager.commitTransaction();
		assertFalse(entityManager.isInTransaction());
		
		connection.setAutoCommit(true);
		
		PreparedStatement statement = connection.prepareStatement("select id, version, ding, dong, dynamo, massive, gigantic from foo");
		ResultSet resultSet = statement.executeQuery();
		
		assertFalse(resultSet.next());
		
		resultSet.close();
		statement.close();
		
		entityManager.destroy();
	}
	
	/**
	 * Rolling back the delete leaves the single inserted row in place, so exactly one row is read
	 * before the end of the results.
	 */
	public void testDeleteEntityWithExternalRollback() throws Exception {
        Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");

		DefaultEntityManager entityManager = new DefaultEntityManager();
		entityManager.setConnection(connection);
		entityManager.init();
		assertFalse(entityManager.isInTransaction());
		
		entityManager.registerEntity(FooEntity.class);
		entityManager.registerEntity(BarEntity.class);
		entityManager.registerEntity(BazEntity.class);
		
		FooEntity foo = new FooEntity();
		foo.setCreateTime(new Date(System.currentTimeMillis()));
		foo.setCreateUser(getUserName());

		foo.setDing("DING_1");
		foo.setDong(42);
		foo.setDynamo(1001);
		foo.setMassive(new String("This is huge CLOB "));
		foo.setGigantic("Some random ASCII bytes".getBytes());
		
		entityManager.insertEntity(foo);
		
		entityManager.beginTransaction();
		assertTrue(entityManager.isInTransaction());
		
		entityManager.deleteEntity(foo);
		
		entityManager.rollbackTransaction();
		assertFalse(entityManager.isInTransaction());
		
		connection.setAutoCommit(true);
		
		PreparedStatement statement = connection.prepareStatement("select id, version, ding, dong, dynamo, massive, gigantic from foo");
		ResultSet resultSet = statement.executeQuery();
		
		assertTrue(resultSet.next());
		assertFalse(resultSet.next());
		
		resultSet.close();
		statement.close();
		
		entityManager.destroy();
	}

	/**
	 * Ten foos are inserted outside any caller transaction, and then all of them are deleted in
	 * one deleteEntities call inside one. After the commit, none remain.
	 */
	public void testDeleteEntitiesWithExternalCommit() throws Exception {
        Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");

		DefaultEntityManager entityManager = new DefaultEntityManager();
		entityManager.setConnection(connection);
		entityManager.init();
		assertFalse(entityManager.isInTransaction());
		
		entityManager.registerEntity(FooEntity.class);
		entityManager.registerEntity(BarEntity.class);
		entityManager.registerEntity(BazEntity.class);
		
		List<AttributeProvider> entities = new ArrayList<AttributeProvider>();
		for (int i = 1; i <= 10; i++) {
			FooEntity foo = new FooEntity();
			foo.setCreateTime(new Date(System.currentTimeMillis()));
			foo.setCreateUser(getUserName());
			foo.setDing(new StringBuilder("DING_").append(i).toString());
			foo.setDong(i);
			foo.setDynamo(100 + i);
			foo.setMassive(new StringBuilder("This is huge CLOB number ").append(i).toString());
			foo.setGigantic("Some random ASCII bytes".getBytes());
			
			entityManager.insertEntity(foo);
			entities.add(foo);
		}
		
		entityManager.beginTransaction();
		assertTrue(entityManager.isInTransaction());
		
		entityManager.deleteEntities(entities);
		
		entityManager.commitTransaction();
		assertFalse(entityManager.isInTransaction());

		connection.setAutoCommit(true);
		
		PreparedStatement statement = connection.prepareStatement("select id, version, ding, dong, dynamo, massive, gigantic from foo");
		ResultSet resultSet = statement.executeQuery();
		
		assertFalse(resultSet.next());
		
		resultSet.close();
		statement.close();
		
		entityManager.destroy();
	}
	
	/**
	 * Rolling back the batch delete restores all ten foos, so exactly ten rows are read and then
	 * the end of the results.
	 */
	public void testDeleteEntitiesWithExternalRollback() throws Exception {
        Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");

		DefaultEntityManager entityManager = new DefaultEntityManager();
		entityManager.setConnection(connection);
		entityManager.init();
		assertFalse(entityManager.isInTransaction());
		
		entityManager.registerEntity(FooEntity.class);
		entityManager.registerEntity(BarEntity.class);
		entityManager.registerEntity(BazEntity.class);
		
		List<AttributeProvider> entities = new ArrayList<AttributeProvider>();
		for (int i = 1; i <= 10; i++) {
			FooEntity foo = new FooEntity();
			foo.setCreateTime(new Date(System.currentTimeMillis()));
			foo.setCreateUser(getUserName());
			foo.setDing(new StringBuilder("DING_").append(i).toString());
			foo.setDong(i);
			foo.setDynamo(100 + i);
			foo.setMassive(new StringBuilder("This is huge CLOB number ").append(i).toString());
			foo.setGigantic("Some random ASCII bytes".getBytes());
			
			entityManager.insertEntity(foo);
			entities.add(foo);
		}
		
		entityManager.beginTransaction();
		assertTrue(entityManager.isInTransaction());
		
		entityManager.deleteEntities(entities);
		
		entityManager.rollbackTransaction();
		assertFalse(entityManager.isInTransaction());

		connection.setAutoCommit(true);
		
		PreparedStatement statement = connection.prepareStatement("select id, version, ding, dong, dynamo, massive, gigantic from foo");
		ResultSet resultSet = statement.executeQuery();
		
		for (int i = 1; i <= 10; i++) {
			assertTrue(resultSet.next());
		}

		assertFalse(resultSet.next());
		
		resultSet.close();
		statement.close();
		
		entityManager.destroy();
	}

			
	/**
	 * populateEntity maps the current row of a ResultSet onto an entity, without going through the
	 * manager's own queries. The rows are written with raw SQL so that every column value is known
	 * exactly.
	 */
	public void testEntityPopulation() throws Exception {
        Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");

		DefaultEntityManager entityManager = new DefaultEntityManager();
		entityManager.setConnection(connection);
		entityManager.init();
		
		entityManager.registerEntity(FooEntity.class);
		entityManager.registerEntity(BarEntity.class);
		entityManager.registerEntity(BazEntity.class);

		// With auto-commit off, the ten inserts stay pending until the explicit commit below,
		// which stores all of them together.
		connection.setAutoCommit(false);
		
		// The assertions below read these eleven positional values back as id, version, create
		// time, create user, update time, update user, ding, dong, dynamo, massive and gigantic.
		PreparedStatement statement = connection.prepareStatement("insert into foo values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		
		for (int i = 0; i < 10; i++) {
			statement.setString(1, new StringBuilder("id").append(i).toString());
			statement.setInt(2, 1);
			statement.setDate(3, new java.sql.Date(System.currentTimeMillis()));
			statement.setString(4, "johndoe");
			// Update time and update user are stored as SQL NULL, and populateEntity has to carry
			// them over as null fields.
			statement.setNull(5, Types.DATE);
			statement.setNull(6, Types.CHAR);
			statement.setString(7, "ding");
			statement.setInt(8, 42);
			statement.setInt(9, i);
			statement.setString(10, new StringBuilder("This is huge CLOB number ").append(i).toString());
			statement.setBytes(11, "Some random ASCII bytes".getBytes());
			
			statement.execute();
		}
		
		connection.commit();
		statement.close();

		connection.setAutoCommit(true);
		
		// The ids id0 to id9 have a single digit after the prefix, so sorting them as text gives
		// the same order as the loop counter. Row i therefore carries dynamo i.
		statement = connection.prepareStatement("select * from foo order by id, version");
		ResultSet resultSet = statement.executeQuery();
		
		for (int i = 0; i < 10; i++) {
			assertTrue(resultSet.next());

			FooEntity fooEntity = new FooEntity();
			entityManager.populateEntity(fooEntity, resultSet);
			
			// populateEntity must leave the entity not dirty, even though every field was just set
			// from the row.
			assertFalse(fooEntity.isDirty());
			
			assertEquals(new StringBuilder("id").append(i).toString(), fooEntity.getId());
			assertEquals(new Integer(1), fooEntity.getVersion());
			assertNotNull(fooEntity.getCreateTime());
			assertEquals("johndoe", fooEntity.getCreateUser());
			assertNull(fooEntity.getUpdateTime());
			assertNull(fooEntity.getUpdateUser());
			assertEquals("ding", fooEntity.getDing());
			assertEquals(new Integer(42), fooEntity.getDong());
			assertEquals(new Integer(i), fooEntity.getDynamo());
			assertEquals(new StringBuilder("This is huge CLOB number ").append(i).toString(), fooEntity.getMassive());
			assertEquals("Some random ASCII bytes", new String(fooEntity.getGigantic()));
		}
		
		resultSet.close();
		
		entityManager.destroy();
	}

	/**
	 * Checks key generation across a table rebuild. The first GroupsEntity insert must receive
	 * group id 1. The table is then dropped and rebuilt from groups.ddl, and a new manager's first
	 * insert must receive 1 again, not 2.
	 */
	public void xtestSerialKeysOnDroppedTable() throws Exception {
        Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");
        // The groups table comes from a second DDL script, run on the same connection after the
        // mock script.
        executeDDL(connection, "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/groups.ddl");

        DefaultEntityManager entityManager = new DefaultEntityManager();
		entityManager.setConnection(connection);
		entityManager.init();
		
		entityManager.registerEntity(GroupsEntity.class);
		
		GroupsEntity groups1 = new GroupsEntity();
		groups1.setName("Group 1");
		groups1.setDescription("The first group");
		
		entityManager.insertEntity(groups1);
		
		assertEquals(new Integer(1), groups1.getGroupId());
		
		connection.setAutoCommit(true);
		
		Statement statement = connection.createStatement();
		// Auto-commit was switched on just before, so the drop runs as its own statement, separate
		// from the manager's work.
		statement.executeUpdate("drop table GROUPS");
		
        executeDDL(connection, "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/groups.ddl");
		
		// The first manager is destroyed, and a new one is initialised and registered on the same
		// connection. The second insert therefore goes through a manager that never saw the first
		// table.
		entityManager.destroy();
		entityManager = new DefaultEntityManager();
		entityManager.setConnection(connection);
		entityManager.init();
		
		entityManager.registerEntity(GroupsEntity.class);
		
		GroupsEntity groups2 = new GroupsEntity();
		groups2.setName("Group 2");
		groups2.setDescription("The second group");
		
		entityManager.insertEntity(groups2);

		assertEquals(new Integer(1), groups2.getGroupId());
		
		entityManager.destroy();
	}
	
/**
 * Foo rows are given no create user, yet their create_user column must read TestUser2, the name
 * set on the current thread through UserHelper before the inserts. Baz rows keep the user set
 * explicitly on them and are checked only for id, version and name.
 */
public void testSuccessfulEntitiesInsertUserHelper() throws Exception {
    Connection connection = reCreateDatabase("mock", "platform:/plugin/com.ibm.nex.core.entity.tests/ddl/mock.ddl");
    
    DefaultEntityManager entityManager = new DefaultEntityManager();
	entityManager.setConnection(connection);
	entityManager.init();
	
	entityManager.registerEntity(FooEntity.class);
	entityManager.registerEntity(BarEntity.class);
	entityManager.registerEntity(BazEntity.class);
	// The per-thread name is set before insertEntities, so it is already in place on this thread
	// when the rows are written.
	UserHelper.setPerThreadUserName("TestUser2");
	
	List<AttributeProvider> attributeProviders = new ArrayList<AttributeProvider>();
	
	for (int i = 1; i <= 10; i++) {
		FooEntity foo = new FooEntity();

		foo.setDing(new StringBuilder("DING_").append(i).toString());
		foo.setDong(i);
		foo.setDynamo(1000 + i);
		foo.setMassive(new StringBuilder("This is huge CLOB number ").append(i).toString());
		foo.setGigantic("Some random ASCII bytes".getBytes());
		
		attributeProviders.add(foo);
		
		BazEntity baz = new BazEntity();
		baz.setCreateTime(new Date(System.currentTimeMillis()));
		baz.setCreateUser(getUserName());
		baz.setName(new StringBuilder("BAZ_").append(i).toString());
		
		attributeProviders.add(baz);
	}
	
	entityManager.insertEntities(attributeProviders);
	
	connection.setAutoCommit(true);
	
	PreparedStatement statement = connection.prepareStatement("select id,version, ding, dong, dynamo, massive, gigantic,create_user from foo");
	ResultSet resultSet = statement.executeQuery();

	int count = 0;
	while (resultSet.next()) {
		String id = resultSet.getString(1);
		int version = resultSet.getInt(2);

		String ding = resultSet.getString(3).trim();
		assertNotNull(ding);
		int dong = resultSet.getInt(4);
		int dynamo = resultSet.getInt(5);
		Clob clob = resultSet.getClob(6);
		assertNotNull(clob);
		Blob blob = resultSet.getBlob(7);
		assertNotNull(blob);
		String createUser = resultSet.getString(8);
		// create_user is trimmed before comparison, because the column may return the name padded
		// with trailing blanks.
		assertEquals("TestUser2", createUser.trim());
		count++;
		assertEquals(36, id.length());
		assertEquals(1, version);
		assertEquals(new StringBuilder("DING_").append(count).toString(), ding);
		assertEquals(count, dong);
		assertEquals(1000 + count, dynamo);
		assertEquals(new StringBuilder("This is huge CLOB number ").append(count).toString(), clob.getSubString(1, (int)clob.length()));
		assertEquals("Some random ASCII bytes", new String(blob.getBytes(1, (int)blob.length())));
	}

	assertEquals(10, count);

	resultSet.close();
	statement.close();
	
	statement = connection.prepareStatement("select id, version, name from baz");
	resultSet = statement.executeQuery();

	count = 0;
	while (resultSet.next()) {
		String id = resultSet.getString(1);
		int version = resultSet.getInt(2);
		String name = resultSet.getString(3).trim();

		
		count++;
		// Baz ids are also 36 characters, the UUID string length, even though only foo rows are
		// filled from the per-thread name.
		assertEquals(36, id.length());
		assertEquals(1, version);
		assertEquals(new StringBuilder("BAZ_").append(count).toString(), name);
	}
	
	assertEquals(10, count);
	
	resultSet.close();
	statement.close();
	
	entityManager.destroy();
}
}
