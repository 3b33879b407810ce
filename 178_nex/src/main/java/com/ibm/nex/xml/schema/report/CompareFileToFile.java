package com.ibm.nex.xml.schema.report;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CompareFileToFile complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CompareFileToFile")
public class CompareFileToFile
    extends CompareBaseDefinition
{

}
