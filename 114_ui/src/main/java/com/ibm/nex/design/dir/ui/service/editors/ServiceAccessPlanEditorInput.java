package com.ibm.nex.design.dir.ui.service.editors;

import com.ibm.nex.design.dir.model.optim.entity.ServiceModelEntity;
import com.ibm.nex.design.dir.ui.editors.DesignDirectoryEditorInput;
import com.ibm.nex.design.dir.ui.util.ModelEntityServiceManager;

/**
 * The input of the service editor: a service of the directory. For a service made from an
 * extract service it also names the access definition of that extract service.
 */
public class ServiceAccessPlanEditorInput extends DesignDirectoryEditorInput<ServiceModelEntity> {

	/**
	 * Stays null unless a caller sets it; it is not derived from the service.
	 */
	private String parentExtractServiceAccessDefinitionId;

	public ServiceAccessPlanEditorInput(ServiceModelEntity service, ModelEntityServiceManager modelEntityServiceManager) {
		super(service, modelEntityServiceManager);
	}

	public String getParentExtractServiceAccessDefinitionId() {
		return parentExtractServiceAccessDefinitionId;
	}

	public void setParentExtractServiceAccessDefinitionId(String parentExtractServiceAccessDefinitionId) {
		this.parentExtractServiceAccessDefinitionId = parentExtractServiceAccessDefinitionId;
	}
}
