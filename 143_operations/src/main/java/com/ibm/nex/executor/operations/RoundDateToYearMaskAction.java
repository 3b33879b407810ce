/*
 * Masks one date field of the source record set through an extended data mask provider, with the
 * mask type set to rounding to the year. The constructor registers the input-entity path as a
 * required parameter and the date format as an optional one. setUpAction must run before doAction,
 * because it builds the DateMaskContext that doAction reads, copying the regular expression,
 * format and random generator from the inherited context when there is one. doAction reads a
 * value, applies preservation options to string values, calls random, mask or mask-with-data
 * according to maskType, and writes the result to the output path.
 */
package com.ibm.nex.executor.operations;

import com.ibm.nex.datamask.AbstractExtendedDataMaskProvider;
import com.ibm.nex.datamask.DataMaskArgumentException;
import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.DataMaskPropertyException;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.RecordSet;
import com.ibm.nex.dm.provider.deidentification.DateExtendedMaskWithDataResult;
import com.ibm.nex.dm.provider.deidentification.DateMaskContext;
import com.ibm.nex.executor.component.ActionDescriptor;
import com.ibm.nex.executor.component.ActionException;
import com.ibm.nex.executor.component.DefaultParameter;
import com.ibm.nex.executor.component.OperationContext;
import com.ibm.nex.executor.component.Parameter;

/**
 * Masks a date field by rounding it to the year.
 *
 */
public class RoundDateToYearMaskAction extends AbstractMaskAction {
	/**
	 * COPYRIGHT
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009, 2010, 2011"; //$NON-NLS-1$

	/**
	 * setUpAction looks for this parameter name and passes its String value to the context as the
	 * date format.
	 */
	public static final String DATE_MASK_DATE_FORMAT_PARAM_NAME = "com.ibm.nex.core.models.policy.dateFormat"; //$NON-NLS-1$
	
	// Our date masking context
	protected DateMaskContext dateMaskContext = null;
	
	/**
	 * Construct a custom mask action
	 */
	public RoundDateToYearMaskAction() {
		super();
		
		// Required, so setUpAction returns false through checkRequiredActionInputParametersAreSet
		// when it is absent.
		requiredInputParameters.add(
			DefaultParameter.getInstance("com.ibm.nex.core.models.policy.inputEntity", //$NON-NLS-1$
								 		 String.class,
								 		 Messages.getString("AbstractMaskAction.inputMaskValuePath"))); //$NON-NLS-1$

		DefaultParameter dateFormatParam = DefaultParameter.getInstance(
				DATE_MASK_DATE_FORMAT_PARAM_NAME, String.class,
				Messages.getString("BaseDateMaskAction.dateFormat")); //$NON-NLS-1$
		
		// Optional: when it is absent, the context keeps whatever date format it was constructed
		// with.
		possibleInputParameters.add(dateFormatParam);
	}
	
