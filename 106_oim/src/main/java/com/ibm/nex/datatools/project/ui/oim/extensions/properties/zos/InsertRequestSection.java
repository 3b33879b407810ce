/*
 * Lays out the insert request's property page by creating one labeled control per
 * InsertRequestProperties key on the parent, in call order. The names and file fields are free
 * text, the two counts are text fields with a verify listener, and the remaining four settings are
 * combos. The combo choices come from three model types: YesNoChoice, InsertProcessMethod and
 * CommitDeleteMethod.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.InsertProcessMethod;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.zos.CommitDeleteMethod;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * The <code>InsertRequestSection</code> defines the properties displayed in the UI.
 */
public class InsertRequestSection extends AbstractDefinitionPropertySection implements InsertRequestProperties {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection#doCreateControls(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void doCreateControls(Composite parent) {
		createText(parent, NAME, Messages.InsertRequestSection_NameLabel);
		createText(parent, DESCRIPTION, Messages.InsertRequestSection_DescriptionLabel);
		createText(parent, SOURCE_FILE_NAME, Messages.InsertRequestSection_SourceFileNameLabel);
		createText(parent, CONTROL_FILE_NAME, Messages.InsertRequestSection_ControlFileNameLabel);
		createText(parent, TABLE_MAP_NAME, Messages.InsertRequestSection_TableMapNameLabel);
		
		// Each numeric Text gets its own IntegerVerifyListener. SWT invokes it before a change is
		// applied and it may refuse the edit, so these fields go through a check that the name
		// fields skip.
		Text discardRowLimitText = createText(parent, DISCARD_ROW_LIMIT, Messages.InsertRequestSection_DiscardRowLimitLabel);
		discardRowLimitText.addVerifyListener(new IntegerVerifyListener());
		
		Text commitFrequencyText = createText(parent, COMMIT_FREQUENCY, Messages.InsertRequestSection_CommitFrequencyLabel);
		commitFrequencyText.addVerifyListener(new IntegerVerifyListener());
		
		createCombo(parent, LOCK_TABLES, Messages.InsertRequestSection_LockTablesLabel, YesNoChoice.class);
		// Insert method and commit delete method take their choices from dedicated model types,
		// unlike the yes/no combos around them.
		createCombo(parent, INSERT_METHOD, Messages.InsertRequestSection_InsertMethodLabel, InsertProcessMethod.class);
		createCombo(parent, DELETE_BEFORE_INSERT_METHOD, Messages.InsertRequestSection_DeleteBeforeInsertMethodLabel, YesNoChoice.class);
		createCombo(parent, COMMIT_DELETE_METHOD, Messages.InsertRequestSection_CommitDeleteMethodLabel, CommitDeleteMethod.class);
	}

}
