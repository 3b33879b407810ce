/*
 * Scrambles one character field by regular expression through the data mask provider. The
 * constructor makes the input-entity path and the scramble expression required parameters and the
 * language character set optional. setUpAction must run first, since it builds the
 * ScrambleMaskContext used by doAction from the inherited context and those two parameters.
 * doAction works on the operation's current record, falling back to the source record set, reads
 * values as String, applies preservation options, then scrambles by random, mask or mask-with-data
 * and writes the result. Masking errors and IllegalArgumentException are only logged, while
 * datastore and unsupported-operation errors become ActionException.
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

/**
 * Masks a character field using the character scramble action.
 *
 */
public class ScrambleByRegularExpressionMaskAction extends AbstractMaskAction {
	/**
	 * COPYRIGHT
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009, 2010, 2011"; //$NON-NLS-1$

	/**
	 * Null until setUpAction runs; each call to setUpAction replaces it with a new instance.
	 */
	private ScrambleMaskContext scrambleMaskContext = null;

	/**
	 * Optional; when it is present, its value becomes the context's current language.
	 */
	public static final String SCRAMBLE_LANGUAGE_CHAR_SET_PARAM_NAME = "com.ibm.nex.core.models.policy.languageCharacterSet"; //$NON-NLS-1$
	/**
	 * This pattern is set on the context as the scramble expression, separate from the regular
	 * expression copied from the inherited context.
	 */
	public static final String SCRAMBLE_REGULAR_EXPRESSION_PARAM_NAME = "com.ibm.nex.core.models.policy.scrambleRegularExpression"; //$NON-NLS-1$
 
	/**
	 * Construct a custom mask action
	 */
	public ScrambleByRegularExpressionMaskAction() {
		super();

		requiredInputParameters.add(
								DefaultParameter.getInstance("com.ibm.nex.core.models.policy.inputEntity", //$NON-NLS-1$
													 String.class,
													 Messages.getString("AbstractMaskAction.inputMaskValuePath"))); //$NON-NLS-1$
		// Without this parameter, checkRequiredActionInputParametersAreSet reports it as missing
		// and setUpAction returns false.
		requiredInputParameters.add(
				DefaultParameter.getInstance(SCRAMBLE_REGULAR_EXPRESSION_PARAM_NAME,
										 	 String.class,
										 	 Messages.getString("ScrambleMaskAction.regularExpression"))); //$NON-NLS-1$

		possibleInputParameters.add(
				DefaultParameter.getInstance(SCRAMBLE_LANGUAGE_CHAR_SET_PARAM_NAME,
											 String.class,
											 Messages.getString("ScrambleMaskAction.languageCharSet"))); //$NON-NLS-1$
		
	}
	
