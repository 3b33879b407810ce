package com.ibm.nex.core.models.oim;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.ibm.db.models.logical.Package;
import com.ibm.nex.core.models.logical.ObjectNameLogicalModelBuilder;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.Request;

/**
 * Reads a set of OIM objects: finds its requests and the objects each request depends on, and
 * gathers the data store aliases, schemas and tables the objects name, from which it builds a
 * logical data model without connecting to the data stores.
 */
public abstract class OIMParser {

	/**
	 * Splits a dotted name at the dots that are not inside double quotes.
	 */
	private static final String NAME_SEPARATOR = "\\.(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)"; //$NON-NLS-1$

	private List<OIMObject> oimObjects;

	/**
	 * The linked maps keep aliases, schemas and tables in the order they were first found.
	 */
	private Map<String, List<String>> dsAliasToSchemaMap = new LinkedHashMap<String, List<String>>();

	private Map<String, List<String>> schemaToTableMap = new LinkedHashMap<String, List<String>>();

	private ObjectNameLogicalModelBuilder ldmBuilder;

	public OIMParser(List<OIMObject> oimObjects) {
		// A null list is taken as empty. A given list is held rather than copied, so later changes
		// to it are seen here.
		this.oimObjects = oimObjects == null ? new ArrayList<OIMObject>() : oimObjects;
	}

	public List<OIMObject> getOIMObjects() {
		return oimObjects;
	}

	/**
	 * The requests among the objects, in their order.
	 */
	public List<Request> getRequests() {
		List<Request> requests = new ArrayList<Request>();
		for (OIMObject oimObject : oimObjects) {
			if (oimObject instanceof Request) {
				requests.add((Request) oimObject);
			}
		}
		return requests;
	}

	/**
	 * The objects of the set the request refers to by name.
	 */
	public abstract List<OIMObject> getRequestDependencies(Request request);

	/**
	 * The access definition the request uses: its own or the one of the set it names.
	 */
	public abstract OIMObject getAccessDefinition(Request request);

	/**
	 * Fills the map of data store alias to schema names and the map of "alias.schema" to table
	 * names from the tables the objects name.
	 */
	public abstract void parseDsAliasSchemaAndTables();

	public Map<String, List<String>> getDsAliasToSchemaMap() {
		return dsAliasToSchemaMap;
	}

	public Map<String, List<String>> getSchemaToTableMap() {
		return schemaToTableMap;
	}

	/**
	 * Builds the logical data model of the tables found by parseDsAliasSchemaAndTables: a root
	 * package with one child package per data store alias.
	 * 
	 * @return the root package, or <code>null</code> when the build failed
	 */
	public Package parseLogicalDataModel() {
		// A new builder is made on each call. getLdmBuilder returns null until the first call.
		ldmBuilder = new ObjectNameLogicalModelBuilder();
		ldmBuilder.setName("DEFAULT"); //$NON-NLS-1$
		ldmBuilder.setDBAliasToSchemaNamesMap(dsAliasToSchemaMap);
		ldmBuilder.setSchemaToTableNamesMap(schemaToTableMap);
		try {
			return ldmBuilder.build();
		} catch (RuntimeException e) {
			// A runtime failure of the build is recorded in the builder's context, and the caller
			// gets null.
			ldmBuilder.getBuildContext().addDiagnostics(e);
			return null;
		}
	}

	public ObjectNameLogicalModelBuilder getLdmBuilder() {
		return ldmBuilder;
	}

	/**
	 * The object of the set of the type with the name, or <code>null</code>.
	 */
	protected <T extends OIMObject> T findObject(Class<T> type, String name) {
		if (name == null) {
			return null;
		}
		for (OIMObject oimObject : oimObjects) {
			// Names are compared exactly. The first object in list order with the right type and
			// name wins.
			if (type.isInstance(oimObject) && name.equals(oimObject.getName())) {
				return type.cast(oimObject);
			}
		}
		return null;
	}

	/**
	 * Adds a table to the maps. A name of fewer than three parts takes the missing leading parts
	 * from the qualifier ("alias.schema"); a name that stays short of three parts is not added.
	 */
	protected void addTable(String tableName, String qualifier) {
		if (tableName == null || tableName.isEmpty()) {
			return;
		}
		// Quoted dots do not split the name: A."B.C".T gives A, "B.C" and T, with the quotes kept.
		// The -1 limit keeps a trailing empty part, so "A.B." gives three parts, and the empty
		// last part is rejected below.
		String[] parts = tableName.split(NAME_SEPARATOR, -1);
		String[] qualifierParts = qualifier == null || qualifier.isEmpty() ? new String[0] : qualifier.split(NAME_SEPARATOR, -1);
		// For example, "T" with "DS.SCH" gives DS.SCH.T, and "SCH.T" with "DS.SCH" takes only DS
		// from the qualifier. "T" with "DS" has 1 + 1 < 3 parts and is not added.
		if (parts.length > 3 || parts.length + qualifierParts.length < 3) {
			return;
		}
		String[] name = new String[3];
		int missing = 3 - parts.length;
		for (int i = 0; i < missing; i++) {
			name[i] = qualifierParts[i];
		}
		System.arraycopy(parts, 0, name, missing, parts.length);
		for (String part : name) {
			// An empty part, as in "A..T", drops the whole name.
			if (part == null || part.isEmpty()) {
				return;
			}
		}
		addName(dsAliasToSchemaMap, name[0], name[1]);
		// The key carries the alias, so one schema name under two aliases stays two entries.
		addName(schemaToTableMap, name[0] + "." + name[1], name[2]); //$NON-NLS-1$
	}

	private static void addName(Map<String, List<String>> map, String key, String name) {
		List<String> names = map.get(key);
		if (names == null) {
			names = new ArrayList<String>();
			map.put(key, names);
		}
		// A name already listed under the key is not added again.
		if (!names.contains(name)) {
			names.add(name);
		}
	}
}
