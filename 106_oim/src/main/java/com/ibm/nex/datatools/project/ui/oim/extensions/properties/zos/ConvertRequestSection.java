/*
 * Builds the convert request's property page by creating one labeled control per attribute on the
 * parent composite, in the order the calls appear. Free-text fields use createText, and fixed
 * choices use createCombo with the model choice type. The discard row limit also gets a verify
 * listener on the Text that createText returns. The property keys are the same literals used by
 * ConvertRequestPropertySource.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.zos;

import com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.zos.ConvertDestinationFileType;
import com.ibm.nex.model.oim.zos.ConvertSourceFileType;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * The <code>ConvertRequestSection</code> defines the properties displayed in the UI.
 */
public class ConvertRequestSection extends AbstractDefinitionPropertySection implements ConvertRequestProperties {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010"; //$NON-NLS-1$

	/*
	 * (non-Javadoc)
	 * @see com.ibm.nex.datatools.project.ui.oim.extensions.properties.AbstractDefinitionPropertySection#doCreateControls(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void doCreateControls(Composite parent) {
		createText(parent, "name", Messages.ConvertRequestSection_NameLabel);
		createText(parent, "description", Messages.ConvertRequestSection_DescriptionLabel);
		// The class argument names the model choice type behind this combo; source and destination
		// file types use separate model types.
		createCombo(parent, "sourceFileType", Messages.ConvertRequestSection_SourceFileTypeLabel, ConvertSourceFileType.class);
		createText(parent, "sourceFileName", Messages.ConvertRequestSection_SourceFileNameLabel);
		createCombo(parent, "overwriteSourceFile", Messages.ConvertRequestSection_OverwriteSourceFileLabel, YesNoChoice.class);
		createCombo(parent, "destinationFileType", Messages.ConvertRequestSection_DestinationFileTypeLabel, ConvertDestinationFileType.class);
		createText(parent, "destinationFileName", Messages.ConvertRequestSection_DestinationFileNameLabel);
		createText(parent, "controlFileName", Messages.ConvertRequestSection_ControlFileNameLabel);
		createText(parent, "tableMapName", Messages.ConvertRequestSection_TableMapNameLabel);
		
		// The Text is kept only so a listener can be attached. SWT runs the IntegerVerifyListener
		// before each edit is applied, and a verify listener may reject the edit.
		Text discardRowLimitText = createText(parent, "discardRowLimit", Messages.InsertRequestSection_DiscardRowLimitLabel);
	  	discardRowLimitText.addVerifyListener(new IntegerVerifyListener());

		createCombo(parent, "sortRows", Messages.ConvertRequestSection_SortRowsLabel, YesNoChoice.class);
	}

}
