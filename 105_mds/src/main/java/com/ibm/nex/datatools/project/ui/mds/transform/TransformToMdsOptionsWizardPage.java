/*
 * Builds the options page of the transform wizard. It has radio groups for the case of names, the
 * source of names and the source of labels, and text fields for the default data type with its
 * length, precision and scale. It also has check boxes for the objects and documentation to carry
 * over, plus fields for the target schema, the join table separator and the type table suffix.
 * Every control starts from the value stored under its key in the transform plug-in's dialog
 * settings, and each radio group picks a default when nothing is stored. The wizard can disable
 * some boxes and set the target schema, then reads the choices through the getters.
 */
package com.ibm.nex.datatools.project.ui.mds.transform;

import com.ibm.datatools.transform.ui.TransformUIPlugin;
import com.ibm.datatools.transform.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.transform.util.TransformToPhysicalOptions;
import com.ibm.nex.datatools.project.ui.mds.extensions.Messages;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Page of the transformation options: the case of the names, the default data type, where names
 * and labels come from, the objects and documentation carried over, and the target schema. The
 * choices start from the ones last stored in the dialog settings.
 */
public class TransformToMdsOptionsWizardPage extends WizardPage {

	/**
	 * Dialog-settings keys under which the last choices are stored.
	 */
	public static final String UPPER_NAME_CASE = "TransformWizard_SelectedUpperNameCase"; //$NON-NLS-1$

	public static final String LOWER_NAME_CASE = "TransformWizard_SelectedLowerNameCase"; //$NON-NLS-1$

	public static final String TITLE_NAME_CASE = "TransformWizard_SelectedTitleNameCase"; //$NON-NLS-1$

	public static final String EXISTING_NAME_CASE = "TransformWizard_SelectedExistingNameCase"; //$NON-NLS-1$

	public static final String DEFAULT_DATATYPE = "TransformWizard_SelectedDefaultDataType"; //$NON-NLS-1$

	public static final String DEFAULT_LENGTH = "TransformWizard_SelectedDefaultLength"; //$NON-NLS-1$

	public static final String DEFAULT_PRECISION = "TransformWizard_SelectedDefaultPrecision"; //$NON-NLS-1$

	public static final String DEFAULT_SCALE = "TransformWizard_SelectedDefaultScale"; //$NON-NLS-1$

	public static final String IDENTITY_COLUMN = "TransformWizard_SelectedIdentityColumn"; //$NON-NLS-1$

	public static final String SEQUENCE = "TransformWizard_SelectedSequence"; //$NON-NLS-1$

	public static final String COMMENTS = "TransformWizard_SelectedComments"; //$NON-NLS-1$

	/**
	 * NAME_SOURCE holds the name-as-name-source radio and LABEL_SOURCE the label-as-name-source
	 * radio. The label-source group uses the two keys after these.
	 */
	public static final String NAME_SOURCE = "TransformWizard_SelectedNameSource"; //$NON-NLS-1$

	public static final String LABEL_SOURCE = "TransformWizard_SelectedLabelSource"; //$NON-NLS-1$

	public static final String NAME_AS_LABEL_SOURCE = "TransformWizard_SelectedNameAsLabelSource"; //$NON-NLS-1$

	public static final String LABEL_AS_LABEL_SOURCE = "TransformWizard_SelectedLabelAsLabelSource"; //$NON-NLS-1$

	public static final String ANNOTATIONS = "TransformWizard_SelectedAnnotations"; //$NON-NLS-1$

	public static final String URLS = "TransformWizard_SelectedURLs"; //$NON-NLS-1$

	public static final String DEPENDENCIES = "TransformWizard_SelectedDependencies"; //$NON-NLS-1$

	public static final String DIAGRAMS = "TransformWizard_SelectedCreateDiagrams"; //$NON-NLS-1$

	public static final String TRACEABILITY = "TransformWizard_SelectedCreateTraceability"; //$NON-NLS-1$

	public static final String SCHEMA_NAME = "TransformWizard_SelectedSchemaName"; //$NON-NLS-1$

	public static final String JOIN_TABLE_SEPARATOR = "TransformWizard_SelectedJoinTableSeparator"; //$NON-NLS-1$

	public static final String TYPE_TABLE_SUFFIX = "TransformWizard_SelectedTypeTableSuffix"; //$NON-NLS-1$

	public static final String KEY_COLUMN_ORDER = "TransformWizard_SelectedKeyColumnOrder"; //$NON-NLS-1$

	public static final String APPEND_NEW_COLUMNS = "TransformWizard_SelectedAppendNewColumns"; //$NON-NLS-1$

	private ISelection selection;

	/**
	 * Assigned at the start of createControl. The button and text helpers read it, so they must
	 * not be called before then.
	 */
	private IDialogSettings settings;

