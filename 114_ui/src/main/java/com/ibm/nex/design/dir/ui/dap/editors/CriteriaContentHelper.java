/*
 * Builds the list of criteria rows for one table from a SQL query model. The constructor stores
 * the domain model, schema and table, then initDBContext loads that table's columns into
 * attributes. getElements walks the statement's search-condition tree and turns each predicate
 * whose left side names one of those columns into a row holding operator, right-hand expression
 * and AND/OR connector; full statements also get one empty row. tableElements and firstClause are
 * reused across calls, so every call clears and refills the same list it returns.
 */
package com.ibm.nex.design.dir.ui.dap.editors;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.Predicate;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;
import org.eclipse.datatools.modelbase.sql.query.SearchConditionCombined;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.query.helper.TableHelper;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.sqltools.editor.core.connection.ISQLEditorConnectionInfo;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLStringHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SearchConditionHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.util.LabelValuePair;
import org.eclipse.datatools.sqltools.sqlbuilder.views.BuilderUtility;
import org.eclipse.datatools.sqltools.sqlbuilder.views.source.ConnectionContext;
import org.eclipse.datatools.sqltools.sqlbuilder.views.source.SQLBuilderDBProposalsService;

public class CriteriaContentHelper {

    public static final String COPYRIGHT = "\ufffd Copyright Northwind Software 2011"; //$NON-NLS-1$

    QuerySearchCondition searchCon;
    SQLDomainModel domainModel;
    protected boolean firstClause;

    private SearchConditionHelper searchConHelper = new SearchConditionHelper(
	    domainModel);

    /**
     * Columns of the table, matched by exact name in getAttribute; stays empty unless
     * initDBContext finds the table in the statement.
     */
    private List<Column> attributes = new ArrayList<Column>();

    /**
     * Handed out directly by getElements, so a caller's list is cleared and rebuilt by the next
     * call.
     */
    private List<CriteriaElement> tableElements = new ArrayList<CriteriaElement>();

    private String schemaName;

    private String tableName;

    private ConnectionContext dbContext;

    public CriteriaContentHelper(SQLDomainModel domainModel, String schemaName,
	    String tableName) {
	this.domainModel = domainModel;
	this.schemaName = schemaName;
	this.tableName = tableName;
	// Must run after schemaName and tableName are assigned, because getAvailableColumnsForTable
	// reads them to locate the table.
	this.initDBContext();
    }

    public List<CriteriaElement> getElements(Object property) {

	tableElements.clear();
	SQLQueryObject queryStmt = null;
	searchCon = null;
	// Any other kind of object yields an empty list. A QuerySelect gets predicate rows but no
	// trailing empty row, since only a QueryStatement passes the second check below.
	if (property instanceof QueryStatement
		|| property instanceof QuerySelect) {
	    queryStmt = (SQLQueryObject) property;
	    searchCon = StatementHelper.getSearchCondition(queryStmt);
	    // Reset for each call and cleared by getAllPredicates as soon as the first matching row is
	    // added.
	    firstClause = true;

	    if (searchCon != null) {
		getAllPredicates(property, searchCon);
	    }
	}

	if (property instanceof QueryStatement) {
	    LabelValuePair[] items = (LabelValuePair[]) BuilderUtility
		    .getDistinctColumnItems((QueryStatement) property, false,
			    false);

	    // one empty element for entering a new criterion
	    tableElements.add(new CriteriaElement(null));
	}
	return tableElements;
    }

    /**
     * Adds a criteria element for every predicate in the search condition
     * whose left side is a column of the table.
     * 
     * @param property
     * @param predicateCondition
     */
    private void getAllPredicates(Object property,
	    QuerySearchCondition predicateCondition) {
	// Walks left before right, so rows follow the order the predicates appear in the condition.
	// For example, "A = 1 AND (B > 2 OR C < 3)" gives rows A, B, C, while predicates on columns
	// outside attributes are skipped. Conditions that are neither predicates nor combinations add
	// nothing.
	if (predicateCondition instanceof Predicate) {
	    CriteriaElement newElement = createNewCriteriaElement(property,
		    (Predicate) predicateCondition, null);
	    if (newElement != null) {
		tableElements.add(newElement);
		firstClause = false;
	    }

	} else if (predicateCondition instanceof SearchConditionCombined) {
	    QuerySearchCondition left = ((SearchConditionCombined) predicateCondition)
		    .getLeftCondition();
	    getAllPredicates(property, left);
	    QuerySearchCondition right = ((SearchConditionCombined) predicateCondition)
		    .getRightCondition();
	    getAllPredicates(property, right);
	}
    }

