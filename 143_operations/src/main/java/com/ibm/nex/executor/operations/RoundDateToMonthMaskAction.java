/*
 * Replaces a date field with the date rounded to the month through an extended data mask provider,
 * working on typed values rather than strings. The constructor declares a required input entity
 * and an optional date format. setUpAction builds a DateMaskContext tagged "roundDateToMonth" and
 * carrying that format. doAction looks up each path's Java type in the record set metadata with
 * getType, reads the values as those types and calls random, mask or mask-with-data with the
 * output type. When preservation keeps the input value, it copies that value to the output path.
 * Failures are handled as in the other mask actions: masking errors become warnings and datastore
 * errors become ActionException.
 */
package com.ibm.nex.executor.operations;

import java.util.Iterator;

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
 * 
 * This action is used to replace a date with a date rounded to the month,
 * using an optional date format. 
 * 
 */
public class RoundDateToMonthMaskAction extends AbstractMaskAction {

	/**
	 * The class copyright notice.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009, 2010, 2011";
	/**
	 * The date mask date format parameter name.
	 */
	public static final String DATE_MASK_DATE_FORMAT_PARAM_NAME = "com.ibm.nex.core.models.policy.dateFormat";
	
	/**
	 * Created by setUpAction and shared by every doAction call; mask-with-data also stores the
	 * input Java types on it, so those values stay set between records.
	 */
	protected DateMaskContext dateMaskContext = null;

	/**
	 * Create a new instance
	 */
	public RoundDateToMonthMaskAction() {
		super();

		// The input entity is a required input parameter
		requiredInputParameters
				.add(DefaultParameter
						.getInstance(
								"com.ibm.nex.core.models.policy.inputEntity",
								String.class,
								Messages.getString("AbstractMaskAction.inputMaskValuePath")));

		// This provider can use a number of input parameters, but they
		// aren't required, but we need to declare the valid input parameters
		DefaultParameter dateFormatParameter = DefaultParameter.getInstance(
				DATE_MASK_DATE_FORMAT_PARAM_NAME, String.class, Messages
						.getString("BaseDateMaskAction.dateFormat"));
		// The date format is optional; without it setDateFormat is never called and the context
		// keeps its default format.
		possibleInputParameters.add(dateFormatParameter);
	}

	/**
	 * See {@link AbstractMaskAction#setUpAction(ActionDescriptor)}
	 */
	@Override
	public boolean setUpAction(ActionDescriptor actionDescriptor)
			throws ActionException {
		entering(getClass(), "setUpAction");

		if (!super.setUpAction(actionDescriptor)) {
			return false;
		}

		if (provider == null) {
			error(this.getClass().getCanonicalName()
					+ ".setUpAction(): No data mask provider has been set for the action.");
			return false;
		}

		String parameterNameWithMissingRequiredValue = checkRequiredActionInputParametersAreSet();

		if (parameterNameWithMissingRequiredValue != null) {
			error(this.getClass().getCanonicalName()
					+ ".setUpAction(): Missing required input parameter: "
					+ parameterNameWithMissingRequiredValue);

			return false;
		}

		// Copies the regular expression, format and random generator from the inherited context
		// when there is one, or else starts from a default date context.
		if (dataMaskContext != null) {
			dateMaskContext = new DateMaskContext(
					dataMaskContext.getRegularExpression());
			dateMaskContext.setFormat(dataMaskContext.getFormat());
			dateMaskContext.setRandomGenerator(dataMaskContext
					.getRandomGenerator());
			
		} else {
			dateMaskContext = new DateMaskContext();
		}
		dateMaskContext.setMaskType("roundDateToMonth");
		
		for (Iterator<Parameter> parameterIterator = getInputParameters()
				.iterator(); parameterIterator.hasNext();) {

			Parameter parameter = parameterIterator.next();

			// The date format is the only parameter read here; a value that is not a String
			// becomes ActionException 4724.
			if (parameter.getName().equals(DATE_MASK_DATE_FORMAT_PARAM_NAME)) {
				try {
					dateMaskContext
							.setDateFormat((String) getInputParameterValue(parameter));
				} catch (ClassCastException e) {
					throw new ActionException(
							4724,
							new String[] {
									DATE_MASK_DATE_FORMAT_PARAM_NAME,
									"String", parameter.getType().getCanonicalName() },
							"Parameter "
									+ DATE_MASK_DATE_FORMAT_PARAM_NAME
									+ " is not of type String, but of type "
									+ parameter.getType().getCanonicalName());
				}
			}
		}
		return true;
	}