	private boolean retransform;

	private Button upperCaseButton;

	private Button lowerCaseButton;

	private Button titleCaseButton;

	private Button existingCaseButton;

	private Text defaultDataTypeText;

	private Text defaultLengthText;

	private Text defaultPrecisionText;

	private Text defaultScaleText;

	private Button nameAsNameSourceButton;

	private Button labelAsNameSourceButton;

	private Button nameAsLabelSourceButton;

	private Button labelAsLabelSourceButton;

	private Button identityColumnButton;

	private Button sequenceButton;

	private Button commentsButton;

	private Button annotationsButton;

	private Button urlsButton;

	private Button dependenciesButton;

	private Button diagramsButton;

	private Button traceabilityButton;

	private Button keyColumnOrderButton;

	private Button appendNewColumnsButton;

	private Text schemaText;

	private Button schemaBrowseButton;

	private Text joinTableSeparatorText;

	private Text typeTableSuffixText;

	public TransformToMdsOptionsWizardPage(String pageName, ISelection selection) {
		super(pageName);
		this.selection = selection;
		setTitle(ResourceLoader.getResourceLoader().queryString("TRANSFORM_TO_PHYSICAL_WIZARD_TITLE")); //$NON-NLS-1$
		setDescription(Messages.getString("TransformToMdsOptionsWizardPage.description")); //$NON-NLS-1$
	}

	public void createControl(Composite parent) {
		// Read first, because every control created below takes its initial state from these
		// settings.
		settings = TransformUIPlugin.getDefault().getDialogSettings();
		Composite container = new Composite(parent, SWT.NULL);
		// Two equal columns, so the groups are laid out in pairs.
		container.setLayout(new GridLayout(2, true));

		Group nameCaseGroup = group(container, ResourceLoader.getResourceLoader().queryString("NAME_OPTIONS_GROUP_TITLE")); //$NON-NLS-1$
		upperCaseButton = button(nameCaseGroup, SWT.RADIO, "upperCase", UPPER_NAME_CASE); //$NON-NLS-1$
		lowerCaseButton = button(nameCaseGroup, SWT.RADIO, "lowerCase", LOWER_NAME_CASE); //$NON-NLS-1$
		titleCaseButton = button(nameCaseGroup, SWT.RADIO, "titleCase", TITLE_NAME_CASE); //$NON-NLS-1$
		existingCaseButton = button(nameCaseGroup, SWT.RADIO, "existingCase", EXISTING_NAME_CASE); //$NON-NLS-1$
		// If none of upper, lower or title case was stored as true, existing case is chosen, so at
		// least one radio of the group is on.
		if (!upperCaseButton.getSelection() && !lowerCaseButton.getSelection() && !titleCaseButton.getSelection()) {
			existingCaseButton.setSelection(true);
		}

		Group dataTypeGroup = group(container, Messages.getString("TransformToMdsOptionsWizardPage.dataTypeGroup")); //$NON-NLS-1$
		// Two columns put each label beside its text field.
		dataTypeGroup.setLayout(new GridLayout(2, false));
		defaultDataTypeText = text(dataTypeGroup, "defaultDataType", DEFAULT_DATATYPE); //$NON-NLS-1$
		defaultLengthText = text(dataTypeGroup, "defaultLength", DEFAULT_LENGTH); //$NON-NLS-1$
		defaultPrecisionText = text(dataTypeGroup, "defaultPrecision", DEFAULT_PRECISION); //$NON-NLS-1$
		defaultScaleText = text(dataTypeGroup, "defaultScale", DEFAULT_SCALE); //$NON-NLS-1$

		Group nameSourceGroup = group(container, Messages.getString("TransformToMdsOptionsWizardPage.nameSourceGroup")); //$NON-NLS-1$
		nameAsNameSourceButton = button(nameSourceGroup, SWT.RADIO, "nameAsNameSource", NAME_SOURCE); //$NON-NLS-1$
		labelAsNameSourceButton = button(nameSourceGroup, SWT.RADIO, "labelAsNameSource", LABEL_SOURCE); //$NON-NLS-1$
		// The name source defaults to the name unless the label was stored as selected.
		if (!labelAsNameSourceButton.getSelection()) {
			nameAsNameSourceButton.setSelection(true);
		}

		Group labelSourceGroup = group(container, Messages.getString("TransformToMdsOptionsWizardPage.labelSourceGroup")); //$NON-NLS-1$
		nameAsLabelSourceButton = button(labelSourceGroup, SWT.RADIO, "nameAsLabelSource", NAME_AS_LABEL_SOURCE); //$NON-NLS-1$
		labelAsLabelSourceButton = button(labelSourceGroup, SWT.RADIO, "labelAsLabelSource", LABEL_AS_LABEL_SOURCE); //$NON-NLS-1$
		// The label source defaults to the label unless the name was stored as selected.
		if (!nameAsLabelSourceButton.getSelection()) {
			labelAsLabelSourceButton.setSelection(true);
		}

		Group objectsGroup = group(container, Messages.getString("TransformToMdsOptionsWizardPage.objectsGroup")); //$NON-NLS-1$
		identityColumnButton = button(objectsGroup, SWT.CHECK, "identityColumn", IDENTITY_COLUMN); //$NON-NLS-1$
		sequenceButton = button(objectsGroup, SWT.CHECK, "sequence", SEQUENCE); //$NON-NLS-1$
		keyColumnOrderButton = button(objectsGroup, SWT.CHECK, "keyColumnOrder", KEY_COLUMN_ORDER); //$NON-NLS-1$
		appendNewColumnsButton = button(objectsGroup, SWT.CHECK, "appendNewColumns", APPEND_NEW_COLUMNS); //$NON-NLS-1$
		diagramsButton = button(objectsGroup, SWT.CHECK, "diagrams", DIAGRAMS); //$NON-NLS-1$
		traceabilityButton = button(objectsGroup, SWT.CHECK, "traceability", TRACEABILITY); //$NON-NLS-1$

		Group documentationGroup = group(container, Messages.getString("TransformToMdsOptionsWizardPage.documentationGroup")); //$NON-NLS-1$
		commentsButton = button(documentationGroup, SWT.CHECK, "comments", COMMENTS); //$NON-NLS-1$
		annotationsButton = button(documentationGroup, SWT.CHECK, "annotations", ANNOTATIONS); //$NON-NLS-1$
		urlsButton = button(documentationGroup, SWT.CHECK, "urls", URLS); //$NON-NLS-1$
		dependenciesButton = button(documentationGroup, SWT.CHECK, "dependencies", DEPENDENCIES); //$NON-NLS-1$

		Group schemaGroup = group(container, Messages.getString("TransformToMdsOptionsWizardPage.schemaGroup")); //$NON-NLS-1$
		// Two columns, so that each label sits beside its field, as in the data type group.
		schemaGroup.setLayout(new GridLayout(2, false));
		schemaText = text(schemaGroup, "schemaName", SCHEMA_NAME); //$NON-NLS-1$
		schemaBrowseButton = new Button(schemaGroup, SWT.PUSH);
		schemaBrowseButton.setText(ResourceLoader.getResourceLoader().queryString("BROWSE_EXISTING_PHYSICAL_MODELS_BUTTON_TEXT")); //$NON-NLS-1$
		// An empty label fills the second cell of the browse button's row, so the next label
		// starts in the first column again.
		new Label(schemaGroup, SWT.NONE);
		joinTableSeparatorText = text(schemaGroup, "joinTableSeparator", JOIN_TABLE_SEPARATOR); //$NON-NLS-1$
		typeTableSuffixText = text(schemaGroup, "typeTableSuffix", TYPE_TABLE_SUFFIX); //$NON-NLS-1$

		setControl(container);
	}

