package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.design.dir.ui.tablemap.editors.TableMapEditorPropertyContext;
import com.ibm.nex.model.oim.distributed.MapSourceType;
import com.ibm.nex.model.oim.distributed.TableMap;

/**
 * Helpers of the actions of access definitions and table maps.
 */
public class ActionsUtilities {

	/**
	 * Whether the table map of the context takes its source tables from an access definition,
	 * local or named.
	 */
	public static boolean isADBasedTableMap(TableMapEditorPropertyContext propertyContext) {
		TableMap tableMap = propertyContext.getTableMap();
		if (tableMap == null) {
			return false;
		}
		MapSourceType sourceType = tableMap.getSourceType1();
		return MapSourceType.LOCAL_ACCESS_DEFINITION.equals(sourceType) || MapSourceType.NAMED_ACCESS_DEFINITION.equals(sourceType);
	}
}
