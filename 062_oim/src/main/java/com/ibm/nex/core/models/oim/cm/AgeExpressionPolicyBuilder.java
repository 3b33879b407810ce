package com.ibm.nex.core.models.oim.cm;

import com.ibm.nex.model.oim.ColumnAssignment;

public class AgeExpressionPolicyBuilder extends
		AbstractColumnMapExpressionPolicyBuilder {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2010"; //$NON-NLS-1$

	@Override
	public boolean match(ColumnAssignment columnAssignment) {
	
		// Matches when the first token starts with AGE, for example "AGE=x" or "AGE x", but not
		// when AGE is the only token.
		String[] spaceSeparatedParts = super.getSpaceSeparatedParts();
		
			// An expression starting with AGE matches, unless it is the lone token AGE
		
		if ((spaceSeparatedParts != null) && 
			(spaceSeparatedParts[0].toUpperCase().trim().startsWith("AGE") )) {
			
			if (spaceSeparatedParts.length == 1 && spaceSeparatedParts[0].toUpperCase().trim().equals("AGE")) 
				return false;
			else 
				return true;
		}
		return false;
	}

}
