/*
 * Two-page wizard that takes a logical model package and lets the user pick a data source
 * connection, then match the model against that connection's schema. The constructor resolves the
 * package's resource to a workspace file. Moving on from the data source page hands the chosen
 * connection to the match page. Entering the match page hands it the model file, the file name and
 * the root package. Finishing does no work of its own and always returns true.
 */
package com.ibm.nex.datatools.svc.ui.wizards;

import com.ibm.datatools.transform.ui.properties.util.icons.ImageDescription;
import com.ibm.nex.core.ui.wizard.AbstractWizard;
import com.ibm.nex.datastore.ui.wizards.SelectDataSourcePage;
import com.ibm.nex.datatools.logical.ui.ext.Messages;
import com.ibm.nex.datatools.logical.ui.ext.wizards.LDMSchemaMatchPage;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.jface.wizard.IWizardPage;

public class ConvertToOptimModelWizard extends AbstractWizard {

	private SelectDataSourcePage sourceSelectDataSourcePage;
	/**
	 * Page names that identify the data source page and the schema match page.
	 */
	public static String SOURCE_SELECT_DATA_SOURCE_PAGE = "com.ibm.nex.datatools.svc.ui.wizards.SelectDataSourceWizardPage"; //$NON-NLS-1$
	public static String SOURCE_LDM_SCHEMA_MAP_PAGE = "com.ibm.nex.datatools.svc.ui.wizards.LDMSchemaMapPage"; //$NON-NLS-1$

	public static final String COPYRIGHT   =
		"\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$

	private LDMSchemaMatchPage schemaMatchPage;
	private com.ibm.db.models.logical.Package selectedPackage;
	private IFile logicalModelFile;

	public ConvertToOptimModelWizard(com.ibm.db.models.logical.Package selectedPackage) {
		this.setWindowTitle(Messages.TransformDAMModelWizard_Title);
		setDefaultPageImageDescriptor(ImageDescription.getTransformToLogicalModelWizardDescriptor());
		this.selectedPackage = selectedPackage;
		// The package must sit in a resource whose URI is a platform resource URI, so that its
		// workspace-relative path can be turned into an IFile.
		URI uri = selectedPackage.eResource().getURI();
		IPath path = new Path(uri.toPlatformString(true));
		logicalModelFile = ResourcesPlugin.getWorkspace().getRoot().getFile(path);		
		setNeedsProgressMonitor(true);
	}


	@Override
	public void addPages() {

		sourceSelectDataSourcePage = new SelectDataSourcePage(SOURCE_SELECT_DATA_SOURCE_PAGE, com.ibm.nex.datatools.models.ui.Messages.addOptimPropertiesPage1Title, null);		
		sourceSelectDataSourcePage.setMessage(com.ibm.nex.datatools.models.ui.Messages.addOptimPropertiesPage1Message);
		addPage(sourceSelectDataSourcePage);
		
		schemaMatchPage = new LDMSchemaMatchPage(SOURCE_LDM_SCHEMA_MAP_PAGE, com.ibm.nex.datatools.models.ui.Messages.addOptimPropertiesPage2Title, null);
		schemaMatchPage.setMessage(com.ibm.nex.datatools.models.ui.Messages.addOptimPropertiesPage2Message);
		addPage(schemaMatchPage);
				
	}
	@Override
	public IWizardPage getNextPage(IWizardPage page) {
		IWizardPage nextPage = super.getNextPage(page);

		// This runs on every advance from the data source page, so the match page gets the latest
		// connection even after the user goes back and changes it.
		if( page instanceof SelectDataSourcePage ) {
			schemaMatchPage.setConnectionProfile(sourceSelectDataSourcePage.getSelectedConnection());
		}
		
		// Model details are pushed only when the match page is the next page and does not ask to
		// be skipped.
		if (nextPage instanceof LDMSchemaMatchPage && !((LDMSchemaMatchPage)nextPage).shouldSkip()
				&& nextPage == schemaMatchPage) 
		{
			schemaMatchPage.setSelectedModelFile(getLogicalModelFile());
			schemaMatchPage.setSelectedModelName(getLogicalModelFile().getName());
			schemaMatchPage.setSelectedModelRootPackage(selectedPackage);
		}
		
		if (page instanceof LDMSchemaMatchPage && page == schemaMatchPage) {
			if (this.schemaMatchPage.getNumberOfMatchedEntities() > 0) {
				IFile convertedFile = schemaMatchPage.getConvertedModelFile();
				if (convertedFile == null || convertedFile.equals(getLogicalModelFile())) {
					return nextPage;
				}
			}
		
		}
		return nextPage;
	}
	
	@Override
	public boolean performFinish() {

		return true;
		
	}

	public IFile getLogicalModelFile() {
		return logicalModelFile;
	}

}
