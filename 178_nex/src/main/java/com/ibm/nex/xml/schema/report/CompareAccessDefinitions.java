package com.ibm.nex.xml.schema.report;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CompareAccessDefinitions complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CompareAccessDefinitions")
public class CompareAccessDefinitions
    extends CompareBaseDefinition
{

}
