package com.ibm.nex.ois.pr0cmnd.ui.wizard;

import com.ibm.nex.ois.pr0cmnd.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * The choice of the DB alias's character set, single byte or Unicode, shown when the Optim
 * directory and the vendor allow one.
 */
public class DBAliasPackageCharacterSpecificationSelectionPanel extends Composite {

	/**
	 * Both buttons are SWT.RADIO children of this composite, so selecting one clears the other.
	 * Neither is selected when the panel is built, so the page has to set the initial choice.
	 */
	private Button singleByteButton;
	private Button unicodeButton;

	public DBAliasPackageCharacterSpecificationSelectionPanel(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(1, false));
		singleByteButton = new Button(this, SWT.RADIO);
		singleByteButton.setText(Messages.DBAliasPackageCharacterSpecificationSelectionPanel_SingleByteButton);
		unicodeButton = new Button(this, SWT.RADIO);
		unicodeButton.setText(Messages.DBAliasPackageCharacterSpecificationSelectionPanel_UnicodeButton);
	}

	public Button getSingleByteButton() {
		return singleByteButton;
	}

	public Button getUnicodeButton() {
		return unicodeButton;
	}
}
