/*
 * Models a currency definition as a root model object: integer century pivot and decimal places, a
 * display choice, date ranges that each carry rates, and four lists of currency types. The lists
 * have getters only and are edited in place.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.OIMRootObject;
import com.ibm.nex.model.oim.YesNoChoice;

import org.eclipse.emf.common.util.EList;

public interface Currency extends OIMObject, OIMRootObject {
	int getCenturyPivot();

	void setCenturyPivot(int value);

	int getDecimalPlaces();

	void setDecimalPlaces(int value);

	YesNoChoice getAllowEditingCurrencyDescriptions();

	void setAllowEditingCurrencyDescriptions(YesNoChoice value);

	ShowCurrencyType getShowCurrencyType();

	void setShowCurrencyType(ShowCurrencyType value);

	EList<CurrencyDateRange> getDateRanges();

	EList<CurrencyType> getTypeTable1();

	EList<CurrencyType> getTypeTable2();

	EList<CurrencyType> getTypeTable3();

	EList<CurrencyType> getTypeTable4();
}
