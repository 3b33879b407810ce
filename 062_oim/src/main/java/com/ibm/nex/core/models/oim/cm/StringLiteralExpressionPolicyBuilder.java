package com.ibm.nex.core.models.oim.cm;

import com.ibm.icu.text.SimpleDateFormat;
import com.ibm.nex.model.oim.ColumnAssignment;

import java.text.ParseException;

/**
 * This class builds policy bindings for String Literal expressions
 *
 *
 */
public class StringLiteralExpressionPolicyBuilder extends
		AbstractColumnMapExpressionPolicyBuilder {

	public static final String COPYRIGHT = "\u00a9 Copyright Example Vendor 2010";


	@Override
	public boolean match(ColumnAssignment entry) {
		// The first token must start and the last token end with a quote, so a quoted value
		// containing blanks still matches. Text whose first token parses as a date is rejected.
		String[] parts = super.getSpaceSeparatedParts();
		if (parts != null && parts[0].startsWith("'")
				&& parts[parts.length - 1].endsWith("'")
				&& !validateDateFormat(parts[0]))
			return true;
		else
			return false;
	}

	/*
	 * Date is also specified within quotes. In order to differentiate that from
	 * a String literal, make sure that the 1st parameter is not a date - :
	 * eg : 17/11/2010 This privately declared method returns true if input
	 * string is in Date format
	 */
	private boolean validateDateFormat(String input) {

		String dateFormat = "dd/mm/yyyy";
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);

		try {
			// Quotes are stripped before parsing. Only the beginning of the text has to parse, so
			// trailing characters after a date are ignored.
			sdf.parse(input.replace("'", ""));

			return true;
		} catch (ParseException e) {

			return false;
		}

	}

}
