/*
 * Accepts entries whose first token is one of a fixed set of date, time, user and workstation
 * keywords; building is left to the superclass.
 */
package com.ibm.nex.core.models.oim.cm;

import com.ibm.nex.model.oim.ColumnAssignment;

/**
 * This class builds policy bindings for Special register expressions
 *
 *
 */
public class SpecialRegisterExpressionPolicyBuilder extends
		AbstractColumnMapExpressionPolicyBuilder {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2010";


	@Override
	public boolean match(ColumnAssignment entry) {
		String[] parts = super.getSpaceSeparatedParts();
		// Every test ignores case and must equal the whole token, except that any token starting
		// with CURRENT matches, covering CURRENT_SQLID and, for instance, CURRENT_DATE.
		if (parts != null
				&& (parts[0].equalsIgnoreCase("CURDATE")
						|| parts[0].equalsIgnoreCase("CURRENT_SQLID")
						|| parts[0].equalsIgnoreCase("USER")
						|| parts[0].equalsIgnoreCase("WORKSTATION_ID")
						|| parts[0].equalsIgnoreCase("CURRENT_SQLID")
						|| parts[0].toUpperCase().startsWith("CURRENT")
						|| parts[0].equalsIgnoreCase("CURTIME( )")
						|| parts[0].equalsIgnoreCase("GETTIME( )")
						|| parts[0].equalsIgnoreCase("GETDATE( )")
						|| parts[0].equalsIgnoreCase("NOW( )") || parts[0]
							.equalsIgnoreCase("SYSDATE")))
			return true;
		else
			return false;
	}

}
