/*
 * Shows a prompt, optional explanatory text and a single text field for a serial number, then
 * checks the entry when the installer validates the panel. buildPanel lays the components out once
 * and registers the panel as the field's key listener. refreshPanel must run before validateInput,
 * because it stores the custom code panel that every variable write goes through and it clears the
 * result variables. validateInput resolves the action's encoded settings through
 * SerialNumberManager and asks it which products the entered code matches. It then publishes
 * either per-product flags or blank-input values, and releasing Enter in the field asks the
 * manager to move on.
 */
package com.zerog.ia.installer.installpanels;

import com.zerog.ia.api.priv.ZGInstallPanelProxy;
import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.installer.AAMgr;
import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ia.installer.actions.SetSerialNumber;
import com.zerog.ia.installer.util.BidiUtil;
import com.zerog.ia.installer.util.MnemonicString;
import com.zerog.ia.installer.util.ReplayVariableManager;
import com.zerog.ia.installer.util.SerialNumberManager;
import com.zerog.ia.installer.util.VariableSnapshotManager;
import com.zerog.ui.gui.iStandardDialog;

import java.awt.Component;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.List;

import unnamed.ZeroGBidi;
import unnamed.ZeroGComponentFactory;
import unnamed.ZeroGComponentListProvider;
import unnamed.ZeroGDialogs;
import unnamed.ZeroGFonts;
import unnamed.ZeroGGuiUtil;
import unnamed.ZeroGLabel;
import unnamed.ZeroGTextField;
import unnamed.ZeroGTextPanel;
import unnamed.ZeroGVariableResolver;

public class SerialNumberInstallPanel extends ZGInstallPanelProxy implements KeyListener, ZeroGComponentListProvider {

	private ZeroGLabel promptField;

	private ZeroGTextField inputField;

	private ZeroGTextPanel additionalTextPanel;

	/**
	 * Set by refreshPanel and used for every variable write, so it is null until refreshPanel has
	 * run.
	 */
	private CustomCodePanelProxy customPanel;

	private boolean panelBuilt = false;

	private BidiUtil bidiUtil = ZeroGBidi.getBidiUtil();

	public SerialNumberInstallPanel(InstallPanelAction action) {	
		super(action);
	}

	private void registerKeyListener() {
		inputField.addKeyListener(this);
	}

	/**
	 * Build the install panel.
	 */
	public void buildPanel() {
		SetSerialNumber action = (SetSerialNumber) getAction();
        // Registers the action's serial-number variable with both the snapshot manager and the
        // replay manager before any component is created.
        VariableSnapshotManager.getSnapshotManager().addSnapshotVariable(action.getSerialNumberEntered());
		ReplayVariableManager.getReplayManager().addReplayVariable(action.getSerialNumberEntered());
				
		// MnemonicString separates the mnemonic character from the displayed prompt; the text goes
		// to the label and the character becomes the label's mnemonic for the field linked by
		// setLabeledField.
		MnemonicString prompt = new MnemonicString(((SetSerialNumber)getAction()).getPrompt());
		promptField = ZeroGComponentFactory.createFieldLabel(bidiUtil.applyTextOrientation(prompt.toString(), bidiUtil.getOrientation()));
        promptField.setFont(ZeroGFonts.labelFont);
		inputField = ZeroGComponentFactory.createTextField();

		promptField.setLabeledField(inputField);
		promptField.setDisplayedMnemonic(prompt.getMnemonicChar());

		String addtlText = ((SetSerialNumber)getAction()).getAdditionalText();
		// The additional text panel is created only for non-blank text, so additionalTextPanel
		// stays null otherwise and later methods check for that.
		if (addtlText != null && !addtlText.trim().equals("")) {
			additionalTextPanel = new ZeroGTextPanel(bidiUtil.orientText(((SetSerialNumber)getAction()).getAdditionalText()));
			// The additional text, the prompt and the input field are placed on successive grid
			// rows, in that order.
			super.gridPanel.addComponent(additionalTextPanel, 0, 0, 0, 1, 1, new Insets(0, 0, 0, 0), 18, new Double(1.0).doubleValue(), new Double(0.0).doubleValue());
		}
		
		// Right-to-left layouts use different constraints and insets for the prompt, and also
		// orient the input field itself.
		if (bidiUtil.getOrientation().isLeftToRight()) {
			super.gridPanel.addComponent((Component) promptField, 0, 1, 0, 1, 2, new Insets(5, 0, 0, 0), 17, ((Number) new Double(1.0)).doubleValue(), ((Number) new Double(0.0)).doubleValue());
		} else {
			super.gridPanel.addComponent((Component) promptField, 0, 1, 1, 1, 0, new Insets(7, 10, 0, 0), 13, new Double(0.0).doubleValue(), new Double(0.0).doubleValue());
			bidiUtil.applyComponentOrientation((Component) inputField);
		}
		super.gridPanel.addComponent((Component) inputField, 0, 2, 0, 1, 2, new Insets(0, 0, 0, 0), 11, new Double(1.0).doubleValue(), new Double(1.0).doubleValue());

		registerKeyListener();

		// Marks the panel as built so that refreshPanel does not initialize it again.
		super.panelInitialized = true;
	}

