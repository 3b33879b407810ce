package com.ibm.nex.executor.operations;

import com.ibm.nex.datamask.AbstractExtendedDataMaskProvider;
import com.ibm.nex.datamask.DataMaskArgumentException;
import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.DataMaskPropertyException;
import com.ibm.nex.datamask.MaskWithDataResult;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.RecordSet;
import com.ibm.nex.dm.provider.deidentification.DateMaskContext;
import com.ibm.nex.executor.component.ActionDescriptor;
import com.ibm.nex.executor.component.ActionException;
import com.ibm.nex.executor.component.OperationContext;

/**
 * <h4>Overview</h4>
 * <p>This class is an extension of the base data mask action, using a {@link DateMaskContext} 
 * to target date values.</p>
 * 
 * <h4>Design Details</h4>
 * <p>Overrides the following base class method(s):</p>
 * <ul>
 *   <li>{@link AbstractMaskAction#setUpAction(ActionDescriptor)}</li>
 *   <li>{@link AbstractMaskAction#doAction(OperationContext)}</li>
 *   </ul>
 */
public class BaseDateMaskAction extends AbstractMaskAction {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor Ltd. 2008, 2009, 2010, 2011";  //$NON-NLS-1$
	/**
	 * Parameter name for a date format, declared here but not read anywhere in this class.
	 */
	public static final String DATE_MASK_DATE_FORMAT_PARAM_NAME = "com.ibm.nex.core.models.policy.dateFormat";
	
	/**
	 *  Date specific context.
	 */
	protected DateMaskContext dateMaskContext = null;
	
	/**
	 * <h4>Overview</h4>
	 * Configure the action for operation.
	 *   
	 * <h4>Design Details</h4>
	 * (1) This method overrides inherits the super class method(s);
	 *     (a) {@link AbstractMaskAction#setUpAction(ActionDescriptor)},
     * and inherits no additional methods.
	 *     
	 * (2) A new {@link DateMaskContext} instance is setup.  A date data mask context 
	 *     may be passed in as an input parameter, in which case, it is used to support
	 *     this instance.
	 *     
	 * (3) Exception processing.
	 * 
	 * @see com.ibm.nex.executor.operations.AbstractMaskAction#setUpAction(com.ibm.nex.executor.component.ActionDescriptor)
	 */
	public boolean setUpAction(ActionDescriptor actionDescriptor) throws ActionException {
		// Setup fails by returning false for configuration gaps, and throws only when copying mask
		// properties fails.
		entering(this.getClass(), "setUpAction"); //$NON-NLS-1$
		
		// allow super class to to establish a baseline for configuration.
		if ( !super.setUpAction(actionDescriptor)) {
			// A false result from the base setup is passed straight up, so none of the checks
			// below run.
			return false;
		}
		
		// ensure that a provider was established
		if ( null == this.provider) {
			// Without a provider doAction could not mask anything, so setup is refused here
			// instead of failing on every record.
			error(this.getClass().getCanonicalName() +
					".setUpAction(): No data mask provider has been set for the action."); //$NON-NLS-1$
			
			return false;
		}
		
		// ensure all other required parameters have been set
		final String missingInputParam = this.checkRequiredActionInputParametersAreSet();
		// The helper returns the name of the first unset required parameter, or null when all of
		// them are present.
		if ( null != missingInputParam) {
			error(this.getClass().getCanonicalName() +
					".setUpAction(): Missing required input parameter: " + missingInputParam);	//$NON-NLS-1$
					
			return false;
		}

		// establish the date mask context contextual data mask object
		if ( null != dataMaskContext ) {	
			// the parent action expects a base context, "clone" a derived (specialized) context for use in this instance
			this.dateMaskContext = new DateMaskContext(dataMaskContext.getRegularExpression());
			// The date context is built from the base context's regular expression, format, mask
			// properties and random generator, and the order of these copies matters.
			this.dateMaskContext.setFormat(dataMaskContext.getFormat());
			try {
				// Mask properties may be rejected by the date context; either failure aborts setup
				// with an ActionException rather than a false result.
				this.dateMaskContext.setMaskProperties(dataMaskContext.getMaskProperties());
			} catch (DataMaskPropertyException dmpe) {
				error(this.getClass().getCanonicalName() +
						".setUpAction(): DataMaskPropertyException : " + dmpe.getMessage(), dmpe );  //$NON-NLS-1$
				throw new ActionException( dmpe );
			} catch (DataMaskException dme) {
				error(this.getClass().getCanonicalName() +
						".setUpAction(): DataMaskException : " + dme.getMessage(), dme );  //$NON-NLS-1$
				throw new ActionException( dme );
			}
			// The random generator is shared with the base context, not replaced, so random output
			// follows the same generator state.
			this.dateMaskContext.setRandomGenerator(dataMaskContext.getRandomGenerator());
		} else {
			// create a default base context
			this.dateMaskContext = new DateMaskContext();
		}
		
		return true;

	}  //  end setUpAction


