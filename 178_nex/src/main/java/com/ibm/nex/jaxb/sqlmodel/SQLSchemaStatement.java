package com.ibm.nex.jaxb.sqlmodel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SQLSchemaStatement complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SQLSchemaStatement", namespace = "http:///org/eclipse/datatools/modelbase/sql/statements.ecore")
public class SQLSchemaStatement
    extends SQLStatement
{

}
