/*
 * Treats an expression as concatenation when, after trimming, it contains "||" or CONCAT in any
 * case, or a "+" outside double-quoted text. Splitting on the double quote puts unquoted text at
 * even indexes, so A + "x" matches while "a+b" does not. A null left side never matches.
 */
package com.ibm.nex.core.models.oim.cm;

import com.ibm.nex.model.oim.ColumnAssignment;

public class ConcatExpressionPolicyBuilder extends
		AbstractColumnMapExpressionPolicyBuilder {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2010"; //$NON-NLS-1$

	@Override
	public boolean match(ColumnAssignment columnAssignment) {
	
		
		String exp = columnAssignment.getLeft();
		// exp is the value of the left column assignment
		if (exp != null ) {
			exp = exp.trim();			
			String[] parts = exp.split("\"");
			for (int partsCount=0; partsCount< parts.length; partsCount++) {
				if ((partsCount % 2 == 0 ) && ( parts[partsCount].contains("+") || exp.contains("||") || exp.toUpperCase().contains("CONCAT"))) {
					return true;
				} 
			}
			return false;
		}
		else return false;
	} 

}
