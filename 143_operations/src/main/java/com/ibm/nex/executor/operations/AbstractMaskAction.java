package com.ibm.nex.executor.operations;

import com.ibm.db.models.logical.Attribute;
import com.ibm.nex.core.util.OptimConstants;
import com.ibm.nex.datamask.DataMaskContext;
import com.ibm.nex.datamask.DataMaskProvider;
import com.ibm.nex.datamask.MaskIgnoreFlags;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Metadata;
import com.ibm.nex.datastore.component.Record;
import com.ibm.nex.datastore.component.mds.MdsMetadata;
import com.ibm.nex.datastore.mapping.DatastoreMapping;
import com.ibm.nex.datastore.rdbms.RelationalMetadata;
import com.ibm.nex.execution.plan.AbstractOperationPlanBuilder;
import com.ibm.nex.executor.component.ActionDescriptor;
import com.ibm.nex.executor.component.ActionException;
import com.ibm.nex.executor.component.DefaultParameter;
import com.ibm.nex.executor.component.OperationContext;
import com.ibm.nex.executor.component.Parameter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * AbstractMaskAction is an abstract base action class that implements common
 * input parameters for mask actions.
 */
public abstract class AbstractMaskAction extends AbstractAction implements OptimConstants {
	/**
	 * The copyright information
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

    //////////////////////////////////////////////////////////////////////
    // Enums

    /**
     * The type of masking done in this masking action.
     */
    public enum MaskType { RANDOM, MASK, MASK_WITH_DATA }

    /**
     * The possible action types to configure handing of overflow.
     * NONE means no handling is done.
     * SKIP_ROW means the row should be skipped.
     * SKIP_COLUMN means the field should be skipped.
     * TRUNCATE_COLUMN means truncation should occur.
     */
    protected enum ReplacementValueOverflowActions {
    	NONE, SKIP_ROW, SKIP_COLUMN, TRUNCATE_COLUMN
    }

	//////////////////////////////////////////////////////////////////////
    // Parameter names

    /**
     * The parameter name for the data mask provider class name.
     */
    public static final String INPUT_PROVIDER_CLASS_NAME = "com.ibm.nex.core.models.policy.provider.class.name"; //$NON-NLS-1$

    /**
     * The parameter name for the input path on the mask entity.
     */
    public static final String INPUT_MASK_VALUE_PATH_PARAM_NAME = "com.ibm.nex.core.models.policy.inputEntity"; //$NON-NLS-1$

    /**
     * The parameter name for the input path on the data entity.
     */
    public static final String INPUT_DATA_VALUE_PATH_PARAM_NAME = "com.ibm.nex.core.models.policy.inputDataEntity"; //$NON-NLS-1$

    /**
     * The parameter name for the output path on the mask entity.
     */
    public static final String OUTPUT_MASK_VALUE_PATH_PARAM_NAME = "com.ibm.nex.core.models.policy.outputEntity"; //$NON-NLS-1$

    /**
     * The parameter name for the output path on the data entity.
     */
    public static final String OUTPUT_DATA_VALUE_PATH_PARAM_NAME = "com.ibm.nex.core.models.policy.outputDataEntity"; //$NON-NLS-1$

    /**
     * The parameter name for the value preservation options.
     */
    public static final String VALUE_PRESERVATION_OPTIONS_NAME = "com.ibm.nex.core.models.policy.valuePreservationOptions"; //$NON-NLS-1$

	public static final String DATA_MASK_CONTEXT_PARAM_NAME = "com.ibm.nex.mask.datamaskcontext"; //$NON-NLS-1$

	//////////////////////////////////////////////////////////////////////
    // Member attributes

    /**
     * The input path on the mask entity.
     */
	protected String maskInputPath = null;

    /**
     * The input path on the data entity.
     */
	protected String dataInputPath = null;

    /**
     * The output path on the mask entity.
     */
	protected String maskOutputPath = null;

    /**
     *
     * The output path on the data entity.
     */
	protected String dataOutputPath = null;

    /**
     * The configured provider.
     */
    protected DataMaskProvider provider;

    /**
     * The type of masking being done in this masking action.
     */
    protected MaskType maskType = MaskType.RANDOM;

    /**
     * The configured DataMaskContext
     */
    protected DataMaskContext dataMaskContext = null;

    /**
     * Keyed by base binding path. An empty map means every value is masked.
     */
    protected HashMap<String, MaskIgnoreFlags> valuePreservationOptionMap =
    	new HashMap <String, MaskIgnoreFlags>();

   /**
    * Action is skipping subsequent actions for a target column.
    */
   public static final String MASK_ACTION_TRUNCATION_SKIP_COLUMN = "__Truncation_Skip_Column__"; //$NON-NLS-1$

    /**
     * Used to cache the target data size.
     */
    protected Map<String, Integer> dataFieldSizes = new HashMap<String, Integer>();


    /**
     * Used to cache the names of the uniquely identifying primary keys for each target entity
     */
    protected Map<String, List<String>> entityToPrimaryKeyNames = new HashMap<String, List<String>>();

    /**
     * The behavior when a mask action produces a replacement value that is too long
     * for the target data field. (Can be changed with -Dcom.ibm.optim.mask.action.overflow.behavior)
     */
    protected ReplacementValueOverflowActions overflowAction = ReplacementValueOverflowActions.TRUNCATE_COLUMN;

