/*
 * Handles column map expressions that run a column map procedure, except local procedures whose
 * text contains --LUA in any case. match accepts a first token of PROC or PROP(PROC only when the
 * assignment carries a local procedure. doBuild then records the procedure name, the expression
 * text and a propagate flag, replacing the expression text the base build stored.
 */
package com.ibm.nex.core.models.oim.cm;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.ColumnAssignment;
import com.ibm.nex.model.oim.distributed.ColumnMapEntryAssignment;
import com.ibm.nex.model.oim.distributed.ColumnMapProcedure;
import com.ibm.nex.model.policy.PolicyBinding;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.resource.Resource;

public class CMProcedureExpressionPolicyBuilder extends
		AbstractColumnMapExpressionPolicyBuilder {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/*
	 * Matches a PROC or PROP(PROC expression whose local procedure text
	 * does not contain "--LUA".
	 */
	@Override
	public boolean match(ColumnAssignment columnAssignment) {
	
		String[] spaceSeparatedParts = super.getSpaceSeparatedParts();
		if ((spaceSeparatedParts != null) && (
			((spaceSeparatedParts[0].equalsIgnoreCase("PROC")) || (spaceSeparatedParts[0].equalsIgnoreCase("PROP(PROC"))))){

			// The cast requires a ColumnMapEntryAssignment. Without a local procedure the method
			// falls through and returns false, even when the first token is PROC.
			ColumnMapEntryAssignment columnMapEntryAssignment = (ColumnMapEntryAssignment) columnAssignment;
			ColumnMapProcedure columnMapProcedure = columnMapEntryAssignment.getLocalColumnMapProcedure() ;	
			String procedureText = "";
			if (columnMapProcedure != null) {
				procedureText = columnMapProcedure.getProcedureText();
				if (!procedureText.toUpperCase().contains("--LUA"))
					return true;
			} 
		}
		return false;
	}

	@Override
	protected PolicyBinding doBuild(Resource outputResource)  {
		
		// Call super to build the policy binding
		PolicyBinding policyBinding = super.doBuild(outputResource);
		
		ColumnMapEntryAssignment columnMapEntryAssignment = (ColumnMapEntryAssignment) super.getColumnAssignment();
		// A null procedure name becomes the empty string, which selects the local procedure's text
		// as the expression. With a named procedure, the expression text property is written as
		// the empty string.
		String procedureName = columnMapEntryAssignment.getColumnMapProcedureName() == null ? ""
				: columnMapEntryAssignment.getColumnMapProcedureName();

		String originalExpressionText = super.getColumnExpression();
		String expressionText = "";
		boolean propFlag = false;
		
		if (procedureName.isEmpty()) {
			// Requires a local procedure whenever no name is given.
			expressionText = columnMapEntryAssignment.getLocalColumnMapProcedure().getProcedureText();
		}
		// The flag is true only when the stored expression equals PROP(PROC ignoring case. For
		// example, "prop(proc" gives true and "PROC" gives false.
		if ((originalExpressionText != null) && (!originalExpressionText.isEmpty())) {
			if (originalExpressionText.equalsIgnoreCase("PROP(PROC")) {
				propFlag = true;
			} else
				propFlag = false;				
		}
		// A CoreException from any of the three assignments becomes an IllegalStateException,
		// leaving the properties set before it in place.
		try {
			PolicyModelHelper.setPropertyValue(policyBinding.getPolicy(), 
					"com.ibm.nex.core.models.oim.cmExpressionText",
					expressionText);
			PolicyModelHelper.setPropertyValue(policyBinding.getPolicy(), 
					"com.ibm.nex.core.models.oim.cmProcedureName",
					procedureName);
			PolicyModelHelper.setPropertyValue(policyBinding.getPolicy(),
					"com.ibm.nex.core.models.policy.luaProcedurePropagatesButton",
					propFlag);
						
		} catch (CoreException e) {
			throw new IllegalStateException(e);
		}
	

		// Return the policy binding
		return policyBinding;
	}
	
}
