/*
 * Masks Visa card numbers by screening inputs, then passing a seed and a Visa context to the
 * inherited credit card generator. Each random method settles a non-null context first. Without an
 * identifier or context, a fixed 16-digit seed starting with 4 and the provider's default context
 * are used.
 */
package com.ibm.nex.dm.provider.ccn.visa;

import com.ibm.nex.datamask.DataMaskContext;
import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.id.AbstractBaseId;
import com.ibm.nex.dm.provider.ccn.AbstractCreditCardNumberProvider;

import java.util.regex.Matcher;

/**
 * 
 * Creates random Visa credit card numbers
 * 
 *
 */
public class VISADataMaskCCNProvider extends AbstractCreditCardNumberProvider {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2007, 2008, 2009";

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.dm.provider.ccn/src/main/java/com/ibm/nex/datamask/ccn/VISADataMaskCCNProvider.java,v 1.6 2008-10-20 15:40:39 jdoe Exp $";

	public static final String PROVIDER_NAME = "VISA CCN Mask Provider";
	
	/**
	 * Shared fallback for every call made without a context, so such calls all use one Visa
	 * context.
	 */
	private VisaCCNMaskContext defaultContext = new VisaCCNMaskContext();
	
	public VISADataMaskCCNProvider() {		

	}
	
	public boolean filter(String input, DataMaskContext context) {
    	if (input == null)
    		return false;
    	
 		// Accept only Visa lengths that also match the context's pattern.
    	Matcher matcher = context.getPattern().matcher(input);
    	// True only for 13 or 16 characters with a pattern match; a 15-digit number is rejected
    	// although REGEX allows it.
    	if ((input.length() == 13 || input.length() == 16) && matcher != null && matcher.find())
    		return true;
    	else
    		return false;

	}

	public String getName() {
		return PROVIDER_NAME;
	}
	
    public String random(AbstractBaseId identifier) throws DataMaskException {
    	
    	String seed = "4111111111111111";
    	
    	// An identifier supplies both the seed, from its raw value, and the context.
    	if (identifier != null) {
    		seed = identifier.getRawValue();
    	}
    	
    	return random(seed, identifier != null ? identifier : defaultContext);

    }
	
    public String random(DataMaskContext context) throws DataMaskException {
    	
    	if (context instanceof AbstractBaseId) {
    		return random((AbstractBaseId) context);
    	} else {
        	String seed = "4111111111111111";
        	VisaCCNMaskContext valueObject;
        	
        	// The new Visa context copies only the caller's random generator, so the caller's
        	// pattern and lengths are ignored here.
        	if (context != null) {
    			valueObject = new VisaCCNMaskContext();
        		valueObject.setRandomGenerator(context.getRandomGenerator());
        	} else {
        		valueObject = defaultContext;
        	}

        	return super.random(seed, valueObject);
    	}
    	
    }
    
	@Override
	public <T> T random(DataMaskContext context, Class<T> outputObjectClass)
			throws DataMaskException {
		// Null is replaced with defaultContext before delegating, as in the other methods.
		return super.random(context != null ? context : defaultContext, outputObjectClass);
	}
	
	@Override
	public String random(String seed, DataMaskContext context) throws DataMaskException {
		return super.random(seed, context != null ? context : defaultContext);		
	}	

}
