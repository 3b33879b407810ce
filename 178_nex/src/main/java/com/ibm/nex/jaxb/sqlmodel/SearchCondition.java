package com.ibm.nex.jaxb.sqlmodel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SearchCondition complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SearchCondition", namespace = "http:///org/eclipse/datatools/modelbase/sql/expressions.ecore")
public class SearchCondition
{

}
