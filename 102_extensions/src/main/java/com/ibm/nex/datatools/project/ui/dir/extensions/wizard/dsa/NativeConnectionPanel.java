/*
 * Builds the SWT form in which a user enters a native connection for a data store alias: name,
 * description, DBMS vendor and version, then a group holding the connection string, user,
 * password, save-password flag, database and account id. The constructor calls initGUI right after
 * the superclass constructor, so every widget field is set once construction returns. initGUI lays
 * everything out in three-column grids, where each label takes one cell and its control spans the
 * other two. The getters hand out the live widgets, so other code reads and fills the form through
 * them and no values are cached here.
 */
package com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa;

import com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * 
 * Creates a panel for the Native Connection.
 * 
 */

public class NativeConnectionPanel extends AbstractDataStoreAliasWizardPanel {

    public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012";

    private Text dsaNameText;

    private Text descriptionText;

    private Combo vendorCombo;

    private ComboViewer vendorComboViewer;

    private Combo versionCombo;

    private Text connectStringText;

    private Text databaseNameText;

    private Label databaseNameLabel;

    private Text accountIdText;

    private Label accountIdLabel;

    private Text userIdText;

    private Text passwordText;

    private Button savePasswordButton;

    /**
     * The widget fields are assigned only inside initGUI, so every getter returns a usable widget
     * once this constructor finishes.
     */
    public NativeConnectionPanel(Composite parent, int style) {
        super(parent, style);
        initGUI();
    }

