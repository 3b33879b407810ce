/*
 * Composite that places a navigator CommonViewer for database content beside a column holding a
 * connect button and a disconnect button. initGUI builds everything from the constructor. Both
 * buttons start disabled and this class adds no listeners, so enabling them and reacting to clicks
 * is left to code that reaches them through the getters.
 */
package com.ibm.nex.core.ui.wizard;

import com.ibm.nex.core.ui.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.navigator.CommonViewer;

public class SQLModelSelectionPanel extends Composite {

	private CommonViewer databaseViewer;
	private Composite buttonPanel;
	private Button connectButton;
	private Button disconnectButton;

	public SQLModelSelectionPanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}

	public CommonViewer getDatabaseViewer() {
		return databaseViewer;
	}

	public Button getConnectButton() {
		return connectButton;
	}

	public Button getDisconnectButton() {
		return disconnectButton;
	}

	private void initGUI() {
		GridLayout thisLayout = new GridLayout();
		// Two columns: the viewer on the left and the button panel on the right.
		thisLayout.numColumns = 2;
		this.setLayout(thisLayout);
		// Gives an initial size of 471 by 279; a layout in the parent can still resize the panel.
		this.setSize(471, 279);
		{
			// The viewer grabs the spare space in both directions and fills it, so it takes all
			// the room the buttons do not need.
			GridData databaseViewerLData = new GridData();
			databaseViewerLData.grabExcessHorizontalSpace = true;
			databaseViewerLData.grabExcessVerticalSpace = true;
			databaseViewerLData.verticalAlignment = GridData.FILL;
			databaseViewerLData.horizontalAlignment = GridData.FILL;
			// The first argument is the navigator viewer id, which decides the content and label
			// configuration the viewer uses.
			databaseViewer = new CommonViewer(
					"com.princetonsoftech.designtools.rdb.DatabaseViewer",
					this, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
			databaseViewer.getControl().setLayoutData(databaseViewerLData);
		}
		{
			buttonPanel = new Composite(this, SWT.NONE);
			GridLayout buttonPanelLayout = new GridLayout();
			// The button panel keeps the default single column, so the buttons stack vertically at
			// equal width.
			buttonPanelLayout.makeColumnsEqualWidth = true;
			GridData buttonPanelLData = new GridData();
			// Keeps the buttons at the top instead of centring them beside a tall viewer.
			buttonPanelLData.verticalAlignment = GridData.BEGINNING;
			buttonPanel.setLayoutData(buttonPanelLData);
			buttonPanel.setLayout(buttonPanelLayout);
			{
				connectButton = new Button(buttonPanel, SWT.PUSH
						| SWT.CENTER);
				GridData connectButtonLData = new GridData();
				// Filling horizontally makes both buttons as wide as the wider of their labels.
				connectButtonLData.horizontalAlignment = GridData.FILL;
				connectButtonLData.grabExcessHorizontalSpace = true;
				connectButton.setLayoutData(connectButtonLData);
				connectButton
						.setText(Messages.SQLModelSelectionPanel_connectButtonText);
				// Disabled at creation; the panel itself never enables it.
				connectButton.setEnabled(false);
			}
			{
				disconnectButton = new Button(buttonPanel, SWT.PUSH
						| SWT.CENTER);
				GridData disconnectButtonLData = new GridData();
				disconnectButtonLData.horizontalAlignment = GridData.FILL;
				disconnectButtonLData.grabExcessHorizontalSpace = true;
				disconnectButton.setLayoutData(disconnectButtonLData);
				disconnectButton
						.setText(Messages.SQLModelSelectionPanel_disconnectButtonText);
				disconnectButton.setEnabled(false);
			}
		}
		// Lays out once after all children exist, so their sizes are computed together.
		this.layout();
	}

}
