/*
 * Matches a column assignment whose first part begins with CURRENCY, in any letter case, so this
 * builder can be picked for that assignment.
 */
package com.ibm.nex.core.models.oim.cm;

import com.ibm.nex.model.oim.ColumnAssignment;

/**
 * A <code>CurrencyExpressionPolicyBuilder</code> matches a currency column
 * assignment.
 *  
 */
public class CurrencyExpressionPolicyBuilder extends
		AbstractColumnMapExpressionPolicyBuilder {
	
	public static final String COPYRIGHT = "© Copyright Sample Vendor 2010"; //$NON-NLS-1$
	
	@Override
	public boolean match(ColumnAssignment columnAssignment) {
		
		String[] parts = super.getSpaceSeparatedParts();
		// Uppercasing before the prefix test makes it case-insensitive, so currency(x) and
		// CURRENCY(x) both match; a null parts array gives no match.
		if (parts != null && parts[0].toUpperCase().trim().startsWith("CURRENCY")) { //$NON-NLS-1$
			return true;
		}
		
		return false;
	}

}
