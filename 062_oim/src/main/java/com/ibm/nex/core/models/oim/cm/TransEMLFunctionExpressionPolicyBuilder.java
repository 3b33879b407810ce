/*
 * Recognizes column map expressions starting with TRANS whose second token begins with EML,
 * ignoring case. Building is inherited unchanged from the base class.
 */
package com.ibm.nex.core.models.oim.cm;

import com.ibm.nex.model.oim.ColumnAssignment;

/**
 * 
 * This class detects a TRANS EML function
 *
 */
public class TransEMLFunctionExpressionPolicyBuilder extends AbstractColumnMapExpressionPolicyBuilder {

    public static final String COPYRIGHT = "\u00A9 Copyright Example Corp. 2010";

    /* (non-Javadoc)
     * @see com.ibm.nex.core.models.oim.cm.AbstractColumnMapExpressionPolicyBuilder#match(com.ibm.nex.model.oim.ColumnAssignment)
     */
    @Override
    public boolean match(ColumnAssignment columnAssignment) {
	    
    	String[] spaceSeparatedParts = super.getSpaceSeparatedParts();
        
        // The base class's token array decides the match, not the argument. Null or a single token
        // returns false.
        if (spaceSeparatedParts != null && spaceSeparatedParts.length > 1 &&
    		spaceSeparatedParts[0].equalsIgnoreCase("TRANS") &&
    		spaceSeparatedParts[1].toUpperCase().startsWith("EML") ) {
	    	return true;
	    }
	    
        return false;

    }
   
}
