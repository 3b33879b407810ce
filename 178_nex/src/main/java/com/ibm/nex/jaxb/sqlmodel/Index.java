package com.ibm.nex.jaxb.sqlmodel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Index complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Index", namespace = "http:///org/eclipse/datatools/modelbase/sql/constraints.ecore")
public class Index
{

}
