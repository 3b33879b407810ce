/*
 * Describes one contributed service type. On top of the id, label and description kept by
 * AbstractNonOISDescriptor, it holds its template types, file extension, optional wizard page
 * provider and supported product platforms. The loaders create it with its templates, then set the
 * other parts and add platforms by id.
 */
package com.ibm.nex.datatools.svc.ui;

import com.ibm.nex.core.models.policy.AbstractNonOISDescriptor;
import com.ibm.nex.datatools.svc.ui.wizards.ext.ServiceWizardPageProvider;
import com.ibm.nex.ois.runtime.ProductPlatform;
import com.ibm.nex.ois.runtime.RuntimeInfo;
import com.ibm.nex.ois.runtime.RuntimePlugin;

import java.util.ArrayList;
import java.util.List;

public class ServiceTypeDescriptor extends AbstractNonOISDescriptor {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	private List<TemplateTypeDescriptor> templates;
	private String fileExtension;
	private ServiceWizardPageProvider wizardPageProvider;
	private List<ProductPlatform> supportedPlatForms = new ArrayList<ProductPlatform>();

	public ServiceTypeDescriptor(String id, String label, String description, List<TemplateTypeDescriptor> templates) {
		super(id, label, description);
		// The caller's list is kept itself, not copied, and getTemplates returns that same list.
		this.templates = templates;
	}

	public List<TemplateTypeDescriptor> getTemplates() {
		return templates;
	}
	
	public String getFileExtension() {
		return this.fileExtension;
	}
	
	public void setFileExtension(String fileExtension) {
		this.fileExtension = fileExtension;
	}

	public ServiceWizardPageProvider getWizardPageProvider() {
		return wizardPageProvider;
	}

	public void setWizardPageProvider(ServiceWizardPageProvider wizardPageProvider) {
		this.wizardPageProvider = wizardPageProvider;
	}

	public List<ProductPlatform> getSupportedPlatForms() {
		return supportedPlatForms;
	}

	/**
	 * Null or empty ids are ignored, and other ids are looked up in the runtime info. An id with
	 * no matching platform, or one whose platform is already listed (by equals), adds nothing, so
	 * repeated references stay single.
	 */
	public void addSupportedPlatFormById(String platFormId) {
		if(platFormId == null || platFormId.isEmpty()) {
			return;
		}
		
		RuntimeInfo runtimeInfo = RuntimePlugin.getDefault().getRuntimeInfo();
		ProductPlatform platForm = runtimeInfo.getProductPlatformById(platFormId);
		
		if(platForm != null && !supportedPlatForms.contains(platForm)) {
			supportedPlatForms.add(platForm);
		}		
	}

}
