/*
 * Generates random MasterCard numbers by passing a value and a context to the inherited
 * random(String, DataMaskContext). Each public entry point falls back to the shared defaultContext
 * when it is handed null. Identifiers supply their own raw value. Other contexts are rebuilt as a
 * MasterCard context around their random generator and are masked from the fixed seed.
 */
package com.ibm.nex.dm.provider.ccn.mastercard;

import com.ibm.nex.datamask.DataMaskContext;
import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.id.AbstractBaseId;
import com.ibm.nex.dm.provider.ccn.AbstractCreditCardNumberProvider;

/**
 * 
 * {@link MCDataMaskCCNProvider} masking provider for MasterCard
 * 
 */
public class MCDataMaskCCNProvider extends AbstractCreditCardNumberProvider {

	/**
	 * copyright
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$	
	/**
	 * version
	 */
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.dm.provider.ccn/src/main/java/com/ibm/nex/datamask/ccn/MCDataMaskCCNProvider.java,v 1.6 2008-10-20 15:40:39 devuser Exp $"; //$NON-NLS-1$

	/**
	 * Same digits as MCCCNMaskContext.SEED; used as the value to mask whenever no identifier
	 * supplies one.
	 */
	private static final String MC_SEED = "5500000000000004"; //$NON-NLS-1$

	public static final String PROVIDER_NAME = "Master Card CCN Mask Provider"; //$NON-NLS-1$

	/**
	 * Created once per provider and shared by every call that passes a null context.
	 */
	private MCCCNMaskContext defaultContext = new MCCCNMaskContext();

	public String getName() {
		return PROVIDER_NAME;
	}

	public String random(AbstractBaseId identifier) throws DataMaskException {
		String value = (identifier != null) ? identifier.getRawValue()
				: MC_SEED;
		return this.random(value, (identifier != null) ? identifier
				: this.defaultContext);
	}

	public String random(DataMaskContext context) throws DataMaskException {
		// Identifier contexts carry their own raw value, so they take the identifier path instead
		// of the seed.
		if (context instanceof AbstractBaseId)
			return this.random((AbstractBaseId) context);
		else {
			MCCCNMaskContext newContext;
			if (context != null) {
				newContext = new MCCCNMaskContext();
				// Only the caller's random generator is carried over; all other settings come from
				// a fresh MasterCard context.
				newContext.setRandomGenerator(context.getRandomGenerator());
			} else
				newContext = defaultContext;
			return super.random(MC_SEED, newContext);
		}
	}

	@Override
	public <T> T random(DataMaskContext context, Class<T> outputObjectClass)
			throws DataMaskException {
		return super.random(context != null ? context : defaultContext,
				outputObjectClass);
	}

	@Override
	public String random(String ccn, DataMaskContext context)
			throws DataMaskException {
		return super
				.random(ccn, (context != null) ? context : this.defaultContext);
	}
}
