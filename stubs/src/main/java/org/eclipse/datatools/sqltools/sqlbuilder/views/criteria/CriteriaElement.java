/*
 * Stand-in for org.eclipse.datatools.sqltools.sqlbuilder.views.criteria.CriteriaElement (a row
 * of the criteria grid of the SQL builder: one predicate of a WHERE or HAVING condition, edited
 * in the served DTP query model), which no registry serves. Only the members the callers in
 * this project use.
 */
package org.eclipse.datatools.sqltools.sqlbuilder.views.criteria;

import java.lang.ref.WeakReference;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.query.Predicate;
import org.eclipse.datatools.modelbase.sql.query.PredicateBasic;
import org.eclipse.datatools.modelbase.sql.query.PredicateComparisonOperator;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryModelFactory;
import org.eclipse.datatools.modelbase.sql.query.SearchConditionCombined;
import org.eclipse.datatools.modelbase.sql.query.SearchConditionCombinedOperator;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionSimple;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SearchConditionHelper;

public class CriteriaElement {

	protected SQLDomainModel domainModel;

	protected QueryStatement statement;

	protected Object clause;

	protected Predicate searchPred;

	protected QuerySearchCondition searchCon;

	protected QueryValueExpression column;

	protected String operator = "";

	protected String value = "";

	protected String andOr = "";

	protected boolean isHaving;

	protected boolean firstClause;

	private final SearchConditionHelper searchConditionHelper;

	private WeakReference criteriaElementVectorRef = new WeakReference(new Vector());

	public CriteriaElement(SQLDomainModel domainModel, Object target, Object clause, Predicate predicate,
			boolean isHaving, boolean firstClause) {
		this.domainModel = domainModel;
		this.statement = target instanceof QueryStatement ? (QueryStatement) target : null;
		this.clause = clause;
		this.searchPred = predicate;
		this.searchCon = clause instanceof QuerySearchCondition ? (QuerySearchCondition) clause : predicate;
		this.isHaving = isHaving;
		this.firstClause = firstClause;
		this.searchConditionHelper = new SearchConditionHelper(domainModel);
		if (predicate != null) {
			column = searchConditionHelper.getLeftFromPredicate(predicate);
			operator = searchConditionHelper.getPredicateOperator(predicate);
			value = searchConditionHelper.getRightFromPredicate(predicate);
			if (predicate.eContainer() instanceof SearchConditionCombined) {
				andOr = ((SearchConditionCombined) predicate.eContainer()).getCombinedOperator().getName();
			}
		}
	}

	public SearchConditionHelper getSearchConditionHelper() {
		return searchConditionHelper;
	}

	public Predicate getCurrentPredicate() {
		return searchPred;
	}

	/** The elements of the grid this element is a row of. */
	public WeakReference getCriteriaElementVectorRef() {
		return criteriaElementVectorRef;
	}

	public void setCriteriaElementVectorRef(WeakReference criteriaElementVectorRef) {
		this.criteriaElementVectorRef = criteriaElementVectorRef;
	}

	public QueryValueExpression getColumn() {
		return searchPred != null ? searchConditionHelper.getLeftFromPredicate(searchPred) : column;
	}

	public String getValue() {
		return value;
	}

	public String getOperator() {
		return operator;
	}

	public String getAndOr() {
		return andOr;
	}

	/**
	 * Returns the text of a grid column: 0 the column, 1 the operator, 2 the value, 3 AND/OR.
	 */
	public String getColumnText(int columnIndex) {
		switch (columnIndex) {
		case 0:
			QueryValueExpression expression = getColumn();
			return expression == null ? "" : expression.getSQL();
		case 1:
			return operator;
		case 2:
			return value == null ? "" : value;
		default:
			return andOr;
		}
	}

	/**
	 * Makes a comparison predicate on the column when there is none yet; tells whether one was
	 * made.
	 */
	protected boolean updateColumn() {
		if (searchPred != null || column == null) {
			return false;
		}
		PredicateBasic predicate = SQLQueryModelFactory.eINSTANCE.createPredicateBasic();
		predicate.setLeftValueExpr(column);
		predicate.setComparisonOperator(PredicateComparisonOperator.EQUAL_LITERAL);
		searchPred = predicate;
		return true;
	}

	/**
	 * Sets the comparison operator of the predicate; tells whether it changed.
	 */
	protected boolean updateOperator(String newOperator) {
		if (!(searchPred instanceof PredicateBasic)) {
			return false;
		}
		PredicateComparisonOperator comparison;
		String op = newOperator.trim();
		if (op.equals("=")) {
			comparison = PredicateComparisonOperator.EQUAL_LITERAL;
		} else if (op.equals("<>") || op.equals("!=")) {
			comparison = PredicateComparisonOperator.NOT_EQUAL_LITERAL;
		} else if (op.equals("<")) {
			comparison = PredicateComparisonOperator.LESS_THAN_LITERAL;
		} else if (op.equals(">")) {
			comparison = PredicateComparisonOperator.GREATER_THAN_LITERAL;
		} else if (op.equals("<=")) {
			comparison = PredicateComparisonOperator.LESS_THAN_OR_EQUAL_LITERAL;
		} else if (op.equals(">=")) {
			comparison = PredicateComparisonOperator.GREATER_THAN_OR_EQUAL_LITERAL;
		} else {
			return false;
		}
		PredicateBasic predicate = (PredicateBasic) searchPred;
		if (predicate.getComparisonOperator() == comparison) {
			return false;
		}
		predicate.setComparisonOperator(comparison);
		operator = op;
		return true;
	}

	/**
	 * Sets the value as the right side of the predicate; tells whether it changed.
	 */
	protected boolean updateValue() {
		if (!(searchPred instanceof PredicateBasic)) {
			return false;
		}
		PredicateBasic predicate = (PredicateBasic) searchPred;
		String current = predicate.getRightValueExpr() == null ? null : predicate.getRightValueExpr().getSQL();
		if (value == null ? current == null : value.equals(current)) {
			return false;
		}
		ValueExpressionSimple right = null;
		if (value != null) {
			right = SQLQueryModelFactory.eINSTANCE.createValueExpressionSimple();
			right.setValue(value);
		}
		predicate.setRightValueExpr(right);
		return true;
	}

	/**
	 * Sets AND or OR as the operator that joins the predicate to the rest; tells whether it
	 * changed.
	 */
	protected boolean setAndOr(String newAndOr) {
		if (searchPred == null || !(searchPred.eContainer() instanceof SearchConditionCombined)) {
			return false;
		}
		SearchConditionCombinedOperator combinedOperator = SearchConditionCombinedOperator.get(newAndOr.trim().toUpperCase());
		SearchConditionCombined combined = (SearchConditionCombined) searchPred.eContainer();
		if (combinedOperator == null || combined.getCombinedOperator() == combinedOperator) {
			return false;
		}
		combined.setCombinedOperator(combinedOperator);
		andOr = combinedOperator.getName();
		return true;
	}
}
