package com.ibm.nex.jaxb.sqlmodel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Privilege complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Privilege", namespace = "http:///org/eclipse/datatools/modelbase/sql/accesscontrol.ecore")
public class Privilege
{

}
