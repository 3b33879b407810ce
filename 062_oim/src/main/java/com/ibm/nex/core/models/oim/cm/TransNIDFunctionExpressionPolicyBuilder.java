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
 * This class detects a TRANS NID function
 *
 */
public class TransNIDFunctionExpressionPolicyBuilder extends AbstractColumnMapExpressionPolicyBuilder {

    public static final String COPYRIGHT = "\u00A9 Copyright Example Corp. 2010";
    
    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.nex.core.models.oim.cm.AbstractColumnMapExpressionPolicyBuilder#match(com.ibm.nex.model.oim.ColumnAssignment)
     */
    @Override
    public boolean match(ColumnAssignment columnAssignment) {

        String[] spaceSeparatedParts = super.getSpaceSeparatedParts();

        // && binds tighter than ||, so this is true for TRANS followed by NID..., or for a first
        // token starting with NID on its own. The second token is read only when the first is
        // TRANS and a second token exists.
        if (spaceSeparatedParts != null &&
                (spaceSeparatedParts[0].equalsIgnoreCase("TRANS") && spaceSeparatedParts.length > 1 && spaceSeparatedParts[1].toUpperCase().startsWith("NID") ||
                spaceSeparatedParts[0].toUpperCase().startsWith("NID"))) {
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
    
  // The left side is the expression text; the right side is the fallback source column.
  ColumnMapEntryAssignment columnMapEntryAssignment = (ColumnMapEntryAssignment)super.getColumnAssignment();
  String columnExpression = columnMapEntryAssignment.getLeft();
  // parse the fields
  String[] paranSeparatedParts = columnExpression.split("\\'");
  // Only the text after the first quote is parsed. No quote, or empty quotes ("NID ''" splits to
  // one part), falls back to the right side.
  if (paranSeparatedParts.length > 1) {
   String[] spaceSeparatedParts = paranSeparatedParts[1].split(" ");
   if (spaceSeparatedParts.length > 0 ) {
    if (spaceSeparatedParts.length > 1) {
     // The second token is the source column: 'a C1' gives C1, and later tokens are ignored.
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
    // The checked exception is rethrown unchecked because doBuild declares none.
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
