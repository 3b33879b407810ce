package com.ibm.nex.core.models.oim;

import java.util.ArrayList;
import java.util.List;

import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.Request;
import com.ibm.nex.model.oim.distributed.AbstractDistributedRequest;
import com.ibm.nex.model.oim.distributed.AbstractExtractRequest;
import com.ibm.nex.model.oim.distributed.AbstractTableMapBasedRequest;
import com.ibm.nex.model.oim.distributed.AccessDefinition;
import com.ibm.nex.model.oim.distributed.ColumnMap;
import com.ibm.nex.model.oim.distributed.Table;
import com.ibm.nex.model.oim.distributed.TableAssignment;
import com.ibm.nex.model.oim.distributed.TableMap;

/**
 * The parser of distributed OIM objects. An extract request uses a local access definition or
 * names a shared one; a table map based request uses a local table map or names a shared one,
 * whose table assignments use local column maps or name shared ones.
 */
public class DistributedOIMParser extends OIMParser {

	public DistributedOIMParser(List<OIMObject> oimObjects) {
		super(oimObjects);
	}

	@Override
	public List<OIMObject> getRequestDependencies(Request request) {
		List<OIMObject> dependencies = new ArrayList<OIMObject>();
		// A local access definition is held by the request, so only a named one is a separate
		// object of the set.
		if (request instanceof AbstractExtractRequest && !isLocalAccessDefinition((AbstractExtractRequest) request)) {
			addDependency(dependencies, getAccessDefinition(request));
		}
		if (request instanceof AbstractDistributedRequest) {
			// The cast holds: getTableMap returns either the local TableMap or a TableMap found in
			// the set.
			TableMap tableMap = (TableMap) getTableMap((AbstractDistributedRequest) request);
			if (tableMap != null) {
				if (!isLocalTableMap((AbstractDistributedRequest) request)) {
					addDependency(dependencies, tableMap);
				}
				// Column maps are checked even when the table map is local. An assignment that
				// names a shared column map still makes that column map a dependency.
				for (TableAssignment assignment : tableMap.getTableAssignments()) {
					if (assignment.getLocalColumnMap() == null) {
						// A name that is not found in the set gives null, which addDependency
						// drops, so an unresolved name adds nothing.
						addDependency(dependencies, findObject(ColumnMap.class, assignment.getColumnMapName()));
					}
				}
			}
		}
		return dependencies;
	}

	@Override
	public OIMObject getAccessDefinition(Request request) {
		if (!(request instanceof AbstractExtractRequest)) {
			return null;
		}
		AbstractExtractRequest extractRequest = (AbstractExtractRequest) request;
		if (isLocalAccessDefinition(extractRequest)) {
			return extractRequest.getLocalAccessDefinition();
		}
		return findObject(AccessDefinition.class, extractRequest.getAccessDefinitionName());
	}

	public boolean isLocalAccessDefinition(AbstractExtractRequest request) {
		return request.getLocalAccessDefinition() != null;
	}

	public boolean isLocalTableMap(AbstractDistributedRequest request) {
		return request instanceof AbstractTableMapBasedRequest && ((AbstractTableMapBasedRequest) request).getLocalTableMap() != null;
	}

	/**
	 * The table map the request uses: its own or the one of the set it names; <code>null</code>
	 * for a request that uses no table map.
	 */
	public OIMObject getTableMap(AbstractDistributedRequest request) {
		if (!(request instanceof AbstractTableMapBasedRequest)) {
			return null;
		}
		AbstractTableMapBasedRequest tableMapBasedRequest = (AbstractTableMapBasedRequest) request;
		if (tableMapBasedRequest.getLocalTableMap() != null) {
			return tableMapBasedRequest.getLocalTableMap();
		}
		return findObject(TableMap.class, tableMapBasedRequest.getTableMapName());
	}

	/**
	 * Gathers the tables of the access definitions (completed with their default qualifier) and
	 * of the table maps (the source side with the first source qualifier, the destination side
	 * with the second), shared or local to a request.
	 */
	@Override
	public void parseDsAliasSchemaAndTables() {
		// This is a copy, so adding the local objects leaves the parser's own list unchanged.
		List<OIMObject> objects = new ArrayList<OIMObject>(getOIMObjects());
		for (Request request : getRequests()) {
			if (request instanceof AbstractExtractRequest && isLocalAccessDefinition((AbstractExtractRequest) request)) {
				objects.add(((AbstractExtractRequest) request).getLocalAccessDefinition());
			}
			if (request instanceof AbstractDistributedRequest && isLocalTableMap((AbstractDistributedRequest) request)) {
				// The cast holds because isLocalTableMap has already checked for
				// AbstractTableMapBasedRequest.
				objects.add(((AbstractTableMapBasedRequest) request).getLocalTableMap());
			}
		}
		for (OIMObject oimObject : objects) {
			if (oimObject instanceof AccessDefinition) {
				AccessDefinition accessDefinition = (AccessDefinition) oimObject;
				for (Table table : accessDefinition.getTables()) {
					addTable(table.getName(), accessDefinition.getDefaultQualifier());
				}
			} else if (oimObject instanceof TableMap) {
				TableMap tableMap = (TableMap) oimObject;
				for (TableAssignment assignment : tableMap.getTableAssignments()) {
					// The left (source) table takes the first qualifier and the right
					// (destination) table takes the second.
					addTable(assignment.getLeft(), tableMap.getSourceQualifier1());
					addTable(assignment.getRight(), tableMap.getSourceQualifier2());
				}
			}
		}
	}

	private static void addDependency(List<OIMObject> dependencies, OIMObject oimObject) {
		// Each object is added once, in first-found order, even when several assignments name the
		// same column map.
		if (oimObject != null && !dependencies.contains(oimObject)) {
			dependencies.add(oimObject);
		}
	}
}
