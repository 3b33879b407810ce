/*
 * Common JAXB base type for the insert and load report sections that adds nothing to BaseReport;
 * @XmlSeeAlso makes JAXB bind both subclasses whenever this class is bound.
 */
package com.ibm.nex.xml.schema.report;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TargetActionReport complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TargetActionReport")
@XmlSeeAlso({
    InsertReport.class,
    LoadReport.class
})
public class TargetActionReport
    extends BaseReport
{

}
