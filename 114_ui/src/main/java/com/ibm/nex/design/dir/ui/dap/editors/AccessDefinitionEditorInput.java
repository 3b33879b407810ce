package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.nex.design.dir.model.optim.entity.AccessDefinitionModelEntity;
import com.ibm.nex.design.dir.ui.editors.DesignDirectoryEditorInput;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;

/**
 * The input of the access definition editor: an access definition of the directory.
 */
public class AccessDefinitionEditorInput extends DesignDirectoryEditorInput<AccessDefinitionModelEntity> {

	/**
	 * The editor casts its input to this type in createPages.
	 */
	public AccessDefinitionEditorInput(AccessDefinitionModelEntity accessDefinition,
			ModelEntityServiceManager modelEntityServiceManager) {
		super(accessDefinition, modelEntityServiceManager);
	}
}