    /**
     * The property to use if the primary key cannot be determined
     */
    public static final String UNAVAILABLE_PRIMARY_KEY_MESSAGE_PROPERTY =
    	"LookupMaskAction.unavailablePrimaryKey"; //$NON-NLS-1$

    /**
     * Marks a column length that the metadata could not give. Such lengths are never cached.
     */
    private static final int COLUMN_SIZE_NOT_AVAILABLE=-1;

	private static final int NO_CHAR_LENGTH_SEMANTICS = -2;

	protected Metadata targetMetadata = null;
	protected Metadata sourceMetadata = null;

	/**
     * The constructor that sets up the input parameters.
     */
    public AbstractMaskAction() {
    	super();

    	// The same parameter object is added to both the required and the possible lists, so that
    	// checkRequiredActionInputParametersAreSet can find it through equality.
    	DefaultParameter outputMaskValueParameter = DefaultParameter.getInstance(
    			OUTPUT_MASK_VALUE_PATH_PARAM_NAME, String.class, Messages.getString("AbstractMaskAction.outputMaskValuePath")); //$NON-NLS-1$

    	requiredInputParameters.add(outputMaskValueParameter);

    	possibleInputParameters.add(DefaultParameter.getInstance(
    			INPUT_MASK_VALUE_PATH_PARAM_NAME, String.class, Messages.getString("AbstractMaskAction.inputMaskValuePath"))); //$NON-NLS-1$

    	possibleInputParameters.add(DefaultParameter.getInstance(
    			INPUT_DATA_VALUE_PATH_PARAM_NAME, String.class, Messages.getString("AbstractMaskAction.inputDataValuePath"))); //$NON-NLS-1$

    	possibleInputParameters.add(outputMaskValueParameter);

    	possibleInputParameters.add(DefaultParameter.getInstance(
    			OUTPUT_DATA_VALUE_PATH_PARAM_NAME, String.class, Messages.getString("AbstractMaskAction.outputDataValuePath"))); //$NON-NLS-1$

    	possibleInputParameters.add(DefaultParameter.getInstance(
    			DATA_MASK_CONTEXT_PARAM_NAME,
    			String.class,
    			Messages.getString("AbstractMaskAction.dataMaskContext"))); //$NON-NLS-1$

    	possibleInputParameters.add(DefaultParameter.getInstance(
    			VALUE_PRESERVATION_OPTIONS_NAME,
    			Map.class,
    			Messages.getString("AbstractMaskAction.valuePreservationOptions"))); //$NON-NLS-1$

    	// Optional flag telling whether the masking is random
    	possibleInputParameters.add(DefaultParameter.getInstance(
    			"com.ibm.nex.models.policy.isRandomDataMaskOperationProperty", Boolean.class )); //$NON-NLS-1$


    }


	/**
	 * Apply Value Preservation Options
	 * @param inputValue that will have masking applied
	 * @return true if masking should be applied.
	 */
	protected boolean checkPreservationOptions(String inputValue) {
		return this.checkPreservationOptions(this.maskInputPath, inputValue);
	}

