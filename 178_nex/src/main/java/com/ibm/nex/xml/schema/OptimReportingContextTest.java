package com.ibm.nex.xml.schema;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OptimReportingContextTest complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OptimReportingContextTest")
public class OptimReportingContextTest
{

}
