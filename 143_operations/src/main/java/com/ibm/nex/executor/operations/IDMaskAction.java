package com.ibm.nex.executor.operations;

import com.ibm.nex.datamask.DataMaskArgumentException;
import com.ibm.nex.datamask.DataMaskContext;
import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.DataMaskPropertyException;
import com.ibm.nex.datamask.DefaultDataMaskContext;
import com.ibm.nex.datamask.MaskWithDataResult;
import com.ibm.nex.datamask.id.AbstractBaseId;
import com.ibm.nex.datamask.id.AbstractIdMaskProvider;
import com.ibm.nex.datamask.id.InvalidIdException;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.RecordSet;
import com.ibm.nex.dm.provider.ccn.AbstractCCNMaskContext;
import com.ibm.nex.executor.component.ActionDescriptor;
import com.ibm.nex.executor.component.ActionException;
import com.ibm.nex.executor.component.DefaultParameter;
import com.ibm.nex.executor.component.OperationContext;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.Random;

/**
 * <p>
 * Invokes an ID mask provider for a single replacement value in an
 * {@link OperationContext}.
 * </p>
 * 
 */
public class IDMaskAction extends AbstractMaskAction {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	/*
	 * These constants are the names of the input parameters for this class.
	 * 
	 * RANDOM_NUMBER_SEED_PARAM_NAME is the name of an optional parameter that,
	 * if provided, tells this action a seed value to use on a Random instance
	 * used to populate the DataMaskContext.
	 * 
	 * SEPARATOR_CHAR_PARAM_NAME is the name of an optional parameter giving
	 * the separator character.
	 * 
	 * MASK_CCN_ISSUER_PARAM_NAME is the name of an optional parameter telling
	 * a credit card number context whether to mask the issuer.
	 */

	public static final String RANDOM_NUMBER_SEED_PARAM_NAME = "com.ibm.nex.core.models.policy.randomSeed"; //$NON-NLS-1$
	public static final String SEPARATOR_CHAR_PARAM_NAME = "com.ibm.nex.core.models.policy.separatorChar"; //$NON-NLS-1$
	public static final String MASK_CCN_ISSUER_PARAM_NAME = "com.ibm.nex.core.models.policy.maskCCNIssuer"; //$NON-NLS-1$

	/**
	 * Built lazily on the first failed per-row ID construction and then reused for every later row
	 * until the action is discarded; it is not reset by tearDownAction.
	 */
	private DataMaskContext defaultDataMaskContext = null;
	/**
	 * 1-based row number used only in debug messages. Every exit from doAction, normal or thrown,
	 * increments it, so it tracks rows attempted rather than rows masked.
	 */
	private int rowCount = 1;

	public IDMaskAction() {
		super();
		requiredInputParameters.add(DefaultParameter.getInstance(
				"com.ibm.nex.core.models.policy.provider.class.name", String.class, Messages //$NON-NLS-1$
						.getString("AbstractMaskAction.inputValueClassName")));
		possibleInputParameters.add(DefaultParameter.getInstance(
				SEPARATOR_CHAR_PARAM_NAME, String.class, Messages
						.getString("IDMaskAction.separatorCharParameter")));
		possibleInputParameters.add(DefaultParameter
				.getInstance(RANDOM_NUMBER_SEED_PARAM_NAME, Long.class,
						Messages
								.getString("IDMaskAction.randomNumberSeedParameter")));
		possibleInputParameters.add(DefaultParameter.getInstance(
				MASK_CCN_ISSUER_PARAM_NAME, Boolean.class, Messages
						.getString("IDMaskAction.maskCCNIssuerParameter")));

	}

