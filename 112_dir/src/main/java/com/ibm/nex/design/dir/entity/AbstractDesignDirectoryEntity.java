package com.ibm.nex.design.dir.entity;

import com.ibm.nex.core.entity.directory.AbstractIdAuditEntity;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Base class for design directory entities. Contains attributes and methods
 * that the entities have in common.
 * 
 * 
 */
public abstract class AbstractDesignDirectoryEntity extends AbstractIdAuditEntity {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2011";

	/**
	 * The id of this entity
	 */
	@Attribute(nullable=false)
	@Column(name="id")
	@PrimaryKey
	private String id;

	/**
	 * The version number of this entity
	 */
	@Attribute(nullable=false)
	@Column(name="version", version=true)
	private Integer version;

	/**
	 * The create time of this entity
	 */
	@Attribute(nullable=false)
	@Column(name="create_time")
	private Date createTime;

	/**
	 * The create user of this entity
	 */
	@Attribute(nullable=false)
	@Column(name="create_user", trim=true)
	private String createUser;

	/**
	 * The update time of this entity
	 */
	@Attribute
	@Column(name="update_time")
	private Date updateTime;

	/**
	 * The update user of this entity
	 */
	@Attribute
	@Column(name="update_user", trim=true)
	private String updateUser;

	/**
	 * Model attribute: name
	 */
	@Attribute(nullable=false)
	@Column(name="name", trim = true)
	private String name;
	
	/**
	 * Model attribute: description
	 */
	@Attribute
	@Column(name = "description", trim = true)
	private String description;

	/**
	 * Holds the name of an ObjectState or ServiceState value as text; it is required, so it must
	 * be set before the row is persisted.
	 */
	@Attribute(nullable = false)
	@Column(name = "object_state", trim = true)
	private String objectState;
	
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
		// Setters go through setAttributeValue by field name rather than assigning directly, so
		// the string must match the field name exactly.
		setAttributeValue("id", id);
	}

	/**
	 * @return the version
	 */
	public Integer getVersion() {
		return version;
	}

	/**
	 * @param version the version to set
	 */
	public void setVersion(Integer version) {
		setAttributeValue("version", version);
	}
	/**
	 * @return the createTime
	 */
	public Date getCreateTime() {
		return createTime;
	}

	/**
	 * @param createTime the createTime to set
	 */
	public void setCreateTime(Date createTime) {
		setAttributeValue("createTime", createTime);
	}

	/**
	 * @return the createUser
	 */
	public String getCreateUser() {
		return createUser;
	}

	/**
	 * @param createUser the createUser to set
	 */
	public void setCreateUser(String createUser) {
		setAttributeValue("createUser", createUser);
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		setAttributeValue("name", name);
	}
	
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		setAttributeValue("description", description);
	}

	/**
	 * Retrieves the names of the entities given in a list of entities
	 * 
	 * @param entities the entities whose names are to be returned
	 * @return the names of the entities in the entity list
	 */
	public static <E extends AbstractDesignDirectoryEntity> List<String> getEntityNames(List<E> entities) {
		// A null list throws NullPointerException; an empty list yields an empty result, and the
		// names keep the order of the entities.
		List<String> names = new ArrayList<String>();
		
		for(E entity: entities) {
			names.add(entity.getName());
		}
		
		return names;
	}
	
	/**
	 * Retrieves the names of the entities given in a list of entities
	 * 
	 * @param entities the entities whose names are to be returned
	 * @return the names of the entities in the entity list
	 */
	public static <E extends AbstractDesignDirectoryEntity> String[] getEntityNamesArray(List<E> entities) {
		// Same order as getEntityNames; an empty list gives a zero-length array.
		return getEntityNames(entities).toArray(new String[0]);
	}

	public String getObjectState() {
		return objectState;
	}

	/**
	 * Stored as a free string; nothing here checks that it names a valid state.
	 */
	public void setObjectState(String objectState) {
		setAttributeValue("objectState", objectState);
	}
}