	/**
	 * This method will apply ignore options to the input value.
	 * @param inputPath the path whose ignore options are applied
	 * @param inputValue that will have masking applied
	 * @return true if masking should be done false if not
	 */
	protected boolean checkPreservationOptions(String inputPath, String inputValue) {
		boolean result = true;
		// Every value is masked unless flags are registered for this exact path. Each set flag can
		// only turn masking off, so the checks run in any order and the last match wins with the
		// same result.
		if (!this.valuePreservationOptionMap.isEmpty()) {
			MaskIgnoreFlags maskIgnoreFlags =
				this.valuePreservationOptionMap.get(inputPath);
			if (maskIgnoreFlags != null && maskIgnoreFlags.isSet()) {
				// A null value is only checked against the null flag. The zero-length, regex,
				// space and zero checks need a string.
				if (inputValue == null) {
					if (maskIgnoreFlags.isIgnoreNull()) {
						result = false;
					}
				} else {
					if (inputValue.length() == 0 && maskIgnoreFlags.isIgnoreZerolen()) {
						result = false;
					}

					//  Regex will match on a string. Only one match needs to be made
					//  to skip the column.
					if (maskIgnoreFlags.isIgnoreRegex()) {
						Matcher matcher =
							maskIgnoreFlags.getCompiledRegex().matcher(inputValue);
						if (matcher.matches()) {
							result = false;
						}
					}

					//  ignore spaces if the entire field is spaces
					if (inputValue.matches("^ +$") && maskIgnoreFlags.isIgnoreSpace()) { //$NON-NLS-1$
						result = false;
					}

					if (maskIgnoreFlags.isIgnoreZero()) {
						try {
							// The value is trimmed, so " 0.00 " counts as zero. compareTo ignores
							// scale, so "0" and "0.00" both count as zero.
							BigDecimal inputValueAsNumber = new BigDecimal(inputValue.trim());
							if (inputValueAsNumber.compareTo(BigDecimal.ZERO) == 0) {
								result = false;
							}
						} catch (NumberFormatException e) {
							// Non-numeric values can't equal zero
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * This method will apply ignore options to an input value of any type.
	 * Strings and null are checked like string values; other values are only
	 * checked for being a zero number.
	 *
	 * @param inputPath the path whose ignore options are applied
	 * @param inputValueAsObject that will have masking applied
	 * @return true if masking should be done false if not
	 */
	protected boolean checkPreservationOptions(String inputPath, Object inputValueAsObject) {
		boolean result = true;
		if (inputValueAsObject == null) {
			// Null goes to the string overload, so the ignore-null flag still applies.
			return this.checkPreservationOptions(inputPath, (String) inputValueAsObject);
		}
		Class<?> inputValueClass = inputValueAsObject.getClass();

		// This is true only for String or a supertype of it. Any other Object reaching here is not
		// a String, so it falls through to the zero-number check.
		if (inputValueClass.isAssignableFrom(String.class)) {
			return this.checkPreservationOptions(inputPath, (String) inputValueAsObject);
		}
		if (!this.valuePreservationOptionMap.isEmpty()) {
			MaskIgnoreFlags maskIgnoreFlags =
				this.valuePreservationOptionMap.get(inputPath);
			if (maskIgnoreFlags != null && maskIgnoreFlags.isSet()) {
				if (maskIgnoreFlags.isIgnoreZero()) {
					try {
						 // Non-Number objects are always masked under these options. Both -0.0 and
						 // 0.0 count as zero.
						 if ( inputValueAsObject instanceof Number
								 && ((Number) inputValueAsObject).doubleValue() == 0 ) {
							result = false;
						}
					} catch (NumberFormatException e) {
						// Non-numeric values can't equal zero
					}
				}
			}
		}
		return result;
	}

    /**
     * Get the configured provider.
     *
     * @return The configured provider.
     */
    public DataMaskProvider getProvider() {

        return provider;

    }

    /**
     * Set the configured provider.
     *
     * @param provider The configured provider.
     */
    public void setProvider(DataMaskProvider provider) {

        this.provider = provider;

    }

    /**
     * {@inheritDoc}
     * <p>
     * Reads the mask configuration from the input parameters and determines
     * the type of masking done by this action.
     */
    @Override
    public boolean setUpAction(ActionDescriptor actionDescriptor)
            throws ActionException {
        entering(getClass(), "setUpAction"); //$NON-NLS-1$

        // When setup in the superclass fails, this method returns false and no mask fields are
        // set.
        if (!super.setUpAction(actionDescriptor)) {

            return false;

        }

        List<Parameter> parameters = getInputParameters();

        //
        // Find out what masking we're doing here. A mask value, a mask value with data value
        // parameter.
        //
        boolean hasMaskValue = false;
        boolean hasDataValue = false;

        // Each parameter is checked for its declared type before its value is read. A wrong type
        // fails setup with false, while a failure to load a class throws an exception.
        for (Parameter parameter : parameters) {
        	if (parameter.getName().equals(INPUT_PROVIDER_CLASS_NAME)) {
                if (!String.class.isAssignableFrom(parameter.getType())) {
                    error(getClass().getCanonicalName() +
                            ".setUpAction(): Parameter " + INPUT_PROVIDER_CLASS_NAME + //$NON-NLS-1$
                            " is not of type String, but of type " + //$NON-NLS-1$
                            parameter.getType().getCanonicalName()
                    );
                    return false;
                }
                String className = (String) getInputParameterValue(parameter);

                try {
                    Class<?> clazz = Class.forName(className);
                    // The provider class needs a public no-argument constructor. If the loaded
                    // class is not a DataMaskProvider, setup fails.
                    Object object = clazz.newInstance();
                    if (object instanceof DataMaskProvider) {
                    	setProvider((DataMaskProvider) object);
                    }
                    else {
                    	error("The provider class " + className + //$NON-NLS-1$
                        		" set on Action " + getClass().getCanonicalName() +  //$NON-NLS-1$
                        		"does not implement the DataMaskProvider interface", //$NON-NLS-1$
                        		new Object[0]
                        	);
                    return false;
                    }
                } catch (Exception e) {
                    throw new ActionException(
                        4721,
                        new String[] {getClass().getCanonicalName()},
                        "Error occured setting provider on " + getClass().getCanonicalName(), //$NON-NLS-1$
                        e
                    );
                }
        	}
        	else if (parameter.getName().equals(INPUT_MASK_VALUE_PATH_PARAM_NAME)) {
                if (!String.class.isAssignableFrom(parameter.getType())) {
                    error(getClass().getCanonicalName() +
                            ".setUpAction(): Parameter " + INPUT_MASK_VALUE_PATH_PARAM_NAME + //$NON-NLS-1$
                            " is not of type String, but of type " + //$NON-NLS-1$
                            parameter.getType().getCanonicalName()
                    );
                    return false;
                }
                hasMaskValue = true;
            }
            else if (parameter.getName().equals(INPUT_DATA_VALUE_PATH_PARAM_NAME)) {
                if (!String.class.isAssignableFrom(parameter.getType())) {
                    error(getClass().getCanonicalName() +
                            ".setUpAction(): Parameter " + INPUT_DATA_VALUE_PATH_PARAM_NAME + //$NON-NLS-1$
                            " is not of type String, but of type " + //$NON-NLS-1$
                            parameter.getType().getCanonicalName()
                    );
                    return false;
                }
                hasDataValue = true;
            }
            else if (parameter.getName().equals(OUTPUT_DATA_VALUE_PATH_PARAM_NAME)) {
                if (!String.class.isAssignableFrom(parameter.getType())) {
                    error(getClass().getCanonicalName() +
                            ".setUpAction(): Parameter " + OUTPUT_DATA_VALUE_PATH_PARAM_NAME + //$NON-NLS-1$
                            " is not of type String, but of type " + //$NON-NLS-1$
                            parameter.getType().getCanonicalName()
                    );
                    return false;
                }
            }
            else if (parameter.getName().equals(OUTPUT_MASK_VALUE_PATH_PARAM_NAME)) {
                if (!String.class.isAssignableFrom(parameter.getType())) {
                    error(getClass().getCanonicalName() +
                            ".setUpAction(): Parameter " + OUTPUT_MASK_VALUE_PATH_PARAM_NAME + //$NON-NLS-1$
                            " is not of type String, but of type " + //$NON-NLS-1$
                            parameter.getType().getCanonicalName()
                    );
                    return false;
                }
            }
            else if (parameter.getName().equals(DATA_MASK_CONTEXT_PARAM_NAME)) {
                if (!String.class.isAssignableFrom(parameter.getType())) {
                    error(getClass().getCanonicalName() +
                            ".setUpAction(): Parameter " + DATA_MASK_CONTEXT_PARAM_NAME + //$NON-NLS-1$
                            " is not of type String, but of type " + //$NON-NLS-1$
                            parameter.getType().getCanonicalName()
                    );
                    return false;
                }
            }
            else if (parameter.getName().equals(VALUE_PRESERVATION_OPTIONS_NAME)) {
            	// Preservation options are added to the existing map. Stale entries from an
            	// earlier run are only removed by tearDownAction.
            	if (!setUpValuePreservationOptions(actionDescriptor)) {
            		return false;
            	}
            }
        }

        // The mask output entity is required. Read it in and make sure it is not empty.
        maskOutputPath = (String) getInputParameterValue(OUTPUT_MASK_VALUE_PATH_PARAM_NAME);

        // This check runs after the loop, so a missing output path is reported even when every
        // parameter had a valid type.
        if (maskOutputPath == null || maskOutputPath.length() == 0) {
            // The output parameter must be set
            error(getClass().getCanonicalName() +
                    ".setUpAction(): Parameter " + //$NON-NLS-1$
                    OUTPUT_MASK_VALUE_PATH_PARAM_NAME +
                    " is null or empty" //$NON-NLS-1$
            );
            return false;
        }
        maskOutputPath = trimBindingPath(maskOutputPath);

        // Instantiate the configured data mask context, if any
        String dataMaskContextClassName =
        	(String) getInputParameterValue(DATA_MASK_CONTEXT_PARAM_NAME);

        if (dataMaskContextClassName != null &&
        		dataMaskContextClassName.length() > 0) {
        	try {
                Class<? extends DataMaskContext> clazz =
                	(Class<? extends DataMaskContext>) Class.forName(dataMaskContextClassName);
                dataMaskContext = clazz.newInstance();
            } catch (Exception e) {
                throw new ActionException(
                    4722,
                    new String[] {getClass().getCanonicalName()},
                    "Error occured setting context on " + //$NON-NLS-1$
                    getClass().getCanonicalName(),
                    e
                );
            }
        }

       Boolean isRandom = (Boolean) getInputParameterValue("com.ibm.nex.models.policy.isRandomDataMaskOperationProperty"); //$NON-NLS-1$

       // A missing flag means non-random, so a mask path on its own gives MASK.
       if (isRandom == null) {
    	   isRandom = false;
       }

        // If the mask is present, it's either mask or mask with data
        if (hasMaskValue && hasDataValue) {
        	// Mask with data
        	maskType = MaskType.MASK_WITH_DATA;

            // Read in the input mask value binding. Make sure it is valid
        	maskInputPath = (String) getInputParameterValue(INPUT_MASK_VALUE_PATH_PARAM_NAME);

        	if (maskInputPath == null || maskInputPath.length() == 0) {
                // The input parameter must be set
                error(getClass().getCanonicalName() +
                        ".setUpAction(): Parameter " + //$NON-NLS-1$
                        INPUT_MASK_VALUE_PATH_PARAM_NAME +
                        " is null or empty" //$NON-NLS-1$
                );
                return false;
            }
            maskInputPath = trimBindingPath(maskInputPath);

            // The data input is required
        	dataInputPath = (String) getInputParameterValue(INPUT_DATA_VALUE_PATH_PARAM_NAME);

        	if (dataInputPath == null || dataInputPath.length() == 0) {
                // The input parameter must be set
                error(getClass().getCanonicalName() +
                        ".setUpAction(): Parameter " + //$NON-NLS-1$
                        INPUT_DATA_VALUE_PATH_PARAM_NAME +
                        " is null or empty" //$NON-NLS-1$
                );
                return false;
            }
            dataInputPath = trimBindingPath(dataInputPath);




           // Without a data output path the masking is done in place, so the
        	// path will be the same
        	dataOutputPath = (String) getInputParameterValue(OUTPUT_DATA_VALUE_PATH_PARAM_NAME);

        	// Without a data output path, masking writes back to the data input path.
        	if (dataOutputPath == null || dataOutputPath.length() == 0) {
        		dataOutputPath = dataInputPath; // Masking is occurring in place
        	}
        	else {
        		dataOutputPath = trimBindingPath(dataOutputPath);
        	}

        } // mask and data present
        else if (hasMaskValue) {

        	// We're masking
        	maskType = isRandom ? MaskType.RANDOM : MaskType.MASK;

            // Read in the input mask value binding. Make sure it is valid
        	maskInputPath = (String) getInputParameterValue(INPUT_MASK_VALUE_PATH_PARAM_NAME);

        	if (maskInputPath == null || maskInputPath.length() == 0) {
                // The input parameter must be set
                error(getClass().getCanonicalName() +
                        ".setUpAction(): Parameter " + //$NON-NLS-1$
                        INPUT_MASK_VALUE_PATH_PARAM_NAME +
                        " is null or empty" //$NON-NLS-1$
                );
                return false;
            }
            maskInputPath = trimBindingPath(maskInputPath);
        }
        else if (hasDataValue) {
        	error(getClass().getCanonicalName() +
        			".setUpAction(): Data value parameter provided without mask parameter." //$NON-NLS-1$
        	);
            return false;
        }

        exiting(getClass(), "setUpAction"); //$NON-NLS-1$

        return true;

    }


    protected boolean setUpValuePreservationOptions(ActionDescriptor actionDescriptor) {
		@SuppressWarnings("unchecked")
		Map<String, String> incomingPreservationOptionsMap = (Map<String, String>)
    		getInputParameterValue(VALUE_PRESERVATION_OPTIONS_NAME);
		if (incomingPreservationOptionsMap == null) {
			return true;
		}
		for (Map.Entry<String, String> preservationOption : incomingPreservationOptionsMap.entrySet() ) {
			// Keys are reduced to their base path, so they match the trimmed maskInputPath that
			// checkPreservationOptions looks up. Two keys with the same base path keep only the
			// last one.
			this.valuePreservationOptionMap.put(AbstractOperationPlanBuilder
					.getBasePath(preservationOption.getKey()),
					new MaskIgnoreFlags(preservationOption
							.getValue()));
		}
        return true;

	}

	/*
     * (non-Javadoc)
     * @see com.ibm.nex.executor.component.Action#tearDownAction(
     * com.ibm.nex.executor.component.OperationContext)
     */
    @Override
    public boolean tearDownAction(OperationContext operationContext)
            throws ActionException {
        entering(getClass(), "tearDownAction"); //$NON-NLS-1$

        // Per-run state returns to its constructed defaults before the superclass teardown runs.
        // The data field sizes, primary key names, metadata, provider and overflow action are
        // kept.
        this.maskType = MaskType.RANDOM;

        this.maskInputPath  = null;
        this.dataInputPath  = null;
        this.maskOutputPath = null;
        this.dataOutputPath = null;
        this.dataMaskContext = null;
        this.valuePreservationOptionMap.clear();

        if (!super.tearDownAction(operationContext)) {

            return false;

        }

        exiting(getClass(), "tearDownAction"); //$NON-NLS-1$

        return true;

    }

	public String checkRequiredActionInputParametersAreSet() {
		List<Parameter> inputParameters = getInputParameters();

		for (Parameter requiredParameter : requiredInputParameters) {
			// This relies on Parameter equality. The result is the name of the first missing
			// required parameter, or null when all are present.
			if (!inputParameters.contains(requiredParameter)) {
				return requiredParameter.getName();
			}
	    }
	    return null;
	}

   /**
     * Caches the target field sizes of the given attributes, unless sizes
     * have already been cached.
     * @param operationContext - the context in which the action is called
     * @param attributeNames - the attributes whose sizes are cached
     * @throws ActionException - if metadata access fails unexpectedly.
     */
    protected void configureDataFieldSizes(OperationContext operationContext, List<String> attributeNames) throws ActionException {

    	// A non-empty cache means the sizes were already read, so later calls return early even
    	// for attributes that were never cached. If an earlier lookup failed, nothing was cached
    	// and the next call tries again.
    	if (dataFieldSizes.size() != 0) {
    		/* We only do this once. The metadata will be the same for every incoming row */
    		return;
    	}

    	for (String attributeName:attributeNames) {
    		setDataFieldSize(operationContext,attributeName);
    	}

    }


    /**
     * Caches the target field size of the given attribute, unless sizes
     * have already been cached.
     * @param operationContext - the context in which the action is called
     * @param attributeName - the attribute whose size is cached
     * @throws ActionException - if metadata access fails unexpectedly.
     */
    protected void configureDataFieldSize(OperationContext operationContext, String attributeName) throws ActionException {

    	// This uses the same once-only guard as configureDataFieldSizes. Sizes only change when a
    	// new attribute is added and the cache is still empty.
    	if (dataFieldSizes.size() != 0) {
    		/* We only do this once. The metadata will be the same for every incoming row */
    		return;
    	}
    	setDataFieldSize(operationContext,attributeName);
    }

    /**
     * Sets the overflow behavior from the -D Java property
     * com.ibm.optim.mask.action.overflow.behavior. Accepted values are NONE, SKIP_ROW,
     * SKIP_COLUMN and TRUNCATE_COLUMN; TRUNCATE_COLUMN is the default.
     */
    protected void configureSkipOrTruncateBehavior()  {

    	String overflowProperty = System.getProperty("com.ibm.optim.mask.action.overflow.behavior"); //$NON-NLS-1$
    	debug("Value of com.ibm.optim.mask.action.overflow.behavior is " + (overflowProperty != null ? overflowProperty : "<null>"), new Object[0]); //$NON-NLS-1$
		// An unset property leaves the current overflowAction as it is. An unrecognised value is
		// ignored without a message, and the match ignores case.
		if (overflowProperty == null) {
			return; // Use default action
		}
		if (ReplacementValueOverflowActions.NONE.name().equalsIgnoreCase(overflowProperty)) {
			debug("Setting value of overflowAction to NONE", new Object[0]); //$NON-NLS-1$
			overflowAction = ReplacementValueOverflowActions.NONE;
		}
		else if (ReplacementValueOverflowActions.SKIP_COLUMN.name().equalsIgnoreCase(overflowProperty) ) {
			debug("Setting value of overflowAction to SKIP_COLUMN", new Object[0]); //$NON-NLS-1$
			overflowAction  = ReplacementValueOverflowActions.SKIP_COLUMN;
		}
		else if (ReplacementValueOverflowActions.SKIP_ROW.name().equalsIgnoreCase(overflowProperty)) {
			debug("Setting value of overflowAction to SKIP_ROW", new Object[0]); //$NON-NLS-1$
			overflowAction = ReplacementValueOverflowActions.SKIP_ROW;
		}
		else if (ReplacementValueOverflowActions.TRUNCATE_COLUMN.name().equalsIgnoreCase(overflowProperty)) {
			debug("Setting value of overflowAction to TRUNCATE_COLUMN", new Object[0]); //$NON-NLS-1$
			overflowAction = ReplacementValueOverflowActions.TRUNCATE_COLUMN;
		}
    }

    /**
     * Retrieves the current value of the primary key (or concatenation of all primary keys) for a record
     * @param recordSet
     * @param inputItemName
     * @return the primary key value, or the unavailable-key message if no keys are known
     */
    protected String getPrimaryKeyValue(Record recordSet, String inputItemName){
    	String entityPath = getEntityPathFromInputItemName(inputItemName);
    	List<String> primaryKeyNames = new ArrayList<String>();

    	// Key names found through relational metadata are cached per entity. Key names found
    	// through MDS metadata are searched again on every call.
    	if (entityToPrimaryKeyNames.containsKey(entityPath)) {
    		primaryKeyNames = entityToPrimaryKeyNames.get(entityPath);
    	}
    	else if (sourceMetadata instanceof RelationalMetadata) {
    		List<Attribute> attrList = ((RelationalMetadata)sourceMetadata).getPrimaryKeys(entityPath);
    		for (Attribute attribute : attrList) {
    			String attrPath = entityPath + "/" + attribute.getName(); //$NON-NLS-1$
    			primaryKeyNames.add(attrPath);
    		}
    		entityToPrimaryKeyNames.put(entityPath, primaryKeyNames);
    	}
    	else if (sourceMetadata instanceof MdsMetadata) {
    		for (String name : ((MdsMetadata)sourceMetadata).getKeyNames()) {
    			// This is a substring match, so any key name that contains the entity path is
    			// collected, including keys of entities whose paths merely contain this path.
    			if (name.contains(entityPath)) {
    				primaryKeyNames.add(name);
     			}
    		}
    	}
    	boolean first = true;
    	String primaryKeyValue = ""; //$NON-NLS-1$
    	if (!primaryKeyNames.isEmpty()) {
    		for (String primaryKeyName : primaryKeyNames) {
    			try {
    				Object value = null;
    				// The column being masked is reported as unavailable rather than by its value.
    				if (primaryKeyName.equals(inputItemName)) {
    					value = Messages.getString("LookupMaskAction.unavailablePrimaryKey");  //$NON-NLS-1$
    				}
    				else {
    					value = recordSet.getItem(primaryKeyName);
    				}
    				// Null key values and keys that throw DatastoreException are left out, so the
    				// joined text may have fewer parts than there are keys. Example: keys with
    				// values "7", null and "B" give "7, B". If every key is null or fails, the
    				// result is an empty string.
    				if (first && value != null) {
    					primaryKeyValue = value.toString();
    					first = false;
    				}
    				else if (value != null) {
    					primaryKeyValue += ", " + value.toString(); //$NON-NLS-1$
    				}
				} catch (DatastoreException e) {
					// Do not overwrite primaryKeyValue.  Either it is not a primary key column or
					// it cannot be determined
				}
			}
    	}
    	else {
    		// When no key names are known, the message text is returned instead of a value.
    		primaryKeyValue = Messages.getString("LookupMaskAction.unavailablePrimaryKey");  //$NON-NLS-1$
    	}

    	return primaryKeyValue;
    }

	/**
	 * This method checks the value size against any cached rule and applies Skip or Truncation
	 * logic if necessary
	 *
	 * @param targetPath
	 * @param replacementTextAsObject
	 * @return the replacement value, truncated, or the skip column marker
	 */
	protected String processValueTruncation(
			String targetPath,
			String replacementTextAsObject,
			int processedRowCount,
			Record record) {
		String inputItemName = trimBindingPath(targetPath);
	    // Returns the input unchanged when it is null, when overflow handling is NONE, when no
	    // size is cached for targetPath, or when it fits. The size lookup uses the untrimmed
	    // targetPath, while the primary key lookup uses the trimmed name.
	    if (replacementTextAsObject != null &&
	    		overflowAction != ReplacementValueOverflowActions.NONE) {
	    	String replacementText = replacementTextAsObject.toString();
			Integer fieldLength = dataFieldSizes.get(targetPath);
			if (fieldLength != null &&
					replacementText != null &&
					replacementText.length() > fieldLength) {

				String primaryKeyValue = getPrimaryKeyValue(record, inputItemName);
    			if (overflowAction == ReplacementValueOverflowActions.SKIP_COLUMN) {
    				warn("MASK_WARNING: SKIP_COLUMN: Processed Row number " + //$NON-NLS-1$
    						processedRowCount +
    						"  with primary key " + //$NON-NLS-1$
    						primaryKeyValue +
    						" the size of field " + //$NON-NLS-1$
    						dataInputPath +
    						" exceeds field size " + //$NON-NLS-1$
    						fieldLength +
    						" of target.  Skipping column as requested.", //$NON-NLS-1$
    						new Object [0]);
    				// Callers must check for this marker string rather than writing it to the
    				// target field.
    				return MASK_ACTION_TRUNCATION_SKIP_COLUMN;
    			}
    			else if ( overflowAction == ReplacementValueOverflowActions.TRUNCATE_COLUMN ) {

    				warn ("MASK_WARNING: TRUNCATE_COLUMN: Processed Row number " + //$NON-NLS-1$
    						processedRowCount +
    						"  with primary key " + //$NON-NLS-1$
    						primaryKeyValue +
    						" the size of field " + //$NON-NLS-1$
    						dataInputPath +
    						" exceeds field size " + //$NON-NLS-1$
    						fieldLength +
    						" of target.  Truncating column as requested.", //$NON-NLS-1$
    						new Object [0]);
    	    		// Example: with fieldLength 5, "ABCDEFG" becomes "ABCDE". SKIP_ROW is not
    	    		// handled here, so in this method an oversized value under SKIP_ROW passes
    	    		// through untruncated.
    	    		return replacementText.substring(0, fieldLength);
    			}
			}
    	}
	    return replacementTextAsObject;
	}


    /**
     * This method checks all values in the InputValuesMap against any registered target column size
     * and processes column and row skip logic if requested.
     * @param inputValuesMap - the map of input values keyed on the full target paths.
     * @param outputValuesMap  - the map of new values keyed on the same target paths as the inputValuesMap map.
     *
     * @return - the new map keyed on the trimmed target paths, with any necessary updated values.
     * Skipped columns are set to MASK_ACTION_TRUNCATION_SKIP_COLUMN. The map will be null if
     * row skip logic was requested.
     * @throws ActionException
     */
    protected Map<String, Object> processMultiValuesTruncation(
    		Map<String, String> inputValuesMap,
    		Map<String, Object> outputValuesMap,
    		int currentRow,
    		Record record) throws ActionException {
    	String fullEntryPath;
    	Map<String, Object> replacementValuesMap = new HashMap<String, Object>();

		// SKIP_ROW makes a full pass first, so the row is rejected before any column is changed.
		// One oversized value is enough to return null for the whole row.
		if (overflowAction == ReplacementValueOverflowActions.SKIP_ROW) {
			for (Iterator<String> it = inputValuesMap.keySet().iterator(); it.hasNext(); ) {

				fullEntryPath = it.next();
				String inputItemName = trimBindingPath(fullEntryPath);
				Object outputValue = outputValuesMap.get(fullEntryPath);
				// A null output value can never overflow, so it is not checked here.
				if (outputValue == null) {
					continue;
				}
				String replacementValue = outputValue.toString();
				Integer fieldLength = dataFieldSizes.get(fullEntryPath);
				if (fieldLength != null &&
						replacementValue.length() > fieldLength) {
					String primaryKeyValue = getPrimaryKeyValue(record, inputItemName);
					warn ("MASK_WARNING: SKIP_ROW: Processed Row number " + //$NON-NLS-1$
							currentRow +
							"  with primary key " + //$NON-NLS-1$
							primaryKeyValue +
							" the size of field " + //$NON-NLS-1$
							fullEntryPath +
							" exceeds field size " + //$NON-NLS-1$
							fieldLength +
							" of target.  Skipping row as requested.", //$NON-NLS-1$
							new Object [0]);
					return null;
				}
			}
		}
		// Under SKIP_ROW every value fits by this point, so this pass copies values through
		// unchanged. Size lookups use the full entry path, while result keys use the trimmed path.
		for (Iterator<String> it = inputValuesMap.keySet().iterator(); it.hasNext(); ) {

			fullEntryPath = it.next();
			String inputItemName = trimBindingPath(fullEntryPath);

			boolean skipColumn = false;
			Object replacementValue =
				outputValuesMap.get(fullEntryPath);
			if (replacementValue != null &&
					overflowAction != ReplacementValueOverflowActions.NONE) {
				String replacementText = replacementValue.toString();

				Integer fieldLength = dataFieldSizes.get(fullEntryPath);
				if (fieldLength != null &&
						replacementText != null &&
						replacementText.length() > fieldLength) {

					String primaryKeyValue = getPrimaryKeyValue(record, inputItemName);
					if (overflowAction == ReplacementValueOverflowActions.SKIP_COLUMN) {
						warn("MASK_WARNING: SKIP_COLUMN: Processed Row number " + //$NON-NLS-1$
								currentRow +
								"  with primary key " + //$NON-NLS-1$
								primaryKeyValue +
								" the size of field " + //$NON-NLS-1$
								fullEntryPath +
								" exceeds field size " + //$NON-NLS-1$
								fieldLength +
								" of target.  Skipping column as requested.", //$NON-NLS-1$
								new Object [0]);
						skipColumn = true;
					}
					else if ( overflowAction == ReplacementValueOverflowActions.TRUNCATE_COLUMN ) {
						warn ("MASK_WARNING: TRUNCATE_COLUMN: Processed Row number " + //$NON-NLS-1$
								currentRow +
								"  with primary key " + //$NON-NLS-1$
								primaryKeyValue +
								" the size of field " + //$NON-NLS-1$
								fullEntryPath +
								" exceeds field size " + //$NON-NLS-1$
								fieldLength +
								" of target.  Truncating column as requested.", //$NON-NLS-1$
								new Object [0]);
						replacementValue =
							replacementText.substring(0, fieldLength);
					}
				}
			}
			// The marker replaces the value only after the warning, so the warning still reports
			// the real length.
			if (skipColumn) {
				replacementValue = MASK_ACTION_TRUNCATION_SKIP_COLUMN;
			}
			// We set the trimmed path of the target
			replacementValuesMap.put(inputItemName, replacementValue);
		}
		// The result holds every key of inputValuesMap. Keys with no output value map to null.
		return replacementValuesMap;
	}

	private String getEntityPathFromInputItemName(String inputItemName) {
		// Example: "a/b/c" gives "a/b". A name with no '/' is returned unchanged as its own entity
		// path.
		int index = inputItemName.lastIndexOf('/');
		if (index == -1) {
			return inputItemName;
		}
		return inputItemName.substring(0, index);
	}

    /**
     * Obtains the size of a target field from the sink metadata (or the source
     * metadata when there is neither a mapping nor a sink) and caches it.
     * @param operationContext
     * @param attributeName
     * @throws ActionException
     */
	private void setDataFieldSize(OperationContext operationContext, String attributeName) throws ActionException {
		// Source metadata is stored on the instance because getPrimaryKeyValue reads it later. It
		// is refreshed on every call, even when no size ends up being cached.
		sourceMetadata= operationContext.getSourceMetadata();
		if (sourceMetadata instanceof RelationalMetadata ) {
			sourceMetadata = (RelationalMetadata)sourceMetadata;
		}
		else if (sourceMetadata instanceof MdsMetadata ) {
			sourceMetadata = (MdsMetadata)sourceMetadata;
		}
		Metadata sinkMetadata = operationContext.getSinkMetadata();
		DatastoreMapping  datastoreMapping = operationContext.getDatastoreMapping();
		// With no mapping, attribute names refer to the source, so source metadata can stand in
		// for the sink.
		if(datastoreMapping == null){
			// there is no mapping; fall back to the source side if there is no sink
			debug("Null datastoreMapping in AbstractMaskAction: " + this.getName(), new Object[0]); //$NON-NLS-1$
			if(sinkMetadata == null) {
				sinkMetadata = operationContext.getSourceMetadata();
				if (sinkMetadata == null) {
				    error("DatastoreMapping is null, sinkMetadata is null, and sourceMetadata is null. Cannot obtain field sizes.", new Object[0]); //$NON-NLS-1$
				    return;
				}
			}
		}
		else {
			// there is a mapping for which we should use the target side

			debug("datastoreMapping is NOT null in AbstractMaskAction", new Object[0]); //$NON-NLS-1$
			// With a mapping, names must be translated to the target side, so source metadata
			// cannot be used instead.
			if(sinkMetadata == null) {
				error("DatastoreMapping is not null, sinkmetadata is null. Cannot obtain field sizes.", new Object[0]); //$NON-NLS-1$
				return;
			}
		}


		if (sinkMetadata instanceof RelationalMetadata) {

			targetMetadata = (RelationalMetadata)sinkMetadata;
		}
		else if (sinkMetadata instanceof MdsMetadata) {
			targetMetadata = (MdsMetadata)sinkMetadata;
		}
		else {
			debug("No limits available. Metadata is not RelationalMetadata or MdsMetadata", new Object[0]); //$NON-NLS-1$
			return;
		}


		int length = COLUMN_SIZE_NOT_AVAILABLE;
		try {
				String targetAttributeName = attributeName.toString();
				// A mapping translates the source attribute name to the target item name, but the
				// cache key stays the untranslated attributeName.
				if (datastoreMapping != null) {
					targetAttributeName = datastoreMapping.getTargetItemName(attributeName);
				}
				length = targetMetadata.getColumnLength(targetAttributeName);
	    }
		catch (DatastoreException e) {
			throw new ActionException(
				4734,
				new String[] {attributeName},
				"Could not obtain field sizes.", //$NON-NLS-1$
				e
			);
		}
		// A length of -1 is not cached, so there is no size limit for that attribute and no
		// truncation or skipping happens for it.
		if (length == COLUMN_SIZE_NOT_AVAILABLE || length == NO_CHAR_LENGTH_SEMANTICS){
			warn("Could not obtain field sizes.",  new Object[0]); //$NON-NLS-1$
			return;
		}
		debug("Adding to map " + attributeName + ", " + length, new Object[0]); //$NON-NLS-1$ //$NON-NLS-2$
		dataFieldSizes.put(attributeName, length);
	}

}
