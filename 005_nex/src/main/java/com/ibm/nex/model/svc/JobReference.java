/*
 * Identifies a job by name and id, with create, start and end times held as XMLGregorianCalendar.
 */
package com.ibm.nex.model.svc;

import javax.xml.datatype.XMLGregorianCalendar;
import org.eclipse.emf.ecore.EObject;

/**
 * The model object JobReference of the svc model.
 */
public interface JobReference extends EObject {

	String getName();

	void setName(String value);

	String getJobId();

	void setJobId(String value);

	/**
	 * An XMLGregorianCalendar can be null and carries its own optional timezone, unlike Job's long
	 * times.
	 */
	XMLGregorianCalendar getCreateTime();

	void setCreateTime(XMLGregorianCalendar value);

	XMLGregorianCalendar getStartTime();

	void setStartTime(XMLGregorianCalendar value);

	XMLGregorianCalendar getEndTime();

	void setEndTime(XMLGregorianCalendar value);

}
