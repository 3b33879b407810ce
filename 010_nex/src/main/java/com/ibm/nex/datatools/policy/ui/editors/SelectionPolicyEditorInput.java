/*
 * Carries what a selection policy editor works on: a logical Package model, a display name and,
 * optionally, a project name, data access plan and policy binding. The name serves as both the
 * editor title and its tool tip. exists returns false and getPersistable returns null, so the
 * workbench neither lists the input among recently opened editors nor restores it at restart. Two
 * inputs are equal when they hold the very same binding and model objects, and the workbench uses
 * this to decide whether an editor for the input is already open.
 */
package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.db.models.logical.Package;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

public class SelectionPolicyEditorInput 
implements IEditorInput {

	/**
	 * Compared by identity in equals, together with the policy binding.
	 */
	private Package model;

	private String name;

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	private DataAccessPlan accessPlan;

	private PolicyBinding policyBinding;

	private String projectName;

	/**
	 * @return policyBinding
	 */
	public PolicyBinding getPolicyBinding() {
		return policyBinding;
	}

	/**
	 * @param policyBinding
	 */
	public void setPolicyBinding(PolicyBinding policyBinding) {
		this.policyBinding = policyBinding;
	}

	/**
	 * Leaves the project name, access plan and binding null; the other constructors fill these on
	 * top of this one.
	 */
	public SelectionPolicyEditorInput(Package model, String name) {
		this.model = model;
		this.name = name;
	}

	/**
	 * Sets the project name but no plan or binding, so such inputs compare by model alone with a
	 * null binding.
	 */
	public SelectionPolicyEditorInput(Package model, String name, String projectName) {
		this(model, name);
		this.projectName = projectName;
	}

	/**
	 * @param model
	 * @param name
	 * @param plan
	 * @param binding
	 */
	public SelectionPolicyEditorInput(Package model, String name, DataAccessPlan plan, PolicyBinding binding) {
		this(model, name);
		this.accessPlan = plan;
		this.policyBinding = binding;
	}

	/**
	 * @return the model
	 */
	public Package getModel() {
		return model;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorInput#exists()
	 */
	public boolean exists() {
		return false;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorInput#getImageDescriptor()
	 */
	public ImageDescriptor getImageDescriptor() {
		// Uses a workbench shared image looked up by its string key.
		return PlatformUI.getWorkbench().getSharedImages().getImageDescriptor("IMG_OBJ_ELEMENTS"); //$NON-NLS-1$
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorInput#getName()
	 */
	public String getName() {
		return name;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorInput#getPersistable()
	 */
	public IPersistableElement getPersistable() {
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorInput#getToolTipText()
	 */
	public String getToolTipText() {		
		// No separate tool-tip text is kept, so the tool tip always matches the name.
		return getName();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
	 */
	public Object getAdapter(Class adapter) {
		// No adapters are offered for any requested type.
		return null;
	}

	/**
	 * @return accessPlan
	 */
	public DataAccessPlan getAccessPlan() {
		return accessPlan;
	}

	/**
	 * @param accessPlan
	 */
	public void setAccessPlan(DataAccessPlan accessPlan) {
		this.accessPlan = accessPlan;
	}

	/**
	 * @return projectName
	 */
	public String getProjectName() {
		return projectName;
	}

	/**
	 * @param projectName
	 */
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	/* (non-Javadoc)
	 * @see IEditorInput#equals(Object)
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof SelectionPolicyEditorInput) {
			SelectionPolicyEditorInput input = (SelectionPolicyEditorInput) o; 
			// Uses reference equality only: name, project and plan are ignored, and two inputs
			// with null binding and null model are equal.
			if (input.getPolicyBinding() == this.policyBinding && input.getModel() == this.model) {
				return true;
			}
			else {
				return false;
			}
		}
		// Reached only for objects of another type or null, where Object identity comparison gives
		// false.
		return super.equals(o);
	}
	


}
