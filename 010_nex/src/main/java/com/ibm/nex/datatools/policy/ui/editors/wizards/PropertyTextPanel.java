package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.nex.datatools.policy.ui.utils.PropertyReference;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * A property panel editing its value in a text field (masked for passwords).
 * Each change is validated and reported to the listeners, with the property
 * id as the event property.
 */
public class PropertyTextPanel extends AbstractPropertyPanel implements ModifyListener {

	private Text propertyText;

	private ControlDecoration errorDecoration;

	private boolean initialized;

	private String value;

	public PropertyTextPanel(Composite parent, PropertyReference propertyReference, int style, boolean password) {
		super(parent, propertyReference, style);
		Composite controls = getPropertyControlsComposite();
		// SWT.PASSWORD only hides the typed characters; getValue still returns the plain text.
		propertyText = new Text(controls, password ? SWT.BORDER | SWT.PASSWORD : SWT.BORDER);
		GridData textData = new GridData();
		textData.horizontalAlignment = GridData.FILL;
		textData.grabExcessHorizontalSpace = true;
		propertyText.setLayoutData(textData);
		errorDecoration = createErrorDecoration(propertyText, controls);
		errorDecoration.hide();
		propertyText.addModifyListener(this);
	}

	public Text getPropertyText() {
		return propertyText;
	}

	public String getValue() {
		return propertyText.getText();
	}

	/**
	 * Clear the text.
	 */
	public void clearSelection() {
		// Goes through the modify listener like any edit, so the empty value is validated and
		// reported.
		propertyText.setText(""); //$NON-NLS-1$
	}

	public void setInitialized(boolean initialized) {
		this.initialized = initialized;
	}

	/**
	 * On first showing, put the property's default value in the empty field.
	 */
	@Override
	public void onVisible() {
		// The default applies only on the first showing; calling setInitialized(true) earlier
		// keeps a value set by the program.
		if (!initialized) {
			String defaultValue = getPolicyPropertyDescriptor().getDefaultPropertyValue();
			// The default fills only an empty field, so text already there is kept.
			if (defaultValue != null && propertyText.getText().isEmpty()) {
				propertyText.setText(defaultValue);
			}
			initialized = true;
		}
	}

	@Override
	public ControlDecoration getErrorControlDecoration() {
		return errorDecoration;
	}

	public void modifyText(ModifyEvent e) {
		// The last value is cached so each event carries the previous one; the first event has a
		// null old value.
		String oldValue = value;
		value = propertyText.getText();
		validatePropertyValue(value);
		firePropertyChangedEvent(new PropertyChangeEvent(this, getPolicyPropertyDescriptor().getId(), oldValue, value));
	}
}
