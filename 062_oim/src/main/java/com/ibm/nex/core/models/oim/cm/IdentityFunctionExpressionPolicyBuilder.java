/*
 * Matches an assignment whose trimmed first part starts with IDENTITY( in any letter case.
 */
package com.ibm.nex.core.models.oim.cm;

import com.ibm.nex.model.oim.ColumnAssignment;

/**
 * The <code>IdentityFunctionExpressionPolicyBuilder</code> matches an
 * IDENTITY function column assignment.
 * 
 */
public class IdentityFunctionExpressionPolicyBuilder extends
		AbstractColumnMapExpressionPolicyBuilder {

	public static final String COPYRIGHT = "© Copyright Sample Vendor 2010"; //$NON-NLS-1$

	@Override
	public boolean match(ColumnAssignment columnAssignment) {

		String[] parts = super.getSpaceSeparatedParts();
		// The open paren is part of the prefix, so a bare IDENTITY word or a name such as
		// IDENTITYCOL does not match.
		if (parts != null && parts[0].trim().toUpperCase().startsWith("IDENTITY(")) { //$NON-NLS-1$
			return true;
		}

		return false;
	}

}
