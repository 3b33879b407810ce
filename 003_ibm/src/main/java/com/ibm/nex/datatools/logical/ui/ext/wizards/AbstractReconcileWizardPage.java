package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.nex.core.ui.wizard.AbstractWizardPage;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.widgets.Composite;

/**
 * 
 * <p>
 * This class is the common superclass for all wizard pages that provide
 * logical datamodel reconciliation pages.
 * </p>
 * 
 */
public class AbstractReconcileWizardPage extends AbstractWizardPage implements LDMWizardPage {

	/**
	 * The COPYRIGHT String.
	 */
	public static final String COPYRIGHT = 
		"\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * This is set only through setWizardContext, so it stays null until a context has been
	 * supplied.
	 */
	private ReconcileLDMWizardContext context;

	/**
	 * This draws nothing. Subclasses that show content override it.
	 */
	public void createControl(Composite parent) {

	}

	/**
	 * Constructs an instance of this class with a page name
	 * @param pageName Name for this wizard page
	 */
	public AbstractReconcileWizardPage(String pageName) {
		super(pageName);

	}

	/**
	 * Constructs an instance of this class with a page name, title, and image
	 * @param pageName Name for this wizard page
	 * @param title Name for the wizard pages title
	 * @param titleImage Image for the wizard page
	 */
	public AbstractReconcileWizardPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);

	}

	public ReconcileLDMWizardContext getWizardContext() {
		return context;
	}

	/**
	 * The parameter takes the base type to satisfy LDMWizardPage, but only a
	 * ReconcileLDMWizardContext is accepted. Anything else, including null, throws.
	 */
	public void setWizardContext(BaseLDMWizardContext context) {
		if (!(context instanceof ReconcileLDMWizardContext)) {
			throw new IllegalArgumentException("ReconcileWizardContext expected");
		}
		this.context = (ReconcileLDMWizardContext) context;
	}
}
