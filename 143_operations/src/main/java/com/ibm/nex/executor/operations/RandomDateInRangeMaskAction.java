package com.ibm.nex.executor.operations;

import com.ibm.nex.datamask.AbstractExtendedDataMaskProvider;
import com.ibm.nex.datamask.DataMaskArgumentException;
import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.DataMaskPropertyException;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.RecordSet;
import com.ibm.nex.dm.provider.deidentification.DateMaskContext;
import com.ibm.nex.executor.component.ActionDescriptor;
import com.ibm.nex.executor.component.ActionException;
import com.ibm.nex.executor.component.DefaultParameter;
import com.ibm.nex.executor.component.OperationContext;
import com.ibm.nex.executor.component.Parameter;

import java.util.Date;

/**
 * <p>
 * This action computes a randomly generated date within a defined range of dates. 
 * It uses the package {@link com.ibm.nex.datamask.AbstractExtendedDataMaskProvider}
 * implementation to perform the masking. 
 * </p> 
 * 
 *
 */
public class RandomDateInRangeMaskAction extends AbstractMaskAction {
	
	
	/** Copyright header */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009, 2010, 2011"; //$NON-NLS-1$
	
	/** Parameter name for supplying the date format for the mask.*/
	public static final String DATE_MASK_DATE_FORMAT_PARAM_NAME = "com.ibm.nex.core.models.policy.dateFormat"; //$NON-NLS-1$
	
	/** Parameter name for supplying the start date for generating the new randomized date*/
	public static final String DATE_MASK_START_DATE_PARAM_NAME = "com.ibm.nex.core.models.policy.startDate"; //$NON-NLS-1$
	
	/** Parameter name for supplying the end date for generating the new randomized date*/
	public static final String DATE_MASK_END_DATE_PARAM_NAME = "com.ibm.nex.core.models.policy.endDate"; //$NON-NLS-1$
	
	/** The default date format */
	public static final String DATE_FORMAT = "yyyy/MM/dd";
	
	/**
	 *  The date mask context used by the action to perform the mask.
	 */
	protected DateMaskContext dateMaskContext = null;
	
	/**
	 * Construct the action. 
	 */
	public RandomDateInRangeMaskAction() {
		
		// add the mask path to the list of legal parameters names for this action. 
		DefaultParameter inParam = DefaultParameter.getInstance(
				"com.ibm.nex.core.models.policy.outputEntity",
				String.class,
				Messages.getString("AbstractMaskAction.outputMaskValuePath"));
		// The output path, start date and end date are required and the date format is optional,
		// so a missing format falls back to DATE_FORMAT.
		requiredInputParameters.add(inParam);
		
		// add the mask start date to the list of legal 
		// parameter names for this action 
		DefaultParameter startDateParam = DefaultParameter.getInstance(
				DATE_MASK_START_DATE_PARAM_NAME,
				Date.class,
				Messages.getString("BaseDateMaskAction.startDate"));
		
		requiredInputParameters.add(startDateParam);		
		
		// add the mask end date to the list of legal 
		// parameter names for this action 
		DefaultParameter endDateParam = DefaultParameter.getInstance(
				DATE_MASK_END_DATE_PARAM_NAME,
				Date.class,
				Messages.getString("BaseDateMaskAction.endDate"));
		requiredInputParameters.add(endDateParam);	

		// add the date format parameter. 
		DefaultParameter dateFormatParam = DefaultParameter.getInstance(
				DATE_MASK_DATE_FORMAT_PARAM_NAME,
				String.class,
				Messages.getString("BaseDateMaskAction.dateFormat"));
		possibleInputParameters.add(dateFormatParam);		
	}


