/*
 * Recognizes column map expressions whose first token is TRANS and whose second begins with FILL,
 * ignoring case. Policy building is inherited unchanged.
 */
package com.ibm.nex.core.models.oim.cm;

import com.ibm.nex.model.oim.ColumnAssignment;

/**
 * 
 * This class detects a TRANS FILL function
 *
 */
public class TransFILLFunctionExpressionPolicyBuilder extends AbstractColumnMapExpressionPolicyBuilder {

    public static final String COPYRIGHT = "\u00A9 Copyright Example Corp. 2013";

    /* (non-Javadoc)
     * @see com.ibm.nex.core.models.oim.cm.AbstractColumnMapExpressionPolicyBuilder#match(com.ibm.nex.model.oim.ColumnAssignment)
     */
    @Override
    public boolean match(ColumnAssignment columnAssignment) {
	    
    	String[] spaceSeparatedParts = super.getSpaceSeparatedParts();
        
        // The tokens come from the base class rather than the argument, so "trans filler" matches
        // while a lone "FILL" does not.
        if (spaceSeparatedParts != null && spaceSeparatedParts.length > 1 &&
    		spaceSeparatedParts[0].equalsIgnoreCase("TRANS") &&
    		spaceSeparatedParts[1].toUpperCase().startsWith("FILL") ) {
	    	return true;
	    }
	    
        return false;

    }
   
}
