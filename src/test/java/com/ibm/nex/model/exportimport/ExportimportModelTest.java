/*
 * Copies a file data store entity and an override group with EcoreUtil.copy. Each set attribute,
 * including the choice list, must have the same value in the copy.
 */
package com.ibm.nex.model.exportimport;

import static org.junit.Assert.assertEquals;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.Test;

/**
 * Export file entities are copied feature by feature, their own fields and those of the written
 * classes above them.
 */
public class ExportimportModelTest {

	@Test
	public void copyKeepsEntityAndOverrideFields() {
		ExportimportFactory factory = ExportimportFactory.eINSTANCE;
		FileDataStoreEntity dataStore = factory.createFileDataStoreEntity();
		dataStore.setType(DataStoreType.FILE);
		dataStore.setPath("/data/in");
		FileDataStoreEntity dataStoreCopy = EcoreUtil.copy(dataStore);
		assertEquals(DataStoreType.FILE, dataStoreCopy.getType());
		assertEquals("/data/in", dataStoreCopy.getPath());

		OverrideGroupType group = factory.createOverrideGroupType();
		group.setName("masking");
		group.getChoice().add("SSN");
		OverrideGroupType groupCopy = EcoreUtil.copy(group);
		assertEquals("masking", groupCopy.getName());
		// The copied list is compared through its toString, which for the single element is [SSN].
		assertEquals("[SSN]", groupCopy.getChoice().toString());
	}
}
