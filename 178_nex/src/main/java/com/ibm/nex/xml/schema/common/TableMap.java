package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for TableMap complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TableMap")
public class TableMap
    extends SecuredOptimObject
{

}
