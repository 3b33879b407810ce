package com.ibm.nex.jaxb.sqlmodel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Trigger complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Trigger", namespace = "http:///org/eclipse/datatools/modelbase/sql/tables.ecore")
public class Trigger
{

}
