/*
 * Masks one string field of a record with the repeatable scramble method of a data mask provider.
 * The constructor declares the parameters. setUpAction must succeed before doAction: it checks the
 * provider and the required values, builds a ScrambleMaskContext and fills it from the parameter
 * values. doAction then reads the value, applies the preservation options and calls the provider's
 * random, mask or mask-with-data operation, writing the result back into the record. Masking and
 * argument failures are only logged as warnings, while datastore and unsupported-operation
 * failures are rethrown as ActionException.
 */
package com.ibm.nex.executor.operations;

import java.util.Iterator;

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

/**
 * This action is designed to provide data masking functionality of the Scramble
 * type.
 */
public class RepeatableScrambleMaskAction extends AbstractMaskAction {

	/**
	 * The class copyright notice.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009, 2010, 2011";
	/**
	 * Built by setUpAction and reused by every later doAction call, so it stays null until a setup
	 * passes the provider and required-parameter checks.
	 */
	private ScrambleMaskContext scrambleMaskContext = null;

	/**
	 * The Scramble Mask language character set parameter name.
	 */
	public static final String SCRAMBLE_LANGUAGE_CHAR_SET_PARAM_NAME = "com.ibm.nex.core.models.policy.languageCharacterSet";

	/**
	 * The Scramble Mask type parameter name.
	 */
	public static final String REPEATABLE_SCRAMBLE_METHOD_TYPE_PARAM_NAME = "com.ibm.nex.core.models.policy.repeatableScrambleMaskType";

	/**
	 * Create a new instance
	 */
	public RepeatableScrambleMaskAction() {
		super();

		// The input entity and the scramble type are required input parameters
		requiredInputParameters
				.add(DefaultParameter
						.getInstance(
								"com.ibm.nex.core.models.policy.inputEntity",
								String.class,
								Messages.getString("AbstractMaskAction.inputMaskValuePath")));
		// The method type is required because setUpAction hands its value to the context as the
		// scramble base type.
		requiredInputParameters
				.add(DefaultParameter
						.getInstance(
								REPEATABLE_SCRAMBLE_METHOD_TYPE_PARAM_NAME,
								String.class,
								Messages.getString("ScrambleMaskAction.repeatableScrambleMethodType")));

		// The language character set is optional; when it is not among the input parameters,
		// setCurrentLanguage is never called and the context keeps its own default.
		possibleInputParameters
				.add(DefaultParameter
						.getInstance(
								SCRAMBLE_LANGUAGE_CHAR_SET_PARAM_NAME,
								String.class,
								Messages.getString("ScrambleMaskAction.languageCharSet")));
	}