	/**
	 * Get the custom code panel associated with this panel and update its
	 * display.
	 * 
	 * @param ccp  The custom code panel associated with this panel.
	 */
	public boolean refreshPanel(CustomCodePanelProxy ccp) {
		
		// Builds the components through the inherited initializePanel when the panel is not yet
		// marked initialized, since the code below needs promptField.
		if (!super.panelInitialized) 
		{
			initializePanel();
		}
		customPanel = ccp;
		MnemonicString prompt = new MnemonicString(((SetSerialNumber)getAction()).getPrompt());
		promptField.setText(bidiUtil.orientText(prompt.toString()));
		if (additionalTextPanel != null) {
			additionalTextPanel.updateText(bidiUtil.orientText(((SetSerialNumber)getAction()).getAdditionalText()));
		}

		// Clears the entered serial, the matching-product list and Product_0, so values from an
		// earlier visit do not remain before validateInput writes new ones.
		customPanel.setVariable(((SetSerialNumber)getAction()).getSerialNumberEntered(), null);
		customPanel.setVariable(((SetSerialNumber)getAction()).getMatchingProduct(), null);
		customPanel.setVariable("Product_0", null);
		return true;
	}

	private void showError(String narrative) {
		iStandardDialog d = ZeroGDialogs.createStandardDialog(ZeroGGuiUtil.getParentFrame((Component) super.gridPanel),
		                                            getLocalizedString("SerialNumberInstallPanel.errDialog.title"),
		                                            getLocalizedString("SerialNumberInstallPanel.errDialog.label"),
		                                            narrative);

		d.setDefaultButtonLabel(getLocalizedString("SerialNumberInstallPanel.okStr"));
		d.setVisible(true);
	}

