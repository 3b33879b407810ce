/*
 * Reads one item from the operation's source record set at an attribute path given as a required
 * input parameter and publishes it as the output parameter. setUpAction stores the path and fails
 * when it is absent, doAction reads the item, and tearDownAction clears the path, so setUpAction
 * must precede each doAction.
 */
package com.ibm.nex.executor.operations;

import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.RecordSet;
import com.ibm.nex.executor.component.ActionDescriptor;
import com.ibm.nex.executor.component.ActionException;
import com.ibm.nex.executor.component.DefaultParameter;
import com.ibm.nex.executor.component.OperationContext;
import com.ibm.nex.executor.component.Parameter;

/**
 * Data value for lookup extractor.
 * 
 *
 */
public class DataValueForLookupExtractorAction extends AbstractAction {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	// Input Parameter

	public static final String VALUE_SOURCE_ATTRIBUTE_PATH_PARAM_NAME = "com.ibm.nex.datatools.policy.ui.distributed.sourceAttributePath";

	protected Parameter valueSourceAttributePathParam = null;

	protected String valueSourceAttributePath = null;

	
	// Output Parameter
	public static final String OUTPUT_VALUE_PARAM_NAME = "com.ibm.nex.datatools.policy.ui.distributed.extractedSourceValue";

	protected Parameter outputValueParam = null;

	/**
	 * The path parameter is registered as both required and possible input; the output is typed
	 * Object so any item value can be returned.
	 */
	public DataValueForLookupExtractorAction() {
		super();
		valueSourceAttributePathParam = DefaultParameter.getInstance(
				VALUE_SOURCE_ATTRIBUTE_PATH_PARAM_NAME, String.class);
		outputValueParam =  DefaultParameter.getInstance(OUTPUT_VALUE_PARAM_NAME, Object.class);
		super.requiredInputParameters.add(valueSourceAttributePathParam);
		super.possibleInputParameters.add(valueSourceAttributePathParam);
		super.possibleOutputParameters.add(outputValueParam);
	}

	@Override
	public boolean doAction(OperationContext operationContext)
			throws ActionException {

		entering(this.getClass(), "doAction");
		
		RecordSet recordSet = operationContext.getSourceRecordSet();
		// A missing record set is logged and fails with code 4723.
		if (recordSet == null) {
			error(this.getClass().getCanonicalName()+
					".doAction(): Record set is null.");
			throw new ActionException (4723,(Object[])null, "Record set is null.");
		}
		
		//Get the value from the requested attribute path
		try {
			// No next() is called here, so the item comes from wherever the record set is
			// currently positioned by the caller.
			Object dataValue = recordSet.getItem(valueSourceAttributePath);
			setOutputParameter(outputValueParam, dataValue);
		} catch (DatastoreException e) {
			error(this.getClass().getCanonicalName()+
					".doAction(): DatastoreException : "+e.getMessage(), new Object[] { e });
			throw new ActionException(e);
		}
		
		exiting(this.getClass(), "doAction");
		return true;
	}

	/**
	 * Reads the source attribute path from the input parameters; fails if it
	 * is missing.
	 */

	@Override
	public boolean setUpAction(ActionDescriptor actionDescriptor)
			throws ActionException {

		entering(this.getClass(), "setUpAction");

		// When the superclass setup fails the path is not read and the action reports failure.
		if (!super.setUpAction(actionDescriptor)) {
			return false;
		}

    	valueSourceAttributePath = (String)getInputParameterValue(VALUE_SOURCE_ATTRIBUTE_PATH_PARAM_NAME);
    	// A null path returns false without throwing; the exiting trace is not logged on this
    	// path.
    	if (valueSourceAttributePath == null) {
			error(this.getClass().getCanonicalName()+
					".setUpAction(): Parameter "+VALUE_SOURCE_ATTRIBUTE_PATH_PARAM_NAME+" has a null path.");
			return false;
    	}

		exiting(this.getClass(), "setUpAction");
		return true;
	}

	/*
	 * Clears the source attribute path.
	 */

	@Override
	public boolean tearDownAction(OperationContext operationContext)
			throws ActionException {

		
		entering(this.getClass(), "tearDownAction");
		// The path is cleared before the superclass teardown, so it is cleared even when that
		// teardown fails.
		valueSourceAttributePath = null;
		
		if (!super.tearDownAction(operationContext)) {
			return false;
		}
	
		exiting(this.getClass(), "tearDownAction");
		return true;
	}

}
