package com.ibm.nex.jaxb.sqlmodel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for SQLDataType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SQLDataType", namespace = "http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore")
public class SQLDataType
    extends DataType
{

}
