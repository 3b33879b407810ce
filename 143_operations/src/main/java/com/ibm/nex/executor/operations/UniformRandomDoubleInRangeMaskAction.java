/*
 * Replaces one field of a record with a random double drawn by a data mask provider between a
 * configured lower and upper bound. The constructor declares the output path and both bounds as
 * required parameters. setUpAction must run before doAction, because it checks the provider and
 * parameters and builds the ScrambleMaskContext that every later doAction call passes to the
 * provider. doAction picks the current record, or else the source record set, and asks the
 * preservation options whether to mask. It then writes the provider's string result back as a
 * double. Masking and parse failures are only logged as warnings, while datastore and
 * unsupported-operation failures abort with ActionException.
 */
package com.ibm.nex.executor.operations;

import com.ibm.nex.datamask.DataMaskArgumentException;
import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.DataMaskPropertyException;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Record;
import com.ibm.nex.dm.provider.deidentification.ScrambleMaskContext;
import com.ibm.nex.executor.component.ActionDescriptor;
import com.ibm.nex.executor.component.ActionException;
import com.ibm.nex.executor.component.DefaultParameter;
import com.ibm.nex.executor.component.OperationContext;
import com.ibm.nex.executor.component.Parameter;

import java.util.List;

public class UniformRandomDoubleInRangeMaskAction extends AbstractMaskAction {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009, 2010, 2011";
	
	/**
	 * Stays null until setUpAction gets past its provider and parameter checks; after that every
	 * doAction call reuses the same instance.
	 */
	private ScrambleMaskContext scrambleMaskContext = null;
	
	public static final String RANGE_LOWER_BOUND_DOUBLE_PARAM_NAME   = "com.ibm.nex.core.models.policy.rangeLowerBoundDouble";
	public static final String RANGE_UPPER_BOUND_DOUBLE_PARAM_NAME   = "com.ibm.nex.core.models.policy.rangeUpperBoundDouble";
	
	public UniformRandomDoubleInRangeMaskAction() {
		requiredInputParameters.add(DefaultParameter.getInstance("com.ibm.nex.core.models.policy.outputEntity", String.class, Messages.getString("AbstractMaskAction.outputMaskValuePath"))); 

		// Both bounds are declared as Double, the same type setUpAction casts their values to.
		DefaultParameter rangeLowerBound = 
				DefaultParameter.getInstance(RANGE_LOWER_BOUND_DOUBLE_PARAM_NAME, Double.class,
						Messages.getString("ScrambleMaskAction.rangeLowerBound")); 
		requiredInputParameters.add(rangeLowerBound);
		
		DefaultParameter rangeUpperBound = 
				DefaultParameter.getInstance(RANGE_UPPER_BOUND_DOUBLE_PARAM_NAME, Double.class,
						Messages.getString("ScrambleMaskAction.rangeUpperBound")); 
		requiredInputParameters.add(rangeUpperBound);
	}
	
	@Override
	public boolean setUpAction(ActionDescriptor actionDescriptor) throws ActionException {
		entering(getClass(), "setUpAction");
		
		// If the parent setup fails, nothing else is checked and no context is built.
		if (!super.setUpAction(actionDescriptor)){
			return false;
		}

        if (provider == null) {
            error(getClass().getCanonicalName() 
            		+ ".setUpAction(): No data mask provider has been set for the action.");
            return false;
        }
		
		String missingRequiredParameter = checkRequiredActionInputParametersAreSet();
		if(missingRequiredParameter != null) {
			error(getClass().getCanonicalName() 
					+ ".setUpAction(): Missing required input parameter: " + missingRequiredParameter);
			return false;
		}

		// When a base context exists, its regular expression, format and random generator are
		// carried over, so draws follow those settings; otherwise a default context is used.
		if (dataMaskContext != null) {
			scrambleMaskContext = new ScrambleMaskContext(dataMaskContext.getRegularExpression());
			scrambleMaskContext.setFormat(dataMaskContext.getFormat());
			scrambleMaskContext.setRandomGenerator(dataMaskContext.getRandomGenerator());
		} else {
			scrambleMaskContext = new ScrambleMaskContext();
		}
		// Set after either branch, so both kinds of context carry the mask type.
		scrambleMaskContext.setMaskType("UniformRandomDoubleInRange");
		
		List<Parameter> parameters = getInputParameters();
    	// Only the two bound names are handled and every other parameter is skipped; if a name
    	// appears more than once, the last value wins.
    	for(Parameter parameter : parameters) {
    		if(parameter.getName().equals(RANGE_LOWER_BOUND_DOUBLE_PARAM_NAME)) {
    			try {
    				// A value that is not a Double fails the cast and becomes ActionException
    				// 4724, which names the parameter's declared type.
    				scrambleMaskContext.setRangeLowerBound(((Double) getInputParameterValue(parameter)).doubleValue());
    			} catch ( ClassCastException e ) {
        			throw new ActionException(
        					4724, new String[] {
        						RANGE_LOWER_BOUND_DOUBLE_PARAM_NAME, "Double", parameter.getType().getCanonicalName()
        					},
        					"Parameter " + RANGE_LOWER_BOUND_DOUBLE_PARAM_NAME 
        					+ " is not of type Double, but of type " + parameter.getType().getCanonicalName());

    			}
    		} else if(parameter.getName().equals(RANGE_UPPER_BOUND_DOUBLE_PARAM_NAME)) {
    			try {
    				scrambleMaskContext.setRangeUpperBound(((Double) getInputParameterValue(parameter)).doubleValue());
    			} catch ( ClassCastException e ) {
        			throw new ActionException(
        					4724, new String[] {
        						RANGE_UPPER_BOUND_DOUBLE_PARAM_NAME, "Double", parameter.getType().getCanonicalName()
        					},
        					"Parameter " + RANGE_UPPER_BOUND_DOUBLE_PARAM_NAME 
        					+ " is not of type Double, but of type " + parameter.getType().getCanonicalName());

    			}
    		}
    	}

		return true;
	}

