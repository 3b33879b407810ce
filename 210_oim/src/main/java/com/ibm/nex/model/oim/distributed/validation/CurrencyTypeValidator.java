/*
 * Declares checks on a database code and a currency code.
 */
package com.ibm.nex.model.oim.distributed.validation;

public interface CurrencyTypeValidator {

	boolean validate();

	boolean validateDatabaseCode(String databaseCode);

	boolean validateCurrencyCode(String currencyCode);

}
