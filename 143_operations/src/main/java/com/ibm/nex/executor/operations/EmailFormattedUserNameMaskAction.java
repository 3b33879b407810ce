/*
 * Masks an e-mail address item of each record by handing a data mask provider an EMailMaskContext
 * filled with user name values read from other items of the same record. setUpAction must succeed
 * before doAction: it checks the provider and required parameters, builds the context, applies the
 * case, separator and first-character options, and stores the trimmed first and optional second
 * name item paths. doAction then reads those name items from the current record and chooses
 * random, mask or mask-with-data by the inherited mask type. It writes the result to the output
 * item unless the preservation options keep the value.
 */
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

import java.util.ArrayList;
import java.util.List;

/**
 * The <code>EmailFormattedUserNameMaskAction</code> class masks an e-mail
 * address using user name values read from other entity items of the
 * record set.
 * <p>
 * In addition to the <code>parameters</code> inherited from
 * <code>AbstractMaskAction</code>, it takes the first name entity item and,
 * optionally, the second name entity item, the separator character and
 * whether only the first character of the first name value is used.
 */
@SuppressWarnings("restriction")
public class EmailFormattedUserNameMaskAction extends	AbstractMaskAction {

	/* ================================================================
	 * 
	 * STATIC DECLARATIONS
	 * 
	 * ================================================================ 
	 */

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009, 2010, 2011";
	/**
	 * Full parameter names that setUpAction compares with each input parameter's name to pick the
	 * option it sets.
	 */
	public static final String SEPARATOR_CHAR = "com.ibm.nex.core.models.policy.emailSeparatorCharacter"; //$NON-NLS-1$
	public static final String USE_ONLY_FIRST_CHAR_IN_FIRST_NAME_VALUE = "com.ibm.nex.core.models.policy.useOnlyFirstCharInFirstNameValue"; //$NON-NLS-1$
	public static final String FIRST_NAME_ENTITY = "com.ibm.nex.core.models.policy.firstNameEntity"; //$NON-NLS-1$
	public static final String SECOND_NAME_VALUE = "com.ibm.nex.core.models.policy.secondNameEntity"; //$NON-NLS-1$
	protected static final String EMAIL_ADDRESS_CASE = "com.ibm.nex.core.models.policy.emailAddressCase"; //$NON-NLS-1$

	/* ================================================================
	 * 
	 * INSTANCE VARIABLE DECLARATIONS
	 * 
	 * ================================================================ 
	 */
	private EMailMaskContext emailMaskContext = null;

	/*
	 * ================================================================
	 * 
	 * INITIALIZATION
	 * 
	 * ================================================================
	 */
	
	/**
	 * Default constructor.
	 */
	public EmailFormattedUserNameMaskAction() {
		super();
		
		// The inherited parameter lists are extended: the input entity and first name entity are
		// required, while the second name entity, separator and first-character flag are only
		// accepted.
		requiredInputParameters.add(DefaultParameter.getInstance("com.ibm.nex.core.models.policy.inputEntity", String.class, Messages.getString("AbstractMaskAction.inputMaskValuePath"))); //$NON-NLS-1$ //$NON-NLS-2$
		requiredInputParameters.add(DefaultParameter.getInstance(FIRST_NAME_ENTITY, String.class, Messages.getString("EmailMaskAction.firstNameEntity"))); //$NON-NLS-1$
		possibleInputParameters.add(DefaultParameter.getInstance(SECOND_NAME_VALUE, String.class, Messages.getString("EmailMaskAction.secondNameEntity"))); //$NON-NLS-1$
		possibleInputParameters.add(DefaultParameter.getInstance(SEPARATOR_CHAR, String.class, Messages.getString("EmailMaskAction.separatorChar"))); //$NON-NLS-1$
		possibleInputParameters.add(DefaultParameter.getInstance(USE_ONLY_FIRST_CHAR_IN_FIRST_NAME_VALUE, Boolean.class, Messages.getString("EmailMaskAction.userOnlyFirstCharInFirstNameValue"))); //$NON-NLS-1$
	}

	/*
	 * ================================================================
	 * 
	 * PUBLIC METHODS
	 * 
	 * ================================================================
	 */
    
