/*
 * Wraps one model entity and a persistence manager as an Eclipse editor input, so that an editor
 * can be opened on the entity and found again by equality. The entity supplies the name, the
 * tooltip and the existence check. The manager is handed to subclasses for persistence work and
 * also takes part in equals, hashCode and toString. The isNew and dirty flags are plain state set
 * by callers and are not read anywhere in this class.
 */
package com.ibm.nex.design.dir.ui.editors;

import com.ibm.nex.core.entity.directory.AbstractDirectoryIdContentEntity;
import com.ibm.nex.core.entity.directory.AbstractNamedContentEntity;
import com.ibm.nex.design.dir.optim.entity.AbstractModelEntity;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IPersistableElement;

public abstract class AbstractDesignDirectoryEditorInput<M extends AbstractModelEntity> implements
		IDesignDirectoryEntityEditorInput<M> {

	public static final String COPYRIGHT = "© Copyright Sample Vendor 2011";
	private M modelEntity;
	/**
	 * Set only through the three-argument constructor or setNew; subclasses read it through isNew.
	 */
	private boolean isNew = false;
	/**
	 * Changed only by callers through setDirty; nothing in this class resets it.
	 */
	private boolean dirty;
	private ModelEntityServiceManager modelPeristenceManager;

	/**
	 * Leaves isNew false. Callers must pass a non-null entity and manager, because exists,
	 * hashCode and toString dereference them without checks.
	 */
	public AbstractDesignDirectoryEditorInput(M modelEntity,
			ModelEntityServiceManager persistenceManager) {
		this.modelEntity = modelEntity;
		this.modelPeristenceManager = persistenceManager;
	}

	public AbstractDesignDirectoryEditorInput(M modelEntity,
			ModelEntityServiceManager persistenceManager, boolean isNew) {
		this.modelEntity = modelEntity;
		this.modelPeristenceManager = persistenceManager;
		this.isNew = isNew;
	}

	/**
	 * @return the modelEntity
	 */
	@Override
	public M getModelEntity() {

		return modelEntity;
	}

	/**
	 * Subclasses can get this persistence delegate to get the persistence
	 * manager to perform operations.
	 * 
	 * @return the persistence manager
	 */
	protected ModelEntityServiceManager getModelPersistenceManager() {
		return modelPeristenceManager;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorInput#exists()
	 */
	public boolean exists() {
		// An input exists once its directory entity has an id; a null id reports false.
		if (modelEntity.getDesignDirectoryEntity().getId() != null) {
			return true;
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorInput#getImageDescriptor()
	 */
	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorInput#getName()
	 */
	public String getName() {
		// Only directory entities of the named type carry a name. Any null along the chain, or an
		// unnamed entity type, gives the empty string, and the tooltip returns the same value.
		if (modelEntity != null
				&& modelEntity.getDesignDirectoryEntity() != null
				&& modelEntity.getDesignDirectoryEntity() instanceof AbstractNamedContentEntity) {
			return ((AbstractNamedContentEntity) modelEntity
					.getDesignDirectoryEntity()).getName();
		}
		return "";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorInput#getPersistable()
	 */
	public IPersistableElement getPersistable() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IEditorInput#getToolTipText()
	 */
	public String getToolTipText() {
		return getName();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
	 */
	public Object getAdapter(Class adapter) {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object object) {
		if (this == object)
			return true;
		if (!(object instanceof AbstractDesignDirectoryEditorInput))
			return false;
		AbstractDesignDirectoryEditorInput<?> editorInput = (AbstractDesignDirectoryEditorInput<?>) object;

		// Directory entities are compared only when both model entities are set and unequal: a
		// null or unequal directory entity on either side makes the inputs differ. If a model
		// entity is null, or the two are equal, this step is skipped.
		if (editorInput != null && editorInput.modelEntity != null
				&& this.modelEntity != null
				&& !editorInput.modelEntity.equals(this.modelEntity)) {
			AbstractDirectoryIdContentEntity designDirectoryEntity = editorInput
					.getModelEntity().getDesignDirectoryEntity();
			AbstractDirectoryIdContentEntity designDirectoryEntity2 = this.modelEntity
					.getDesignDirectoryEntity();
			if (designDirectoryEntity != null && designDirectoryEntity2 != null
					&& !designDirectoryEntity.equals(designDirectoryEntity2)) {
				return false;
			} else if (designDirectoryEntity == null
					|| designDirectoryEntity2 == null) {
				return false;
			}

		}
		// Reached whenever the step above did not return, so in those cases the persistence
		// managers alone decide the result.
		if (!this.modelPeristenceManager.equals(editorInput.modelPeristenceManager)) {
			return false;
		}
		return true;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Uses the usual 17/37 combination of the entity hash and the entity-service hash. For
		// example, hashes 5 and 9 give (17*37+5)*37+9 = 23467.
		int hashCode = 17;
		hashCode = hashCode * 37 + modelEntity.hashCode();
		hashCode = hashCode * 37
				+ modelPeristenceManager.getEntityService().hashCode();
		return hashCode;

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return this.getClass().getName() + "[entity=" + modelEntity
				+ ", persistenceManager="
				+ modelPeristenceManager.getEntityService() + "]";
	}

	/**
	 * @return the isNew
	 */
	protected boolean isNew() {
		return isNew;
	}

	/**
	 * @param isNew
	 *            the isNew to set
	 */
	protected void setNew(boolean isNew) {
		this.isNew = isNew;
	}

	/**
	 * @return the dirty
	 */
	public boolean isDirty() {
		return dirty;
	}

	/**
	 * @param dirty
	 *            the dirty to set
	 */
	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

}
