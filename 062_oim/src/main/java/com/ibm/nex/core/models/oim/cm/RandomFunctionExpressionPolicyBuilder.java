/*
 * Accepts entries whose first token starts with RAND, ignoring case and surrounding spaces;
 * building is left to the superclass.
 */
package com.ibm.nex.core.models.oim.cm;

import com.ibm.nex.model.oim.ColumnAssignment;

/**
 * This class builds policy bindings for Random functions 
 *
 *
 */
public class RandomFunctionExpressionPolicyBuilder extends
		AbstractColumnMapExpressionPolicyBuilder {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2010";

	@Override
	public boolean match(ColumnAssignment entry) {
		String[] parts = super.getSpaceSeparatedParts();
		// RAND_ is excluded, so RAND_LOOKUP(...) is left to RandomLookupExpressionPolicyBuilder,
		// whose match accepts it.
		if (parts != null && parts[0].toUpperCase().trim().startsWith("RAND")
				&& !parts[0].toUpperCase().trim().startsWith("RAND_")) {
			return true;
		} else
			return false;

	}


}
