package com.ibm.nex.jaxb.sqlmodel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Routine complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Routine", namespace = "http:///org/eclipse/datatools/modelbase/sql/routines.ecore")
public class Routine
{

}
