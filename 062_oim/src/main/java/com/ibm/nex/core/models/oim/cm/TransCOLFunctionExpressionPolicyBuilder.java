/*
 * Recognizes TRANS COL column map expressions, matching on tokens held by the base class. For a
 * match, it extends the base binding's policy with the derived source column and the expression
 * text.
 */
package com.ibm.nex.core.models.oim.cm;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.ColumnAssignment;
import com.ibm.nex.model.oim.distributed.ColumnMapEntryAssignment;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * 
 * This class detects a TRANS COL function
 *
 */
public class TransCOLFunctionExpressionPolicyBuilder extends AbstractColumnMapExpressionPolicyBuilder {

    public static final String COPYRIGHT = "\u00A9 Copyright Example Corp. 2010";

    
    /* (non-Javadoc)
     * @see com.ibm.nex.core.models.oim.cm.AbstractColumnMapExpressionPolicyBuilder#match(com.ibm.nex.model.oim.ColumnAssignment)
     */
    @Override
    public boolean match(ColumnAssignment columnAssignment) {
	    
    	String[] spaceSeparatedParts = super.getSpaceSeparatedParts();
        
        // The second token needs only the COL prefix, and case is ignored, so "Trans Column"
        // matches. Null or fewer than two tokens gives false.
        if (spaceSeparatedParts != null && spaceSeparatedParts.length > 1 &&
    		spaceSeparatedParts[0].equalsIgnoreCase("TRANS") &&
    		spaceSeparatedParts[1].toUpperCase().startsWith("COL") ) {
	    	return true;
	    }
	    
        return false;

    }
    
    
	 /* (non-Javadoc)
	  * @see com.ibm.nex.core.models.oim.cm.AbstractColumnMapExpressionPolicyBuilder#doBuild(org.eclipse.emf.ecore.resource.Resource)
	  */
	 @Override
	 protected PolicyBinding doBuild(Resource target) {
	  // obtain the policy binding from super
	  PolicyBinding policyBinding = super.doBuild(target);
	    
	  List<String> sourceColumns = new ArrayList<String>();
	    
	  // Only ColumnMapEntryAssignment is supported; any other type fails the cast.
	  ColumnMapEntryAssignment columnMapEntryAssignment = (ColumnMapEntryAssignment)super.getColumnAssignment();
	  String columnExpression = columnMapEntryAssignment.getLeft();
	  // parse the fields
	  String[] paranSeparatedParts = columnExpression.split("\\'");
	  // Take the text after the first quote. Two or more space-separated words mean the second
	  // word is the source column. A lone "=N" or "=R" in any case, as in "TRANS COL '=n'", falls
	  // back to the right-hand side. Any other lone word is itself the column.
	  if (paranSeparatedParts.length > 1) {
	   String[] spaceSeparatedParts = paranSeparatedParts[1].split(" ");
	   // This is false only when the quoted text is all spaces. Then nothing is added, and the
	   // source column property is skipped.
	   if (spaceSeparatedParts.length > 0 ) {
	    if (spaceSeparatedParts.length > 1) {
	     sourceColumns.add(spaceSeparatedParts[1]);
	    }
	    else {
	     // if the source column is omitted then it comes from the source
	     if (spaceSeparatedParts[0].equalsIgnoreCase("=n") || spaceSeparatedParts[0].equalsIgnoreCase("=r")) {
	      sourceColumns.add(columnMapEntryAssignment.getRight());
	     }
	     else {
	      sourceColumns.add(spaceSeparatedParts[0]);
	     }
	    }
	   }
	  }
	  else {
	   // An expression without quotes takes its source column from the right-hand side.
	   sourceColumns.add(columnMapEntryAssignment.getRight());
	  }
	    
	  if (sourceColumns != null && !sourceColumns.isEmpty()) {
	   try {
	    
	    PolicyModelHelper.setPropertyValue(
	      policyBinding.getPolicy(),  "com.ibm.nex.core.models.oim.sourceColumns", sourceColumns);
	   } catch (CoreException e) {
	    // Property failures surface as IllegalStateException, because doBuild declares no checked
	    // exceptions.
	    throw new IllegalStateException(e);
	   } 
	  }
	    
	  if (columnExpression != null && !columnExpression.isEmpty()) {
	   try {
	    
	    PolicyModelHelper.setPropertyValue(
	      policyBinding.getPolicy(),  "com.ibm.nex.core.models.oim.cmExpressionText", columnExpression);
	   } catch (CoreException e) {
	    throw new IllegalStateException(e);
	   } 
	  }
	    
	  return policyBinding;
	 }

}
