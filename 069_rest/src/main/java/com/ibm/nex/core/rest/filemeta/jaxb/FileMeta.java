package com.ibm.nex.core.rest.filemeta.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FileMeta complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FileMeta")
public class FileMeta
{

}
