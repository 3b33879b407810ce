/*
 * Builds a small design directory for each test, with a SALES folder, an ARCHIVE folder nested
 * under it and four column maps. It then calls the static
 * ColumnMapSelectionPage.getNamedColumnMaps once with a folder id and once without. The folder and
 * columnMap helpers write entities through the directory's entity service. That service is opened
 * before each test and closed after it, so no entities carry over between tests.
 */
package com.ibm.nex.design.dir.ui.tablemap.editors;

import static org.junit.Assert.assertEquals;

import com.ibm.nex.core.entity.config.Folder;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.entity.directory.SQLObjectDirectoryContent;
import com.ibm.nex.core.models.policy.PluginHost;
import com.ibm.nex.design.dir.model.OIMTransformServiceUpgradeTest;
import com.ibm.nex.design.dir.optim.entity.ColumnMap;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.model.oim.distributed.DistributedFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;

/**
 * The column maps the column map selection page offers for a table pair, read from a design
 * directory on H2.
 */
public class ColumnMapSelectionPageTest {

	@ClassRule
	public static PluginHost.Policies policies = new PluginHost.Policies();

	private OIMTransformServiceUpgradeTest directory = new OIMTransformServiceUpgradeTest();

	@Before
	public void openDirectory() throws Exception {
		directory.openDirectory();
	}

	@After
	public void closeDirectory() throws Exception {
		directory.closeDirectory();
	}

	private String folder(String name, String parentId) throws Exception {
		Folder folder = directory.service.createAbstractEntity(Folder.class);
		String id = UUID.randomUUID().toString();
		folder.setId(id);
		folder.setName(name);
		folder.setFolderType(0);
		// A root folder is its own parent: when no parent id is given, the parent is set to the
		// folder's own generated id.
		folder.setParentId(parentId != null ? parentId : id);
		folder.setObjectState(ObjectState.READY_TO_RUN.getLiteral());
		directory.service.insertAbstractEntity(folder);
		return id;
	}

	/**
	 * The local flag and the left and right entity ids are the fields the lookup filters on in the
	 * test below.
	 */
	private void columnMap(String name, String folderId, boolean local, String left, String right) throws Exception {
		com.ibm.nex.model.oim.distributed.ColumnMap model = DistributedFactory.eINSTANCE.createColumnMap();
		model.setName(name);
		ColumnMap columnMap = directory.service.createAbstractEntity(ColumnMap.class);
		columnMap.setName(name);
		columnMap.setFolderId(folderId);
		columnMap.setLocal(local);
		columnMap.setLeftEntityId(left);
		columnMap.setRightEntityId(right);
		columnMap.setObjectState(ObjectState.READY_TO_RUN.getLiteral());
		// The stored content is a distributed ColumnMap model with only its name set.
		columnMap.setDirectoryContent(new SQLObjectDirectoryContent(model));
		directory.service.insertDirectoryEntity(columnMap);
	}

	private static List<String> names(List<ColumnMap> columnMaps) {
		List<String> names = new ArrayList<String>();
		for (ColumnMap columnMap : columnMaps) {
			names.add(columnMap.getName());
		}
		return names;
	}

	@Test
	public void offersTheNamedColumnMapsOfTheTablePairInTheFolderOrInAnyFolder() throws Exception {
		DesignDirectoryEntityService service = directory.service;
		String sales = folder("SALES", null);
		String archive = folder("ARCHIVE", sales);
		columnMap("SALES.CM1", sales, false, "SRC.SALES.ORDERS", "TGT.SALES.ORDERS");
		columnMap("SALES.LOCAL", sales, true, "SRC.SALES.ORDERS", "TGT.SALES.ORDERS");
		columnMap("SALES.OTHER", sales, false, "SRC.SALES.ORDERS", "TGT.SALES.ITEMS");
		// ARCHIVE.CM2 names the same table pair as SALES.CM1, but in lower case.
		columnMap("ARCHIVE.CM2", archive, false, "src.sales.orders", "tgt.sales.orders");

		// With the SALES folder: SALES.LOCAL is left out for being local, SALES.OTHER for its
		// different right table, and ARCHIVE.CM2 for its folder (a child of SALES is not
		// searched). Only SALES.CM1 remains.
		assertEquals(Arrays.asList("SALES.CM1"), names(ColumnMapSelectionPage.getNamedColumnMaps(service, sales,
				"SRC.SALES.ORDERS", "TGT.SALES.ORDERS")));
		// With a null folder, ARCHIVE.CM2 is offered as well, so table names match regardless of
		// case; SALES.CM1 is expected first.
		assertEquals(Arrays.asList("SALES.CM1", "ARCHIVE.CM2"), names(ColumnMapSelectionPage.getNamedColumnMaps(service,
				null, "SRC.SALES.ORDERS", "TGT.SALES.ORDERS")));
	}
}
