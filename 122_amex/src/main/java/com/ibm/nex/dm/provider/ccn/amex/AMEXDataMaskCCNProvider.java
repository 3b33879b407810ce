package com.ibm.nex.dm.provider.ccn.amex;

import com.ibm.nex.datamask.DataMaskContext;
import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.id.AbstractBaseId;
import com.ibm.nex.dm.provider.ccn.AbstractCreditCardNumberProvider;

/**
 * Class for generating a random credit card number that conforms
 * to American Express card standards.
 */

public class AMEXDataMaskCCNProvider 
	extends AbstractCreditCardNumberProvider {

	public static final String COPYRIGHT = 
		"\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public static final String HEADER = 
		"$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.dm.provider.ccn/src/main/java/com/ibm/nex/datamask/ccn/AMEXDataMaskCCNProvider.java,v 1.6 2008-10-20 15:40:39 devuser Exp $";

	private static final String PROVIDER_NAME = "AMEX CCN Mask Provider";

    private AMEXCCNMaskContext defaultContext = new AMEXCCNMaskContext();

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.dm.provider.ccn.AbstractCreditCardNumberProvider#getName()
	 */
	@Override
	public String getName() {
		return PROVIDER_NAME;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.dm.provider.ccn.AbstractCreditCardNumberProvider#random(com.ibm.nex.datamask.id.AbstractBaseId)
	 */
	@Override
	public String random(AbstractBaseId identifier) 
		throws DataMaskException {
        // Without an identifier, fall back to the seed number and the default context
        String rawValue = (identifier != null) ? identifier.getRawValue() : AMEXCCNMaskContext.SEED;
        // The identifier itself serves as the context when present, so its own random generator
        // and settings drive generation.
        return random(rawValue, identifier!=null? identifier : defaultContext); 
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.dm.provider.ccn.AbstractCreditCardNumberProvider#random(com.ibm.nex.datamask.DataMaskContext)
	 */
	public String random(DataMaskContext context) throws DataMaskException {
		// try to make a ccn out of our context.
		if (context instanceof AbstractBaseId)
			return random((AbstractBaseId)context);
		else {
			
			// A fresh context per call carries the caller's random generator without altering the
			// shared defaultContext.
			AMEXCCNMaskContext ctx;
			
			if (context != null) {
				ctx = new AMEXCCNMaskContext();
				ctx.setRandomGenerator(context.getRandomGenerator());
			}
			else ctx = defaultContext;
			
			// The seed is passed as the raw value, so non-identifier contexts never contribute a
			// raw value of their own.
			return super.random(AMEXCCNMaskContext.SEED, ctx);
			
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.dm.provider.ccn.AbstractCreditCardNumberProvider#random(com.ibm.nex.datamask.DataMaskContext, java.lang.Class)
	 */
	@Override
	public <T> T random(DataMaskContext context, Class<T> outputObjectClass)
			throws DataMaskException {
		// Null contexts are replaced with defaultContext so the superclass never receives null
		// here.
		return super.random((context!=null) ? context : defaultContext, outputObjectClass);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.dm.provider.ccn.AbstractCreditCardNumberProvider#random(java.lang.String, com.ibm.nex.datamask.DataMaskContext)
	 */
	@Override
	public String random(String rawValue, DataMaskContext context)
			throws DataMaskException {
		return super.random(rawValue, (context!=null) ? context : defaultContext);
	}

}
