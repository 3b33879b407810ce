/*
 * Checks two ServiceModelHelper lookups on bare logical packages made with the model factory. When
 * nothing in the model marks a data store, the expected result is an empty list of stores, and for
 * an entity the expected data store package is null.
 */
package com.ibm.nex.core.models.svc;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;

/**
 * Data stores of a logical model that defines none.
 */
public class ServiceModelHelperTest {

	private static final LogicalDataModelFactory FACTORY = LogicalDataModelFactory.eINSTANCE;

	@Test
	public void aModelWithoutTheDataAccessModelAnnotationHasNoDataStores() throws Exception {
		Package model = FACTORY.createPackage();
		model.setName("MODEL");
		assertTrue(ServiceModelHelper.getDataStores(model).isEmpty());
	}

	@Test
	public void anEntityOfTheRootPackageWithoutADataStoreHasNoDataStorePackage() throws Exception {
		Package root = FACTORY.createPackage();
		root.setName("MODEL");
		Entity entity = FACTORY.createEntity();
		entity.setName("ORDERS");
		root.getContents().add(entity);
		// A null result is expected here, not an exception, for an entity held directly by the
		// root.
		assertNull(ServiceModelHelper.getDataStorePackage(root, entity));
	}
}