	/**
	 * 
	 * @see com.ibm.nex.executor.operations.AbstractMaskAction#setUpAction(com.ibm.nex.executor.component.ActionDescriptor)
	 */
	public boolean setUpAction(ActionDescriptor actionDescriptor) throws ActionException {
		entering(getClass(), "setUpAction"); //$NON-NLS-1$

		// The checks below read the inherited provider and dataMaskContext fields, so the base
		// setup has to run first.
		if (!super.setUpAction(actionDescriptor)) {
			return false;
		}
		
		if (provider == null) {
			error(getClass().getCanonicalName() + ".setUpAction(): No data mask provider has been set for the action."); //$NON-NLS-1$
			return false;
		}

		String missingInput = checkRequiredActionInputParametersAreSet();
		
		if (missingInput != null) {
			error(getClass().getCanonicalName() + ".setUpAction(): Missing required input parameter: " + missingInput); //$NON-NLS-1$
			return false;
		}

		// Copying the regular expression, format and random generator carries the inherited
		// settings into the date-specific context.
		if (dataMaskContext != null) {
			dateMaskContext = new DateMaskContext(dataMaskContext.getRegularExpression());
			dateMaskContext.setFormat(dataMaskContext.getFormat());
			dateMaskContext.setRandomGenerator(dataMaskContext.getRandomGenerator());
		}
		else {
			dateMaskContext = new DateMaskContext();
		}
		// The mask type is set after either branch, so both the copied context and the fresh one
		// get it.
		dateMaskContext.setMaskType("roundDateToYear");
		
		for (Parameter parameter : getInputParameters()) {
			if (parameter.getName().equals(DATE_MASK_DATE_FORMAT_PARAM_NAME)) {
				try {
					// A value that is not a String raises ClassCastException, which becomes
					// ActionException 4724 carrying the parameter name, "String" and the declared
					// type.
					dateMaskContext.setDateFormat((String)getInputParameterValue(parameter));
				}
				catch (ClassCastException e) {
					throw new ActionException(4724, new String[]{DATE_MASK_DATE_FORMAT_PARAM_NAME,  "String", parameter.getType().getCanonicalName()}, "Parameter " + DATE_MASK_DATE_FORMAT_PARAM_NAME +" is not of type String, but of type " + parameter.getType().getCanonicalName()); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
		}

		return true;
	}
	/* (non-Javadoc)
	 * @see com.ibm.nex.executor.operations.AbstractMaskAction#doAction(com.ibm.nex.executor.component.OperationContext)
	 */
	public boolean doAction(OperationContext operationContext) throws ActionException {
		entering(getClass(), "doAction"); //$NON-NLS-1$

		// This check throws here, while the same check in setUpAction only returns false.
		if (provider == null) {
			error(getClass().getCanonicalName() + ".setUpAction(): No data mask provider has been set for the action."); //$NON-NLS-1$
			throw new ActionException(4720, null, "No data mask provider has been set for the action."); //$NON-NLS-1$
		}

		RecordSet recordSet = operationContext.getSourceRecordSet(); 
		if (recordSet == null) {
			error(getClass().getCanonicalName() + ".setUpAction(): Record set is null."); //$NON-NLS-1$
			throw new ActionException(4723, null, "Record set is null."); //$NON-NLS-1$
		}

		Object maskOutputValue = null;
		// The cast requires the provider to be an AbstractExtendedDataMaskProvider; any other
		// provider raises ClassCastException, which none of the handlers below catch.
		AbstractExtendedDataMaskProvider dateProvider = (AbstractExtendedDataMaskProvider)provider;
		try {
			Object maskInputValue = null;
			boolean doMasking = true;
			
			// The output field class is resolved before the switch because all three cases need it
			// to convert their result.
			Class<?> maskOutputFieldClass = getType(maskOutputPath,
					recordSet);
			// RANDOM does not read the input; instead, the preservation check runs against the
			// value already in the output field.
			if (maskType != MaskType.RANDOM) {
				Class<?> maskInputFieldClass = getType(maskInputPath,
						recordSet);
				maskInputValue = recordSet.getItem(maskInputPath, maskInputFieldClass);
				// Preservation options only apply to character values
				if (maskInputValue instanceof String) {
					doMasking = checkPreservationOptions(maskInputPath, (String)maskInputValue);
				}
			}
			else {
				Object currentOutputValue = recordSet.getItem(maskOutputPath, maskOutputFieldClass);
				if (currentOutputValue instanceof String) {
					doMasking = checkPreservationOptions(maskOutputPath, (String)currentOutputValue);
				}
			}

			if (doMasking) {
				switch (maskType) {
					case RANDOM:
						maskOutputValue = dateProvider.random(dateMaskContext, maskOutputFieldClass);
						break;
						
					case MASK: 
						maskOutputValue = dateProvider.mask(maskInputValue, dateMaskContext, maskOutputFieldClass);
						break;

					case MASK_WITH_DATA: {
						// With a null input this case does nothing, so maskOutputValue stays null
						// and null is written to the output field.
						if (maskInputValue != null) {
							Class<?> maskInputFieldClass = getType(maskInputPath, recordSet);
							Class<?> dataInputFieldClass = getType(dataInputPath,recordSet);
							dateMaskContext.setMaskInputJavaType(maskInputFieldClass);
							dateMaskContext.setDataInputJavaType(dataInputFieldClass);
							Object dataInputObject = recordSet.getItem(dataInputPath, dataInputFieldClass);
							DateExtendedMaskWithDataResult result = (DateExtendedMaskWithDataResult) dateProvider.mask(maskInputValue, dataInputObject,dateMaskContext);
							// The result gets the context's date format before getReplacementValue
							// and getReplacedData convert the values to the field classes.
							result.setDateFormat(dateMaskContext.getDateFormat());
							maskOutputValue = result.getReplacementValue(maskOutputFieldClass);
							Object dataOutputObject = result.getReplacedData(dataInputFieldClass);
							recordSet.setItem(dataOutputPath, dataOutputObject);
						}
					}
						break;
				}
				
				recordSet.setItem(maskOutputPath, maskOutputValue);
			}
		} catch (DataMaskArgumentException e) {
			warn("Action %s failed with %s: %s",
					new Object[] {
							(getName() != null ? getName() : getClass()
									.getName()), e.getClass().getName(),
							e.getLocalizedMessage() });
		} catch (DataMaskPropertyException e) {
			warn("Action %s failed with %s: %s",
					new Object[] {
							(getName() != null ? getName() : getClass()
									.getName()), e.getClass().getName(),
							e.getLocalizedMessage() });
		} catch (DataMaskException e) {
			warn("Action %s failed with %s: %s",
					new Object[] {
							(getName() != null ? getName() : getClass()
									.getName()), e.getClass().getName(),
							e.getLocalizedMessage() });
		} catch (DatastoreException e) {
			// Datastore failures, unlike masking failures, stop the action by rethrowing as
			// ActionException.
			error(getClass().getCanonicalName() + ".setUpAction(): DataStoreException : " + e.getMessage(), e); //$NON-NLS-1$
			throw new ActionException(e);
		} catch (UnsupportedOperationException e) { 
			error(getClass().getCanonicalName() + ".setUpAction(): UnsupportedOperationException : " + e.getMessage(), e); //$NON-NLS-1$
			throw new ActionException(4507, new String[] {e.getClass().getCanonicalName(), "RoundDateToYearMaskAction.doAction()"}, "Unexpected exception {0} received by {1}.", e);
		}

		exiting(getClass(), "doAction"); //$NON-NLS-1$

		return true;
	}
	
	/**
	 * @param fieldName
	 * @param recordSet
	 * @return Class<?>
	 * @throws DatastoreException
	 */
	private Class<?> getType(String fieldName, RecordSet recordSet)
			throws DatastoreException {
		// Splits the path at the last slash: "A/B/DATE" gives entity "A/B" and field "DATE". A
		// path with no slash gives lastIndexOf -1, so substring(0, -1) throws
		// StringIndexOutOfBoundsException.
		int slash = fieldName.lastIndexOf("/"); //$NON-NLS-1$
		String entityName = fieldName.substring(0, slash);
		String field = fieldName.substring(slash + 1);
		return recordSet.getMetadata().getType(entityName, field);
	}
	
}
