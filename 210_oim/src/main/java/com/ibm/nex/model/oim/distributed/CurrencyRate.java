/*
 * Describes one conversion rate between a from and a to currency, each with a code and a
 * description; the rate is a primitive float, so it can never be null.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.OIMObject;

public interface CurrencyRate extends OIMObject {
	String getFromCurrencyCode();

	void setFromCurrencyCode(String value);

	String getFromDescription();

	void setFromDescription(String value);

	String getToCurrencyCode();

	void setToCurrencyCode(String value);

	String getToDescription();

	void setToDescription(String value);

	float getRate();

	void setRate(float value);
}
