/*
 * Builds a two-column grid of labelled inputs for an alias's name, description, vendor and
 * version. The getters hand out the widgets so the owning page can fill them and read them.
 */
package com.ibm.nex.ois.pr0cmnd.ui.wizard;

import com.ibm.nex.ois.pr0cmnd.ui.util.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The controls of the DB alias specification page: the alias's name and description, and its
 * database vendor and version.
 */
public class DBAliasSpecificationPanel extends Composite {

	private Text dbAliasNameText;
	private Text descriptionText;
	private Combo vendorCombo;
	private Combo versionCombo;

	public DBAliasSpecificationPanel(Composite parent, int style) {
		super(parent, style);
		// With two columns and each label created just before its control, every label shares a
		// row with its field; reordering the calls would misalign the pairs.
		GridLayout layout = new GridLayout(2, false);
		layout.marginWidth = 8;
		layout.marginHeight = 8;
		layout.verticalSpacing = 8;
		setLayout(layout);
		new Label(this, SWT.NONE).setText(Messages.DBAliasSpecificationPanel_DBAliasNameLabel);
		dbAliasNameText = new Text(this, SWT.BORDER);
		dbAliasNameText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		new Label(this, SWT.NONE).setText(Messages.DBAliasSpecificationPanel_DescriptionLabel);
		descriptionText = new Text(this, SWT.BORDER);
		descriptionText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		new Label(this, SWT.NONE).setText(Messages.DBAliasSpecificationPanel_VendorLabel);
		// READ_ONLY limits the choice to listed items. Both combos start with no items, so items
		// must be added through the getters before anything can be chosen.
		vendorCombo = new Combo(this, SWT.DROP_DOWN | SWT.READ_ONLY);
		vendorCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		new Label(this, SWT.NONE).setText(Messages.DBAliasSpecificationPanel_VersionLabel);
		versionCombo = new Combo(this, SWT.DROP_DOWN | SWT.READ_ONLY);
		versionCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
	}

	/**
	 * The widgets themselves are returned, so callers read values from them and attach listeners
	 * to them directly.
	 */
	public Text getDbAliasNameText() {
		return dbAliasNameText;
	}

	public Text getDescriptionText() {
		return descriptionText;
	}

	public Combo getVendorCombo() {
		return vendorCombo;
	}

	public Combo getVersionCombo() {
		return versionCombo;
	}
}
