package com.ibm.nex.design.dir.ui.editors;

import com.ibm.nex.design.dir.optim.entity.AbstractModelEntity;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;

/**
 * Input for an entity that already exists; isNew stays false.
 */
public class DesignDirectoryEditorInput<M extends AbstractModelEntity> extends
		AbstractDesignDirectoryEditorInput<M> {

	public static final String COPYRIGHT = "© Copyright Sample Vendor 2011";

	/**
	 * Create a new instance with the provided persistence manager, which is
	 * used to perform persistence operations on an entity.
	 * 
	 * @param modelEntity
	 * @param modelPersistenceManager
	 */
	public DesignDirectoryEditorInput(M modelEntity,
			ModelEntityServiceManager modelPersistenceManager) {
		super(modelEntity, modelPersistenceManager);
	}

}
