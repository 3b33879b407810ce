package com.ibm.nex.jaxb.sqlmodel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IdentitySpecifier complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IdentitySpecifier", namespace = "http:///org/eclipse/datatools/modelbase/sql/schema.ecore")
public class IdentitySpecifier
{

}
