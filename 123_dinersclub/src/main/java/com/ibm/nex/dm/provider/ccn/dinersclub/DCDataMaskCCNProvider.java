/*
 * Produces masked Diners Club card numbers by handing off to the inherited credit-card provider,
 * and makes sure a non-null context always reaches it. An identifier context supplies both the
 * number to mask and the context, and any other context lends only its random generator while the
 * seed number is masked.
 */
package com.ibm.nex.dm.provider.ccn.dinersclub;

import com.ibm.nex.datamask.DataMaskContext;
import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.id.AbstractBaseId;
import com.ibm.nex.dm.provider.ccn.AbstractCreditCardNumberProvider;

public class DCDataMaskCCNProvider extends
		AbstractCreditCardNumberProvider {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Software 2007, 2008, 2009";
	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.dm.provider.ccn/src/main/java/com/ibm/nex/datamask/ccn/DCDataMaskCCNProvider.java,v 1.6 2008-10-20 15:40:39 devuser Exp $";

	private static final String PROVIDER_NAME = "Diners Club CCN Mask Provider";
	
	/**
	 * Reused by every call on this instance that receives a null identifier or context.
	 */
	private DCCCNMaskContext defaultContext = new DCCCNMaskContext();

	public String getName() {
		return PROVIDER_NAME;
	}

	public String random(AbstractBaseId identifier) throws DataMaskException {
		
		// A null identifier falls back to the seed number and the default context.
		String value = identifier != null ? identifier.getRawValue() : DCCCNMaskContext.SEED;
		return random(value, identifier != null ? identifier : defaultContext);
	}
	
	/* Non-identifier contexts only lend their random generator; the seed number is masked. */
	public String random(DataMaskContext context) throws DataMaskException {
		
		if (context instanceof AbstractBaseId) {
			
			// Identifiers carry their own raw value, so they take the identifier overload.
			return random((AbstractBaseId)context);
		}
		else {
			
			DCCCNMaskContext newContext;
			
			if (context != null) {
				
				// A fresh context is built each time so that the shared default context's
				// generator is never replaced.
				newContext = new DCCCNMaskContext();
				newContext.setRandomGenerator(context.getRandomGenerator());
			}
			else
			{
				newContext = defaultContext;
			}
			
			return super.random(DCCCNMaskContext.SEED, newContext);
		}
	}



	@Override
	public <T> T random(DataMaskContext context, Class<T> outputObjectClass)
			throws DataMaskException {
		// Same null fallback to the default context as the other overloads.
		return super.random(context != null ? context : defaultContext, outputObjectClass);
	}
	
	@Override
	public String random(String ccn, DataMaskContext context)
			throws DataMaskException {
		return super.random(ccn, context != null ? context : defaultContext);
	}
	
}
