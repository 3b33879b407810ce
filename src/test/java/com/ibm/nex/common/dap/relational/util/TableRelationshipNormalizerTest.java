/*
 * Builds a small logical model with the helpers entity and relate, then checks both static methods
 * of TableRelationshipNormalizer against it. orderTables, started from the leaf ITEMS, returns the
 * whole chain with parents first. detectCycles first finds no cycle, then, after a
 * self-relationship and a back relationship are added, reports each cycle as a list of table
 * names. The order of names inside a reported cycle is not fixed, so each cycle is sorted before
 * comparison.
 */
package com.ibm.nex.common.dap.relational.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The order the executor processes the tables of a model in, and the cycles it warns of.
 */
public class TableRelationshipNormalizerTest {

	private LogicalDataModelFactory factory = LogicalDataModelFactory.eINSTANCE;

	private com.ibm.db.models.logical.Package schema = factory.createPackage();

	@Test
	@SuppressWarnings("unchecked")
	public void putsParentsBeforeChildrenAndFindsTheCycles() {
		Entity items = entity("ITEMS");
		Entity orders = entity("ORDERS");
		Entity customers = entity("CUSTOMERS");
		relate(orders, items);
		relate(customers, orders);
		// The chain runs CUSTOMERS to ORDERS to ITEMS, so a start from ITEMS must still list
		// CUSTOMERS first.
		assertEquals(Arrays.asList(customers, orders, items), TableRelationshipNormalizer.orderTables(schema, items));
		assertTrue(TableRelationshipNormalizer.detectCycles(schema.getEntitiesRecursively()).isEmpty());

		Entity employees = entity("EMPLOYEES");
		relate(employees, employees);
		// Making ITEMS the parent of CUSTOMERS closes a three-table loop, and EMPLOYEES relating
		// to itself forms a one-table cycle, which gives exactly two cycles.
		relate(items, customers);
		List<List<String>> cycles = TableRelationshipNormalizer.detectCycles(schema.getEntitiesRecursively());
		List<List<String>> sorted = new ArrayList<List<String>>();
		for (List<String> cycle : cycles) {
			List<String> names = new ArrayList<String>(cycle);
			Collections.sort(names);
			sorted.add(names);
		}
		assertEquals(2, sorted.size());
		assertTrue(sorted.contains(Arrays.asList("CUSTOMERS", "ITEMS", "ORDERS")));
		assertTrue(sorted.contains(Arrays.asList("EMPLOYEES")));
	}

	@SuppressWarnings("unchecked")
	private Entity entity(String name) {
		Entity entity = factory.createEntity();
		entity.setName(name);
		schema.getContents().add(entity);
		return entity;
	}

	@SuppressWarnings("unchecked")
	private void relate(Entity parent, Entity child) {
		Relationship relationship = factory.createRelationship();
		RelationshipEnd parentEnd = factory.createRelationshipEnd();
		parentEnd.setEntity(parent);
		RelationshipEnd childEnd = factory.createRelationshipEnd();
		childEnd.setEntity(child);
		relationship.getRelationshipEnds().add(parentEnd);
		relationship.getRelationshipEnds().add(childEnd);
		child.getRelationships().add(relationship);
	}
}
