/*
 * Masking action that replaces a value in a record through the data mask provider, using a
 * ScrambleMaskContext with mask type "swapCharactersByRegularExpression". The constructor
 * registers the input entity and the scramble regular expression as required parameters.
 * setUpAction checks that a provider and those parameters are set, builds the context and stores
 * the scramble expression. doAction reads from the current record, falls back to the source record
 * set, applies preservation checks, calls the provider by mask type and writes the result to the
 * output path. Masking and argument errors are logged as warnings and the action still returns
 * true; datastore and unsupported-operation errors abort it.
 */
package com.ibm.nex.executor.operations;

import com.ibm.nex.datamask.DataMaskArgumentException;
import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.DataMaskPropertyException;
import com.ibm.nex.datamask.MaskWithDataResult;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Record;
import com.ibm.nex.dm.provider.deidentification.ScrambleMaskContext;
import com.ibm.nex.executor.component.ActionDescriptor;
import com.ibm.nex.executor.component.ActionException;
import com.ibm.nex.executor.component.DefaultParameter;
import com.ibm.nex.executor.component.OperationContext;
import com.ibm.nex.executor.component.Parameter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Action that swaps characters selected by a regular expression in the
 * designated input data and outputs the results.
 * </p>
 * 
 */
public class SwapCharactersByRegularExpressionMaskAction extends AbstractMaskAction {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009, 2010, 2011";

	public static final String SCRAMBLE_REGULAR_EXPRESSION_PARAM_NAME = "com.ibm.nex.core.models.policy.scrambleRegularExpression";

	/**
	 * <p>
	 * Scramble mask context.
	 * </p>
	 */
	private ScrambleMaskContext scrambleMaskContext = null;

	private List<String> parameters = new ArrayList<String>();

	public SwapCharactersByRegularExpressionMaskAction() {
		requiredInputParameters.add(DefaultParameter.getInstance(
				"com.ibm.nex.core.models.policy.inputEntity", String.class,
				Messages.getString("AbstractMaskAction.inputMaskValuePath")));
		requiredInputParameters
				.add(DefaultParameter
						.getInstance(
								SCRAMBLE_REGULAR_EXPRESSION_PARAM_NAME,
								String.class,
								Messages.getString("ScrambleMaskAction.regularExpression")));

		parameters.add(SCRAMBLE_REGULAR_EXPRESSION_PARAM_NAME);
	}

	@Override
	public boolean setUpAction(ActionDescriptor actionDescriptor)
			throws ActionException {
		// precondition
		entering(this.getClass(), "setUpAction");

		if (!super.setUpAction(actionDescriptor)) {
			return false;
		}

		// Setup reports a missing provider by returning false; doAction throws instead.
		if (provider == null) {
			error(getClass().getCanonicalName()
					+ ".setUpAction(): No data mask provider has been set for the action.");

			return false;
		}

		String missingRequiredParameter = checkRequiredActionInputParametersAreSet();
		if (missingRequiredParameter != null) {
			error(getClass().getCanonicalName()
					+ ".setUpAction(): Missing required input parameter: "
					+ missingRequiredParameter);
			return false;
		}

		// Only the regular expression, format and random generator are taken from a supplied
		// context. The setters act on the new ScrambleMaskContext, leaving the supplied one
		// unchanged.
		if (dataMaskContext != null) {
			// Copy data mask context that is passed in.
			scrambleMaskContext = new ScrambleMaskContext(
					dataMaskContext.getRegularExpression());
			scrambleMaskContext.setFormat(dataMaskContext.getFormat());
			scrambleMaskContext.setRandomGenerator(dataMaskContext.getRandomGenerator());
		} else {
			scrambleMaskContext = new ScrambleMaskContext();
		}

		// TODO Externalize this constant string
		scrambleMaskContext.setMaskType("swapCharactersByRegularExpression");

		// Go through the input parameters and get values for further
		// initialization
		for (Parameter parameter : getInputParameters()) {
			// Matched by name. A non-String value raises ClassCastException, rethrown as
			// ActionException 4724, whose message uses the parameter's declared type rather than
			// the value's actual class.
			if (parameter.getName().equals(
					SCRAMBLE_REGULAR_EXPRESSION_PARAM_NAME)) {
				try {
					scrambleMaskContext
							.setScrambleRegularExpression((String) getInputParameterValue(parameter));
				} catch (ClassCastException e) {
					throw new ActionException(4724,
							new String[] {
									SCRAMBLE_REGULAR_EXPRESSION_PARAM_NAME,
									"String", 
									parameter.getType().getCanonicalName() },
							"Parameter " + SCRAMBLE_REGULAR_EXPRESSION_PARAM_NAME + " is not of type String, but of type "
									+ parameter.getType()
											.getCanonicalName());
				}
			}
		}

		return true;
	}

