package com.ibm.nex.jaxb.oim;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DB2MFDBAlias complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DB2MFDBAlias", namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load")
public class DB2MFDBAlias
    extends AbstractLoadDBAlias
{

}
