/*
 * Accepts entries whose first token starts with PROP( in any case; building is left to the
 * superclass.
 */
package com.ibm.nex.core.models.oim.cm;

import com.ibm.nex.model.oim.ColumnAssignment;

/**
 * This class builds policy bindings for Prop key expressions
 *
 *
 */
public class PropKeyExpressionPolicyBuilder extends
		AbstractColumnMapExpressionPolicyBuilder {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2010";

	@Override
	public boolean match(ColumnAssignment entry) {
		String[] parts = super.getSpaceSeparatedParts();
		// PROP(PROC tokens are excluded because the procedure builders accept them, while a token
		// such as PROP(COL1) matches.
		if (parts != null && parts[0].trim().toUpperCase().startsWith("PROP(")
				&& !parts[0].trim().toUpperCase().startsWith("PROP(PROC")) {
			return true;
		} else
			return false;

	}

}
