/*
 * Insert variant of the insert-or-load service wizard. The constructor passes the insert service
 * type ID and the chosen option up to the base class and sets the window title. The overrides
 * supply the insert selection page, the select-named label and the insert page provider. The
 * select-named text is the same message as the third button label of the insert selection page.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.design.dir.model.optim.entity.ServiceModelEntity;
import com.ibm.nex.design.dir.ui.NewServiceTypeInfo;
import com.ibm.nex.design.dir.ui.service.wizard.distributed.InsertServiceWizardPageProvider;
import com.ibm.nex.design.dir.ui.util.Messages;

/**
 * The insert service wizard.
 * 
 * 
 */
public class InsertServiceWizard extends AbstractInsertOrLoadServiceWizard {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2014 © Copyright UNICOM® Systems, Inc. 2019";

	/**
	 * @param context
	 * @param serviceModelEntity
	 */
	public InsertServiceWizard(PropertyContext context,
			ServiceModelEntity serviceModelEntity, String sourceServer, 
			String sourceFileName, String selectedOption) {
		super(context, serviceModelEntity, sourceServer, sourceFileName,
		        NewServiceTypeInfo.INSERT_SERVICE_TYPE_ID, selectedOption);
		setWindowTitle(Messages.ServicePage_InsertService);
	}

	@Override
	protected ServiceSelectionPage getServiceSelectionPage() {
		// Builds a new page on each call and hands it the inherited selectedOption field.
		return new InsertServiceSelectionPage(selectedOption);
	}
	
	@Override
	protected String getSelectedNamedServiceText() {
		return Messages.ReplaceInsertServiceWizard_SelectNamed;
	}

	@Override
	public BaseServiceWizardPageProvider getServiceWizardPageProvider() {
		return new InsertServiceWizardPageProvider();
	}

}
