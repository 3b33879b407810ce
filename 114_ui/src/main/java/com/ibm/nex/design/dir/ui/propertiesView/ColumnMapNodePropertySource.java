/*
 * Gives a column map node its name property and finds the table maps that assign the column map.
 * The table maps are found in two passes through the directory entity service: first the
 * assignments that name the column map's id, then each distinct table map by its id.
 */
package com.ibm.nex.design.dir.ui.propertiesView;

import com.ibm.nex.design.dir.optim.entity.TableMap;
import com.ibm.nex.design.dir.optim.entity.TableMapAssignment;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapNode;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The properties of a column map: those of a directory entity, and the table maps that use it.
 */
public class ColumnMapNodePropertySource extends DesignDirecotryNodePropertySource {

	private ColumnMapNode node;

	public ColumnMapNodePropertySource(ColumnMapNode node) {
		super(node);
		this.node = node;
	}

	/**
	 * Returns the table maps that assign the column map to a table.
	 */
	public List<TableMap> getReferencedTableMaps() throws SQLException {
		List<TableMap> tableMaps = new ArrayList<TableMap>();
		DesignDirectoryEntityService entityService = node.getDesignDirecotryEntityService();
		// Without an element or an entity service there is nothing to query, so the empty list is
		// returned.
		if (node.getElement() == null || entityService == null) {
			return tableMaps;
		}
		// The set drops repeated table map ids while keeping query order; for example, assignments
		// with ids A, B, A lead to lookups of A and then B only.
		Set<String> tableMapIds = new LinkedHashSet<String>();
		for (TableMapAssignment assignment : entityService.queryEntities(TableMapAssignment.class,
				"getAllTableMapEntitiesByColumnMapId", new Object[] { node.getElement().getId() })) { //$NON-NLS-1$
			tableMapIds.add(assignment.getTableMapId());
		}
		for (String tableMapId : tableMapIds) {
			TableMap tableMap = entityService.queryEntityWithId(TableMap.class, tableMapId);
			// Ids whose table map is not found are skipped.
			if (tableMap != null) {
				tableMaps.add(tableMap);
			}
		}
		return tableMaps;
	}

	@Override
	public Object getPropertyValue(Object id) {
		if (id.equals("name")) { //$NON-NLS-1$
			return node.getText();
		}
		return super.getPropertyValue(id);
	}
}
