/*
 * Builds the table definition editor from the TableProperties keys, in the same order as the
 * constants. Name, access, where clause and correlation name are free text. The yes/no flags and
 * the and/or operators are combos fed from YesNoChoice and AndOrChoice. Extract frequency and
 * extract limit are text fields with a verify listener.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.oim.YesNoChoice;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class TableSection extends AbstractDefinitionPropertySection
		implements TableProperties {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	@Override
	protected void doCreateControls(Composite parent) {
		createText(parent, NAME, Messages.TableSection_NameLabel);

		createText(parent, ACCESS, Messages.TableSection_AccessLabel);

		createCombo(parent, IS_REFERENCE,
				Messages.TableSection_ReferenceLabel, YesNoChoice.class);

		createCombo(parent, ARE_COLUMNS_INDEXED,
				Messages.TableSection_AreColumnsIndexedLabel, YesNoChoice.class);

		createCombo(parent, DELETE_AFTER_ARCHIVE,
				Messages.TableSection_DeleteAfterArchiveLabel, YesNoChoice.class);

		createCombo(parent, ARCHIVE_CRITERIA_OPERATOR,
				Messages.TableSection_ArchiveCriteriaOperatorLabel, AndOrChoice.class);

		// The two extract fields are the only ones here that get the base section's
		// IntegerVerifyListener, and each gets its own instance.
		Text extractFrequencyText = createText(parent, EXTRACT_FREQUENCY,
				Messages.TableSection_ExtractFrequencyLabel);
		extractFrequencyText
				.addVerifyListener(new AbstractDefinitionPropertySection.IntegerVerifyListener());

		Text extractLimitText = createText(parent, EXTRACT_LIMIT,
				Messages.TableSection_ExtractLimitLabel);
		extractLimitText
				.addVerifyListener(new AbstractDefinitionPropertySection.IntegerVerifyListener());

		// Uses the same AndOrChoice values as the archive criteria operator but is a separate
		// property.
		createCombo(parent, PREDICATE_OPERATOR,
				Messages.TableSection_PredicateOperatorLabel, AndOrChoice.class);

		createCombo(parent, COLUMNS_MODIFIED,
				Messages.TableSection_ColumnsModifiedLabel, YesNoChoice.class);

		createText(parent, WHERE_CLAUSE,
				Messages.TableSection_WhereClauseLabel);

		createText(parent, CORRELATION_NAME,
				Messages.TableSection_CorrelationNameLabel);

	}
}
