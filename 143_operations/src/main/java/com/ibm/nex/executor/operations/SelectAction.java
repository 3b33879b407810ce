package com.ibm.nex.executor.operations;

import com.ibm.nex.common.dap.relational.Statement;
import com.ibm.nex.common.dap.relational.StatementPlan;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.component.RecordSet;
import com.ibm.nex.datastore.component.Session;
import com.ibm.nex.execution.plan.DataAccessPlan;
import com.ibm.nex.execution.plan.DefaultDataAccessPlan;
import com.ibm.nex.execution.plan.RelationalDataAccessPlan;
import com.ibm.nex.executor.component.ActionDescriptor;
import com.ibm.nex.executor.component.ActionException;
import com.ibm.nex.executor.component.DefaultParameter;
import com.ibm.nex.executor.component.OperationContext;

/**
 * The <code>SelectAction</code> executes a SELECT statement
 * on the source session and sets the result as the source record set.
 * 
 */
public class SelectAction extends AbstractAction {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	
	protected Session session = null;
	protected String statement = null;
	protected Metadata sourceMetadata = null;
	
	public final static String INPUT_SELECT_ENTITY_PARAM_NAME = "com.ibm.nex.select.entity.name";
	
	public SelectAction() {
		
		DefaultParameter inputSelectEntityParameter = DefaultParameter.getInstance(
				INPUT_SELECT_ENTITY_PARAM_NAME, 
				String.class);
		
		requiredInputParameters.add(inputSelectEntityParameter);
		possibleInputParameters.add(inputSelectEntityParameter);
	}
	
	/**
	 * Reads the source session and metadata and the statement to execute
	 * from the action descriptor.
	 *  
	 */
	@Override
	public boolean setUpAction(ActionDescriptor actionDescriptor)
			throws ActionException {
		
		// The result of the base setup is ignored here; only the session and statement checks
		// decide the return value.
		super.setUpAction(actionDescriptor);
		
		sourceMetadata = actionDescriptor.getSourceMetadata();
		session = actionDescriptor.getSourceSession();
		if (!performSessionCheck()) {
			return false;
		}
		
		// Setup fails when no statement can be found, so doAction always has a non-empty statement
		// and a non-null session after successful setup.
		statement = getStatementFromDap(actionDescriptor.getDataAccessPlan());
        if ( statement == null ) {
            return false;
        }

		return true;
	}

	@Override
	public boolean doAction(OperationContext operationContext)
			throws ActionException {
		try {
			info("Executing SQL Statement: %s", statement);
			// The selected record set replaces any source record set already on the operation
			// context.
			RecordSet recordSet = session.select(statement, sourceMetadata);
			operationContext.setSourceRecordSet(recordSet);
		} catch (DatastoreException e) {
			throw new ActionException(e);
		}
		return true;
	}

	@Override
	public boolean tearDownAction(OperationContext operationContext)
	throws ActionException {
		// Clearing these means doAction cannot run again without another setUpAction.
		session = null;
		statement = null;
		sourceMetadata = null;
		return true;
	}
	
	/**
	 * Select the statement from a data access plan based on the entity name
	 * input parameter
	 * 
	 * @param dataAccessPlan the data access plan.
	 */
    protected String getStatementFromDap(DataAccessPlan dataAccessPlan) {
    	
    	String _statement = null;
    	
		if(dataAccessPlan instanceof RelationalDataAccessPlan){    		
			StatementPlan statementPlan = ((RelationalDataAccessPlan) dataAccessPlan).getStatementPlan();
			if (statementPlan == null) {
	            error("Statement plan on data access plan is null");
	            return null;
	        }
	        // The statement is looked up by the entity name input parameter, which the constructor
	        // makes required.
	        Statement stmt = statementPlan.getStatement((String) getInputParameterValue(INPUT_SELECT_ENTITY_PARAM_NAME));
	
	        if (stmt != null) {
	        	_statement = stmt.getRawStatement();
	        }			
		}else if (dataAccessPlan instanceof DefaultDataAccessPlan) {
			try{
				// A default plan always uses its first statement; an empty or missing list is
				// swallowed and ends as the "No selection criteria" error below.
				_statement = ((DefaultDataAccessPlan) dataAccessPlan).getStatements().get(0);
			}catch (Exception e) {							
			}	
		}
		        
		// If statement is null or empty log an error and return null.
		if(_statement == null || _statement.length() == 0){
			error("No selection criteria found");
            return null;
		}
		
        return _statement;
    }
    
    /**
	 * Checks if the session returned from action descriptor
	 * is valid
	 * 
	 * @return true if the session is not null.
	 */
	protected boolean performSessionCheck() {
		
		if (session == null) {
			error("Source session from action descriptor is null.");			
			return false;
		}
		
		return true;
	}

}
