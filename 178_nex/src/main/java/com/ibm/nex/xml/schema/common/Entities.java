package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Entities complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Entities")
public class Entities
{

}
