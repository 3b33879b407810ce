/*
 * Assembles a two-page wizard: a name page, then a summary page whose data source is the wizard
 * itself. The logical database model passed in is stored in a field, and performFinish only
 * returns true. A private helper picks the logical packages out of a mixed object array.
 */
package com.ibm.nex.datatools.project.ui.mds.extensions.wizards;

import com.ibm.datatools.logical.internal.ui.explorer.providers.content.node.LogicalDatabaseModel;
import com.ibm.nex.core.ui.wizard.AbstractWizard;
import com.ibm.nex.core.ui.wizard.SummaryWizardPage;
import com.ibm.nex.datatools.project.ui.mds.extensions.Messages;

import java.util.ArrayList;
import java.util.List;

public class NewMdsModelWizard extends AbstractWizard {

	private MdsModelNamePage namePage;
	private SummaryWizardPage summaryPage;
	
	private LogicalDatabaseModel logicalModel;
	
	public NewMdsModelWizard(LogicalDatabaseModel logicalModel) {
		this.logicalModel = logicalModel;
	}
	
	@Override
	public boolean performFinish() {
		return true;
	}

	@Override
	public void addPages() {
		namePage = new MdsModelNamePage("MdsModelNamePage");
		namePage.setTitle(Messages.getString("MdsModelNamePage.title"));
		namePage.setDescription(Messages.getString("MdsModelNamePage.description"));
		addPage(namePage);
		
		summaryPage = new SummaryWizardPage("SummaryWizardPage");
		summaryPage.setTitle(Messages.getString("SummaryWizardPage.summaryTitle"));
		summaryPage.setDescription(Messages.getString("SummaryWizardPage.summaryDescription"));
		summaryPage.setSummaryDataSource(this);
		addPage(summaryPage);
	}
	
	/**
	 * Filters out all packages located in the array of objects
	 * 
	 * @param objects the array of objects
	 * @return the array of packages
	 */
	private com.ibm.db.models.logical.Package[] filterPackage(Object[] objects) {
		
		// Presized to the input length, the most packages there can be; a null array throws here.
		List<com.ibm.db.models.logical.Package> packages = new ArrayList<com.ibm.db.models.logical.Package>(objects.length);
		
		for (Object object : objects) {
			if (object instanceof com.ibm.db.models.logical.Package) {
				packages.add((com.ibm.db.models.logical.Package)object);
			}
		}
		// Example: [pkgA, "x", null, pkgB] yields [pkgA, pkgB], since instanceof is false for
		// null; input with no packages yields an empty array.
		return packages.toArray(new com.ibm.db.models.logical.Package[packages.size()]);
	}
}
