/*
 * Declares boolean checks for a currency date range: from and to java.util.Date values and the
 * EList of CurrencyRate.
 */
package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.distributed.CurrencyRate;

import java.util.Date;

import org.eclipse.emf.common.util.EList;

public interface CurrencyDateRangeValidator {

	boolean validate();

	boolean validateFromDate(Date fromDate);

	boolean validateToDate(Date toDate);

	boolean validateRates(EList<CurrencyRate> rates);

}
