/*
 * Stand-in for org.eclipse.datatools.sqltools.sqlbuilder.model.SearchConditionHelper
 * (the helper that reads and edits the predicates of a search condition in the served DTP query model), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.sqltools.sqlbuilder.model;

import org.eclipse.datatools.modelbase.sql.query.Predicate;
import org.eclipse.datatools.modelbase.sql.query.PredicateBasic;
import org.eclipse.datatools.modelbase.sql.query.PredicateBetween;
import org.eclipse.datatools.modelbase.sql.query.PredicateIsNull;
import org.eclipse.datatools.modelbase.sql.query.PredicateLike;
import org.eclipse.datatools.modelbase.sql.query.QueryDeleteStatement;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryUpdateStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.SearchConditionCombined;
import org.eclipse.emf.ecore.EObject;

public class SearchConditionHelper {

	private final SQLDomainModel domainModel;

	public SearchConditionHelper(SQLDomainModel domainModel) {
		this.domainModel = domainModel;
	}

	public SQLDomainModel getDomainModel() {
		return domainModel;
	}

	public QueryValueExpression getLeftFromPredicate(Predicate predicate) {
		if (predicate instanceof PredicateBasic) {
			return ((PredicateBasic) predicate).getLeftValueExpr();
		}
		if (predicate instanceof PredicateLike) {
			return ((PredicateLike) predicate).getMatchingValueExpr();
		}
		if (predicate instanceof PredicateBetween) {
			return ((PredicateBetween) predicate).getLeftValueExpr();
		}
		if (predicate instanceof PredicateIsNull) {
			return ((PredicateIsNull) predicate).getValueExpr();
		}
		return null;
	}

	public void setLeftInPredicate(Predicate predicate, QueryValueExpression left) {
		if (predicate instanceof PredicateBasic) {
			((PredicateBasic) predicate).setLeftValueExpr(left);
		} else if (predicate instanceof PredicateLike) {
			((PredicateLike) predicate).setMatchingValueExpr(left);
		} else if (predicate instanceof PredicateBetween) {
			((PredicateBetween) predicate).setLeftValueExpr(left);
		} else if (predicate instanceof PredicateIsNull) {
			((PredicateIsNull) predicate).setValueExpr(left);
		}
	}

	/**
	 * Returns the operator of the predicate as written in SQL ("=", "<>", "LIKE", ...).
	 */
	public String getPredicateOperator(Predicate predicate) {
		String operator = "";
		if (predicate instanceof PredicateBasic) {
			switch (((PredicateBasic) predicate).getComparisonOperator().getValue()) {
			case 0: operator = "="; break;
			case 1: operator = "<>"; break;
			case 2: operator = "<"; break;
			case 3: operator = ">"; break;
			case 4: operator = "<="; break;
			default: operator = ">="; break;
			}
		} else if (predicate instanceof PredicateLike) {
			operator = "LIKE";
		} else if (predicate instanceof PredicateBetween) {
			operator = "BETWEEN";
		} else if (predicate instanceof PredicateIsNull) {
			operator = ((PredicateIsNull) predicate).isNotNull() ? "IS NOT NULL" : "IS NULL";
		}
		return predicate.isNegatedCondition() ? "NOT " + operator : operator;
	}

	/**
	 * Returns the SQL of the right side of the predicate, or "" when it has none.
	 */
	public String getRightFromPredicate(Predicate predicate) {
		QueryValueExpression right = null;
		if (predicate instanceof PredicateBasic) {
			right = ((PredicateBasic) predicate).getRightValueExpr();
		} else if (predicate instanceof PredicateLike) {
			right = ((PredicateLike) predicate).getPatternValueExpr();
		} else if (predicate instanceof PredicateBetween) {
			PredicateBetween between = (PredicateBetween) predicate;
			return between.getRightValueExpr1().getSQL() + " AND " + between.getRightValueExpr2().getSQL();
		}
		return right == null ? "" : right.getSQL();
	}

	/**
	 * Takes the predicate out of the condition of the statement: the combined condition that
	 * holds it is replaced by its other side.
	 */
	public void removePredicateFromCondition(Predicate predicate, QuerySearchCondition condition, QueryStatement statement) {
		EObject container = predicate.eContainer();
		if (container instanceof SearchConditionCombined) {
			SearchConditionCombined combined = (SearchConditionCombined) container;
			QuerySearchCondition other = combined.getLeftCondition() == predicate ? combined.getRightCondition() : combined.getLeftCondition();
			replace(combined, other, statement);
		} else if (condition == predicate) {
			replace(predicate, null, statement);
		}
	}

	private static void replace(QuerySearchCondition old, QuerySearchCondition replacement, QueryStatement statement) {
		EObject container = old.eContainer();
		if (container instanceof SearchConditionCombined) {
			SearchConditionCombined parent = (SearchConditionCombined) container;
			if (parent.getLeftCondition() == old) {
				parent.setLeftCondition(replacement);
			} else {
				parent.setRightCondition(replacement);
			}
		} else if (container instanceof QuerySelect) {
			((QuerySelect) container).setWhereClause(replacement);
		} else if (statement instanceof QueryUpdateStatement) {
			((QueryUpdateStatement) statement).setWhereClause(replacement);
		} else if (statement instanceof QueryDeleteStatement) {
			((QueryDeleteStatement) statement).setWhereClause(replacement);
		}
	}
}
