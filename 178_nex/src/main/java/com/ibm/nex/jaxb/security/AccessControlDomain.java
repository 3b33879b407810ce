package com.ibm.nex.jaxb.security;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AccessControlDomain complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AccessControlDomain")
public class AccessControlDomain
{

}
