/*
 * Accepts entries whose first token contains .NEXTVAL in any case; building is left to the
 * superclass.
 */
package com.ibm.nex.core.models.oim.cm;

import com.ibm.nex.model.oim.ColumnAssignment;

/**
 * This class builds policy bindings for Oracle Seq functions (.NEXTVAL)
 *
 *
 */
public class OracleSeqFunctionExpressionPolicyBuilder extends
		AbstractColumnMapExpressionPolicyBuilder {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2010";


	@Override
	public boolean match(ColumnAssignment entry) {
		String[] parts = super.getSpaceSeparatedParts();
		// Tokens that start with PROP( are refused here, since PropKeyExpressionPolicyBuilder
		// accepts them.
		if (parts != null && parts[0].toUpperCase().trim().contains(".NEXTVAL")
				&& !parts[0].trim().toUpperCase().startsWith("PROP(")) {
			return true;
		} else
			return false;

	}

}
