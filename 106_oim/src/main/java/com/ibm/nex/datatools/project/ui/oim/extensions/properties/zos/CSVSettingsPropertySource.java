/*
 * Describes a definition's CSV settings to the Eclipse properties view as eight text-edited
 * properties. Each property is keyed by the same string that CSVSettingsSection uses for its
 * matching control.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySource;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.TextPropertyDescriptor;

/**
 * The property source for {@link CSVSettings} objects.
 */
public class CSVSettingsPropertySource extends AbstractDefinitionPropertySource implements CSVSettingsProperties {

	/** The copyright notice */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	@Override
	protected IPropertyDescriptor[] createPropertyDescriptors() {
		// The keys are literal strings, so renaming one means changing the same key in
		// CSVSettingsSection. The two yes/no settings get plain text descriptors here, although
		// the section edits them with combos.
		return new IPropertyDescriptor[] {
				new TextPropertyDescriptor("generateFileHeader", "Generate File Header"),
				new TextPropertyDescriptor("beginningLabel", "Beginning Label"),
				new TextPropertyDescriptor("endLabel", "End Label"),
				new TextPropertyDescriptor("headerDelimiter",
						"Header Delimiter"),
				new TextPropertyDescriptor("useColumnLabels",
						"Use Column Labels"),
				new TextPropertyDescriptor("fieldDelimiter", "Field Delimiter"),
				new TextPropertyDescriptor("stringDelimiter",
						"String Delimiter"),
				new TextPropertyDescriptor("stringDelimiterEscapeCharacter",
						"String Delimiter escape character"), 
		};
	}
}
