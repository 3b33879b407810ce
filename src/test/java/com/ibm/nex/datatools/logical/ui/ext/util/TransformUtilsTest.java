/*
 * Builds a small logical model before each test and checks copyPackage and getTableEntity against
 * it. The model is a root package with a namespace and a UDP annotation holding two details, and
 * one child schema package holding one entity. Because @Before rebuilds it each time, a copy made
 * or a table renamed in one test cannot affect another.
 */
package com.ibm.nex.datatools.logical.ui.ext.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.ecore.EAnnotation;
import org.junit.Before;
import org.junit.Test;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;

/**
 * The copies of logical model packages made when a model is transformed again.
 */
public class TransformUtilsTest {

	private static final LogicalDataModelFactory FACTORY = LogicalDataModelFactory.eINSTANCE;

	private Package root;

	private Package schema;

	private Entity customer;

	@Before
	public void buildModel() {
		root = FACTORY.createPackage();
		root.setName("MODEL");
		root.setTargetNamespace("urn:model");
		// Two details: an ordinary "owner" property and one stored under the connectivity URL key;
		// the second test expects the copy to keep only the first.
		EAnnotation udp = root.addEAnnotation("UDP");
		root.addEAnnotationDetail(udp, "owner", "sales");
		root.addEAnnotationDetail(udp, "org.eclipse.datatools.connectivity.db.URL", "jdbc:db2://localhost/x");
		schema = FACTORY.createPackage();
		schema.setName("SALES");
		root.getChildren().add(schema);
		customer = FACTORY.createEntity();
		customer.setName("CUSTOMER");
		schema.getContents().add(customer);
	}

	@Test
	public void copiesThePackageTreeWithoutItsContents() {
		Package copy = TransformUtils.copyPackage(root);
		assertEquals("MODEL", copy.getName());
		assertEquals("urn:model", copy.getTargetNamespace());
		assertEquals(1, copy.getChildren().size());
		Package schemaCopy = (Package) copy.getChildren().get(0);
		assertEquals("SALES", schemaCopy.getName());
		assertSame(copy, schemaCopy.getParent());
		assertTrue(schemaCopy.getContents().isEmpty());
		// The original schema still holds its entity, so making the copy does not move any
		// contents out of the source tree.
		assertEquals(1, schema.getContents().size());
		// With false as the second argument the copy gets no child packages at all, while the
		// one-argument form copies them.
		assertTrue(TransformUtils.copyPackage(root, false).getChildren().isEmpty());
	}

	@Test
	public void copiesTheUserPropertiesButNotTheConnectionOnes() {
		Package copy = TransformUtils.copyPackage(root);
		EAnnotation udp = copy.getEAnnotation("UDP");
		assertEquals("sales", udp.getDetails().get("owner"));
		assertEquals(1, udp.getDetails().size());
	}

	@Test
	public void findsTheEntityOfATableInTheChildPackages() {
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setName("CUSTOMER");
		// The entity sits one package below the root, so the lookup by table name has to search
		// the child packages; a name no entity has, such as ORDERS, gives null.
		assertSame(customer, TransformUtils.getTableEntity(root, table));
		table.setName("ORDERS");
		assertNull(TransformUtils.getTableEntity(root, table));
	}
}
