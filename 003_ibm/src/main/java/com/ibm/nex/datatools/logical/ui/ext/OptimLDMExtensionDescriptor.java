/*
 * Holds the metadata of one extension. Id, label and description go to the superclass, and the
 * template descriptor list is fixed at construction. The optional reconciliation descriptor and
 * the solution, product and module strings stay null until their setters are called.
 */
package com.ibm.nex.datatools.logical.ui.ext;

import com.ibm.nex.core.models.policy.AbstractNonOISDescriptor;

import java.util.List;

public class OptimLDMExtensionDescriptor extends AbstractNonOISDescriptor {

	public static final String COPYRIGHT =
		"\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
	
	private List<TemplateTypeDescriptor> templates;
	
	private ReconciliationTypeDescriptor reconciliationTypeDescriptor;
	
	private String solution;
	
	private String product;
	
	private String module;

	/**
	 * Create a new instance of <code>OptimLDMExtensionDescriptor</code>.
	 * @param id
	 * @param label
	 * @param description
	 * @param templates
	 */
	public OptimLDMExtensionDescriptor(String id, String label,
			String description, List<TemplateTypeDescriptor> templates) {
		super(id, label, description);
		// The list is stored as passed, and getTemplates returns this same reference, so a change
		// the caller makes to it later shows through here.
		this.templates = templates;
	}
	
	/**
	 * Get all of the defined <code>TemplateDescriptors</code>
	 * @return
	 */
	public List<TemplateTypeDescriptor> getTemplates() {
		return templates;
	}
	
	/**
	 * Get the ReconciliationTypeDescriptor object
	 * @return
	 */
	public ReconciliationTypeDescriptor getReconciliationTypeDescriptor() {
		// Returns null until setReconciliationTypeDescriptor has been called.
		return reconciliationTypeDescriptor;
	}

	public void setReconciliationTypeDescriptor(
			ReconciliationTypeDescriptor reconciliationTypeDescriptor) {
		this.reconciliationTypeDescriptor = reconciliationTypeDescriptor;
	}
	
	public String getSolution() {
		return solution;
	}

	public void setSolution(String solution) {
		this.solution = solution;
	}

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public String getModule() {
		return module;
	}

	public void setModule(String module) {
		this.module = module;
	}

}
