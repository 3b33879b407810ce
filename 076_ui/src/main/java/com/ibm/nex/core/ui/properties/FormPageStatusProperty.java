/*
 * Property whose value is a FormPageStatus; the constructor passes FormPageStatus.class to the
 * base, so the value type is the same for every instance.
 */
package com.ibm.nex.core.ui.properties;

import com.ibm.nex.core.properties.AbstractProperty;
import com.ibm.nex.core.ui.editors.FormPageStatus;

public class FormPageStatusProperty extends AbstractProperty<FormPageStatus> {
	
	public static final String COPYRIGHT = "\ufffd Copyright Examplesoft Ltd. 2010";

	public FormPageStatusProperty(String propertyName, FormPageStatus pageStatus) {
		super(FormPageStatus.class, propertyName, pageStatus);
	}
}
