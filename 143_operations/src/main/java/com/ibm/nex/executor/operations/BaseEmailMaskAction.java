package com.ibm.nex.executor.operations;

import com.ibm.nex.datamask.DataMaskArgumentException;
import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.DataMaskPropertyException;
import com.ibm.nex.datamask.MaskWithDataResult;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.RecordSet;
import com.ibm.nex.dm.provider.email.EMailMaskContext;
import com.ibm.nex.executor.component.ActionDescriptor;
import com.ibm.nex.executor.component.ActionException;
import com.ibm.nex.executor.component.DefaultParameter;
import com.ibm.nex.executor.component.OperationContext;
import com.ibm.nex.executor.component.Parameter;

/**
 * Masks a value as an email address.
 * 
 */
public class BaseEmailMaskAction extends AbstractMaskAction {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor Ltd. 2008, 2009, 2010, 2011";  //$NON-NLS-1$
	
	/**
	 * Accepts LOWER_CASE or UPPER_CASE in any letter case; any other value leaves the case as
	 * produced by the provider.
	 */
	public static final String EMAIL_ADDRESS_CASE	= "com.ibm.nex.core.models.policy.emailAddressCase";
	protected EMailMaskContext emailMaskContext = null;
	
	
	public BaseEmailMaskAction() {
		super();

		// The input entity path is required by this action, while the output entity path and the
		// address case are optional.
		this.requiredInputParameters.add(DefaultParameter.getInstance(
				"com.ibm.nex.core.models.policy.inputEntity", //$NON-NLS-1$
				String.class, 
				Messages.getString("AbstractMaskAction.inputMaskValuePath")) ); //$NON-NLS-1$
		this.possibleInputParameters.add(DefaultParameter.getInstance(
				"com.ibm.nex.core.models.policy.outputEntity", //$NON-NLS-1$
				String.class,
				Messages.getString("AbstractMaskAction.outputMaskValuePath")) ); //$NON-NLS-1$
 		this.possibleInputParameters.add(DefaultParameter.getInstance(
 				EMAIL_ADDRESS_CASE,
				String.class, 
				Messages.getString("EmailMaskAction.emailAddressCase")) );

	}

	
	/**
	 * <h4>Overview</h4>
	 * Configure the action for operation targeting email.
	 * 
	 * <h4>Design Details</h4>
	 * (1) This method overrides inherits the super class method(s);
	 *     (a) {@link AbstractMaskAction#setUpAction(ActionDescriptor)},
	 * and inherits no additional methods.
     *  
	 * (2) A new {@link EMailMaskContext} instance is setup.  A email data mask context 
	 *     may be passed in as an input parameter, in which case, it is used to support
	 *     this instance.
	 *     
	 * (3) Exception processing.
	 * 
	 * @see com.ibm.nex.executor.operations.AbstractMaskAction#setUpAction(com.ibm.nex.executor.component.ActionDescriptor)
	 */
	public boolean setUpAction(ActionDescriptor actionDescriptor) throws ActionException {
		// Setup follows the same order as the date action, then adds address-case handling and
		// value-preservation setup.
		entering(this.getClass(), "setUpAction"); //$NON-NLS-1$

		// allow super class to to establish a baseline for configuration.
		if ( !super.setUpAction(actionDescriptor)) {
			return false;
		}	
		
		// ensure that a provider was established
		if ( null == this.provider) {
			error(this.getClass().getCanonicalName() +
					".setUpAction(): No data mask provider has been set for the action."); //$NON-NLS-1$
			
			return false;
		}
		
		// ensure all other required parameters have been set
		final String missingInputParam = this.checkRequiredActionInputParametersAreSet();
		if ( null != missingInputParam) {
			error(this.getClass().getCanonicalName() +
					".setUpAction(): Missing required input parameter: " + missingInputParam); //$NON-NLS-1$
			
			return false;
		}

		// establish the email mask context contextual data mask object
		if ( null != dataMaskContext ) {	
			// the parent action expects a base context, "clone" a derived (specialized) context for use in this instance
			this.emailMaskContext = new EMailMaskContext(dataMaskContext.getRegularExpression());
			this.emailMaskContext.setFormat(dataMaskContext.getFormat());
			try {
				this.emailMaskContext.setMaskProperties(dataMaskContext.getMaskProperties());
			} catch (DataMaskPropertyException dmpe) {
				error(this.getClass().getCanonicalName() +
						".setUpAction(): DataMaskPropertyException : " + dmpe.getMessage(), dmpe );  //$NON-NLS-1$
				throw new ActionException( dmpe );
			} catch (DataMaskException dme) {
				error(this.getClass().getCanonicalName() +
						".setUpAction(): DataMaskException : " + dme.getMessage(), dme );  //$NON-NLS-1$
				throw new ActionException( dme );
			}
			this.emailMaskContext.setRandomGenerator(dataMaskContext.getRandomGenerator());
		} else {
			// create a default base context
			this.emailMaskContext = new EMailMaskContext();
		}
		
		// extract the address case option from the input parameters ...
		for (Parameter parameter : getInputParameters())
		{
			// Only the address-case parameter is read in this loop; every other input parameter is
			// skipped.
			if (parameter.getName().equals(EMAIL_ADDRESS_CASE)) {
				try {
					// A null value would make compareToIgnoreCase throw NullPointerException,
					// which this catch does not handle.
					final String emailAddresCase = (String)getInputParameterValue(parameter);
					// Both case flags are set only by a matching value, so at most one of them is
					// switched on per setup.
					if ( 0 == emailAddresCase.compareToIgnoreCase("LOWER_CASE") ) //$NON-NLS-1$
						this.emailMaskContext.setLowerCaseResult(true); 
					else if ( 0 == emailAddresCase.compareToIgnoreCase("UPPER_CASE") ) //$NON-NLS-1$
						this.emailMaskContext.setUpperCaseResult(true);
				} catch (ClassCastException e) {

					// A value that is not a String is reported with error code 4724, naming the
					// parameter and its declared type.
					throw new ActionException
							(4724, 
									new String[] {EMAIL_ADDRESS_CASE, parameter.getType().getCanonicalName()},
											"Parameter " + EMAIL_ADDRESS_CASE + 
											" is not of type String, but of type " + 
											parameter.getType().getCanonicalName()
							);
				}
			}
		}  // end for
		
		// setup preservation options  ...
		if (!setUpValuePreservationOptions(actionDescriptor)) {
			// Preservation options must be set up, since doAction applies them to every value
			// before masking.
			return false;
		}
		
		return true;
	}  // end setUpAction


