/*
 * Declares boolean checks for a currency rate: the from and to codes and descriptions as String,
 * and the rate.
 */
package com.ibm.nex.model.oim.distributed.validation;

public interface CurrencyRateValidator {

	boolean validate();

	boolean validateFromCurrencyCode(String fromCurrencyCode);

	boolean validateFromDescription(String fromDescription);

	boolean validateToCurrencyCode(String toCurrencyCode);

	boolean validateToDescription(String toDescription);

	/**
	 * The rate is a float, so it can hold NaN or infinity, and the signature does not rule these
	 * out.
	 */
	boolean validateRate(float rate);

}