	/**
	 * See {@link AbstractMaskAction#setUpAction(ActionDescriptor)}
	 */
	@Override
	public boolean setUpAction(ActionDescriptor actionDescriptor)
			throws ActionException {
		entering(getClass(), "setUpAction");

		// run setup on the superclass
		if (!super.setUpAction(actionDescriptor)) {
			// Setup failures are reported by returning false after logging, not by throwing, so
			// the caller decides what to do with an unusable action.
			return false;
		}

		if (provider == null) {
			error(this.getClass().getCanonicalName()
					+ ".setUpAction(): No data mask provider has been set for the action.");
			return false;
		}

		// Yields the name of a required parameter that has no value, or null when all of them are
		// set.
		String parameterNameWithMissingRequiredValue = checkRequiredActionInputParametersAreSet();

		if (parameterNameWithMissingRequiredValue != null) {
			error(this.getClass().getCanonicalName()
					+ ".setUpAction(): Missing required input parameter: "
					+ parameterNameWithMissingRequiredValue);

			return false;
		}

		// Carries the regular expression, format and random generator over from the inherited
		// generic context when one exists; otherwise a default scramble context is used.
		if (dataMaskContext != null) {
			scrambleMaskContext = new ScrambleMaskContext(
					dataMaskContext.getRegularExpression());
			scrambleMaskContext.setFormat(dataMaskContext.getFormat());
			scrambleMaskContext.setRandomGenerator(dataMaskContext
					.getRandomGenerator());
		} else {
			scrambleMaskContext = new ScrambleMaskContext();
		}
		// The mask type is fixed here whatever the parameters say, so the provider always treats
		// this context as repeatable scrambling.
		scrambleMaskContext.setMaskType("repeatableScramble");

		// Only the two scramble parameter names are acted on and all others are ignored; if a name
		// occurs twice, the later value overwrites the earlier one.
		for (Iterator<Parameter> parameterIterator = getInputParameters()
				.iterator(); parameterIterator.hasNext();) {

			Parameter parameter = parameterIterator.next();

			if (parameter.getName().equals(SCRAMBLE_LANGUAGE_CHAR_SET_PARAM_NAME)) {
				try {
					scrambleMaskContext
							.setCurrentLanguage((String) getInputParameterValue(parameter));
				} catch (ClassCastException e) {
					// A value that is not a String becomes ActionException 4724, whose arguments
					// are the parameter name, the expected type and the declared type.
					throw new ActionException(
							4724,
							new String[] {
									SCRAMBLE_LANGUAGE_CHAR_SET_PARAM_NAME,
									"String", parameter.getType().getCanonicalName() },
							"Parameter "
									+ SCRAMBLE_LANGUAGE_CHAR_SET_PARAM_NAME
									+ " is not of type String, but of type "
									+ parameter.getType().getCanonicalName());
				}
			} else if (parameter.getName().equals(REPEATABLE_SCRAMBLE_METHOD_TYPE_PARAM_NAME)) {
				try {
					scrambleMaskContext
							.setScrambleBaseType((String) getInputParameterValue(parameter));
				} catch (ClassCastException e) {
					throw new ActionException(
							4724,
							new String[] {
									REPEATABLE_SCRAMBLE_METHOD_TYPE_PARAM_NAME,
									"String", parameter.getType().getCanonicalName() },
							"Parameter "
									+ REPEATABLE_SCRAMBLE_METHOD_TYPE_PARAM_NAME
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

		// Checked again because doAction can be reached without a successful setup; here the
		// failure throws instead of returning false.
		if (provider == null) {
			error(this.getClass().getCanonicalName()
					+ ".setUpAction(): No data mask provider has been set for the action.");
			throw new ActionException(4720, null,
					"No data mask provider has been set for the action.");
		}

		// The operationContext is the set of information needed by the action
		// to do it's work
		Record record = operationContext.getCurrentRecord();

		// When there is no current record, the source record set is used in its place and is read
		// and written through the same Record calls.
		if (record == null) {
			record = operationContext.getSourceRecordSet();
			if (record == null) {
				error(this.getClass().getCanonicalName()
						+ ".setUpAction(): Record set is null.");
				throw new ActionException(4723, null, "Record set is null.");
			}
		}

		String maskInputValue = null;
		String dataValue = null;
		String maskOutputValue = null;
		boolean doMasking = true;
		try {
			// RANDOM ignores the input, so the preservation options are checked against the value
			// already at the output path; every other type reads the input value as a String and
			// checks that.
			if (maskType != MaskType.RANDOM) {
				maskInputValue = record.getItem(maskInputPath,
						String.class);

				doMasking = checkPreservationOptions(maskInputPath,
						maskInputValue);
			} else {
				maskOutputValue = record.getItem(maskOutputPath,
						String.class);
				
				doMasking = checkPreservationOptions(maskOutputPath,
						maskOutputValue);
			}

			// When the preservation check returns false, nothing is written and the record keeps
			// its current values.
			if (doMasking) {
				
				switch (maskType) {
					case RANDOM:
						maskOutputValue = provider.random(scrambleMaskContext);
						break;
					case MASK:
						maskOutputValue = provider.mask(maskInputValue,
								scrambleMaskContext);
						break;
					// Mask-with-data also reads a companion value and writes the provider's
					// replaced data to the data output path before the masked value is stored.
					case MASK_WITH_DATA:
						dataValue = record.getItem(dataInputPath,
								String.class);
						MaskWithDataResult result = provider.mask(maskInputValue,
								dataValue, scrambleMaskContext);
						maskOutputValue = result.getReplacementValue();
						record.setItem(dataOutputPath, result.getReplacedData());
						break;
				}
				
				record.setItem(maskOutputPath, maskOutputValue);
			}

		} catch (DataMaskArgumentException dmae) {
			// Masking failures are only logged, with the action name or else the class name, so
			// the field is left unmasked and processing of later records goes on.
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
			// Datastore failures stop the operation, wrapped unchanged in an ActionException.
			throw new ActionException(e);
		} catch (UnsupportedOperationException e) {
			error(this.getClass().getCanonicalName()
					+ ".setUpAction(): UnsupportedOperationException : "
					+ e.getMessage(), e);
			// Code 4507 fills its message template with the exception class as {0} and this method
			// as {1}.
			throw new ActionException(4507, new String[] {
					e.getClass().getCanonicalName(),
					"RepeatableScrambleMaskAction.doAction()" },
					"Unexpected exception {0} received by {1}.", e);
		} catch (IllegalArgumentException iae) {
			// Argument errors are treated like masking failures: a warning is logged and the
			// method carries on.
			warn("Action %s failed with %s: %s",
					new Object[] { getName() != null ? getName() : getClass()
							.getName(), iae.getClass().getName(),
							iae.getLocalizedMessage() });
		}

		exiting(getClass(), "doAction");
		// Every path that does not throw reports success, including the ones that logged a
		// warning.
		return true;
	}
}
