/*
 * Checks that the entity filter keeps an attribute's tree node when the filter text matches the
 * owning entity's name, even though the attribute's own name does not.
 */
package com.ibm.nex.datatools.dap.ui.editors;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.nex.datatools.models.ui.AttributeTreeNode;

public class EntityTableFilterTest {

	@Test
	public void entityFilterMatchesParentEntityName() {
		Entity entity = LogicalDataModelFactory.eINSTANCE.createEntity();
		entity.setName("CUSTOMERS");
		Attribute attribute = LogicalDataModelFactory.eINSTANCE.createAttribute();
		attribute.setName("PHONE");
		// PHONE does not contain CUST, so the node can only pass through its entity CUSTOMERS.
		entity.getAttributes().add(attribute);

		EntityTableFilter filter = new EntityTableFilter();
		filter.setEntityFilter("CUST");

		assertTrue(filter.select(null, null, new AttributeTreeNode(attribute)));
	}
}
