package com.ibm.nex.datatools.svc.ui.wizards.ext;

import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage;
import com.ibm.nex.datatools.models.u.wizards.ProjectNameProvider;
import com.ibm.nex.datatools.svc.ui.TemplateTypeDescriptor;
import com.ibm.nex.datatools.svc.ui.wizards.ServiceWizardContext;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

/**
 * 
 * This page represents the target options page in the service wizard.
 * 
 */
public class TargetOptionsPage extends AbstractPropertyContextWizardPage
		implements SelectionListener, IPropertyChangeListener {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	private TargetOptionsPanel panel;
	private ProjectNameProvider projectNameProvider;

	/**
	 * 
	 * Constructs a new target options page.
	 * 
	 * @param title
	 *            the wizard page title.
	 * @see org.eclipse.jface.wizard.WizardPage#WizardPage(java.lang.String)
	 */
	public TargetOptionsPage(String title) {
		super(title);
	}

	/**
	 * Constructor with pageName, title and titleImage.
	 * 
	 * @param pageName
	 *            the name of the page.
	 * @param title
	 *            the title of the page.
	 * @param titleImage
	 *            the image for the page title.
	 * @see org.eclipse.jface.wizard.WizardPage#WizardPage(java.lang.String,
	 *      java.lang.String, org.eclipse.jface.resource.ImageDescriptor)
	 */
	public TargetOptionsPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage#createControl
	 * (org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createControl(Composite parent) {
		panel = new TargetOptionsPanel(parent, SWT.NONE);
		// Defaults to selecting a model; "No thanks" starts unselected.
		panel.getSelectModelButton().setSelection(true);
		panel.getSelectModelButton().addSelectionListener(this);
		panel.getNoThanksButton().setSelection(false);
		panel.getNoThanksButton().addSelectionListener(this);
		setControl(panel);

		if (getContext() != null) {
			((PropertyContext) getContext()).addPropertyChangeListener(this);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage#onVisible()
	 */
	@Override
	protected void onVisible() {
		super.onVisible();

		// A native service disables "No thanks" and forces model selection; otherwise the option
		// is re-enabled each time the page is shown.
		if (getContext() != null
				&& ((PropertyContext) getContext()).getBooleanProperty(
						"com.ibm.nex.datatools.svc.ui.nativeSerivce")) { //$NON-NLS-1$
			// If the service was created using a native connection, then we
			// need to force the user to give a model or the service will not
			// be generated.
			if (panel != null) {
				panel.getSelectModelButton().setSelection(true);
				panel.getNoThanksButton().setSelection(false);
				panel.getNoThanksButton().setEnabled(false);
				panel.getIncompleteNote().setVisible(true);
				if (((PropertyContext) getContext()).getBooleanProperty(
						"com.ibm.nex.datatools.svc.ui.incompleteSvc")) { //$NON-NLS-1$
					((PropertyContext) getContext()).addBooleanProperty(
							"com.ibm.nex.datatools.svc.ui.incompleteSvc", false); //$NON-NLS-1$
				}
			}
		} else {
			if (panel != null) {
				panel.getNoThanksButton().setEnabled(true);
				panel.getIncompleteNote().setVisible(false);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse
	 * .swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt
	 * .events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		// The incomplete flag always follows the "No thanks" button, whichever radio fired the
		// event.
		boolean incompleteSvc = panel.getNoThanksButton().getSelection();

		if (getContext() != null) {
			((PropertyContext) getContext()).addBooleanProperty(
					"com.ibm.nex.datatools.svc.ui.incompleteSvc", //$NON-NLS-1$
					incompleteSvc);

			// Opting out clears any previously chosen target model and source-to-target map so
			// stale mappings are not used.
			if (incompleteSvc && getContext() instanceof ServiceWizardContext) {
				((ServiceWizardContext) getContext()).setTargetLogicalModelFile(
						null);
				((ServiceWizardContext) getContext()).setSourceToTargetMap(null);
			}
		}
	}

	/**
	 * @return the projectNameProvider
	 */
	public ProjectNameProvider getProjectNameProvider() {
		return projectNameProvider;
	}

	/**
	 * @param projectNameProvider
	 *            the projectNameProvider to set
	 */
	public void setProjectNameProvider(ProjectNameProvider projectNameProvider) {
		this.projectNameProvider = projectNameProvider;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.util.IPropertyChangeListener#propertyChange(org.eclipse
	 * .jface.util.PropertyChangeEvent)
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		// Unlike the other pages, leaving the in-place template only un-skips this page and does
		// not reset its completion.
		if ("com.ibm.nex.datatools.svc.ui.templateType".equals(event //$NON-NLS-1$
				.getProperty())) {
			Object newValue = event.getNewValue();
			if (newValue instanceof TemplateTypeDescriptor) {
				TemplateTypeDescriptor template = (TemplateTypeDescriptor) newValue;
				if ("com.ibm.nex.datatools.svc.ui.inplaceTemplate".equals(template //$NON-NLS-1$
						.getId())) {
					setSkip(true);
				} else {
					setSkip(false);
				}
			}
		}
	}
}
