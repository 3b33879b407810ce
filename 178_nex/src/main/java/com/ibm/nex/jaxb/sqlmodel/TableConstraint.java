/*
 * Abstract JAXB-bound type for table constraints that adds no fields to Constraint.
 */
package com.ibm.nex.jaxb.sqlmodel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TableConstraint complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TableConstraint", namespace = "http:///org/eclipse/datatools/modelbase/sql/constraints.ecore")
@XmlSeeAlso({
    // Registering both subclasses lets a TableConstraint-typed value bind to either one.
    CheckConstraint.class,
    ReferenceConstraint.class
})
public abstract class TableConstraint
    extends Constraint
{


}
