/*
 * Builds small logical models with the model factory and checks two content providers on them. The
 * add-entity provider puts the model under the page root. Under a package it lists subpackages
 * first, then one row for each relationship of every entity, and an entity without relationships
 * still gets a single row at index 0. The filter page provider shows only entities under a package
 * and attributes under an entity, and gives no elements for a bare package.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;
import com.ibm.nex.datatools.models.u.wizards.EntitySelectionWithFilterPageContentProvider;
import com.ibm.nex.datatools.models.u.wizards.EntitySelectionWithFilterPageRoot;

/**
 * The tree of the add-entity wizard of the selection policy editor: the model under the page
 * root, one row per relationship of an entity. (The filter of entities the policy already holds
 * goes through ModelUIHelper, which needs the workbench's extension registry, so it is not run.)
 */
public class AddEntitySelectionPageContentProviderTest {

	private static final LogicalDataModelFactory FACTORY = LogicalDataModelFactory.eINSTANCE;

	/**
	 * Adds a named entity with the given number of empty relationships to the package; this count
	 * decides how many rows the add-entity provider gives the entity.
	 */
	private static Entity entity(Package pkg, String name, int relationships) {
		Entity entity = FACTORY.createEntity();
		entity.setName(name);
		pkg.getContents().add(entity);
		for (int i = 0; i < relationships; i++) {
			entity.getRelationships().add(FACTORY.createRelationship());
		}
		return entity;
	}

	@Test
	public void listsEntityRowsPerRelationship() {
		Package model = FACTORY.createPackage();
		model.setName("MODEL");
		Package sub = FACTORY.createPackage();
		sub.setName("SUB");
		model.getChildren().add(sub);
		Entity orders = entity(model, "ORDERS", 2);
		Entity items = entity(model, "ITEMS", 0);

		AddEntitySelectionPageContentProvider provider = new AddEntitySelectionPageContentProvider();
		EntitySelectionWithFilterPageRoot root = new EntitySelectionWithFilterPageRoot(new Object[] { model });

		// Only the root wrapper yields elements, namely the model it was built with.
		assertArrayEquals(new Object[] { model }, provider.getElements(root));
		Object[] rows = provider.getChildren(model);
		// The four rows are subpackage SUB, two rows for ORDERS (the second at relationship index
		// 1) and one row for ITEMS: 1 + 2 + 1 = 4.
		assertEquals(4, rows.length);
		assertSame(sub, rows[0]);
		assertSame(orders, ((AddEntityTreeViewerNode) rows[1]).getEntity());
		assertEquals(1, ((AddEntityTreeViewerNode) rows[2]).getRelationshipIndex());
		assertSame(items, ((AddEntityTreeViewerNode) rows[3]).getEntity());
		assertEquals(0, ((AddEntityTreeViewerNode) rows[3]).getRelationshipIndex());
	}

	@Test
	public void entityShowsItsAttributesAndOtherModelContentIsHidden() {
		Package model = FACTORY.createPackage();
		Entity orders = entity(model, "ORDERS", 0);
		Attribute id = FACTORY.createAttribute();
		orders.getAttributes().add(id);
		// A relationship placed directly in the package contents must not appear among the
		// package's children.
		model.getContents().add(FACTORY.createRelationship());

		EntitySelectionWithFilterPageContentProvider provider = new EntitySelectionWithFilterPageContentProvider();
		assertArrayEquals(new Object[] { orders }, provider.getChildren(model));
		assertArrayEquals(new Object[] { id }, provider.getChildren(orders));
		// Given a package instead of a page root, getElements returns an empty array.
		assertEquals(0, provider.getElements(model).length);
	}
}
