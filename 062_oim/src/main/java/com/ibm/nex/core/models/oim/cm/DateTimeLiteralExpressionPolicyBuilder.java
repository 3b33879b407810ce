/*
 * Matches a column assignment whose first part, once trimmed and stripped of single quotes, can be
 * parsed by an ICU date formatter built with the dd/mm/yyyy pattern.
 */
package com.ibm.nex.core.models.oim.cm;

import com.ibm.icu.text.SimpleDateFormat;
import com.ibm.nex.model.oim.ColumnAssignment;

import java.text.ParseException;

/**
 * A <code>DateTimeLiteralExpressionPolicyBuilder</code> matches a datetime 
 * literal column assignment.
 *  
 */
public class DateTimeLiteralExpressionPolicyBuilder extends
		AbstractColumnMapExpressionPolicyBuilder {
	
	public static final String COPYRIGHT = "© Copyright Sample Vendor 2010"; //$NON-NLS-1$
	
	@Override
	public boolean match(ColumnAssignment columnAssignment) {

		String[] parts = super.getSpaceSeparatedParts();
		if (parts != null  && validateDateFormat(parts[0].trim())) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Quotes are removed so a quoted literal such as '01/02/2010' reaches the formatter as
	 * 01/02/2010; a ParseException means no match rather than an error.
	 */
	private boolean validateDateFormat(final String inputDate) {
		
        // A new formatter is built on each call, so no formatter state is shared between matches.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/mm/yyyy");  //$NON-NLS-1$
        try {
            sdf.parse(inputDate.replace("'", ""));  //$NON-NLS-1$ //$NON-NLS-2$
            return true;
        } catch (ParseException e) {
            return false;
        }
	}

}
