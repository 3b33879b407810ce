package com.ibm.nex.xml.schema.reporting;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OptimReportingContext complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OptimReportingContext")
public class OptimReportingContext
{

}
