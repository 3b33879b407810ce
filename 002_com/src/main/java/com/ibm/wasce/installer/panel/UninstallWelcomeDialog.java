/*
 * Builds the graphical uninstall welcome panel: a read-only HTML pane with the localized welcome
 * text and a remove-all checkbox that starts checked. When the user moves on, okToContinue writes
 * the checkbox state as "true" or "false" into the remove-all installer variable. For that reason
 * setupUI must have run first to create the checkbox.
 */
package com.ibm.wasce.installer.panel;

import com.ibm.wasce.installer.util.LocalizedString;
import com.ibm.wasce.installer.util.StandardVariableName;
import com.ibm.wasce.installer.util.UserDefinedVariableName;
import com.zerog.ia.api.pub.CustomCodePanel;
import com.zerog.ia.api.pub.CustomCodePanelProxy;

import java.awt.event.KeyEvent;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

/**
 * Display the uninstall welcome message and let the use choose to remove the server and all directories or just the
 * kernel/features being installed.
 */
public class UninstallWelcomeDialog extends CustomCodePanel {
	private static final String dialogTitle = "Welcome";

	private static final long serialVersionUID = 1L;

	/**
	 * Guards setupUI so the pane and checkbox are created and added only once, and later calls
	 * keep the user's earlier checkbox choice.
	 */
	private boolean init = false;

	private JEditorPane pane = null;

	private JCheckBox removeAll = null;

	public UninstallWelcomeDialog() {
		super();
	}

	public boolean setupUI(CustomCodePanelProxy panelProxy) {
		if (init)
			return true;

		init = true;
		String productName = (String) panelProxy.getVariable(StandardVariableName.PRODUCT_NAME.toString());
		String productVersion = (String) panelProxy.getVariable(StandardVariableName.PRODUCT_VERSION_NUMBER
				.toString());
		// Name and version are joined with one space, so name "Server" and version "3.0" give
		// "Server 3.0", which fills the first slot of the welcome text.
		String productInfo = productName + " " + productVersion;
		String msg = LocalizedString.UninstallWelcomePanel_content.format(productInfo, LocalizedString
				.panel_instruction_intro.format(LocalizedString.instruction_uninstall.getString()));

		pane = new JEditorPane();
		pane.setContentType("text/html");

		pane.setText(msg);
		pane.setEditable(false);
		pane.setAlignmentX(JPanel.LEFT_ALIGNMENT);
		pane.setVisible(true);

		String label = LocalizedString.UninstallWelcomePanel_removeall.getString();
		removeAll = new JCheckBox(label, true);
		removeAll.setMnemonic(KeyEvent.VK_A);
		removeAll.setAlignmentX(JCheckBox.LEFT_ALIGNMENT);
		removeAll.setAlignmentY(JCheckBox.BOTTOM_ALIGNMENT);
		removeAll.setOpaque(false);
		removeAll.setSize(this.getWidth(), 12);

		BoxLayout layout = new BoxLayout(this, BoxLayout.Y_AXIS);
		this.setLayout(layout);

		this.add(pane);
		this.add(removeAll);

		return true;
	}

	@Override
	public boolean okToContinue() {
		// String.valueOf of the selection gives exactly "true" or "false", the same values the
		// console uninstall step stores.
		customCodePanelProxy.setVariable(UserDefinedVariableName.REMOVE_ALL.toString(), String.valueOf(removeAll
				.isSelected()));
		return super.okToContinue();
	}

	public String getTitle() {
		return dialogTitle;
	}
}
