/*
 * Editor input that wraps a data access plan together with the SQL model holding it. Equality
 * depends on which plan object is held, not on its contents. So two inputs built for the same plan
 * instance are treated as the same editor input.
 */
package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.nex.model.svc.DataAccessPlan;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;
import org.eclipse.ui.PlatformUI;

/**
 * The input of the data access plan editor: the plan, edited in place, and
 * the logical model holding it.
 */
public class DataAccessPlanEditorInput implements IEditorInput {

	private SQLObject model;

	private DataAccessPlan accessPlan;

	private String name;

	/**
	 * The constructor does not set it, so it stays null until setProjectName is called.
	 */
	private String projectName;

	public DataAccessPlanEditorInput(SQLObject model, DataAccessPlan accessPlan, String name) {
		this.model = model;
		this.accessPlan = accessPlan;
		this.name = name;
	}

	public DataAccessPlan getAccessPlan() {
		return accessPlan;
	}

	public SQLObject getModel() {
		return model;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	/**
	 * Returning false keeps this input out of the workbench's list of recently opened editors.
	 */
	public boolean exists() {
		return false;
	}

	public ImageDescriptor getImageDescriptor() {
		return PlatformUI.getWorkbench().getSharedImages().getImageDescriptor("IMG_OBJ_ELEMENTS"); //$NON-NLS-1$
	}

	public String getName() {
		return name;
	}

	/**
	 * Without a persistable element, the editor is not restored when the workbench restarts.
	 */
	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		return getName();
	}

	@SuppressWarnings("rawtypes")
	public Object getAdapter(Class adapter) {
		return null;
	}

	/**
	 * Two inputs are equal when they hold the same plan object.
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof DataAccessPlanEditorInput) {
			// Reference comparison: two distinct plan objects with identical contents still make
			// the inputs unequal.
			return ((DataAccessPlanEditorInput) o).getAccessPlan() == accessPlan;
		}
		return false;
	}

	@Override
	public int hashCode() {
		// identityHashCode matches the reference check in equals, so equal inputs get equal
		// hashes. A null plan hashes to 0.
		return accessPlan == null ? 0 : System.identityHashCode(accessPlan);
	}
}
