/*
 * Masks one string item of a record by scrambling it through the data mask provider. setUpAction
 * must succeed before doAction is called: it checks the base setup, the provider and the required
 * parameters. It then builds one ScrambleMaskContext from the shared base context and the optional
 * language character set, and each doAction call reuses it. doAction reads the original value,
 * asks checkPreservationOptions whether to mask it, calls the provider according to maskType and
 * writes the result to maskOutputPath. Data mask and argument failures only log a warning and
 * leave the output item unwritten. Datastore and unsupported-operation failures end the action
 * with an ActionException.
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
 * ScrambleMaskAction scrambles a value using the data mask provider
 * and a scramble mask context.
 * 
 * The data mask provider is invoked in one of three ways, depending on
 * the mask type:
 * 
 * 1. mask(value, context) scrambles the input value.
 * 
 * 2. mask(value, data, context) scrambles the input value using an
 * additional data value, and also writes the replaced data back to the
 * record.
 * 
 * 3. random(context) generates a scrambled value without using an
 * input value.
 *
 */
public class ScrambleMaskAction extends AbstractMaskAction {
	
	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009, 2010, 2011";
	/**
	 * Null until setUpAction builds it, then shared by every doAction call; it carries the mask
	 * type "scramble" and the optional current language.
	 */
	private ScrambleMaskContext scrambleMaskContext = null;
	
	/**
	 * Optional parameter; setUpAction passes its value to setCurrentLanguage and requires it to be
	 * a String.
	 */
	public final static String SCRAMBLE_LANGUAGE_CHAR_SET_PARAM_NAME  = "com.ibm.nex.core.models.policy.languageCharacterSet" ; 
	
	/**
	 * The input entity parameter is required, while the language character set is only a possible
	 * input.
	 */
	public ScrambleMaskAction() {
		requiredInputParameters.add(DefaultParameter.getInstance("com.ibm.nex.core.models.policy.inputEntity",
				String.class, Messages.getString("AbstractMaskAction.inputMaskValuePath")));
		possibleInputParameters.add(DefaultParameter.getInstance(SCRAMBLE_LANGUAGE_CHAR_SET_PARAM_NAME,
				String.class, Messages.getString("ScrambleMaskAction.languageCharSet")));
	}
	
	@Override
	public boolean setUpAction(ActionDescriptor actionDescriptor)
			throws ActionException {
		entering(this.getClass(), "setUpAction");
		
		// When the base setup fails, nothing of this class is set up and scrambleMaskContext stays
		// as it was.
		if (!super.setUpAction(actionDescriptor)) {
			return false;
		}
		
		// The provider is checked before the parameters, so a missing provider is reported even
		// when parameters are also missing.
		if (provider == null) {
			error(this.getClass().getCanonicalName()
					+ ".setUpAction(): No data mask provider has been set for the action.");
			return false;
		}
		
		//--------------------------------------------------------------
		// check required action input parameters are set - standard approach
		//--------------------------------------------------------------
		String missingParamName = checkRequiredActionInputParametersAreSet();
		// A non-null result is the name of a required parameter with no value; setup then fails
		// with false rather than an exception.
		if ( missingParamName != null ) {
			error(this.getClass().getCanonicalName()
					+ ".setUpAction(): Missing required input parameter: " + missingParamName );
			return false;
		}
		
		//----------------------------------------------------------------------
		// copy base data mask context
		//----------------------------------------------------------------------
		if ( dataMaskContext != null ) {
			// The regular expression, format and random generator of the base context are copied
			// into a new context, so the scramble keeps the base settings.
			scrambleMaskContext = new ScrambleMaskContext(dataMaskContext.getRegularExpression());
			scrambleMaskContext.setFormat(dataMaskContext.getFormat());
			scrambleMaskContext.setRandomGenerator(dataMaskContext.getRandomGenerator());
		} else {
			scrambleMaskContext = new ScrambleMaskContext();
		}
		// Set on both construction paths, so every context built here has the scramble type.
		scrambleMaskContext.setMaskType("scramble");
		//----------------------------------------------------------------------
		// set parameters in context
		//----------------------------------------------------------------------
		for ( Parameter parm : getInputParameters() ) {
			// Only the language parameter is read in this loop; other input parameters are left to
			// the base class.
			if ( parm.getName().equals(SCRAMBLE_LANGUAGE_CHAR_SET_PARAM_NAME) ) {
				try {
					scrambleMaskContext.setCurrentLanguage((String)getInputParameterValue(parm));
				} catch ( ClassCastException e ) {
					// A non-String value fails setup with ActionException 4724, naming the
					// parameter, the expected type and the declared type.
					throw new ActionException(4724,
							new String[]{ SCRAMBLE_LANGUAGE_CHAR_SET_PARAM_NAME, "String", parm.getType().getCanonicalName()},
							"Parameter " + SCRAMBLE_LANGUAGE_CHAR_SET_PARAM_NAME + " is not of type String" +
							", but of type " + parm.getType().getCanonicalName() );
				}
			}			
		}
		
		return true;
	}
	