    /**
     * GridLayout places children in creation order, left to right, wrapping every three cells.
     * Each row is therefore a one-cell label followed by a two-cell control, and moving a creation
     * block moves that widget to another row.
     */
    private void initGUI() {
        FillLayout fillLayout = new FillLayout();
        this.setLayout(fillLayout);

        // The panel itself uses FillLayout, so this single child container takes the panel's whole
        // area and carries the real grid.
        Composite container = new Composite(this, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.marginWidth = 10;
        container.setLayout(layout);
        // numColumns is set after setLayout, which still works because GridLayout reads its fields
        // when it lays out, not when it is attached.
        layout.numColumns = 3;
        GridData nameLabelLData = new GridData();
        Label nameLabel = new Label(container, SWT.NONE);
        nameLabel.setLayoutData(nameLabelLData);
        nameLabel.setText(Messages.NativeConnectionPanel_Name);
        createRequriedDecorator(nameLabel);

        GridData nameTextLData = createFixedSizeGridData(2);
        dsaNameText = new Text(container, SWT.BORDER);
        dsaNameText.setLayoutData(nameTextLData);

        GridData descriptionLabelLData = new GridData();
        Label descriptionLabel = new Label(container, SWT.NONE);
        descriptionLabel.setLayoutData(descriptionLabelLData);
        descriptionLabel
                .setText(Messages.NativeConnectionPanel_Description);

        GridData descriptionTextLData = createFullSizeGridData(2);
        descriptionText = new Text(container, SWT.BORDER);
        descriptionText.setLayoutData(descriptionTextLData);

        GridData vendorLabelLData = new GridData();
        Label vendorLabel = new Label(container, SWT.NONE);
        vendorLabel.setLayoutData(vendorLabelLData);
        vendorLabel.setText(Messages.NativeConnectionPanel_DBMS);
        createRequriedDecorator(vendorLabel);

        GridData vendorComboLData = createFixedSizeGridData(2);
        // READ_ONLY stops free typing, so the vendor can only be one of the items put into the
        // list.
        vendorCombo = new Combo(container, SWT.DROP_DOWN | SWT.READ_ONLY);
        vendorCombo.setLayoutData(vendorComboLData);
        vendorCombo.setVisibleItemCount(9);

        // The viewer wraps the same vendorCombo, so a selection made through the viewer is what
        // the raw combo shows.
        vendorComboViewer = new ComboViewer(vendorCombo);

        GridData versionLabelLData = new GridData();
        Label versionLabel = new Label(container, SWT.NONE);
        versionLabel.setLayoutData(versionLabelLData);
        versionLabel.setText(Messages.NativeConnectionPanel_Version);
        createRequriedDecorator(versionLabel);

        GridData versionComboLData = createFixedSizeGridData(2);
        versionCombo = new Combo(container, SWT.DROP_DOWN | SWT.READ_ONLY);
        versionCombo.setLayoutData(versionComboLData);
        versionCombo.setVisibleItemCount(11);

        // The group spans all three container columns and has its own three-column grid, so its
        // fields line up with each other, not with the rows above.
        Group parametersGroup = new Group(container, SWT.NONE);
        GridLayout dataSourcePropertiesLayout = new GridLayout();
        dataSourcePropertiesLayout.numColumns = 3;
        dataSourcePropertiesLayout.marginWidth = 10;
        dataSourcePropertiesLayout.horizontalSpacing = 20;
        parametersGroup.setLayout(dataSourcePropertiesLayout);
        GridData parametersGroupLData = new GridData();
        parametersGroupLData.grabExcessHorizontalSpace = true;
        parametersGroupLData.horizontalAlignment = GridData.FILL;
        parametersGroupLData.verticalAlignment = GridData.BEGINNING;
        parametersGroupLData.horizontalSpan = 3;
        parametersGroup.setLayoutData(parametersGroupLData);
        parametersGroup
                .setText(Messages.NativeConnectionPanel_NativeConnectionProperties);

        GridData connectStringLabelLData = new GridData();
        Label connectStringLabel = new Label(parametersGroup, SWT.NONE);
        connectStringLabel.setLayoutData(connectStringLabelLData);
        connectStringLabel
                .setText(Messages.NativeConnectionPanel_ConnectionString);
        createRequriedDecorator(connectStringLabel);

        GridData connectStringTextLData = createFixedSizeGridData(2);
        connectStringText = new Text(parametersGroup, SWT.BORDER);
        connectStringText.setLayoutData(connectStringTextLData);
        createInfoDecorator(connectStringText,
                Messages.NativeConnectionPage_EnterTheName,
                Messages.NativeConnectionPage_ConnectionString);

        GridData userIdLabelLData = new GridData();
        Label userIdLabel = new Label(parametersGroup, SWT.NONE);
        userIdLabel.setLayoutData(userIdLabelLData);
        userIdLabel.setText(Messages.NativeConnectionPanel_UserName);
        createRequriedDecorator(userIdLabel);

        GridData userIdTextLData = createFixedSizeGridData(2);
        userIdText = new Text(parametersGroup, SWT.BORDER);
        userIdText.setLayoutData(userIdTextLData);

        // The password label spans two rows and sticks to the top. Row one is the label plus the
        // password field in columns two and three; in row two column one is still taken, so the
        // checkbox starts in column two, under the field.
        GridData passwordLabelLData = new GridData(SWT.LEFT, SWT.TOP,
                false, false, 1, 2);

        Label passwordLabel = new Label(parametersGroup, SWT.NONE);
        passwordLabel.setLayoutData(passwordLabelLData);
        passwordLabel.setText(Messages.NativeConnectionPanel_Password);
        createRequriedDecorator(passwordLabel);

        GridData passwordTextLData = createFixedSizeGridData(2);
        passwordText = new Text(parametersGroup, SWT.PASSWORD | SWT.BORDER);
        passwordText.setLayoutData(passwordTextLData);

        GridData savePasswordButtonLData = createFullSizeGridData(2);
        // Forces the checkbox to the start of its two cells whatever alignment
        // createFullSizeGridData set, so it sits left-aligned under the password field.
        savePasswordButtonLData.horizontalAlignment = SWT.BEGINNING;
        savePasswordButton = new Button(parametersGroup, SWT.CHECK
                | SWT.CENTER);
        savePasswordButton.setLayoutData(savePasswordButtonLData);
        savePasswordButton
                .setText(Messages.NativeConnectionPanel_SavePassword);

        GridData databaseLabelLData = new GridData();
        // Unlike most labels here, the database and account id labels are kept as fields and
        // returned by getters, so callers can change them after construction.
        databaseNameLabel = new Label(parametersGroup, SWT.NONE);
        databaseNameLabel.setLayoutData(databaseLabelLData);
        databaseNameLabel.setText(Messages.NativeConnectionPanel_Database);
        createRequriedDecorator(databaseNameLabel);

        GridData databaseTextLData = createFixedSizeGridData(2);
        databaseNameText = new Text(parametersGroup, SWT.BORDER);
        databaseNameText.setLayoutData(databaseTextLData);

        GridData accountIdLabelLData = new GridData();
        accountIdLabel = new Label(parametersGroup, SWT.NONE);
        accountIdLabel.setLayoutData(accountIdLabelLData);
        // The account id label gets no required decorator, while the database label above does.
        accountIdLabel.setText(Messages.NativeConnectionPanel_AccountId);

        GridData accountIdTextLData = createFixedSizeGridData(2);
        // SWT.PASSWORD masks the account id as it is typed, the same way the password field is
        // masked.
        accountIdText = new Text(parametersGroup, SWT.PASSWORD | SWT.BORDER);
        accountIdText.setLayoutData(accountIdTextLData);

    }

    /**
     * Each getter returns the widget itself, not a copy of its value, so callers read and set the
     * form's contents directly, and the widget is disposed along with the panel.
     */
    public Text getAccountIdText() {
        return accountIdText;
    }

    public Label getAccountIdLabel() {
        return accountIdLabel;
    }

    public Text getUserIdText() {
        return userIdText;
    }

    public Text getPasswordText() {
        return passwordText;
    }

    public Button getSavePasswordButton() {
        return savePasswordButton;
    }

    public Text getDatabaseNameText() {
        return databaseNameText;
    }

    public Label getDatabaseNameLabel() {
        return databaseNameLabel;
    }

    public Text getDsaNameText() {
        return dsaNameText;
    }

    public Text getDescriptionText() {
        return descriptionText;
    }

    public Combo getVendorCombo() {
        return vendorCombo;
    }

    public ComboViewer getVendorComboViewer() {
        return vendorComboViewer;
    }

    public Combo getVersionCombo() {
        return versionCombo;
    }

    public Text getConnectStringText() {
        return connectStringText;
    }

}