	/* (non-Javadoc)
	 * @see com.ibm.nex.executor.operations.AbstractMaskAction#setUpAction(com.ibm.nex.executor.component.ActionDescriptor)
	 */
	@Override
	public boolean setUpAction(ActionDescriptor actionDescriptor)
			throws ActionException {
		
		entering(getClass(), "setUpAction");
		
		// Base setup runs first; a false result ends setup before any of this class's options are
		// read.
		if (!super.setUpAction(actionDescriptor)) {
			return false;
		}
		
		if (provider == null) {
			// A missing provider or required parameter is logged and reported as a false return,
			// not as an exception.
			error(String.format("%s.setUpAction(): No data mask provider has been set for the action.", getClass().getCanonicalName()));
			return false;
		}
		
		String missingRequiredParameter = checkRequiredActionInputParametersAreSet();
		if (missingRequiredParameter != null) {
			error(String.format("%s.setUpAction(): Missing required input parameter: %s", getClass().getCanonicalName(), missingRequiredParameter));
			return false;			
		}
		
		// Copying the regular expression, format and random generator from the inherited context
		// makes e-mail masking use the same settings; without a base context a default
		// EMailMaskContext is used.
		if (dataMaskContext != null ) {
			emailMaskContext = new EMailMaskContext(dataMaskContext.getRegularExpression());
			emailMaskContext.setFormat(dataMaskContext.getFormat());
			emailMaskContext.setRandomGenerator(dataMaskContext.getRandomGenerator());
		} else {
			emailMaskContext = new EMailMaskContext();
		}
		
		// The case option is matched ignoring case, so "lower_case" sets lower-case output, while
		// any other string sets neither flag. A value that is not a String raises ActionException
		// 4724 naming the expected and actual types.
		for (Parameter param : getInputParameters()) {
			if (param.getName().equals(EMAIL_ADDRESS_CASE)) {
				try {
					String emailCase = (String)getInputParameterValue(param);
					if (emailCase.compareToIgnoreCase("LOWER_CASE") == 0) { //$NON-NLS-1$
						emailMaskContext.setLowerCaseResult(true);
					} else if (emailCase.compareToIgnoreCase("UPPER_CASE") == 0) { //$NON-NLS-1$
						emailMaskContext.setUpperCaseResult(true);
					}
				} catch (ClassCastException e) {
					throw new ActionException(4724, 
							new String[] {
								EMAIL_ADDRESS_CASE,
								String.class.getSimpleName(),
								param.getType().getCanonicalName()
							},
							String.format("Parameter %s is not of type %s, but of type %s", EMAIL_ADDRESS_CASE, String.class.getSimpleName(), param.getType().getCanonicalName()));
				} 
			}
		}
		
		// Preservation options are read here so that doAction can call checkPreservationOptions
		// for each record.
		if (!setUpValuePreservationOptions(actionDescriptor)) {
			return false;
		}

		// Capacity two fits the first and the optional second name item.
		ArrayList<String> nameItemList = new ArrayList<String>(2);
		String firstNameValue = null;
		String secondNameValue = null;
		
		// Each option is taken from the input parameter that carries its name; the case option is
		// matched here as well, setting the same flag as above.
		for (Parameter param : getInputParameters()) {
			if (param.getName().equals(FIRST_NAME_ENTITY)) {
				try {
					firstNameValue = (String)getInputParameterValue(param);
				} catch (ClassCastException e) {
					throw new ActionException(4724, 
							new String[] {
								FIRST_NAME_ENTITY,
								String.class.getSimpleName(),
								param.getType().getCanonicalName()
							},
							String.format("Parameter %s is not of type %s, but of type %s", FIRST_NAME_ENTITY, String.class.getSimpleName(), param.getType().getCanonicalName()));
				}
			} else if (param.getName().equals(SECOND_NAME_VALUE)) {
				try {
					secondNameValue = (String)getInputParameterValue(param);
				} catch (ClassCastException e) {
					throw new ActionException(4724, 
							new String[] {
								SECOND_NAME_VALUE,
								String.class.getSimpleName(),
								param.getType().getCanonicalName()
							},
							String.format("Parameter %s is not of type %s, but of type %s", SECOND_NAME_VALUE, String.class.getSimpleName(), param.getType().getCanonicalName()));
				}
			} else if (param.getName().equals(SEPARATOR_CHAR)) {
				try {
					String separatorString = (String)getInputParameterValue(param);
					// Only the first character of the separator string is kept, so "-x" gives '-'.
					emailMaskContext.setSeparatorChar(separatorString.charAt(0));
				} catch (ClassCastException e) {
					throw new ActionException(4724, 
							new String[] {
								SEPARATOR_CHAR,
								String.class.getSimpleName(),
								param.getType().getCanonicalName()
							},
							String.format("Parameter %s is not of type %s, but of type %s", SEPARATOR_CHAR, String.class.getSimpleName(), param.getType().getCanonicalName()));
				}
			} else if (param.getName().equals(USE_ONLY_FIRST_CHAR_IN_FIRST_NAME_VALUE)) {
				try {
					// A parameter whose value is not a Boolean raises ActionException 4724 naming
					// Boolean as the expected type.
					Boolean useOnlyFirstChar = (Boolean)getInputParameterValue(param);
					emailMaskContext.setUseOnlyFirstCharInFirstNameValue(useOnlyFirstChar);
				} catch (ClassCastException e) {
					throw new ActionException(4724, 
							new String[] {
								USE_ONLY_FIRST_CHAR_IN_FIRST_NAME_VALUE,
								Boolean.class.getSimpleName(),
								param.getType().getCanonicalName()
							},
							String.format("Parameter %s is not of type %s, but of type %s", USE_ONLY_FIRST_CHAR_IN_FIRST_NAME_VALUE, Boolean.class.getSimpleName(), param.getType().getCanonicalName()));
				}
			} else if (param.getName().equals(EMAIL_ADDRESS_CASE)) {
				try {
					String emailCase = (String)getInputParameterValue(param);
					if (emailCase.compareToIgnoreCase("LOWER_CASE") == 0) { //$NON-NLS-1$
						emailMaskContext.setLowerCaseResult(true);
					} else if (emailCase.compareToIgnoreCase("UPPER_CASE") == 0) { //$NON-NLS-1$
						emailMaskContext.setUpperCaseResult(true);
					}
				} catch (ClassCastException e) {
					throw new ActionException(4724, 
							new String[] {
								EMAIL_ADDRESS_CASE,
								String.class.getSimpleName(),
								param.getType().getCanonicalName()
							},
							String.format("Parameter %s is not of type %s, but of type %s", EMAIL_ADDRESS_CASE, String.class.getSimpleName(), param.getType().getCanonicalName()));
				}
			}
		}
		
		// The list order, first name then second name, is the order in which doAction reads the
		// values and passes them to the provider. A second name is only added together with a
		// first name, and a missing first name value ends setup with ActionException 4727 instead
		// of a false return.
		if (firstNameValue != null) {
			firstNameValue = trimBindingPath(firstNameValue);
			nameItemList.add(firstNameValue);
			
			if (secondNameValue != null) {
				secondNameValue = trimBindingPath(secondNameValue);
				nameItemList.add(secondNameValue);
			}
			
		} else {
			throw new ActionException(4727, 
					new String[] {
						FIRST_NAME_ENTITY
					},
					String.format("Parameter %1$smust be set to an entity item from which to obtain a user name " +  //$NON-NLS-1$
							"value used for masking.", FIRST_NAME_ENTITY)); //$NON-NLS-1$
		}
		
		// The list is stored in the context that doAction reuses for every record.
		emailMaskContext.setNameItemList(nameItemList);
		
		return true;
	}
	
    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.nex.executor.operations.AbstractMaskAction#doAction(com.ibm.nex.executor.component.OperationContext)
     */
    @Override
    public boolean doAction(OperationContext operationContext) throws ActionException {

    	entering(getClass(), "doAction");

    	// Unlike setUpAction, a missing provider or an empty name list here throws ActionException
    	// rather than returning false, so the action stops.
    	if (provider == null) {
    		error(String.format("%s.setUpAction(): No data mask provider has been set for the action.", getClass().getCanonicalName()));
    		throw new ActionException(4720, null, "No data mask provider has been set for the action.");
    	}	
    	
    	List<String> nameItemList = emailMaskContext.getNameItemList();
    	if (nameItemList.isEmpty()) {
    		error(String.format("%s.setUpAction(): No user name items have been set for the action.", getClass().getCanonicalName()));
    		throw new ActionException(4726, null, "No uesr name items have set for the action.");    		
    	}
    	
        RecordSet recordSet = operationContext.getSourceRecordSet();
        if (recordSet == null) {
    		error(String.format("%s.setUpAction(): Record set is null.", getClass().getCanonicalName()));
    		throw new ActionException(4723,
    			null, "Record set is null.");
        }
        
        String inputMaskValue = null;
        String dataMaskValue = null;
        String maskedValue = null;
        
        try {
        	boolean doMasking = true;
        	boolean doInputMasking = true;
        	boolean doOutputMasking = true;
        	
        	// For RANDOM the current output value decides preservation, since random masking reads
        	// no input value; for the other types the input value decides. The flag that is not
        	// checked stays true, so doMasking equals the one that was checked.
        	if (maskType != MaskType.RANDOM) {
        		inputMaskValue = recordSet.getItem(maskInputPath, String.class);
            	doInputMasking = checkPreservationOptions(inputMaskValue);
            } else {
            	maskedValue = recordSet.getItem(maskOutputPath, String.class);
            	doOutputMasking = checkPreservationOptions(maskedValue);
            }
        	
        	doMasking = doInputMasking && doOutputMasking;
        	
        	if (doMasking) { 

        		/*
        		 * Set all of the name values before calling the provider.
        		 */

        		String nameValue = null;
        		// A fresh list for each record replaces the previous record's name values in the
        		// shared context before the provider reads them.
        		List<String> nameValueList = new ArrayList<String>();
        		
        		for (String nameItem : nameItemList) {
        			nameValue = recordSet.getItem(nameItem, String.class);
        			nameValueList.add(nameValue);
        		}
        		
        		emailMaskContext.setNameValueList(nameValueList);
        		
        		switch (maskType) {
        		case RANDOM:
        			maskedValue = provider.random(emailMaskContext);
        			break;
        		case MASK:
        			maskedValue = provider.mask(inputMaskValue, emailMaskContext);
        			break;   
        		case MASK_WITH_DATA:
        	           // Mask-with-data also reads a data item and writes the provider's replaced
        	           // data to dataOutputPath, before the masked value is written below.
        	           dataMaskValue = recordSet.getItem(dataInputPath, String.class);
        	            MaskWithDataResult result =  provider.mask(inputMaskValue, dataMaskValue, emailMaskContext);
        	            maskedValue = result.getReplacementValue();
        	            recordSet.setItem(dataOutputPath, result.getReplacedData());
        	            break;
        		}

        		recordSet.setItem(maskOutputPath, maskedValue);
        		
        	} else if (doOutputMasking && !doInputMasking) {
        		/*
				 * The input value is preserved, so copy it unchanged
				 * to the output item when the two items differ.
        		 */
        		if (!maskInputPath.equals(maskOutputPath)) {
        			recordSet.setItem(maskOutputPath, inputMaskValue);
        		}
        	}
        } catch (DataMaskArgumentException e) {
            // Data mask failures and IllegalArgumentException are only logged as warnings: when
            // the provider fails, the output item is left unwritten and doAction still returns
            // true, so the next record is processed.
            warn("Action %s failed with %s: %s",
                new Object[] {
                    getName() != null ? getName() : this.getClass().getName(),
                    e.getClass().getName(), e.getLocalizedMessage() });    
		} catch (DataMaskPropertyException e) {
            warn("Action %s failed with %s: %s",
                    new Object[] {
                        getName() != null ? getName() : this.getClass().getName(),
                        e.getClass().getName(), e.getLocalizedMessage() });    
        } catch (DataMaskException e) {
            warn("Action %s failed with %s: %s",
                    new Object[] {
                        getName() != null ? getName() : this.getClass().getName(),
                        e.getClass().getName(), e.getLocalizedMessage() });    
        } catch (DatastoreException e) {
    		// Datastore errors, by contrast, are logged and wrapped in ActionException, which ends
    		// the action.
    		error(String.format("%s.setUpAction(): DataStoreException : %s",
    				getClass().getCanonicalName(), e.getMessage()), e);
    		throw new ActionException(e);
		} catch (UnsupportedOperationException e) {
    		error(String.format("%s.setUpAction(): UnsupportedOperationException : %s",
    				getClass().getCanonicalName(), e.getMessage()), e);
    		// UnsupportedOperationException is reported as ActionException 4507 with the exception
    		// class and this method's name as arguments.
    		throw new ActionException(4507,
    			new String[] {e.getClass().getCanonicalName(), "EmailFormattedUserNameMaskAction.doAction()"},
    			"Unexpected exception {0} received by {1}.", e);
        } catch (IllegalArgumentException e) {
            warn("Action %s failed with %s: %s",
                new Object[] {
                    getName() != null ? getName() : this.getClass().getName(),
                    e.getClass().getName(), e.getLocalizedMessage() });
		}
		exiting(getClass(), "doAction");

		return true;
	}
}