	/**
	 * Perform requested action.
	 * 
	 * This method either scrambles the input value, scrambles the input value
	 * using additional data, or generates a new random value.
	 * 
	 * @throws ActionException
	 *             if no provider is set, no record is available, or the
	 *             datastore access fails
	 */
	@SuppressWarnings("unchecked")
	@Override
	public boolean doAction(OperationContext operationContext)
	throws ActionException {

		entering(this.getClass(), "doAction");

		// In doAction a missing provider is thrown as ActionException 4720 instead of being
		// returned as false.
		if (provider == null) {
			error(this.getClass().getCanonicalName()
					+ ".setUpAction(): No data mask provider has been set for the action.");
			throw new ActionException(4720,
					null,
					"No data mask provider has been set for the action.");
		}

		// With no current record, the source record set is used as the record; when both are null
		// the action throws 4723.
		Record record = operationContext.getCurrentRecord();
		if (record == null) {
			record = operationContext.getSourceRecordSet();
			if (record == null) {
				error(this.getClass().getCanonicalName()
						+ ".setUpAction(): Record set is null.");
				throw new ActionException(4723,
						null,
						"Record set is null.");
			}
		}

		String originalValue = null;
		String maskInputValue = null;
		String maskedValue = null;
		
		try {
			Object newValue;
			boolean doMasking = true;
			
			// RANDOM ignores any input value, so the preservation check looks at the current
			// output item; MASK and MASK_WITH_DATA check the input item instead.
			if ( maskType == MaskType.RANDOM ) {
				originalValue = record.getItem(maskOutputPath, String.class);
				doMasking = checkPreservationOptions(maskOutputPath, originalValue);
			} else {
				originalValue = record.getItem(maskInputPath, String.class);
				doMasking = checkPreservationOptions(maskInputPath, originalValue);
			}
			
			// When the preservation check returns false, neither the output item nor the data
			// output item is written.
			if ( doMasking ) {
				switch (maskType) {
				case RANDOM:
					maskedValue = provider.random(scrambleMaskContext);
					break;
				case MASK:
					maskedValue = provider.mask(originalValue, scrambleMaskContext);
					break;
				case MASK_WITH_DATA:
					// The extra data comes from dataInputPath. The provider result is cast to
					// MaskWithDataResult, and its replaced data goes to dataOutputPath before the
					// masked value is stored.
					maskInputValue = record.getItem(dataInputPath, String.class);							
					newValue = provider.mask(originalValue, maskInputValue, scrambleMaskContext);
					maskedValue = ((MaskWithDataResult) newValue).getReplacementValue();
					record.setItem(dataOutputPath, ((MaskWithDataResult) newValue).getReplacedData());
					break;
				default:
					break;
				}
				// The output item is written only after the provider call returns, so a failing
				// provider leaves it unchanged.
				record.setItem(maskOutputPath, maskedValue);
			}
			
		} catch ( DataMaskArgumentException e) {
			// Mask failures only warn, and doAction still returns true, so the operation goes on
			// with the next action and record.
			warn("Action %s failed with %s: %s", 
					this.getName() != null ? getName() : this.getClass().getName(), 
					e.getClass().getName(),
					e.getLocalizedMessage());
		} catch ( DataMaskPropertyException e) {
			warn("Action %s failed with %s: %s", 
					this.getName() != null ? getName() : this.getClass().getName(), 
					e.getClass().getName(),
					e.getLocalizedMessage());
		} catch (DataMaskException e) {
			warn("Action %s failed with %s: %s", 
					this.getName() != null ? getName() : this.getClass().getName(), 
					e.getClass().getName(),
					e.getLocalizedMessage());
		} catch (DatastoreException e) {
			// Datastore failures are not tolerated; the cause is logged and wrapped so the calling
			// operation stops.
			error(this.getClass().getCanonicalName()
					+ ".setUpAction(): DataStoreException : " + e.getMessage(), e);
			throw new ActionException(e);
		} catch (UnsupportedOperationException e) {
			error(this.getClass().getCanonicalName()
					+ ".setUpAction(): UnsupportedOperationException : "
					+ e.getMessage(), e);
			// Wrapped as 4507, with the exception class and this method as the message arguments.
			throw new ActionException(4507, new String[] {
					e.getClass().getCanonicalName(),
					"ScrambleMaskAction.doAction()" },
					"Unexpected exception {0} received by {1}.", e);
		} catch ( java.lang.IllegalArgumentException e ) {
			// An IllegalArgumentException is handled like a mask failure: a warning, then a normal
			// return.
			warn("Action %s failed with %s: %s", 
					this.getName() != null ? getName() : this.getClass().getName(), 
					e.getClass().getName(),
					e.getLocalizedMessage());
		}
		exiting(this.getClass(), "doAction");
		// True is returned after every handled warning as well as after a successful mask.
		return true;
	}

}
