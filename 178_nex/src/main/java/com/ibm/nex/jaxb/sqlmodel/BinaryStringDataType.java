package com.ibm.nex.jaxb.sqlmodel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BinaryStringDataType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BinaryStringDataType", namespace = "http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore")
public class BinaryStringDataType
    extends PredefinedDataType
{

}