	/**
	 * Validate the user input from this panel.
	 *
	 * @return  <code>true</code> if the input is valid; <code>false</code> otherwise.
	 */
	public boolean validateInput() {
		// Empty input succeeds with blank values when the action allows it; otherwise it shows an
		// error and returns focus to the field. Only the non-empty branch trims, so a field
		// holding only spaces counts as non-empty and goes on to validation.
		if (inputField.getText().length() == 0) {
			if (((SetSerialNumber)getAction()).getAllowBlankInput()) {
				setBlankVariables();
				return true;
			} else {
				showError(getLocalizedString("SerialNumberInstallPanel.sNoToContinueStr"));
				inputField.requestFocus();
				return false;
			}
		} else {
			SerialNumberManager im = new SerialNumberManager();
			
			// set initial seed to fixed value (decoded seed will map to same digit)
			im.setSeed(679834);
			
			// get the deocded seed value from the authorization code
			SetSerialNumber action = (SetSerialNumber)getAction();
			// Each setting is first resolved against the installer's variables and then decoded;
			// Integer.parseInt throws NumberFormatException out of this method if a decoded value
			// is not numeric, and nothing here catches it.
			int seed = Integer.parseInt(im.decodeStaticString((String)ZeroGVariableResolver.resolve(action.getSeedStr(), action.getInstaller()), 3, 8));
			
			// set initial seed to decoded seed value
			im.setSeed(seed);
			
			String enteredCode = inputField.getText().trim();
			boolean requirePrefix = ((SetSerialNumber)getAction()).getPrefix();
			int numProducts = Integer.parseInt(im.decodeMessage((String)ZeroGVariableResolver.resolve(action.getNoOfProductsStr(), action.getInstaller()), 10));
			String prefixText = im.decodeStaticString((String)ZeroGVariableResolver.resolve(action.getStaticStringStr(), action.getInstaller()), 5, 15);
			int prefixLength = Integer.parseInt(im.decodeMessage((String)ZeroGVariableResolver.resolve(action.getNoOfDigitsStr(), action.getInstaller())	, 5));
				
			// set initial seed to decoded seed value again
			im.setSeed(seed);
									
			// The expected code length is the decoded digit count plus the length of the static
			// string; for example, 5 digits and a 3-character static string give 8.
			int codeLength = prefixLength + prefixText.length();
			boolean[] match = im.validateSerialNumber(enteredCode, numProducts, requirePrefix, prefixText, codeLength);
			boolean bNoMatch = true;

			// The input is accepted if at least one product flag is true.
			for (int i = 0; i < match.length; i++) {
				if (match[i])
				bNoMatch = false;
			}
			if (!bNoMatch) {
				setProductVariables(match);
				return true;
			} else {
				showError(getLocalizedString("SerialNumberInstallPanel.errDialog.narrative"));
				inputField.requestFocus();
				return false;
			}
		}
	}		

	/**
	 * Blank input records an empty serial, matching product "0" and Product_0 set to TRUE.
	 */
	private void setBlankVariables() {
		customPanel.setVariable(((SetSerialNumber)getAction()).getSerialNumberEntered(), new String());
		customPanel.setVariable(((SetSerialNumber)getAction()).getMatchingProduct(), "0");
		customPanel.setVariable("Product_0", new Boolean(true));
	}

	/**
	 * Publishes Product_1 to Product_n, one for each array element, plus a comma-separated list of
	 * the matching product numbers. For {true, false, true} it sets Product_1 TRUE, Product_2
	 * FALSE and Product_3 TRUE, and the list becomes "1,3". The serial is stored in upper case.
	 */
	private void setProductVariables(boolean[] match) {
		StringBuffer matchingProducts = new StringBuffer();
		for (int i = 0; i < match.length; i++) {
			StringBuffer nameBuf = new StringBuffer("Product_");

			if (match[i]) {
				matchingProducts.append(i + 1);
				matchingProducts.append(",");
			}
			nameBuf.append(i + 1);
			customPanel.setVariable(nameBuf.toString(), new Boolean(match[i]));
		}
		// Drops the trailing comma. This requires at least one true entry, which validateInput
		// ensures before calling; otherwise the array size would be negative.
		char[] matchArray = new char[matchingProducts.length() - 1];

		matchingProducts.getChars(0, matchingProducts.length() - 1, matchArray, 0);
		customPanel.setVariable(((SetSerialNumber)getAction()).getSerialNumberEntered(), inputField.getText().toUpperCase());
		customPanel.setVariable(((SetSerialNumber)getAction()).getMatchingProduct(), new String(matchArray));
	}

	public void keyTyped(KeyEvent e) {
	}

	public void keyPressed(KeyEvent e) {
	}

	/**
	 * Respond to the user hitting Enter in the component recognized by the
	 * Installer as default.
	 */
	public void keyReleased(KeyEvent e) {
		// Only the release of Enter does anything; every other key is ignored by all three key
		// handlers.
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			AAMgr.getManager().goNext();
		}
	}

	public void focusInput() {
		inputField.requestFocus();
		if (additionalTextPanel != null) {
			additionalTextPanel.repaint();
		}
	}

	public String getTitleProxy() {
		return ((SetSerialNumber)getAction()).getStepTitle();
	}

	public String getAccessibleDescriptionProxy() {
		return ((SetSerialNumber)getAction()).getAdditionalText();
	}

	/**
	 * Only the prompt label is added to the list; the input field and the text panel are not.
	 */
	public void addComponentTo(List l) {
		l.add(promptField);
	}

}
