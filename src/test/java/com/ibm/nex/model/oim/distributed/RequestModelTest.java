/*
 * Builds extract, insert and load requests, saves them as XMI into memory and loads them into a
 * separate resource set. Values, list order and containment must survive the round trip. Further
 * tests check registration in the package registry, feature IDs and counts, enum defaults and
 * literal lookup. They also check that relationship equality ignores the limit but not the table
 * names.
 */
package com.ibm.nex.model.oim.distributed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Test;

import com.ibm.nex.model.oim.InsertProcessMethod;
import com.ibm.nex.model.oim.OIMPackage;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.load.DB2CSDBAlias;
import com.ibm.nex.model.oim.distributed.load.LoadFactory;
import com.ibm.nex.model.oim.distributed.load.LoadType;

/**
 * Saves an extract request with its local access definition, an insert request and a load
 * request through an XMI resource, and loads them back; then the model's own rules.
 */
public class RequestModelTest {

	/**
	 * Each call returns a new resource set whose wildcard entry sends any URI extension to the XMI
	 * factory. Saving and loading through separate sets makes the loaded objects new instances.
	 */
	private static ResourceSet newResourceSet() {
		// the package registers itself on first use, as the model editor makes it do
		DistributedPackage.eINSTANCE.eClass();
		ResourceSet set = new ResourceSetImpl();
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		return set;
	}

	@Test
	public void testSaveAndLoadRequests() throws Exception {
		DistributedFactory factory = DistributedFactory.eINSTANCE;
		ExtractRequest extract = factory.createExtractRequest();
		extract.setName("EXT1");
		extract.setExtractFileName("c:/data/ext1.xf");
		extract.setRowLimit(500L);
		AccessDefinition ad = factory.createAccessDefinition();
		ad.setDefaultQualifier("DB.SCHEMA");
		ad.setStartTableName("CUSTOMERS");
		Table table = factory.createTable();
		table.setName("CUSTOMERS");
		table.setExtractLimit(10L);
		table.setWhereClause("STATE = 'NY'");
		ad.getTables().add(table);
		// The request contains the access definition, so the access definition is saved inside the
		// extract and returns with the loaded extract as its container.
		extract.setLocalAccessDefinition(ad);

		InsertRequest insert = factory.createInsertRequest();
		insert.setName("INS1");
		insert.setInsertMethod(InsertProcessMethod.BOTH);
		insert.setCommitFrequency(200);
		insert.setLockTables(YesNoChoice.YES);

		LoadRequest load = factory.createLoadRequest();
		load.setName("LOAD1");
		DB2CSDBAlias alias = LoadFactory.eINSTANCE.createDB2CSDBAlias();
		alias.setLoadType(LoadType.REPLACE);
		load.getDbAliases().add(alias);

		// The URI only names the resource; save and load use byte streams, so no file is written.
		Resource resource = newResourceSet().createResource(URI.createURI("requests.xmi"));
		resource.getContents().add(extract);
		resource.getContents().add(insert);
		resource.getContents().add(load);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		resource.save(out, null);
		// The saved XMI names the distributed package's namespace URI, which lets the load map
		// elements back to this package.
		assertTrue(out.toString("UTF-8").contains(DistributedPackage.eNS_URI));

		Resource loaded = newResourceSet().createResource(URI.createURI("requests.xmi"));
		loaded.load(new ByteArrayInputStream(out.toByteArray()), null);
		// Roots come back in the order they were added: extract, insert, load.
		assertEquals(3, loaded.getContents().size());
		ExtractRequest extract2 = (ExtractRequest) loaded.getContents().get(0);
		// The loaded extract is a new object, so the checks below read saved values and not the
		// originals.
		assertNotSame(extract, extract2);
		assertEquals("EXT1", extract2.getName());
		assertEquals("c:/data/ext1.xf", extract2.getExtractFileName());
		assertEquals(500L, extract2.getRowLimit());
		AccessDefinition ad2 = extract2.getLocalAccessDefinition();
		assertEquals("DB.SCHEMA", ad2.getDefaultQualifier());
		assertEquals("CUSTOMERS", ad2.getStartTableName());
		assertEquals(1, ad2.getTables().size());
		assertEquals("STATE = 'NY'", ad2.getTables().get(0).getWhereClause());
		assertEquals(10L, ad2.getTables().get(0).getExtractLimit());
		assertSame(extract2, ad2.eContainer());

		InsertRequest insert2 = (InsertRequest) loaded.getContents().get(1);
		assertEquals(InsertProcessMethod.BOTH, insert2.getInsertMethod());
		assertEquals(200, insert2.getCommitFrequency());
		assertEquals(YesNoChoice.YES, insert2.getLockTables());

		LoadRequest load2 = (LoadRequest) loaded.getContents().get(2);
		assertEquals("LOAD1", load2.getName());
		assertEquals(1, load2.getDbAliases().size());
		assertEquals(LoadType.REPLACE, ((DB2CSDBAlias) load2.getDbAliases().get(0)).getLoadType());
	}

