package com.ibm.nex.jaxb.oim;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RestoreRequestProcessorEntry complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RestoreRequestProcessorEntry", namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed")
public class RestoreRequestProcessorEntry
    extends OIMObject
{

}
