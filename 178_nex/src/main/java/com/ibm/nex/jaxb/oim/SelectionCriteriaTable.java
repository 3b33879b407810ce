package com.ibm.nex.jaxb.oim;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SelectionCriteriaTable complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SelectionCriteriaTable")
public class SelectionCriteriaTable
{

}
