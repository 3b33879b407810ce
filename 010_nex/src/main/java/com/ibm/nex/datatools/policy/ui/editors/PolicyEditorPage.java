package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.nex.model.policy.PolicyBinding;

import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.widgets.Composite;

/**
 * Represents the page inside the multi primary page section.
 */
public interface PolicyEditorPage {

	/**
	 * Returns the {@link PolicyBinding}
	 * @return The {@link PolicyBinding}
	 */
	public PolicyBinding getPolicyBinding();
	
	/**
	 * Sets the binding this page edits; pairs with getPolicyBinding, which returns what was last
	 * set here.
	 */
	public void setPolicyBinding(PolicyBinding binding);
	
	/**
	 * Gets the page as a {@link Composite}.
	 * 
	 * @param parent
	 *            The parent container
	 * @return The {@link Composite}
	 */
	public Composite getPanel(Composite parent);

	/**
	 * Gets the page title
	 * 
	 * @return The page title
	 */
	public String getPageTitle();


	/**
	 * Gets the {@link PolicyBindingNode}
	 * 
	 * @return The {@link PolicyBindingNode}
	 */
	public PolicyBindingNode getPolicyBindingNode();

	/**
	 * Set the {@link PolicyBindingNode}
	 * 
	 * @param policyBindingNode
	 *            The {@link PolicyBindingNode}
	 */
	public void setPolicyBindingNode(PolicyBindingNode policyBindingNode);
	
	/**
	 * Handle property change event.
	 * 
	 * @param event
	 *            the {@link PropertyChangeEvent}
	 * @return whether the event was handled
	 */
	public boolean onPropertyChange(PropertyChangeEvent event);
	
	/**
	 * Adds a {@link IPropertyChangeListener}
	 * 
	 * @param listener
	 *            The {@link IPropertyChangeListener}
	 */
	public void addPropertyChangeListener(IPropertyChangeListener listener);
	
	/**
	 * Validates the page
	 * 
	 * @param isSave
	 *            Indicates if a save operation is required
	 * 
	 * @return The {@link Boolean}
	 */
	public boolean validatePage(boolean isSave) ;


}