	/**
	 * 
	 * @see com.ibm.nex.executor.operations.AbstractMaskAction#setUpAction(com.ibm.nex.executor.component.ActionDescriptor)
	 */
	public boolean setUpAction(ActionDescriptor actionDescriptor) throws ActionException {
		entering(getClass(), "setUpAction"); //$NON-NLS-1$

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

		if (dataMaskContext != null) {
			// The inherited regular expression, format and random generator are carried over;
			// otherwise a default context is used.
			scrambleMaskContext = new ScrambleMaskContext(dataMaskContext.getRegularExpression());
			scrambleMaskContext.setFormat(dataMaskContext.getFormat());
			scrambleMaskContext.setRandomGenerator(dataMaskContext.getRandomGenerator());
		}
		else {
			scrambleMaskContext = new ScrambleMaskContext();
		}
		scrambleMaskContext.setMaskType("scrambleByRegularExpression");
		
		// Every input parameter is matched by name, and the else-if lets each one set at most one
		// context property.
		for (Parameter parameter : getInputParameters()) {
			if (parameter.getName().equals(SCRAMBLE_LANGUAGE_CHAR_SET_PARAM_NAME)) {
				try {
					scrambleMaskContext.setCurrentLanguage((String)getInputParameterValue(parameter));
				}
				catch (ClassCastException e) {
					// ClassCastException from a non-String value is turned into ActionException
					// 4724 with the name, expected type and declared type.
					throw new ActionException(4724, new String[]{SCRAMBLE_LANGUAGE_CHAR_SET_PARAM_NAME,  "String", parameter.getType().getCanonicalName()}, "Parameter " + SCRAMBLE_LANGUAGE_CHAR_SET_PARAM_NAME +" is not of type String, but of type " + parameter.getType().getCanonicalName()); //$NON-NLS-1$ //$NON-NLS-2$
				}
			}
			else
			if (parameter.getName().equals(SCRAMBLE_REGULAR_EXPRESSION_PARAM_NAME)) {
				try {
					scrambleMaskContext.setScrambleRegularExpression((String)getInputParameterValue(parameter));
				}
				catch (ClassCastException e) {
					throw new ActionException(4724, new String[]{SCRAMBLE_REGULAR_EXPRESSION_PARAM_NAME,  "String", parameter.getType().getCanonicalName()}, "Parameter " + SCRAMBLE_REGULAR_EXPRESSION_PARAM_NAME +" is not of type String, but of type " + parameter.getType().getCanonicalName()); //$NON-NLS-1$ //$NON-NLS-2$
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

		if (provider == null) {
			error(getClass().getCanonicalName() + ".setUpAction(): No data mask provider has been set for the action."); //$NON-NLS-1$
			throw new ActionException(4720, null, "No data mask provider has been set for the action."); //$NON-NLS-1$
		}

		// We may be processing a child record, but if not
		// we should process the source data
		Record record = operationContext.getCurrentRecord();
		if (record == null) {
			// No current record means the source record set itself is treated as the record to
			// read and write.
			record = operationContext.getSourceRecordSet(); 
			if (record == null) {
				error(getClass().getCanonicalName() + ".setUpAction(): Record set is null."); //$NON-NLS-1$
				throw new ActionException(4723, null, "Record set is null."); //$NON-NLS-1$
			}
		}

		String maskInputValue = null;
		String dataInputValue = null;
		String maskOutputValue = null;

		try {
			boolean doMasking = true;
	
			if (maskType != MaskType.RANDOM) {
				// Both paths read the field as String, and the preservation check runs even when
				// the value is null.
				maskInputValue = record.getItem(maskInputPath, String.class);
				doMasking = checkPreservationOptions(maskInputPath, maskInputValue);
			}
			else {
				// For RANDOM the current output value is read only for the preservation check; the
				// switch then replaces it.
				maskOutputValue = record.getItem(maskOutputPath, String.class);
				doMasking = checkPreservationOptions(maskOutputPath, maskOutputValue);
			}
			
			if (doMasking) {
				switch (maskType) {
					case RANDOM:
						maskOutputValue = provider.random(scrambleMaskContext);
						break;
						
					case MASK: 
						maskOutputValue = provider.mask(maskInputValue, scrambleMaskContext);
						break;
		
					case MASK_WITH_DATA: {
						// The data input is read only in this case; the replaced data goes to the
						// data output path before the main output is written.
						dataInputValue = record.getItem(dataInputPath, String.class);
						MaskWithDataResult result = provider.mask(maskInputValue, dataInputValue, scrambleMaskContext);
						maskOutputValue = result.getReplacementValue();
						record.setItem(dataOutputPath, result.getReplacedData());
					}
						break;
				}
        
				record.setItem(maskOutputPath, maskOutputValue);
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
			error(getClass().getCanonicalName() + ".setUpAction(): DataStoreException : " + e.getMessage(), e); //$NON-NLS-1$
			throw new ActionException(e);
		} catch (UnsupportedOperationException e) { 
			error(getClass().getCanonicalName() + ".setUpAction(): UnsupportedOperationException : " + e.getMessage(), e); //$NON-NLS-1$
			throw new ActionException(4507, new String[] {e.getClass().getCanonicalName(), "ScrambleByRegularExpressionMaskAction.doAction()"}, "Unexpected exception {0} received by {1}.", e);
		} catch (IllegalArgumentException e) {
			warn("Action %s failed with %s: %s",
					new Object[] {
							(getName() != null ? getName() : getClass()
									.getName()), e.getClass().getName(),
							e.getLocalizedMessage() });
		}
		

		exiting(getClass(), "doAction"); //$NON-NLS-1$

		return true;
	}
}
