/*
 * Creates the one text field used to edit a table threshold, bound by the TABLE_THRESHOLD key to
 * the value that TableThresholdPropertySource exposes.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * This <code>TableThresholdSection</code> implements an AbstractDefinitionPropertySection for a 
 * TableThreshold model object.
 * 
 * 
 */
public class TableThresholdSection extends AbstractDefinitionPropertySection implements
		TableThresholdProperties {


	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010"; //$NON-NLS-1$
	
	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection#doCreateControls(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void doCreateControls(Composite parent) {
		Text tableThresholdText = createText(parent, TABLE_THRESHOLD, Messages.TableThresholdSection_ThresholdLabel);
		// The field gets the same integer verify listener that TableSection attaches to its
		// extract frequency and extract limit fields.
		tableThresholdText.addVerifyListener(new IntegerVerifyListener());
	}
}
