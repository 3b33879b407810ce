package com.ibm.nex.ois.resources.ui.restore;

import com.ibm.nex.model.oim.AndOrChoice;

import java.util.ArrayList;
import java.util.List;

/**
 * The selection criteria a selective restore applies to one table: the criteria of its columns, how
 * they are joined (AND or OR), an SQL WHERE clause, and whether the table is a reference table.
 */
public class SelectionCriteriaTable {

	private String name;

	private AndOrChoice predicateOperator;

	/**
	 * Empty by default, while predicateOperator starts null and reference false.
	 */
	private String whereClause = ""; //$NON-NLS-1$

	private boolean reference;

	/**
	 * Created once with no setter; getColumns returns this same list, so callers add and remove
	 * columns through it.
	 */
	private List<SelectionCriteriaColumn> columns = new ArrayList<SelectionCriteriaColumn>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public AndOrChoice getPredicateOperator() {
		return predicateOperator;
	}

	public void setPredicateOperator(AndOrChoice predicateOperator) {
		this.predicateOperator = predicateOperator;
	}

	public String getWhereClause() {
		return whereClause;
	}

	public void setWhereClause(String whereClause) {
		this.whereClause = whereClause;
	}

	public boolean isReference() {
		return reference;
	}

	public void setReference(boolean reference) {
		this.reference = reference;
	}
	public List<SelectionCriteriaColumn> getColumns() {
		return columns;
	}
}
