package com.ibm.nex.service.override.manager.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.AbstractDirectoryIdContentEntity;
import com.ibm.nex.core.entity.directory.ByteArrayDirectoryContent;
import com.ibm.nex.core.entity.directory.persistence.ContentTable;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.ForeignKey;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * The ServiceOverrideData class represents a definition overrides defined for a 
 * service
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@Entity(name = "ServiceOverrideData")
@Table(name = "OPTIM_SERVICE_OVERRIDES")
@ContentTable
(
	name = "OPTIM_DEFINITION_CONTENT"
)
@NamedQueries
(
	@NamedQuery
	(
		name = ServiceOverrideData.FIND_OVERRIDES_BY_SERVICEID,
		sql = "SELECT * FROM ${schema}.OPTIM_SERVICE_OVERRIDES WHERE RTRIM(SERVICE_ID) =  ${SERVICE_ID}"
	)
)
public class ServiceOverrideData extends AbstractDirectoryIdContentEntity<ByteArrayDirectoryContent> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	// Name of the named query declared on this class; callers pass the service ID as its single
	// parameter.
	public static final String FIND_OVERRIDES_BY_SERVICEID = "findOverridesByServiceID";

	// RTRIM in the query lets a service ID stored with trailing padding still match an untrimmed
	// argument.
	@Attribute(nullable = false)
	@Column(name = "SERVICE_ID")
	@ForeignKey
	(
		referencedTableName = "OPTIM_SERVICES", 
		referencedColumnName = "ID"
	)
	private String serviceId;


  public ServiceOverrideData(){
	  // Tells the base class which content type to create, so the definition body is kept as raw
	  // bytes in the content table.
	  super(ByteArrayDirectoryContent.class);
  }

  /**
   * Retrieve the ID of the service with which this override is associated
   */
	public String getServiceId() {
		return serviceId;
	}

	
	/**
	 * Sets the ID of the service with which this override is to be associated
	 * @param serviceId
	 */
	public void setServiceId(String serviceId) {
		// Goes through setAttributeValue rather than the field so the entity framework records the
		// change and applies the non-null rule.
		setAttributeValue("serviceId", serviceId); //$NON-NLS-1$
	}
 
}
