package com.ibm.nex.model.oef;

import static org.junit.Assert.assertEquals;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.Test;

/**
 * OEF objects are copied feature by feature, as the merger and the OIM resource copy them.
 */
public class OEFModelTest {

	/** A relationship keeps its own fields and its name; an access definition keeps both kinds. */
	@Test
	public void copyKeepsStaticAndDynamicFeatures() {
		Relationship relationship = OEFFactory.eINSTANCE.createRelationship();
		relationship.setName("PST.R1");
		relationship.setParentTableName("CUSTOMERS");
		relationship.setChildTableName("ORDERS");
		// The name is checked apart from the parent and child table names, as the two kinds of
		// feature are copied separately.
		Relationship copy = EcoreUtil.copy(relationship);
		assertEquals("PST.R1", copy.getName());
		assertEquals("CUSTOMERS", copy.getParentTableName());
		assertEquals("ORDERS", copy.getChildTableName());

		AccessDefinition accessDefinition = OEFFactory.eINSTANCE.createAccessDefinition();
		accessDefinition.setName("PST.AD");
		accessDefinition.setStartTableName("CUSTOMERS");
		// The name and the start table name must both survive the copy.
		AccessDefinition copied = EcoreUtil.copy(accessDefinition);
		assertEquals("PST.AD", copied.getName());
		assertEquals("CUSTOMERS", copied.getStartTableName());
	}
}
