/*
 * Checks how the parser from OIMParserFactory reads a set of distributed objects. A fresh set is
 * built before each test: an extract request naming a shared access definition, and an insert
 * request naming a table map whose one assignment names a column map. One test groups the named
 * tables by alias, schema and table and turns them into a logical model of packages and entities.
 * The other resolves which shared objects each request depends on, including when the request
 * holds its own access definition or names a table map absent from the set.
 */
package com.ibm.nex.core.models.oim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Package;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.distributed.AccessDefinition;
import com.ibm.nex.model.oim.distributed.ColumnMap;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.ExtractRequest;
import com.ibm.nex.model.oim.distributed.InsertRequest;
import com.ibm.nex.model.oim.distributed.Table;
import com.ibm.nex.model.oim.distributed.TableAssignment;
import com.ibm.nex.model.oim.distributed.TableMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * A set of distributed OIM objects: an extract request naming a shared access definition, an
 * insert request naming a shared table map whose assignment names a shared column map.
 */
public class DistributedOIMParserTest {

	private static final DistributedFactory FACTORY = DistributedFactory.eINSTANCE;

	/**
	 * A new list for every test, since JUnit creates a new instance per test method; createObjects
	 * fills it.
	 */
	private List<OIMObject> objects = new ArrayList<OIMObject>();

	private ExtractRequest extract;

	private InsertRequest insert;

	private AccessDefinition accessDefinition;

	private TableMap tableMap;

	private ColumnMap columnMap;

	@Before
	public void createObjects() {
		accessDefinition = FACTORY.createAccessDefinition();
		accessDefinition.setName("PST.AD1");
		accessDefinition.setDefaultQualifier("SRC.SALES");
		// Table names of one, two and three parts. The assertions expect ORDERS under SRC.SALES
		// from the default qualifier, HR.EMPLOYEES under alias SRC with schema HR, and
		// DST.SALES.ORDERS under DST.SALES.
		accessDefinition.getTables().add(table("ORDERS"));
		accessDefinition.getTables().add(table("HR.EMPLOYEES"));
		accessDefinition.getTables().add(table("DST.SALES.ORDERS"));
		extract = FACTORY.createExtractRequest();
		extract.setName("PST.EXT1");
		extract.setAccessDefinitionName("PST.AD1");

		columnMap = FACTORY.createColumnMap();
		columnMap.setName("PST.CM1");
		tableMap = FACTORY.createTableMap();
		tableMap.setName("PST.TM1");
		tableMap.setSourceQualifier1("SRC.SALES");
		tableMap.setSourceQualifier2("DST.SALES");
		// The assignment's right side, ORDERS_COPY, is expected as the second table under the
		// map's second qualifier DST.SALES.
		TableAssignment assignment = FACTORY.createTableAssignment();
		assignment.setLeft("ORDERS");
		assignment.setRight("ORDERS_COPY");
		assignment.setColumnMapName("PST.CM1");
		tableMap.getTableAssignments().add(assignment);
		insert = FACTORY.createInsertRequest();
		insert.setName("PST.INS1");
		insert.setTableMapName("PST.TM1");

		// The requests are first and third in the list; getRequests is expected to return them in
		// that order.
		objects.addAll(Arrays.asList(extract, accessDefinition, insert, tableMap, columnMap));
	}

	@Test
	public void theObjectsBecomeALogicalModelByAliasSchemaAndTable() {
		OIMParser parser = OIMParserFactory.getOIMParser(objects);
		assertTrue(parser instanceof DistributedOIMParser);
		assertEquals(Arrays.asList(extract, insert), parser.getRequests());

		parser.parseDsAliasSchemaAndTables();
		assertEquals(Arrays.asList("SALES", "HR"), parser.getDsAliasToSchemaMap().get("SRC"));
		assertEquals(Arrays.asList("ORDERS"), parser.getSchemaToTableMap().get("SRC.SALES"));
		assertEquals(Arrays.asList("ORDERS", "ORDERS_COPY"), parser.getSchemaToTableMap().get("DST.SALES"));

		// Two top-level packages are expected, with SRC first and SALES then HR beneath it.
		Package root = parser.parseLogicalDataModel();
		assertEquals(2, root.getChildren().size());
		Package source = (Package) root.getChildren().get(0);
		assertEquals("SRC", source.getName());
		Package hr = (Package) source.getChildren().get(1);
		assertEquals("HR", hr.getName());
		assertEquals("EMPLOYEES", ((Entity) hr.getContents().get(0)).getName());
	}

	@Test
	public void aRequestDependsOnTheSharedObjectsItNamesOnly() {
		DistributedOIMParser parser = (DistributedOIMParser) OIMParserFactory.getOIMParser(objects);
		// Each request depends only on the objects it names: the extract on its access definition,
		// and the insert on its table map and then the column map named by that map's assignment.
		assertEquals(Arrays.asList(accessDefinition), parser.getRequestDependencies(extract));
		assertEquals(Arrays.asList(tableMap, columnMap), parser.getRequestDependencies(insert));

		AccessDefinition local = FACTORY.createAccessDefinition();
		// Once a local access definition is set, the extract no longer depends on the shared one,
		// even though its name is still set.
		extract.setLocalAccessDefinition(local);
		assertTrue(parser.isLocalAccessDefinition(extract));
		assertSame(local, parser.getAccessDefinition(extract));
		assertTrue(parser.getRequestDependencies(extract).isEmpty());

		// A table map name absent from the set resolves to null, and the insert then depends on
		// nothing, not even the column map.
		insert.setTableMapName("PST.MISSING");
		assertNull(parser.getTableMap(insert));
		assertTrue(parser.getRequestDependencies(insert).isEmpty());
	}

	private static Table table(String name) {
		Table table = FACTORY.createTable();
		table.setName(name);
		return table;
	}
}