	/**
	 * <h4>Overview</h4>
	 * <p>Process the operational action for targeting and mask email address data.</p>
	 * 
	 * <h4>Design Details</h4>
	 * <p>This method overrides {@link AbstractMaskAction#doAction(OperationContext)}
	 * and inherits no additional methods.</p>
	 * 
	 * <p>See the base class method(s) for details on the processing sequence.</p>
	 * 
	 * <p>Exception processing ...</p>
	 *     
	 * @param context operational context supplying the source record set for the action
	 */
	public boolean doAction(OperationContext context) throws ActionException
	{
		// As in the date action, masking errors become warnings, and only datastore and
		// unsupported-operation errors abort the action.
		entering(this.getClass(), "doAction");  //$NON-NLS-1$
		
		// ensure data masking provider wasn't created in a vacuum
		if ( null == provider ) {
			error(this.getClass().getCanonicalName() +
					".setUpAction(): No data mask provider has been set for the action."); //$NON-NLS-1$

			throw new ActionException(
				4720, 
				null,
		    	"No data mask provider has been set for the action."); //$NON-NLS-1$
		}

		// ensure the action context supplied a valid source record set to work within
		final RecordSet recordSet = context.getSourceRecordSet();
		if ( null == recordSet ) {
			error(this.getClass().getCanonicalName() +
					".setUpAction(): Record set is null."); //$NON-NLS-1$

			throw new ActionException(
				4723, 
				null,
		    	"Record set is null."); //$NON-NLS-1$
		}

		// fetch the existing value or random value base on context
		String existingValue = null;
		String optionalValue = null;
		Object maskedValue = null;
		
		try {
			boolean maskValue = true;
			
			// fetch values necessary for this mask action of the specialized processor
			if ( this.maskType != MaskType.RANDOM) {
				// Values are always read as Strings here, so preservation rules apply even when
				// the value is null.
				existingValue  = recordSet.getItem(maskInputPath, String.class );
				maskValue =	this.checkPreservationOptions(maskInputPath,  existingValue);
           } else {
				// RANDOM mode checks the output column, since the new value will replace what is
				// stored there.
				existingValue  = recordSet.getItem(maskOutputPath, String.class );
				// "targeted" the data value for random destined masking, so it must conform to the input values
				// rules about preserving NULL, EMPTY, BLANK, etc.
				maskValue = this.checkPreservationOptions( maskOutputPath, existingValue);
			}

		
			if ( maskValue ) {
				// the rules were met, so we'll mask the existing value ..
				switch(this.maskType) {
					case RANDOM:
						// note: existing value isn't used here
						maskedValue = provider.random(this.emailMaskContext);
						break;
					case MASK:
						// The input value is read again even though it was already loaded above;
						// the result is the same item.
						existingValue = recordSet.getItem(maskInputPath, String.class );
						maskedValue = provider.mask(existingValue, this.emailMaskContext );
						break;
					case MASK_WITH_DATA:
						existingValue = recordSet.getItem(maskInputPath, String.class );
						optionalValue = recordSet.getItem(dataInputPath, String.class );
						// The data output column is written before the mask output column.
						final MaskWithDataResult result = provider.mask(existingValue, optionalValue, this.emailMaskContext );
						maskedValue = result.getReplacementValue();
						recordSet.setItem(dataOutputPath, result.getReplacedData());
						break;
					// An unrecognised mask type leaves maskedValue null, and that null is still
					// written to the output column.
					default:
						break;
				}
			    
				// set the masked value to replace the original value
				recordSet.setItem(maskOutputPath, maskedValue);
			}  // end masking was successful
		
		} catch (DataMaskArgumentException exception) {
			java.lang.Object[] arguments = new java.lang.Object[] { this.getName() != null ? this.getName() : this.getClass().getName(),
					exception.getClass().getName(), exception.getLocalizedMessage() };
			warn("Action %s failed with %s: %s", arguments); //$NON-NLS-1$
		} catch (DataMaskPropertyException exception) {
			java.lang.Object[] arguments = new java.lang.Object[] { this.getName() != null ? this.getName() : this.getClass().getName(),
					exception.getClass().getName(), exception.getLocalizedMessage() };
			warn("Action %s failed with %s: %s", arguments); //$NON-NLS-1$
		} catch (DataMaskException exception) {
			java.lang.Object[] arguments = new java.lang.Object[] { this.getName() != null ? this.getName() : this.getClass().getName(),
					exception.getClass().getName(), exception.getLocalizedMessage() };
			warn("Action %s failed with %s: %s", arguments); //$NON-NLS-1$
		}  catch (DatastoreException dse) {
			error(this.getClass().getCanonicalName() +
					".setUpAction(): DataStoreException : " + dse.getMessage(), dse );  //$NON-NLS-1$
			throw new ActionException(dse);
		} catch (UnsupportedOperationException uso) {
			error(this.getClass().getCanonicalName() +
					".setUpAction(): UnsupportedOperationException : " + uso.getMessage(), uso ); //$NON-NLS-1$
			throw new ActionException (
					4507,
					new String[] { uso.getClass().getCanonicalName(), "BaseEmailMaskAction.doAction()" },
					"Unexpected exception {0} received by {1}.",
					uso
			);
		} catch (IllegalArgumentException iae) {
			// IllegalArgumentException is downgraded to a warning, so the method returns true and
			// processing continues.
			java.lang.Object[] arguments = new java.lang.Object[] { this.getName() != null ? this.getName() : this.getClass().getName(),
					iae.getClass().getName(), iae.getLocalizedMessage() };
			warn("Action %s failed with %s: %s", arguments); //$NON-NLS-1$
		}
		
		exiting(this.getClass(), "doAction"); //$NON-NLS-1$

		return true;
	}  // end doAction

}  // end BaseEmailMaskAction
