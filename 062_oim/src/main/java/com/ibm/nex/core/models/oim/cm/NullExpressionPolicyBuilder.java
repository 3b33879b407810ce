/*
 * Accepts a column-map entry only when its first space-separated token is NULL in any case;
 * building is left to the superclass.
 */
package com.ibm.nex.core.models.oim.cm;

import com.ibm.nex.model.oim.ColumnAssignment;

/**
 * This class builds policy bindings for null Expression assignment functions 
 *
 *
 */
public class NullExpressionPolicyBuilder extends
		AbstractColumnMapExpressionPolicyBuilder {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2010";

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.models.oim.cm.AbstractColumnMapExpressionPolicyBuilder#match(com.ibm.nex.model.oim.ColumnAssignment)
	 */
	@Override
	public boolean match(ColumnAssignment entry) {

		String[] parts = super.getSpaceSeparatedParts();
		// The match is exact and ignores case, so null qualifies but NULLIF( does not.
		if (parts != null && parts[0].equalsIgnoreCase("NULL")) {
			return true;
		} else
			return false;

	}

}