	/**
	 * Each group fills its cell in both directions and stacks its children in one column unless
	 * the caller sets another layout.
	 */
	private static Group group(Composite parent, String title) {
		Group group = new Group(parent, SWT.NONE);
		group.setText(title);
		group.setLayout(new GridLayout());
		group.setLayoutData(new GridData(GridData.FILL_BOTH));
		return group;
	}

	/**
	 * A button labelled from the messages, selected as the dialog settings say.
	 */
	private Button button(Composite parent, int style, String label, String key) {
		Button button = new Button(parent, style);
		// The message key is the class prefix plus the given name, for example
		// TransformToMdsOptionsWizardPage.upperCase. A missing key shows as that key between
		// exclamation marks.
		button.setText(Messages.getString("TransformToMdsOptionsWizardPage." + label)); //$NON-NLS-1$
		// Boolean.parseBoolean gives true only for a stored value of true, ignoring case. A
		// missing key gives null and so an unselected button.
		button.setSelection(Boolean.parseBoolean(settings.get(key)));
		return button;
	}

	/**
	 * A labelled text field holding the value in the dialog settings.
	 */
	private Text text(Composite parent, String label, String key) {
		new Label(parent, SWT.NONE).setText(Messages.getString("TransformToMdsOptionsWizardPage." + label)); //$NON-NLS-1$
		Text text = new Text(parent, SWT.BORDER | SWT.SINGLE);
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// A missing key leaves the field empty.
		String value = settings.get(key);
		if (value != null) {
			text.setText(value);
		}
		return text;
	}

