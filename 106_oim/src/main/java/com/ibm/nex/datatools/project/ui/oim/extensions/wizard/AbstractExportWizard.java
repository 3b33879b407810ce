package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

/**
 * <p>
 * This is the base class for all types of export wizards. It holds the
 * {@link ExportContext} shared by the pages of the wizard.
 * </p>
 */
public abstract class AbstractExportWizard extends
		AbstractImportExportWizard<ExportContext> {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";

	/**
	 * One context per wizard instance, created eagerly so every page that receives it through
	 * getContext shares the same object.
	 */
	private ExportContext context = new ExportContext();

	@Override
	protected ExportContext getContext() {
		return context;
	}

}
