package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.core.models.oim.util.PolicyBuilderUtilities;
import com.ibm.nex.design.dir.ui.tablemap.editors.TableMapEditorPropertyContext;
import com.ibm.nex.model.oim.distributed.MapSourceType;
import com.ibm.nex.model.oim.distributed.TableMap;
import com.ibm.nex.model.policy.PolicyBinding;

/**
 * Helpers of the actions of access definitions and table maps.
 */
public class ActionsUtilities {

	/**
	 * The table name of the global actions, those of no one table.
	 */
	public static final String GLOBAL = "GLOBAL"; //$NON-NLS-1$

	/**
	 * Returns the table of an archive action policy binding, named "&lt;table&gt;.&lt;action&gt;", or
	 * {@link #GLOBAL} for a global action, whose name has no dot.
	 */
	public static String getTableName(PolicyBinding policyBinding) {
		if (PolicyBuilderUtilities.isGlobalLevelArchiveAction(policyBinding)) {
			return GLOBAL;
		}
		String name = policyBinding.getName();
		return name.substring(0, name.lastIndexOf('.'));
	}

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
