package com.ibm.nex.dm.provider.ccn.generic;

import com.ibm.nex.datamask.DataMaskArgumentException;
import com.ibm.nex.datamask.DataMaskContext;
import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.MaskWithDataResult;
import com.ibm.nex.datamask.id.AbstractBaseId;
import com.ibm.nex.dm.provider.ccn.AbstractCCNMaskContext;
import com.ibm.nex.dm.provider.ccn.AbstractCreditCardNumberProvider;
import com.ibm.nex.dm.provider.ccn.CreditCardNumberProvider;
import com.ibm.nex.dm.provider.ccn.amex.AMEXCCNMaskContext;
import com.ibm.nex.dm.provider.ccn.amex.AMEXDataMaskCCNProvider;
import com.ibm.nex.dm.provider.ccn.dinersclub.DCCCNMaskContext;
import com.ibm.nex.dm.provider.ccn.dinersclub.DCDataMaskCCNProvider;
import com.ibm.nex.dm.provider.ccn.discover.DiscoverCCNMaskContext;
import com.ibm.nex.dm.provider.ccn.discover.DiscoverDataMaskCCNProvider;
import com.ibm.nex.dm.provider.ccn.jcb.JCBCCNMaskContext;
import com.ibm.nex.dm.provider.ccn.jcb.JCBDataMaskCCNProvider;
import com.ibm.nex.dm.provider.ccn.mastercard.MCCCNMaskContext;
import com.ibm.nex.dm.provider.ccn.mastercard.MCDataMaskCCNProvider;
import com.ibm.nex.dm.provider.ccn.visa.VISADataMaskCCNProvider;
import com.ibm.nex.dm.provider.ccn.visa.VisaCCNMaskContext;

import java.util.Random;

/**
 * This class is a generic Credit Card Number (CCN) provider. It determines the
 * appropriate CCN provider from the input CCN value and dispatches to the
 * correct provider.
 */
public class CCNMask extends AbstractCreditCardNumberProvider {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

	/**
	 * The manifest header string. Stores the CM version number and date of
	 * modification.
	 */
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/"
			+ "com.ibm.nex.dm.provider.ccn/src/main/java/com/ibm/nex/datamask/ccn/CCNMask.java,v"
			+ " 1.9 2008-10-23 17:49:49 builduser Exp $";

	
	/**
	 * The provider name.
	 */
	public static final String PROVIDER_NAME = "Generic CCN Provider"; //$NON-NLS-1$
	private static final AMEXDataMaskCCNProvider AMEX_PROVIDER = new AMEXDataMaskCCNProvider();

	private static final AMEXCCNMaskContext AMEX_CONTEXT = new AMEXCCNMaskContext();

	private static final MCDataMaskCCNProvider MC_PROVIDER = new MCDataMaskCCNProvider();

	private static final MCCCNMaskContext MC_CONTEXT = new MCCCNMaskContext();

	private static final VISADataMaskCCNProvider VISA_PROVIDER = new VISADataMaskCCNProvider();

	private static final VisaCCNMaskContext VISA_CONTEXT = new VisaCCNMaskContext();

	private static final DiscoverDataMaskCCNProvider DISCOVER_PROVIDER = new DiscoverDataMaskCCNProvider();

	private static final DiscoverCCNMaskContext DISCOVER_CONTEXT = new DiscoverCCNMaskContext();

	private static final DCDataMaskCCNProvider DC_PROVIDER = new DCDataMaskCCNProvider();

	private static final DCCCNMaskContext DC_CONTEXT = new DCCCNMaskContext();

	private static final JCBDataMaskCCNProvider JCB_PROVIDER = new JCBDataMaskCCNProvider();

	private static final JCBCCNMaskContext JCB_CONTEXT = new JCBCCNMaskContext();

	private static final int CREDIT_CARD_TYPES = 6;

	private Random defaultRandomGenerator = new Random(System
			.currentTimeMillis());

	private static CCNMask PROVIDER = new CCNMask();

