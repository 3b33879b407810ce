package com.ibm.nex.jaxb.sqlmodel;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IndexMember complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IndexMember", namespace = "http:///org/eclipse/datatools/modelbase/sql/constraints.ecore")
public class IndexMember
{

}
