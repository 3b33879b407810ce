/*
 * Maps rows of mgr_artifact_type, the lookup table that Artifact.typeId references, with two
 * non-nullable string columns: id as primary key and name. Unlike Artifact, neither column is
 * marked trim, and there is only the implicit no-argument constructor, so the id has to be set
 * through setId.
 */
package com.ibm.nex.service.instance.management.api.entity;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

@Entity(name = "ArtifactType")
@Table(name = "mgr_artifact_type")
public class ArtifactType extends AbstractEntity implements IdentifiedObject {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012";
	

    @Attribute(nullable = false)
    @Column(name = "id")
    @PrimaryKey
	private String id;
    
    @Attribute(nullable = false)
    @Column(name = "name")
    private String name;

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
		// Stored through setAttributeValue under the key "id", while getId reads the field.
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
    

}
