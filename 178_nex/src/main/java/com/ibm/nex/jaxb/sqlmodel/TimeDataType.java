package com.ibm.nex.jaxb.sqlmodel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TimeDataType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TimeDataType", namespace = "http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore")
public class TimeDataType
    extends PredefinedDataType
{

}
