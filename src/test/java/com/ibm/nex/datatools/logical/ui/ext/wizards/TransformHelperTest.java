/*
 * Builds physical tables and foreign keys with logical entities and passes them to both forms of
 * TransformHelper.createRelationship. The tests check that parent optionality and cardinality
 * follow the nullability of the key column, and that a key naming no unique constraint still gives
 * a relationship. A class-wide setup first installs a plug-in singleton so the helper can read the
 * plug-in id without a running framework.
 */
package com.ibm.nex.datatools.logical.ui.ext.wizards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Plugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.Bundle;

import com.ibm.db.models.logical.CardinalityType;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipType;
import com.ibm.nex.datatools.logical.ui.ext.DataAccessModelUIPlugin;

/**
 * The transform of a physical foreign key into a logical relationship.
 */
public class TransformHelperTest {

	/**
	 * Acts only when no default plug-in is set, so an instance already started by a framework is
	 * left alone. Otherwise it injects a Bundle into the inherited private bundle field and stores
	 * the instance in the static plugin field that getDefault returns.
	 */
	@BeforeClass
	public static void setUpPlugin() throws Exception {
		// this plug-in, its bundle named, as the helper reads its id
		if (DataAccessModelUIPlugin.getDefault() == null) {
			DataAccessModelUIPlugin uiPlugin = new DataAccessModelUIPlugin();
			Field bundle = Plugin.class.getDeclaredField("bundle");
			bundle.setAccessible(true);
			// The proxy answers getSymbolicName with the plug-in id and returns null for every
			// other call, so any other Bundle method with a primitive return type would throw
			// NullPointerException.
			bundle.set(uiPlugin, Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class[] { Bundle.class },
					(proxy, method, args) -> method.getName().equals("getSymbolicName") ? "com.ibm.nex.datatools.logical.ui.ext" : null));
			Field plugin = DataAccessModelUIPlugin.class.getDeclaredField("plugin");
			plugin.setAccessible(true);
			// The target is null because plugin is a static field.
			plugin.set(null, uiPlugin);
		}
	}

	/** A relationship of ORDERS to CUSTOMERS by the key on CUST_ID, nullable or not. */
	private static Relationship relationship(boolean nullable) {
		// The two callers differ only in the nullability of CUST_ID. The foreign key holds that
		// single column and belongs to ORDERS.
		PersistentTable orders = SQLTablesFactory.eINSTANCE.createPersistentTable();
		Column column = SQLTablesFactory.eINSTANCE.createColumn();
		column.setName("CUST_ID");
		column.setNullable(nullable);
		orders.getColumns().add(column);
		ForeignKey key = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		key.getMembers().add(column);
		orders.getConstraints().add(key);
		Entity customers = LogicalDataModelFactory.eINSTANCE.createEntity();
		Entity child = LogicalDataModelFactory.eINSTANCE.createEntity();
		com.ibm.db.models.logical.ForeignKey logicalKey = LogicalDataModelFactory.eINSTANCE.createForeignKey();
		logicalKey.setName("ORDERS_CUSTOMERS_FK");
		// The parent and child entities are unnamed and the second argument is null. The physical
		// key is the last argument.
		return TransformHelper.createRelationship(customers, null, child, logicalKey,
				RelationshipType.NON_IDENTIFYING_LITERAL, key);
	}

	@Test
	public void aMandatoryKeyGivesAMandatoryParent() {
		Relationship relationship = relationship(false);
		// A non-nullable CUST_ID means every order needs a customer, so existence is not optional
		// and the parent end is exactly ONE.
		assertFalse(relationship.isExistenceOptional());
		assertEquals(CardinalityType.ONE_LITERAL, relationship.getParentEnd().getCardinality());
	}

	@Test
	public void aNullableKeyGivesAnOptionalParent() {
		Relationship relationship = relationship(true);
		// With a nullable CUST_ID, existence is optional and the parent end becomes ZERO_TO_ONE.
		assertTrue(relationship.isExistenceOptional());
		assertEquals(CardinalityType.ZERO_TO_ONE_LITERAL, relationship.getParentEnd().getCardinality());
	}

	/** A key that references CUSTOMERS itself, with no unique constraint, while CUSTOMERS has keys. */
	@Test
	public void aKeyWithNoUniqueConstraintGivesARelationship() {
		PersistentTable customers = SQLTablesFactory.eINSTANCE.createPersistentTable();
		customers.setName("CUSTOMERS");
		PersistentTable orders = SQLTablesFactory.eINSTANCE.createPersistentTable();
		orders.setName("ORDERS");
		ForeignKey key = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		key.setName("ORDERS_FK");
		key.setReferencedTable(customers);
		orders.getConstraints().add(key);
		Entity parent = LogicalDataModelFactory.eINSTANCE.createEntity();
		parent.setName("CUSTOMERS");
		// The alternate key gives CUSTOMERS a nonempty key list while ORDERS_FK names no unique
		// constraint, which is the combination this test covers.
		parent.getKeys().add(LogicalDataModelFactory.eINSTANCE.createAlternateKey());
		Entity child = LogicalDataModelFactory.eINSTANCE.createEntity();
		child.setName("ORDERS");
		// The map form takes the physical tables and key, so their logical counterparts are all
		// entered here.
		Map<Object, Object> physicalToLogical = new HashMap<Object, Object>();
		physicalToLogical.put(customers, parent);
		physicalToLogical.put(orders, child);
		physicalToLogical.put(key, LogicalDataModelFactory.eINSTANCE.createForeignKey());
		assertNotNull(TransformHelper.createRelationship(key, physicalToLogical));
	}
}
