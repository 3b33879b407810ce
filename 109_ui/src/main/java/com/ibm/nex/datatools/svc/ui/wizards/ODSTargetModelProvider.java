package com.ibm.nex.datatools.svc.ui.wizards;

import com.ibm.nex.core.ui.wizard.SkippableWizardPage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;

/**
 * Target model provider of a service that copies an enterprise data source into an Optim data
 * store: the data store takes the structure of the source, so its target model is the source
 * model of the wizard context and no page asks for it.
 */
public class ODSTargetModelProvider extends AbstractTargetModelProvider {

	public List<SkippableWizardPage> getTargetModelPages() {
		// No pages are needed, since the target model is the source model.
		return new ArrayList<SkippableWizardPage>(0);
	}

	/**
	 * Null until the wizard context is set.
	 */
	@Override
	public IFile getLogicalModelFile() {
		if (serviceWizardContext == null) {
			return null;
		}
		// The file and the root package both come from the source side of the same context.
		return serviceWizardContext.getSourceLogicalModelFile();
	}

	@Override
	public com.ibm.db.models.logical.Package getLogicalModelRootPackage() {
		if (serviceWizardContext == null) {
			return null;
		}
		return serviceWizardContext.getSourceLogicalModelRootPackage();
	}

}
