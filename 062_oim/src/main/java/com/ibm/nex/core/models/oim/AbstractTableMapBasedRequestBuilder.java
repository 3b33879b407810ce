package com.ibm.nex.core.models.oim;

import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.distributed.AbstractTableMapBasedRequest;
import com.ibm.nex.model.oim.distributed.ColumnMap;
import com.ibm.nex.model.oim.distributed.TableMap;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Base of the builders of requests that rest on a table map (insert, load). The table map
 * options policy binding carries the service's table map and its named column maps as object
 * extensions; its property "localTableMap" tells whether the table map belongs to the request
 * alone (then the request holds a copy) or is a named one (then the request names it, and the
 * table map and its column maps are objects the request depends on).
 */
public abstract class AbstractTableMapBasedRequestBuilder<T extends AbstractTableMapBasedRequest> extends
		AbstractDistributedRequestBuilder<T> {

	private TableMap namedTableMap;

	private List<ColumnMap> namedColumnMaps = new ArrayList<ColumnMap>();

	public void populateTableMapOptions(PolicyBinding tableMapOptionsPolicyBinding, T request) throws CoreException {
		validatePolicyId(tableMapOptionsPolicyBinding, "com.ibm.nex.ois.runtime.policy.tableMapOptionsPolicy"); //$NON-NLS-1$

		// Reset on each call, so a binding without a named table map leaves nothing over from an
		// earlier build.
		namedTableMap = null;
		namedColumnMaps = new ArrayList<ColumnMap>();

		List<TableMap> tableMaps = AnnotationHelper.getObjectExtensionsByType(tableMapOptionsPolicyBinding, TableMap.class);
		// Without a table map the request gets neither a local map nor a name.
		if (tableMaps.isEmpty()) {
			return;
		}
		// Only the first table map is used.
		TableMap tableMap = tableMaps.get(0);

		boolean local = Boolean.parseBoolean(PolicyModelHelper.getPropertyValue(
				tableMapOptionsPolicyBinding.getPolicy(), "com.ibm.nex.core.models.policy.localTableMap")); //$NON-NLS-1$
		if (local) {
			// A local map is copied into the request. A named map stays with the binding, and only
			// its name goes into the request.
			request.setLocalTableMap(EcoreUtil.copy(tableMap));
		} else {
			request.setTableMapName(tableMap.getName());
			namedTableMap = tableMap;
			namedColumnMaps.addAll(AnnotationHelper.getObjectExtensionsByType(tableMapOptionsPolicyBinding, ColumnMap.class));
		}
	}

	/**
	 * @return the named table map of the last build, or null when the request has a local one
	 */
	public TableMap getNamedTableMap() {
		return namedTableMap;
	}

	/**
	 * @return the named column maps the named table map uses
	 */
	public List<ColumnMap> getNamedColumnMaps() {
		// The live list is returned. The next populate replaces it rather than clearing it, so a
		// list already handed out keeps its values.
		return namedColumnMaps;
	}
}
