package com.ibm.nex.model.oef;

import java.util.Date;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Aging</b></em>'.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getAging()
 * @model
 */
public interface Aging extends EObject {
	/**
	 * Returns the value of the '<em><b>Age Type</b></em>' attribute.
	 * @model
	 */
	AgeType getAgeType();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Aging#getAgeType <em>Age Type</em>}' attribute.
	 */
	void setAgeType(AgeType value);

	/**
	 * Returns the value of the '<em><b>Years</b></em>' attribute.
	 * @model
	 */
	int getYears();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Aging#getYears <em>Years</em>}' attribute.
	 */
	void setYears(int value);

	/**
	 * Returns the value of the '<em><b>Months</b></em>' attribute.
	 * @model
	 */
	int getMonths();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Aging#getMonths <em>Months</em>}' attribute.
	 */
	void setMonths(int value);

	/**
	 * Returns the value of the '<em><b>Weeks</b></em>' attribute.
	 * @model
	 */
	int getWeeks();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Aging#getWeeks <em>Weeks</em>}' attribute.
	 */
	void setWeeks(int value);

	/**
	 * Returns the value of the '<em><b>Days</b></em>' attribute.
	 * @model
	 */
	int getDays();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Aging#getDays <em>Days</em>}' attribute.
	 */
	void setDays(int value);

	/**
	 * Returns the value of the '<em><b>Specific Year</b></em>' attribute.
	 * @model
	 */
	int getSpecificYear();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Aging#getSpecificYear <em>Specific Year</em>}' attribute.
	 */
	void setSpecificYear(int value);

	/**
	 * Returns the value of the '<em><b>Specific Date</b></em>' attribute.
	 * @model
	 */
	Date getSpecificDate();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Aging#getSpecificDate <em>Specific Date</em>}' attribute.
	 */
	void setSpecificDate(Date value);

	/**
	 * Returns the value of the '<em><b>Target Start</b></em>' attribute.
	 * @model
	 */
	Date getTargetStart();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Aging#getTargetStart <em>Target Start</em>}' attribute.
	 */
	void setTargetStart(Date value);

	/**
	 * Returns the value of the '<em><b>Target End</b></em>' attribute.
	 * @model
	 */
	Date getTargetEnd();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Aging#getTargetEnd <em>Target End</em>}' attribute.
	 */
	void setTargetEnd(Date value);

	/**
	 * Returns the value of the '<em><b>Multiple</b></em>' attribute.
	 * @model
	 */
	int getMultiple();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Aging#getMultiple <em>Multiple</em>}' attribute.
	 */
	void setMultiple(int value);

	/**
	 * Returns the value of the '<em><b>Rule</b></em>' attribute.
	 * @model
	 */
	String getRule();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Aging#getRule <em>Rule</em>}' attribute.
	 */
	void setRule(String value);

	/**
	 * Returns the value of the '<em><b>Calendar</b></em>' attribute.
	 * @model
	 */
	String getCalendar();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Aging#getCalendar <em>Calendar</em>}' attribute.
	 */
	void setCalendar(String value);

	/**
	 * Returns the value of the '<em><b>Pivot</b></em>' attribute.
	 * @model
	 */
	int getPivot();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Aging#getPivot <em>Pivot</em>}' attribute.
	 */
	void setPivot(int value);

	/**
	 * Returns the value of the '<em><b>Invalid Dates</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getInvalidDates();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Aging#getInvalidDates <em>Invalid Dates</em>}' attribute.
	 */
	void setInvalidDates(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>Skipped Dates</b></em>' attribute.
	 * @model
	 */
	YesNoChoice getSkippedDates();

	/**
	 * Sets the value of the '{@link com.ibm.nex.model.oef.Aging#getSkippedDates <em>Skipped Dates</em>}' attribute.
	 */
	void setSkippedDates(YesNoChoice value);
}
