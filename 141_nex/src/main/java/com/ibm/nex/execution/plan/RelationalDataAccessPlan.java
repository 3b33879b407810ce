/*
 * Relational data access plan: the start entity, the related and reference entity names, filters
 * keyed by string, the processing model such as an inner join, and the statement plan.
 */
package com.ibm.nex.execution.plan;

import com.ibm.nex.common.dap.relational.ProcessingModel;
import com.ibm.nex.common.dap.relational.StatementPlan;

import java.util.List;
import java.util.Map;

/**
 * 
 * This interface defines a data access plan for relational operations.
 *	
 */
public interface RelationalDataAccessPlan extends DataAccessPlan {
	
	final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	String getStartEntity();
	List<String> getRelatedEntities();
	List<String> getReferenceEntities();
	Map<String, String> getFilters();
	ProcessingModel getProcessingModel();
	StatementPlan getStatementPlan();

}
