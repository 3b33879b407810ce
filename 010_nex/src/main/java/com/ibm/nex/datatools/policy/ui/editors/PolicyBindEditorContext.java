package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.ServiceAccessPlan;

import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * <code>PolicyBindEditorContext</code> passes context information back to the
 * UI when selecting UI changes.
 * 
 */
public interface PolicyBindEditorContext {
	/**
	 * Context that editor page providers get from their host. Implementations may return null for
	 * members they do not support.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * @return the dataAccessPlan
	 */
	public DataAccessPlan getDataAccessPlan();

	/**
	 * @param dataAccessPlan
	 *            the dataAccessPlan to set
	 */
	public void setDataAccessPlan(DataAccessPlan dataAccessPlan);

	/**
	 * @return the serviceAccessPlan
	 */
	public ServiceAccessPlan getServiceAccessPlan();

	/**
	 * @param serviceAccessPlan
	 *            the serviceAccessPlan to set
	 */
	public void setServiceAccessPlan(ServiceAccessPlan serviceAccessPlan);

	/**
	 * @param node
	 *            the current binding node to set
	 */
	public void setCurrentBindingNode(PolicyBindingNode node);

	/**
	 * @return the current binding node
	 */
	public PolicyBindingNode getCurrentBindingNode();

	/**
	 * @return the form toolkit
	 */
	public FormToolkit getFormToolkit();

	/**
	 * @param toolkit
	 *            the form toolkit to set
	 */
	public void setFormToolkit(FormToolkit toolkit);

	/**
	 * @return the productPlatform
	 */
	public String getProductPlatform();

	/**
	 * @param productPlatform
	 *            the productPlatform to set
	 */
	public void setProductPlatform(String productPlatform);

}
