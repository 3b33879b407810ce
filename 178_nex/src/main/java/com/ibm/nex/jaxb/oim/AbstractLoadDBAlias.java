package com.ibm.nex.jaxb.oim;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for AbstractLoadDBAlias complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AbstractLoadDBAlias", namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/load")
@XmlSeeAlso({ SQLServerDBAlias.class, OracleDBAlias.class, DB2MFDBAlias.class,
		TeradataDBAlias.class, NetezzaDBAlias.class, InformixDBAlias.class,
		SybaseDBAlias.class, DB2CSDBAlias.class })
public abstract class AbstractLoadDBAlias extends OIMObject {

}
