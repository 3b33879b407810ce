package com.ibm.nex.jaxb.audit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for AuditNameValueEntry complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AuditNameValueEntry")
public class AuditNameValueEntry
    extends com.ibm.nex.xml.schema.common.NameValueEntry
{

}
