package com.ibm.nex.core.models.oim.cm;

import com.ibm.nex.model.oim.ColumnAssignment;

/**
 * A <code>HexLiteralExpressionPolicyBuilder</code> matches a hexadecimal
 * literal column assignment such as X'0A' or 0x0A.
 *  
 */
public class HexLiteralExpressionPolicyBuilder extends
		AbstractColumnMapExpressionPolicyBuilder {
	
	public static final String COPYRIGHT = "© Copyright Sample Vendor 2010"; //$NON-NLS-1$
	
	@Override
	public boolean match(ColumnAssignment columnAssignment) {

		String[] parts = super.getSpaceSeparatedParts();
		// Both 0x0A and X'0A' forms match, case ignored; this is the only matcher that checks for
		// an empty parts array.
		if (parts != null && parts.length > 0 
				&& (parts[0].toUpperCase().trim().startsWith("0X") //$NON-NLS-1$
						|| parts[0].toUpperCase().trim().startsWith("X'"))) { //$NON-NLS-1$
			return true;
		}
		
		return false;
	}

}