	/**
	 * The action initialization. 
	 * @throws ActionException 
	 */
	@Override
	public boolean setUpAction(ActionDescriptor actionContext) throws ActionException {
		
		entering(getClass(),"setUpAction");


		// The checks run in this order: base setup, then the provider, then the required
		// parameters, and the first one that fails makes setup return false.
		if (!super.setUpAction(actionContext)){
			return false;
		}
		
		if (provider == null) {
			error(getClass().getCanonicalName() +
					".setUpAction(): No data mask provider has been set for the action.");
			return false;
		}
		
		// make sure all required params are set 
		String strMissingParam = checkRequiredActionInputParametersAreSet();
		if (strMissingParam != null) {
			error(getClass().getCanonicalName() + // $NON-NLS-1$
					".setUpAction(): Missing required input parameter: " + strMissingParam); // $NON-NLS-1$
			return false;
		}

		// When a shared mask context exists, its regular expression, format and random generator
		// are copied into a new date context, so setting dates and the mask type does not change
		// the shared one.
		if (dataMaskContext != null) {
			// clone the mask context 
			dateMaskContext = new DateMaskContext(dataMaskContext.getRegularExpression());
			dateMaskContext.setFormat(dataMaskContext.getFormat());
			dateMaskContext.setRandomGenerator(dataMaskContext.getRandomGenerator());	
		}
		else {
			dateMaskContext = new DateMaskContext();
		}
		dateMaskContext.setMaskType("randomDateInRange");
		Date startDate = null;
		Date endDate = null;
		String dateFormat = DATE_FORMAT;
		// If a parameter name appears more than once, the last value read wins.
		for (Parameter param : getInputParameters()) {
			if (param.getName().equals(DATE_MASK_DATE_FORMAT_PARAM_NAME)) {
				// set the date mask format. 
				try {
					// A null format value replaces the default with null here.
					dateFormat = (String) getInputParameterValue(param);
				}
				catch (ClassCastException e) {
					// it's not a string. Throw an exception. 
					throw new ActionException(
							4724,
							new String[] {DATE_MASK_DATE_FORMAT_PARAM_NAME, "String",
									param.getType().getCanonicalName()}, 
									"Parameter " + DATE_MASK_DATE_FORMAT_PARAM_NAME +
									" is not of type String, but of type " + param.getType().getCanonicalName());
				}
			}
			else if (param.getName().equals(DATE_MASK_START_DATE_PARAM_NAME)){
				try {
					startDate = (Date) getInputParameterValue(param);
				}
				catch (ClassCastException e) {
					// throw the exception
					throw new ActionException(
							4724,
							new String[] {DATE_MASK_START_DATE_PARAM_NAME, "String",
									param.getType().getCanonicalName()}, 
									"Parameter " + DATE_MASK_START_DATE_PARAM_NAME +
									" is not of type String, but of type " + param.getType().getCanonicalName());
				} 				
			}
			else if (param.getName().equals(DATE_MASK_END_DATE_PARAM_NAME)){
				try {
					endDate = (Date) getInputParameterValue(param);
				}
				catch (ClassCastException e) {
					// throw the exception
					throw new ActionException(
							4724,
							new String[] {DATE_MASK_END_DATE_PARAM_NAME, "String",
									param.getType().getCanonicalName()}, 
									"Parameter " + DATE_MASK_END_DATE_PARAM_NAME +
									" is not of type String, but of type " + param.getType().getCanonicalName());
				} 				
			}			
		}
		dateMaskContext.setDateFormat(dateFormat);
		// Start and end must be given together: either one alone throws 4732, and when neither is
		// given the context keeps its own range.
		if (startDate != null) {
			if (endDate == null) {
				// throw exception
				throw new ActionException(
						4732,
						null, "Received a non-null startDate, but a null endDate.");
			}
			else {
				// Dates are passed on as epoch milliseconds, so 2010/01/01 UTC becomes
				// 1262304000000.
				dateMaskContext.setStartDate(startDate.getTime());	
			}
		}
		if (endDate != null) {
			if (startDate == null) {
				// throw exception
				throw new ActionException(
						4732,
						null, "Received a null startDate, but a non-null endDate.");
			}
			else {
				dateMaskContext.setEndDate(endDate.getTime());	
			}
		}
		
		return true;
	}
	

