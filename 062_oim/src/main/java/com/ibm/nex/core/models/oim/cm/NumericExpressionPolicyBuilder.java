/*
 * Treats an entry as a numeric expression when its first token contains an arithmetic operator;
 * building is left to the superclass.
 */
package com.ibm.nex.core.models.oim.cm;

import com.ibm.nex.model.oim.ColumnAssignment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This class builds policy bindings for Numeric expressions
 *
 *
 */
public class NumericExpressionPolicyBuilder extends
		AbstractColumnMapExpressionPolicyBuilder {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2010";


	@Override
	public boolean match(ColumnAssignment entry) {
		String[] parts = super.getSpaceSeparatedParts();

		Pattern p = Pattern.compile("[-\\+\\*\\/]");
		Matcher m = p.matcher(parts[0]);

		boolean b = m.find();
		// A token starting with a minus or a quote is refused, so COL1+5 matches while -5 and
		// 'a-b' do not.
		if (b && !parts[0].substring(0, 1).equals("-")
				&& !parts[0].startsWith("'") && !parts[0].startsWith("\""))
			return true;
		else
			return false;
	}

}
