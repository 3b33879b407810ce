/*
 * Adapts the report schema's generated ObjectFactory to the JAXBFactoryWrapper contract, so
 * generic JAXB code can wrap an OptimReportType in its root element and learn which schema file
 * belongs to it.
 */
package com.ibm.nex.xml.schema.report.factory;

import com.ibm.nex.jaxb.factory.JAXBFactoryWrapper;
import com.ibm.nex.xml.schema.report.ObjectFactory;
import com.ibm.nex.xml.schema.report.OptimReportType;

import javax.xml.bind.JAXBElement;

public final class ReportFactory implements JAXBFactoryWrapper<OptimReportType>{
	
	/**
	 * Public, static and not final: every ReportFactory shares this one factory, and any code can
	 * reassign it.
	 */
	public static ObjectFactory instance = new ObjectFactory();

	public static final String REPORT_XML_SCHEMA = "optim-report.xsd";
	
	public static final String COPYRIGHT="© Copyright Example Company 2010";

	@Override
	public JAXBElement<OptimReportType> getRootElement(OptimReportType value) {
		return instance.createOptimReport(value);
	}

	@Override
	public String getSchemaFileName() {
		return REPORT_XML_SCHEMA;
	}

}
