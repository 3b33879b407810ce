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
 * An <code>HashLookupExpressionPolicyBuilder</code> is responsible for
 * building a policy from a hash_lookup column assignment. The hash lookup
 * expression is of the form
 *  
 * HASH_LOOKUP(SRCSEARCH(source_column)
 * 
 * HASH_LOOKUP(dest_column, SRCSEARCH(source_column) DEST(trim(dest_column_1, ..., dest_colunn_m))
 * 
 * HASH_LOOKUP(dest_column, DEST(search_values_function(dest_column_1, ..., dest_colunn_m))
 * 
 * HASH_LOOKUP(SRCSEARCH(source_column_1, .., source_column_m) DEST(search_values_function(dest_column_1, ..., dest_colunn_m))
 * 
 * HASH_LOOKUP(SRCSEARCH(source_column) DEST(search_values_function(dest_column_1, ..., dest_colunn_m))
 * 
 * DEST(search_values_function(dest_column_1, ..., dest_colunn_m)
 *   
 */
public class HashLookupExpressionPolicyBuilder extends
		AbstractColumnMapExpressionPolicyBuilder {
	
	public static final String COPYRIGHT = "© Copyright Sample Vendor 2010"; //$NON-NLS-1$
	
	@Override
	public boolean match(ColumnAssignment columnAssignment) {

		// Prefix test, so any first token starting with HASH_LOOKUP in any case matches.
		String[] parts = super.getSpaceSeparatedParts();
		if (parts != null
				&& parts[0].toUpperCase().trim().startsWith("HASH_LOOKUP")) { //$NON-NLS-1$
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
				
		// Splitting on each open paren gives index positions for the keywords; for example
		// HASH_LOOKUP(DEST(VALUES(a,b) SRCSEARCH(c)) splits into five parts, with DEST in part 1,
		// VALUES in part 2, destination list in part 3 and source list in part 4.
		String[] paranSeparatedParts = columnExpression.split("\\("); //$NON-NLS-1$
		
		// With two or fewer parts nothing is parsed and only the expression text is stored.
		if (paranSeparatedParts.length > 2) {
			int srcPart = -1;
			int destPart = -1;

			// Part 5 is read below, so more than five parts is required first.
			if (paranSeparatedParts[1].toUpperCase().contains("SRCSEARCH") && paranSeparatedParts.length > 5) { //$NON-NLS-1$
				if (paranSeparatedParts[2].toUpperCase().contains("TRIM")) { //$NON-NLS-1$
					if (paranSeparatedParts.length > 3) {
						if (paranSeparatedParts[3].toUpperCase().contains("DEST")) { //$NON-NLS-1$
							if (paranSeparatedParts[5].toUpperCase().contains("VALUES")) { //$NON-NLS-1$
								// With TRIM, the extra paren shifts the destination list to part 4
								// and the source list to part 6.
								destPart = 4;
								srcPart = 6;
							} // values
						} // dest
					} // other parts
				} else if (paranSeparatedParts[2].toUpperCase().contains("DEST")) { //$NON-NLS-1$
					if (paranSeparatedParts[4].toUpperCase().contains("VALUES")) { //$NON-NLS-1$
						destPart = 3;
						srcPart = 5;
					} // values
				} // trim or dest
			} else if (paranSeparatedParts[1].toUpperCase().contains("TRIM") && paranSeparatedParts.length > 3) { //$NON-NLS-1$
				if (paranSeparatedParts[2].toUpperCase().contains("DEST") && paranSeparatedParts.length > 5) { //$NON-NLS-1$
					if (paranSeparatedParts[4].toUpperCase().contains("VALUES")) { //$NON-NLS-1$
						destPart = 3;
						srcPart = 5;
					} // values
				} else {
					// just a SRCSEARCH
					int paranIndex = paranSeparatedParts[3].indexOf(")"); //$NON-NLS-1$
					comaSeparatedParts = paranSeparatedParts[3].substring(0, paranIndex).split(","); //$NON-NLS-1$
					if (comaSeparatedParts.length > 1) {
						sourceColumns.add(comaSeparatedParts[1]);
						destinationColumns.add(assignment.getRight().trim());						
					}
				} // 3rd part DEST or SRCSEARCH
			} else if (paranSeparatedParts[1].toUpperCase().contains("DEST") && paranSeparatedParts.length > 3) { //$NON-NLS-1$
				if (paranSeparatedParts[2].toUpperCase().contains("VALUES")) { //$NON-NLS-1$
					destPart = 3;
					srcPart = paranSeparatedParts.length > 4 ? 4 : -1;
				} // values
			} else {
				// just a SRCSEARCH
				int paranIndex = paranSeparatedParts[2].indexOf(")"); //$NON-NLS-1$
				comaSeparatedParts = paranSeparatedParts[2].substring(0, paranIndex).split(","); //$NON-NLS-1$
				if (comaSeparatedParts.length > 1) {
					sourceColumns.add(comaSeparatedParts[1]);
					destinationColumns.add(assignment.getRight().trim());						
				}
			}
			
			// Lists are read only when a DEST and VALUES layout was recognized; the source list
			// is read only when the layout has one.
			if (destPart != -1) {
				// Destination columns
				int paranIndex = paranSeparatedParts[destPart].indexOf(")"); //$NON-NLS-1$
				comaSeparatedParts = paranSeparatedParts[destPart].substring(0, paranIndex).split(","); //$NON-NLS-1$
				for (int i=0;i < comaSeparatedParts.length;i++) {
					destinationColumns.add(comaSeparatedParts[i].trim());
				}
				
				// Source columns
				if (srcPart != -1) {
					paranIndex = paranSeparatedParts[srcPart].indexOf(")"); //$NON-NLS-1$
					comaSeparatedParts = paranSeparatedParts[srcPart].substring(0, paranIndex).split(","); //$NON-NLS-1$
					for (int i=0;i < comaSeparatedParts.length;i++) {
						sourceColumns.add(comaSeparatedParts[i].trim());
					}
				}
			}
		}
						
		// The destination property is written only when at least one column was found; source
		// columns are collected but never stored.
		if (destinationColumns != null && !destinationColumns.isEmpty()) {
			try {
				PolicyModelHelper.setPropertyValue(binding.getPolicy(),
						"com.ibm.nex.core.models.oim.destinationColumns", destinationColumns); //$NON-NLS-1$
			} catch (CoreException e) {
				throw new IllegalStateException(e);
			}
		}		

		// The full left-side expression is always stored as written, unparsed.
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
