package com.ibm.nex.manager.visualization.entity;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;

import java.math.BigDecimal;

/**
 * <code>MaskingEnforcementView</code> defines the Masking Enforcement view
 *  backed by Masking Enforcement view ${schema}.OPTIM_MASKING_ENFORCEMENT_VIEW in the Repository database.
 */

@Entity(name="MaskingEnforcementView")
@Table(name = "OPTIM_MASKING_ENFORCEMENT_VIEW")
@NamedQueries(
      @NamedQuery(name = MaskingEnforcementView.ENFORCEMENT_VIEW_GET_ALL_SERVICES, 
      sql = "select * from ${schema}.OPTIM_MASKING_ENFORCEMENT_VIEW")     
      )
public class MaskingEnforcementView extends AbstractEntity{
  public static final String COPYRIGHT =  "\ufffd Copyright Example Corp. 2017  \ufffd Copyright Acme\ufffd Holdings, Inc. 2017";
  public static final String ENFORCEMENT_VIEW_GET_ALL_SERVICES = "enforcementGetAllServices";
  /**
   * ID, NAME and SERVICE_TYPE are the only attributes declared non-nullable.
   */
  @Attribute(nullable = false)
  @Column(name = "ID", trim = true)
  private String id;
  
  
  @Attribute(nullable = false)
  @Column(name = "NAME", trim = true)
  private String name;
  
  @Attribute(nullable = false)
  @Column(name = "SERVICE_TYPE", trim = true)
  private String serviceType;
  
  /**
   * START_TIME and END_TIME are held as BigDecimal, but their accessors expose long.
   */
  @Attribute
  @Column(name = "START_TIME")
  private BigDecimal startTime;
  
  @Attribute
  @Column(name = "END_TIME")
  private BigDecimal endTime;
  
  @Attribute
  @Column(name = "EXECUTED_BY", trim = true)
  private String executedBy;
  
  @Attribute(nullable = true)
  @Column(name = "COLUMN_NAME", trim = true)
  private String columnName;
  
  /**
   * The field name is spelled classficationId, and the setter key at line 439 repeats that
   * spelling, so the two must change together.
   */
  @Attribute(nullable = true)
  @Column(name = "CLASSIFICATION_ID", trim = true)
  private String classficationId;
  
  @Attribute(nullable = true)
  @Column(name = "POLICY_ID", trim = true)
  private String policyId;
  
  @Attribute(nullable = true)
  @Column(name = "DATASTORESCHEMA_NAME", trim = true)
  private String dataStoreSchemaName;
  
  /**
   * The percentage is held as text, not as a number, so callers must parse it themselves.
   */
  @Attribute(nullable = true)
  @Column(name = "PERCENTDATAMASKED", trim = true)
  private String percentDataMasked;
  
  
  /**
   * @return the id
   */
  public String getId() {
    return id;
  }

  /**
   * @param id the id to set
   */
  public void setId(String id) {
    setAttributeValue("id", id);
  }

  /**
   * @return name
   */
  public String getName() {
    return name;
  }

  /**
   * @param name the name to set
   */
  public void setName(String name) {
    setAttributeValue("name", name);
  }
  
  /**
   * @return serviceType
   */
  public String getServiceType() {
    return serviceType;
  }

  /**
   * @param serviceType the serviceType to set
   */
  public void setServiceType(String serviceType) {
    setAttributeValue("serviceType", serviceType);
  }
  

  /**
   * @return the startTime
   */
  public long getStartTime() {
    // A missing start time reads as 0, so callers cannot tell an unset value from 0. longValue
    // drops any fraction, for example 1500.7 becomes 1500.
    if (startTime != null)
      return startTime.longValue();
    else
      return 0;
  }

  /**
   * @param startTime the startTime to set
   */
  public void setStartTime(long startTime) {
    // new BigDecimal(long) is exact, so a value written here reads back unchanged from
    // getStartTime.
    setAttributeValue("startTime", new BigDecimal(startTime));
  }

  /**
   * @return the endTime
   */
  public long getEndTime() {
    // This behaves like getStartTime: null gives 0, and any fraction is dropped.
    if (endTime != null)
      return endTime.longValue();
    else
      return 0;
  }

  /**
   * @param endTime the endTime to set
   */
  public void setEndTime(long endTime) {
    setAttributeValue("endTime", new BigDecimal(endTime));
  }
  
  /**
   * @param executedBy the executedBy to set
   */
  public void setExecutedBy(String executedBy) {
    setAttributeValue("executedBy", executedBy);
  }

  /**
   * @return the executedBy
   */
  public String getExecutedBy() {
    return executedBy;
  }

  /**
   * @return columnName
   */
  public String getColumnName() {
    return columnName;
  }

  /**
   * @param columnName the columnName to set
   */
  public void setColumnName(String columnName) {
    setAttributeValue("columnName", columnName);
  }
  
  /**
   * @return the classficationId
   */
  public String getClassficationId() {
    return classficationId;
  }

  /**
   * @param classficationId the classficationId to set
   */
  public void setClassficationId(String classficationId) {
    setAttributeValue("classficationId", classficationId);
  }
  
  /**
   * @return the policyId
   */
  public String getPolicyId() {
    return policyId;
  }

  /**
   * @param policyId the policyId to set
   */
  public void setPolicyId(String policyId) {
    setAttributeValue("policyId", policyId);
  }
  
  /**
   * @return the dataStoreSchemaName
   */
  public String getDataStoreSchemaName() {
    return dataStoreSchemaName;
  }

  /**
   * @param dataStoreSchemaName the dataStoreSchemaName to set
   */
  public void setDataStoreSchemaName(String dataStoreSchemaName) {
    setAttributeValue("dataStoreSchemaName", dataStoreSchemaName);
  }

  /**
   * @return percentDataMasked
   */
  public String getPercentDataMasked() {
    return percentDataMasked;
  }

  /**
   * @param percentDataMasked the percentDataMasked to set
   */
  public void setPercentDataMasked(String percentDataMasked) {
    setAttributeValue("percentDataMasked", percentDataMasked);
  }

}
