package com.ibm.nex.jaxb.filemeta;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Relationships complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Relationships")
public class Relationships
{

}
