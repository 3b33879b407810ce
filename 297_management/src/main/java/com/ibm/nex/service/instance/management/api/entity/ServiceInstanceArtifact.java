/*
 * Maps the mgr_service_instance_artifacts link table, each row joining one service instance to one
 * artifact. The primary key is the pair of both columns, and each is a foreign key:
 * serviceExecutionId to mgr_service_instances.id and artifactId to mgr_artifacts.id, so the same
 * pair cannot be stored twice.
 */
package com.ibm.nex.service.instance.management.api.entity;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.ForeignKey;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

@Entity(name = "ServiceInstanceArtifact")
@Table(name = "mgr_service_instance_artifacts")
public class ServiceInstanceArtifact extends AbstractEntity {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012";
	
    @PrimaryKey
    @Attribute(nullable = false)
	@Column(name = "service_execution_id") 
	@ForeignKey(referencedTableName="mgr_service_instances", referencedColumnName="id")
	private String serviceExecutionId;
    
    @PrimaryKey
    @Attribute(nullable = false)
    @Column(name = "artifact_id")
	@ForeignKey(referencedTableName="mgr_artifacts", referencedColumnName="id")
	private String artifactId;
    
    public ServiceInstanceArtifact() {
    }
    
    public ServiceInstanceArtifact(String executionId, String artifactId) {
    	setServiceExecutionId(executionId);
    	setArtifactId(artifactId);
    }
    
    /**
     * Copies the ids out of the two entities at construction time, so later id changes on either
     * object are not seen here, and a null argument throws NullPointerException.
     */
    public ServiceInstanceArtifact(ServiceInstance serviceInstance, Artifact artifact) {
    	setServiceExecutionId(serviceInstance.getId());
    	setArtifactId(artifact.getId());
    }

    public String getServiceExecutionId() {
		return serviceExecutionId;
	}

	/**
	 * The key string matches the field name serviceExecutionId, not the column name
	 * service_execution_id.
	 */
	public void setServiceExecutionId(String serviceExecutionId) {
		setAttributeValue("serviceExecutionId", serviceExecutionId);
	}

	public String getArtifactId() {
		return artifactId;
	}

	public void setArtifactId(String artifactId) {
		setAttributeValue("artifactId", artifactId);
	}
   
}
