package com.ibm.nex.ois.resources.ui.restore;

/**
 * The selection criteria of one column: an operator and the value it compares with; both are empty
 * when the column has no criteria.
 */
public class SelectionCriteriaColumn {

	private String name;

	/**
	 * Empty strings rather than null, so a new column reads as having no criteria; name stays null
	 * until set.
	 */
	private String operator = ""; //$NON-NLS-1$

	private String selectionCriteria = ""; //$NON-NLS-1$

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public String getSelectionCriteria() {
		return selectionCriteria;
	}

	public void setSelectionCriteria(String selectionCriteria) {
		this.selectionCriteria = selectionCriteria;
	}
}
