/*
 * Accepts entries whose first token contains SHUFFLE anywhere, in any case. It adds the
 * destination column list and the expression text to the policy binding built by the superclass.
 * Columns come from a parenthesized list after DEST in the entry's left side, and otherwise from
 * its right side, using the same parsing as the random lookup builder.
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
 * This class builds policy bindings for shuffle function expressions
 *
 *
 */
public class ShuffleExpressionPolicyBuilder extends
		AbstractColumnMapExpressionPolicyBuilder {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2010";


	
	/* (non-Javadoc)
	 * @see com.ibm.nex.core.models.oim.cm.AbstractColumnMapExpressionPolicyBuilder#match(com.ibm.nex.model.oim.ColumnAssignment)
	 */
	@Override
	public boolean match(ColumnAssignment entry) {
		String[] parts= super.getSpaceSeparatedParts();
		if (parts!= null && parts[0].toUpperCase().contains("SHUFFLE"))
			return true;
		else
			return false;
		
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.models.oim.cm.AbstractColumnMapExpressionPolicyBuilder#doBuild(org.eclipse.emf.ecore.resource.Resource)
	 */
	@Override
	protected PolicyBinding doBuild(Resource resource)
	{
		PolicyBinding policyBinding=	super.doBuild(resource);
		List<String> destCols= new ArrayList<String>();
		ColumnMapEntryAssignment cmEntry=  (ColumnMapEntryAssignment) super.getColumnAssignment();
		String expressionText= cmEntry.getLeft();
		String[] parts= expressionText.split("\\(");
		// Only the part after the first open parenthesis is checked for DEST. For
		// SHUFFLE(DEST=(A,B)) the parts are SHUFFLE, DEST= and A,B)), so A and B become the
		// columns.
		if (parts.length>2 && parts[1].toUpperCase().contains("DEST") ){
			int searchparen= parts[2].indexOf(")");
			String[] cols = parts[2].substring(0, searchparen).split(",");
			for (int y=0;y<cols.length; y++){
				destCols.add(cols[y]);
			}
		}
		else{
		
		// Without a DEST list, the single column is the entry's right side.
		destCols.add(cmEntry.getRight());
		}
		if (destCols!=null && !destCols.isEmpty())
			try {
			PolicyModelHelper.setPropertyValue(policyBinding.getPolicy(),
					"com.ibm.nex.core.models.oim.destinationColumns", destCols);

		} catch (CoreException e) {

			throw new IllegalStateException(e);

		}
		// The full left-side text is stored, not just the column part.
		if (expressionText !=null && ! expressionText.isEmpty()){
			
			try {
			
			PolicyModelHelper.setPropertyValue(policyBinding.getPolicy(),
					"com.ibm.nex.core.models.oim.cmExpressionText",
					expressionText);

		} catch (CoreException e) {

			throw new IllegalStateException(e);

		}
		}
			return policyBinding;
		
	}
}
