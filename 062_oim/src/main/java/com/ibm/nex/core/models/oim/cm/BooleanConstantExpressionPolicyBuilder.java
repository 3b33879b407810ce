/*
 * Claims an expression whose first space-separated token is TRUE or FALSE in any case, such as
 * "true" or "False". It adds no build step, so the inherited doBuild stores the expression text.
 */
package com.ibm.nex.core.models.oim.cm;

import com.ibm.nex.model.oim.ColumnAssignment;

public class BooleanConstantExpressionPolicyBuilder extends
		AbstractColumnMapExpressionPolicyBuilder {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2010"; //$NON-NLS-1$

	@Override
	public boolean match(ColumnAssignment columnAssignment) {
	
		// Match the TRUE and FALSE constants
		String[] spaceSeparatedParts = super.getSpaceSeparatedParts();
		if ((spaceSeparatedParts != null) && 
				(spaceSeparatedParts[0].equalsIgnoreCase("TRUE") || 
				spaceSeparatedParts[0].equalsIgnoreCase("FALSE") ))
			return true;

		return false;
	}

}
