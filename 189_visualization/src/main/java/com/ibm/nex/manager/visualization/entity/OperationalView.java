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
 * <code>OperationalView</code> defines the Operational view
 *  backed by Operational view ${schema}.OPTIM_OPERATIONAL_VIEW in the Repository database.
 */

@Entity(name="OperationalView")
@Table(name = "OPTIM_OPERATIONAL_VIEW")
@NamedQueries(
      @NamedQuery(name = OperationalView.OP_VIEW_GET_ALL_SERVICES, 
      sql = "select * from ${schema}.OPTIM_OPERATIONAL_VIEW")
      )
public class OperationalView extends AbstractEntity{
  public static final String COPYRIGHT =  "\ufffd Copyright Example Corp. 2017  \ufffd Copyright Acme\ufffd Holdings, Inc. 2017";
  public static final String OP_VIEW_GET_ALL_SERVICES = "getAllServices";
  @Attribute(nullable = false)
  @Column(name = "ID", trim = true)
  private String id;
  
  
  @Attribute(nullable = false)
  @Column(name = "SERVICE_NAME", trim = true)
  private String serviceName;
  
  @Attribute(nullable = false)
  @Column(name = "REQUEST_TYPE", trim = true)
  private String requestType;
  
  @Attribute
  @Column(name = "START_TIME")
  private BigDecimal startTime;
  
  @Attribute
  @Column(name = "END_TIME")
  private BigDecimal endTime;
  
  /**
   * The ended flag is stored as the text "t" or "f", not as a boolean column. It starts as "f", so
   * a new entity reads as not ended.
   */
  @Attribute
  @Column(name = "HAS_ENDED")
  private String hasEnded = "f";
  
  /**
   * RETURN_CODE, HOUR, DAY and WEEK are primitive ints, so they read 0 until they are set.
   */
  @Attribute
  @Column(name = "RETURN_CODE")
  private int returnCode;
  
  @Attribute
  @Column(name = "HOUR")
  private int hour;
  
  @Attribute
  @Column(name = "DAY")
  private int day;
  
  @Attribute
  @Column(name = "WEEK")
  private int week;
  
  /**
   * The duration is held as BigDecimal and exposed as long, like the start and end times.
   */
  @Attribute
  @Column(name = "DURATION")
  private BigDecimal duration;
  
  @Attribute
  @Column(name = "PROXY_URL", trim = true)
  private String proxyUrl;
  
  @Attribute
  @Column(name = "EXECUTED_BY", trim = true)
  private String executedBy;
  
  @Attribute
  @Column(name = "ORIGIN", trim = true)
  private String origin;
  
  @Attribute
  @Column(name = "FOLDER_PATH", trim = true)
  private String folderPath;
  
  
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
    // Each setter passes the field name as a string key. The key must match the field name
    // exactly, or the value will not reach the field.
    setAttributeValue("id", id);
  }

  /**
   * @return serviceName
   */
  public String getServiceName() {
    return serviceName;
  }

  /**
   * @param serviceName the serviceName to set
   */
  public void setServiceName(String serviceName) {
    setAttributeValue("serviceName", serviceName);
  }
  
  /**
   * @return requestType
   */
  public String getRequestType() {
    return requestType;
  }

  /**
   * @param requestType the requestType to set
   */
  public void setRequestType(String requestType) {
    setAttributeValue("requestType", requestType);
  }
  

  /**
   * @return the startTime
   */
  public long getStartTime() {
    // A missing start time reads as 0. longValue drops any fraction, for example 42.9 becomes 42.
    if (startTime != null)
    return startTime.longValue();
    else
      return 0;
  }

  /**
   * @param startTime the startTime to set
   */
  public void setStartTime(long startTime) {
    setAttributeValue("startTime", new BigDecimal(startTime));
  }

  /**
   * @return the endTime
   */
  public long getEndTime() {
    // A missing end time reads as 0, the same as an unset start time.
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
   * @return hasEnded
   */
  public boolean isHasEnded() {
    // Only "t" gives true. "f" and any other text both give false.
    if(hasEnded.equals("t")){
      return true;
      }
    else if(hasEnded.equals("f")){
      return false;
    }
    return false;
  }

  /**
   * @param hasEnded the hasEnded to set
   */
  public void setHasEnded(boolean hasEnded) {
    // The setter only ever writes "t" or "f", which keeps the stored value in the form isHasEnded
    // checks for.
    if(hasEnded){
      setAttributeValue("hasEnded", "t");
    }
    else {
      setAttributeValue("hasEnded", "f");
    }
  }
  
  /**
   * @return returnCode
   */
  public int getReturnCode() {
    return returnCode;
  }

  /**
   * @param returnCode the returnCode to set
   */
  public void setReturnCode(int returnCode) {
    setAttributeValue("returnCode", returnCode);
  }
  
  /**
   * @return hour
   */
  public int getHour() {
    return hour;
  }

  /**
   * @param hour the hour to set
   */
  public void setHour(int hour) {
    setAttributeValue("hour", hour);
  }
  
  /**
   * @return day
   */
  public int getDay() {
    return day;
  }

  /**
   * @param day the day to set
   */
  public void setDay(int day) {
    setAttributeValue("day", day);
  }
  
  /**
   * @return week
   */
  public int getWeek() {
    return week;
  }

  /**
   * @param week the week to set
   */
  public void setWeek(int week) {
    setAttributeValue("week", week);
  }
  
  /**
   * @return the duration
   */
  public long getDuration() {
    // A missing duration reads as 0, so callers cannot tell an unset value from a zero-length run.
    if (duration != null) 
    return duration.longValue();
    else
      return 0;
  }

  /**
   * @param duration the duration to set
   */
  public void setDuration(long duration) {
    // new BigDecimal(long) is exact, so the value reads back unchanged from getDuration.
    setAttributeValue("duration", new BigDecimal(duration));
  }

  /**
   * @param proxyUrl the proxyUrl to set
   */
  public void setProxyUrl(String proxyUrl) {
    setAttributeValue("proxyUrl", proxyUrl);
  }

  /**
   * @return the proxyUrl
   */
  public String getProxyUrl() {
    return proxyUrl;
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
   * @param origin the origin to set
   */
  public void setOrigin(String origin) {
    setAttributeValue("origin", origin);
  }

  /**
   * @return the origin
   */
  public String getOrigin() {
    return origin;
  }
  
  /**
   * @param folderPath the folderPath to set
   */
  public void setFolderPath(String folderPath) {
    setAttributeValue("folderPath", folderPath);
  }

  /**
   * @return the folderPath
   */
  public String getFolderPath() {
    return folderPath;
  }
}
