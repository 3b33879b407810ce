/*
 * Builds the CSV column tab as a single text field for the position key, the same key that
 * CSVColumnPropertySource describes, with an IntegerVerifyListener attached.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * This class defines the properties tab in the property sheet for the CSV
 * column.
 */
public class CSVColumnSection extends AbstractDefinitionPropertySection implements CSVColumnProperties {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection#doCreateControls(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void doCreateControls(final Composite parent) {
		// The field is kept in a variable so a verify listener can be added to it. SWT runs verify
		// listeners before each edit lands, which lets them cancel it.
		Text positionText = createText(parent, POSITION, Messages.CSVColumnSection_PositionLabel);
		positionText.addVerifyListener(new IntegerVerifyListener());
	}

}
