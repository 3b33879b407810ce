/*
 * Maps rows of the OPTIM_DATA_PRIVACY_VIEW repository view onto an entity whose fields are bound
 * to columns by annotations, under a table schema filled in through the ${schema} placeholder.
 * Getters return the fields directly. Setters route every change through
 * AbstractEntity.setAttributeValue, keyed by the field name as a string. Four named queries are
 * declared: all rows, row counts per policy and classification, the same counts split by data
 * store, and a compliance listing. The compliance SQL is assembled from the dp_columns and
 * columns2 constants, so those strings and the join aliases must stay in step.
 */
package com.ibm.nex.manager.visualization.entity;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;

import java.util.Date;

/**
 * <code>DataPrivacyView</code> defines the Data Privacy view
 *  backed by Data Privacy view ${schema}.OPTIM_DATA_PRIVACY_VIEW in the Repository database.
 */

@Entity(name="DataPrivacyView")
@Table(name = "OPTIM_DATA_PRIVACY_VIEW")
@NamedQueries({
   // The statistics queries return one row per distinct group with its row count; three view rows
   // sharing one policy id and one classification id come back as a single row with COUNT 3. The
   // compliance query uses LEFT OUTER JOINs, so a view row with no matching table map or policy is
   // kept, and its PR and PR2 columns are null. A view row joined to several matching rows is
   // repeated once per match.
   @NamedQuery(name = DataPrivacyView.DP_VIEW_GET_ALL_DATA, 
                 sql = "select * from ${schema}.OPTIM_DATA_PRIVACY_VIEW"),
   @NamedQuery(name = DataPrivacyView.GET_DATA_PRIVACY_STATS, 
                 sql = "SELECT column_map_policy_id, classification_id, count(*) as COUNT FROM ${schema}.OPTIM_DATA_PRIVACY_VIEW GROUP BY column_map_policy_id, classification_id"),
   @NamedQuery(name = DataPrivacyView.GET_DATA_PRIVACY_STATS_BY_DATASOURCE,
                 sql = "SELECT data_store_name, column_map_policy_id, classification_id, count(*) as COUNT FROM ${schema}.OPTIM_DATA_PRIVACY_VIEW GROUP BY data_store_name, column_map_policy_id, classification_id"),
   @NamedQuery(name = DataPrivacyView.GET_COMPLIANCE_DATA,
                 sql = "SELECT " + DataPrivacyView.dp_columns + " FROM " +
                          "${schema}.OPTIM_DATA_PRIVACY_VIEW PV" +
                          " LEFT OUTER JOIN " +
                            "(SELECT " + DataPrivacyView.columns2 + " " +
                            "from ${schema}.OPTIM_TABLE_MAP_ASSIGNMENTS TMA, ${schema}.OPTIM_SERVICES OS, ${schema}.OPTIM_TABLE_MAPS TM " +
                            "where TMA.TABLE_MAP_ID=OS.TABLE_MAP_ID and TM.ID=TMA.TABLE_MAP_ID) PR" +
                          " ON PV.ID=PR.COLUMN_MAP_ID " + 
                          " LEFT OUTER JOIN " +
                            "(SELECT OEP.ID, OEP.POLICY_ID from ${schema}.OPTIM_ENTITY_POLICIES OEP, ${schema}.OPTIM_COLUMN_MAP_ASSIGNMENTS CMA where CMA.COLUMN_MAP_POLICY_ID=OEP.ID) PR2" + 
                          " ON PV.COLUMN_MAP_POLICY_ID=PR2.ID" + 
                          "")})
public class DataPrivacyView extends AbstractEntity{
  public static final String COPYRIGHT =  "\ufffd Copyright Example Corp. 2017  \ufffd Copyright Acme\ufffd Holdings, Inc. 2017";
  // Callers look up the annotated queries by these names, so each value must match the name used
  // in the annotation.
  public static final String DP_VIEW_GET_ALL_DATA = "getDPAllData";
  public static final String GET_DATA_PRIVACY_STATS = "getDPStatistics";
  public static final String GET_DATA_PRIVACY_STATS_BY_DATASOURCE = "getDPStatisticsByDatasource";
  public static final String GET_COMPLIANCE_DATA = "getComplianceData";
  
  // Unprefixed and PV-prefixed names come from the view itself, PR columns from the table map
  // subquery and PR2.POLICY_ID from the policy subquery. PR.TABLE_MAP_NAME and
  // PR.TABLE_MAP_IS_LOCAL only resolve because columns2 gives those aliases, so renaming an alias
  // there breaks this list.
  public static final String dp_columns = "DATA_STORE_NAME, DATASTORESCHEMA_NAME, COLUMN_NAME, VENDOR, CLASSIFICATION_ID, PR.NAME, PR.SERVICE_TYPE, " +
                                             "PV.UPDATE_TIME, PV.UPDATE_USER, PR2.POLICY_ID, PR.TABLE_MAP_NAME, PR.TABLE_MAP_IS_LOCAL, PV.COLUMN_MAP_NAME, PV.COLUMN_MAP_IS_LOCAL";
  