    /**
     * The column name comes from the trimmed SQL of column when one is given, otherwise from the
     * name of the predicate's left expression. Returns null when there is no name or no matching
     * table column, and getAllPredicates skips that predicate.
     */
    private CriteriaElement createNewCriteriaElement(Object property,
	    Predicate predicate, QueryValueExpression column) {
	String columnName = null;
	if (column != null) {
	    columnName = SQLStringHelper.trimBlanks(column.getSQL());
	} else {
	    QueryValueExpression left = searchConHelper
		    .getLeftFromPredicate(predicate);
	    if (left != null) {
		columnName = left.getName();
	    }
	}

	if (columnName != null) {
	    Column theColumn = this.getAttribute(columnName);
	    if (theColumn != null) {
		CriteriaElement criElement = new CriteriaElement(theColumn);

		// With no predicate the row keeps only its column; operator, expression and connector stay
		// unset.
		if (predicate != null) {
		    String operator = this.searchConHelper
			    .getPredicateOperator(predicate);
		    criElement.setOperator(operator);

		    String exprssion = this.searchConHelper
			    .getRightFromPredicate(predicate);
		    criElement.setExpressionString(exprssion);

		    String andOr = this.getAndOr(predicate);
		    criElement.setAndOr(andOr);
		}
		return criElement;
	    }
	}
	return null;
    }

    /**
     * Initiate connection context and available attributes for the table
     */
    private void initDBContext() {
	// Without a domain model, dbContext stays null and attributes stays empty, so getElements can
	// only return the blank row.
	if (this.domainModel != null) {
	    this.dbContext = new ConnectionContext();
	    ISQLEditorConnectionInfo connInfo = this.domainModel
		    .getConnectionInfo();
	    if (connInfo != null) {
		SQLBuilderDBProposalsService dbProposalsService = new SQLBuilderDBProposalsService(
			connInfo);
		this.dbContext.setDBProposalsService(dbProposalsService);
	    }
	    this.dbContext.setDomainModel(this.domainModel);
	    this.attributes = this.getAvailableColumnsForTable();
	}
    }

    /**
     * Finds the table expression matching schemaName and tableName among the statement's tables.
     * Columns are returned only when it is a TableInDatabase backed by a database table; otherwise
     * the result is an empty list.
     */
    public List<Column> getAvailableColumnsForTable() {
	List<Column> colObjList = new ArrayList<Column>();
	if (this.dbContext != null && this.dbContext.getDomainModel() != null) {
	    SQLDomainModel domainModel = this.dbContext.getDomainModel();
	    QueryStatement statement = domainModel.getSQLStatement();
	    List tableExprList = StatementHelper
		    .getTablesForStatement(statement);
	    TableExpression tableExpr = TableHelper
		    .findTableExpressionInTableExpressionList(this.schemaName,
			    this.tableName, tableExprList);
	    if (tableExpr instanceof TableInDatabase) {
		TableInDatabase tableInDB = (TableInDatabase) tableExpr;
		Table tableObj = tableInDB.getDatabaseTable();
		if (tableObj != null) {
		    colObjList = tableObj.getColumns();
		}
	    }
	}

	return colObjList;
    }

    /**
     * Case-sensitive comparison; the first column with that name wins.
     */
    private Column getAttribute(String name) {
	if (this.attributes != null) {
	    for (Iterator iterator = attributes.iterator(); iterator.hasNext();) {
		Column attribute = (Column) iterator.next();
		if (attribute.getName().equals(name)) {
		    return attribute;
		}
	    }
	}
	return null;
    }

    /**
     * Returns the AND or OR operator of the predicate.
     * 
     * @param searchPred
     * @return operator value as string
     */
    private String getAndOr(Predicate searchPred) {
	// Stays empty for a lone predicate or the last one in the chain.
	String opValue = "";
	// The connector stored on a row is the one that follows its predicate. In "(A=1 AND B=2) OR
	// C=3", A is the left operand of the AND and gets "AND". B is the right operand of that AND,
	// which is itself the left operand of the OR, so B gets "OR". C's OR node has no parent
	// combination, so C gets "".
	if (searchPred.getCombinedLeft() != null) {
	    SearchConditionCombined scg = searchPred.getCombinedLeft();
	    if (scg != null) {
		opValue = scg.getCombinedOperator().toString();
	    }
	} else {
	    SearchConditionCombined scg = searchPred.getCombinedRight();
	    if (scg != null) {
		SearchConditionCombined target = scg.getCombinedLeft();
		if (target != null) {
		    opValue = target.getCombinedOperator().toString();
		}
	    }
	}
	return opValue;
    }
}
