package com.ibm.nex.jaxb.sqlmodel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for UniqueConstraint complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UniqueConstraint", namespace = "http:///org/eclipse/datatools/modelbase/sql/constraints.ecore")
public class UniqueConstraint
    extends ReferenceConstraint
{

}