	/**
	 * <h4>Overview</h4>
	 * Process the data masking action on the input data values.
	 * 
	 * <h4>Design Details</h4>
	 * (1) This method overrides the following base class method(s);
	 *     (a) {@link AbstractMaskAction#doAction(OperationContext)}, 
	 * and inherits no additional methods.
	 *     
	 * (2) See the base class method(s) for details on the processing sequence.
	 *
	 * (3) Exception processing.
	 * 
	 * @see com.ibm.nex.executor.operations.AbstractMaskAction#doAction(com.ibm.nex.executor.component.OperationContext)
	 */
	@SuppressWarnings("unchecked")
	public boolean doAction(OperationContext context) throws ActionException  {
		// No exiting trace is logged when this method throws.
		entering(this.getClass(), "doAction");   //$NON-NLS-1$
		
		// ensure data masking provider wasn't created in a vacuum
		if ( null == provider ) {
			// doAction can run without a successful setup, so the provider is checked again and a
			// missing one is treated as fatal.
			error(4720, this.getClass().getCanonicalName() +
					".setUpAction(): No data mask provider has been set for the action.", new String[0]); //$NON-NLS-1$
			
			throw new ActionException(
				4720, 
				null,
		    	"No data mask provider has been set for the action."); //$NON-NLS-1$
		}
		
		// ensure the action context supplied a valid source record set to work within
		// and the context of the masking supports a source record set
		final RecordSet recordSet = context.getSourceRecordSet();
		if ( null == recordSet ) {
			error(this.getClass().getCanonicalName() +
					".setUpAction(): Record set is null.");  //$NON-NLS-1$

			throw new ActionException(
				4723, 
				null,
		    	"Record set is null."); //$NON-NLS-1$
		}

		// fetch the existing value or random value base on context
		Object existingValue = null;
		Object maskedValue = null;
		// The cast assumes the provider extends AbstractExtendedDataMaskProvider; any other
		// provider fails with ClassCastException, which is not caught below.
		final AbstractExtendedDataMaskProvider extProvider = 
				(AbstractExtendedDataMaskProvider)this.provider;
		
		try {
			boolean maskValue = true;
			
			// fetch values necessary for this mask action of the specialized processor
			Class<?> maskingDataTargetType = this.getType(this.maskOutputPath, recordSet);
			// Non-random modes read and check the input column, while RANDOM reads and checks the
			// output column it will overwrite.
			if (this.maskType != MaskType.RANDOM) {

				final Class<?> maskingDataValueType = this.getType(this.maskInputPath, recordSet);

				existingValue = recordSet.getItem(this.maskInputPath, maskingDataValueType);
				// Preservation rules are checked only for String values; any other type, including
				// null, leaves maskValue true.
				if ( existingValue instanceof String) {
					maskValue = this.checkPreservationOptions(
							this.maskInputPath,
							(String)existingValue 	); 
				}
           } else {
				existingValue  = recordSet.getItem(maskOutputPath, maskingDataTargetType );
				if ( existingValue instanceof String) {
					// "targeted" the data value for random destined masking, so it must conform to the input values
				    // rules about preserving NULL, EMPTY, BLANK, etc.
					maskValue = this.checkPreservationOptions(
							this.maskOutputPath, 
							(String)existingValue );
				}
			}

			// When a preservation rule keeps the value, neither output column is written and the
			// record is left as it was.
			if ( maskValue ) {
				// the rules were met, so we'll process the data value ..
				switch(this.maskType) {
					case RANDOM:
						maskedValue = extProvider.random(this.dateMaskContext, 
								maskingDataTargetType );
						break;
					case MASK:
						maskedValue = extProvider.mask(
								existingValue, 
								this.dateMaskContext, 
								maskingDataTargetType );
						break;  
					// Mask-with-data reads both columns as Strings and uses the base provider
					// rather than the extended one, with no target type.
					case MASK_WITH_DATA: {
						final String maskWithDataInput = recordSet.getItem(maskInputPath, String.class);
						final String maskWithDataSource = recordSet.getItem(dataInputPath, String.class);
						final MaskWithDataResult result = provider.mask(maskWithDataInput, maskWithDataSource, this.dateMaskContext);
						maskedValue = result.getReplacementValue();
						// The replaced data is written to the data output column before the masked
						// value is written to the mask output column.
						recordSet.setItem(dataOutputPath, result.getReplacedData());
						break;
					}
				}
			    
				// set the masked value to replace the original value
				recordSet.setItem(
						this.maskOutputPath, 
						maskedValue);
			}  // end masking was successful
			
		} catch (DataMaskArgumentException exception) {
			// Masking failures are logged as warnings and the method still returns true, so a
			// single bad value does not stop the operation.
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
					new String[] { uso.getClass().getCanonicalName(), "BaseDateMaskAction.doAction()" },
					"Unexpected exception {0} received by {1}.",
					uso
			);
		}
		
		exiting(this.getClass(), "doAction");  //$NON-NLS-1$

		return true;

	}  //  end doAction


	/**
	 * Resolve the type of the attribute named by the last segment of the supplied path.
	 * 
	 * @param entityPath path of the form entity/attribute
	 * @param sourceRecordSet record set whose metadata supplies the type
	 * @return the attribute's type
	 */
	private Class<?> getType(final String entityPath, final RecordSet sourceRecordSet) 
		throws DatastoreException {
		// to construct the attribute name, simply string parse across the stated
		// object name in the entity path.
		final int idx = entityPath.lastIndexOf("/");  //$NON-NLS-1$

		// Splits on the last slash. For "entity/attribute" this gives entity "entity" and
		// attribute "attribute". A path with no slash gives index -1, and substring(0, -1) then
		// throws StringIndexOutOfBoundsException.
		final String entityName = entityPath.substring(0, idx);
		final String attributeName = entityPath.substring(idx+1);

		return sourceRecordSet.getMetadata().getType(entityName, attributeName);
	}	

}  // end class -- BaseDateMaskAction
