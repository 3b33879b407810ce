/*
 * Declares boolean checks for currency settings: an int century pivot and decimal places, a
 * YesNoChoice for editing descriptions, the ShowCurrencyType, the EList of date ranges, and four
 * separate CurrencyType lists.
 */
package com.ibm.nex.model.oim.distributed.validation;

import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.CurrencyDateRange;
import com.ibm.nex.model.oim.distributed.CurrencyType;
import com.ibm.nex.model.oim.distributed.ShowCurrencyType;

import org.eclipse.emf.common.util.EList;

public interface CurrencyValidator {

	boolean validate();

	boolean validateCenturyPivot(int centuryPivot);

	boolean validateDecimalPlaces(int decimalPlaces);

	boolean validateAllowEditingCurrencyDescriptions(
			YesNoChoice allowEditingCurrencyDescriptions);

	boolean validateShowCurrencyType(ShowCurrencyType showCurrencyType);

	boolean validateDateRanges(EList<CurrencyDateRange> dateRanges);

	/**
	 * The four type tables share the same EList of CurrencyType but have one method each, so the
	 * tables can be checked independently.
	 */
	boolean validateTypeTable1(EList<CurrencyType> typeTable1);

	boolean validateTypeTable2(EList<CurrencyType> typeTable2);

	boolean validateTypeTable3(EList<CurrencyType> typeTable3);

	boolean validateTypeTable4(EList<CurrencyType> typeTable4);

}
