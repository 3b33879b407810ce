/*
 * Base contract for stored z/OS objects as EMF EObjects, carrying a security setting, an owner ID
 * and a last-modified timestamp split into six int fields from year down to second.
 */
package com.ibm.nex.model.oim.zos;

import org.eclipse.emf.ecore.EObject;

public interface AbstractZosObject extends EObject
{

	SecurityType getSecurity();

	void setSecurity(SecurityType value);

	String getOwnerID();

	void setOwnerID(String value);

	int getModifiedYear();

	void setModifiedYear(int value);

	int getModifiedMonth();

	void setModifiedMonth(int value);

	int getModifiedDay();

	void setModifiedDay(int value);

	int getModifiedHour();

	void setModifiedHour(int value);

	int getModifiedMinute();

	void setModifiedMinute(int value);

	int getModifiedSecond();

	void setModifiedSecond(int value);

}
