/*
 * Builds the fixed widget tree for the stored-procedures wizard page: one group fills the panel
 * and stacks three children, a composite with two radio buttons, a two-column composite with the
 * qualifier and grant-authorization rows, and a checkbox. The constructor creates every widget, so
 * the getters return usable controls once construction ends. StoredProceduresPage then attaches
 * its listeners through the getters and replaces most of the texts set here with vendor-specific
 * ones.
 */
package com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa;

import com.ibm.nex.datatools.project.ui.dir.extensions.util.Messages;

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
 * This panel includes controls for adding stored procedures.
 */
public class StoredProceduresPanel extends AbstractDataStoreAliasWizardPanel {
	/**
	 * The full copyright notice
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * The radio button that StoredProceduresPage maps to the CREATE_NEW action. Its text stays
	 * empty until the page calls updateControls.
	 */
	private Button createPackagesButton;

	private Button usePackagesButton;

	private Label qualifierLabel;

	/**
	 * The page copies this box's text into the stored-procedure qualifier context property on each
	 * edit, except while the single-copy checkbox is checked.
	 */
	private Text qualifierText;

	/**
	 * grant authorization id label
	 */
	private Label grantAuthorizationIdLabel;

	/**
	 * grant authorization id combo
	 */
	private Combo grantAuthorizationIdCombo;

	/**
	 * The page makes this checkbox visible only for vendors it allows. Toggling it stores a
	 * boolean property and locks the qualifier to a fixed prefix.
	 */
	private Button useSingleCopyButton;

	/**
	 * Section containing specification items
	 */
	private Group specificationsGroup;

	/**
	 * Constructor.
	 * 
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style
	 */
	public StoredProceduresPanel(Composite parent, int style) {
		super(parent, style);
		// initGUI must run here because the page calls the getters right after construction to add
		// its listeners.
		initGUI();
	}

