/*
 * Checks ModelHelper against lists of EObjects. Null arguments are rejected, adding a SQL Schema
 * to plain EObjects makes the list count as mixed, and the specialized-model methods find the
 * entries of a requested type. Each assertion uses a helper built from the list as it stands at
 * that point, and null entries are mixed in to show that they are skipped.
 */
package com.ibm.nex.core.models;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import junit.framework.TestCase;

import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;

/**
 * Tests the {@link ModelHelper} class.
 * 
 */
public class ModelHelperTest extends TestCase {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	/**
	 * Tests the class argument validation.
	 */
	public void testArgumentValidation() {
		ModelHelper<EObject> helper;
		List<EObject> models;

		// A null models list is refused by the constructor. An empty but non-null list is
		// accepted, so the type checks below can run.
		try {
			new ModelHelper<EObject>(null);
			fail("ModelHelper failed to reject null models"); //$NON-NLS-1$
		} catch (IllegalArgumentException e) {
			// The constructor should throw an IllegalArgumentException
		}

		models = new ArrayList<EObject>();
		helper = new ModelHelper<EObject>(models);

		try {
			helper.hasSpecializedModels(null);
			fail("ModelHelper failed to reject null type"); //$NON-NLS-1$
		} catch (IllegalArgumentException e) {
			// This method should throw an IllegalArgumentException
		}

		try {
			helper.getSpecializedModels(null);
			fail("ModelHelper failed to reject null type"); //$NON-NLS-1$
		} catch (IllegalArgumentException e) {
			// This method should throw an IllegalArgumentException
		}
	}

	/**
	 * Tests the mixed models helper method.
	 */
	public void testMixedModels() {
		List<EObject> models;
		ModelHelper<EObject> helper;

		models = new ArrayList<EObject>();
		helper = new ModelHelper<EObject>(models);
		// Mixed stays false for an empty list, one plain EObject, an added null entry and further
		// plain EObjects; only the SQL Schema added last turns it true.
		assertFalse(helper.hasMixedModels());
		
		models.add(EcoreFactory.eINSTANCE.createEObject());
		helper = new ModelHelper<EObject>(models);
		assertFalse(helper.hasMixedModels());

		models.add(null);
		helper = new ModelHelper<EObject>(models);
		assertFalse(helper.hasMixedModels());
		
		models.add(EcoreFactory.eINSTANCE.createEObject());
		models.add(EcoreFactory.eINSTANCE.createEObject());
		helper = new ModelHelper<EObject>(models);
		assertFalse(helper.hasMixedModels());
		
		models.add(SQLSchemaFactory.eINSTANCE.createSchema());
		helper = new ModelHelper<EObject>(models);
		assertTrue(helper.hasMixedModels());
	}
	
	/**
	 * Tests the specialized models helper methods.
	 */
	public void testSpecializedModels() {
		List<EObject> models;
		ModelHelper<EObject> helper;
		Collection<Schema> specializedModels;
		
		models = new ArrayList<EObject>();
		helper = new ModelHelper<EObject>(models);
		// An empty list and a list of only plain EObjects both give false and an empty collection
		// for Schema.
		assertFalse(helper.hasSpecializedModels(Schema.class));
		assertEquals(0, helper.getSpecializedModels(Schema.class).size());
		
		models.add(EcoreFactory.eINSTANCE.createEObject());
		models.add(EcoreFactory.eINSTANCE.createEObject());
		models.add(EcoreFactory.eINSTANCE.createEObject());
		helper = new ModelHelper<EObject>(models);
		assertFalse(helper.hasSpecializedModels(Schema.class));
		assertEquals(0, helper.getSpecializedModels(Schema.class).size());
		
		// The list now has ten entries: the three plain objects from before, then null, Schema,
		// plain, Schema, plain, null, Schema, which gives three Schema matches.
		models.add(null);
		models.add(SQLSchemaFactory.eINSTANCE.createSchema());
		models.add(EcoreFactory.eINSTANCE.createEObject());
		models.add(SQLSchemaFactory.eINSTANCE.createSchema());
		models.add(EcoreFactory.eINSTANCE.createEObject());
		models.add(null);
		models.add(SQLSchemaFactory.eINSTANCE.createSchema());
		helper = new ModelHelper<EObject>(models);
		assertTrue(helper.hasSpecializedModels(Schema.class));
		specializedModels = helper.getSpecializedModels(Schema.class);
		assertEquals(3, specializedModels.size());
		// The two nulls are left out of the returned collection, so its size counts only real
		// Schema instances.
		assertFalse(specializedModels.contains(null));
	}
}
