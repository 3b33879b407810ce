/*
 * Edits the formatted-email settings of a policy binding through a lazily built
 * FormattedEmailPanel. Widget selections become PropertyChangeEvents sent to registered listeners,
 * and onPropertyChange writes each property back into the bound policy as a record-path or literal
 * binding. When a binding is set, init copies the stored property values into the panel's
 * controls. Several methods use the panel without checking it, so getPanel must run before
 * setPolicyBinding with a non-null binding and before onPropertyChange, validatePage or any widget
 * event.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorPage;
import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;
import com.ibm.nex.datatools.policy.ui.utils.Messages;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public class FormattedEmailPage extends AbstractPolicyEditorPage implements SelectionListener, ModifyListener {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	private FormattedEmailPanel panel;

	private PolicyBindingNode policyBindingNode;
	private PolicyBinding policyBinding;
	/**
	 * Listeners added through addPropertyChangeListener; every event built in
	 * widgetDefaultSelected is fired to this list.
	 */
	private ListenerList listeners = new ListenerList();

	/**
	 * the fully qualified name of the attribute we are working
	 */
	private String attributePath;

	public FormattedEmailPage(String attributePath) {
		this.attributePath = attributePath;
	}

	@Override
	public void addPropertyChangeListener(IPropertyChangeListener listener) {
		this.listeners.add(listener);
	}

	@Override
	public String getPageTitle() {
		return Messages.EmailMaskPageProvider_FormattedEmailPageTitle;
	}

	/**
	 * Builds the panel on the first call only; later calls return that same panel and ignore the
	 * new parent. The two name combos get both selection and modify listeners, while the separator
	 * combo, capitalization combo and first-character checkbox get selection listeners only.
	 */
	@Override
	public Composite getPanel(Composite parent) {
		if (panel == null) {
			panel = new FormattedEmailPanel(parent, SWT.NONE, attributePath);
			// Must run after the panel exists and before init selects anything, because init looks
			// up stored values among these combo items.
			panel.loadAttributeCombos();
			panel.getFirstPartCombo().addSelectionListener(this);
			panel.getFirstPartCombo().addModifyListener(this);
			panel.getSecondPartCombo().addSelectionListener(this);
			panel.getSecondPartCombo().addModifyListener(this);
			panel.getSeparatorCharacterCombo().addSelectionListener(this);
			panel.getCapitalizationCombo().addSelectionListener(this);
			panel.getFirstCharacter().addSelectionListener(this);
		}
		return panel;
	}

	@Override
	public PolicyBinding getPolicyBinding() {
		return this.policyBinding;
	}

	@Override
	public PolicyBindingNode getPolicyBindingNode() {
		return this.policyBindingNode;
	}

	/**
	 * Returns true only when the property is found among the policy's input or output properties.
	 * In that case its binding is replaced.
	 */
	@Override
	public boolean onPropertyChange(PropertyChangeEvent event) {
		if (policyBindingNode != null) {
			Policy thePolicy = policyBindingNode.getPolicyBinidng().getPolicy();
			String property = event.getProperty();
			// A null new value is stored as the empty string. A Boolean from the checkbox becomes
			// the literal "true" or "false".
			String newValue = event.getNewValue() == null ? "" : event.getNewValue().toString(); //$NON-NLS-1$
			PolicyProperty bindingProperty = PolicyModelHelper.getInputProperty(thePolicy, property);
			if (bindingProperty == null) {
				bindingProperty = PolicyModelHelper.getOutputProperty(thePolicy, property);
			}
			if (bindingProperty != null) {
				// Name entities are stored as record paths under the panel's entity. For example,
				// attributePath "SCHEMA/CUSTOMER/EMAIL" with "FIRSTNAME" selected gives
				// "SCHEMA/CUSTOMER/FIRSTNAME".
				if (property.equals("com.ibm.nex.core.models.policy.firstNameEntity") //$NON-NLS-1$
						|| property.equals("com.ibm.nex.core.models.policy.secondNameEntity")) { //$NON-NLS-1$
					bindingProperty.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.RECORD_PATH,
							property, panel.getSelectedEntityPath() + "/" + newValue)); //$NON-NLS-1$
				} else if (property.equals("com.ibm.nex.core.models.policy.emailAddressCase")) { //$NON-NLS-1$
					// store the runtime value LOWER_CASE/UPPER_CASE/UNCHANGED
					bindingProperty.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL,
							property, panel.getRuntimeValueOfCase(newValue)));
				} else {
					bindingProperty.setBinding(PolicyModelHelper.createPropertyBinding(PropertyBindingType.LITERAL,
							property, newValue));
				}
				return true;
			}

		}

		return false;
	}

	/**
	 * A non-null binding also triggers init, which reads the policy into the panel. A null binding
	 * only clears the field and leaves the controls as they are.
	 */
	@Override
	public void setPolicyBinding(PolicyBinding policyBinding) {
		if (policyBinding != null) {
			this.policyBinding = policyBinding;
			init();
		} else {
			this.policyBinding = null;
		}
	}

	@Override
	public void setPolicyBindingNode(PolicyBindingNode policyBindingNode) {
		this.policyBindingNode = policyBindingNode;
		// The node is dereferenced here, so it must not be null.
		setPolicyBinding(policyBindingNode.getPolicyBinidng());
	}

	@Override
	public boolean validatePage(boolean showError) {
		// Compares by identity with Status.OK_STATUS, which the panel returns only when every
		// check passes. An INFO status for a missing first part therefore also makes the page
		// invalid.
		IStatus status = panel.validatePropertyValues();
		if (status != Status.OK_STATUS) {
			return false;
		}
		return true;
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		// Dispatches on the widget that raised the event. Each branch fires one property whose new
		// value is the control's current text, or the checkbox state.
		if (e.getSource() == panel.getFirstPartCombo()) {
			PropertyChangeEvent changeEvent = new PropertyChangeEvent(this,
					"com.ibm.nex.core.models.policy.firstNameEntity", null, panel.getFirstPartCombo().getText()); //$NON-NLS-1$
			firePropertyChangedEvent(changeEvent, listeners);
		} else if (e.getSource() == panel.getFirstCharacter()) {
			PropertyChangeEvent changeEvent = new PropertyChangeEvent(this,
					"com.ibm.nex.core.models.policy.useOnlyFirstCharInFirstNameValue", //$NON-NLS-1$
					null, panel.getFirstCharacter().getSelection());
			firePropertyChangedEvent(changeEvent, listeners);
		} else if (e.getSource() == panel.getSecondPartCombo()) {
			// Clearing the second part resets the separator to its first item and disables it.
			// Choosing a second part enables the separator again.
			if (panel.getSecondPartCombo().getText() != null && !panel.getSecondPartCombo().getText().isEmpty()) {
				panel.getSeparatorCharacterCombo().setEnabled(true);
			} else {
				panel.getSeparatorCharacterCombo().select(0);
				panel.getSeparatorCharacterCombo().setEnabled(false);
			}
			PropertyChangeEvent changeEvent = new PropertyChangeEvent(this,
					"com.ibm.nex.core.models.policy.secondNameEntity", null, panel.getSecondPartCombo().getText()); //$NON-NLS-1$
			firePropertyChangedEvent(changeEvent, listeners);
		} else if (e.getSource() == panel.getSeparatorCharacterCombo()) {
			PropertyChangeEvent changeEvent = new PropertyChangeEvent(this,
					"com.ibm.nex.core.models.policy.emailSeparatorCharacter", null, panel.getSeparatorCharacterCombo().getText()); //$NON-NLS-1$
			firePropertyChangedEvent(changeEvent, listeners);
		} else if (e.getSource() == panel.getCapitalizationCombo()) {
			PropertyChangeEvent changeEvent = new PropertyChangeEvent(this,
					"com.ibm.nex.core.models.policy.emailAddressCase", null, panel.getCapitalizationCombo().getText()); //$NON-NLS-1$
			firePropertyChangedEvent(changeEvent, listeners);
		}
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		// Plain selection and default selection, such as pressing Enter, are handled the same way.
		widgetDefaultSelected(e);
	}

	private void init() {
		try {


			// Each stored property is applied only when it is non-null and non-empty, so unset
			// properties keep the panel's initial state. Storing a first name also enables the
			// first-character checkbox.
			if (PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.firstNameEntity") != null &&  //$NON-NLS-1$ 
					!PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(),"com.ibm.nex.core.models.policy.firstNameEntity").isEmpty()) { //$NON-NLS-1$
				panel.getFirstPartCombo().select(
						getComboSelection(panel.getFirstPartCombo(), PolicyModelHelper.getPropertyValue(
								policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.firstNameEntity"))); //$NON-NLS-1$
				panel.getFirstCharacter().setEnabled(true);
			}

			if (PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.useOnlyFirstCharInFirstNameValue") != null &&  //$NON-NLS-1$ 
					!PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(),"com.ibm.nex.core.models.policy.useOnlyFirstCharInFirstNameValue").isEmpty()) { //$NON-NLS-1$
				// The stored literal is parsed with Boolean.valueOf, so any value other than a
				// case-insensitive "true" clears the checkbox.
				panel.getFirstCharacter().setSelection(
						Boolean.valueOf(PolicyModelHelper.getPropertyValue(
								policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.useOnlyFirstCharInFirstNameValue"))); //$NON-NLS-1$
			}


			if (PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.secondNameEntity") != null &&  //$NON-NLS-1$ 
					!PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(),"com.ibm.nex.core.models.policy.secondNameEntity").isEmpty()) { //$NON-NLS-1$
				panel.getSecondPartCombo().select(
						getComboSelection(panel.getSecondPartCombo(), PolicyModelHelper.getPropertyValue(
								policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.secondNameEntity"))); //$NON-NLS-1$
				panel.getSeparatorCharacterCombo().setEnabled(true);
			}

			if (PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.emailSeparatorCharacter") != null &&  //$NON-NLS-1$ 
					!PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(),"com.ibm.nex.core.models.policy.emailSeparatorCharacter").isEmpty()) { //$NON-NLS-1$
				panel.getSeparatorCharacterCombo().select(
						getComboSelection(panel.getSeparatorCharacterCombo(), PolicyModelHelper.getPropertyValue(
								policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.emailSeparatorCharacter"))); //$NON-NLS-1$
			}

			if (PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.emailAddressCase") != null &&  //$NON-NLS-1$ 
					!PolicyModelHelper.getPropertyValue(policyBinding.getPolicy(),"com.ibm.nex.core.models.policy.emailAddressCase").isEmpty()) { //$NON-NLS-1$
				// The stored runtime token, such as UPPER_CASE, is turned back into its display
				// label before the combo item is looked up.
				panel.getCapitalizationCombo().select(
						getComboSelection(panel.getCapitalizationCombo(), panel.getDesigntimeValueOfCase(PolicyModelHelper.getPropertyValue(
								policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.emailAddressCase")))); //$NON-NLS-1$
			}
		} catch (CoreException e) {
			// leave the controls unchanged
		}
	}

	/**
	 * Matches only the text after the last '/'. For example, "SCHEMA/CUSTOMER/FIRSTNAME" matches
	 * the item "FIRSTNAME", and a value without '/' is used whole. When no item matches, the loop
	 * runs to the end and returns the item count.
	 */
	private int getComboSelection(Combo selector, String value) {
		value = value.substring(value.lastIndexOf("/") + 1);
		String[] items = selector.getItems();
		int selectionIndex = 0;

		for (String item : items) {
			if (value.equals(item)) {
				break;
			}
			selectionIndex++;
		}

		return selectionIndex;
	}

	@Override
	public void modifyText(ModifyEvent e) {
	}
}
