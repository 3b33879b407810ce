/*
 * Builds the graphical end-of-install panel on first setup. It reads the status, product name and
 * version from installer variables and picks one of four localized messages. The message is
 * wrapped in an HTML font tag and shown in a read-only editor pane stacked vertically in the
 * panel.
 */
package com.ibm.wasce.installer.panel;

import com.ibm.wasce.installer.util.LocalizedString;
import com.ibm.wasce.installer.util.StandardVariableName;
import com.zerog.ia.api.pub.CustomCodePanel;
import com.zerog.ia.api.pub.CustomCodePanelProxy;

import javax.swing.BoxLayout;
import javax.swing.JEditorPane;
import javax.swing.JPanel;

/*
 * This Panel is used to display the install complete message in dialog mode. It depends on the
 * <code>StandardVariableName.INSTALL_SUCCESS</code> variable values: success, warning, nonfatal_error or fatal_error.
 */
public class PostInstallCompleteDialog extends CustomCodePanel {

	private static final long serialVersionUID = 1L;

	private static final String dialogTitle = "Install Complete";

	/**
	 * Set on the first setupUI call, so later calls return at once and do not add a second pane to
	 * the panel.
	 */
	private boolean init = false;

	private JEditorPane pane = null;

	public PostInstallCompleteDialog() {
		super();
	}

	public boolean setupUI(CustomCodePanelProxy panelProxy) {
		if (init)
			return true;

		init = true;
		String productName = (String) panelProxy.getVariable(StandardVariableName.PRODUCT_NAME.toString());
		String productVersion = (String) panelProxy.getVariable(StandardVariableName.PRODUCT_VERSION_NUMBER
				.toString());
		String status = (String) panelProxy.getVariable(StandardVariableName.INSTALL_SUCCESS.toString());
		// The message is HTML, so the text/html pane renders both the font wrapper and any markup
		// in the localized text. With an unmatched status the pane shows only the empty font
		// element.
		StringBuilder msg = new StringBuilder("<font face=\"dialog\" size=\"-1\">");
		if (status.equalsIgnoreCase("success")) {
			msg.append(LocalizedString.InstallCompletePanel_success.format(productName, productVersion));
		} else if (status.equalsIgnoreCase("warning")) {
			msg.append(LocalizedString.InstallCompletePanel_warning.format(productName));
		} else if (status.equalsIgnoreCase("nonfatal_error")) {
			msg.append(LocalizedString.InstallCompletePanel_nonfatalerror.format(productName));
		} else if (status.equalsIgnoreCase("fatal_error")) {
			msg.append(LocalizedString.InstallCompletePanel_fatalerror.format(productName));
		}
		msg.append("</font>");
		pane = new JEditorPane();
		pane.setContentType("text/html");
		pane.setText(msg.toString());
		pane.setEditable(false);
		pane.setAlignmentX(JPanel.LEFT_ALIGNMENT);
		pane.setVisible(true);

		BoxLayout layout = new BoxLayout(this, BoxLayout.Y_AXIS);
		this.setLayout(layout);

		this.add(pane);

		return true;
	}

	public String getTitle() {
		return dialogTitle;
	}
}
