package com.ibm.nex.datatools.policy.ui.editors.wizards;

import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

import com.ibm.nex.datatools.policy.ui.utils.PropertyReference;
import com.ibm.nex.datatools.policy.ui.utils.PropertySelectorDescriptor;

/**
 * A panel that shows and edits the value of one policy property of a
 * property group.
 */
public interface PropertyPanel {

	public PropertyReference getPropertyReference();

	/**
	 * @return the selector of the property's values, or <code>null</code>
	 */
	public PropertySelectorDescriptor getPropertySelector();

	public Composite getPropertyDescriptionComposite();

	public Label getPropertyDescriptionText();

	/**
	 * @return the composite holding the label and the value controls
	 */
	public Composite getPropertyControlsComposite();

	public Label getPropertyLabel();

	public void setEnabled(boolean enabled);

	/**
	 * @return the value shown, as the text of the property binding
	 */
	public String getValue();

	/**
	 * Mark the panel as holding (or not) a value set by the program rather than the user.
	 */
	public void setInitialized(boolean initialized);

	/**
	 * Called when the page holding the panel is shown.
	 */
	public void onVisible();

	public void setDialogPage(DialogPage dialogPage);

	/**
	 * Text, combo and check box panels report each value change with the policy property id as the
	 * event property; list and map panels report none.
	 */
	public void addPropertyChangeListener(IPropertyChangeListener listener);

	public void removePropertyChangeListener(IPropertyChangeListener listener);
}
