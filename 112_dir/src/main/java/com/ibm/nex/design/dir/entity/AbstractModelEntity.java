package com.ibm.nex.design.dir.entity;

import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.persistence.PersistenceManager;
import com.ibm.nex.design.dir.persistence.internal.DefaultPersistenceManager;
import com.ibm.nex.model.policy.PersistenceContent;
import com.ibm.nex.model.rec.ChangeRecord;
import com.ibm.nex.model.rec.ChangeType;
import com.ibm.nex.model.rec.RecFactory;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Abstract implementation of a model entity. Design directory assets are
 * modeled by extending this class and implementing the abstract methods
 * specific to the model entity, which include the CRUD persistence operations
 * of the modeled design directory asset.
 * 
 */
public abstract class AbstractModelEntity<M extends SQLObject> implements
		ModelEntity<M> {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2012";

	// type of the design directory entity of this model entity
	Class designDirectoryEntityType;

	// design directory entity backing this model entity
	protected AbstractDesignDirectoryContentEntity designDirectoryEntity;
	
	// manager to examine and manipulate design directory entities persisted in
	// the database
	private PersistenceManager persistenceManager;

	// the model entity state that was used to create this AbstractModelEntity
	// instance.
	protected M modelEntity;
	
	public AbstractModelEntity(M modelEntity,
			Class designDirectoryEntityType,
			PersistenceManager persistenceManager) {

		this.designDirectoryEntity = null;
		this.designDirectoryEntityType = designDirectoryEntityType;
		this.persistenceManager = persistenceManager;
		this.modelEntity = modelEntity;
	}

	/**
	 * Create an instance of a model entity.
	 * 
	 * @param modelEntity
	 *            the persisted model entity wrapper class
	 * @param designDirectoryEntity
	 *            the persisted design directory entity
	 * @param designDirectoryEntityType
	 *            type of the design directory entity
	 */
	public AbstractModelEntity(M modelEntity,
			AbstractDesignDirectoryContentEntity designDirectoryEntity,
			Class designDirectoryEntityType,
			PersistenceManager persistenceManager) {

		this.designDirectoryEntity = designDirectoryEntity;
		this.designDirectoryEntityType = designDirectoryEntityType;
		this.persistenceManager = persistenceManager;
		this.modelEntity = modelEntity;
	}

	@Override
	public <E extends AbstractDesignDirectoryContentEntity> E createNewDesignDirectoryEntity()
			throws CoreException {

		// A null type is rejected before the manager is asked to create anything.
		if (this.designDirectoryEntityType == null) {
			throw new IllegalStateException(
					"Entity type must not be null");
		}

		// The manager creates the entity instance; this entity becomes the backing entity before
		// the model fields are copied.
		E entity = (E) this.persistenceManager
				.createAbstractEntity(designDirectoryEntityType);
		this.designDirectoryEntity = entity;

		// With no model entity, the new entity keeps default name and description and no
		// persistence id annotation is written.
		if (this.modelEntity != null) {

			// set name and description
			entity.setName(modelEntity.getName());
			entity.setDescription(modelEntity.getDescription());

			// save the id
			AnnotationHelper.addAnnotation(modelEntity, "PERSISTENCE_ID",
					entity.getId());
		}

		return entity;
	}

	/**
	 * Delete entities associated with this model entity.
	 */
	@Override
	public boolean delete() throws SQLException, IOException, CoreException {

		// The manager is checked before the entity, so a missing manager is reported first.
		validate();

		if (this.designDirectoryEntity == null) {
			throw new IllegalStateException(
					"The persistenceEntity is null. "
							+ "For a delete operation, the design directory persistence entity must exist.");
		}

		return this.persistenceManager.deleteModelEntity(this);
	}

	/**
	 * Validate that the calling conditions of an entity operation are valid.
	 */
	protected void validate() {
		
		if (this.persistenceManager == null) {
			throw new IllegalStateException(
					"The persistence manager is null");
		}
	}

	/**
	 * Delete any content corresponding to this entity.
	 * 
	 * @return true if delete content is successful and false if not
	 */
	@Override
	public abstract boolean deleteModelContent() throws SQLException, IOException;

	@Override
	public <E extends AbstractDesignDirectoryContentEntity> E getDesignDirectoryEntity() {
		return (E) this.designDirectoryEntity;
	}
	
	public String getDesignDirectoryEntityId() {
		AbstractDesignDirectoryContentEntity entity = this.getDesignDirectoryEntity();
		
		if (entity == null) {
			return null; 
		} else {
			return entity.getId();
		}
	}

	@Override
	public Class getDesignDirectoryEntityType() {
		return this.designDirectoryEntityType;
	}

	public PersistenceContent getModelPersistenceContent() {
		
		// Throws NullPointerException when no design directory entity is attached yet.
		return this.getDesignDirectoryEntity().getPersistenceContent();
	}

	@Override
	public M getModelEntity() {
		return this.modelEntity;
	}

	protected void setModelEntity(M modelEntity) {
		
		this.modelEntity = modelEntity;
		
		// The content is only copied when an entity is already attached and the model object is
		// itself a PersistenceContent.
		if (this.designDirectoryEntity != null) {

			if (AbstractDesignDirectoryContentEntity.class
					.isAssignableFrom(designDirectoryEntity.getClass())) {
				if (PersistenceContent.class.isAssignableFrom(modelEntity.getClass())) {
					designDirectoryEntity.setPersistenceContent((PersistenceContent) modelEntity);
				}
			}
		}
	}

	@Override
	public void insert() throws SQLException, IOException, CoreException {

		validate();

		if (this.designDirectoryEntity == null) {

			// The first insert creates the backing entity; later inserts reuse it and skip this
			// block.
			this.designDirectoryEntity = createNewDesignDirectoryEntity();
			
			// getModelPersistenceContent reads from the entity just created, so the content set
			// here comes from that entity.
			if (this.designDirectoryEntity.isContentRequired()) {
				// set up the persistence content
				this.designDirectoryEntity
						.setPersistenceContent(getModelPersistenceContent());
			}
		}

		this.persistenceManager.insertModelEntity(this);
	}

	/**
	 * Insert any content corresponding to this entity.
	 */
	@Override
	public abstract void insertModelContent() throws SQLException, IOException, CoreException;

	@Override
	public boolean updateInsert() throws SQLException, IOException, CoreException {

		validate();

		// Unlike insert, update requires an existing backing entity and does not create one.
		if (this.designDirectoryEntity == null) {

			throw new IllegalStateException(
					"The persistenceEntity is null. "
							+ "For an update the design directory persistence entity must exist.");
		}

		return this.persistenceManager.updateInsertModelEntity(this);
	}

	@Override
	public abstract boolean updateInsertModelContent() throws SQLException, IOException, CoreException;

	/**
	 * Update this model entity based on changes made on one or more dependent objects.
	 * 
	 * @return a list of change records that document the updates made to this model entity.
	 * @throws SQLException
	 */
	public abstract List<ChangeRecord> updateBasedOnDependentObjects() throws SQLException;
	
	protected PersistenceManager getPersistenceManager() {
		return persistenceManager;
	}

	protected void setPersistenceManager(PersistenceManager persistenceManager) {
		this.persistenceManager = persistenceManager;
	}
	
	/**
	 * Create a change record with given properties.
	 * 
	 * @param name name of the change record
	 * @param description description of the change record
	 * @param source source of the change
	 * @param target target (object) of the change
	 * @param className the class name of the source of the change
	 * @param change the type of change to make
	 * 
	 * @return a change record for the given properties.
	 */
	public static ChangeRecord createChangeRecord(String name,
			String description, String source, String target,
			String className, ChangeType change) {

		// Source and its class name are set only together and only for a non-null source; a null
		// target leaves the target unset.
		ChangeRecord changeRecord = RecFactory.eINSTANCE.createChangeRecord();
		if (source != null) {
			changeRecord.setSource(source);
			changeRecord.setSourceClassName(className);
		}
		if (target != null) {
			changeRecord.setTarget(target);
		}
		changeRecord.setChangeType(change);
		changeRecord.setDescription(description);
		changeRecord.setName(name);
		
		return changeRecord;
	}

	public void reloadModelEntity() throws SQLException {
		
		// Does nothing when no entity is attached.
		if (this.getDesignDirectoryEntity() != null) {
			// Replaces the cached entity with a fresh copy looked up by id.
			this.designDirectoryEntity = (AbstractDesignDirectoryContentEntity) this.getPersistenceManager().getEntityWithId(designDirectoryEntity.getClass(), this.getDesignDirectoryEntityId());
			
			if (this.getPersistenceManager() instanceof DefaultPersistenceManager) {
				((DefaultPersistenceManager)this.getPersistenceManager()).updatePersistenceContent(this.getDesignDirectoryEntity());
				
			}

			// Swaps in the reloaded content only when its class is the model entity's class or a
			// subclass of it.
			if (this.getModelEntity().getClass().isAssignableFrom(this.getDesignDirectoryEntity().getPersistenceContent().getClass())) {
				this.setModelEntity((M) this.getDesignDirectoryEntity().getPersistenceContent());
			}
			
		}
	}
	
	/**
	 * Compares the in-memory timestamp with the stored one, using the update time or else the
	 * create time for each. Example: a local time of 10:00 against a stored 10:05 returns true. A
	 * missing stored row, missing dates or an SQLException all give false.
	 */
	public boolean isDesignDirectoryEntityModifed() {
		if (this.getDesignDirectoryEntity() != null) {
		
			Date date1 = this.getDesignDirectoryEntity().getUpdateTime();
			if (date1 == null) {
				date1 = this.getDesignDirectoryEntity().getCreateTime();
			}
			AbstractDesignDirectoryContentEntity currentyEntity;
			try {
				currentyEntity = (AbstractDesignDirectoryContentEntity)this.getPersistenceManager().getEntityWithId(this.designDirectoryEntityType, this.getDesignDirectoryEntityId());
				if (currentyEntity == null) {
					return false;
				}
				Date date2 = currentyEntity.getUpdateTime();
			
				if (date2 == null) {
					date2 = currentyEntity.getCreateTime();
				}
			
				if (date1 != null && date2!= null) {
					return date1.before(date2);
	
				}
		} catch (SQLException e) {
				DesignDirectoryPlugin.getDefault().logException(e);

		}
	}
		return false;
	}
}