    @Override
    public boolean doAction(OperationContext operationContext) throws ActionException {
        entering(getClass(), "doAction");

        // Unlike setUpAction, which returns false, this check throws, so a call made without a
        // provider stops the operation.
        if (provider == null) {
            error(getClass().getCanonicalName() 
            		+ ".setUpAction(): No data mask provider has been set for the action.");
            throw new ActionException(4720, 
            		null, "No data mask provider has been set for the action." );
        }

        // The current record is preferred; the source record set is only a fallback and is handled
        // as a single Record.
        Record record = operationContext.getCurrentRecord();
        if ( record == null ) {
        	// We are not working off of a current record, so check for a source record set.
        	record = operationContext.getSourceRecordSet();
        	if ( record == null ) {
                error(getClass().getCanonicalName() 
                		+ ".setUpAction(): Record set is null.");
        		throw new ActionException(4723, null, "Record set is null." );
        	}
        }

        Object outputValue = null;

		try {
			boolean doMasking = true;
			// The field's stored type comes from record metadata, so the existing value is read as
			// that type before the preservation check.
			Class<?> outClazz = getType(maskOutputPath, record);
			outputValue = record.getItem(maskOutputPath, outClazz);
			// When the preservation options say to keep the value, the record is left untouched
			// and the method still returns true.
			doMasking = checkPreservationOptions(maskOutputPath, outputValue);
			if (doMasking) {
				outputValue = provider.random(scrambleMaskContext);
				// The provider's result is cast to String and parsed, so "12.5" is stored as 12.5;
				// text that is not a number throws NumberFormatException, which the
				// IllegalArgumentException handler below logs as a warning.
				record.setItem(maskOutputPath, Double.parseDouble((String) outputValue));
			}
		} catch (DataMaskArgumentException e) {
			// Masking exceptions are downgraded to warnings, so the field keeps its old value and
			// processing continues.
			warn("Action %s failed with %s: %s", getName() != null? getName(): getClass().getName(), e.getClass().getName(), e.getLocalizedMessage());
		} catch (DataMaskPropertyException e) {
			warn("Action %s failed with %s: %s", getName() != null? getName(): getClass().getName(), e.getClass().getName(), e.getLocalizedMessage());
		} catch (DataMaskException e) {
			warn("Action %s failed with %s: %s", getName() != null? getName(): getClass().getName(), e.getClass().getName(), e.getLocalizedMessage());
        } catch (DatastoreException e) {
            error(getClass().getCanonicalName() 
            		+ ".setUpAction(): DataStoreException : " + e.getMessage(), e);
            // Datastore errors are not recoverable here and are rethrown wrapped.
            throw new ActionException(e); 
		} catch ( UnsupportedOperationException e ) { 
            error(getClass().getCanonicalName() 
            		+ ".setUpAction(): UnsupportedOperationException : " + e.getMessage(), e);
			throw new ActionException(4507, 
					new String[] { e.getClass().getCanonicalName(), "UniformRandomDoubleInRangeMaskAction.doAction()" },
					"Unexpected exception {0} received by {1}.", e);
		} catch (IllegalArgumentException e) {
			warn("Action %s failed with %s: %s", getName() != null? getName(): getClass().getName(), e.getClass().getName(), e.getLocalizedMessage());
        }

        exiting(getClass(), "doAction");
        return true;
    }
    
    /**
     * Splits the path at its last slash: "CUSTOMER/BALANCE" gives entity "CUSTOMER" and attribute
     * "BALANCE", and "A/B/C" gives entity "A/B" and attribute "C".
     */
    private Class<?> getType(String path, Record record) throws DatastoreException {
        int index = path.lastIndexOf("/");
        String entityName = path.substring(0, index);
        String attributeName = path.substring(index + 1);
        return record.getMetadata().getType(entityName, attributeName);
    }

	

}
