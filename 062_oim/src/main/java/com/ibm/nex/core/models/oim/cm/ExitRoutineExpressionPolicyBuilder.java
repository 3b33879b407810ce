/*
 * Matches an exit routine assignment, where the trimmed first part must be the word EXIT in any
 * letter case.
 */
package com.ibm.nex.core.models.oim.cm;

import com.ibm.nex.model.oim.ColumnAssignment;

/**
 * A <code>ExitRoutineExpressionPolicyBuilder</code> matches an exit routine
 * column assignment.   
 *  
 */
public class ExitRoutineExpressionPolicyBuilder extends
		AbstractColumnMapExpressionPolicyBuilder {
	
	public static final String COPYRIGHT = "© Copyright Sample Vendor 2010"; //$NON-NLS-1$

	
	@Override
	public boolean match(ColumnAssignment columnAssignment) {

		String[] parts = super.getSpaceSeparatedParts();
		// This is an exact comparison, not a prefix test, so a first part such as EXITX or EXIT(a)
		// does not match.
		if (parts != null && parts[0].trim().equalsIgnoreCase("EXIT")) { //$NON-NLS-1$
			return true;
		}
		
		return false;
	}

}
