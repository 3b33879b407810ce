/*
 * Accepts entries whose first token starts with SUBSTR, ignoring case and surrounding spaces;
 * building is left to the superclass.
 */
package com.ibm.nex.core.models.oim.cm;

import com.ibm.nex.model.oim.ColumnAssignment;

/**
 * This class builds policy bindings for Sub string functions 
 *
 *
 */
public class SubStringExpressionPolicyBuilder extends
		AbstractColumnMapExpressionPolicyBuilder {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2010";


	@Override
	public boolean match(ColumnAssignment entry) {
		String[] parts = super.getSpaceSeparatedParts();
		// Because this is a prefix test, SUBSTRING(...) also matches.
		if (parts != null && parts[0].toUpperCase().trim().startsWith("SUBSTR")) {
			return true;
		} else
			return false;

	}


}
