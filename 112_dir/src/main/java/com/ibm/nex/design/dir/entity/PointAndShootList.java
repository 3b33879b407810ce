package com.ibm.nex.design.dir.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.ForeignKey;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;

/**
 * <p>
 * Entity class representing the content of a Point and Shoot List
 * </p>
 * 
 * 
 */
@Entity(name = PointAndShootList.POINTANDSHOOT_ENTITY_NAME)
@Table(name = PointAndShootList.POINTANDSHOOT_TABLE_NAME)
@NamedQueries({
		// The table name is built from a constant so the queries and the @Table annotation cannot
		// drift apart. The trailing space before "where" is required for the concatenated SQL to
		// be valid.
		@NamedQuery(name = PointAndShootList.POINTANDSHOOTLIST_GET_BY_ENTITY_ID, sql = "select * from " + PointAndShootList.POINTANDSHOOT_TABLE_NAME + " where entity_id = ?"), 
		@NamedQuery(name = PointAndShootList.POINTANDSHOOTLIST_GET_BY_ENTITY_ID_AND_NAME, sql = "select * from " + PointAndShootList.POINTANDSHOOT_TABLE_NAME + " where entity_id = ? and name = ?"), 
		@NamedQuery(name = PointAndShootList.POINTANDSHOOTLIST_GET_BY_ID, sql = "select * from " + PointAndShootList.POINTANDSHOOT_TABLE_NAME + " where id = ?"),
		@NamedQuery(name = PointAndShootList.POINTANDSHOOTLIST_COUNT_BY_ENTITY_ID, sql = "select count(*) from " + PointAndShootList.POINTANDSHOOT_TABLE_NAME + " where entity_id = ?")
		})
public class PointAndShootList extends AbstractDesignDirectoryContentEntity<PolicyBinding> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";
	public static final String POINTANDSHOOT_ENTITY_NAME = "PointAndShootList";
	public static final String POINTANDSHOOT_TABLE_NAME = "dd_point_and_shoot_lists";
	public static final String POINTANDSHOOTLIST_GET_BY_ENTITY_ID = "getByEntityId";
	public static final String POINTANDSHOOTLIST_GET_BY_ENTITY_ID_AND_NAME = "getByEntityIdAndName";
	public static final String POINTANDSHOOTLIST_GET_BY_ID = "getById";
	// The query names "getByEntityId" and "getById" are reused by other entity classes. They are
	// presumably looked up per entity class, so they only need to be unique within this class.
	public static final String POINTANDSHOOTLIST_COUNT_BY_ENTITY_ID = "CountByEntityID";

	// Unlike in OptimPrimaryKey, a list must belong to an entity in dd_entities, so a null entity
	// ID is rejected.
	@Attribute(nullable = false)
	@Column(name = "entity_id", trim = true)
	@ForeignKey(referencedTableName = "dd_entities", referencedColumnName = "id")
	private String entityId;
	
	// A primitive boolean, so the flag always reads back as false or true and is never null.
	@Attribute(nullable = true)
	@Column(name = "is_local")
	private boolean isLocal;

	/**
	 * <p>
	 * Returns the ID of the entity associated with this Point and Shoot list
	 * </p>
	 * 
	 * @return <code>String</code> representing the ID of the entity associated
	 *         with this Point and Shoot list
	 */
	public String getEntityId() {
		return entityId;
	}

	/**
	 * <p>
	 * Sets the ID of the entity associated with this Point and Shoot list
	 * </p>
	 * 
	 * @param entityId
	 *            <code>String</code> containing the ID of the entity associated
	 *            with this Point and Shoot list
	 */
	public void setEntityId(String entityId) {
		setAttributeValue("entityId", entityId);
	}
	
	/**
	 * <p>
	 * Returns whether this P&S list is local or not
	 * </p>
	 * @return isLocal <code>boolean</code> a flag representing whether this P&S list is local or not
	 */
	
	public boolean isLocal() {
		return isLocal;
	}

	/**
	 * <p>
	 * Sets the is local flag
	 * </p>
	 * 
	 * @param isLocal
	 *            <code>boolean</code> the is local flag
	 */
	public void setLocal(boolean isLocal) {
		// This setter assigns the field directly and does not call setAttributeValue as the other
		// setters do, so the change is not recorded as an attribute update.
		this.isLocal = isLocal;
	}

	/**
	 * <p>
	 * A flag indicating whether content is required (whether a value other than null may be set as the content)
	 * </p>
	 * 
	 * @return a flag indicating whether content is required (whether a value other than null may be set as the content)
	 */
	@Override
	public boolean isContentRequired() {
		// Returning true means a list must always carry a policy binding as its content.
		return true;
	}

	/**
	 * <p>
	 * Sets the content of this Point and Shoot list.
	 * </p>
	 * 
	 * @param persistenceContent
	 *            a policy binding whose policy is the point and shoot policy
	 * @throws IllegalArgumentException
	 *             if the bound policy is not the point and shoot policy
	 */
	@Override
	public void setPersistenceContent(PolicyBinding persistenceContent) {

		// A null binding, or a binding with no policy or no policy ID, throws NullPointerException
		// here before the IllegalArgumentException check is reached.
		Policy policy = persistenceContent.getPolicy();

		// Only bindings whose policy ID is exactly this string are accepted. The comparison is
		// case-sensitive and the ID is not trimmed.
		if (!policy.getId().equals("com.ibm.nex.ois.runtime.policy.pointAndShootPolicy")) {

			throw new IllegalArgumentException("The PolicyBinding specified as content is not a point and shoot list policy");

		}

		// The parent setter runs only after the policy check has passed, so rejected content never
		// replaces content already stored.
		super.setPersistenceContent(persistenceContent);

	}

	/**
	 * <p>
	 * The type of object/content associated with the entity
	 * </p>
	 * 
	 * @return a Class defining the type of object/content associated with the
	 *         entity
	 */
	@Override
	public Class getPersistenceContentType() {
		return PolicyBinding.class;
	}

}
