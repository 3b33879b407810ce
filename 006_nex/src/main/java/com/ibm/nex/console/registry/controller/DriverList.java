package com.ibm.nex.console.registry.controller;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * JAXB root element "driverList", which the "xml" view uses to wrap the database drivers.
 */
@XmlRootElement(name = "driverList")
public class DriverList {

	/**
	 * The drivers in the order they were set; the list is held as given.
	 */
	private List<Driver> driver;

	public List<Driver> getDriver() {
		return driver;
	}

	public void setDriver(List<Driver> driver) {
		this.driver = driver;
	}
}
