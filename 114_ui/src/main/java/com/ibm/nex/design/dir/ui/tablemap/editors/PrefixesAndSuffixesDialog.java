package com.ibm.nex.design.dir.ui.tablemap.editors;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.wizard.AbstractTitleAreaDialog;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Asks how to rename the targets of a table map: a value, whether it is put before the names,
 * after them or in their place, and whether the data store aliases, the schemas or the tables are
 * renamed. On OK the context holds the value as "InsertValue", the operation as "InsertOperation"
 * and the names renamed as "ApplyTo", the last two as the very message strings of the choices.
 */
public class PrefixesAndSuffixesDialog extends AbstractTitleAreaDialog implements ModifyListener {

	private PropertyContext context;

	private Text valueText;

	private Button[] operationButtons;

	private Button[] applyToButtons;

	/**
	 * The order here is the order of the radio buttons: okPressed turns the selected button's
	 * index back into one of these strings, so the two must stay aligned.
	 */
	private static final String[] OPERATIONS = new String[] { Messages.TableMapEditor_PrefixesSuffixes_InsertPrefix,
			Messages.TableMapEditor_PrefixesSuffixes_InsertSuffix, Messages.TableMapEditor_PrefixesSuffixes_Rename };

	/**
	 * Indexed like applyToButtons; this group is built without a title.
	 */
	private static final String[] APPLY_TO = new String[] { Messages.TableMapEditor_PrefixesSuffixes_DataStoreAliases,
			Messages.TableMapEditor_PrefixesSuffixes_Schemas, Messages.TableMapEditor_PrefixesSuffixes_Tables };

	public PrefixesAndSuffixesDialog(Shell parentShell, String name, String title, String message) {
		super(parentShell, name, title, message);
	}

	/**
	 * The context the choices are put in.
	 */
	public void setContext(PropertyContext context) {
		this.context = context;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite area = (Composite) super.createDialogArea(parent);
		setDialogElements();
		Composite composite = new Composite(area, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		new Label(composite, SWT.NONE).setText(Messages.TableMapEditor_PrefixesSuffixes_ValueLabel);
		valueText = new Text(composite, SWT.BORDER);
		valueText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		valueText.addModifyListener(this);

		operationButtons = createRadios(composite, Messages.TableMapEditor_PrefixesSuffixes_OperationGroupLabel, OPERATIONS);
		applyToButtons = createRadios(composite, null, APPLY_TO);
		return area;
	}

	private static Button[] createRadios(Composite parent, String title, String[] texts) {
		Group group = new Group(parent, SWT.NONE);
		if (title != null) {
			group.setText(title);
		}
		group.setLayout(new GridLayout(1, false));
		group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
		Button[] buttons = new Button[texts.length];
		for (int i = 0; i < texts.length; i++) {
			buttons[i] = new Button(group, SWT.RADIO);
			buttons[i].setText(texts[i]);
		}
		// The first choice starts selected, so each group always has a selection; texts must not
		// be empty or this line throws.
		buttons[0].setSelection(true);
		return buttons;
	}

	@Override
	protected Control createContents(Composite parent) {
		Control contents = super.createContents(parent);
		// The OK button exists only once super.createContents has built the button bar; it starts
		// disabled because the value starts empty.
		getButton(IDialogConstants.OK_ID).setEnabled(false);
		return contents;
	}

	/**
	 * OK is enabled while there is a value.
	 */
	public void modifyText(ModifyEvent e) {
		// Only emptiness is checked, so a value of blanks still enables OK.
		getButton(IDialogConstants.OK_ID).setEnabled(!valueText.getText().isEmpty());
	}

	@Override
	protected void okPressed() {
		// setContext must be called before OK is pressed; with no context this line throws.
		context.addStringProperty("InsertValue", valueText.getText()); //$NON-NLS-1$
		context.addStringProperty("InsertOperation", OPERATIONS[getSelected(operationButtons)]); //$NON-NLS-1$
		context.addStringProperty("ApplyTo", APPLY_TO[getSelected(applyToButtons)]); //$NON-NLS-1$
		super.okPressed();
	}

	private static int getSelected(Button[] buttons) {
		for (int i = 0; i < buttons.length; i++) {
			if (buttons[i].getSelection()) {
				return i;
			}
		}
		// Falls back to the first choice when nothing is selected, which createRadios never leaves
		// the case.
		return 0;
	}
}
