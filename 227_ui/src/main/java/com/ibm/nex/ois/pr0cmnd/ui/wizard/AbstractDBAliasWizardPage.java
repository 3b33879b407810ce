package com.ibm.nex.ois.pr0cmnd.ui.wizard;

import com.ibm.nex.core.ui.OptimUIPlugin;
import com.ibm.nex.core.ui.wizard.AbstractContextWizardPage;
import com.ibm.nex.ois.common.CharacterSetType;
import com.ibm.nex.ois.pr0cmnd.ui.util.Messages;
import com.ibm.nex.ois.pr0cmnd.util.DatabaseVendorHelper;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * The base of the DB alias wizard's pages: they share the wizard's context and check their
 * values the same way, one error message at a time.
 */
public abstract class AbstractDBAliasWizardPage extends AbstractContextWizardPage<DBAliasWizardContext> {

	public AbstractDBAliasWizardPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public AbstractDBAliasWizardPage(String pageName) {
		super(pageName);
	}

	/**
	 * Checks the page's values; a failing check has set its error message. Pages whose values
	 * need checking override it.
	 */
	protected boolean validatePageDetails() {
		return true;
	}

	/**
	 * Checks the page and lets the wizard go on only when the values are valid; valid values
	 * clear the error message.
	 */
	protected void validatePage() {
		boolean isValid = validatePageDetails();
		// Only a valid result clears the message; an invalid one keeps the message its check set.
		if (isValid) {
			setMessage(null, IMessageProvider.NONE);
		}
		setPageComplete(isValid);
	}

	/**
	 * A value made only of blanks counts as missing.
	 */
	protected boolean validateRequiredValueExists(String value, String errorMessage) {
		if (value == null || value.trim().isEmpty()) {
			setMessage(errorMessage, IMessageProvider.ERROR);
			return false;
		}
		return true;
	}

	/**
	 * A missing value passes; presence is checked apart.
	 */
	protected boolean validateValueLength(String value, int maximumLength, String errorMessage) {
		// Length is counted in chars, untrimmed, so leading and trailing blanks count toward the
		// maximum.
		if (value != null && value.length() > maximumLength) {
			setMessage(errorMessage, IMessageProvider.ERROR);
			return false;
		}
		return true;
	}

	/**
	 * Shows or hides a control; a hidden control takes no room in its grid.
	 */
	protected void setControlVisible(Control control, boolean visible) {
		control.setVisible(visible);
		Object layoutData = control.getLayoutData();
		// A control without layout data gets a GridData so that it can be excluded. Other kinds of
		// layout data are shown or hidden but still take room.
		if (layoutData == null) {
			layoutData = new GridData();
			control.setLayoutData(layoutData);
		}
		if (layoutData instanceof GridData) {
			((GridData) layoutData).exclude = !visible;
		}
		// Passing true drops cached sizes so that the grid measures again.
		control.getParent().layout(true);
	}

	/**
	 * Sets a label's text, an empty one for null, and lays its parent out for the new width.
	 */
	protected void setLabelText(Label label, String text) {
		label.setText(text == null ? "" : text); //$NON-NLS-1$
		label.getParent().layout(true);
	}

	/**
	 * The id of the vendor chosen for the alias.
	 */
	protected short getVendorId() {
		return DatabaseVendorHelper.getVendorId(getContext().getVendor());
	}

	/**
	 * The name the pages show for a character set type; an empty one for null.
	 */
	protected String getCharacterSetString(CharacterSetType characterSetType) {
		if (characterSetType == null) {
			return ""; //$NON-NLS-1$
		}
		switch (characterSetType) {
		case SINGLE_BYTE:
			return Messages.AbstractDBAliasWizardPage_SingleByte;
		case MULTIBYTE:
			return Messages.AbstractDBAliasWizardPage_Multibyte;
		// Every other type shows as Unicode.
		default:
			return Messages.AbstractDBAliasWizardPage_Unicode;
		}
	}

	/**
	 * Fills a combo with the values entered in it before, kept as history under the plug-in and
	 * field names.
	 */
	protected void initializeHistoryCombo(Combo combo, String pluginId, String historyFieldId) {
		for (String entry : OptimUIPlugin.getDefault().getHistoryEntries(pluginId, historyFieldId)) {
			// Empty entries and ones the combo already holds are skipped, so calling this twice
			// adds nothing new.
			if (entry != null && !entry.isEmpty() && combo.indexOf(entry) < 0) {
				combo.add(entry);
			}
		}
	}
}
