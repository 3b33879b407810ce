/*
 * Builds the CSV settings controls: one per property key, in the same order that
 * CSVSettingsPropertySource lists its descriptors. Each control is made by a base-class helper
 * that takes the key and a localized label from Messages.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.YesNoChoice;

import org.eclipse.swt.widgets.Composite;

/**
 * The property section for {@link CSVSettings} objects.
 */
public class CSVSettingsSection extends
		AbstractDefinitionPropertySection implements CSVSettingsProperties {

	/** The copyright notice */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void doCreateControls(Composite parent) {
		// The two yes/no settings are handed the YesNoChoice enum class, so they become choice
		// combos rather than free text fields.
		createCombo(parent, "generateFileHeader", Messages.CSVSettingsSection_GenerateFileHeaderLabel,
				YesNoChoice.class);
		createText(parent, "beginningLabel",
				Messages.CSVSettingsSection_BeginningLabelLabel);
		createText(parent, "endLabel", Messages.CSVSettingsSection_EndLabelLabel);
		createText(parent, "headerDelimiter",
				Messages.CSVSettingsSection_HeaderDelimiterLabel);
		createCombo(parent, "useColumnLabels",
				Messages.CSVSettingsSection_UseColumnLabelsLabel,
				YesNoChoice.class);
		createText(parent, "fieldDelimiter", Messages.CSVSettingsSection_FieldDelimiterLabel);
		createText(parent, "stringDelimiter", Messages.CSVSettingsSection_StringDelimiterLabel);
		// Every key string here must match the descriptor key in CSVSettingsPropertySource
		// exactly, including case.
		createText(parent, "stringDelimiterEscapeCharacter",
				Messages.CSVSettingsSection_StringDelimiterEscapeCharacterLabel);
	}
}
