/*
 * Extends the SQL builder's criteria row with a column supplied at construction, so a row can show
 * and keep a column before it has any predicate. setElementProperty applies one edited cell. A row
 * without a predicate first adopts the predicate of the first element in a weakly held temporary
 * list and removes that element. The operator, value or AND/OR edit is then pushed into the search
 * condition, and any change is set again on the enclosing statement. The value, operator and
 * AND/OR getters defer to the superclass.
 */
package com.ibm.nex.design.dir.ui.dap.editors;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.query.Predicate;
import org.eclipse.datatools.modelbase.sql.query.QueryDeleteStatement;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryUpdateStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLStringHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SelectHelper;

public class CriteriaElementExt extends org.eclipse.datatools.sqltools.sqlbuilder.views.criteria.CriteriaElement {
    public static final String COPYRIGHT = "\ufffd Copyright Northwind Software 2011"; //$NON-NLS-1$

    /**
     * Weak reference to a list of temporary elements; each edit of a predicate-less row consumes
     * the element at the front of the list.
     */
    private WeakReference   tempCriteriaElementsRef;

    public CriteriaElementExt(SQLDomainModel domainModel, Object target, Object clause, Predicate predicate,
            boolean isHaving, boolean firstClause, QueryValueExpression column) {
        super(domainModel, target, clause, predicate, isHaving, firstClause);
        // Kept so that getColumn and getColumnText can fall back to it while the row has no
        // predicate.
        this.column = column;
    }
    
    public void setElementProperty(Object key, Object propValue) {
        
        // A null value is ignored entirely, so no temporary predicate is adopted either.
        if(propValue == null) {
            return;
        }
        
        boolean changed = false;

        if(searchPred == null && tempCriteriaElementsRef != null) { // criteria record created for the empty cell
            List tempCriteriaElements = (List)tempCriteriaElementsRef.get();
            // An empty list leaves the row without a predicate.
            if(tempCriteriaElements.size() > 0) {
                searchPred = ((CriteriaElementExt)tempCriteriaElements.get(0)).getCurrentPredicate(); // take the predicate of the first temporary element
                // If the temporary element has no predicate, the inherited updateColumn runs; when
                // it succeeds and no search condition exists yet, the row's predicate becomes the
                // search condition.
                if(searchPred == null) {
                    if(updateColumn() && searchCon == null) {
                        searchCon = searchPred;
                    }  
                } else { // set current column as left of predicate
                    getSearchConditionHelper().setLeftInPredicate(searchPred, column);
                }
                // Removing it lets the next predicate-less row take the following temporary
                // element.
                tempCriteriaElements.remove(0);
            } 
        }
        
        if(key == "ATTRIBUTE_COLUMN") {
            // do nothing
        } else if(key == "OPERATOR_COLUMN") {
            // Operator and value edits are dropped while there is no search condition.
            if(searchCon != null) {
                if(propValue instanceof String) {
                    this.operator = (String)propValue;
                    changed = updateOperator((String)propValue);
                }
            }
        } else if(key == "VALUE_COLUMN") {
            if(searchCon != null) {
                // A blank string clears the value to null and an expression is stored as its SQL
                // text. Any other type leaves the value as it was, but updateValue still runs.
                if(propValue instanceof String && ((String) propValue).trim().equals(""))
                    this.value = null;
                else if(propValue instanceof QueryValueExpression) {
                    this.value = ((QueryValueExpression)propValue).getSQL(); 
                } else if(propValue instanceof String) {
                    this.value = (String)propValue;
                }              
                changed = updateValue();
            }        	
        } else if(key == "ANDOR_COLUMN") {
            if(propValue instanceof String && searchCon != null) {
                if(!((String)propValue).equals("")) {
                    this.andOr = (String)propValue;
                    changed = setAndOr((String)propValue);
                } else {
                    // An empty AND/OR means the connector was cleared, so the row after this one
                    // is checked to see whether it is blank.
                    Vector criteriaElements = (Vector)this.getCriteriaElementVectorRef().get();
                    int currIdx = criteriaElements.indexOf(this);
                    CriteriaElementExt tempCriteriaElement = null;
                    if(criteriaElements.size() > currIdx + 1) {
                        tempCriteriaElement = (CriteriaElementExt)criteriaElements.get(currIdx + 1); // get next record
                    }
                 
                    // The next row counts as blank only when its column is absent or NULL, its
                    // value is empty or NULL, and its operator is empty or "=". For example, a
                    // next row with no column, value "" and operator "=" has its predicate removed
                    // from the condition, while one with value "5" keeps it.
                    if(tempCriteriaElement != null && 
                            (tempCriteriaElement.getColumn() == null || (tempCriteriaElement.getColumn().getSQL().equalsIgnoreCase("NULL"))) &&
                            (tempCriteriaElement.getValue().equals("") || (tempCriteriaElement.getValue().equalsIgnoreCase("NULL"))) &&
                            (tempCriteriaElement.getOperator().equals("") || (tempCriteriaElement.getOperator().equals("=")))) {                   
                        // if next record has no column, no operator and no value related, then this record should be removed from the predicate
                        Predicate nextPred = tempCriteriaElement.getCurrentPredicate();
                        getSearchConditionHelper().removePredicateFromCondition(nextPred, searchCon, statement);
                        changed = true;
                    }  
                }                 
            }
        }
        
        // Only when a branch reports a change, the where clause or query expression is set again
        // to its current object; a bare QuerySelect is refreshed through SelectHelper instead.
        if (changed) {
            if (statement instanceof QueryUpdateStatement) {
                ((QueryUpdateStatement)statement).setWhereClause(((QueryUpdateStatement)statement).getWhereClause());
            }
            if (statement instanceof QueryDeleteStatement) {
                ((QueryDeleteStatement)statement).setWhereClause(((QueryDeleteStatement)statement).getWhereClause());
            }
            if (statement instanceof QuerySelectStatement) {
                ((QuerySelectStatement)statement).setQueryExpr(((QuerySelectStatement)statement).getQueryExpr());
            }
            else if (statement instanceof QuerySelect) {
                SelectHelper.refresh(statement);
            }
        }
    }
    
    @Override
    public String getColumnText(int columnIndex) {
        // Column 0 shows the constructor's column even when a predicate exists; every other index
        // defers to the superclass.
        if (columnIndex == 0 && column != null) {
            return SQLStringHelper.trimBlanks(column.getSQL());
        }
        return super.getColumnText(columnIndex);
    }
    
    @Override
    public QueryValueExpression getColumn() {
        // With a predicate the inherited lookup is used; without one, the column given at
        // construction is returned.
        if(this.searchPred != null)
           return super.getColumn();
        else
          return this.column;
    }
    
    @Override
    public String getValue() {
        return super.getValue();
    }
    
    @Override
    public String getOperator() {
        return super.getOperator();
    }
    
    @Override
    public String getAndOr() {
        return super.getAndOr();
    }

    public WeakReference getTempCriteriaElementsRef() {
        return tempCriteriaElementsRef;
    }

    /**
     * Must be set before setElementProperty for a predicate-less row to adopt a temporary
     * predicate.
     */
    public void setTempCriteriaElementsRef(WeakReference tempCriteriaElementsRef) {
        this.tempCriteriaElementsRef = tempCriteriaElementsRef;
    }
}
