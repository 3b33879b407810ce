/*
 * Accepts entries whose first token starts with RAND_LOOKUP. It adds the destination column list
 * and the expression text to the policy binding built by the superclass. The columns come from a
 * parenthesized list after DEST in the entry's left side when one is present, and otherwise from
 * the entry's right side.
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
 * This class builds policy bindings for Random Lookup function expressions
 *
 *
 */
public class RandomLookupExpressionPolicyBuilder extends
		AbstractColumnMapExpressionPolicyBuilder {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2010";

	@Override
	public boolean match(ColumnAssignment entry) {
		String[] parts = super.getSpaceSeparatedParts();
		if (parts != null
				&& parts[0].toUpperCase().trim().startsWith("RAND_LOOKUP")) {
			return true;
		} else
			return false;

	}

	@Override
	protected PolicyBinding doBuild(Resource resource) {
		PolicyBinding policyBinding = super.doBuild(resource);
		List<String> destCols = new ArrayList<String>();

		ColumnMapEntryAssignment cmEntry = (ColumnMapEntryAssignment) super
				.getColumnAssignment();
		String expressionText = cmEntry.getLeft();
		String[] parts = expressionText.split("\\(");
		// Splitting RAND_LOOKUP(T1,DEST=(C1,C2)) on open parentheses gives RAND_LOOKUP, T1,DEST=
		// and C1,C2)). The second part names DEST, so the text before the first close parenthesis
		// in the third part, C1,C2, becomes the columns.
		if (parts.length > 2 && parts[1].toUpperCase().contains("DEST")) {
			int searchparen = parts[2].indexOf(")");
			String[] cols = parts[2].substring(0, searchparen).split(",");
			// Column names are added as written, without trimming, so a space after a comma stays
			// in the name.
			for (int y = 0; y < cols.length; y++) {
				destCols.add(cols[y]);
			}
		} else {

			destCols.add(cmEntry.getRight());
		}

		if (destCols != null && !destCols.isEmpty()) {
			try {
				PolicyModelHelper.setPropertyValue(policyBinding.getPolicy(),
						"com.ibm.nex.core.models.oim.destinationColumns", destCols);

			} catch (CoreException e) {

				throw new IllegalStateException(e);

			}
		}
		if (expressionText != null && !expressionText.isEmpty()) {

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
