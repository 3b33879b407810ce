package com.ibm.nex.console.services.managers.beans;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB root element "serviceScheduleResults", which wraps the schedules a request asked for.
 */
@XmlRootElement(name = "serviceScheduleResults")
public class ServiceScheduleResults {

	/**
	 * Null until set; there is no empty default.
	 */
	private List<ServiceSchedule> schedules;

	public List<ServiceSchedule> getSchedules() {
		return schedules;
	}

	public void setSchedules(List<ServiceSchedule> schedules) {
		this.schedules = schedules;
	}
}
