/*
 * Builds an SWT composite with two groups: user-name options (first and second name attribute
 * combos, a first-character checkbox and a separator combo) and a capitalization combo. The name
 * combos are filled from the attributes of the entity that contains attributePath. The panel also
 * converts capitalization choices between display labels and runtime tokens.
 * validatePropertyValues checks how the controls combine and shows or hides error decorations to
 * match, while the owning page reads and writes the controls through the getters.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.utils.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class FormattedEmailPanel extends Composite {
	private Label separatorCharacterLabel;

	private Group capitalizationOptionsGroup;
	private Group userNameOptionsGroup;
	private Label capitalizationLabel;
	private Combo capitalizationCombo;
	private Label secondPartLabel;
	private Label firstPartLabel;
	private Button firstCharacter;
	private Combo secondPartCombo;
	private Combo firstPartCombo;
	private Combo separatorCharacterCombo;

	/**
	 * the fully qualified name of the source attribute we are working
	 */
	private String attributePath;
	/**
	 * Decorates the first-part label to mark that field as required. It stays shown for the
	 * panel's lifetime.
	 */
	private ControlDecoration requiredDecoration;
	private ControlDecoration firstCharacterErrorDecoration;
	private ControlDecoration separatorCharacterErrorDecoration;

	/**
	 * The attribute path is stored before initGUI runs; the combos are not filled here, and the
	 * owner calls loadAttributeCombos separately.
	 */
	public FormattedEmailPanel(Composite parent, int style, String attributePath) {
		super(parent, style);
		this.attributePath = attributePath;
		initGUI();
	}

	/**
	 * Initialize the GUI
	 */
	private void initGUI() {
		// Any failure while building the controls is printed and swallowed, which can leave later
		// fields null.
		try {
			GridLayout thisLayout = new GridLayout();
			thisLayout.makeColumnsEqualWidth = false;
			this.setLayout(thisLayout);
			{
				userNameOptionsGroup = new Group(this, SWT.NONE);
				GridLayout userNameOptionsLayout = new GridLayout();
				// Three columns hold the rows below. Each name label spans two rows in column one,
				// its combo spans columns two and three, and the checkbox on the next row falls
				// into columns two and three. Because the second label also spans two rows, the
				// separator label lands in column two and its combo in column three.
				userNameOptionsLayout.numColumns = 3;
				userNameOptionsGroup.setLayout(userNameOptionsLayout);
				GridData userNameOptionsLData = new GridData(SWT.FILL, SWT.FILL, true, false);
				userNameOptionsLData.grabExcessHorizontalSpace = true;
				userNameOptionsGroup.setLayoutData(userNameOptionsLData);
				userNameOptionsGroup.setText(Messages.FormattedEmailPanel_UserNameOptionsGroup);
				{
					firstPartLabel = new Label(userNameOptionsGroup, SWT.NONE);
					GridData firstPartLabelLData = new GridData();
					firstPartLabelLData.verticalSpan = 2;
					firstPartLabelLData.verticalAlignment = SWT.FILL;

					firstPartLabel.setLayoutData(firstPartLabelLData);
					firstPartLabel.setText(Messages.FormattedEmailPanel_FirstPartLabel);
				}
				{
					firstPartCombo = new Combo(userNameOptionsGroup, SWT.READ_ONLY);
					GridData firstPartLData = new GridData();
					firstPartLData.verticalAlignment = SWT.FILL;
					firstPartLData.horizontalAlignment = SWT.FILL;
					firstPartLData.horizontalSpan = 2;
					firstPartLData.grabExcessHorizontalSpace = true;
					firstPartCombo.setLayoutData(firstPartLData);
				}
				{
					// Button for enhancing first character selection
					firstCharacter = new Button(userNameOptionsGroup, (SWT.CHECK | SWT.LEFT));
					firstCharacter.setText(Messages.FormattedEmailPanel_FirstCharacterLabel);
					GridData firstCharacterLData = new GridData();
					firstCharacterLData.horizontalSpan = 2;
					// place the button in the next row, second column
					firstCharacter.setLayoutData(firstCharacterLData);

					// only if a firstName is provided then first character
					// can be enabled
					firstCharacter.setEnabled(false);
				}

				{
					secondPartLabel = new Label(userNameOptionsGroup, SWT.NONE);
					GridData secondPartLabelLData = new GridData();
					secondPartLabelLData.verticalAlignment = SWT.FILL;
					secondPartLabelLData.verticalSpan = 2;
					secondPartLabel.setLayoutData(secondPartLabelLData);
					secondPartLabel.setText(Messages.FormattedEmailPanel_SecondPartLabel);
				}
				{
					secondPartCombo = new Combo(userNameOptionsGroup, SWT.READ_ONLY);
					GridData secondPartLData = new GridData();
					secondPartLData.verticalAlignment = SWT.FILL;
					secondPartLData.horizontalAlignment = SWT.FILL;
					secondPartLData.horizontalSpan = 2;
					secondPartLData.grabExcessHorizontalSpace = true;
					secondPartCombo.setLayoutData(secondPartLData);
				}

				{
					separatorCharacterLabel = new Label(userNameOptionsGroup, SWT.NONE);
					separatorCharacterLabel.setText(Messages.FormattedEmailPanel_SeparatorCharacterLabel);
					GridData seperatorCharacterLabelLData = new GridData();
					separatorCharacterLabel.setLayoutData(seperatorCharacterLabelLData);
				}
				{
					GridData separatorCharacterComboLData = new GridData();
					// Index 0 is a single space, the item the page selects when the second part is
					// cleared. Validation trims the text, so the space counts as no separator.
					String[] separators = new String[] { " ", ".", "_" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

					separatorCharacterCombo = new Combo(userNameOptionsGroup, SWT.READ_ONLY);
					separatorCharacterCombo.setItems(separators);
					separatorCharacterCombo.setLayoutData(separatorCharacterComboLData);
					// Disabled until a second name part is chosen, either by the page's selection
					// handler or by init.
					separatorCharacterCombo.setEnabled(false);
				}
			}
			{
				capitalizationOptionsGroup = new Group(this, SWT.NONE);
				GridLayout capitalizationOptionsLayout = new GridLayout();
				capitalizationOptionsLayout.makeColumnsEqualWidth = false;
				capitalizationOptionsLayout.numColumns = 2;
				capitalizationOptionsGroup.setLayout(capitalizationOptionsLayout);
				GridData capitalizationOptionsLData = new GridData(SWT.FILL, SWT.FILL, true, false);
				capitalizationOptionsLData.grabExcessHorizontalSpace = true;
				capitalizationOptionsGroup.setLayoutData(capitalizationOptionsLData);
				capitalizationOptionsGroup.setText(Messages.FormattedEmailPanel_CapitalizationOptionsGroup);
				{
					capitalizationLabel = new Label(capitalizationOptionsGroup, SWT.NONE);
					GridData capitalizationLabelLData = new GridData();
					capitalizationLabel.setLayoutData(capitalizationLabelLData);
					capitalizationLabel.setText(Messages.FormattedEmailPanel_CapitalizationLabel);
				}
				{
					GridData capitalizationComboLData = new GridData(SWT.FILL, SWT.FILL, true, false);
					// The leading empty item is selected at first; getRuntimeValueOfCase maps it
					// to UNCHANGED.
					String[] capitalizationOptions = new String[] { "", //$NON-NLS-1$
							Messages.EmailMaskPageProvider_Unchanged, Messages.EmailMaskPageProvider_LowerCase,
							Messages.EmailMaskPageProvider_UpperCase };

					capitalizationCombo = new Combo(capitalizationOptionsGroup, SWT.READ_ONLY);
					capitalizationCombo.setItems(capitalizationOptions);
					capitalizationCombo.select(0);
					capitalizationCombo.setLayoutData(capitalizationComboLData);
				}
			}
			{
				// Add a required icon
				requiredDecoration = new ControlDecoration(firstPartLabel, SWT.TOP | SWT.LEFT, getParent());
				FieldDecoration fieldDecoration = FieldDecorationRegistry.getDefault().getFieldDecoration(
						FieldDecorationRegistry.DEC_REQUIRED);
				requiredDecoration.setImage(fieldDecoration.getImage());
				requiredDecoration.show();
			}
			{
				// The decorations must be created before they are hidden, because
				// hideErrorDecorations dereferences both without a null check.
				initializeErrorDecorations();
				hideErrorDecorations();
			}

			this.layout();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void loadAttributeCombos() {
		try {
			// Does nothing when attributePath has no entity part, leaving both name combos empty.
			if (getSelectedEntityPath() != null && !getSelectedEntityPath().equals("")) {
				SQLObject entityObj = ModelUIHelper.getLogicalModelObject(getSelectedEntityPath());

				// The looked-up object is cast to Entity, so any other SQLObject type throws
				// ClassCastException.
				List<Attribute> attributes = ((Entity) entityObj).getAttributes();
				List<String> attributeNames = new ArrayList<String>();
				for (Attribute attribute : attributes) {
					attributeNames.add(attribute.getName());
				}
				// toArray returns an array sized to the attribute list, so no attributes gives the
				// first part combo no items.
				String[] names = new String[0];
				names = attributeNames.toArray(names);
				getFirstPartCombo().setItems(names);
				// Only the second combo gets a leading empty item, so the second part can be
				// cleared while the first part cannot. The list now has one more element than
				// names, so the second toArray call returns a fresh array.
				attributeNames.add(0, "");
				names = attributeNames.toArray(names);
				getSecondPartCombo().setItems(names);
			}
		} catch (CoreException e1) {
			// Only CoreException from the lookup reaches this dialog; it shows the exception's
			// localized message.
			MessageDialog.openError(this.getShell(), "Error in locating entity", e1
					.getLocalizedMessage());
		}
	}

	public Combo getFirstPartCombo() {
		return this.firstPartCombo;
	}

	public Button getFirstCharacter() {
		return this.firstCharacter;
	}

	public Combo getSecondPartCombo() {
		return this.secondPartCombo;
	}

	public Combo getCapitalizationCombo() {
		return this.capitalizationCombo;
	}

	public Combo getSeparatorCharacterCombo() {
		return this.separatorCharacterCombo;
	}

	public Label getSeperatorCharacterLabel() {
		return this.separatorCharacterLabel;
	}

	/**
	 * Strips the last segment. For example, "SCHEMA/CUSTOMER/EMAIL" gives "SCHEMA/CUSTOMER". A
	 * null, empty or slash-free path gives null.
	 */
	protected String getSelectedEntityPath() {
		if (attributePath != null && !attributePath.isEmpty()) {
			// only the complete path contains '/' characters
			// the string is [name of schema]/[name of entity]/[name of
			// attribute]
			int index = attributePath.lastIndexOf('/');
			if (index < 0) {
				return null;
			}
			return attributePath.substring(0, index);
		} else {
			return null;
		}
	}

	/**
	 * Any label other than the lower-case or upper-case text, including the empty item, maps to
	 * UNCHANGED. A null argument throws NullPointerException.
	 */
	public String getRuntimeValueOfCase(String designtimeValue) {
		if (designtimeValue.equals(Messages.EmailMaskPageProvider_LowerCase)) {
			return "LOWER_CASE"; //$NON-NLS-1$
		} else if (designtimeValue.equals(Messages.EmailMaskPageProvider_UpperCase)) {
			return "UPPER_CASE"; //$NON-NLS-1$
		} else {
			return "UNCHANGED"; //$NON-NLS-1$
		}
	}

	/**
	 * Inverse of getRuntimeValueOfCase. Any unrecognized token falls back to the Unchanged label,
	 * and a null argument throws NullPointerException.
	 */
	public String getDesigntimeValueOfCase(String runtimeValue) {
		if (runtimeValue.equals("LOWER_CASE")) { //$NON-NLS-1$
			return Messages.EmailMaskPageProvider_LowerCase;
		} else if (runtimeValue.equals("UPPER_CASE")) { //$NON-NLS-1$
			return Messages.EmailMaskPageProvider_UpperCase;
		} else {
			return Messages.EmailMaskPageProvider_Unchanged;
		}
	}

	/**
	 * Returns Status.OK_STATUS itself only when all checks pass. A missing first part gives an
	 * INFO status, and each of the two rules below can replace it with an ERROR. The
	 * first-character rule is checked last, so its message wins when both rules fail.
	 */
	public IStatus validatePropertyValues() {
		// Validate if seperatorChar is set and less than two names are set
		IStatus status = Status.OK_STATUS;
		String message = null;
		boolean isSeparatorCharacterSet = false;
		int numberOfNameValues = 0;

		// first check if a separator character is set
		if (this.getSeparatorCharacterCombo().getText() != null
				&& !this.getSeparatorCharacterCombo().getText().trim().isEmpty()) {
			// Because the text is trimmed, the space separator does not count as set. For example,
			// first "FIRST", no second part and separator "." gives one name with a separator set,
			// which produces the separator error; with separator " " there is no error.
			isSeparatorCharacterSet = true;
		}

		// second check how many names are set
		if (this.getFirstPartCombo().getText() != null && !this.getFirstPartCombo().getText().isEmpty()) {
			numberOfNameValues++;
		} else {
			// the first part is required
			status = new Status(IStatus.INFO, "com.ibm.nex.datatools.policy.ui", this.getFirstPartCombo().getText());
		}

		if (this.getSecondPartCombo().getText() != null && !this.getSecondPartCombo().getText().isEmpty()) {
			numberOfNameValues++;
		}

		// Now construct the output message if any
		if (isSeparatorCharacterSet && numberOfNameValues < 2) {
			// error case
			message = MessageFormat.format(Messages.PropertyValidator_SeperatorCharSetButLessThanTwoNames,
					new Object[] { getSeperatorCharacterLabel().getText() });
			status = new Status(IStatus.ERROR, "com.ibm.nex.datatools.policy.ui", message);
			// error decorations exist only for first Character and SeparatorChar
			separatorCharacterErrorDecoration.show();
			// show the error icon and description
			separatorCharacterErrorDecoration.setShowHover(true);
			separatorCharacterErrorDecoration.setDescriptionText(status.getMessage());
		}

		// only if a first name is set the first character option can be used
		if (this.getFirstCharacter().getSelection()
				&& (this.getFirstPartCombo().getText() == null || this.getFirstPartCombo().getText().isEmpty())) {
			message = MessageFormat.format(Messages.PropertyValidator_FirstCharSetButNoNames,
					new Object[] { getFirstCharacter().getText() });
			status = new Status(IStatus.ERROR, "com.ibm.nex.datatools.policy.ui", message);
			// error decorations exist only for first Character and SeparatorChar
			firstCharacterErrorDecoration.show();
			// show the error icon and description
			firstCharacterErrorDecoration.setShowHover(true);
			firstCharacterErrorDecoration.setDescriptionText(status.getMessage());
		}

		// valid status reset the decorations
		if (status == Status.OK_STATUS) {
			hideErrorDecorations();
		}

		return status;
	}

	/**
	 * Initialize the ControlDecorations only for the first Character and the
	 * separatorChar
	 * 
	 */
	private void initializeErrorDecorations() {
		// Both decorations share the registry's standard error image and sit to the right of their
		// control, on the parent composite. They must exist before validatePropertyValues or
		// hideErrorDecorations runs.
		FieldDecoration fieldDecoration = FieldDecorationRegistry.getDefault().getFieldDecoration(
				FieldDecorationRegistry.DEC_ERROR);

		// Decorate explicitly the two enhanced input for specific purposes
		firstCharacterErrorDecoration = new ControlDecoration(this.getFirstCharacter(), SWT.RIGHT, getParent());
		firstCharacterErrorDecoration.setImage(fieldDecoration.getImage());

		separatorCharacterErrorDecoration = new ControlDecoration(this.getSeparatorCharacterCombo(), SWT.RIGHT,
				getParent());
		separatorCharacterErrorDecoration.setImage(fieldDecoration.getImage());
	}

	private void hideErrorDecorations() {
		firstCharacterErrorDecoration.hide();
		separatorCharacterErrorDecoration.hide();
	}
}
