/*
 * Holds a from and to date and the list of rates for that range, edited in place through its
 * getter.
 */
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.OIMObject;

import java.util.Date;

import org.eclipse.emf.common.util.EList;

public interface CurrencyDateRange extends OIMObject {
	Date getFromDate();

	void setFromDate(Date value);

	Date getToDate();

	void setToDate(Date value);

	EList<CurrencyRate> getRates();
}
