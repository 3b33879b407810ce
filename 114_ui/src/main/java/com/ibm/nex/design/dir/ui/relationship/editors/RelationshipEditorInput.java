/*
 * Editor input whose exists check asks the database whether the edited relationship is still
 * stored. A missing service manager, entity service or model entity makes it return false.
 * Otherwise it looks the row up by its design-directory id and returns true only when the query
 * finds a relationship.
 */
package com.ibm.nex.design.dir.ui.relationship.editors;

import com.ibm.nex.design.dir.model.optim.entity.RelationshipModelEntity;
import com.ibm.nex.design.dir.optim.entity.Relationship;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.editors.DesignDirectoryEditorInput;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;

import java.sql.SQLException;

/**
 * Input data for the relationship editor
 *
 */
public class RelationshipEditorInput extends DesignDirectoryEditorInput<RelationshipModelEntity> {
	
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";

	public RelationshipEditorInput(RelationshipModelEntity modelEntity,
			ModelEntityServiceManager modelPersistenceManager) {
		super(modelEntity, modelPersistenceManager);
	}

	@Override
	public boolean exists() {
		
		ModelEntityServiceManager modelPersistenceManager = getModelPersistenceManager();
		// No manager means nothing can be queried, so the input is reported as gone.
		if (modelPersistenceManager == null) {
			return false;
		}

		DesignDirectoryEntityService persistenceManager = modelPersistenceManager.getEntityService();
		RelationshipModelEntity relationshipModelEntity = getModelEntity();

		if (persistenceManager == null
				|| relationshipModelEntity == null ) {
			return false;
		}

		Relationship relationship = null;

		try {
			
			// Look up the relationship by id; null means it does not exist.
			relationship = 
					persistenceManager.queryEntity(Relationship.class, 
							"getRelationshipById", relationshipModelEntity.getDesignDirectoryEntity().getId());//$NON-NLS-1$
			// A null query result means no row has this id, for example after the relationship was
			// removed.
			if (relationship == null) {
				return false;
			} else {
				return true;
			}
		} catch (SQLException exception) {
			// log the exception and report the relationship as not existing
			DesignDirectoryUI.getDefault().logException(exception);
			// A database error is logged and reported as a missing relationship, so callers get
			// false instead of an exception.
			return false;
		}

	}

}
