package com.ibm.nex.manager.visualization.beans;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface in the com.ibm.nex.manager.visualization.beans package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Constructor for ObjectFactory
	 */
	public ObjectFactory() {
	}

	/**
	 * Create a new ServiceDataItem object.
	 * @return a new ServiceDataItem object.
	 */
	public ServiceDataItem createServiceDataItem() {
		// Each call returns a new, empty instance; JAXB uses these methods when it builds objects
		// from XML.
		return new ServiceDataItem();
	}

	/**
	 * Create new ServiceStatistics object.
	 * @return a new ServiceStatistics object.
	 */
	public ServiceStatistics createServiceStatistics() {
		// The new statistics object has no items list until getServiceDataItem is first called.
		return new ServiceStatistics();
	}

	/**
	 * Create new ReportData object.
	 * @return a new ReportData object.
	 */
	public ReportData createReportData() {
		// Both children of the new ReportData are null until they are set.
		return new ReportData();
	}

	/**
	 * Create new ServiceTrends object
	 * @return a new ServiceTrends object
	 */
	public ServiceTrends createServiceTrends() {
		// Returns a new, empty trends object with none of its values set.
		return new ServiceTrends();
	}
}
