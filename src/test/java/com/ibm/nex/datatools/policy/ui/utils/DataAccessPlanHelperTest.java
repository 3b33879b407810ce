/*
 * Builds a small logical model in memory and checks two static helpers of DataAccessPlanHelper.
 * populateRelatedEntities appends to the caller's list the entities it reaches through
 * relationships, in the directions set by the parent and child bit flags. getModelPath keeps an
 * object path only up to its model file segment.
 */
package com.ibm.nex.datatools.policy.ui.utils;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;

/**
 * The selection policy editor finds the entities related to a start entity by walking the
 * relationships of the logical model, and reads the model path at the head of object paths.
 */
public class DataAccessPlanHelperTest {

	private static Entity entity(String name) {
		Entity entity = LogicalDataModelFactory.eINSTANCE.createEntity();
		entity.setName(name);
		return entity;
	}

	@SuppressWarnings("unchecked")
	private static void relate(Entity parent, Entity child) {
		Relationship relationship = LogicalDataModelFactory.eINSTANCE.createRelationship();
		RelationshipEnd parentEnd = LogicalDataModelFactory.eINSTANCE.createRelationshipEnd();
		parentEnd.setEntity(parent);
		RelationshipEnd childEnd = LogicalDataModelFactory.eINSTANCE.createRelationshipEnd();
		childEnd.setEntity(child);
		relationship.getRelationshipEnds().add(parentEnd);
		relationship.getRelationshipEnds().add(childEnd);
		child.getRelationships().add(relationship);
	}

	@Test
	public void relatedEntitiesFollowTheChosenDirections() {
		Entity customer = entity("CUSTOMER");
		Entity order = entity("ORDER");
		Entity item = entity("ITEM");
		relate(customer, order);
		relate(order, item);

		List<Entity> both = new ArrayList<Entity>();
		both.add(order);
		DataAccessPlanHelper.populateRelatedEntities(order, both, null,
				DataAccessPlanHelper.parent | DataAccessPlanHelper.child);
		// ORDER was put in the list by the caller and is not added again. CUSTOMER is found as
		// ORDER's parent and ITEM as its child, even though the ORDER–ITEM relationship sits only
		// in ITEM's list.
		assertEquals(Arrays.asList(order, customer, item), both);

		List<Entity> parents = new ArrayList<Entity>();
		DataAccessPlanHelper.populateRelatedEntities(item, parents, null, DataAccessPlanHelper.parent);
		// Parents are followed through more than one step, from ITEM to ORDER to CUSTOMER, and the
		// start entity itself is not added.
		assertEquals(Arrays.asList(order, customer), parents);

		List<Entity> children = new ArrayList<Entity>();
		DataAccessPlanHelper.populateRelatedEntities(item, children, null, DataAccessPlanHelper.child);
		assertEquals(0, children.size());
	}

	@Test
	public void modelPathIsTheHeadUpToTheModelFile() {
		assertEquals("Project/models/m.ldm", DataAccessPlanHelper.getModelPath("Project/models/m.ldm/Root/CUSTOMER"));
		// A leading slash in the object path is kept in the model path.
		assertEquals("/Project/m.ldm", DataAccessPlanHelper.getModelPath("/Project/m.ldm/Root/CUSTOMER/NAME"));
		// When the path has no model file segment, the result is the empty string.
		assertEquals("", DataAccessPlanHelper.getModelPath("Project/Root/CUSTOMER"));
	}
}
