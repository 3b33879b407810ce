package com.ibm.nex.core.models.oim;

import java.util.ArrayList;
import java.util.List;

import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.Request;
import com.ibm.nex.model.oim.zos.AbstractExtractRequest;
import com.ibm.nex.model.oim.zos.AccessDefinition;
import com.ibm.nex.model.oim.zos.AccessDefinitionTable;

/**
 * The parser of z/OS OIM objects: an extract request holds its access definition, so a request
 * depends on no other object of the set. Only fully qualified (three part) table names of the
 * access definitions are gathered.
 */
public class ZOSOIMParser extends OIMParser {

	public ZOSOIMParser(List<OIMObject> oimObjects) {
		super(oimObjects);
	}

	@Override
	public List<OIMObject> getRequestDependencies(Request request) {
		// A new empty list is returned on each call, so a caller may add to it.
		return new ArrayList<OIMObject>();
	}

	@Override
	public OIMObject getAccessDefinition(Request request) {
		if (request instanceof AbstractExtractRequest) {
			return (OIMObject) ((AbstractExtractRequest) request).getAccessDefinition();
		}
		return null;
	}

	@Override
	public void parseDsAliasSchemaAndTables() {
		for (Request request : getRequests()) {
			// This is null for a request that is not a z/OS extract request, and such requests are
			// skipped.
			AccessDefinition accessDefinition = (AccessDefinition) getAccessDefinition(request);
			if (accessDefinition != null) {
				for (AccessDefinitionTable table : accessDefinition.getTables()) {
					// With no qualifier, a name of fewer than three parts is dropped by addTable.
					addTable(table.getName(), null);
				}
			}
		}
	}
}
