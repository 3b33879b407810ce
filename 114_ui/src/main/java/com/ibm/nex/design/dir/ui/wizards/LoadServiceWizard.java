/*
 * Load variant of the insert-or-load service wizard. The constructor passes the load service type
 * ID and the chosen option up to the base class and sets the window title. The overrides supply
 * the load selection page, the select-named label and the load page provider. The select-named
 * text is the same message as the third button label of the load selection page.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.design.dir.model.optim.entity.ServiceModelEntity;
import com.ibm.nex.design.dir.ui.NewServiceTypeInfo;
import com.ibm.nex.design.dir.ui.service.wizard.distributed.LoadServiceWizardPageProvider;
import com.ibm.nex.design.dir.ui.util.Messages;

/**
 * The load service wizard.
 * 
 * 
 */
public class LoadServiceWizard extends AbstractInsertOrLoadServiceWizard {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2014 © Copyright UNICOM® Systems, Inc. 2019";

	/**
	 * @param context
	 * @param serviceModelEntity
	 */
	public LoadServiceWizard(PropertyContext context,
			ServiceModelEntity serviceModelEntity, String sourceServer,
		String sourceFileName, String selectedOption) {
		super(context, serviceModelEntity, sourceServer, sourceFileName,
		        NewServiceTypeInfo.LOAD_SERVICE_TYPE_ID, selectedOption);
		setWindowTitle(Messages.ServicePage_LoadService);
	}

	@Override
	protected ServiceSelectionPage getServiceSelectionPage() {
		// Builds a new page on each call and hands it the inherited selectedOption field.
		return new LoadServiceSelectionPage(selectedOption);
	}
	
	@Override
	protected String getSelectedNamedServiceText() {
		return Messages.ReplaceLoadServiceWizard_SelectNamed;
	}

	@Override
	public BaseServiceWizardPageProvider getServiceWizardPageProvider() {
		return new LoadServiceWizardPageProvider();
	}

}
