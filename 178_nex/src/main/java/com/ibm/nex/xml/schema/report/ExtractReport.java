package com.ibm.nex.xml.schema.report;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ExtractReport complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExtractReport")
public class ExtractReport
    extends BaseExtractReport
{

}
