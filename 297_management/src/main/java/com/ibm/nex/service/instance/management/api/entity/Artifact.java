/*
 * Maps one row of the mgr_artifacts table: a string id as primary key, a name, a binary content
 * body and a type id that references the id column of mgr_artifact_type, so each Artifact points
 * at one ArtifactType row. All four columns are declared non-nullable. Every setter hands its
 * value to the inherited setAttributeValue under the field's name rather than assigning the field,
 * while each getter reads the field directly.
 */
package com.ibm.nex.service.instance.management.api.entity;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.ForeignKey;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

@Entity(name = "Artifact")
@Table(name = "mgr_artifacts")
public class Artifact extends AbstractEntity implements IdentifiedObject {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012";
	
    @Attribute(nullable = false)
    @Column(name = "id", trim = true)
    @PrimaryKey
	private String id;
    
    @Attribute(nullable = false)
    @Column(name = "name", trim = true)
    private String name;
    
    /**
     * Unlike id, name and typeId, this column has no trim setting, and getContent hands back this
     * array itself rather than a copy.
     */
    @Attribute(nullable = false)
    @Column(name = "content")
    private byte[] content;
    
    @Attribute(nullable = false)
    @Column(name = "type_id", trim = true)
    @ForeignKey(referencedTableName="mgr_artifact_type", referencedColumnName="id")
    private String typeId;
    
    public Artifact() {
    }
    
    public Artifact (String id) {
        setId(id);
    }

    /**
     * @return the id
     */
    @Override
    public String getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    @Override
    public void setId(String id) {
        // The key must stay equal to the field name "id", because this setter never assigns the
        // field and getId reads the field.
        setAttributeValue("id", id);
    }

	/**
	 * @return the name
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
	 * @return the content
	 */
	public byte[] getContent() {
		return content;
	}

	/**
	 * @param content the content to set
	 */
	public void setContent(byte[] content) {
		setAttributeValue("content", content);
	}

	/**
	 * @return the typeId
	 */
	public String getTypeId() {
		return typeId;
	}

	/**
	 * @param typeId the typeId to set
	 */
	public void setTypeId(String typeId) {
		setAttributeValue("typeId", typeId);
	}
}
