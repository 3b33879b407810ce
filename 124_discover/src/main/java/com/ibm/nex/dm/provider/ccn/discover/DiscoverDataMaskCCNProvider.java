/*
 * Masks Discover credit card numbers by routing every request to the shared credit card masking in
 * the base provider, each time choosing an original value and a context. A missing context is
 * replaced by one shared default Discover context, so callers may pass null.
 */
package com.ibm.nex.dm.provider.ccn.discover;

import com.ibm.nex.datamask.DataMaskContext;
import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.id.AbstractBaseId;
import com.ibm.nex.dm.provider.ccn.AbstractCreditCardNumberProvider;

/**
 * The implementation of the Discover credit card number provider for credit card numbers.
 * 
 */
public class DiscoverDataMaskCCNProvider extends AbstractCreditCardNumberProvider {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";
	
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.dm.provider.ccn/src/main/java/com/ibm/nex/datamask/ccn/DiscoverDataMaskCCNProvider.java,v 1.6 2008-10-20 15:40:39 devuser Exp $";

	/**
	 * The provider name for Discover.
	 */
	public static final String PROVIDER_NAME = "Discover CCN Mask Provider";
	
	/**
	 * Shared by every null-context call on this instance, so its state, such as the random
	 * generator, is common to them.
	 */
	private DiscoverCCNMaskContext defaultContext = new DiscoverCCNMaskContext();
	
	public String getName() {
		return PROVIDER_NAME;
	}
	
	public String random(AbstractBaseId identifier) throws DataMaskException {
		// With an identifier, its own raw value is masked and it serves as the context; with null,
		// the Discover seed is masked under the default context.
		String originalValue = null;
		if (identifier != null) {
			originalValue = identifier.getRawValue();
		} else {
			originalValue = DiscoverCCNMaskContext.SEED;			
		}
		return random(originalValue, identifier != null ? identifier : defaultContext);
	}

	public String random(DataMaskContext dataMaskContext) throws DataMaskException {
		if ((dataMaskContext instanceof AbstractBaseId)) {
			return random((AbstractBaseId) dataMaskContext);
		}
		DiscoverCCNMaskContext context;
		// Only the caller's random generator is carried over; every other setting comes from the
		// Discover defaults, and the seed, not any caller value, is masked.
		if (dataMaskContext != null) {
			context = new DiscoverCCNMaskContext();
			context.setRandomGenerator(dataMaskContext.getRandomGenerator());
		} else {
			context = defaultContext;
		}
		return super.random(DiscoverCCNMaskContext.SEED,
				context);
	}
	
	@Override
	public <T> T random(DataMaskContext dataMaskContext, Class<T> outputObjectClass) throws DataMaskException {
		// Null is replaced by the default context before reaching the base provider.
		return super.random(dataMaskContext != null ? dataMaskContext : defaultContext,
				outputObjectClass);
	}
	
	@Override
	public String random(String originalValue, DataMaskContext context)
			throws DataMaskException {
		return super.random(originalValue, context != null ? context : defaultContext);
	}
}
