package com.ibm.nex.jaxb.sqlmodel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DateDataType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DateDataType", namespace = "http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore")
public class DateDataType
    extends PredefinedDataType
{

}