	public IWizardPage getNextPage() {
		return getWizard().getNextPage(this);
	}

	/**
	 * The options of the transformation; the wizard adds the name separators.
	 */
	public TransformToPhysicalOptions getOptions() {
		// Each call returns a new options object; none of this page's controls are read here.
		return new TransformToPhysicalOptions();
	}

	/**
	 * The schema the transformed objects go in; its name is the target schema name.
	 */
	public void setTargetSchema(Schema schema) {
		// Does nothing before createControl has made the schema field, or for a null schema.
		if (schema != null && schemaText != null) {
			schemaText.setText(schema.getName());
		}
	}

	/**
	 * Whether the model is transformed again into an existing model.
	 */
	public void setIsRetransform(boolean retransform) {
		this.retransform = retransform;
	}

	public void enableSchemaBrowseButton(boolean enabled) {
		// Only the browse button is toggled; the schema name field stays editable.
		schemaBrowseButton.setEnabled(enabled);
	}

	public void enableAppendNewColumnsButton(boolean enabled) {
		// Disabling keeps the check mark, but isAppendColumnsSelected then reports false. The same
		// holds for the diagrams, identity column and sequence boxes below.
		appendNewColumnsButton.setEnabled(enabled);
	}

	public void enableDiagramsSelectedButton(boolean enabled) {
		diagramsButton.setEnabled(enabled);
	}

	public void enableIdentityColumnSelectedButton(boolean enabled) {
		identityColumnButton.setEnabled(enabled);
	}

	public void enableSequenceSelectedButton(boolean enabled) {
		sequenceButton.setEnabled(enabled);
	}

	public boolean isUpperCaseNameSelected() {
		return upperCaseButton.getSelection();
	}

	public boolean isLowerCaseNameSelected() {
		return lowerCaseButton.getSelection();
	}

	public boolean isCapitalCaseNameSelected() {
		// Reports the title case radio.
		return titleCaseButton.getSelection();
	}

	public boolean isExistingCaseNameSelected() {
		return existingCaseButton.getSelection();
	}

	public String getDefaultDataType() {
		// The default type, length, precision and scale are returned as typed, without trimming
		// and without a check that the numbers are numeric.
		return defaultDataTypeText.getText();
	}

	public String getDefaultLength() {
		return defaultLengthText.getText();
	}

	public String getDefaultPrecision() {
		return defaultPrecisionText.getText();
	}

	public String getDefaultScale() {
		return defaultScaleText.getText();
	}

	public boolean isIdentityColumnSelected() {
		// Both an unchecked box and a disabled box count as not selected. Example: checked but
		// disabled gives false.
		return identityColumnButton.isEnabled() && identityColumnButton.getSelection();
	}

	public boolean isSequenceSelected() {
		return sequenceButton.isEnabled() && sequenceButton.getSelection();
	}

	public boolean isCommentsSelected() {
		return commentsButton.getSelection();
	}

	public boolean isNameAsNameSourceSelected() {
		return nameAsNameSourceButton.getSelection();
	}

	public boolean isLabelAsNameSourceSelected() {
		return labelAsNameSourceButton.getSelection();
	}

	public boolean isNameAsLabelSourceSelected() {
		return nameAsLabelSourceButton.getSelection();
	}

	public boolean isLabelAsLabelSourceSelected() {
		return labelAsLabelSourceButton.getSelection();
	}

	public boolean isAnnotationsSelected() {
		return annotationsButton.getSelection();
	}

	public boolean isURLsSelected() {
		return urlsButton.getSelection();
	}

	public boolean isDependenciesSelected() {
		return dependenciesButton.getSelection();
	}

	public boolean isCreateDiagramSelected() {
		// As with the identity column box, a disabled diagrams box counts as not selected whatever
		// its check mark.
		return diagramsButton.isEnabled() && diagramsButton.getSelection();
	}

	public boolean isCreateTraceabilitySelected() {
		// Traceability has no enable method here and is read from its check mark alone.
		return traceabilityButton.getSelection();
	}

	public String getSchemaName() {
		// Only the schema name is trimmed. The separator and suffix below keep any spaces typed,
		// so a separator of " _ " is returned with its spaces.
		return schemaText.getText().trim();
	}

	public String getJoinTableSeparator() {
		return joinTableSeparatorText.getText();
	}

	public String getTypeTableSuffix() {
		return typeTableSuffixText.getText();
	}

	public boolean isKeyColumnOrderSelected() {
		return keyColumnOrderButton.getSelection();
	}

	public boolean isAppendColumnsSelected() {
		// A disabled append box counts as not selected whatever its check mark.
		return appendNewColumnsButton.isEnabled() && appendNewColumnsButton.getSelection();
	}
}
