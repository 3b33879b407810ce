/*
 * Maps OPTIM_SERVICESET_SERVICES, a link table with one row per service in a service set. Each row
 * is keyed by the pair SET_ID and SERVICE_ID, and SET_ID refers to OPTIM_SERVICESET.ID.
 * SEQUENCE_NO fixes the order of the services, and both named queries sort by it: one reads a
 * single set and the other reads all sets. Each setter passes its value to setAttributeValue under
 * its field name.
 */
package com.ibm.nex.manager.serviceset.entity;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.ForeignKey;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

@Entity(name = "ServiceSetServices")
@Table(name = "OPTIM_SERVICESET_SERVICES")
@NamedQueries({ 
  @NamedQuery(name = ServicesInServiceSet.SERVICES_IN_SET_BY_ID, sql = "SELECT * FROM ${schema}.OPTIM_SERVICESET_SERVICES WHERE SET_ID=${SET_ID} ORDER BY SEQUENCE_NO"),
  @NamedQuery(name = ServicesInServiceSet.All_SERVICES_IN_SET, sql = "SELECT * FROM ${schema}.OPTIM_SERVICESET_SERVICES ORDER BY SEQUENCE_NO")})


public class ServicesInServiceSet extends AbstractEntity {
  public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";
  public static final String All_SERVICES_IN_SET  = "findAllServicesInSet";
  public static final String SERVICES_IN_SET_BY_ID = "findServicesBySetId";


  // Forms a two-column primary key with SERVICE_ID, so a given service can appear at most once in
  // one set.
  @Column(name = "SET_ID")
  @Attribute(nullable = false)
  @PrimaryKey
  @ForeignKey(referencedTableName = "OPTIM_SERVICESET", referencedColumnName = "ID")
  private String setId;
  
  @Column(name = "SERVICE_ID")
  @Attribute(nullable = false)
  @PrimaryKey
  private String serviceId;
  
  // An int, so it is 0 on a new object until set; the queries return rows in ascending order of
  // this number, so rows numbered 2, 0 and 1 come back as 0, 1, 2.
  @Column(name = "SEQUENCE_NO")
  @Attribute(nullable = false)
  private int sequenceNo;
  

  
  
/**
 * @return the setId
 */
public String getSetId() {
	return setId;
}

/**
 * @param setId the setId to set
 */
public void setSetId(String setId) {
	setAttributeValue("setId",setId);
}

/**
 * @return the serviceId
 */
public String getServiceId() {
	return serviceId;
}

/**
 * @param serviceId the serviceId to set
 */
public void setServiceId(String serviceId) {
	setAttributeValue("serviceId",serviceId);
}

/**
 * @return the sequenceNo
 */
public int getSequenceNo() {
	return sequenceNo;
}

/**
 * @param sequenceNo the sequenceNo to set
 */
public void setSequenceNo(int sequenceNo) {
	setAttributeValue("sequenceNo",sequenceNo);
}




}
