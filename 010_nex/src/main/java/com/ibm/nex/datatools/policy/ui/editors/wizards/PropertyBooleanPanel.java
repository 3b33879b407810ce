/*
 * Wraps one SWT check box whose value is the box state as the text "true" or "false". Each click
 * fires a property change event keyed by the property id. The property's default is applied only
 * on the first onVisible call, unless setInitialized(true) came first.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.nex.datatools.policy.ui.utils.PropertyReference;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * A property panel editing a boolean value with a check box; the value is
 * "true" or "false".
 */
public class PropertyBooleanPanel extends AbstractPropertyPanel {

	private Button propertyButton;

	private ControlDecoration errorDecoration;

	/**
	 * Guards onVisible so the default is applied once; setting it to true beforehand keeps a state
	 * the program already put in the box.
	 */
	private boolean initialized;

	public PropertyBooleanPanel(Composite parent, PropertyReference propertyReference, int style) {
		super(parent, propertyReference, style);
		Composite controls = getPropertyControlsComposite();
		propertyButton = new Button(controls, SWT.CHECK);
		errorDecoration = createErrorDecoration(propertyButton, controls);
		errorDecoration.hide();
		propertyButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String newValue = getValue();
				// The listener runs after the box has toggled, so the old value is the opposite of
				// the current selection; a tick gives old "false", new "true".
				String oldValue = Boolean.toString(!propertyButton.getSelection());
				firePropertyChangedEvent(new PropertyChangeEvent(PropertyBooleanPanel.this,
						getPolicyPropertyDescriptor().getId(), oldValue, newValue));
			}
		});
	}

	public Button getPropertyButton() {
		return propertyButton;
	}

	public String getValue() {
		return Boolean.toString(propertyButton.getSelection());
	}

	public void setInitialized(boolean initialized) {
		this.initialized = initialized;
	}

	/**
	 * On first showing, check the box if the property's default value is true.
	 */
	@Override
	public void onVisible() {
		if (!initialized) {
			String defaultValue = getPolicyPropertyDescriptor().getDefaultPropertyValue();
			if (defaultValue != null) {
				// Boolean.parseBoolean gives false for any text other than "true" ignoring case,
				// so any other default leaves the box unchecked.
				propertyButton.setSelection(Boolean.parseBoolean(defaultValue));
			}
			// Set even when there is no default, so later showings never read the default again.
			initialized = true;
		}
	}

	@Override
	public ControlDecoration getErrorControlDecoration() {
		return errorDecoration;
	}
}