	@Override
	public boolean doAction(OperationContext operationContext)
			throws ActionException {
		entering(getClass(), "doAction");
		// A missing provider fails the row with code 4720 instead of being skipped, and the
		// counter still advances so later rows keep their numbers.
		if (provider == null) {
			error(getClass().getCanonicalName()
					+ ".doAction(): No data mask provider has been set for the action."); //$NON-NLS-1$
			rowCount++;
			throw new ActionException(
					4720,
					null,
					"No data mask provider has been set for the action."); //$NON-NLS-1$
		}
		RecordSet recordSet = operationContext.getSourceRecordSet();
		if (recordSet == null) {
			error(getClass().getCanonicalName()
					+ ".doAction(): Record set is null."); //$NON-NLS-1$
			rowCount++;
			throw new ActionException(4723,
					null, "Record set is null."); //$NON-NLS-1$
		}
		String maskValue = null;
		String dataValue = null;
		String outputValue = null;
		try {
			boolean doMasking = true;
			boolean doInputMasking = true;
			boolean doOutputMasking = true;
			// With no input path, maskValue stays null and only the output value decides whether
			// masking runs.
			if (this.maskInputPath != null && !this.maskInputPath.isEmpty()) {
				maskValue = recordSet.getItem(maskInputPath,
						String.class);
				doInputMasking = checkPreservationOptions(maskValue);
			}
			String presentOutputValue = recordSet.getItem(
					this.maskOutputPath, String.class);
			// The output value is checked even when there is no input path, so a preserved
			// destination value is never overwritten.
			doOutputMasking = checkPreservationOptions(presentOutputValue);
			// We only mask if both source and destination checks return true.
			doMasking = doInputMasking && doOutputMasking;
			if (doMasking) {

				switch (maskType) {
				case RANDOM:
					/*
					 * With a mask value and an ID context, build a new ID of
					 * the context's type from the value and generate the
					 * random replacement from it. Otherwise generate the
					 * replacement from the data mask context as it is.
					 */
					if (maskValue != null
							&& !maskValue.isEmpty()
							&& (this.dataMaskContext instanceof AbstractBaseId)) {
						// The configured context serves as a prototype. Its concrete class is
						// re-instantiated per row from the input value, so the configured instance
						// itself is never changed here.
						AbstractBaseId retId = (AbstractBaseId) dataMaskContext;
						DataMaskContext passedContext = retId;
						Class<? extends AbstractBaseId> clazz = null;
						Constructor<? extends AbstractBaseId> ctor = null;
						try {
							clazz = retId.getClass();
							// Requires the context class to have a public (String) constructor;
							// without one, NoSuchMethodException sends the row to the shared
							// default context.
							ctor = clazz.getConstructor(String.class);
							retId = ctor.newInstance(maskValue);
							passedContext = retId;
							// The new per-row ID takes the default context's generator, so all
							// rows draw from one random sequence rather than a fresh one per
							// instance.
							passedContext
									.setRandomGenerator(getDefaultDataMaskContext(
											dataMaskContext)
											.getRandomGenerator());
						} catch (IllegalArgumentException e) {
							// Every construction failure is logged only at debug level and falls
							// back to the shared default context, so a bad ID never fails the row.
							debug("Invalid input value for row "
									+ rowCount + " (1-based).");
							passedContext = getDefaultDataMaskContext(retId);
						} catch (InstantiationException e) {
							debug("Input value for row "
									+ rowCount
									+ " (1-based) caused an InstantiationException.");
							passedContext = getDefaultDataMaskContext(retId);
						} catch (IllegalAccessException e) {
							debug("Input value for row "
									+ rowCount
									+ " (1-based) caused an IllegalAccessException.");
							passedContext = getDefaultDataMaskContext(retId);
						} catch (InvocationTargetException e) {
							debug("Input value for row "
									+ rowCount
									+ " (1-based) caused an InvocationTargetException.");
							passedContext = getDefaultDataMaskContext(retId);
						} catch (SecurityException e) {
							debug("Input value for row "
									+ rowCount
									+ " (1-based) caused an SecurityException.");
							passedContext = getDefaultDataMaskContext(retId);
						} catch (NoSuchMethodException e) {
							debug("Input value for row "
									+ rowCount
									+ " (1-based) caused an NoSuchMethodException.");
							passedContext = getDefaultDataMaskContext(retId);
						}
						outputValue = provider.random(passedContext);
					} else {
						// Without an input value, or when the context is not an ID type, the
						// configured context (possibly null after setUpAction) is passed
						// unchanged.
						outputValue = provider.random(dataMaskContext);
					}
					break;
				case MASK:
					// do masking, send results
					outputValue = provider.mask(maskValue, dataMaskContext);
					break;
				case MASK_WITH_DATA:
					dataValue = recordSet.getItem(dataInputPath,
							String.class);
					// Always populate the replacement
					MaskWithDataResult result = provider.mask(maskValue,
							dataValue, dataMaskContext);
					outputValue = result.getReplacementValue();
					// Populate the data with what's in the result if the
					// presentValue passed check
					String presentValue = recordSet.getItem(
							this.dataOutputPath, String.class);
					// The replaced data is written only if the data output's current value passes
					// the preservation check. The replacement value is always written at
					// maskOutputPath below.
					if (checkPreservationOptions(presentValue))
						recordSet.setItem(dataOutputPath,
								result.getReplacedData());
					break;
				}
				recordSet.setItem(maskOutputPath, outputValue);
			} else {
				// If only the source value is preserved and the output goes to
				// a different path, copy the input value across.
				if (!doInputMasking && doOutputMasking
						&& !maskInputPath.equals(maskOutputPath))
					recordSet.setItem(maskOutputPath, maskValue);
			}
		} catch (InvalidIdException idEx) {
			// Masking failures are only warned about and the row still reports success.
			// maskOutputPath keeps whatever value it already had.
			warn(4579,
					"Action {0} failed with {1}: {2}",
					((getName() != null) ? getName() : getClass().getName()),
					idEx.getClass().getName(), idEx.getLocalizedMessage());
		} catch (DataMaskArgumentException args) {
			warn(4579,
					"Action {0} failed with {1}: {2}",
					((getName() != null) ? getName() : getClass().getName()),
					args.getClass().getName(), args.getLocalizedMessage());
		} catch (DataMaskPropertyException prpx) {
			warn(4579,
					"Action {0} failed with {1}: {2}",
					((getName() != null) ? getName() : getClass().getName()),
					prpx.getClass().getName(), prpx.getLocalizedMessage());
		} catch (DataMaskException dmx) {
			warn(4579,
					"Action {0} failed with {1}: {2}",
					((getName() != null) ? getName() : getClass().getName()),
					dmx.getClass().getName(), dmx.getLocalizedMessage());
		} catch (DatastoreException de) {
			// log error and throw new ActionException
			error(getClass().getCanonicalName()
					+ ".doAction(): DatastoreException : " + de.getMessage(),
					de);
			rowCount++;
			// Datastore failures are the only ones inside the try that abort the action; they are
			// wrapped and rethrown after the counter advances.
			throw new ActionException(de);
		}
		rowCount++;
		exiting(getClass(), "doAction");
		return true;
	}

