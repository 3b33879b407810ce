/*
 * Accepts entries whose first token is exactly SERIAL(), ignoring case; building is left to the
 * superclass.
 */
package com.ibm.nex.core.models.oim.cm;

import com.ibm.nex.model.oim.ColumnAssignment;

/**
 * This class builds policy bindings for serial function expressions
 *
 *
 */
public class SerialFunctionExpressionPolicyBuilder extends
		AbstractColumnMapExpressionPolicyBuilder {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2010";


	@Override
	public boolean match(ColumnAssignment entry) {

		String[] parts = super.getSpaceSeparatedParts();
		// An argument inside the parentheses, as in SERIAL(5), makes the match fail.
		if (parts!=null && parts[0].equalsIgnoreCase("SERIAL()")) {
			return true;
		} else
			return false;
	}

}
