package com.ibm.nex.design.dir.ui.dap.editors;

import org.eclipse.datatools.modelbase.sql.tables.Column;

import com.ibm.nex.core.ui.tree.AbstractTableNode;

/**
 * One row of the selection criteria table: a column, a comparison operator, the value it is
 * compared with and the AND/OR that joins it to the next row. The row without a column is the
 * empty row for entering a new criterion.
 */
public class CriteriaElement extends AbstractTableNode<Column> {

	/**
	 * validate takes any operator ending in NULL as needing no value. IS NULL and IS NOT NULL must
	 * stay the only such entries.
	 */
	public static final String[] OPERATORS = {"=", "<>", "<", ">", "<=", ">=", "LIKE", "NOT LIKE", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
			"BETWEEN", "NOT BETWEEN", "IN", "NOT IN", "IS NULL", "IS NOT NULL"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$

	public static final String[] ANDOR = {"AND", "OR"}; //$NON-NLS-1$ //$NON-NLS-2$

	private Column column;

	private String operator;

	private String expressionString;

	private String andOr;

	/**
	 * A null column makes this the empty row for entering a new criterion.
	 */
	public CriteriaElement(Column column) {
		this.column = column;
	}

	public Column getColumn() {
		return column;
	}

	public void setColumn(Column column) {
		this.column = column;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getExpressionString() {
		return expressionString;
	}

	public void setExpressionString(String expressionString) {
		this.expressionString = expressionString;
	}

	public String getAndOr() {
		return andOr;
	}

	public void setAndOr(String andOr) {
		this.andOr = andOr;
	}

	@Override
	public String getName() {
		return column == null ? "" : column.getName(); //$NON-NLS-1$
	}

	/**
	 * Columns: 0 column, 1 data type, 2 operator, 3 value, 4 AND/OR, 5 action.
	 */
	@Override
	public String getText(int columnIndex) {
		switch (columnIndex) {
		case 0:
			return getName();
		case 1:
			return column == null || column.getDataType() == null ? "" : column.getDataType().getName(); //$NON-NLS-1$
		case 2:
			return operator == null ? "" : operator; //$NON-NLS-1$
		case 3:
			return expressionString == null ? "" : expressionString; //$NON-NLS-1$
		case 4:
			return andOr == null ? "" : andOr; //$NON-NLS-1$
		default:
			return ""; //$NON-NLS-1$
		}
	}

	/**
	 * Tells whether the row makes a complete criterion: a column, a known operator, a value unless
	 * the operator is IS [NOT] NULL, and, when another criterion follows, AND or OR.
	 */
	public boolean validate(boolean followed) {
		// A row without a column, such as the empty row, or without an operator is never complete.
		if (column == null || operator == null || operator.trim().length() == 0) {
			return false;
		}
		String op = operator.trim().toUpperCase();
		// The test runs after upper-casing, so "is not null" also needs no value. Every other
		// operator needs a value that is not blank.
		if (!op.endsWith("NULL") && (expressionString == null || expressionString.trim().length() == 0)) { //$NON-NLS-1$
			return false;
		}
		// The caller passes followed as true when another criterion comes after this one. The last
		// row needs no AND or OR.
		if (followed && (andOr == null || andOr.trim().length() == 0)) {
			return false;
		}
		return true;
	}

	/**
	 * The criterion as SQL text, with its AND/OR when it has one; null for the empty row.
	 */
	@Override
	public String toString() {
		if (column == null) {
			// Null rather than an empty string, so callers that build the full criteria text must
			// skip the empty row.
			return null;
		}
		// Column AMOUNT, operator ">", value "100" and AND give "AMOUNT > 100 AND ". The trailing
		// space lets the next criterion be appended directly.
		StringBuilder text = new StringBuilder(column.getName()).append(' ').append(operator == null ? "" : operator.trim()); //$NON-NLS-1$
		if (expressionString != null && expressionString.trim().length() > 0) {
			text.append(' ').append(expressionString.trim());
		}
		if (andOr != null && andOr.trim().length() > 0) {
			text.append(' ').append(andOr.trim()).append(' ');
		}
		return text.toString();
	}
}