	/**
	 * This is the action code that will transform a record based upon the
	 * default actions. The OperationContext argument provides all of the needed
	 * information to carry out the required transformation.
	 * 
	 * @see AbstractMaskAction#doAction(OperationContext)
	 */
	@Override
	public boolean doAction(OperationContext operationContext)
			throws ActionException {

		entering(getClass(), "doAction");

		if (provider == null) {
			error(this.getClass().getCanonicalName()
					+ ".setUpAction(): No data mask provider has been set for the action.");
			throw new ActionException(4720, null,
					"No data mask provider has been set for the action.");
		}

		// The operationContext is the set of information needed by the action
		// to do it's work
		RecordSet recordSet = operationContext.getSourceRecordSet();

		// Works only on the source record set, with no fallback to a current record.
		if (recordSet == null) {
			error(this.getClass().getCanonicalName()
					+ ".setUpAction(): Record set is null.");
			throw new ActionException(4723, null, "Record set is null.");

		}

		Object maskInputValue = null;
		Object dataValue = null;
		Object maskOutputValue = null;
		boolean doMaskInputMasking = true;
		boolean doMaskOutputMasking = true;
		boolean doMasking = true;
		// The provider must be an AbstractExtendedDataMaskProvider; the cast sits outside the try,
		// so a mismatch throws a ClassCastException that is not wrapped.
		AbstractExtendedDataMaskProvider extendedProvider = (AbstractExtendedDataMaskProvider) provider; 
		try {
			//Set the java class to use
			Class<?> maskOutputPathClass = getType(maskOutputPath, recordSet);
			
			// The output type is resolved first because RANDOM and MASK both pass it to the
			// provider so it returns a value of the column's type.
			if (maskType != MaskType.RANDOM) {
				Class<?> maskInputPathClass = getType(maskInputPath, recordSet);
				maskInputValue = recordSet.getItem(maskInputPath,
						maskInputPathClass);
				
				// Preservation options are checked only for String values, so a value read as a
				// date type is always masked.
				if (maskInputValue instanceof String) {
					doMaskInputMasking = checkPreservationOptions(maskInputPath, (String) maskInputValue);
			
				}				
			} else {
				Object outputValue = recordSet.getItem(maskOutputPath, maskOutputPathClass);
				if (outputValue instanceof String) {
					doMaskOutputMasking = checkPreservationOptions(maskOutputPath,
						(String) outputValue);
				}
			}
			
			// Each branch can clear only its own flag, so at most one of the two is false when
			// they are combined.
			doMasking = doMaskInputMasking && doMaskOutputMasking;

			if (doMasking) {
				switch (maskType) {
				case RANDOM:
					maskOutputValue = extendedProvider.random(dateMaskContext, maskOutputPathClass);
					break;
				case MASK:
					maskOutputValue = extendedProvider.mask(maskInputValue, dateMaskContext, maskOutputPathClass);
					break;
				case MASK_WITH_DATA:
					// With a null input, mask-with-data is skipped, maskOutputValue stays null and
					// null is written to the output path below.
					if (maskInputValue != null) {
						Class<?> maskInputPathClass = getType(maskInputPath, recordSet);
						Class<?> dataInputPathClass = getType(dataInputPath, recordSet);					
						//Set the java types of the inputs on the context
						dateMaskContext.setMaskInputJavaType(maskInputPathClass);
						dateMaskContext.setDataInputJavaType(dataInputPathClass);

						//Get the data using the correct data type	
						dataValue = recordSet.getItem(dataInputPath, dataInputPathClass);						
						DateExtendedMaskWithDataResult result = ((DateExtendedMaskWithDataResult) extendedProvider.mask(maskInputValue,
								dataValue, dateMaskContext));
						
						//Apply the context date format to the result
						result.setDateFormat(dateMaskContext.getDateFormat());
						maskOutputValue = result.getReplacementValue(maskOutputPathClass);
						// The replaced data is converted back to the data input column's type
						// before it is written to the data output path.
						recordSet.setItem(dataOutputPath, result.getReplacedData(dataInputPathClass));
					}
					break;
				}

				recordSet.setItem(maskOutputPath, maskOutputValue);
			} else if (!doMaskInputMasking && (doMaskOutputMasking)) {
				// When preservation keeps the input, the input value is copied to a separate
				// output path, so "ORDERS/SHIP_DATE" to "ORDERS/SHIP_MASKED" copies the value,
				// while identical paths need no write.
				if (!maskInputPath.equals(maskOutputPath)) {
					recordSet.setItem(maskOutputPath, maskInputValue);
				}
			}

		} catch (DataMaskArgumentException dmae) {
			// Masking failures only log a warning, leaving the output path as it was, and the
			// method still returns true.
			warn("Action %s failed with %s: %s",
					new Object[] { getName() != null ? getName() : getClass()
							.getName(), dmae.getClass().getName(),
							dmae.getLocalizedMessage() });
		} catch (DataMaskPropertyException dmpe) {
			warn("Action %s failed with %s: %s",
					new Object[] { getName() != null ? getName() : getClass()
							.getName(), dmpe.getClass().getName(),
							dmpe.getLocalizedMessage() });
		} catch (DataMaskException dme) {
			warn("Action %s failed with %s: %s",
					new Object[] { getName() != null ? getName() : getClass()
							.getName(), dme.getClass().getName(),
							dme.getLocalizedMessage() });
		} catch (DatastoreException e) {
			error(this.getClass().getCanonicalName()
					+ ".setUpAction(): DataStoreException : " + e.getMessage(),
					e);
			// Datastore failures, including those from the metadata lookup in getType, stop the
			// operation.
			throw new ActionException(e);
		} catch (UnsupportedOperationException e) {
			error(this.getClass().getCanonicalName()
					+ ".setUpAction(): UnsupportedOperationException : "
					+ e.getMessage(), e);
			throw new ActionException(4507, new String[] {
					e.getClass().getCanonicalName(),
					"RoundDateToMonthMaskAction.doAction()" },
					"Unexpected exception {0} received by {1}.", e);
		}

		exiting(getClass(), "doAction");
		// Reached whenever nothing was thrown, including after logged masking warnings.
		return true;
	}
	
	/**
	 * Splits the path at its last slash: "ORDERS/SHIP_DATE" gives entity "ORDERS" and attribute
	 * "SHIP_DATE", and "A/B/C" gives entity "A/B" and attribute "C". A path with no slash makes
	 * substring(0, -1) throw StringIndexOutOfBoundsException.
	 */
	private Class<?> getType(String rsPath, RecordSet recordSet) throws DatastoreException {
		//Get the type of the attribute from the record set metadata
		int lastSlash = rsPath.lastIndexOf("/"); 
		String entityName = rsPath.substring(0, lastSlash);
		String attributeName = rsPath.substring(lastSlash + 1, rsPath.length());
		return recordSet.getMetadata().getType(entityName, attributeName);
	}
}
