package com.ibm.nex.dm.provider.ccn;

import com.ibm.nex.datamask.DataMaskContext;
import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.ExtendedDataMaskProvider;

/**
 * Providers of this type both select values by format and produce replacement numbers.
 */
public interface CreditCardNumberProvider extends ExtendedDataMaskProvider {

    /**
     * Checks whether a credit card number matches the format expected by
     * this provider.
     * 
     * @param ccn
     * @param context
     * @return true if the credit card number matches
     */
	boolean filter(String ccn, DataMaskContext context)
			throws DataMaskException;

	/**
	 * Generates a random credit card number given a starting value.
	 * 
	 * @param ccn
	 * @param context
	 * @return the random credit card number
	 */
	String random(String ccn, DataMaskContext context) throws DataMaskException;
    
}