	@Test
	public void testPackagesRegisterUnderTheirUris() {
		// Registry lookups by namespace URI return the same package singletons the code uses.
		assertSame(DistributedPackage.eINSTANCE, EPackage.Registry.INSTANCE.getEPackage(DistributedPackage.eNS_URI));
		assertSame(OIMPackage.eINSTANCE, EPackage.Registry.INSTANCE.getEPackage(OIMPackage.eNS_URI));
		// feature IDs are positions in the class's full feature list
		assertEquals(DistributedPackage.EXTRACT_REQUEST__EXTRACT_FILE_NAME,
				DistributedPackage.Literals.EXTRACT_REQUEST.getFeatureID(DistributedPackage.Literals.EXTRACT_REQUEST__EXTRACT_FILE_NAME));
		// The generated count constant must match the class's feature count at run time, inherited
		// features included.
		assertEquals(DistributedPackage.EXTRACT_REQUEST_FEATURE_COUNT,
				DistributedPackage.Literals.EXTRACT_REQUEST.getFeatureCount());
	}

	@Test
	public void testEnumDefaultsAndLiterals() {
		InsertRequest insert = DistributedFactory.eINSTANCE.createInsertRequest();
		// An unset choice reads as the NULL literal and eIsSet is false; setting NO marks the
		// feature as set.
		assertEquals(YesNoChoice.NULL, insert.getLockTables());
		assertFalse(insert.eIsSet(DistributedPackage.Literals.INSERT_REQUEST__LOCK_TABLES));
		insert.setLockTables(YesNoChoice.NO);
		assertTrue(insert.eIsSet(DistributedPackage.Literals.INSERT_REQUEST__LOCK_TABLES));
		// setting null restores the default instead of storing null
		insert.setLockTables(null);
		assertEquals(YesNoChoice.NULL, insert.getLockTables());

		// get matches by literal, so Y finds YES and YES finds nothing; getByName matches by name.
		assertSame(YesNoChoice.YES, YesNoChoice.get("Y"));
		assertSame(YesNoChoice.NO, YesNoChoice.getByName("NO"));
		assertNull(YesNoChoice.get("YES"));
		// The factory converts the literal N to the NO enum value, the same lookup a loader uses
		// for text values.
		assertSame(YesNoChoice.NO, OIMPackage.eINSTANCE.getOIMFactory().createFromString(OIMPackage.Literals.YES_NO_CHOICE, "N"));
	}

	@Test
	public void testRelationshipEqualityFollowsFormattedName() {
		DistributedFactory factory = DistributedFactory.eINSTANCE;
		AccessDefinitionRelationship r1 = factory.createAccessDefinitionRelationship();
		AccessDefinitionRelationship r2 = factory.createAccessDefinitionRelationship();
		for (AccessDefinitionRelationship r : new AccessDefinitionRelationship[] { r1, r2 }) {
			r.setName("FK1");
			r.setParentTableName("CUSTOMERS");
			r.setChildTableName("ORDERS");
		}
		// Only r2 has a limit, yet the two stay equal with equal hash codes. Changing the child
		// table breaks equality, so table names count and the limit does not.
		r2.setLimit(7);
		assertEquals(r1, r2);
		assertEquals(r1.hashCode(), r2.hashCode());
		r2.setChildTableName("ITEMS");
		assertFalse(r1.equals(r2));
	}
}
