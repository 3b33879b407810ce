/*
 * Handles column map expressions that call the affinity procedure through TRANS. After the base
 * build, doBuild derives exactly one source column from the single-quoted part of the expression.
 * It then sets the source column and expression text properties again, replacing what the base
 * build stored.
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

public class AffinityExpressionPolicyBuilder extends
		AbstractColumnMapExpressionPolicyBuilder {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2010"; //$NON-NLS-1$

	@Override
	public boolean match(ColumnAssignment columnAssignment) {
	
		// Match TRANS expressions that use the affinity procedure
		String[] spaceSeparatedParts = super.getSpaceSeparatedParts();
		// Needs at least two tokens: the first must equal TRANS and the second must start with
		// PRO=AFF, both ignoring case. For example, "TRANS pro=aff" splits into [TRANS, pro=aff]
		// and matches.
		if ((spaceSeparatedParts != null) && (spaceSeparatedParts.length > 1) && (spaceSeparatedParts[0].equalsIgnoreCase("TRANS")) && (spaceSeparatedParts[1].toUpperCase().startsWith("PRO=AFF")) ) {
			return true;
		}
		return false;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected PolicyBinding doBuild(Resource outputResource)  {

		// Call super to build the policy binding
		PolicyBinding policyBinding = super.doBuild(outputResource);
		
		List<String> sourceColumns = new ArrayList<String> ();
		// The cast requires the assignment to be a ColumnMapEntryAssignment.
		ColumnMapEntryAssignment columnMapEntryAssignment = (ColumnMapEntryAssignment) super.getColumnAssignment() ;
		
		String columnExpression = columnMapEntryAssignment.getLeft();
		
		// Splitting on the single quote puts the first quoted text at index 1. For "TRANS PRO=AFF
		// 'x C1'", that text is "x C1", so C1 becomes the source column. A lone "=n" or "=r" falls
		// back to the assignment's right side, and a lone token such as "C2" is used as it is.
		// With no quote at all, the right side is used.
		String[] paranSeparatedParts = columnExpression.split("\\'");
		if (paranSeparatedParts.length > 1 ) {
			String[] spaceSeparatedParts = paranSeparatedParts[1].split(" ");
			if (spaceSeparatedParts.length > 0) {
				if (spaceSeparatedParts.length > 1) {
					sourceColumns.add(spaceSeparatedParts[1]);
				} else if ( spaceSeparatedParts[0].equalsIgnoreCase("=n") || 
						spaceSeparatedParts[0].equalsIgnoreCase("=r") ) {
					sourceColumns.add(columnMapEntryAssignment.getRight());
				} else {
					sourceColumns.add(spaceSeparatedParts[0]);
				}
			}
		} else {
			sourceColumns.add(columnMapEntryAssignment.getRight());
		}

		
		// Set the source columns
		if ((sourceColumns != null) && (!sourceColumns.isEmpty())) {
			try {
				PolicyModelHelper.setPropertyValue(policyBinding.getPolicy(),
						"com.ibm.nex.core.models.oim.sourceColumns",
						sourceColumns);

			} catch (CoreException e) {
				throw new IllegalStateException(e);
			}
		}
		if ((columnExpression != null)
				&& (!columnExpression.isEmpty())) {
			// Set the expression text
			try {
				PolicyModelHelper.setPropertyValue(policyBinding.getPolicy(), 
						"com.ibm.nex.core.models.oim.cmExpressionText",
						columnExpression);

			} catch (CoreException e) {
				throw new IllegalStateException(e);
			}
		}		

		// Return the policy binding
		return policyBinding;
	}
}
