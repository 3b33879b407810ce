/*
 * Builds a small logical model before each test, a package DB holding CUSTOMER and ORDERS joined
 * by a relationship from CUSTOMER's primary key to ORDERS's foreign key on CUST_ID, and checks
 * what PropagationUtils.findDependencies returns for a column path. The result maps each reached
 * column, written entity/attribute, to the starting path and includes the starting column itself,
 * so one relationship gives two entries and a chain of two gives three. The helpers put every
 * entity and relationship into the package contents that the utility is handed.
 */
package com.ibm.nex.propagation.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Hashtable;

import org.junit.Before;
import org.junit.Test;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;

/**
 * The propagation of a privacy column along the relationships of a logical model, on the
 * logical data model.
 */
public class PropagationUtilsTest {

	private static final LogicalDataModelFactory FACTORY = LogicalDataModelFactory.eINSTANCE;

	private Package model;

	/**
	 * Creates an entity with the named attributes and adds it to the model package; model must
	 * already be set, so it is only called after buildModel has created the package.
	 */
	private Entity entity(String name, String... attributes) {
		Entity entity = FACTORY.createEntity();
		entity.setName(name);
		for (String attributeName : attributes) {
			Attribute attribute = FACTORY.createAttribute();
			attribute.setName(attributeName);
			entity.getAttributes().add(attribute);
		}
		model.getContents().add(entity);
		return entity;
	}

	/**
	 * Generic so the caller keeps the PrimaryKey or ForeignKey type without a cast; the attribute
	 * name has to be one the entity was created with.
	 */
	private static <K extends Key> K key(Entity entity, K key, String attribute) {
		key.getAttributes().add(entity.findAttribute(attribute));
		entity.getKeys().add(key);
		return key;
	}

	/**
	 * Adds the parent end first and the child end second, and registers the relationship on the
	 * child entity only, besides the package contents.
	 */
	private void relate(String name, Entity parent, Key parentKey, Entity child, Key childKey) {
		Relationship relationship = FACTORY.createRelationship();
		relationship.setName(name);
		RelationshipEnd parentEnd = FACTORY.createRelationshipEnd();
		parentEnd.setEntity(parent);
		parentEnd.setKey(parentKey);
		RelationshipEnd childEnd = FACTORY.createRelationshipEnd();
		childEnd.setEntity(child);
		childEnd.setKey(childKey);
		relationship.getRelationshipEnds().add(parentEnd);
		relationship.getRelationshipEnds().add(childEnd);
		child.getRelationships().add(relationship);
		model.getContents().add(relationship);
	}

	@Before
	public void buildModel() {
		model = FACTORY.createPackage();
		model.setName("DB");
		Entity customer = entity("CUSTOMER", "CUST_ID", "NAME");
		Entity orders = entity("ORDERS", "ORDER_ID", "CUST_ID");
		PrimaryKey customerKey = key(customer, FACTORY.createPrimaryKey(), "CUST_ID");
		ForeignKey ordersKey = key(orders, FACTORY.createForeignKey(), "CUST_ID");
		relate("CUST_ORDERS", customer, customerKey, orders, ordersKey);
	}

	@Test
	public void findsTheChildColumnOfAParentKeyColumn() throws Exception {
		// From CUSTOMER/CUST_ID: the parent key holds that column, the relationship leads to the
		// ORDERS foreign key column CUST_ID, giving ORDERS/CUST_ID plus the start column, two
		// entries in all.
		Hashtable dependencies = PropagationUtils.findDependencies(model, "CUSTOMER", "/DB/CUSTOMER/CUST_ID");
		assertEquals(2, dependencies.size());
		assertEquals("/DB/CUSTOMER/CUST_ID", dependencies.get("ORDERS/CUST_ID"));
		assertEquals("/DB/CUSTOMER/CUST_ID", dependencies.get("CUSTOMER/CUST_ID"));
	}

	@Test
	public void findsNothingForAColumnOutsideTheKeysOrFromTheChildSide() throws Exception {
		// NAME belongs to no key, so no relationship is followed and the result is empty.
		assertTrue(PropagationUtils.findDependencies(model, "CUSTOMER", "/DB/CUSTOMER/NAME").isEmpty());
		// ORDERS is only the child of CUST_ORDERS: it references no one, so nothing follows.
		assertTrue(PropagationUtils.findDependencies(model, "ORDERS", "/DB/ORDERS/CUST_ID").isEmpty());
		// An unknown table gives an empty result rather than an error.
		assertTrue(PropagationUtils.findDependencies(model, "NO_SUCH_TABLE", "/DB/CUSTOMER/CUST_ID").isEmpty());
	}

	@Test
	public void followsTheChainToGrandchildren() throws Exception {
		// Gives ORDERS a primary key on its own CUST_ID so it becomes a parent as well, with ITEMS
		// as its child, forming the chain CUSTOMER to ORDERS to ITEMS.
		Entity orders = PropagationUtils.getEntity(model, "ORDERS");
		Entity items = entity("ITEMS", "ITEM_ID", "CUST_ID");
		PrimaryKey ordersCustomer = key(orders, FACTORY.createPrimaryKey(), "CUST_ID");
		ForeignKey itemsKey = key(items, FACTORY.createForeignKey(), "CUST_ID");
		relate("ORDER_ITEMS", orders, ordersCustomer, items, itemsKey);

		Hashtable dependencies = PropagationUtils.findDependencies(model, "CUSTOMER", "/DB/CUSTOMER/CUST_ID");
		assertTrue(dependencies.containsKey("ITEMS/CUST_ID"));
		// Start column, ORDERS/CUST_ID and ITEMS/CUST_ID make three entries.
		assertEquals(3, dependencies.size());
	}
}