	/**
	 * @see com.ibm.nex.executor.component.Action#doAction(com.ibm.nex.executor.component.OperationContext)
	 */
	@Override
	public boolean doAction(
			OperationContext operationContext) throws ActionException {
	
		entering(getClass(),"doAction");	
		
		if (provider == null) {
			error(getClass().getCanonicalName() +
					".setUpAction(): No data mask provider has been set for the action.");
			// throw an exception 
			throw new ActionException(
					4720, null,
					"No data mask provider has been set for the action.");

		}
	
		
		// get the record set from the operation context
		RecordSet recordSet = operationContext.getSourceRecordSet();
		if (recordSet == null) {
			error(getClass().getCanonicalName() +
					".setUpAction(): Record set is null.");
			throw new ActionException(
					4723, null,
					"Record set is null.");
		}
	
		Object maskedValue = null;
		AbstractExtendedDataMaskProvider transformer = (AbstractExtendedDataMaskProvider) provider;
		
		try {
		
			// Confirm that the correct masked value is not preserved from a previous mask
			boolean doTheMasking = true;
			// The item type is read from the record set metadata so the provider can produce a
			// value of that same type.
			Class<?> returnType = getType(maskOutputPath, recordSet); // $NON-NLS-1$
			Object currentValue = recordSet.getItem(maskOutputPath, returnType);
			// Preservation options are checked only for String values, so a current value of any
			// other type is always masked.
			if (currentValue instanceof String) { 
				doTheMasking = checkPreservationOptions(maskOutputPath, (String) currentValue);
			}

			if (doTheMasking) { 
				// perform the data mask invoking the transformer with the 
				// mask context and the target type.  
				maskedValue = transformer.random(dateMaskContext, returnType);
				/// move the result into the output parameter. 
				recordSet.setItem(maskOutputPath, maskedValue);
			}
			 
		} catch (DataMaskArgumentException e) {
			// Mask failures only log a warning and leave the item unchanged, so doAction still
			// returns true; datastore and unsupported-operation errors are rethrown.
			this.warn ("Action %s failed with %s: %s", 
					new Object[] {
								getName() == null ? getClass().getName() : getName(), 
								e.getClass().getName(), 
								e.getLocalizedMessage()});
		} catch (DataMaskPropertyException e) {
			this.warn ("Action %s failed with %s: %s", 
					new Object[] {
							getName() == null ? getClass().getName() : getName(), 
							e.getClass().getName(), 
							e.getLocalizedMessage()});
		} catch (DataMaskException e) {
			this.warn ("Action %s failed with %s: %s", 
					new Object[] {
							getName() == null ? getClass().getName() : getName(), 
							e.getClass().getName(), 
							e.getLocalizedMessage()});
		} catch (DatastoreException e) {
    		// log error
            error(getClass().getCanonicalName() +
                    ".setUpAction(): DataStoreException : " +
                    e.getMessage(),
                    e);
    		throw new ActionException(e);
		} catch (UnsupportedOperationException e) {
            error(getClass().getCanonicalName() +
                    ".setUpAction(): UnsupportedOperationException : " +
                    e.getMessage(),
                    e);
            throw new ActionException(
                    4507, new String[] {
                            e.getClass().getCanonicalName(),
                            "RandomDateInRangeMaskAction.doAction()"}, //$NON-NLS-1$
                            "Unexpected exception {0} received by {1}.",
                            e);
        }
		exiting(getClass(),"doAction");
		
		return true;
	}
	
	/**
	 * Gets the type of the attribute addressed by the given path.
	 * @param mask the path, of the form entity/attribute
	 * @param rs the record set whose metadata is queried
	 * @return the attribute type
	 */
	private Class<?> getType(String mask, RecordSet rs) throws DatastoreException {
		// The path is split at its last slash, so "a/b/c" gives entity "a/b" and attribute "c"; a
		// path with no slash makes substring(0, -1) throw.
		int ix = mask.lastIndexOf("/");
		String entity = mask.substring(0, ix);
		String attribute = mask.substring(ix + 1);
		return rs.getMetadata().getType(entity, attribute);
	}

}
