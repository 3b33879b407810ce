/*
 * Abstract JAXB-bound base for the statement types in the statements namespace, with no fields of
 * its own; the listed subclasses are bound with it.
 */
package com.ibm.nex.jaxb.sqlmodel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SQLStatement complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SQLStatement", namespace = "http:///org/eclipse/datatools/modelbase/sql/statements.ecore")
@XmlSeeAlso({
    // Through @XmlSeeAlso these classes join the same JAXB context, so a value declared as
    // SQLStatement can unmarshal into any of them.
    SQLControlStatement.class,
    SQLSchemaStatement.class,
    SQLDiagnosticsStatement.class,
    SQLConnectionStatement.class,
    SQLSessionStatement.class,
    SQLDataStatement.class,
    SQLDynamicStatement.class,
    SQLTransactionStatement.class
})
public abstract class SQLStatement {


}
