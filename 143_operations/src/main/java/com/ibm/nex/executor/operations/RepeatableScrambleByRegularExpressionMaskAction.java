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

/**
 * The Class RepeatableScrambleByRegularExpressionMaskAction - This class takes an input 
 * string value as a source of the scrambling process. The value gets scrambled
 * using the supplied regular expression.
 */
public class RepeatableScrambleByRegularExpressionMaskAction extends
		AbstractMaskAction {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009, 2010, 2011";

	/** The scramble mask context. */
	private ScrambleMaskContext scrambleMaskContext = null;

	/** The Constant SCRAMBLE_LANGUAGE_CHAR_SET_PARAM_NAME. */
	public static final String SCRAMBLE_LANGUAGE_CHAR_SET_PARAM_NAME = "com.ibm.nex.core.models.policy.languageCharacterSet";

	/** The Constant REPEATABLE_SCRAMBLE_METHOD_TYPE_PARAM_NAME. */
	public static final String REPEATABLE_SCRAMBLE_METHOD_TYPE_PARAM_NAME = "com.ibm.nex.core.models.policy.repeatableScrambleMaskType";
	
	/** The Constant SCRAMBLE_REGULAR_EXPRESSION_PARAM_NAME. */
	public static final String SCRAMBLE_REGULAR_EXPRESSION_PARAM_NAME = "com.ibm.nex.core.models.policy.scrambleRegularExpression";

	/**
	 * Instantiates a new repeatable scramble by regular expression mask action.
	 */
	public RepeatableScrambleByRegularExpressionMaskAction() {
		super();
		requiredInputParameters.add(DefaultParameter.getInstance(
				"com.ibm.nex.core.models.policy.inputEntity", String.class, Messages
						.getString("AbstractMaskAction.inputMaskValuePath")));
		requiredInputParameters.add(DefaultParameter.getInstance(
				REPEATABLE_SCRAMBLE_METHOD_TYPE_PARAM_NAME, String.class, Messages
						.getString("ScrambleMaskAction.repeatableScrambleMethodType")));
		requiredInputParameters.add(DefaultParameter.getInstance(
				SCRAMBLE_REGULAR_EXPRESSION_PARAM_NAME, String.class, Messages
						.getString("ScrambleMaskAction.regularExpression")));
		possibleInputParameters
				.add(DefaultParameter
						.getInstance(
								SCRAMBLE_LANGUAGE_CHAR_SET_PARAM_NAME,
								String.class,
								Messages.getString("ScrambleMaskAction.languageCharSet")));
	}

	/**
	 * Sets the up action.
	 * @param actionDescriptor the action descriptor
	 * @return true, if successful
	 * @throws ActionException the action exception
	 */
	public boolean setUpAction(ActionDescriptor actionDescriptor)
			throws ActionException {

		entering(getClass(), "setUpAction", new Object[] {});

		/*
		 * Check if anything set up in the super class failed
		 */
		if (!super.setUpAction(actionDescriptor)) {
			return false;
		}

		/*
		 * Check if we have a data mask provider from super class.
		 */

		if (provider == null) {
			error(getClass().getCanonicalName() + ".setUpAction(): "
					+ "No data mask provider has been set for the action.",
					new Object[] {});
			return false;
		}

		/*
		 * Check if it's valid and has all the required input parameters
		 */
		String missingParam = null;
		if ((missingParam = checkRequiredActionInputParametersAreSet()) != null) {
			error(getClass().getCanonicalName()
					+ ".setUpAction(): Missing required input parameter: "
					+ missingParam, new Object[]{});
			return false;
		}

		/*
		 * Set up data mask context and copy over a couple of things that are
		 * set during super set up
		 */
		if (dataMaskContext != null) {
			// The scramble context starts from the regular expression, format and random generator
			// built by the superclass setup, so this step must come after super.setUpAction.
			scrambleMaskContext = new ScrambleMaskContext(dataMaskContext.getRegularExpression());
			scrambleMaskContext.setFormat(dataMaskContext.getFormat());
			scrambleMaskContext
					.setRandomGenerator(dataMaskContext.getRandomGenerator());

		} else {
			scrambleMaskContext = new ScrambleMaskContext();
		}

		// The mask type is set before the parameter loop, so the parameters only fill in language,
		// expression and base type.
		scrambleMaskContext.setMaskType("repeatableScrambleByRegularExpression");

		/*
		 * Scan through input parameter values and place them in context as
		 * appropriate.
		 */
		for (Parameter param : getInputParameters()) {
			// The language character set is optional and is applied only when it is among the
			// input parameters. A value that is not a String fails setup with 4724.
			if (param.getName().equals(SCRAMBLE_LANGUAGE_CHAR_SET_PARAM_NAME)) {
				try {
					scrambleMaskContext.setCurrentLanguage((String) getInputParameterValue(param));
				} catch (ClassCastException e) {
					throw new ActionException(
							4724,
							new String[] { SCRAMBLE_LANGUAGE_CHAR_SET_PARAM_NAME,
									"String", param.getType().getCanonicalName() },
							"Parameter " + SCRAMBLE_LANGUAGE_CHAR_SET_PARAM_NAME
									+ " is not of type String, but of type "
									+ param.getType().getCanonicalName());
				}
			}
			else if (param.getName().equals(SCRAMBLE_REGULAR_EXPRESSION_PARAM_NAME)) {
				try {
					// The scramble expression parameter is applied after the constructor above, so
					// when it is present it decides the expression used for scrambling.
					scrambleMaskContext.setScrambleRegularExpression((String) getInputParameterValue(param));
				} catch (ClassCastException e) {
					throw new ActionException(
							4724,
							new String[] { SCRAMBLE_REGULAR_EXPRESSION_PARAM_NAME,
									"String", param.getType().getCanonicalName() },
							"Parameter " + SCRAMBLE_REGULAR_EXPRESSION_PARAM_NAME
									+ " is not of type String, but of type "
									+ param.getType().getCanonicalName());
				}
			}
			else if (param.getName().equals(REPEATABLE_SCRAMBLE_METHOD_TYPE_PARAM_NAME)) {
				try {
					scrambleMaskContext.setScrambleBaseType((String) getInputParameterValue(param));
				} catch (ClassCastException e) {
					throw new ActionException(
							4724,
							new String[] { REPEATABLE_SCRAMBLE_METHOD_TYPE_PARAM_NAME,
									"String", param.getType().getCanonicalName() },
							"Parameter " + REPEATABLE_SCRAMBLE_METHOD_TYPE_PARAM_NAME
									+ " is not of type String, but of type "
									+ param.getType().getCanonicalName());
				}
			}
		}
		return true;
	}

	/**
	 * Do action.
	 * 
	 * @return true, if successful
	 * @throws ActionException
	 */
	public boolean doAction(OperationContext operationContext)
			throws ActionException {
		entering(getClass(), "doAction", new Object[] {});
		
		//Check if we have data mask provider
		if (provider == null) {
			error(getClass().getCanonicalName() + ".setUpAction(): "
					+ "No data mask provider has been set for the action.",
					new Object[]{});
			throw new ActionException(
					4720, null,
					"No data mask provider has been set for the action.");		
		}
		
		/*
		 * Figure out what Record to work with, check if it's not null
		 */

				
		Record workingRecord = operationContext.getCurrentRecord();
		// When no current record has been set on the context, the action falls back to the source
		// record set, which is itself a record positioned on the current row.
		if (workingRecord == null) {
			/*
			 * Get current record from the source
			 */
			workingRecord = operationContext.getSourceRecordSet();
			if (workingRecord == null) {
				error(getClass().getCanonicalName() + ".setUpAction(): "
						+ "Record set is null.",
						new Object[]{});
				throw new ActionException(
						4723, null,
						"Record set is null.");
			}
		}

		String oldValue = null;
		String replacementValue = null;	
		String repData = null;
		String newValue = null;
		boolean shouldGo = true;
		
		try{
			/*
			 * Depending on the type of a mask, we do different things:
			 * - random: there is no input value and one output value (mask out path)
			 * - other masks: they have one input value (mask in path), there may be additional 
			 * - input for 'mask with data' (mask with data path)
			 */
			if (maskType != MaskType.RANDOM) {
				/*
				 * Check if data value is NULL or not in the set of the preserved values. If any
				 * one is TRUE, we skip this record.
				 */
				oldValue = workingRecord.getItem(maskInputPath, String.class);
				// For non-random masks, the preservation check runs on the input value; when it
				// returns false the record is left untouched.
				if (!checkPreservationOptions(maskInputPath, oldValue)) {
					shouldGo = false;
				}
			}
			else {
				/*
				 * Check if data value is NULL or not in the set of the preserved values. If any one is TRUE, we dont change the value.
				 */
				newValue = workingRecord.getItem(maskOutputPath, String.class);
				// A random mask has no input value, so the preservation check runs on the existing
				// output value instead.
				if (!checkPreservationOptions(maskOutputPath, newValue)) {
					shouldGo = false;
				}
			}
			
			if (shouldGo) {
				
				// When the switch reaches no case, newValue keeps what was read above: for a
				// random mask the existing output value, otherwise null. The output path is still
				// written with it.
				switch (maskType) {
				
				case RANDOM :
					newValue = provider.random(scrambleMaskContext);				
					break;
					
				case MASK :
					replacementValue = provider.mask(oldValue, scrambleMaskContext);
					newValue = replacementValue;
					break;
					
				case MASK_WITH_DATA :
					repData = workingRecord.getItem(dataInputPath, String.class);
					MaskWithDataResult result = provider.mask(oldValue, repData, 
							scrambleMaskContext);
					replacementValue = result.getReplacementValue();
					// The replaced data goes to its own output path before the masked value is
					// written to maskOutputPath.
					workingRecord.setItem(dataOutputPath, result.getReplacedData());
					newValue = replacementValue;
				}
	
				workingRecord.setItem(maskOutputPath, newValue);
			}			
		} catch (DataMaskArgumentException e) {
			// Masking and argument errors only log a warning, and the action still returns true,
			// so one bad value never stops the join. Datastore and unsupported-operation errors
			// end the action.
			warn("Action %s failed with %s: %s", new Object[] { getName() != null ? getName() : getClass().getName(), e.getClass().getName(), e.getLocalizedMessage()});
		} catch (DataMaskPropertyException e) {
			warn("Action %s failed with %s: %s", new Object[] { getName() != null ? getName() : getClass().getName(), e.getClass().getName(), e.getLocalizedMessage()});
		} catch (DataMaskException e) {
			warn("Action %s failed with %s: %s", new Object[] { getName() != null ? getName() : getClass().getName(), e.getClass().getName(), e.getLocalizedMessage()});

		} catch (DatastoreException e) {
			error(getClass().getCanonicalName() + ".setUpAction(): "
					+ "DataStoreException : " + e.getMessage(),
					new Object[] { e });
			throw new ActionException(e);
		} catch (UnsupportedOperationException e) {
			error(getClass().getCanonicalName() + ".setUpAction(): "
					+ "UnsupportedOperationException : " + e.getMessage(),
					new Object[] { e });
			throw new ActionException(
					4507,
					new String[] {
							e.getClass().getCanonicalName(),
							"RepeatableScrambleByRegularExpressionMaskAction.doAction()"
					},
					"Unexpected exception {0} received by {1}.", e);

		} catch (IllegalArgumentException e) {
			warn("Action %s failed with %s: %s", new Object[] { getName() != null ? getName() : getClass().getName(), e.getClass().getName(), e.getLocalizedMessage()});
		}

		exiting(getClass(), "doAction", new Object[] {});

		// Reached only when every error above was caught and logged as a warning; errors that end
		// the action throw before this point.
		return true;
	}

}
