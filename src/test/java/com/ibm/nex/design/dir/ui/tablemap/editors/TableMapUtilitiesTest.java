/*
 * Checks TableMapUtilities.validateSourceAccessDefinition against an embedded Derby directory that
 * holds one access definition, SALES.AD1. setUp creates a fresh directory for each test, inserts
 * that access definition and keeps its generated id. The tableMap helper then wraps a table map
 * whose first source is a named or a local access definition, and each test asks whether that
 * source resolves. tearDown closes the directory after each test.
 */
package com.ibm.nex.design.dir.ui.tablemap.editors;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.entity.directory.SQLObjectDirectoryContent;
import com.ibm.nex.database.connectivity.internal.DefaultDatabaseConnection;
import com.ibm.nex.design.dir.model.optim.entity.TableMapModelEntity;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.persistence.DefaultDesignDirectoryEntityService;
import com.ibm.nex.design.dir.persistence.TestDirectories;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.MapSourceType;
import com.ibm.nex.model.oim.distributed.TableMap;
import com.ibm.nex.model.svc.SvcFactory;

import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The check the explorer makes before it opens a table map taken from an access definition: the
 * access definition must still be in the directory (an embedded Derby database with the
 * directory schema).
 */
public class TableMapUtilitiesTest {

	private DefaultDatabaseConnection connection;

	private DefaultDesignDirectoryEntityService service;

	private String accessDefinitionId;

	@Before
	public void setUp() throws Exception {
		// System.nanoTime gives each test its own directory name, so rows written by one test are
		// never seen by another.
		String name = "tablemaputil" + System.nanoTime();
		connection = TestDirectories.openDirectory(TestDirectories.Vendor.DERBY, name);
		service = TestDirectories.connectService(connection);

		OptimAccessDefinition accessDefinition = service.createAbstractEntity(OptimAccessDefinition.class);
		accessDefinition.setName("SALES.AD1");
		accessDefinition.setFolderId(UUID.randomUUID().toString());
		// The access definition is given a state and directory content (an empty data access plan)
		// before insertDirectoryEntity stores it.
		accessDefinition.setObjectState(ObjectState.READY_TO_RUN.getLiteral());
		accessDefinition.setDirectoryContent(new SQLObjectDirectoryContent(SvcFactory.eINSTANCE.createDataAccessPlan()));
		service.insertDirectoryEntity(accessDefinition);
		// The id is read after insertion, and the local-source test looks the access definition up
		// by it.
		accessDefinitionId = accessDefinition.getId();
	}

	@After
	public void tearDown() throws Exception {
		TestDirectories.closeDirectory(connection);
	}

	private TableMapModelEntity tableMap(MapSourceType sourceType, String sourceValue, String accessDefinitionId) {
		TableMap tableMap = DistributedFactory.eINSTANCE.createTableMap();
		tableMap.setSourceType1(sourceType);
		tableMap.setSourceValue1(sourceValue);
		// Only the first source type and value are set on the model; the access definition id is
		// handed to the model entity separately.
		return TableMapModelEntity.createTableMapModel(tableMap, service, null, false, accessDefinitionId, null, null);
	}

	@Test
	public void namedAccessDefinitionIsLookedUpByName() throws Exception {
		// A named source is resolved by its source value. SALES.AD1 passes with no id at all,
		// while SALES.GONE fails even though the real id is given, so the id is not used for this
		// source type.
		assertTrue(TableMapUtilities.validateSourceAccessDefinition(tableMap(MapSourceType.NAMED_ACCESS_DEFINITION, "SALES.AD1", null), service));
		assertFalse(TableMapUtilities.validateSourceAccessDefinition(tableMap(MapSourceType.NAMED_ACCESS_DEFINITION, "SALES.GONE", accessDefinitionId), service));
	}

	@Test
	public void localAccessDefinitionIsLookedUpById() throws Exception {
		// A local source ignores the source value and is resolved by id. The stored id passes and
		// a random UUID fails, and a null id also fails rather than throwing.
		assertTrue(TableMapUtilities.validateSourceAccessDefinition(tableMap(MapSourceType.LOCAL_ACCESS_DEFINITION, null, accessDefinitionId), service));
		assertFalse(TableMapUtilities.validateSourceAccessDefinition(tableMap(MapSourceType.LOCAL_ACCESS_DEFINITION, null, UUID.randomUUID().toString()), service));
		assertFalse(TableMapUtilities.validateSourceAccessDefinition(tableMap(MapSourceType.LOCAL_ACCESS_DEFINITION, null, null), service));
	}
}
