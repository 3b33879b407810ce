/*
 * Holds the state shared by the column map editor's page, its master block and the policy binding
 * details page. Every member is a plain getter and setter with no checks, so each value stays null
 * until some caller sets it. ColumnMapPage sets the form toolkit and the product platform while it
 * builds its content, before the master block is made. ColumnMapPolicyBindingPropertyPage sets the
 * current binding node as the selected assignment changes. Implementing PolicyBindEditorContext
 * lets policy editors read the same values through that interface.
 */
package com.ibm.nex.design.dir.ui.columnmap.editors;

import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.datatools.policy.ui.editors.PolicyBindEditorContext;
import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.ServiceAccessPlan;

import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The property context of the column map editor: the source and target tables of the map and
 * the policy binding the editor works on.
 */
public class ColumnMapEditorPropertyContext extends PropertyContext implements PolicyBindEditorContext {

	private DataAccessPlan dataAccessPlan;

	private ServiceAccessPlan serviceAccessPlan;

	/**
	 * Holds the node last set by the details page; it is not cleared when a selection without a
	 * binding node is made.
	 */
	private PolicyBindingNode currentBindingNode;

	/**
	 * Comes from the managed form of ColumnMapPage, so it is null until that page's content is
	 * built.
	 */
	private FormToolkit formToolkit;

	/**
	 * Set by ColumnMapPage to a fixed platform id before the master block gets this context.
	 */
	private String productPlatform;

	/**
	 * Kept apart from targetEntity, with no check that the two agree.
	 */
	private String targetEntityName;

	private Entity targetEntity;

	private Entity sourceEntity;

	public DataAccessPlan getDataAccessPlan() {
		return dataAccessPlan;
	}

	public void setDataAccessPlan(DataAccessPlan dataAccessPlan) {
		this.dataAccessPlan = dataAccessPlan;
	}

	public ServiceAccessPlan getServiceAccessPlan() {
		return serviceAccessPlan;
	}

	public void setServiceAccessPlan(ServiceAccessPlan serviceAccessPlan) {
		this.serviceAccessPlan = serviceAccessPlan;
	}

	public void setCurrentBindingNode(PolicyBindingNode node) {
		this.currentBindingNode = node;
	}

	public PolicyBindingNode getCurrentBindingNode() {
		return currentBindingNode;
	}

	public FormToolkit getFormToolkit() {
		return formToolkit;
	}

	public void setFormToolkit(FormToolkit toolkit) {
		this.formToolkit = toolkit;
	}

	public String getProductPlatform() {
		return productPlatform;
	}

	public void setProductPlatform(String productPlatform) {
		this.productPlatform = productPlatform;
	}

	public String getTargetEntityName() {
		return targetEntityName;
	}

	public void setTargetEntityName(String targetEntityName) {
		this.targetEntityName = targetEntityName;
	}

	public Entity getTargetEntity() {
		return targetEntity;
	}

	public void setTargetEntity(Entity targetEntity) {
		this.targetEntity = targetEntity;
	}

	public Entity getSourceEntity() {
		return sourceEntity;
	}

	public void setSourceEntity(Entity sourceEntity) {
		this.sourceEntity = sourceEntity;
	}
}
