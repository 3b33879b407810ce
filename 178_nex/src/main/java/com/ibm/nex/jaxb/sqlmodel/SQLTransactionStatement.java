package com.ibm.nex.jaxb.sqlmodel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SQLTransactionStatement complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SQLTransactionStatement", namespace = "http:///org/eclipse/datatools/modelbase/sql/statements.ecore")
public class SQLTransactionStatement
    extends SQLStatement
{

}
