/*
 * Import counterpart of the export base wizard: each instance creates one ImportContext and
 * returns that same object from getContext.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

public abstract class AbstractImportWizard extends
		AbstractImportExportWizard<ImportContext> {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";

	private ImportContext context = new ImportContext();

	@Override
	protected ImportContext getContext() {
		return context;
	}

}
