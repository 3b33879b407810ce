/*
 * Builds the character set choice shown by CharacterSetPage: one titled group holding three radio
 * buttons for unicode, single-byte and multi-byte. The panel holds no selection state of its own.
 * The page attaches its listeners, sets each button's selection and enabled state, and reads the
 * selections back through the getters to store the chosen type in the wizard context.
 */
package com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa;

import com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class CharacterSetPanel extends AbstractDataStoreAliasWizardPanel {

	public static final String COPYRIGHT = "\ufffd Copyright Example Inc. 2012"; //$NON-NLS-1$

	/**
	 * The group is the common parent of the three radio buttons, so SWT keeps them mutually
	 * exclusive; the page disables it with the buttons when selection is not allowed.
	 */
	private Group characterSetOptionGroup;
	private Button singleByteButton;
	private Button unicodeButton;
	private Button multiByteButton;

	/**
	 * initGUI runs here, so every getter returns a created widget as soon as the constructor
	 * returns, which createControl in the page relies on.
	 */
	public CharacterSetPanel(Composite parent, int style) {
		super(parent, style);
		
		initGUI();
	}
	
	private void initGUI() {
		FillLayout fillLayout = new FillLayout();
		setLayout(fillLayout);
		{
			characterSetOptionGroup = new Group(this, SWT.NONE);
			// No column count is set, so the grid has one column and the buttons stack top to
			// bottom in creation order: unicode, single-byte, multi-byte.
			GridLayout dbAliasCharacterSetOptionGroupLayout = new GridLayout();
			dbAliasCharacterSetOptionGroupLayout.makeColumnsEqualWidth = true;
			dbAliasCharacterSetOptionGroupLayout.marginWidth = 10;
			dbAliasCharacterSetOptionGroupLayout.horizontalSpacing	 = 20;
			characterSetOptionGroup.setLayout(dbAliasCharacterSetOptionGroupLayout);
			characterSetOptionGroup.setText(Messages.CharacterSetPanel_CharacterSetOptions);
			{
				GridData unicodeButtonLData = new GridData();
				unicodeButton = new Button(characterSetOptionGroup, SWT.RADIO
						| SWT.LEFT);
				unicodeButton.setLayoutData(unicodeButtonLData);
				unicodeButton.setText(Messages.CharacterSetPanel_Unicode);
			}
			{
				GridData singleByteButtonLData = new GridData();
				singleByteButton = new Button(characterSetOptionGroup, SWT.RADIO
						| SWT.LEFT);
				singleByteButton.setLayoutData(singleByteButtonLData);
				singleByteButton.setText(Messages.CharacterSetPanel_SingleByte);
			}
			{
				GridData multiByteButtonLData = new GridData();
				multiByteButton = new Button(characterSetOptionGroup, SWT.RADIO
						| SWT.LEFT);
				multiByteButton.setLayoutData(multiByteButtonLData);
				multiByteButton.setText(Messages.CharacterSetPanel_Mutibytes);
			}
		}
	}
	
	public Group getCharacterSetOptionGroup() {
		return characterSetOptionGroup;
	}

	public Button getSingleByteButton() {
		return singleByteButton;
	}

	public Button getUnicodeButton() {
		return unicodeButton;
	}

	public Button getMultiByteButton() {
		return multiByteButton;
	}
	
}
