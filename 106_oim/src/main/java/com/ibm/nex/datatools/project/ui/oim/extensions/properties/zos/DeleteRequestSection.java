/*
 * Lays out the delete request's property page with one labeled control per DeleteRequestProperties
 * key, created on the parent in call order. Four values are free text, and the two numeric fields
 * get a verify listener. The four yes/no attributes are combos backed by YesNoChoice.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.YesNoChoice;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * The <code>DeleteRequestSection</code> defines the properties displayed in the UI.
 */
public class DeleteRequestSection extends AbstractDefinitionPropertySection implements DeleteRequestProperties {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009"; //$NON-NLS-1$

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection#doCreateControls(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void doCreateControls(Composite parent) {
		
		createText(parent, NAME, Messages.DeleteRequestSection_NameLabel);
		createText(parent, DESCRIPTION, Messages.DeleteRequestSection_DescriptionLabel);
		createText(parent, EXTRACT_FILE_NAME, Messages.DeleteRequestSection_ExtractFileNameLabel);
		createText(parent, CONTROL_FILE_NAME, Messages.DeleteRequestSection_ControlFileNameLabel);
		
		// Both counts are typed fields. Each returned Text gets its own IntegerVerifyListener
		// instance, which SWT consults before every change to that field's text.
		Text discardRowLimitText = createText(parent, DISCARD_ROW_LIMIT, Messages.DeleteRequestSection_DiscardRowLimitLabel);
		discardRowLimitText.addVerifyListener(new IntegerVerifyListener());
		
		Text commitFrequencyText = createText(parent, COMMIT_FREQUENCY, Messages.DeleteRequestSection_CommitFrequencyLabel);
		commitFrequencyText.addVerifyListener(new IntegerVerifyListener());
		
		// The combos appear on the page in this order, with the source-archive flag before the
		// review flag, unlike the descriptor order in DeleteRequestPropertySource.
		createCombo(parent, LOCK_TABLES, Messages.DeleteRequestSection_LockTablesLabel, YesNoChoice.class);
		createCombo(parent, COMPARE_ROW_CONTENTS, Messages.DeleteRequestSection_CompareRowContentsLabel, YesNoChoice.class);
		createCombo(parent, IS_SOURCE_FILE_ARCHIVE, Messages.DeleteRequestSection_IsSourceFileArchiveLabel, YesNoChoice.class);
		createCombo(parent, REVIEW_ARCHIVE_DELETE_LIST, Messages.DeleteRequestSection_ReviewArchiveDeleteList, YesNoChoice.class);
	}

}
