/*
 * Builds the form panel where the user picks what an extract copies: three radio buttons, then a
 * group of three primary check boxes and a group of thirteen extended-object check boxes, then
 * Check All and Uncheck All push buttons. Each check box takes its label from a policy property
 * descriptor looked up by id, and is registered in the inherited widget-to-property map. The panel
 * adds no listeners of its own. Callers reach the widgets through the getters, toggle the groups
 * with hideObjectButtons and set every check box at once with selectAllButton.
 */
package com.ibm.nex.datatools.svc.ui.editors.distributed;

import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyInfo;
import com.ibm.nex.core.models.policy.PolicyPropertyDescriptor;
import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * This panel provides creation-Button,Check-ALL and UnCheck-ALL buttons.
 * 
 */

public class ExtractDataObjectPanel extends BaseDetailsPagePanel {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
	
	/**
	 * Fetched once when the class loads and shared by every panel instance, so all panels resolve
	 * property ids against the same policy info.
	 */
	private static PolicyInfo policyInfo = CorePolicyPlugin.getDefault().getPolicyInfo();
	
	private Button dataObjectButton;
	private Button dataButton;
	private Button objectButton;
	
	private Group primaryGroup;
	private Group extendedGroup;
	
	private Button primaryKeyButton;
	private Button relationshipButton;
	private Button indexButton;
	
	private Button aliasesOrSynonymsButton;
	private Button assembliesButton;
	private Button defaultsButton;
	private Button functionsButton;
	private Button packagesButton;
	private Button partitionFunctionsButton;
	private Button partitionSchemesButton;
	private Button proceduresButton;
	private Button rulesButton;
	private Button sequencesButton;
	private Button triggersButton;
	private Button udtButton;
	private Button viewsButton;
	
	private Button checkAllButton;
	private Button unCheckAllButton;

	
	/** The form toolkit to use when creating the UI */
	private FormToolkit toolkit;
	
	/**
	 * The class constructor.
	 * 
	 * @param toolkit
	 *            The form toolkit.
	 * @param parent
	 *            The parent composite.
	 * @param style
	 *            The SWT style.
	 */
	public ExtractDataObjectPanel(FormToolkit toolkit, Composite parent,
			int style) {
		super(parent, style);
		// The toolkit must be stored before initGUI runs, because every widget below is created
		// through it.
		this.toolkit = toolkit;
		initGUI();
	}
	