	@Override
	public boolean doAction(OperationContext operationContext)
			throws ActionException {
		// precondition
		entering(this.getClass(), "doAction");

		if (provider == null) {
			error(getClass().getCanonicalName()
					+ ".setUpAction(): No data mask provider has been set for the action.");
			throw new ActionException(
					4720, null,
					"No data mask provider has been set for the action.");
		}

		// Get the record from the operation context
		Record record = operationContext.getCurrentRecord();
		// Falls back to the source record set, which serves as a Record positioned on its current
		// row.
		if (record == null) {
			record = operationContext.getSourceRecordSet();
			if (record == null) {
				error(getClass().getCanonicalName()
						+ ".setUpAction(): Record set is null.");
				throw new ActionException(
						4723, null,
						"Record set is null.");
			}
		}

		// Get the value of the data to be masked
		String inputValue = null;
		String dataValue = null;
		String outputValue = null;
		
		try {
			// For RANDOM the preservation check uses the current output value,
			// otherwise it uses the input value
			
			boolean doMasking = true;
			
			// For RANDOM inputValue stays null, which is harmless because the RANDOM branch does
			// not read it.
			if (maskType != MaskType.RANDOM) {
				inputValue = record.getItem(maskInputPath, String.class);
				doMasking = checkPreservationOptions(maskInputPath, inputValue);
			} else {
				outputValue = record.getItem(maskOutputPath, String.class);
				doMasking = checkPreservationOptions(maskOutputPath, outputValue);
			}
			
			// When the preservation check returns false, nothing is written and the record keeps
			// its values.
			if (doMasking) {

				MaskWithDataResult result;
				
				switch(maskType) {
				case RANDOM:
					outputValue = provider.random(scrambleMaskContext);
					break;
				case MASK:
					outputValue = provider.mask(inputValue, scrambleMaskContext);
					break;
				case MASK_WITH_DATA:
					// MASK_WITH_DATA reads a second value from dataInputPath and writes the
					// provider's replaced data back to dataOutputPath, in addition to the masked
					// value written below.
					dataValue = record.getItem(dataInputPath, String.class);
					result = provider.mask(inputValue, dataValue, scrambleMaskContext);
					outputValue = result.getReplacementValue();
					record.setItem(dataOutputPath, result.getReplacedData());
					break;
				default:
					break;
				}
				
				// Written once after the switch, so each handled mask type stores its result at
				// maskOutputPath.
				record.setItem(maskOutputPath, outputValue);
			}
		} catch (DataMaskArgumentException e) {
			// Log the error and continue
			warn("Action %s failed with %s: %s", getName() != null ? getName() : getClass().getName(),  
					e.getClass().getName(), e.getLocalizedMessage());
		} catch (DataMaskPropertyException e) {
			// Log the error and continue
			warn("Action %s failed with %s: %s", getName() != null ? getName() : getClass().getName(),  
					e.getClass().getName(), e.getLocalizedMessage());
		} catch (DataMaskException e) {
			// Log the error and continue
			warn("Action %s failed with %s: %s", getName() != null ? getName() : getClass().getName(),  
					e.getClass().getName(), e.getLocalizedMessage());
		} catch (DatastoreException e) {
			// Datastore failures abort the record by rethrowing, unlike the masking exceptions
			// above, which only warn.
			error(getClass().getCanonicalName()
					+ ".setUpAction(): DataStoreException : " + e.getMessage(),
					e);
			throw new ActionException(e);
		} catch (UnsupportedOperationException e) {
			error(getClass().getCanonicalName()
					+ ".setUpAction(): UnsupportedOperationException : " + e.getMessage(),
					e);
			// Wrapped with code 4507 and the exception's class name, matching the operation-level
			// wrapping used elsewhere.
			throw new ActionException(4507,
					new String[] { e.getClass().getCanonicalName(), "SwapCharactersByRegularExpressionMaskAction.doAction()" },
					"Unexpected exception {0} received by {1}.", e);
		} catch (IllegalArgumentException e) {
			// Log the error and continue
			warn("Action %s failed with %s: %s", getName() != null ? getName() : getClass().getName(),    
					e.getClass().getName(), e.getLocalizedMessage());
		}

		// Reached only on paths that do not throw, so the exit trace is missing when the action
		// aborts.
		exiting(getClass(), "doAction");

		return true;
	}

}
