package com.ibm.nex.jaxb.sqlmodel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ViewTable complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ViewTable", namespace = "http:///org/eclipse/datatools/modelbase/sql/tables.ecore")
public class ViewTable
{

}
