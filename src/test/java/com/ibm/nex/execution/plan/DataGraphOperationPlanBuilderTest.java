/*
 * Builds a logical data model package named OPTIM with three entities, each with an ID attribute
 * as its primary key, and links ORDERS and ITEMS to each other both ways. It then checks that
 * createMetadataGraph makes exactly one node for each entity path. The session passed to the
 * builder is a dynamic proxy that answers every call with null. The entity helper adds an entity
 * to the package. The relate helper gives the child a foreign key attribute named after the
 * parent, plus a relationship from the parent's primary key to that foreign key.
 */
package com.ibm.nex.execution.plan;

import static org.junit.Assert.assertEquals;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.nex.datastore.component.DataGraph;
import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.component.Session;

import java.lang.reflect.Proxy;

import org.junit.Test;

/**
 * The metadata graph of a business object: every entity of the model is a node of it.
 */
public class DataGraphOperationPlanBuilderTest {

	private final LogicalDataModelFactory factory = LogicalDataModelFactory.eINSTANCE;

	/**
	 * JUnit makes one instance per test method, so each test gets its own package.
	 */
	private final com.ibm.db.models.logical.Package schema = factory.createPackage();

	/** Two entities that refer to each other, beside a root entity, are placed in the graph too. */
	@Test
	public void circularlyRelatedEntitiesAreInTheGraph() throws Exception {
		schema.setName("OPTIM");
		entity("CUSTOMERS");
		Entity orders = entity("ORDERS");
		Entity items = entity("ITEMS");
		// The two calls form the cycle ORDERS to ITEMS to ORDERS; CUSTOMERS has no relationships.
		relate(orders, items);
		relate(items, orders);
		// The handler returns null for every method, and a proxied method with a primitive return
		// type would then throw NullPointerException.
		Session session = (Session) Proxy.newProxyInstance(Session.class.getClassLoader(), new Class<?>[] { Session.class },
				(proxy, method, args) -> null);

		DataGraph<Metadata, String> graph = new DataGraphOperationPlanBuilder().createMetadataGraph(schema, session);

		// Paths are the package name then the entity name, each after a slash; a size of 1 rules
		// out both a missing node and a duplicate made by following the cycle.
		assertEquals(1, graph.findNodes("/OPTIM/CUSTOMERS").size());
		assertEquals(1, graph.findNodes("/OPTIM/ORDERS").size());
		assertEquals(1, graph.findNodes("/OPTIM/ITEMS").size());
	}

	@SuppressWarnings("unchecked")
	private Entity entity(String name) {
		Entity entity = factory.createEntity();
		entity.setName(name);
		schema.getContents().add(entity);
		Attribute attribute = factory.createAttribute();
		attribute.setName("ID");
		entity.getAttributes().add(attribute);
		Key primaryKey = factory.createPrimaryKey();
		primaryKey.getAttributes().add(attribute);
		entity.getKeys().add(primaryKey);
		return entity;
	}

	@SuppressWarnings("unchecked")
	private void relate(Entity parent, Entity child) {
		Attribute attribute = factory.createAttribute();
		// relate(orders, items) adds ORDERS_ID to ITEMS, and relate(items, orders) adds ITEMS_ID
		// to ORDERS.
		attribute.setName(parent.getName() + "_ID");
		child.getAttributes().add(attribute);
		Key foreignKey = factory.createForeignKey();
		foreignKey.getAttributes().add(attribute);
		child.getKeys().add(foreignKey);
		Relationship relationship = factory.createRelationship();
		// The parent end uses the parent's primary key and the child end the new foreign key; the
		// child entity holds the relationship.
		relationship.getRelationshipEnds().add(end(parent, parent.getPrimaryKey()));
		relationship.getRelationshipEnds().add(end(child, foreignKey));
		child.getRelationships().add(relationship);
	}

	private RelationshipEnd end(Entity entity, Key key) {
		RelationshipEnd end = factory.createRelationshipEnd();
		end.setEntity(entity);
		end.setKey(key);
		return end;
	}
}