  // This is the select list of the PR subquery. TMA.COLUMN_MAP_ID must stay in it because the
  // outer join matches PV.ID against PR.COLUMN_MAP_ID.
  public static final String columns2 = "OS.NAME, OS.SERVICE_TYPE, TMA.COLUMN_MAP_ID, TM.NAME AS TABLE_MAP_NAME, TM.IS_LOCAL AS TABLE_MAP_IS_LOCAL";
  
  // ID is the only attribute declared non-nullable; every other attribute either allows null or
  // leaves the default.
  @Attribute(nullable = false)
  @Column(name = "ID", trim = true)
  private String id;
  
  @Attribute(nullable = true)
  @Column(name = "DATA_STORE_NAME", trim = true)
  private String dataStoreName;
  
  @Attribute(nullable = true)
  @Column(name = "DATASTORESCHEMA_NAME", trim = true)
  private String dataStoreSchemaName;

  @Attribute(nullable = true)
  @Column(name = "VENDOR", trim = true)
  private String vendor;

  @Attribute(nullable = true)
  @Column(name = "COLUMN_NAME", trim = true)
  private String columnName;
  
  @Attribute
  @Column(name = "UPDATE_TIME", updateTime = true)
  private Date updateTime;
  
  @Attribute
  @Column(name = "UPDATE_USER", trim = true, updateUser = true)
  private String updateUser;
  
  @Attribute(nullable = true)
  @Column(name = "COLUMN_MAP_POLICY_ID", trim = true)
  private String columnMapPolicyId;
  
  @Attribute(nullable = true)
  @Column(name = "CLASSIFICATION_ID", trim = true)
  private String classficationId;
  
  @Attribute(nullable = true)
  @Column(name = "COLUMN_MAP_NAME", trim = true)
  private String columnMapName;
  
  // This field is a primitive, so although the attribute is declared nullable, it reads as false
  // until a value is set.
  @Attribute(nullable = true)
  @Column(name = "COLUMN_MAP_IS_LOCAL")
  private boolean columnMapIsLocal;
  
  /**
   * @return the id
   */
  public String getId() {
    // This getter and the others below return the field with no conversion, so string columns
    // arrive already trimmed by their trim flag.
    return id;
  }

  /**
   * @param id the id to set
   */
  public void setId(String id) {
    // The key must equal the field name exactly, including the spelling classficationId used
    // further down. Renaming a field without changing its key string breaks that setter.
    setAttributeValue("id", id);
  }

  /**
   * @return the dataStoreName
   */
  public String getDataStoreName() {
    return dataStoreName;
  }

  /**
   * @param dataStoreName the dataStoreName to set
   */
  public void setDataStoreName(String dataStoreName) {
    setAttributeValue("dataStoreName", dataStoreName);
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
   * @return the vendor
   */
  public String getVendor() {
    return vendor;
  }

  /**
   * @param vendor the vendor to set
   */
  public void setVendor(String vendor) {
    setAttributeValue("vendor", vendor);
  }

  /**
   * @return the columnName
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
   * @return the updateTime
   */
  public Date getUpdateTime() {
    return updateTime;
  }

  /**
   * @param updateTime the updateTime to set
   */
  public void setUpdateTime(Date updateTime) {
    setAttributeValue("updateTime", updateTime);
  }

  /**
   * @return the updateUser
   */
  public String getUpdateUser() {
    return updateUser;
  }

  /**
   * @param updateUser the updateUser to set
   */
  public void setUpdateUser(String updateUser) {
    setAttributeValue("updateUser", updateUser);
  }

  /**
   * @return the columnMapPolicyId
   */
  public String getColumnMapPolicyId() {
    return columnMapPolicyId;
  }

  /**
   * @param columnMapPolicyId the columnMapPolicyId to set
   */
  public void setColumnMapPolicyId(String columnMapPolicyId) {
    setAttributeValue("columnMapPolicyId", columnMapPolicyId);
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
    // The key keeps the field's spelling, classficationId, not the column name CLASSIFICATION_ID.
    setAttributeValue("classficationId", classficationId);
  }

  /**
   * @return the columnMapName
   */
  public String getColumnMapName() {
    return columnMapName;
  }

  /**
   * @return the columnMapIsLocal
   */
  public boolean isColumnMapIsLocal() {
    // This returns false when the column value was never loaded or set.
    return columnMapIsLocal;
  }

  /**
   * @param columnMapIsLocal the columnMapIsLocal to set
   */
  public void setColumnMapIsLocal(boolean columnMapIsLocal) {
    setAttributeValue("columnMapIsLocal", columnMapIsLocal);
  }

  /**
   * @param columnMapName the columnMapName to set
   */
  public void setColumnMapName(String columnMapName) {
    // This setter sits after the columnMapIsLocal pair but follows the same keyed-by-field-name
    // rule.
    setAttributeValue("columnMapName", columnMapName);
  }
}