	/**
	 * Get the provider associated with this mask action.
	 * 
	 * @return the provider
	 */
	@Override
	public AbstractIdMaskProvider getProvider() {
		return (AbstractIdMaskProvider) provider;
	}

	/**
	 * Set the provider for this mask action.
	 * 
	 * @param provider
	 *            the provider to set
	 */
	public void setProvider(AbstractIdMaskProvider provider) {
		this.provider = provider;
	}

	@Override
	public boolean setUpAction(ActionDescriptor actionContext)
			throws ActionException {
		entering(getClass(), "setUpAction");
		// The superclass result is returned even if the context handling below changes nothing; a
		// missing provider overrides it with false.
		boolean returnValue = super.setUpAction(actionContext);
		if (provider == null) {
			error(getClass().getCanonicalName()
					+ ".setUpAction(): No data mask provider has been set for the action."); //$NON-NLS-1$
			return false;
		}
		/*
		 * Populate the data mask context from the input parameters; drop it
		 * if none of them apply.
		 */
		if (dataMaskContext != null) {
			boolean contextUsed = false;
			if (dataMaskContext instanceof AbstractCCNMaskContext) {
				Boolean maskCCNIssuer = getMaskCCNIssuer();
				if (maskCCNIssuer != null)
					((AbstractCCNMaskContext) dataMaskContext)
							.setMaskIssuer(maskCCNIssuer);
				// A credit card context counts as used even when no issuer parameter was given, so
				// it is kept for any mask type.
				contextUsed = true;
			}
			// A seed is applied only for RANDOM. For RANDOM an unused context is kept even without
			// a seed, since the random branch in doAction needs it.
			if (this.maskType == MaskType.RANDOM) {
				Long randomNumberSeed = getRandomNumberSeed();
				if (randomNumberSeed != null) {
					dataMaskContext.setSeed(randomNumberSeed);
					contextUsed = true;
				}
			} else if (!contextUsed) {
				// For MASK and MASK_WITH_DATA, a context that received no parameters is dropped,
				// and providers are then called with a null context.
				dataMaskContext = null;
			}
		}

		exiting(getClass(), "setUpAction");
		return returnValue;
	}

	@Override
	public boolean tearDownAction(OperationContext operationContext)
			throws ActionException {
		// Restart row numbering so the next run's debug messages begin again at row 1.
		rowCount = 1;
		return super.tearDownAction(operationContext);
	}

	private DataMaskContext getDefaultDataMaskContext(
			DataMaskContext inputContext) {
		if (this.defaultDataMaskContext == null) {
			this.defaultDataMaskContext = new DefaultDataMaskContext();
			// reuse the input context's random generator if it has one
			Random randomGenerator = inputContext.getRandomGenerator();
			if (randomGenerator == null) {
				randomGenerator = new Random();
				this.defaultDataMaskContext
						.setRandomGenerator(randomGenerator);
				// With no generator to share, seeding from the current time in milliseconds gives
				// a different sequence on each run.
				Date now = new Date();
				long seed = now.getTime();
				this.defaultDataMaskContext.setSeed(seed);
			} else {
				this.defaultDataMaskContext.setRandomGenerator(randomGenerator);
			}
		}
		return this.defaultDataMaskContext;
	}

	private Boolean getMaskCCNIssuer() {
		return (Boolean) getInputParameterValue(MASK_CCN_ISSUER_PARAM_NAME);
	}

	/**
	 * Gets the input parameter value representing the seed to use for the
	 * random number generator associated with the data mask context.
	 * 
	 * @return an optional seed for the associated data mask context's random
	 *         number generator.
	 */
	private Long getRandomNumberSeed() {
		return (Long) getInputParameterValue(RANDOM_NUMBER_SEED_PARAM_NAME);
	}

}
