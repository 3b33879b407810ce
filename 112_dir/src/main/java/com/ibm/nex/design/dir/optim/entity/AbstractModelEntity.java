package com.ibm.nex.design.dir.optim.entity;

import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.entity.directory.AbstractDirectoryIdContentEntity;
import com.ibm.nex.core.entity.directory.AbstractNamedContentEntity;
import com.ibm.nex.core.entity.directory.DirectoryContent;
import com.ibm.nex.design.dir.DesignDirectoryPlugin;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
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
 * A model object together with the design directory entity that stores it: the entity is created
 * through the entity service, and inserted, updated and deleted with the model content, which the
 * subclasses write.
 *
 * @param <M> the type of the model object
 */
public abstract class AbstractModelEntity<M> implements ModelEntity<M> {

	// type of the design directory entity of this model entity
	private Class designDirectoryEntityType;

	// design directory entity backing this model entity
	protected AbstractDirectoryIdContentEntity designDirectoryEntity;

	// service to examine and change the design directory entities
	protected DesignDirectoryEntityService entityService;

	// the model object of this model entity
	protected M modelEntity;

	/**
	 * Starts with no backing entity; the first insert creates one.
	 */
	public AbstractModelEntity(M modelEntity, Class designDirectoryEntityType, DesignDirectoryEntityService entityService) {
		this(modelEntity, null, designDirectoryEntityType, entityService);
	}

	public AbstractModelEntity(M modelEntity, AbstractDirectoryIdContentEntity designDirectoryEntity,
			Class designDirectoryEntityType, DesignDirectoryEntityService entityService) {
		this.designDirectoryEntity = designDirectoryEntity;
		this.designDirectoryEntityType = designDirectoryEntityType;
		this.entityService = entityService;
		this.modelEntity = modelEntity;
	}

	/**
	 * Creates the design directory entity through the entity service; a named entity takes the name
	 * and description of an SQL model object, whose persistence id annotation then names the entity.
	 */
	@Override
	public <E extends AbstractDirectoryIdContentEntity> E createNewDesignDirectoryEntity() throws CoreException {
		// Checked before the service is called, so a missing type creates nothing.
		if (this.designDirectoryEntityType == null) {
			throw new IllegalStateException("Entity type must not be null");
		}
		// The cast is unchecked. A caller expecting the wrong E gets a ClassCastException where
		// the result is used.
		E entity = (E) this.entityService.createAbstractEntity(designDirectoryEntityType);
		// Kept before naming and annotating, so the new entity stays set even if a later step
		// throws.
		this.designDirectoryEntity = entity;
		if (this.modelEntity instanceof SQLObject) {
			SQLObject sqlObject = (SQLObject) this.modelEntity;
			if (entity instanceof AbstractNamedContentEntity) {
				((AbstractNamedContentEntity) entity).setName(sqlObject.getName());
				((AbstractNamedContentEntity) entity).setDescription(sqlObject.getDescription());
			}
			// Only SQL model objects get the id annotation that ties them to the new entity.
			AnnotationHelper.addAnnotation(sqlObject, PERSISTENCE_ID, entity.getId());
		}
		return entity;
	}

	@Override
	public boolean delete() throws SQLException, IOException, CoreException {
		// A missing service is reported before a missing entity.
		validate();
		if (this.designDirectoryEntity == null) {
			throw new IllegalStateException("The persistenceEntity is null. "
					+ "For a delete operation, the design directory persistence entity must exist.");
		}
		// The update and delete paths require an existing entity, while insert creates one.
		return this.entityService.deleteModelEntity(this);
	}

	protected void validate() {
		if (this.entityService == null) {
			throw new IllegalStateException("The entity service is null");
		}
	}

	@Override
	public <E extends AbstractDirectoryIdContentEntity> E getDesignDirectoryEntity() {
		return (E) this.designDirectoryEntity;
	}

	public String getDesignDirectoryEntityId() {
		AbstractDirectoryIdContentEntity entity = this.getDesignDirectoryEntity();
		return entity == null ? null : entity.getId();
	}

	@Override
	public Class getDesignDirectoryEntityType() {
		return this.designDirectoryEntityType;
	}

