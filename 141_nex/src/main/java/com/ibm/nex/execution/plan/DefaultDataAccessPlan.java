package com.ibm.nex.execution.plan;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple implementation of the data access plan, which is just a list of SQL statements.
 */
public class DefaultDataAccessPlan implements DataAccessPlan {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
    /**
     * Both lists start empty and are returned live, not copied, so callers can change them.
     */
    private List<String> statements;
    private List<String> entities;
	    
	public DefaultDataAccessPlan () {
	      statements = new ArrayList<String>();
	      entities = new ArrayList<String>();
	}
	
    public List<String> getStatements() {
        return statements;
    }

    public void addStatement(String statement) {
        this.statements.add(statement);
    }

    /**
     * Gets the list of entities that are involved in this access plan.
     * 
     * @return the list of entities
     */
    @Override
    public List<String> getEntities() {
        return entities;
    }

    /**
     * This replaces the list outright, so a null value makes getEntities return null.
     */
    public void setEntities(List<String> entities) {
        this.entities = entities;
    }
    
}
