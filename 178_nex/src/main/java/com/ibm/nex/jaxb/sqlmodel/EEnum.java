package com.ibm.nex.jaxb.sqlmodel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EEnum complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EEnum", namespace = "http://www.eclipse.org/emf/2002/Ecore")
public class EEnum
{

}
