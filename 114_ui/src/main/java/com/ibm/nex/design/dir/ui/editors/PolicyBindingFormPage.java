package com.ibm.nex.design.dir.ui.editors;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.policy.PolicyPropertyDescriptor;
import com.ibm.nex.core.ui.editors.AbstractPropertyContextFormPage;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.policy.EnumType;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.JavaType;
import com.ibm.nex.model.policy.PropertyBindingType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;

/**
 * A page of a service editor that edits the properties of some policy bindings of the service.
 * The widgets of its panel are mapped to policy properties; {@link #refresh()} shows the values
 * of the properties in them and an edit of a widget writes its property back to the binding
 * that holds it.
 */
public abstract class PolicyBindingFormPage extends AbstractPropertyContextFormPage implements SelectionListener,
		ModifyListener, IPropertyChangeListener {

	private List<String> referencedPolicyIds = new ArrayList<String>();

	/**
	 * This is set by the first refresh, so the listeners are added once. Widgets mapped only after
	 * that first refresh are never listened to.
	 */
	private boolean listening;

	/**
	 * The mapped widgets of the panel with their property and the binding that holds it, filled by
	 * {@link #refresh()}.
	 */
	protected Map<Widget, PolicyPropertyData> widgetPropertyMap = new HashMap<Widget, PolicyPropertyData>();

	public PolicyBindingFormPage(String id) {
		super(id, ""); //$NON-NLS-1$
	}

	/**
	 * The panel whose widgets show the policy properties.
	 */
	public abstract PolicyPropertyPanel getPanel();

	/**
	 * The policy bindings the page edits.
	 */
	public abstract List<PolicyBinding> getPolicyBindings();

	/**
	 * Gives the page the policy bindings of the service whose policies it refers to.
	 */
	public abstract void setPolicyBindings(List<PolicyBinding> policyBindings);

	/**
	 * The ids of the policies whose bindings the page edits.
	 */
	public List<String> getReferencedPolicyIds() {
		return referencedPolicyIds;
	}

	public void setReferencedPolicyIds(List<String> referencedPolicyIds) {
		this.referencedPolicyIds = referencedPolicyIds;
	}

	/**
	 * Returns the bindings given that are not <code>null</code>.
	 */
	protected List<PolicyBinding> createPolicyBindings(PolicyBinding... bindings) {
		List<PolicyBinding> result = new ArrayList<PolicyBinding>();
		for (PolicyBinding binding : bindings) {
			if (binding != null) {
				result.add(binding);
			}
		}
		return result;
	}

	/**
	 * Returns the first of the bindings of the given policy, <code>null</code> if there is none.
	 */
	protected PolicyBinding findPolicyBinding(List<PolicyBinding> policyBindings, String policyId) {
		if (policyBindings == null) {
			return null;
		}
		List<PolicyBinding> bindings = PolicyModelHelper.getPolicyBindingsByType(policyBindings, policyId);
		return bindings.isEmpty() ? null : bindings.get(0);
	}

	/**
	 * Returns the value of a property of a binding, an empty string if it has none.
	 */
	protected String getCurrentPropertyValue(PolicyBinding binding, String propertyId) {
		if (binding == null) {
			return ""; //$NON-NLS-1$
		}
		try {
			String value = PolicyModelHelper.getPropertyValue(binding.getPolicy(), propertyId);
			return value == null ? "" : value; //$NON-NLS-1$
		} catch (CoreException e) {
			DesignDirectoryUI.getDefault().logException(e);
			return ""; //$NON-NLS-1$
		}
	}

	/**
	 * Shows the value of each mapped property in its widget; the first time, the page starts
	 * listening to the widgets.
	 */
	public void refresh() {
		PolicyPropertyPanel panel = getPanel();
		if (panel == null) {
			return;
		}
		Map<Widget, PolicyPropertyDescriptor> widgetMap = panel.getWidgetToPolicyPropertyMap();
		for (Map.Entry<Widget, PolicyPropertyDescriptor> entry : widgetMap.entrySet()) {
			Widget widget = entry.getKey();
			// An existing entry is reused, so each widget keeps a single PolicyPropertyData across
			// refreshes.
			PolicyPropertyData propertyData = widgetPropertyMap.get(widget);
			if (propertyData == null) {
				propertyData = new PolicyPropertyData(entry.getValue());
				widgetPropertyMap.put(widget, propertyData);
			}
			// The binding is looked up again on every refresh, because setPolicyBindings may have
			// replaced the bindings.
			propertyData.setPolicyBinding(getBinding(entry.getValue().getId()));
			String value = getCurrentPropertyValue(getBinding(entry.getValue().getId()), entry.getValue().getId());
			// A button is checked when the value is "true" in any case or maps to YesNoChoice.YES.
			// Anything else, an empty value included, clears it.
			if (widget instanceof Text) {
				// setText fires a modify event, so an unchanged value is not set again. On the
				// first refresh the listener is added only after the text is set, so filling the
				// field does not write back.
				if (!((Text) widget).getText().equals(value)) {
					((Text) widget).setText(value);
				}
				if (!listening) {
					((Text) widget).addModifyListener(this);
				}
			} else if (widget instanceof Button) {
				((Button) widget).setSelection(Boolean.parseBoolean(value) || YesNoChoice.get(value) == YesNoChoice.YES);
				if (!listening) {
					((Button) widget).addSelectionListener(this);
				}
			} else if (widget instanceof Label) {
				((Label) widget).setText(value);
			}
		}
		// This is set after the loop, so every widget mapped at this point got its listener.
		listening = true;
	}

	/**
	 * Writes a value to the property of a mapped widget, for widgets whose value is not their text
	 * (a combo whose entries stand for other values).
	 */
	protected void updatePropertyBinding(PolicyPropertyData propertyData, Object value) {
		String propertyId = propertyData.getPropertyDescriptor().getId();
		// The binding recorded by refresh is preferred; the lookup by property is the fallback
		// when refresh has not set one.
		PolicyBinding binding = propertyData.getPolicyBinding() != null ? propertyData.getPolicyBinding() : getBinding(propertyId);
		// A null value becomes the text "null".
		String newValue = String.valueOf(value);
		// Without a binding, or when the value is unchanged, nothing is written and the page is
		// not marked dirty.
		if (binding == null || newValue.equals(getCurrentPropertyValue(binding, propertyId))) {
			return;
		}
		try {
			PolicyModelHelper.setPropertyValue(binding.getPolicy(), propertyId, newValue);
			setDirty(true);
		} catch (CoreException e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
	}

	/**
	 * Replaces the entries of a map property of a binding with those given.
	 */
	protected void updatePropertyBinding(PolicyBinding binding, String propertyId, Map<String, String> valueMap) {
		// A null binding, or a policy without the property, leaves everything as it is.
		PolicyProperty property = binding == null ? null : PolicyModelHelper.getProperty(binding.getPolicy(), propertyId);
		if (property == null) {
			return;
		}
		// The whole binding is replaced, so entries missing from valueMap are dropped.
		property.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.MODEL_PATH, valueMap));
		setDirty(true);
	}

	/**
	 * Returns an error for each of the widgets that shows its error decoration: the error itself
	 * when there is one, all of them in one status when there are more, OK when there is none.
	 */
	protected IStatus getWidgetErrors(List<Widget> widgets) {
		List<IStatus> errors = new ArrayList<IStatus>();
		PolicyPropertyPanel panel = getPanel();
		if (panel != null) {
			for (Widget widget : widgets) {
				ControlDecoration decoration = panel.getErrorDecoration(widget);
				if (decoration != null && decoration.isVisible()) {
					errors.add(new Status(IStatus.ERROR, "com.ibm.nex.design.dir.ui", decoration.getDescriptionText())); //$NON-NLS-1$
				}
			}
		}
		if (errors.isEmpty()) {
			return Status.OK_STATUS;
		}
		if (errors.size() == 1) {
			return errors.get(0);
		}
		// The combined status carries the first error's message.
		return new MultiStatus("com.ibm.nex.design.dir.ui", IStatus.ERROR, errors.toArray(new IStatus[errors.size()]), //$NON-NLS-1$
				errors.get(0).getMessage(), null);
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);
	}

	/**
	 * Writes the state of a check box mapped to a property back to the property.
	 */
	public void widgetSelected(SelectionEvent e) {
		if (e.getSource() instanceof Button) {
			PolicyPropertyDescriptor descriptor = getDescriptor((Widget) e.getSource());
			if (descriptor != null) {
				boolean selected = ((Button) e.getSource()).getSelection();
				// a YES/NO property takes the literal of its choice, a boolean one true or false
				setPropertyValue(descriptor.getId(), descriptor.getJavaType() instanceof EnumType
						? (selected ? YesNoChoice.YES : YesNoChoice.NO).getLiteral() : Boolean.toString(selected));
			}
		}
	}

	/**
	 * Writes the text of a field mapped to a property back to the property once it is a value of
	 * the property's type; shows an error on the field while it is not.
	 */
	public void modifyText(ModifyEvent e) {
		// A disabled field is ignored, so text set on it is never written back.
		if (!(e.getSource() instanceof Text) || !((Text) e.getSource()).isEnabled()) {
			return;
		}
		Text text = (Text) e.getSource();
		PolicyPropertyDescriptor descriptor = getDescriptor(text);
		if (descriptor == null) {
			return;
		}
		String value = text.getText();
		boolean valid = isValidValue(descriptor, value);
		// The decoration follows every keystroke. An invalid text is not written, so the property
		// keeps its last valid value.
		getPanel().showErrorDecoration(text, !valid);
		if (valid) {
			setPropertyValue(descriptor.getId(), value);
		}
	}

	public void propertyChange(PropertyChangeEvent event) {
	}

	private static boolean isValidValue(PolicyPropertyDescriptor descriptor, String value) {
		// A property with no Java type accepts any text.
		if (descriptor.getJavaType() == null) {
			return true;
		}
		try {
			switch (descriptor.getJavaType().getValueType().getValue()) {
			case JavaType.INTEGER_VALUE:
				// A value out of range fails like any non-number: "3000000000" is invalid for an
				// integer property but valid for a long one. An empty text fails for all three
				// numeric types.
				Integer.parseInt(value);
				break;
			case JavaType.LONG_VALUE:
				Long.parseLong(value);
				break;
			case JavaType.DOUBLE_VALUE:
				Double.parseDouble(value);
				break;
			case JavaType.BOOLEAN_VALUE:
				// "TRUE" and "false" are accepted; "yes", "1" and an empty text are not.
				return value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false"); //$NON-NLS-1$ //$NON-NLS-2$
			// Any other type accepts any text.
			default:
				break;
			}
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	private PolicyPropertyDescriptor getDescriptor(Widget widget) {
		PolicyPropertyPanel panel = getPanel();
		return panel == null ? null : panel.getWidgetToPolicyPropertyMap().get(widget);
	}

	/**
	 * Returns the binding of the page whose policy has the property, <code>null</code> if none has.
	 */
	private PolicyBinding getBinding(String propertyId) {
		// When several bindings have the property, the first one in the list wins.
		List<PolicyBinding> bindings = getPolicyBindings();
		if (bindings != null) {
			for (PolicyBinding binding : bindings) {
				PolicyProperty property = PolicyModelHelper.getProperty(binding.getPolicy(), propertyId);
				if (property != null) {
					return binding;
				}
			}
		}
		return null;
	}

	private void setPropertyValue(String propertyId, String value) {
		PolicyBinding binding = getBinding(propertyId);
		// An unchanged value is not written again and does not make the page dirty.
		if (binding == null || value.equals(getCurrentPropertyValue(binding, propertyId))) {
			return;
		}
		try {
			PolicyModelHelper.setPropertyValue(binding.getPolicy(), propertyId, value);
			setDirty(true);
		} catch (CoreException e) {
			DesignDirectoryUI.getDefault().logException(e);
		}
	}
}
