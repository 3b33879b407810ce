/*
 * Lays out the run-time connection fields in a two-column grid: database type label with a label
 * showing the selected type, and connection string label with a text field and an example label
 * beneath it. Below these come a character set label with a combo of the JVM's available charsets,
 * and a user name label with a combo. The connection string and character set labels get
 * required-field decorations. The panel itself sets no label texts and reads no data. The owning
 * page fills the labels and combos through the getters after construction.
 */
package com.ibm.nex.datastore.ui.wizards;

import java.nio.charset.Charset;
import java.util.SortedMap;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class RunTimeDataSourcePanel extends AbstractDataSourcePanel {

	private Label databaseTypeLabel;
	private Label connectionStringLabel;
	private Label characterSetLabel;
	private Label connectionStringExampleLabel;
	private Combo userNameCombo;
	private Label userNameLabel;
	private Combo databaseCharacterSetCombo;
	private Text connectionStringText;
	private Label databaseTypeSelected;

	/**
	 * Opens the panel alone in a shell, so its layout can be seen without the wizard.
	 */
	public static void main(String[] args) {
		showGUI();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.widgets.Widget#checkSubclass()
	 */
	@Override
	protected void checkSubclass() {
	}

	public static void showGUI() {
		Display display = Display.getDefault();
		Shell shell = new Shell(display);
		RunTimeDataSourcePanel inst = new RunTimeDataSourcePanel(shell,
				SWT.NULL);
		Point size = inst.getSize();
		shell.setLayout(new FillLayout());
		shell.layout();
		// With no preset size the panel and shell are packed; otherwise computeTrim grows the
		// panel's size by the shell's borders.
		if (size.x == 0 && size.y == 0) {
			inst.pack();
			shell.pack();
		} else {
			Rectangle shellBounds = shell.computeTrim(0, 0, size.x, size.y);
			shell.setSize(shellBounds.width, shellBounds.height);
		}

		shell.open();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	public RunTimeDataSourcePanel(Composite parent, int style) {
		super(parent, style);
		initGUI();
	}

	private void initGUI() {
		// Exceptions while building widgets are printed and swallowed, possibly leaving later
		// fields null.
		try {
			GridLayout thisLayout = new GridLayout();
			thisLayout.numColumns = 2;
			this.setLayout(thisLayout);
			{
				databaseTypeLabel = new Label(this, SWT.NONE);
				GridData databaseTypeLabelLData = new GridData();
				databaseTypeLabel.setLayoutData(databaseTypeLabelLData);
			}
			{
				this.databaseTypeSelected = new Label(this, SWT.NONE);
				GridData databaseTypeSelectedLData = new GridData();
				databaseTypeSelectedLData.grabExcessHorizontalSpace = true;
				databaseTypeSelectedLData.horizontalAlignment = GridData.FILL;
				this.databaseTypeSelected.setLayoutData(databaseTypeSelectedLData);
			}
			{
				connectionStringLabel = new Label(this, SWT.NONE);
				GridData connectionStringLabelLData = new GridData();
				// Spanning two rows keeps column 0 taken on the next row too, so the example label
				// falls into column 1 directly under the connection string field.
				connectionStringLabelLData.verticalSpan = 2;
				connectionStringLabelLData.verticalAlignment = GridData.BEGINNING;
				connectionStringLabel.setLayoutData(connectionStringLabelLData);
				// Marks the connection string as required and shows the marker immediately rather
				// than waiting for validation.
				ControlDecoration connectionStringReqDecorator = createRequriedDecoration(connectionStringLabel, this.getParent());
				connectionStringReqDecorator.show();
			}
			{
				connectionStringText = new Text(this, SWT.BORDER);
				GridData cscConnectionStringTextLData = new GridData();
				cscConnectionStringTextLData.grabExcessHorizontalSpace = true;
				cscConnectionStringTextLData.horizontalAlignment = GridData.FILL;
				connectionStringText.setLayoutData(cscConnectionStringTextLData);

			}
			{
				// Wrap style lets a long example break over lines, though its grid data does not
				// stretch it to fill the column.
				connectionStringExampleLabel = new Label(this, SWT.WRAP);
				GridData connectionStringExampleLabelLData = new GridData();
				connectionStringExampleLabel.setLayoutData(connectionStringExampleLabelLData);
			}
			{
				characterSetLabel = new Label(this, SWT.NONE);
				GridData characterSetLabelLData = new GridData();
				characterSetLabel.setLayoutData(characterSetLabelLData);
				// Marks the character set as required and shows the marker at once.
				ControlDecoration characterSetReqDecorator = createRequriedDecoration(characterSetLabel, this.getParent());
				characterSetReqDecorator.show();
			}
			{
				databaseCharacterSetCombo = new Combo(this, SWT.NONE);
				GridData dbCharSetComboLData = new GridData();
				databaseCharacterSetCombo.setLayoutData(dbCharSetComboLData);

				// availableCharsets returns a map sorted by canonical name, so the combo lists
				// charsets in that order, each shown by its display name.
				SortedMap <String,Charset> charSetMap = Charset.availableCharsets();

				for (Charset name : charSetMap.values()) {
					this.databaseCharacterSetCombo.add(name.displayName());
				}
			}
			{
				userNameLabel = new Label(this, SWT.NONE);
				GridData userNameLabelLData = new GridData();
				userNameLabel.setLayoutData(userNameLabelLData);
			}
			{
				userNameCombo = new Combo(this, SWT.NONE);
				GridData userNameComboLData = new GridData();
				// Default grid data keeps this combo at its preferred width, unlike the stretched
				// connection string field.
				userNameCombo.setLayoutData(userNameComboLData);
			}
			// Lays out the new children once all of them exist.
			layout();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * @return the databaseTypeLabel
	 */
	public Label getDatabaseTypeLabel() {
		return this.databaseTypeLabel;
	}

	/**
	 * @return the databaseTypeSelected
	 */
	public Label getDatabaseTypeSelected() {
		return this.databaseTypeSelected;
	}

	/**
	 * @return the connectionStringLabel
	 */
	public Label getConnectionStringLabel() {
		return this.connectionStringLabel;
	}

	/**
	 * @return the connectionStringText
	 */
	public Text getConnectionStringText() {
		return this.connectionStringText;
	}

	/**
	 * @return the characterSetLabel
	 */
	public Label getCharacterSetLabel() {
		return this.characterSetLabel;
	}

	/**
	 * @return the databaseCharacterSetCombo
	 */
	public Combo getDatabaseCharacterSetCombo() {
		return this.databaseCharacterSetCombo;
	}

	/**
	 * @return the userNameLabel
	 */
	public Label getUserNameLabel() {
		return this.userNameLabel;
	}

	/**
	 * @return the userNameCombo
	 */
	public Combo getUserNameCombo() {
		return this.userNameCombo;
	}

	/**
	 * @return the connectionStringExampleLabel
	 */
	public Label getConnectionStringExampleLabel() {
		return this.connectionStringExampleLabel;
	}

}
