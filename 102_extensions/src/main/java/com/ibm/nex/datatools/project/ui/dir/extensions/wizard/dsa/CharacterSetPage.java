package com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa;

import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.datastore.ui.properties.CharacterSetTypeProperty;
import com.ibm.nex.ois.common.CharacterSetType;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

/**
 * Page for choosing the alias character set. Every radio change is written straight into the
 * "dbAliasCharacterSetType" context property.
 */
public class CharacterSetPage extends AbstractDataStoreAliasWizardPage implements
		SelectionListener {

	public static final String COPYRIGHT = "\ufffd Copyright Example Inc. 2010"; //$NON-NLS-1$
	
	private CharacterSetPanel panel;
	
	
	public CharacterSetPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	/**
	 * Constructs an instance.
	 * 
	 * @param pageName
	 */
	public CharacterSetPage(String pageName) {
		super(pageName);
	}

	public void createControl(Composite parent) {
		panel = new CharacterSetPanel(parent, SWT.NONE);
		setControl(panel);
		
		// One listener serves all three radios, and widgetSelected tells them apart by the source
		// widget.
		panel.getSingleByteButton().addSelectionListener(this);
		panel.getUnicodeButton().addSelectionListener(this);
		panel.getMultiByteButton().addSelectionListener(this);
		
		// The page starts complete because a character set is always chosen, either by default or
		// from the context.
		setPageComplete(true);
	}

	/**
	 * Pre-populate the character set selection from the context and store
	 * the resulting character set type back into the context when needed.
	 */
	@Override
	protected void prePopulatePage() {
		boolean allowCharacterSetSelection = true;
			
		PropertyContext context = (PropertyContext) getContext();
		// A missing property leaves charsetType null, which is then treated as "nothing chosen
		// yet".
		CharacterSetTypeProperty chatsetTypeProperty = (CharacterSetTypeProperty) context.getProperty("dbAliasCharacterSetType"); //$NON-NLS-1$
		CharacterSetType charsetType = null;
		if( chatsetTypeProperty != null ) {
			charsetType = chatsetTypeProperty.getValue();
		}

		// Both the radio state and the stored property are forced here, so the context stays
		// consistent even if the user never touches a button.
		switch(getContextVendorId()) {
		case 21:
			// this vendor only allows single-byte character set
			panel.getSingleByteButton().setSelection(true);
			panel.getUnicodeButton().setSelection(false);
			panel.getMultiByteButton().setSelection(false);
		
			// Writes the property only when it differs from the value being forced.
			if( charsetType == null || charsetType != CharacterSetType.SINGLE_BYTE ) {
				context.addProperty(new CharacterSetTypeProperty("dbAliasCharacterSetType", CharacterSetType.SINGLE_BYTE)); //$NON-NLS-1$
			}
			
			allowCharacterSetSelection = false;
			break;
			
		default:
			// An existing single-byte or multibyte choice is kept. Any other state, including
			// null, falls through to the unicode default below.
			if( charsetType != null && charsetType == CharacterSetType.SINGLE_BYTE ) {
				panel.getSingleByteButton().setSelection(true);
				panel.getUnicodeButton().setSelection(false);
				panel.getMultiByteButton().setSelection(false);
			}
			else if( charsetType != null && charsetType == CharacterSetType.MULTIBYTE ) {
				panel.getSingleByteButton().setSelection(false);
				panel.getUnicodeButton().setSelection(false);
				panel.getMultiByteButton().setSelection(true);
			}
			else {
				// Default is unicode
				panel.getSingleByteButton().setSelection(false);
				panel.getUnicodeButton().setSelection(true);
				panel.getMultiByteButton().setSelection(false);
				
				// With no stored value, unicode is stored here.
				if( charsetType == null || charsetType != CharacterSetType.UNICODE ) {
					context.addProperty(new CharacterSetTypeProperty("dbAliasCharacterSetType", CharacterSetType.UNICODE)); //$NON-NLS-1$
				}
			}
			break;
		}

		// enable/disable character set type(s) selections at last 
		panel.getSingleByteButton().setEnabled(allowCharacterSetSelection);
		panel.getUnicodeButton().setEnabled(allowCharacterSetSelection);
		panel.getMultiByteButton().setEnabled(allowCharacterSetSelection);
		panel.getCharacterSetOptionGroup().setEnabled(allowCharacterSetSelection);
	}
	
	/**
	 * Runs before prePopulatePage in onVisible. For vendor id 21 the panel is hidden, while
	 * prePopulatePage still stores single-byte.
	 */
	@Override
	protected void updateControls() {
		// update and refresh control boolean state that depends on user input
		boolean isCharacterSetSelectionAllowed = isCharacterSetSelectionAllowed();
		
		// vendor specific adjustments
		panel.setVisible(isCharacterSetSelectionAllowed);
	}

	/**
	 * Determine whether to allow character set selection
	 * @return a boolean flag
	 */
	private boolean isCharacterSetSelectionAllowed() {
		// Must stay in step with the vendor case in prePopulatePage.
		switch( getContextVendorId() ) {
		case 21:
			// this vendor only allows single-byte character set, so hide these selection
			return false;
		}
		
		return true;
	}
		
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	public void widgetSelected(SelectionEvent e) {
		// command buttons are mutually exclusive so update property with 
		// selection of either Single Byte or Unicode or Multi-Byte.
		if (e.widget == panel.getSingleByteButton() || e.widget == panel.getUnicodeButton() || e.widget == panel.getMultiByteButton()) {
			CharacterSetType characterSetType;  
			
			// The radios are mutually exclusive, so the first selected one wins. If neither
			// single-byte nor unicode is selected, the result is multibyte.
			if( panel.getSingleByteButton().getSelection()) {
				characterSetType = CharacterSetType.SINGLE_BYTE;
			}
			else if( panel.getUnicodeButton().getSelection() ) {
				characterSetType = CharacterSetType.UNICODE;
			}
			else {
				characterSetType = CharacterSetType.MULTIBYTE;
			}
			((PropertyContext) getContext()).addProperty(new CharacterSetTypeProperty("dbAliasCharacterSetType", characterSetType)); //$NON-NLS-1$
		}
	}

}
