/*
 * Editor input that pairs an original access plan with a working copy made by EcoreUtil.copy, so
 * edits go to the copy until save writes them back. Setting the original, through the constructor
 * or setOriginalPlan, replaces the copy, while setPlan swaps the copy directly without copying.
 * save clears the original's source policy bindings and refills them with copies of the working
 * bindings. Two inputs are equal when their project name, original plan name and model path all
 * match.
 */
package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;
import org.eclipse.ui.PlatformUI;

public class DataAccessPlanFormEditorInput implements IEditorInput {

	public static final String COPYRIGHT = "\ufffd Copyright Acme Widgets Ltd. 2008, 2009"; //$NON-NLS-1$
	private DataAccessPlan originalPlan;
	/**
	 * Working copy, returned by both getAccessPlan and getPlan; it stays null until a non-null
	 * original is set.
	 */
	private DataAccessPlan plan;

	private SQLObject model;
	private String projectName;
	private String name;

	public DataAccessPlanFormEditorInput() {
		super();

	}

	public DataAccessPlanFormEditorInput(SQLObject model,
			DataAccessPlan plan, String name) {
		super();
		this.originalPlan = plan;
		this.name = name;
		this.model = model;
		copyOriginalPlan();

	}

	/**
	 * Returns the working copy of the access plan.
	 * 
	 * @return the copied access plan, or null if no original plan was set.
	 * 
	 */
	public DataAccessPlan getAccessPlan() {
		return plan;
	}

	public boolean exists() {
		// Reports that the input does not exist, and getPersistable returns null, so the workbench
		// does not keep it for restoring.
		return false;
	}

	public ImageDescriptor getImageDescriptor() {
		return PlatformUI.getWorkbench().getSharedImages()
				.getImageDescriptor("IMG_OBJ_ELEMENTS");

	}

	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		return getName();
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Object getAdapter(Class adapter) {
		return null;
	}

	public String getName() {
		return name;
	}

	public SQLObject getModel() {
		return model;
	}

	public void setModel(SQLObject model) {
		this.model = model;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public DataAccessPlan getPlan() {
		return plan;
	}

	public void setPlan(DataAccessPlan plan) {
		this.plan = plan;
	}

	public DataAccessPlan getOriginalPlan() {
		return originalPlan;
	}

	public void setOriginalPlan(DataAccessPlan originalPlan) {
		this.originalPlan = originalPlan;
		// A new original replaces the working copy and discards its edits; a null original leaves
		// the current copy in place.
		copyOriginalPlan();
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof DataAccessPlanFormEditorInput) {
			DataAccessPlanFormEditorInput input = (DataAccessPlanFormEditorInput) o;
			String newModelPath = ModelUIHelper.getSQLObjectPath(input
					.getModel());
			String oldModelPath = ModelUIHelper.getSQLObjectPath(this.getModel());

			// Compares the original plans by name, not the working copies, so two inputs for the
			// same plan, project and model are equal even if their working copies differ.
			if (input.projectName.equals(this.projectName)
					&& input.getOriginalPlan().getName().equals(
							this.getOriginalPlan().getName())
					&& newModelPath.equals(oldModelPath) 
					) {
				return true;
			} else {
				return false;
			}
		}
		return super.equals(o);
	}

	private void copyOriginalPlan() {
		if (originalPlan != null) {
			this.plan = EcoreUtil.copy(originalPlan);
		}
	}

	public void save() {
		if (plan != null && originalPlan != null) {
			// Remove all existing bindings first
			originalPlan.getSourcePolicyBindings().clear();

			// copy the edited bindings back to the original access plan
			List<PolicyBinding> bindings = plan.getSourcePolicyBindings();
			// Clearing first means bindings removed from the working copy also disappear from the
			// original. Each binding is copied so that the two plans do not hold the same binding
			// objects.
			for (PolicyBinding binding : bindings) {
				PolicyBinding copy = EcoreUtil.copy(binding);
				originalPlan.getSourcePolicyBindings().add(copy);
			}
		}
	}

}
