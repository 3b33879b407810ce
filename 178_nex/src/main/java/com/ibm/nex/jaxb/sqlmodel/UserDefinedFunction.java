package com.ibm.nex.jaxb.sqlmodel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for UserDefinedFunction complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserDefinedFunction", namespace = "http:///org/eclipse/datatools/modelbase/sql/routines.ecore")
public class UserDefinedFunction
    extends Function
{

}
