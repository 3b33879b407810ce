/*
 * Checks that the directory's data stores can be serialized to JSON. The test first wipes and
 * re-creates the directory database. It then uses the service manager on the startup connection to
 * look up a data store service and a default directory entity service. It asserts that at least
 * one alias-type data store exists, then serializes every DataStore entity to JSON and prints the
 * result without checking it.
 */
package com.ibm.nex.core.entity.directory;

import com.ibm.nex.core.entity.config.DataStore;
import com.ibm.nex.core.entity.datastore.DataStoreType;
import com.ibm.nex.core.entity.datastore.service.DataStoreService;
import com.ibm.nex.core.entity.directory.service.DefaultDirectoryEntityService;
import com.ibm.nex.core.entity.service.manager.AbstractDirectoryEntityServiceManagerTest;
import com.ibm.nex.database.common.DirectoryEntityServiceManager;

import java.util.List;

public class AttributeProviderSerializerTest
		extends
		AbstractDirectoryEntityServiceManagerTest {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";


	public AttributeProviderSerializerTest() {
		super();
	}

	public void testSerializeEntitiesToJSON() throws Exception {
		// Wipe and re-create directory
		this.initializeOrWipeDirectoryDatabase();

		// Get the service manager
		DirectoryEntityServiceManager entityServiceManager = getEntityServiceManager();
		// Services are looked up by string id plus the expected interface class; the lookup must
		// come after the wipe so that it sees the freshly initialized directory.
		DataStoreService dataStoreService = entityServiceManager.getDirectoryEntityService(
				getStartupConnection(),
				"com.ibm.nex.core.entity.directory.datastoreService",
				DataStoreService.class);

		assertNotNull(dataStoreService);

		// Look up the alias data stores
		List<DataStore> dataStores = dataStoreService
				.getDataStoresByType(new DataStoreType[] {
						DataStoreType.DS_ALIAS, DataStoreType.DS_ALIAS_AND_DIRECTORY });

		assertNotNull(dataStores);
		// Either alias type counts, so a store of type DS_ALIAS_AND_DIRECTORY alone satisfies this
		// check.
		assertFalse(dataStores.isEmpty());

		DefaultDirectoryEntityService defaultService = entityServiceManager
		.getDirectoryEntityService(
				getStartupConnection(),
				"com.ibm.nex.core.entity.directory.defaultDirectoryEntityService",
				DefaultDirectoryEntityService.class);

		assertNotNull(defaultService);
		
		//Serialize the data stores
		String jsonString = defaultService.queryaEntitiesAsItemsJSON(DataStore.class);
		// The JSON output is only printed, so this step fails only if serialization throws.
		System.out.println(jsonString);


	}

}
