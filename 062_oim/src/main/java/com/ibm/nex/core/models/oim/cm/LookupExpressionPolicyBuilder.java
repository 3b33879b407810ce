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
 * A <code>LookupExpressionPolicyBuilder</code> is responsible for
 * building a policy from a lookup column assignment expression such as
 * 
 * LOOKUP(dest_column, SRCSEARCH(source_column) 
 *  
 */
public class LookupExpressionPolicyBuilder extends
		AbstractColumnMapExpressionPolicyBuilder {
	
	public static final String COPYRIGHT = "© Copyright Sample Vendor 2010"; //$NON-NLS-1$
	
	@Override
	public boolean match(ColumnAssignment columnAssignment) {

		String[] parts = super.getSpaceSeparatedParts();
		// Prefix test, so any first token starting with LOOKUP in any case matches.
		if (parts != null
				&& parts[0].toUpperCase().trim().startsWith("LOOKUP")) { //$NON-NLS-1$
			return true;
		}

		return false;
	}

	@Override
	protected PolicyBinding doBuild(Resource resource) {

		PolicyBinding binding = super.doBuild(resource);
		String[] comaSeparatedParts;
		String columnExpression = null;
		
		List<String> sourceColumns = new ArrayList<String>();
		List<String> destinationColumns = new ArrayList<String>();
		
		ColumnMapEntryAssignment assignment = (ColumnMapEntryAssignment) super.getColumnAssignment();
		
		columnExpression = assignment.getLeft();
				
		// Splitting on open parens turns keyword positions into array indexes; for example
		// LOOKUP(x, SRCSEARCH(a) DEST(b) VALUES(c)) splits into five parts.
		String[] paranSeparatedParts = columnExpression.split("\\("); //$NON-NLS-1$
		
		if (paranSeparatedParts.length > 2) {

			// Part 4 is read below, so more than four parts is required first.
			if (paranSeparatedParts[1].toUpperCase().contains("SRCSEARCH") && paranSeparatedParts.length > 4) { //$NON-NLS-1$
				if (paranSeparatedParts[2].toUpperCase().contains("DEST")) { //$NON-NLS-1$
					if (paranSeparatedParts[3].toUpperCase().contains("VALUES")) { //$NON-NLS-1$
						// Destination entries come from part 3 and sources from part 4, each cut
						// at its first close paren and split on commas.
						int paranIndex = paranSeparatedParts[3].indexOf(")"); //$NON-NLS-1$
						comaSeparatedParts = paranSeparatedParts[3].substring(0, paranIndex).split(","); //$NON-NLS-1$
						for (int i=0;i < comaSeparatedParts.length;i++) {
							destinationColumns.add(comaSeparatedParts[i].trim());
						}
						paranIndex = paranSeparatedParts[4].indexOf(")"); //$NON-NLS-1$
						comaSeparatedParts = paranSeparatedParts[4].substring(0, paranIndex).split(","); //$NON-NLS-1$
						for (int i=0;i < comaSeparatedParts.length;i++) {
							sourceColumns.add(comaSeparatedParts[i].trim());
						}							
					}
				}
			} else if (paranSeparatedParts[1].toUpperCase().contains("DEST") && paranSeparatedParts.length > 4) { //$NON-NLS-1$
				// In the DEST-first layout the lists move to parts 2 and 4.
				if (paranSeparatedParts[3].toUpperCase().contains("VALUES")) { //$NON-NLS-1$
					int paranIndex = paranSeparatedParts[2].indexOf(")"); //$NON-NLS-1$
					comaSeparatedParts = paranSeparatedParts[2].substring(0, paranIndex).split(","); //$NON-NLS-1$
					for (int i=0;i < comaSeparatedParts.length;i++) {
						destinationColumns.add(comaSeparatedParts[i].trim());
					}
					paranIndex = paranSeparatedParts[4].indexOf(")"); //$NON-NLS-1$
					comaSeparatedParts = paranSeparatedParts[4].substring(0, paranIndex).split(","); //$NON-NLS-1$
					for (int i=0;i < comaSeparatedParts.length;i++) {
						sourceColumns.add(comaSeparatedParts[i].trim());
					}							
				}
			} else {
				// just a SRCSEARCH
				int paranIndex = paranSeparatedParts[2].indexOf(")"); //$NON-NLS-1$
				// The text before the first close paren in part 2 is split on commas; the second
				// item is the source column and the right side is the only destination.
				comaSeparatedParts = paranSeparatedParts[2].substring(0, paranIndex).split(","); //$NON-NLS-1$
				if (comaSeparatedParts.length > 1) {
					sourceColumns.add(comaSeparatedParts[1].trim());
					destinationColumns.add(assignment.getRight().trim());						
				}
			}
		}
		 			
		// Only destination columns are stored; the source list is never written to the policy.
		if (destinationColumns != null && !destinationColumns.isEmpty()) {
			try {
				PolicyModelHelper.setPropertyValue(binding.getPolicy(),
						"com.ibm.nex.core.models.oim.destinationColumns", destinationColumns); //$NON-NLS-1$
			} catch (CoreException e) {
				throw new IllegalStateException(e);
			}
		}		

		if (columnExpression != null && !columnExpression.isEmpty()) {
			try {
				PolicyModelHelper
						.setPropertyValue(
								binding.getPolicy(),
								"com.ibm.nex.core.models.oim.cmExpressionText", //$NON-NLS-1$
								columnExpression);
			} catch (CoreException e) {
				throw (new IllegalStateException(e));
			}
		}
		
		return binding;
	}


}