	/**
	 * The content stored with the design directory entity; there must be one.
	 */
	public DirectoryContent getModelPersistenceContent() {
		// Throws NullPointerException when there is no backing entity.
		return this.getDesignDirectoryEntity().getDirectoryContent();
	}

	@Override
	public M getModelEntity() {
		return this.modelEntity;
	}

	protected void setModelEntity(M modelEntity) {
		this.modelEntity = modelEntity;
	}

	@Override
	public void insert() throws SQLException, IOException, CoreException {
		validate();
		if (this.designDirectoryEntity == null) {
			// the first insert creates the backing entity, later ones reuse it
			this.designDirectoryEntity = createNewDesignDirectoryEntity();
		}
		// Works both the first time and later, since the entity now exists.
		this.entityService.insertModelEntity(this);
	}

	@Override
	public boolean updateInsert() throws SQLException, IOException, CoreException {
		validate();
		if (this.designDirectoryEntity == null) {
			throw new IllegalStateException("The persistenceEntity is null. "
					+ "For an update the design directory persistence entity must exist.");
		}
		return this.entityService.updateInsertModelEntity(this);
	}

	public abstract List<ChangeRecord> updateBasedOnDependentObjects() throws SQLException;

	public DesignDirectoryEntityService getEntityService() {
		return entityService;
	}

	public void setEntityService(DesignDirectoryEntityService entityService) {
		this.entityService = entityService;
	}

	/**
	 * The source class name is set only together with a source. A null target leaves the target
	 * unset.
	 */
	public static ChangeRecord createChangeRecord(String name, String description, String source, String target,
			String className, ChangeType change) {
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

	/**
	 * Replaces the backing entity with a fresh copy read by its id, with its content; the model
	 * object is taken from that content when it is of the model's class.
	 */
	public void reloadModelEntity() throws SQLException, IOException {
		if (this.getDesignDirectoryEntity() != null) {
			// Read by the runtime class of the current entity. If none is found, the backing
			// entity becomes null and the model object is kept.
			this.designDirectoryEntity = (AbstractDirectoryIdContentEntity) this.entityService
					.getDesignDirectoryEntityWithContentForId(designDirectoryEntity.getClass(), this.getDesignDirectoryEntityId());
			if (this.designDirectoryEntity != null && this.designDirectoryEntity.getDirectoryContent() != null) {
				Object content = this.designDirectoryEntity.getDirectoryContent().getContent();
				// Content of the model's class or one of its subclasses replaces the model object.
				// Other content is ignored, and so is content when there is no current model
				// object.
				if (content != null && this.modelEntity != null && this.modelEntity.getClass().isAssignableFrom(content.getClass())) {
					this.setModelEntity((M) content);
				}
			}
		}
	}

	/**
	 * Whether the stored entity was changed after the backing entity was read.
	 */
	public boolean isDesignDirectoryEntityModifed() {
		if (this.getDesignDirectoryEntity() != null) {
			// An entity never updated is compared by its create time.
			Date date1 = this.getDesignDirectoryEntity().getUpdateTime();
			if (date1 == null) {
				date1 = this.getDesignDirectoryEntity().getCreateTime();
			}
			try {
				// Read by the declared entity type, unlike reloadModelEntity, which uses the
				// runtime class.
				AbstractDirectoryIdContentEntity currentEntity = (AbstractDirectoryIdContentEntity) this.entityService
						.getDesignDirectoryEntityWithId(this.designDirectoryEntityType, this.getDesignDirectoryEntityId());
				// An entity that is no longer stored counts as not modified.
				if (currentEntity == null) {
					return false;
				}
				Date date2 = currentEntity.getUpdateTime();
				if (date2 == null) {
					date2 = currentEntity.getCreateTime();
				}
				if (date1 != null && date2 != null) {
					// Strictly before: for example, equal times of 10:00 and 10:00 count as
					// unchanged, while 10:00 against 10:05 counts as modified.
					return date1.before(date2);
				}
			} catch (SQLException e) {
				// A failed read is logged and counts as not modified.
				DesignDirectoryPlugin.getDefault().logException(e);
			}
		}
		return false;
	}

}
