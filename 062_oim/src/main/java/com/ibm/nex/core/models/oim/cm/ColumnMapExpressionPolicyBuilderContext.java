package com.ibm.nex.core.models.oim.cm;

import com.ibm.nex.model.oim.ColumnAssignment;

/**
 * A context for the column map expression policy builder.
 * 
 * 
 */
public class ColumnMapExpressionPolicyBuilderContext {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2010"; //$NON-NLS-1$

	private String parsedString;

	private String[] spaceSeparatedParts;

	/**
	 * Constructs an instance of this class
	 * 
	 */
	public ColumnMapExpressionPolicyBuilderContext() {

	}

	/**
	 * Parse the specified column assignment for subsequent calls to the match
	 * method.
	 * 
	 * @param columnAssignment
	 *            the column assignment
	 */
	public void parse(ColumnAssignment columnAssignment) {
		// The text is parsed again only when the left side differs from the last parsed text; the
		// same text reuses the cached parts.
		if (this.parsedString == null) {
			parseInternal(columnAssignment);
		} else if (!this.parsedString.equals(columnAssignment.getLeft())) {
			parseInternal(columnAssignment);
		}

	}

	private void parseInternal(ColumnAssignment columnAssignment) {
		String leftAssignment = columnAssignment.getLeft();
		// A null left side clears the previous parts. The split uses a single space, so "A  B"
		// gives ["A", "", "B"].
		if (leftAssignment != null && !leftAssignment.equals(this.parsedString)) {
			this.parsedString = leftAssignment;

			// Trim the trailing and leading spaces from the string
			String trimmedString = leftAssignment.trim();
			this.spaceSeparatedParts = trimmedString.split(" ");
		} else if (leftAssignment == null) {
			this.parsedString = null;
			this.spaceSeparatedParts = null;
		}
	}

	/**
	 * Returns the space separated parts
	 * 
	 * @return an array of space separated parts
	 */
	public String[] getSpaceSeparatedParts() {
		return spaceSeparatedParts;
	}

}