	private void initGUI() {

		FillLayout fillLayout = new FillLayout();
		// FillLayout stretches the single child group over the whole panel.
		this.setLayout(fillLayout);

		specificationsGroup = new Group(this, SWT.NONE);
		// No column count is set, so the grid has one column and its three children are stacked
		// top to bottom in creation order.
		GridLayout specificationsGroupLayout = new GridLayout();
		specificationsGroupLayout.makeColumnsEqualWidth = true;
		specificationsGroupLayout.marginWidth = 10;
		specificationsGroupLayout.horizontalSpacing = 20;
		specificationsGroup.setLayout(specificationsGroupLayout);

		/**
		 * Composite containing buttons "Create packages" and "Use existing
		 * packages".
		 */
		GridData packageActionCompositeLData = new GridData();
		packageActionCompositeLData.horizontalAlignment = GridData.FILL;
		packageActionCompositeLData.grabExcessHorizontalSpace = true;
		packageActionCompositeLData.verticalAlignment = GridData.FILL;
		Composite packageActionComposite = new Composite(specificationsGroup, SWT.NONE);
		GridLayout packageActionCompositeLayout = new GridLayout();
		packageActionCompositeLayout.numColumns = 1;
		packageActionComposite.setLayout(packageActionCompositeLayout);
		packageActionComposite.setLayoutData(packageActionCompositeLData);

		/**
		 * "Create packages" radio button
		 */
		GridData createPackagesButtonLData = new GridData();
		// Both radio buttons share one parent, so SWT treats them as one group and selecting one
		// clears the other. The page handles either click with the same update.
		createPackagesButton = new Button(packageActionComposite, SWT.RADIO | SWT.LEFT);
		createPackagesButton.setLayoutData(createPackagesButtonLData);

		/**
		 * "Use existing packages" radio button
		 */
		GridData usePackagesButtonLData = new GridData();
		usePackagesButton = new Button(packageActionComposite, SWT.RADIO | SWT.LEFT);
		usePackagesButton.setLayoutData(usePackagesButtonLData);

		/**
		 * Composite containing "schema" and "grant authorization id" labels and
		 * their associated text boxes
		 */
		GridData packageDetailsCompositeLData = new GridData();
		packageDetailsCompositeLData.horizontalAlignment = GridData.FILL;
		packageDetailsCompositeLData.grabExcessHorizontalSpace = true;
		packageDetailsCompositeLData.verticalAlignment = GridData.FILL;
		Composite packageDetailsComposite = new Composite(specificationsGroup, SWT.NONE);
		GridLayout packageDetailsCompositeLayout = new GridLayout();
		// Two columns pair each label with its field. The first row is qualifier label and text,
		// the second is grant label and combo, fixed by the order in which they are created below.
		packageDetailsCompositeLayout.numColumns = 2;
		packageDetailsComposite.setLayout(packageDetailsCompositeLayout);
		packageDetailsComposite.setLayoutData(packageDetailsCompositeLData);

		/**
		 * Label indicating what the qualifier field is for
		 */
		GridData qualifierLabelLData = new GridData();
		qualifierLabel = new Label(packageDetailsComposite, SWT.NONE);
		qualifierLabel.setLayoutData(qualifierLabelLData);
		// This is only a starting text. The page replaces it with a collection, schema or owner
		// label, or with a prefix label in single-copy mode.
		qualifierLabel.setText(Messages.StoredProceduresPanel_Schema);
		createRequriedDecorator(qualifierLabel);

		/**
		 * Text box for the qualifier
		 */
		GridData qualifierComboLData = createFixedSizeGridData(1);
		qualifierText = new Text(packageDetailsComposite, SWT.BORDER);
		qualifierText.setLayoutData(qualifierComboLData);

		/**
		 * Label indicating what the grant authorization id field is for
		 */
		GridData grantAuthorizationIdLabelLData = new GridData();
		grantAuthorizationIdLabel = new Label(packageDetailsComposite, SWT.NONE);
		grantAuthorizationIdLabel.setLayoutData(grantAuthorizationIdLabelLData);
		grantAuthorizationIdLabel.setText(Messages.StoredProceduresPanel_GrantAuthorizationID);

		/**
		 * Combo for the grant authorization id
		 */
		GridData grantAuthorizationIdComboLData = createFixedSizeGridData(1);
		// The combo has no read-only style, so the user can type an ID as well as pick a history
		// entry. The page reads getText on each modification.
		grantAuthorizationIdCombo = new Combo(packageDetailsComposite, SWT.NONE);
		grantAuthorizationIdCombo.setLayoutData(grantAuthorizationIdComboLData);

		/**
		 * "Use one copy of stored procedures for all databases" checkbox
		 */
		GridData useSingleCopyButtonLData = new GridData();
		useSingleCopyButtonLData.horizontalAlignment = GridData.FILL;
		useSingleCopyButtonLData.grabExcessHorizontalSpace = true;
		// The checkbox is added to the group directly, not to a composite, so it sits below both
		// composites and spans their width.
		useSingleCopyButton = new Button(specificationsGroup, SWT.CHECK | SWT.LEFT);
		useSingleCopyButton.setLayoutData(useSingleCopyButtonLData);
		useSingleCopyButton.setText(Messages.StoredProceduresPanel_UseOneCopy);
	}

	/**
	 * The page compares event widgets against these returned references by identity, so each
	 * getter must keep returning the same instance.
	 */
	public Button getUseSingleCopyButton() {
		return useSingleCopyButton;
	}

	public Button getCreatePackagesButton() {
		return createPackagesButton;
	}

	public Button getUsePackagesButton() {
		return usePackagesButton;
	}

	public Label getQualifierLabel() {
		return qualifierLabel;
	}

	public Text getQualifierText() {
		return qualifierText;
	}

	public Label getGrantAuthorizationIdLabel() {
		return grantAuthorizationIdLabel;
	}

	public Combo getGrantAuthorizationIdCombo() {
		return grantAuthorizationIdCombo;
	}

	public Group getSpecificationsGroup() {
		return specificationsGroup;
	}
}
