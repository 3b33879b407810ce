package com.ibm.nex.datatools.svc.ui;

import com.ibm.nex.core.models.policy.AbstractNonOISDescriptor;
import com.ibm.nex.core.models.svc.ServiceBuilder;
import com.ibm.nex.datatools.svc.ui.wizards.ServiceWizardOptionsProvider;

/**
 * The template type descriptor.
 *
 */
public class TemplateTypeDescriptor extends AbstractNonOISDescriptor {
	
	/**
	 * The current copyright information for this class.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
    
	/**
	 * The (fully qualified) name of the icon which represents this object.
	 */
	String icon;
    /**
     * Both collaborators are optional and stay null until their setters are called; callers must
     * check before use.
     */
    private ServiceBuilder serviceBuilder;
	private ServiceWizardOptionsProvider serviceWizardOptionsProvider;

	/**
	 * Constructor.
	 * @param id
	 * @param label
	 * @param description
	 */
	public TemplateTypeDescriptor(String id, String label, String description) {
		// Identity, label and description live in the superclass; this class only adds the
		// builder, options provider and icon.
		super(id, label, description);
	}

    /**
     * @return the serviceBuilder
     */
    public ServiceBuilder getServiceBuilder() {
        return serviceBuilder;
    }

    /**
     * @param serviceBuilder the serviceBuilder to set
     */
    public void setServiceBuilder(ServiceBuilder serviceBuilder) {
        this.serviceBuilder = serviceBuilder;
    }

	/**
	 * @return the serviceWizardOptionsProvider
	 */
	public ServiceWizardOptionsProvider getServiceWizardOptionsProvider() {
		return serviceWizardOptionsProvider;
	}

	/**
	 * @param serviceWizardOptionsProvider the serviceWizardOptionsProvider to set
	 */
	public void setServiceWizardOptionsProvider(
			ServiceWizardOptionsProvider serviceWizardOptionsProvider) {
		this.serviceWizardOptionsProvider = serviceWizardOptionsProvider;
	}

}
