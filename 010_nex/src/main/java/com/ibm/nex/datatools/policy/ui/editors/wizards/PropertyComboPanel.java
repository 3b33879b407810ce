package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.nex.datatools.policy.ui.utils.PropertyReference;
import com.ibm.nex.datatools.policy.ui.utils.PropertySelectorDescriptor;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

/**
 * A property panel choosing the value in a combo. With a property selector,
 * the combo lists the selector's values, and the value of the panel is the
 * runtime value of the chosen entry (the shown value when it has none).
 */
public class PropertyComboPanel extends AbstractPropertyPanel implements ModifyListener {

	private Combo propertyCombo;

	private ControlDecoration errorDecoration;

	private boolean initialized;

	private PolicyBinding policyBinding;

	private String value;

	/**
	 * The selector value ids, in the order of the combo items.
	 */
	private List<String> valueIds = new ArrayList<String>();

	public PropertyComboPanel(Composite parent, PropertyReference propertyReference, int style) {
		super(parent, propertyReference, style);
		Composite controls = getPropertyControlsComposite();
		propertyCombo = new Combo(controls, SWT.DROP_DOWN | SWT.READ_ONLY);
		GridData comboData = new GridData();
		comboData.horizontalAlignment = GridData.FILL;
		comboData.grabExcessHorizontalSpace = true;
		propertyCombo.setLayoutData(comboData);
		errorDecoration = createErrorDecoration(propertyCombo, controls);
		errorDecoration.hide();
		propertyCombo.addModifyListener(this);
	}

	public Combo getPropertyCombo() {
		return propertyCombo;
	}

	public PolicyBinding getPolicyBinding() {
		return policyBinding;
	}

	public void setPolicyBinding(PolicyBinding policyBinding) {
		this.policyBinding = policyBinding;
	}

	/**
	 * Return the index of the combo item for a value, shown or runtime; -1 if none.
	 */
	public int getPropertyValueIndex(String propertyValue) {
		if (propertyValue == null) {
			return -1;
		}
		String[] items = propertyCombo.getItems();
		PropertySelectorDescriptor selector = getPropertySelector();
		for (int i = 0; i < items.length; i++) {
			if (propertyValue.equals(items[i])) {
				return i;
			}
			// Each item is matched on its shown text first, then on the runtime value of its id.
			// The size check covers items added to the combo by other code, which have no id.
			if (selector != null && i < valueIds.size()
					&& propertyValue.equals(selector.getPropertyRuntimeValueMap().get(valueIds.get(i)))) {
				return i;
			}
		}
		return -1;
	}

	public String getValue() {
		int index = propertyCombo.getSelectionIndex();
		PropertySelectorDescriptor selector = getPropertySelector();
		// A combo without a selector, or an entry without a runtime value, gives the shown text.
		if (index != -1 && selector != null && index < valueIds.size()) {
			String runtimeValue = selector.getPropertyRuntimeValueMap().get(valueIds.get(index));
			if (runtimeValue != null) {
				return runtimeValue;
			}
		}
		return propertyCombo.getText();
	}

	public void setInitialized(boolean initialized) {
		this.initialized = initialized;
	}

	/**
	 * On first showing, fill the combo from the property selector and select
	 * its default value.
	 */
	@Override
	public void onVisible() {
		// Runs once; calling setInitialized(true) before the first showing skips filling the
		// combo.
		if (initialized) {
			return;
		}
		PropertySelectorDescriptor selector = getPropertySelector();
		if (selector != null) {
			// Ids and items are filled in the same loop so their indexes stay aligned; their order
			// is the iteration order of the selector's value map.
			valueIds.clear();
			List<String> items = new ArrayList<String>();
			for (Map.Entry<String, String> entry : selector.getPropertyValueMap().entrySet()) {
				valueIds.add(entry.getKey());
				items.add(entry.getValue());
			}
			propertyCombo.setItems(items.toArray(new String[items.size()]));
			String defaultId = selector.getDefaultPropertyValueId();
			// A default id missing from the value map leaves nothing selected.
			if (defaultId != null && valueIds.contains(defaultId)) {
				propertyCombo.select(valueIds.indexOf(defaultId));
			}
		}
		initialized = true;
	}

	@Override
	public ControlDecoration getErrorControlDecoration() {
		return errorDecoration;
	}

	public void modifyText(ModifyEvent e) {
		// The last value is cached so each event carries the previous one; the first event has a
		// null old value.
		String oldValue = value;
		value = getValue();
		validatePropertyValue(value);
		firePropertyChangedEvent(new PropertyChangeEvent(this, getPolicyPropertyDescriptor().getId(), oldValue, value));
	}
}
