/*
 * Builds an OpenJPA persistence unit in code that lists only PrimaryKey3, over a named in-memory
 * H2 database that OpenJPA creates tables in. The test stores one row and reads it back through a
 * PrimaryKey3Id made of the same four key fields. The transaction commits and the context is
 * cleared before find, so the value comes back from the database.
 */
package com.ibm.nex.ois.repository.pojo.distributed;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import org.apache.openjpa.persistence.PersistenceProviderImpl;
import org.apache.openjpa.persistence.PersistenceUnitInfoImpl;
import org.junit.Test;

/**
 * Maps the distributed directory's PSTPK3 with OpenJPA on an in-memory H2 database.
 */
public class PrimaryKey3Test {

	@Test
	public void aPrimaryKeyIsFoundByItsFourPartKey() {
		PersistenceUnitInfoImpl unit = new PersistenceUnitInfoImpl();
		unit.setPersistenceUnitName("pk3");
		unit.addManagedClassName(PrimaryKey3.class.getName());
		// With unlisted classes excluded, only PrimaryKey3 is mapped and no other entity on the
		// classpath gets a table.
		unit.setExcludeUnlistedClasses(true);
		Map<String, Object> properties = new HashMap<String, Object>();
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive when no connection is open, so the
		// committed row is still there for the find.
		properties.put("openjpa.ConnectionURL", "jdbc:h2:mem:pk3;DB_CLOSE_DELAY=-1");
		properties.put("openjpa.ConnectionDriverName", "org.h2.Driver");
		// buildSchema makes OpenJPA create the table from the entity's mapping instead of
		// expecting one to exist.
		properties.put("openjpa.jdbc.SynchronizeMappings", "buildSchema");
		// These two settings let the entity run without build-time bytecode enhancement and
		// without the dynamic agent.
		properties.put("openjpa.RuntimeUnenhancedClasses", "supported");
		properties.put("openjpa.DynamicEnhancementAgent", "false");
		EntityManagerFactory factory = new PersistenceProviderImpl().createContainerEntityManagerFactory(unit, properties);
		try {
			EntityManager entityManager = factory.createEntityManager();
			PrimaryKey3 primaryKey = new PrimaryKey3();
			primaryKey.setDbAliasName("SALES");
			primaryKey.setCreatorId("ADA");
			primaryKey.setTableName("CUSTOMERS");
			primaryKey.setSequenceNumber(1);
			primaryKey.setDescription("CUST_ID");
			entityManager.getTransaction().begin();
			entityManager.persist(primaryKey);
			entityManager.getTransaction().commit();
			// Clearing detaches the persisted instance, so find has to load it through the
			// four-part key rather than return the cached object.
			entityManager.clear();

			// The id holds only the four key fields; description is the value that must come back.
			PrimaryKey3Id key = new PrimaryKey3Id();
			key.setDbAliasName("SALES");
			key.setCreatorId("ADA");
			key.setTableName("CUSTOMERS");
			key.setSequenceNumber(1);
			assertEquals("CUST_ID", entityManager.find(PrimaryKey3.class, key).getDescription());
			entityManager.close();
		} finally {
			// Closed in finally so the factory is released even when the assertion fails.
			factory.close();
		}
	}
}
