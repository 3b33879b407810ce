/*
 * Recognizes column map expressions that begin with TRANS followed by a token starting with CCN,
 * and builds a policy for them. match reads the token array exposed by the base class, not its
 * argument. doBuild takes the binding from the base class, then stores on its policy a one-entry
 * source column list and the raw left-hand expression text.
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
 * This class detects a TRANS CCN function
 *
 */
public class TransCCNFunctionExpressionPolicyBuilder extends AbstractColumnMapExpressionPolicyBuilder {

    public static final String COPYRIGHT = "\u00A9 Copyright Example Corp. 2010";
      
    /* (non-Javadoc)
     * @see com.ibm.nex.core.models.oim.cm.AbstractColumnMapExpressionPolicyBuilder#match(com.ibm.nex.model.oim.ColumnAssignment)
     */
    @Override
    public boolean match(ColumnAssignment columnAssignment) {
	    
    	String[] spaceSeparatedParts = super.getSpaceSeparatedParts();
        
        // Both tokens compare ignoring case, and the second needs only the CCN prefix, so "trans
        // ccn2" matches. A null array or a single token returns false.
        if (spaceSeparatedParts != null && spaceSeparatedParts.length > 1 &&
    		spaceSeparatedParts[0].equalsIgnoreCase("TRANS") &&
    		spaceSeparatedParts[1].toUpperCase().startsWith("CCN") ) {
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
    
  // The cast throws ClassCastException for any other kind of ColumnAssignment.
  ColumnMapEntryAssignment columnMapEntryAssignment = (ColumnMapEntryAssignment)super.getColumnAssignment();
  String columnExpression = columnMapEntryAssignment.getLeft();
  // parse the fields
  String[] paranSeparatedParts = columnExpression.split("\\'");
  // The source column comes from the text after the first single quote. For "TRANS CCN 'x COLA'"
  // that text is "x COLA", which splits into "x" and "COLA", so COLA is kept. With no quote, the
  // right-hand side is used.
  if (paranSeparatedParts.length > 1) {
   String[] spaceSeparatedParts = paranSeparatedParts[1].split(" ");
   // A quoted part made only of spaces splits to an empty array, so no column is added and the
   // sourceColumns property stays unset.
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
   sourceColumns.add(columnMapEntryAssignment.getRight());
  }
    
  if (sourceColumns != null && !sourceColumns.isEmpty()) {
   try {
    
    PolicyModelHelper.setPropertyValue(
      policyBinding.getPolicy(),  "com.ibm.nex.core.models.oim.sourceColumns", sourceColumns);
   } catch (CoreException e) {
    // The checked CoreException is rethrown unchecked, which aborts the build.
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
