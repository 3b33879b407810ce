package com.ibm.nex.datatools.project.ui.oim.extensions.properties;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * <p>
 * Sets a property derived from another one (as the left and right sides derived from an
 * assignment's name) through the property source, as a command the transaction runs before it
 * commits; undo puts back the previous value.
 * </p>
 */
public class DerivedSetCommand extends AbstractCommand {

	private IPropertySource propertySource;

	private Object id;

	private Object value;

	private Object oldValue;

	public DerivedSetCommand(IPropertySource propertySource, Object id, Object value) {
		// The id's text becomes the command label, so the id must not be null.
		super(id.toString());
		this.propertySource = propertySource;
		this.id = id;
		this.value = value;
	}

	@Override
	protected boolean prepare() {
		// Without a property source the command cannot execute.
		return propertySource != null;
	}

	public void execute() {
		// The old value is read before the set so that undo can restore it. Redo reapplies the new
		// value without reading it again.
		oldValue = propertySource.getPropertyValue(id);
		propertySource.setPropertyValue(id, value);
	}

	@Override
	public void undo() {
		propertySource.setPropertyValue(id, oldValue);
	}

	public void redo() {
		propertySource.setPropertyValue(id, value);
	}
}