	/**
	 * Convenience method that masks the supplied card number without a
	 * context; the provider is chosen from the card number itself.
	 *
	 * @param ccn
	 *            the card number being masked
	 * @return the masked value from the default generic provider
	 * @throws DataMaskException
	 *             error in mask
	 *
	 */
	public static String maskCCN(String ccn) throws DataMaskException {
		// Passes no context, so the provider and its context are both picked from the leading
		// digits of the card number.
		return PROVIDER.mask(ccn, null);
	}

	public static String maskCCN(String value, String data)
			throws DataMaskException {
		// Only the replaced data is returned; the rest of the MaskWithDataResult is dropped.
		MaskWithDataResult result = PROVIDER.mask(value, data, null);
		return result.getReplacedData();
	}

	public static boolean validateCCN(String ccn) throws DataMaskException {
		return PROVIDER.validate(ccn, null);
	}

	public static String randomCCN() throws DataMaskException {
		// The cast selects the DataMaskContext overload; with a null context the card type is
		// drawn from this instance's time-seeded generator.
		return PROVIDER.random((DataMaskContext) null);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.nex.datamask.DataMaskProvider#mask(java.lang.String,
	 *      com.ibm.nex.datamask.DataMaskContext)
	 */
	public String mask(String value, DataMaskContext context)
			throws DataMaskException {
		// This check must come first, because getCCNProvider reads charAt(0) and would otherwise
		// fail on an empty value.
		if (value == null || value.length() == 0) {
			throw new DataMaskArgumentException("Input CCN is null or empty."); //$NON-NLS-1$
		}

		CreditCardNumberProvider provider = getCCNProvider(value);

		// The returned context is a shared static instance, so it is locked while in use and the
		// issuer flag set below is restored after the call.
		AbstractCCNMaskContext maskContext = getCCNMaskContext(value);
		synchronized (maskContext) {
			boolean maskIssuer = maskContext.isMaskIssuer();
			try {
				// Only the issuer flag is copied from a caller's CCN context; its other settings do not
				// reach the provider.
				if (context != null && context instanceof AbstractCCNMaskContext) {
					maskContext.setMaskIssuer(((AbstractCCNMaskContext) context)
							.isMaskIssuer());
				}

				return provider.mask(value, maskContext);
			} finally {
				maskContext.setMaskIssuer(maskIssuer);
			}
		}
	}

	@Override
	public MaskWithDataResult mask(String value, String data,
			DataMaskContext context) throws DataMaskException {
		if (value == null || value.length() < 0) {
			throw new DataMaskArgumentException("Input CCN is null or empty."); //$NON-NLS-1$
		}

		return super.mask(value, data, context);
	}

