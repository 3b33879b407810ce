package com.ibm.nex.executor.operations;

import com.ibm.nex.dm.provider.lookup.DefaultRandomValueProvider;
import com.ibm.nex.dm.provider.lookup.RandomValueProvider;
import com.ibm.nex.executor.component.ActionDescriptor;
import com.ibm.nex.executor.component.ActionException;
import com.ibm.nex.executor.component.DefaultParameter;
import com.ibm.nex.executor.component.OperationContext;
import com.ibm.nex.executor.component.Parameter;

/**
 * This action invokes a {@link com.ibm.nex.dm.provider.lookup.RandomValueProvider} 
 * extension implementation to get a random value. This random value is placed in a 
 * Parameter and used by downstream operation for processing, for instance using as 
 * a switch in LookupSelectSwitch etc.  
 * 
 *
 */
public class  RandomValueComputationAction extends AbstractLookupValueComputationAction {
	
	/** Copyright header */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/** name of the optional param for specifying the random number generator class name */
	public static final String RANDOM_COMPUTATION_PROVIDER_PARAM_NAME 
		= "com.ibm.nex.core.models.policy.randomProviderClassNameProperty";
	
	/** name of the optional prama for seeding the random generator */
	public static final String RANDOM_NUMBER_SEED_PARAM_NAME 
	= "com.ibm.nex.core.models.policy.randomSeed";
	
	/** The name of the output parameter to the action */
	public static final String RANDOM_VALUE_PARAM_NAME = 
		"com.ibm.nex.core.models.policy.computedOutputValueProperty";

	/** The parameter set for the long value returned by the provider */
	protected Parameter randomOutputParam = null;

	/** The default instance of random value generator */
	protected final RandomValueProvider DEFAULT_RANDOM_PROVIDER_INSTANCE
		= new DefaultRandomValueProvider();
	
	/** The instance of random value generator */
	protected RandomValueProvider randomProvider = DEFAULT_RANDOM_PROVIDER_INSTANCE;
	

	/**
	 * Constructs the action. 
	 */
	public RandomValueComputationAction() {
		super();
		
		// add the optional random number seed
		possibleInputParameters.add(
				DefaultParameter.getInstance(
						RANDOM_NUMBER_SEED_PARAM_NAME,
						Long.class,
						Messages.getString("IDMaskAction.randomNumberSeedParameter")));
		
		// add the random value provider class name
		possibleInputParameters.add(
				DefaultParameter.getInstance(
						RANDOM_COMPUTATION_PROVIDER_PARAM_NAME,
						String.class,
						Messages.getString("RandomValueComputationAction.randomValueProvider")));		

		// define the output parameter instance
		randomOutputParam = 
			DefaultParameter.getInstance(
					RANDOM_VALUE_PARAM_NAME,
					Long.class,
					Messages.getString("RandomValueComputationAction.outputValueParam"));
		
		// and add the parameter to the list of possible output parameters 
		possibleOutputParameters.add(randomOutputParam);

	}
	
	
	/**
	 * The implementation of the action procedure.
	 * 
	 * @see com.ibm.nex.executor.component.Action#doAction(com.ibm.nex.executor.component.OperationContext)
	 */
	@Override
	@SuppressWarnings("nls")
	public boolean doAction(OperationContext operationContext) throws ActionException {
		
		// A new value is drawn on every call and replaces the output parameter, so later
		// operations see only the latest value.
		entering(getClass(),"doAction");
		
		// get the random value 
		Long randomValue = randomProvider.getRandomLongValue();
		// stash it in the parameter. 
		setOutputParameter(randomOutputParam, randomValue);
		exiting(getClass(),"doAction");
		return true;
	}
	
	

	/**
	 * The action initialization. 
	 * 
	 * Initializes the random computation provider if the provider class name is provided. 
	 * 
	 * @see com.ibm.nex.executor.component.Action#setUpAction(com.ibm.nex.executor.component.ActionDescriptor)
	 */
	@Override
	public boolean setUpAction(ActionDescriptor actionContext) throws ActionException {
		
		entering(getClass(),"setUpAction");

		// Both parameter values below are cast without checks, so a seed that is not a Long or a
		// class name that is not a String throws ClassCastException out of setup.
		if (!super.setUpAction(actionContext)){
			return false;
		}
		
		// get the class name of the random provider
		String randomProviderClassName =
			(String) getInputParameterValue(RANDOM_COMPUTATION_PROVIDER_PARAM_NAME);

		// if a name was provided 
		if (randomProviderClassName != null) {
			RandomValueProvider randomValueProvider = null;
			// Any load failure is swallowed here and reported below as a null provider, so setup
			// returns false instead of throwing.
			try {
				randomValueProvider = getInstance(
						randomProviderClassName, 
						RandomValueProvider.class); 
			}
			catch (Exception e) {
				// do nothing;
			}
			if (randomValueProvider == null) {
				// there was an issue loading the provider. 
				error(getClass().getCanonicalName() + // $NON-NLS-1$
						".setUpAction(): Parameter " + RANDOM_COMPUTATION_PROVIDER_PARAM_NAME + //$NON-NLS-1$
					" class name " + //$NON-NLS-1$
					randomProviderClassName +
					" fails to load."); //$NON-NLS-1$
				return false;
			}
			else {
				// use the loaded provider
				randomProvider = randomValueProvider;
			}		
		}
		// The seed is applied to whichever provider is active, either the loaded one or the shared
		// default instance.
		Long seedValue = (Long) getInputParameterValue(RANDOM_NUMBER_SEED_PARAM_NAME);
		if (seedValue != null) {
			// set the seed
			randomProvider.setSeed(seedValue);
		}
		exiting(getClass(),"setUpAction");
		return true;
	}
	
	/**
	 * Cleans up the instances.
	 */
	@Override
	public boolean tearDownAction(OperationContext operationContext) throws ActionException {
		
		entering(getClass(),"tearDownAction");
		
		// Teardown puts back the default provider before calling the parent teardown, so the swap
		// happens even when the parent teardown fails; a seed set earlier stays on the default
		// instance.
		randomProvider = DEFAULT_RANDOM_PROVIDER_INSTANCE;

		if (!super.tearDownAction(operationContext)){
			return false;
		}

		exiting(getClass(),"tearDownAction");
		return true;
	}
}