	/**
	 * Initialize the GUI.
	 */
	private void initGUI() {
		// Initialize the panel layout
		GridLayout layout = new GridLayout(2, false);
		// Two columns: the primary group sits on the left and the extended group on the right,
		// while the radio and push-button rows span both columns.
		setLayout(layout);
		
		// Create root button composite
		Composite radioButtonPanel = toolkit.createComposite(this);
		// Spanning two columns puts the three radio buttons on their own row, laid out side by
		// side in a three-column grid.
		radioButtonPanel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
		radioButtonPanel.setLayout(new GridLayout(3, false));
		
		// None of the radio buttons is selected here, so the initial choice is left to whoever
		// holds the getters.
		dataObjectButton = toolkit.createButton(radioButtonPanel, Messages.ExtractDataObjectPanel_DataObjectButton, SWT.RADIO);
		dataObjectButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		dataButton = toolkit.createButton(radioButtonPanel, Messages.ExtractDataObjectPanel_DataButton, SWT.RADIO);
		dataButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		objectButton = toolkit.createButton(radioButtonPanel, Messages.ExtractDataObjectPanel_ObjectButton, SWT.RADIO);
		objectButton.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));

		primaryGroup = new Group(this, SWT.NONE);
		primaryGroup.setText(Messages.ExtractDataObjectPanel_PrimaryGroup);
		// Does not grab horizontal space, so the primary group stays as narrow as its labels plus
		// the extra right margin.
		primaryGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		GridLayout primaryGroupLayout = new GridLayout(1, true);
		primaryGroupLayout.marginRight = 10;
		primaryGroupLayout.marginWidth = 5;
		primaryGroup.setLayout(primaryGroupLayout);
		
		// If no descriptor exists for an id, the field stays null and no check box appears in the
		// group.
		primaryKeyButton = createButtonForPropertyId(
				primaryGroup, "com.ibm.nex.core.models.policy.primaryKeys"); //$NON-NLS-1$
		relationshipButton = createButtonForPropertyId(
				primaryGroup, "com.ibm.nex.core.models.policy.relationships"); //$NON-NLS-1$
		indexButton = createButtonForPropertyId(
				primaryGroup, "com.ibm.nex.core.models.policy.indexes"); //$NON-NLS-1$
		
		extendedGroup = new Group(this, SWT.NONE);
		extendedGroup.setText(Messages.ExtractDataObjectPanel_ExtendedObject);
		// Grabs the remaining width and splits its thirteen check boxes into four equal columns,
		// which fills four rows with one box on the last row.
		extendedGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		extendedGroup.setLayout(new GridLayout(4, true));
		
		aliasesOrSynonymsButton = createButtonForPropertyId(
				extendedGroup, "com.ibm.nex.core.models.policy.aliasesOrSynonyms"); //$NON-NLS-1$
		assembliesButton = createButtonForPropertyId(
				extendedGroup, "com.ibm.nex.core.models.policy.assemblies"); //$NON-NLS-1$
		defaultsButton = createButtonForPropertyId(
				extendedGroup, "com.ibm.nex.core.models.policy.defaults"); //$NON-NLS-1$
		functionsButton = createButtonForPropertyId(
				extendedGroup, "com.ibm.nex.core.models.policy.functions"); //$NON-NLS-1$
		packagesButton = createButtonForPropertyId(
				extendedGroup, "com.ibm.nex.core.models.policy.packages"); //$NON-NLS-1$
		partitionFunctionsButton = createButtonForPropertyId(
				extendedGroup, "com.ibm.nex.core.models.policy.partitionFunctions"); //$NON-NLS-1$
		partitionSchemesButton = createButtonForPropertyId(
				extendedGroup, "com.ibm.nex.core.models.policy.partitionSchemes"); //$NON-NLS-1$
		proceduresButton = createButtonForPropertyId(
				extendedGroup, "com.ibm.nex.core.models.policy.procedures"); //$NON-NLS-1$
		rulesButton = createButtonForPropertyId(
				extendedGroup, "com.ibm.nex.core.models.policy.rules"); //$NON-NLS-1$
		sequencesButton = createButtonForPropertyId(
				extendedGroup, "com.ibm.nex.core.models.policy.sequences"); //$NON-NLS-1$
		triggersButton = createButtonForPropertyId(
				extendedGroup, "com.ibm.nex.core.models.policy.triggers"); //$NON-NLS-1$
		udtButton = createButtonForPropertyId(
				extendedGroup, "com.ibm.nex.core.models.policy.udt"); //$NON-NLS-1$
		viewsButton = createButtonForPropertyId(
				extendedGroup, "com.ibm.nex.core.models.policy.views"); //$NON-NLS-1$
		
		Composite checkButtonsPanel = toolkit.createComposite(this, SWT.NONE);
		// Spans both columns so the Check All and Uncheck All buttons sit below both groups.
		checkButtonsPanel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
		checkButtonsPanel.setLayout(new GridLayout(2, false));
		

		checkAllButton = toolkit.createButton(checkButtonsPanel,
				Messages.ExtractDataPrivacyPanel_checkAll, SWT.PUSH);
		// Check All grabs the spare width and aligns right, which pushes both push buttons to the
		// right edge of the row.
		checkAllButton.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, true, false));

		unCheckAllButton = toolkit.createButton(checkButtonsPanel,
				Messages.ExtractDataPrivacyPanel_unCheckAll, SWT.PUSH);
		unCheckAllButton.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false));
		
		
		// Lays out the children once after they are all created.
		layout();
	}
	
	/**
	 * Add a Check Button to the parent composite for the policy property that matches the given property id.
	 * 
	 * @param parent
	 *            A parent composite.
	 * @param propertyId
	 *            A policy property id.
	 * @return The button if it was created otherwise <code>null</code>.
	 */
	private Button createButtonForPropertyId(Composite parent, String propertyId) {
		// Stays null when the property id has no descriptor or when the lookup throws.
		Button button = null;
		
		try {
			PolicyPropertyDescriptor propertyDescriptor = policyInfo.getPolicyPropertyDescriptor(propertyId);
			if ( propertyDescriptor != null ) {
				// The label comes from the descriptor rather than from messages, so the text
				// follows the policy model.
				button = toolkit.createButton(parent, propertyDescriptor.getLabel(), SWT.CHECK);
				// Pairs the check box with its descriptor in the base class's map.
				getWidgetToPolicyPropertyMap().put(button, propertyDescriptor);
				button.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
			}
		} catch (CoreException e) {
			// The failure is logged and the method returns null instead of propagating the
			// exception.
			ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage(), e); //$NON-NLS-1$
		}
		
		return button;
	}

	/**
	 * 
	 *  Button getters
	 */
	
	public Button getDataObjectButton() {
		return dataObjectButton;
	}

	public Button getDataButton() {
		return dataButton;
	}

	public Button getObjectButton() {
		return objectButton;
	}
	
	public Group getPrimaryGroup() {
		return primaryGroup;
	}

	public Group getExtendedGroup() {
		return extendedGroup;
	}

	/**
	 * Hides both check-box groups and the two push buttons, but leaves the three radio buttons
	 * visible.
	 */
	public void hideObjectButtons(boolean hide) {
		primaryGroup.setVisible(!hide);
		extendedGroup.setVisible(!hide);
		checkAllButton.setVisible(!hide);
		unCheckAllButton.setVisible(!hide);
	}
	
	public Button getCheckAllButton() {
		return checkAllButton;
	}

	public Button getUnCheckAllButton() {
		return unCheckAllButton;
	}
	
	/**
	 * Sets all sixteen check boxes, three primary and thirteen extended, to the same state. Each
	 * field is dereferenced directly, so it relies on every property id having resolved to a
	 * button.
	 */
	public void selectAllButton (boolean selected) {
		primaryKeyButton.setSelection(selected);
		relationshipButton.setSelection(selected);
		indexButton.setSelection(selected);

		aliasesOrSynonymsButton.setSelection(selected);
		assembliesButton.setSelection(selected);
		defaultsButton.setSelection(selected);
		functionsButton.setSelection(selected);
		packagesButton.setSelection(selected);
		partitionFunctionsButton.setSelection(selected);
		partitionSchemesButton.setSelection(selected);
		proceduresButton.setSelection(selected);
		rulesButton.setSelection(selected);
		sequencesButton.setSelection(selected);
		triggersButton.setSelection(selected);
		udtButton.setSelection(selected);
		viewsButton.setSelection(selected);
	}
	
}
