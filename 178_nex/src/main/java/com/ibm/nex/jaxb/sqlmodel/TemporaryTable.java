package com.ibm.nex.jaxb.sqlmodel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TemporaryTable complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TemporaryTable", namespace = "http:///org/eclipse/datatools/modelbase/sql/tables.ecore")
public class TemporaryTable
    extends BaseTable
{

}
