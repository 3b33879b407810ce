package com.ibm.nex.jaxb.sqlmodel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Method complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Method", namespace = "http:///org/eclipse/datatools/modelbase/sql/routines.ecore")
public class Method
    extends Function
{

}
