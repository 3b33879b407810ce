package com.ibm.nex.xml.schema.report;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CompareAccessDefinitionToDatabase complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CompareAccessDefinitionToDatabase")
public class CompareAccessDefinitionToDatabase
    extends CompareBaseDefinition
{

}