	/*
	 * Generates a random CCN from the identifier's value.
	 */
	public String random(AbstractBaseId identifier) throws DataMaskException {
		// A null identifier leads to a context-free random card of any type.
		return random((identifier) != null ? identifier.getValue() : null,
				identifier);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.nex.datamask.DataMaskProvider#random(com.ibm.nex.datamask.DataMaskContext)
	 */
	public String random(DataMaskContext context) throws DataMaskException {
		// An identifier context is routed through random(String, ...) so its value can decide the
		// card type.
		if (context != null && context instanceof AbstractBaseId) {
			AbstractBaseId baseId = (AbstractBaseId) context;
			return random(baseId.getValue(), baseId);
		}
		int key;
		Random generator = null;
		if (context == null) {
			// nextInt(6) returns 0 to 5, so key is always 1 to 6 and each case below is reachable.
			key = defaultRandomGenerator.nextInt(CREDIT_CARD_TYPES) + 1;
		} else {
			generator = context.getRandomGenerator();
			key = generator.nextInt(CREDIT_CARD_TYPES) + 1;
		}

		switch (key) {
		case 1:
			// A caller's CCN context is passed through unchanged; for any other context its
			// generator is copied onto the shared static context, where it stays for later calls.
			if (!(context instanceof AbstractCCNMaskContext)
					&& generator != null) {
				JCB_CONTEXT.setRandomGenerator(generator);
			}
			return JCB_PROVIDER
					.random((context != null && context instanceof AbstractCCNMaskContext) ? context
							: JCB_CONTEXT);
		case 2:
			if (!(context instanceof AbstractCCNMaskContext)
					&& generator != null) {
				AMEX_CONTEXT.setRandomGenerator(generator);
			}
			return AMEX_PROVIDER
					.random((context != null && context instanceof AbstractCCNMaskContext) ? context
							: AMEX_CONTEXT);
		case 3:
			if (!(context instanceof AbstractCCNMaskContext)
					&& generator != null) {
				DC_CONTEXT.setRandomGenerator(generator);
			}
			return DC_PROVIDER
					.random((context != null && context instanceof AbstractCCNMaskContext) ? context
							: DC_CONTEXT);
		case 4:
			if (!(context instanceof AbstractCCNMaskContext)
					&& generator != null) {
				VISA_CONTEXT.setRandomGenerator(generator);
			}
			return VISA_PROVIDER
					.random((context != null && context instanceof AbstractCCNMaskContext) ? context
							: VISA_CONTEXT);
		case 5:
			if (!(context instanceof AbstractCCNMaskContext)
					&& generator != null) {
				MC_CONTEXT.setRandomGenerator(generator);
			}
			return MC_PROVIDER
					.random((context != null && context instanceof AbstractCCNMaskContext) ? context
							: MC_CONTEXT);
		case 6:
			if (!(context instanceof AbstractCCNMaskContext)
					&& generator != null) {
				DISCOVER_CONTEXT.setRandomGenerator(generator);
			}
			return DISCOVER_PROVIDER
					.random((context != null && context instanceof AbstractCCNMaskContext) ? context
							: DISCOVER_CONTEXT);
		// Unreachable while CREDIT_CARD_TYPES matches the six cases above.
		default:
			throw new DataMaskException("Invalid return from generator"); //$NON-NLS-1$
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.nex.datamask.DataMaskProvider#random(java.lang.String,
	 *      com.ibm.nex.datamask.DataMaskContext)
	 */
	public String random(String input, DataMaskContext context)
			throws DataMaskException {
		CreditCardNumberProvider provider = null;
		try {
			// A non-null empty input still reaches charAt(0) and throws
			// StringIndexOutOfBoundsException, which this catch does not handle.
			if (input != null) {
				provider = getCCNProvider(input);
			}
		} catch (DataMaskException ignore) {
			/*
			 * In this case we couldn't tell what kind of CCN we were operating
			 * on But we still might be able to use the "dumb" provider to do
			 * something with it
			 */
		}

		// An unrecognised prefix falls back to a random card of any type instead of failing.
		if (input == null || provider == null) {
			/*
			 * The input can be null if this is a context-free call or we couldn't
			 * determine the type from the input value
			 */
			return random(context);
		}
		
		// A null context is not replaced, so the provider receives null.
		if (!(context instanceof AbstractCCNMaskContext)) {
			/*
			 * Nothing in the context we care about So fetch up the CCN context
			 * and do the random call
			 */
			AbstractCCNMaskContext ctx = getCCNMaskContext(input);
			if (context != null) {
				Random generator = context.getRandomGenerator();
				if (generator != null) {
					ctx.setRandomGenerator(generator);
				}
				// Any context that is not a CCN context is replaced by the shared context for the
				// card type, so only its generator carries over.
				context = ctx;
			}
		}
		return provider.random(input, context);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.datamask.DataMaskProvider#validate(java.lang.String,
	 *      com.ibm.nex.datamask.DataMaskContext)
	 */
	public boolean validate(String value, DataMaskContext context)
			throws DataMaskException {

		// A null value throws NullPointerException at trim, and an unrecognised prefix throws
		// DataMaskException before any validation.
		CreditCardNumberProvider provider = getCCNProvider(value);

		DataMaskContext ctx = context;
		// A caller's context is used as given, even if it belongs to another card type.
		if (ctx == null) {
			/*
			 * We did not get a real context, we need to go ahead and create one
			 */
			ctx = getCCNMaskContext(value);
		}

		return provider.validate(value, ctx);
	}

	/**
	 * The prefix rules here must stay in step with getCCNMaskContext, or a provider would be
	 * paired with another type's context.
	 */
	protected CreditCardNumberProvider getCCNProvider(String ccn)
			throws DataMaskException {
		/*
		 * This is an incomplete implementation It only looks at the first
		 * digit(s) and dispatches to the implementor
		 */
		/*
		 * Trim whitespace
		 */
		ccn = ccn.trim();
		CreditCardNumberProvider provider = null;

		// Leading whitespace is ignored, but an empty string after trimming throws
		// StringIndexOutOfBoundsException; a lone "3" fails the same way at charAt(1).
		switch (ccn.charAt(0)) {
		case '4':
			provider = VISA_PROVIDER;
			break;
		case '5':
			provider = MC_PROVIDER;
			break;
		case '3':
			switch (ccn.charAt(1)) {
			case '4':
			case '7':
				provider = AMEX_PROVIDER;
				break;
			case '8':
			case '6':
				provider = DC_PROVIDER;
				break;
			case '0':
			case '1':
				// Length is measured after trimming; for example, a 16-digit "3012..." goes to JCB
				// and a 14-digit "3012..." goes to Diners Club.
				if (ccn.length() == 16) {
					/*
					 * JCB CCN
					 */

					provider = JCB_PROVIDER;
				} else {
					provider = DC_PROVIDER;
				}

				break;
			// Any other digit after a leading 3 is treated as Diners Club rather than rejected.
			default:
				/*
				 * Trying to assume a DC CCN with the 2+14split
				 */
				provider = DC_PROVIDER;
			}
			break;
		case '6':
			provider = DISCOVER_PROVIDER;
			break;
		case '1':
		case '2':
			provider = JCB_PROVIDER;
			break;
		default:
			throw new DataMaskException(
					"Unable to detetect credit card provider based on input"); //$NON-NLS-1$
		}

		return provider;
	}

	protected AbstractCCNMaskContext getCCNMaskContext(String ccn)
			throws DataMaskException {
		/*
		 * This is an incomplete implementation It only looks at the first
		 * digit(s) and dispatches to the implementor
		 */
		/*
		 * Trim whitespace
		 */
		ccn = ccn.trim();
		AbstractCCNMaskContext maskContext = null;
		// The same dispatch as getCCNProvider; each case returns the shared static context for
		// that type.
		switch (ccn.charAt(0)) {
		case '4':
			maskContext = VISA_CONTEXT;
			break;
		case '5':
			maskContext = MC_CONTEXT;
			break;
		case '3':
			switch (ccn.charAt(1)) {
			case '4':
			case '7':
				maskContext = AMEX_CONTEXT;
				break;
			case '8':
			case '6':
				maskContext = DC_CONTEXT;
				break;
			case '0':
			case '1':
				if (ccn.length() == 16) {
					/*
					 * JCB CCN
					 */

					maskContext = JCB_CONTEXT;
				} else {
					maskContext = DC_CONTEXT;
				}

				break;
			default:
				/*
				 * Trying to assume a DC CCN with the 2+14split
				 */
				maskContext = DC_CONTEXT;
			}
			break;
		case '6':
			maskContext = DISCOVER_CONTEXT;
			break;
		case '1':
		case '2':
			maskContext = JCB_CONTEXT;
			break;
		default:
			throw new DataMaskException(
					"Unable to detetect credit card provider based on input"); //$NON-NLS-1$
		}

		return maskContext;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.datamask.DataMaskProvider#filter(java.lang.String,
	 *      com.ibm.nex.datamask.DataMaskContext)
	 */
	public boolean filter(String inputCCN, DataMaskContext context) {
		// Always false, so this provider never filters any input.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.datamask.DataMaskProvider#getName()
	 */
	public String getName() {
		// Identifies this dispatcher; masking itself is done by the per-type provider.
		return PROVIDER_NAME;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.datamask.DataMaskProvider#doDestroy()
	 */

	protected void doDestroy() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.datamask.DataMaskProvider#doInit()
	 */

	protected void doInit() {
	}

}
