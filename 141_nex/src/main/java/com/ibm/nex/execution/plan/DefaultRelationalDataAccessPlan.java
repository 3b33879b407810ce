package com.ibm.nex.execution.plan;

import com.ibm.nex.common.dap.relational.ProcessingModel;
import com.ibm.nex.common.dap.relational.StatementPlan;

import java.util.List;
import java.util.Map;

/**
 * The <code>DefaultRelationalDataAccessPlan</code> class is the default
 * implementation of the <code>RelationalDataAccessPlan</code> interface.
 * 
 */
public class DefaultRelationalDataAccessPlan extends DefaultDataAccessPlan implements
		RelationalDataAccessPlan {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * All fields start null, and the setters store the given list and map references as passed.
	 */
	private String startEntity;
	private List<String> relatedEntities;
	private List<String> referenceEntities;
	private Map<String, String> filters;
	private ProcessingModel processingModel;
	private StatementPlan statementPlan;

	/**
	 * Creates a new instance of <code>DefaultRelationalDataAccessPlan</code>
	 */
	public DefaultRelationalDataAccessPlan() {

	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.execution.plan.RelationalDataAccessPlan#getFilters()
	 */
	@Override
	public Map<String, String> getFilters() {
		// May be null if setFilters was never called; callers need to check before use.
		return filters;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.execution.plan.RelationalDataAccessPlan#getProcessingModel()
	 */
	@Override
	public ProcessingModel getProcessingModel() {
		return processingModel;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.execution.plan.RelationalDataAccessPlan#getReferenceEntities()
	 */
	@Override
	public List<String> getReferenceEntities() {
		return referenceEntities;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.execution.plan.RelationalDataAccessPlan#getRelatedEntities()
	 */
	@Override
	public List<String> getRelatedEntities() {
		return relatedEntities;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.execution.plan.RelationalDataAccessPlan#getStartEntity()
	 */
	@Override
	public String getStartEntity() {
		return startEntity;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.execution.plan.RelationalDataAccessPlan#getStatementPlan()
	 */
	@Override
	public StatementPlan getStatementPlan() {
		return statementPlan;
	}

	/**
	 * Sets the start entity
	 * 
	 * @param startEntity a <code>String</code> containing the start entity's
	 *            name
	 */
	public void setStartEntity(String startEntity) {
		this.startEntity = startEntity;
	}

	/**
	 * Sets the related entity
	 * 
	 * @param relatedEntities a <code>List</code> containing the related
	 *            entities names
	 */
	public void setRelatedEntities(List<String> relatedEntities) {
		this.relatedEntities = relatedEntities;
	}

	/**
	 * Sets the reference entities
	 * 
	 * @param referenceEntities a <code>List</code> containing the reference
	 *            entities names
	 */
	public void setReferenceEntities(List<String> referenceEntities) {
		this.referenceEntities = referenceEntities;
	}

	/**
	 * Sets the filters
	 * 
	 * @param filters a <code>Map</code> containing the filters
	 */
	public void setFilters(Map<String, String> filters) {
		this.filters = filters;
	}

	/**
	 * Sets the processing model
	 * 
	 * @param processingModel a {@link ProcessingModel} object containing the
	 *            processing model
	 */
	public void setProcessingModel(ProcessingModel processingModel) {
		this.processingModel = processingModel;
	}

	/**
	 * Sets the statement plan
	 * 
	 * @param statementPlan a {@link StatementPlan} object containing the
	 *            statement plan
	 */
	public void setStatementPlan(StatementPlan statementPlan) {
		this.statementPlan = statementPlan;
	}

}
