/*
 * Drives an Eclipse forms details page that edits, for one service access plan, which target
 * entity each selected source entity maps to and which attribute pairs are mapped within each
 * pair. Selecting a tree node calls selectionChanged(IFormPart, ISelection), which runs init()
 * once to load the plan, its source model and its selected entities into sourceTargetEntityMap.
 * refresh() then reads the update policy and the target model path, and updateMap() rebuilds the
 * entity pairings from the stored mapping root. Button handlers change the two in-memory maps,
 * mark the page dirty and call commit, which runs saveMappings as a command to rewrite the mapping
 * root, the update property map, the referenced model paths and the service back-references. The
 * source entity combo's selection feeds the attribute table held in SectionTableViewerPair.
 */
package com.ibm.nex.datatools.svc.ui.editors;

import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.core.ui.wizard.StringLabelProvider;
import com.ibm.nex.datastore.ui.DatastorePolicyBindingFactory;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.models.ui.properties.PolicyBindingProperty;
import com.ibm.nex.datatools.policy.ui.utils.DataAccessPlanHelper;
import com.ibm.nex.datatools.svc.ui.ImageDescription;
import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.datatools.svc.ui.ServiceUIHelper;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;
import com.ibm.nex.datatools.svc.ui.util.ServiceModelUIHelper;
import com.ibm.nex.datatools.svc.ui.wizards.AddMapEntityWizard;
import com.ibm.nex.datatools.svc.ui.wizards.ext.ServiceWizardContextImpl;
import com.ibm.nex.model.policy.MappedPolicy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.NamedReference;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceAccessPlan;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.model.svc.UpdatePolicyType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.mapping.Mapping;
import org.eclipse.emf.mapping.MappingFactory;
import org.eclipse.emf.mapping.MappingRoot;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ListSelectionDialog;
import org.eclipse.ui.forms.IDetailsPage;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

/**
 * Details page for editing the source to target entity and attribute mappings
 * of a service access plan.
 */
public class SourceToTargetMappingPolicyBindingSection implements IDetailsPage,
		SelectionListener, ISelectionChangedListener {

	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * Set by initialize; createContents, setDirty and the final reflow in the combo listener all
	 * read it, so initialize must run first.
	 */
	private IManagedForm managedForm;
	private FormToolkit toolkit;

	private Section section;
	private Composite client;

	private Text targetModelText;

	private Button browseButton;
	private Button autoMapButton;
	private Button removeButton;
	private Button addMapButton;
	private ComboViewer sourceEntitiesCombo;
	private Label mappedTargetEntityLabel;

	/**
	 * Empty and not read anywhere in this class.
	 */
	public static final String[] typeInputs = new String[] {};
	public static String SOURCE_COLUMN_PROPERTY = "Source Column";
	public static String MAP_COLUMN_PROPERTY = "Map";
	public static String TARGET_COLUM_PROPERTY = "Target Column";
	public static final String MAP_STRING = "<->";

	/**
	 * Column property keys handed to the attribute table viewer in createNewTableSection.
	 */
	public static String[] columnProperties = new String[] {
			SOURCE_COLUMN_PROPERTY, MAP_COLUMN_PROPERTY, TARGET_COLUM_PROPERTY };

	/**
	 * One node per source entity selected in the plan, keyed by that entity's SQL object path.
	 * init fills it, and the target entity of each node is then set or cleared by updateMap,
	 * restoreMap, onAddButtonClicked, onRemoveButtonClicked and clearTargetEntitiesMappings; its
	 * size is the total entity count shown in the label.
	 */
	private Map<String, SourceTargetEntitiesMapNode> sourceTargetEntityMap;

	/**
	 * The tree node currently shown; it supplies the access plan and the source-to-target policy
	 * binding that createSourceToTargetMappingColumn reads.
	 */
	private SourceToTargetMappingNode sourceTOTargetMappingNode;
	/**
	 * The plan's update policy binding found by refresh or re-read by saveMappings;
	 * createSourceToTargetMappingColumn builds nothing while it is null.
	 */
	private PolicyBinding updatePolicyBinding;
	/**
	 * Attribute rows per entity pair, keyed by the same source entity path as
	 * sourceTargetEntityMap. A missing or empty list means the rows are rebuilt from the mapping
	 * root on demand, both when the combo selects an entity and before saving.
	 */
	private Map<String, List<MapTableEntity>> sourceTargetColumnMap;
	/**
	 * Set only through setDirty; saveMappings does nothing while it is false and clears it only
	 * when called with onSave true.
	 */
	private boolean isDirty;
	/**
	 * Runs model edits through the shared command manager, used by commit and by the browse
	 * handler.
	 */
	private static final DataToolsUICommandManager manager = DataToolsUICommandManager.INSTANCE;
	private final static ContainmentService containmentService = RDBCorePlugin
			.getDefault().getContainmentService();
	/**
	 * Data access plan referenced by the service plan, loaded in init; the browse wizard opens
	 * only when it is set, and saveMappings uses it to update the target policy stores.
	 */
	private DataAccessPlan sourceDap;
	private ServiceAccessPlan svcPlan;
	private String projectName;

	/**
	 * Operation name chosen in the target selection wizard, defaulting to INSERT; when set,
	 * saveMappings writes it as the value for every mapped target entity in the update property
	 * map.
	 */
	private String updateOperation;
	/**
	 * First target data store binding that is not a lookup store, found in init; browsing shows an
	 * error dialog while it is null.
	 */
	private PolicyBinding targetDataStore;

	/**
	 * First referenced model path of the plan, resolved to sourceModelFile in init; the browse
	 * wizard needs that file to exist.
	 */
	private String sourceModelMath;
	private IFile sourceModelFile;

	/**
	 * Table viewer wrapper created in createNewTableSection; it shows the attribute rows of
	 * whichever entity the combo selects.
	 */
	private SectionTableViewerPair pair;

	/**
	 * Five columns: source attribute, its data type, an untitled map marker column, target
	 * attribute and its data type.
	 */
	private TableViewerColumn[] columnMapColumns = new TableViewerColumn[5];
	private Label totalEntitiesLabel;
	private Label totalColumnsLabel;

	private Button showUnmappedEntitiesButton;
	private Button showUnmappedAttributresButton;

	/**
	 * Creates the details page.
	 * 
	 * @param projectName
	 *            the name of the project holding the models
	 */
	public SourceToTargetMappingPolicyBindingSection(String projectName) {
		// The project name is put into the browse wizard context and is the prefix of the target
		// model path written after browsing.
		this.projectName = projectName;
	}

	/**
	 * Builds a four-column grid: a label, the read-only target model text spanning two columns and
	 * Browse, then a full-width panel of three buttons and the entity and attribute groups from
	 * createNewTableSection. It reads managedForm, so initialize must come first. Any exception is
	 * logged rather than thrown, which can leave the page partly built.
	 */
	public void createContents(Composite parent) {
		try {
			TableWrapLayout layout = new TableWrapLayout();
			layout.topMargin = 10;
			layout.leftMargin = 5;
			parent.setLayout(layout);
			FormToolkit toolkit = managedForm.getToolkit();

			// An existing section is reused so that a second call does not add another section to
			// the parent.
			if (section == null) {
				section = toolkit.createSection(parent, Section.TITLE_BAR
						| Section.DESCRIPTION);
			}

			section.marginWidth = 10;
			section.setText(Messages.SourceToTargetMappingPolicyBindingSection_SectionTitle);
			section.setDescription(Messages.SourceToTargetMappingPolicyBindingSection_SectionDescription);
			TableWrapData sectionGridData = new TableWrapData();
			sectionGridData.grabHorizontal = true;
			sectionGridData.grabVertical = true;
			section.setLayoutData(sectionGridData);

			// The client composite is stored in a field because createNewTableSection adds its
			// groups to it.
			client = toolkit.createComposite(section, SWT.WRAP);
			GridLayout clientlayout = new GridLayout();
			clientlayout.numColumns = 4;
			clientlayout.marginWidth = 2;
			clientlayout.marginHeight = 10;
			client.setLayout(clientlayout);
			TableWrapData clientGridData = new TableWrapData();
			clientGridData.grabHorizontal = true;
			clientGridData.grabVertical = true;
			client.setLayoutData(clientGridData);

			Label label = toolkit
					.createLabel(
							client,
							Messages.SourceToTargetMappingPolicyBindingSection_TargetModel);
			// The label takes the first of the four grid columns; the text takes the next two and
			// Browse the last.
			GridData labelGridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);

			label.setLayoutData(labelGridData);
			targetModelText = toolkit.createText(client, "", SWT.READ_ONLY
					| SWT.SINGLE | SWT.BORDER); //$NON-NLS-1$
			targetModelText.setTextLimit(100);
			GridData textGridData = new GridData(GridData.FILL,
					GridData.BEGINNING, true, false);
			textGridData.horizontalSpan = 2;
			targetModelText.setLayoutData(textGridData);

			browseButton = toolkit
					.createButton(
							client,
							Messages.SourceToTargetMappingPolicyBindingSection_Browse,
							SWT.PUSH);
			GridData buttonGridData = new GridData(SWT.END, SWT.BEGINNING,
					false, false);
			browseButton.setLayoutData(buttonGridData);
			browseButton.setEnabled(true);
			browseButton.addSelectionListener(this);

			Composite buttonPanel = toolkit.createComposite(client);
			GridData buttonPanelGridData = new GridData(GridData.FILL,
					GridData.FILL, true, false);
			// The button panel spans all four grid columns and lays its three buttons out in one
			// row.
			buttonPanelGridData.horizontalSpan = 4;

			buttonPanel.setLayoutData(buttonPanelGridData);
			GridLayout buttonPanelLayout = new GridLayout();
			buttonPanelLayout.numColumns = 3;
			buttonPanelLayout.makeColumnsEqualWidth = false;
			buttonPanel.setLayout(buttonPanelLayout);

			autoMapButton = toolkit
					.createButton(
							buttonPanel,
							Messages.SourceToTargetMappingPolicyBindingSection_AutoMap,
							SWT.PUSH);
			autoMapButton.pack();

			GridData addEntityGridData = new GridData(SWT.BEGINNING,
					SWT.BEGINNING, false, false);
			autoMapButton.setLayoutData(addEntityGridData);
			autoMapButton.addSelectionListener(this);
			addMapButton = toolkit
					.createButton(
							buttonPanel,
							Messages.SourceToTargetMappingPolicyBindingSection_addMap,
							SWT.PUSH);
			GridData addMapButtonGridData = new GridData(SWT.BEGINNING,
					SWT.BEGINNING, false, false);
			addMapButton.setLayoutData(addMapButtonGridData);
			addMapButton.addSelectionListener(this);

			removeButton = toolkit
					.createButton(
							buttonPanel,
							Messages.SourceToTargetMappingPolicyBindingSection_Remove,
							SWT.PUSH);
			GridData removeButtonGridData = new GridData(SWT.BEGINNING,
					SWT.BEGINNING, true, false);
			removeButton.setLayoutData(removeButtonGridData);
			removeButton.addSelectionListener(this);

			// The target model text is still empty here, so updateButtons disables Auto Map, Add
			// Map and Remove until refresh or Browse sets a target path.
			updateButtons();

			// createNewTableSection uses the client composite just created and the toolkit field
			// set in initialize, so it must follow both.
			createNewTableSection();
			toolkit.paintBordersFor(client);
			section.setClient(client);
		} catch (Exception e) {
			ServiceUIPlugin.getDefault().log(
					"com.ibm.nex.datatools.svc.ui", e.getMessage(), e);
		}
	}

	/**
	 * Runs saveMappings inside a command so all its model edits go through the command manager
	 * together. Handlers pass false, which saves the model but keeps the page dirty; only onSave
	 * true clears the dirty flag.
	 */
	public void commit(final boolean onSave) {
		manager.runCommand(new Runnable() {
			@Override
			public void run() {
				saveMappings(onSave);
			}
		});
	}

	public void dispose() {
	}

	/**
	 * Creates both maps; every handler, refresh and createContents depends on them, so the form
	 * must call this before anything else.
	 */
	public void initialize(IManagedForm form) {
		managedForm = form;
		toolkit = managedForm.getToolkit();
		sourceTargetColumnMap = new HashMap<String, List<MapTableEntity>>();
		sourceTargetEntityMap = new HashMap<String, SourceTargetEntitiesMapNode>();
	}

	public boolean isDirty() {
		return isDirty;
	}

	public boolean isStale() {
		return false;

	}

	/**
	 * Loads the plan on first use, finds its update policy binding and fills the target model
	 * text, then rebuilds the pairings and button states. CoreException is logged, leaving the
	 * page as it was.
	 */
	public void refresh() {
		try {
			// init runs only while svcPlan is still null, so the plan, source model and entity map
			// come from the first node that reaches this point.
			if (svcPlan == null && sourceTOTargetMappingNode != null) {
				init();
			}
			if (svcPlan != null) {
				// Takes the first target policy binding whose policy id is the update policy;
				// without one, the target text and pairings are left unchanged and only the
				// buttons are updated.
				updatePolicyBinding = null;
				Iterator<PolicyBinding> policyBindingIterator = svcPlan
						.getTargetPolicyBindings().iterator();
				while (policyBindingIterator.hasNext()) {
					PolicyBinding policyBinding = policyBindingIterator.next();

					if (policyBinding.getPolicy().getId()
							.equals("com.ibm.nex.ois.runtime.policy.updatePolicy")) {
						updatePolicyBinding = policyBinding;
						break;
					}
				}
				if (updatePolicyBinding != null) {
					List<com.ibm.db.models.logical.Package> targetModels = ServiceModelUIHelper
							.getUpdatePolicyModels(updatePolicyBinding);
					// The target path comes from the first model the update policy references;
					// otherwise it falls back to the second referenced model path, used only when
					// exactly two are recorded, matching the source-then-target order saveMappings
					// writes.
					if (targetModels.size() > 0) {
						String targetDAMPath = ServiceModelHelper
								.getDataAccessModelPath(targetModels.get(0));
						targetModelText.setText(targetDAMPath);
					} else {

						List referencePath = svcPlan
								.getReferencedModelPaths();
						if (referencePath != null && referencePath.size() == 2) {
							targetModelText.setText((String) referencePath
									.get(1));
						}

					}
					// updateMap reads the target model text just set, so this call must come after
					// the text is filled.
					updateMap();
				}
				updateButtons();
			}
		} catch (CoreException ex) {
			ServiceUIPlugin.getDefault().log(
					"com.ibm.nex.datatools.svc.ui", ex.getMessage(), ex);
		}
	}

	public void setFocus() {

	}

	public boolean setFormInput(Object input) {

		return false;
	}

	/**
	 * Notifies the managed form so the editor's dirty marker follows this page's state.
	 */
	public void setDirty(boolean dirty) {
		isDirty = dirty;
		managedForm.dirtyStateChanged();
	}

	/**
	 * The first selected element is cast to SourceToTargetMappingNode, so the master part must
	 * supply those nodes. A single selection of a different node triggers a full refresh;
	 * re-selecting the current node only recomputes button states.
	 */
	public void selectionChanged(IFormPart part, ISelection selection) {
		IStructuredSelection ssel = (IStructuredSelection) selection;
		if (ssel.size() == 1
				&& sourceTOTargetMappingNode != (SourceToTargetMappingNode) ssel
						.getFirstElement()) {
			sourceTOTargetMappingNode = (SourceToTargetMappingNode) ssel
					.getFirstElement();
			refresh();
		} else if (sourceTOTargetMappingNode == (SourceToTargetMappingNode) ssel
				.getFirstElement()) {
			updateButtons();
		}
	}

	/**
	 * Counts rows with both a source and a target attribute as mapped, and reports the target
	 * entity's attribute count minus that as unmapped. For example, a target entity with 10
	 * attributes and 7 complete rows gives "7" and "3". When the two counts are equal, including 0
	 * and 0 with no target entity, the filter checkbox is unchecked and disabled and the filter is
	 * switched off.
	 */
	public void updateUnmappedAttributeLabel() {
		List<MapTableEntity> tableInputs = pair.getInputList();
		int totalAttributesNumber = 0;
		int mappedAttributeNamber = 0;
		if (pair != null && pair.getTargetEntity() != null) {
			totalAttributesNumber = pair.getTargetEntity().getAttributes()
					.size();
			for (MapTableEntity tableEntity : tableInputs) {
				if (tableEntity.getSourceAttribute() != null
						&& tableEntity.getTargetAttribute() != null) {
					mappedAttributeNamber++;
				}
			}
		}
		String mappedLabelText = MessageFormat
				.format(Messages.SourceToTargetMappingPolicyBindingSection_totalAttributes,
						new String[] {
								new Integer(mappedAttributeNamber).toString(),
								new Integer(totalAttributesNumber
										- mappedAttributeNamber).toString() });
		totalColumnsLabel.setText(mappedLabelText);
		totalColumnsLabel.pack(true);
		totalColumnsLabel.redraw();
		if (totalAttributesNumber == mappedAttributeNamber) {
			showUnmappedAttributresButton.setSelection(false);
			if (pair != null) {
				pair.enableFilter(false);
			}

			showUnmappedAttributresButton.setEnabled(false);
		} else {
			showUnmappedAttributresButton.setEnabled(true);
		}
	}

	/**
	 * Builds the entity group (total label, show-unmapped checkbox, source and target headings,
	 * the source combo and the mapped target label) and under it the attribute group (count label,
	 * checkbox and the five-column table). The pair is both stored in the field and returned.
	 */
	public SectionTableViewerPair createNewTableSection() {
		Group entityMapGroup = new Group(client, SWT.NULL);
		toolkit.getColors().initializeSectionToolBarColors();
		entityMapGroup
				.setText(Messages.SourceToTargetMappingPolicyBindingSection_entitiesMapGroup);
		entityMapGroup.setLayoutData(new GridData(GridData.FILL,
				GridData.FILL, true, true, 4, 1));
		GridLayout entityGroupLayout = new GridLayout();
		entityMapGroup.setLayout(entityGroupLayout);

		Composite labelComposite = toolkit.createComposite(entityMapGroup,
				SWT.NULL);
		GridData labelCompositeGD = new GridData(SWT.FILL, SWT.FILL, true,
				false);
		labelComposite.setLayoutData(labelCompositeGD);
		// Two equal columns, so the headings, the combo and the mapped target label line up as
		// source on the left and target on the right.
		labelComposite.setLayout(new GridLayout(2, true));
		totalEntitiesLabel = toolkit
				.createLabel(
						labelComposite,
						Messages.SourceToTargetMappingPolicyBindingSection_totalEntities);
		totalEntitiesLabel.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false,
				false));
		showUnmappedEntitiesButton = toolkit
				.createButton(
						labelComposite,
						Messages.SourceToTargetMappingPolicyBindingSection_showUnMappedEntities,
						SWT.CHECK);
		showUnmappedEntitiesButton.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false, 1, 1));
		showUnmappedEntitiesButton.addSelectionListener(this);

		Label sourceLabel = toolkit
				.createLabel(
						labelComposite,
						Messages.SourceToTargetMappingPolicyBindingSection_sourceEntityLabel);
		sourceLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		sourceLabel.setBackground(labelComposite.getBackground());
		Label targetLabel = toolkit
				.createLabel(
						labelComposite,
						Messages.SourceToTargetMappingPolicyBindingSection_targetEntityLabel);
		targetLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		targetLabel.setBackground(labelComposite.getBackground());
		sourceEntitiesCombo = new ComboViewer(labelComposite, SWT.READ_ONLY
				| SWT.SINGLE | SWT.BORDER);
		// Combo items are SourceTargetEntitiesMapNode objects shown by their source entity path;
		// anything else falls back to the default text.
		sourceEntitiesCombo.setLabelProvider(new LabelProvider() {
			public String getText(Object element) {
				if (element instanceof SourceTargetEntitiesMapNode) {
					return ((SourceTargetEntitiesMapNode) element)
							.getSourceEntityPath();
				}
				return super.getText(element);
			}
		});
		sourceEntitiesCombo.setContentProvider(new ArrayContentProvider());
		sourceEntitiesCombo.getControl().setLayoutData(
				new GridData(SWT.FILL, SWT.FILL, true, false));
		// The page itself listens, so selectionChanged(SelectionChangedEvent) loads the attribute
		// rows whenever the combo selection changes.
		sourceEntitiesCombo.addSelectionChangedListener(this);
		mappedTargetEntityLabel = toolkit.createLabel(labelComposite, "");
		mappedTargetEntityLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, false));
		mappedTargetEntityLabel.setBackground(labelComposite.getBackground());

		Group columnsMapGroup = new Group(entityMapGroup, SWT.NULL);
		columnsMapGroup
				.setText(Messages.SourceToTargetMappingPolicyBindingSection_columnsMapGroup);

		GridData groupGD = new GridData(SWT.FILL, SWT.FILL, true, true);
		// Keeps the attribute table at least 200 pixels high even when the form is short.
		groupGD.minimumHeight = 200;
		columnsMapGroup.setLayoutData(groupGD);
		columnsMapGroup.setLayout(new GridLayout(2, true));
		totalColumnsLabel = toolkit
				.createLabel(
						columnsMapGroup,
						Messages.SourceToTargetMappingPolicyBindingSection_totalAttributes);
		totalColumnsLabel.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, true,
				false));

		showUnmappedAttributresButton = toolkit
				.createButton(
						columnsMapGroup,
						Messages.SourceToTargetMappingPolicyBindingSection_showUnMappedAttributes,
						SWT.CHECK);
		showUnmappedAttributresButton.setLayoutData(new GridData(SWT.FILL,
				SWT.FILL, true, false));
		showUnmappedAttributresButton.addSelectionListener(this);

		Composite columnsMapComposite = toolkit.createComposite(columnsMapGroup);
		columnsMapComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL,
				true, true, 2, 3));
		// TableColumnLayout splits the width by the weights below: 30+9+2+30+19 = 90, so each
		// attribute name column gets 30/90, about a third, and the map marker column about 2%.
		TableColumnLayout tableLayout = new TableColumnLayout();
		columnsMapComposite.setLayout(tableLayout);

		Table table = toolkit.createTable(columnsMapComposite, SWT.SINGLE
				| SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		TableViewer tableViewer = new TableViewer(table);

		TableColumn column0 = new TableColumn(tableViewer.getTable(), SWT.LEFT);
		column0.setText(Messages.SourceToTargetMappingPolicyBindingSection_SourceColumn);

		tableLayout.setColumnData(column0, new ColumnWeightData(30));
		columnMapColumns[0] = new TableViewerColumn(tableViewer, column0);
		column0.setData(new Integer(0));

		TableColumn column1 = new TableColumn(tableViewer.getTable(), SWT.LEFT);
		column1.setText(Messages.SourceToTargetMappingPolicyBindingSection_DataTypeColumn);
		tableLayout.setColumnData(column1, new ColumnWeightData(9));
		columnMapColumns[1] = new TableViewerColumn(tableViewer, column1);
		column1.setData(new Integer(1));

		TableColumn column2 = new TableColumn(tableViewer.getTable(), SWT.CENTER);
		tableLayout.setColumnData(column2, new ColumnWeightData(2));
		columnMapColumns[2] = new TableViewerColumn(tableViewer, column2);
		column2.setData(new Integer(2));
		TableColumn column3 = new TableColumn(tableViewer.getTable(), SWT.LEFT);
		column3.setText(Messages.SourceToTargetMappingPolicyBindingSection_TargetColumn);
		tableLayout.setColumnData(column3, new ColumnWeightData(30));
		columnMapColumns[3] = new TableViewerColumn(tableViewer, column3);
		column3.setData(new Integer(3));
		TableColumn column4 = new TableColumn(tableViewer.getTable(), SWT.LEFT);
		column4.setText(Messages.SourceToTargetMappingPolicyBindingSection_DataTypeColumn);
		tableLayout.setColumnData(column4, new ColumnWeightData(19));
		columnMapColumns[4] = new TableViewerColumn(tableViewer, column4);
		column4.setData(new Integer(4));

		tableViewer.setColumnProperties(columnProperties);
		tableViewer.setContentProvider(new ArrayContentProvider());
		// Each of the five columns gets its own MapTableLabelProvider instance.
		for (int i = 0; i < columnMapColumns.length; i++) {
			columnMapColumns[i].setLabelProvider(new MapTableLabelProvider());
		}

		// The pair is given this page, which lets it call back into the page from the table side.
		pair = new SectionTableViewerPair(tableViewer, this);
		return pair;
	}

	/**
	 * Dispatches on the widget that fired. Every branch ends with updateButtons, so enablement
	 * reflects whatever the handler changed; widgetSelected forwards here, so a click and a
	 * default selection behave the same.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {

		if (e.getSource() == removeButton) {
			onRemoveButtonClicked();
		} else if (e.getSource() == autoMapButton) {
			onRestoreAutoMapButtonClicked();
		} else if (e.getSource() == browseButton) {
			onBrowseButtonClicked();
		} else if (e.getSource() == addMapButton) {
			onAddButtonClicked();
		} else if (e.getSource() == showUnmappedEntitiesButton) {
			onShowUnmappedEntityButtonClicked();

		} else if (e.getSource() == showUnmappedAttributresButton) {
			// The attribute filter follows the checkbox state directly.
			pair.enableFilter(showUnmappedAttributresButton.getSelection());

		}
		updateButtons();

	}

	public void widgetSelected(SelectionEvent e) {
		widgetDefaultSelected(e);
	}

	/**
	 * Shows every node in the combo, counts the nodes without a target, and gives each mapped
	 * entity an empty row list if it has none. Those empty lists make mapped entities appear in
	 * the Remove dialog, which lists the keys of sourceTargetColumnMap. For example, 5 nodes with
	 * 2 unmapped give the label values "3" and "2" and enable the checkbox.
	 */
	private void refreshMappedSections() {
		sourceEntitiesCombo.setInput(sourceTargetEntityMap.values());

		int selectedEntitiesNumber = sourceTargetEntityMap.size();
		int unMappedEntityNumber = 0;
		Iterator<SourceTargetEntitiesMapNode> mappingNodesIterator = sourceTargetEntityMap
				.values().iterator();
		SourceTargetEntitiesMapNode firstNode = null;
		while (mappingNodesIterator.hasNext()) {
			SourceTargetEntitiesMapNode mappingNode = mappingNodesIterator
					.next();
			if (firstNode == null) {
				firstNode = mappingNode;
			}
			if (mappingNode.getTargetEntity() == null) {
				unMappedEntityNumber++;

			}
			String sourceEntityPath = mappingNode.getSourceEntityPath();
			if (mappingNode.getTargetEntity() != null
					&& !sourceTargetColumnMap.containsKey(sourceEntityPath)) {
				sourceTargetColumnMap.put(sourceEntityPath,
						new ArrayList<MapTableEntity>());
			}
		}
		// The first node is selected only when nothing is selected yet; because the map is a
		// HashMap, "first" follows hash order, not the order the entities were added. Selecting it
		// fires the combo listener, which fills the table.
		if (sourceEntitiesCombo.getSelection().isEmpty() && firstNode != null) {
			sourceEntitiesCombo.setSelection(new StructuredSelection(firstNode));
		}
		String mappedLabelText = MessageFormat
				.format(Messages.SourceToTargetMappingPolicyBindingSection_totalEntities,
						new String[] {
								new Integer(selectedEntitiesNumber
										- unMappedEntityNumber).toString(),
								new Integer(unMappedEntityNumber).toString() });
		totalEntitiesLabel.setText(mappedLabelText);
		// The show-unmapped checkbox is useless when every entity has a target, so it is disabled
		// then.
		showUnmappedEntitiesButton.setEnabled(unMappedEntityNumber != 0);
	}

	/**
	 * When checked, the combo lists only nodes without a target and the counts are computed
	 * exactly as in refreshMappedSections; when unchecked, refreshMappedSections restores the full
	 * list.
	 */
	private void onShowUnmappedEntityButtonClicked() {
		if (showUnmappedEntitiesButton.getSelection()) {
			int selectedEntitiesNumber = sourceTargetEntityMap.size();
			int unMappedEntityNumber = 0;

			List<SourceTargetEntitiesMapNode> unmappedNodes = new ArrayList<SourceTargetEntitiesMapNode>();
			Iterator<SourceTargetEntitiesMapNode> sourceNodesIterator = sourceTargetEntityMap
					.values().iterator();
			SourceTargetEntitiesMapNode firstNode = null;
			while (sourceNodesIterator.hasNext()) {
				SourceTargetEntitiesMapNode sourceNode = sourceNodesIterator
						.next();
				if (sourceNode.getTargetEntity() == null) {
					unmappedNodes.add(sourceNode);
					unMappedEntityNumber++;
					if (firstNode == null) {
						firstNode = sourceNode;
					}
				}
			}
			sourceEntitiesCombo.setInput(unmappedNodes);
			if (sourceEntitiesCombo.getSelection().isEmpty()
					&& firstNode != null) {
				sourceEntitiesCombo
						.setSelection(new StructuredSelection(firstNode));
			}
			String mappedLabelText = MessageFormat
					.format(Messages.SourceToTargetMappingPolicyBindingSection_totalEntities,
							new String[] {
									new Integer(selectedEntitiesNumber
											- unMappedEntityNumber).toString(),
									new Integer(unMappedEntityNumber)
											.toString() });
			totalEntitiesLabel.setText(mappedLabelText);

		} else {
			refreshMappedSections();
		}
	}

	/**
	 * Returns the text after the last "/" of the path string, e.g. "a/b/NAME" gives "NAME"; a path
	 * with no slash is returned whole.
	 */
	private String getAttributeName(MSLPath mslPath) {
		String pathString = ServiceUIHelper.getPath(mslPath);
		int index = pathString.lastIndexOf("/");
		if (index != -1) {
			pathString = pathString.substring(index + 1);
		}
		return pathString;
	}

	/**
	 * Rewrites the stored mapping and related model data from the in-memory maps, but only when a
	 * node is shown and the page is dirty. Any exception is logged and swallowed, so the dirty
	 * flag stays set and edits made before the failure remain in the model.
	 */
	private void saveMappings(boolean save) {
		try {
			if (sourceTOTargetMappingNode != null && isDirty) {
				// The values are copied into a list so the two passes below work on the same
				// snapshot.
				List<SourceTargetEntitiesMapNode> mappedNodes = new ArrayList<SourceTargetEntitiesMapNode>();
				mappedNodes.addAll(sourceTargetEntityMap.values());
				// Pairs the user never opened have no rows yet; rebuilding them from the current
				// mapping root first keeps their attribute mappings from being dropped by the
				// rewrite below.
				for (SourceTargetEntitiesMapNode mappedNode : mappedNodes) {
					Entity sourceEntity = mappedNode.getSourceEntity();
					Entity targetEntity = mappedNode.getTargetEntity();
					if (sourceEntity != null && targetEntity != null) {
						List<MapTableEntity> inputs = sourceTargetColumnMap
								.get(mappedNode.getSourceEntityPath());
						if (inputs == null || inputs.isEmpty()) {
							createSourceToTargetMappingColumn(sourceEntity,
									targetEntity,
									mappedNode.getSourceEntityPath());
						}
					}
				}
				if (svcPlan != null) {

					MappedPolicy mappedPolicy = (MappedPolicy) svcPlan
							.getSourceToTargetMap().getPolicy();
					MappingRoot mappingRoot = mappedPolicy.getMap()
							.getMappingRoot();
					// The target path is taken from the text field. The output resource's old
					// location is kept as lastTargetDAMPath so the service back-reference can
					// later be removed from the previous target model.
					String targetDAMPath = targetModelText.getText().trim();
					MSLResourceSpecification targetResource = (MSLResourceSpecification) mappingRoot
							.getOutputs().get(0);
					String lastTargetDAMPath = targetResource.getLocation();

					String sourceDAMPath = ((MSLResourceSpecification) mappingRoot
							.getInputs().get(0)).getLocation();
					targetResource.setLocation(targetDAMPath);
					com.ibm.db.models.logical.Package targetRootPackage = ModelUIHelper
							.getRootPackage(targetModelText.getText().trim());
					// The resource root becomes the name of the new target model's root package,
					// so the resource specification points at the newly chosen model.
					targetResource.setRoot(targetRootPackage.getName());
					mappingRoot.getOutputs().set(0, targetResource);
					// Paths written below are prefixed with these resource names, source under
					// "_resource1" and target under "_resource0".
					String sourceRes = "_resource1";
					String targetRes = "_resource0";
					// Every existing nested mapping is emptied: its paths are removed from the
					// resource contents and from the mapping, and then the mappings are removed
					// from the map. The mappings rebuilt below therefore replace the old ones
					// instead of adding to them.
					List<Mapping> mappings = mappedPolicy.getMap().getNested();
					for (Mapping mapping : mappings) {
						EList<EObject> inputs = mapping.getInputs();
						EList<EObject> outputs = mapping.getOutputs();
						if (mapping.eResource() != null
								&& mapping.eResource().getContents() != null) {
							mapping.eResource().getContents().removeAll(inputs);
							mapping.eResource().getContents()
									.removeAll(outputs);
						}
						mapping.getInputs().removeAll(inputs);
						mapping.getOutputs().removeAll(outputs);
					}
					mappedPolicy.getMap().getNested().removeAll(mappings);
					// pathID gives each MSL path a unique name; each attribute pair uses two, so
					// the first pair gets "_path0" and "_path1" and the next "_path2" and
					// "_path3".
					int pathID = 0;
					List<String> targetEntityPaths = new ArrayList<String>();
					for (SourceTargetEntitiesMapNode mapNode : mappedNodes) {
						Entity sourceEntity = mapNode.getSourceEntity();
						Entity targetEntity = mapNode.getTargetEntity();
						// Only pairs with both entities are written; their target paths are also
						// collected for the update property map below.
						if (sourceEntity != null && targetEntity != null) {
							targetEntityPaths.add(ModelUIHelper
									.getSQLObjectPath(targetEntity));
							String sourcePath = String.format("%s/%s",
									sourceRes,
									PolicyModelHelper.getEntityPath(sourceEntity));
							String targetPath = String.format("%s/%s",
									targetRes,
									PolicyModelHelper.getEntityPath(targetEntity));
							String columnMapKey = mapNode
									.getSourceEntityPath();
							if (columnMapKey != null) {
								List<MapTableEntity> mapInputs = sourceTargetColumnMap
										.get(columnMapKey);
								if (mapInputs != null) {

									// Rows lacking either attribute are skipped, so only complete
									// attribute pairs become mappings.
									for (MapTableEntity mapInput : mapInputs) {
										Attribute targetAttr = mapInput
												.getTargetAttribute();
										Attribute sourceAttr = mapInput
												.getSourceAttribute();
										if (targetAttr != null
												&& sourceAttr != null) {
											Mapping mapping = MappingFactory.eINSTANCE
													.createMapping();
											MSLPath sourceMSLPath = MSLFactory.eINSTANCE
													.createMSLPath();
											sourceMSLPath.setName(String
													.format("_path%s",
															pathID++));
											// The value has the form "/<sourcePath>/<attribute
											// name>", for example "/_resource1/<entity path>/NAME"
											// for an attribute named NAME.
											sourceMSLPath.setValue(String
													.format("/%s/%s",
															sourcePath,
															sourceAttr
																	.getName()));
											mapping.getInputs().add(
													sourceMSLPath);
											MSLPath targetMSLPath = MSLFactory.eINSTANCE
													.createMSLPath();
											targetMSLPath.setName(String
													.format("_path%s",
															pathID++));
											targetMSLPath.setValue(String
													.format("/%s/%s",
															targetPath,
															targetAttr
																	.getName()));
											mapping.getOutputs().add(
													targetMSLPath);
											// Each new mapping goes into the mapping root and its
											// paths into the resource contents, mirroring the
											// removal done above.
											mappingRoot.getNested()
													.add(mapping);
											if (mappingRoot.eResource() != null) {
												mappingRoot.eResource()
														.getContents()
														.addAll(mapping
																.getInputs());
												mappingRoot.eResource()
														.getContents()
														.addAll(mapping
																.getOutputs());
											}
										}
									}
								}
							}

						}
					}

					// The update policy binding is read again from the node's access plan rather
					// than reused from refresh.
					updatePolicyBinding = ServiceModelUIHelper
							.getTargetUpdatePolicyBinding((ServiceAccessPlan) sourceTOTargetMappingNode
									.getAccessPlan());
					if (updatePolicyBinding != null) {
						EMap<String, String> updatePolicyPropertyMap = PolicyModelHelper
								.getMapPropertyValues(
										updatePolicyBinding.getPolicy(),
										"com.ibm.nex.core.models.policy.updatePropertyMap");
						// Existing entries whose target entity is still mapped are kept, with
						// their value replaced by updateOperation when one is set. Entries for
						// targets no longer mapped are dropped, because the whole list replaces
						// the old property binding below.
						List<Map.Entry<String, String>> links = new ArrayList<Map.Entry<String, String>>();
						Iterator<Map.Entry<String, String>> mapEntryIterator = updatePolicyPropertyMap
								.entrySet().iterator();
						while (mapEntryIterator.hasNext()) {
							Map.Entry<String, String> mapEntry = mapEntryIterator
									.next();
							if (targetEntityPaths.contains(mapEntry.getKey())) {
								if (updateOperation != null) {
									mapEntry.setValue(updateOperation);
								}
								links.add(mapEntry);
								// Removing matched keys leaves only target entities that had no
								// entry yet.
								targetEntityPaths.remove(mapEntry.getKey());
							}
						}
						if (targetEntityPaths.size() > 0) {
							for (String targetEntityPath : targetEntityPaths) {
								// New targets get the wizard's operation if one was chosen;
								// otherwise UPDATE when source and target model paths are equal,
								// else INSERT.
								if (updateOperation != null) {
									links.add(ServiceModelHelper
											.createStringToStringMapEntry(
													targetEntityPath,
													updateOperation));
								} else if (sourceDAMPath
										.equals(targetDAMPath)) {
									links.add(ServiceModelHelper
											.createStringToStringMapEntry(
													targetEntityPath, "UPDATE"));
								} else {
									links.add(ServiceModelHelper
											.createStringToStringMapEntry(
													targetEntityPath, "INSERT"));
								}
							}
						}
						PolicyProperty propertyMap = PolicyModelHelper
								.getInputProperty(updatePolicyBinding
										.getPolicy(),
										"com.ibm.nex.core.models.policy.updatePropertyMap");
						// The collected links become a literal map binding that replaces the
						// property's previous binding.
						propertyMap.setBinding(PolicyModelHelper
								.createMapPropertyBinding(PropertyBindingType.LITERAL,
										links));
					}
					// Referenced model paths are reset to exactly source then target; refresh
					// relies on the target being at index 1.
					svcPlan.getReferencedModelPaths().clear();
					svcPlan.getReferencedModelPaths().add(sourceDAMPath);
					svcPlan.getReferencedModelPaths().add(targetDAMPath);
					PolicyProperty mapppedModels = PolicyModelHelper
							.getInputProperty(mappedPolicy,
									"com.ibm.nex.core.models.policy.mappedModels");
					List<String> modelPaths = new ArrayList<String>(2);
					modelPaths.add(sourceDAMPath);
					modelPaths.add(targetDAMPath);
					// The mapped models property receives the same two paths, in the same order,
					// as a model path list binding.
					mapppedModels.setBinding(PolicyModelHelper
							.createListPropertyBinding(PropertyBindingType.MODEL_PATH,
									modelPaths));

					if (sourceDap != null) {
						ModelUIHelper.updateServiceWithTargetPolicyStores(
								targetRootPackage, svcPlan, sourceDap);
					}
					// The plan's resource path is removed from the previous target model's service
					// reference, then added to the new target's reference, and each changed model
					// is saved and refreshed.
					String svcPath = DataAccessPlanHelper
							.getPath(svcPlan.eResource().getURI());
					com.ibm.db.models.logical.Package lastTargetModel = ModelUIHelper
							.getRootPackage(lastTargetDAMPath);
					if (lastTargetModel != null) {
						NamedReference targetSvcReference = ServiceModelHelper
								.getServiceReference(lastTargetModel);
						if (targetSvcReference != null) {
							targetSvcReference.getReferences().remove(svcPath);
							if (lastTargetModel.eResource() != null) {
								ModelUIHelper
										.saveAndRefreshResource(lastTargetModel
												.eResource());
							}
						}
					}
					NamedReference newSvcReference = ServiceModelHelper
							.getServiceReference(targetRootPackage);
					// A target root package with no service reference yet gets a new named
					// reference of type "Service" attached as an object extension.
					if (newSvcReference == null) {
						newSvcReference = SvcFactory.eINSTANCE
								.createNamedReference();
						newSvcReference.setType(Service.class.getSimpleName());
						AnnotationHelper.addObjectExtension(targetRootPackage,
								newSvcReference);
					}
					newSvcReference.getReferences().add(svcPath);
					if (targetRootPackage.eResource() != null) {
						ModelUIHelper.saveAndRefreshResource(targetRootPackage
								.eResource());
					}
				}
				// Only a save from the editor clears the dirty flag; handler-driven commits pass
				// false.
				if (save) {
					setDirty(false);
				}
			}
		} catch (Exception e) {
			ServiceUIPlugin.getDefault().log(
					"com.ibm.nex.datatools.svc.ui", e.getMessage(), e);
		}
	}

	/**
	 * The dialog lists the keys of sourceTargetColumnMap, which refreshMappedSections fills for
	 * every mapped entity. Each chosen path loses its rows and its node loses its target, so the
	 * entity shows as unmapped. If at least one path was chosen, the combo is refreshed under the
	 * current filter, the page is marked dirty and committed; cancelling changes nothing.
	 */
	private void onRemoveButtonClicked() {
		RemoveMapListSelectionDialog selectionDialog = new RemoveMapListSelectionDialog(
				Display.getCurrent().getActiveShell(),
				sourceTargetColumnMap.keySet(), new ArrayContentProvider(),
				new StringLabelProvider(),
				Messages.SourceToTargetMappingPolicyBindingSection_remvoeDialogDescription);
		selectionDialog
				.setTitle(Messages.SourceToTargetMappingPolicyBindingSection_remvoeDialogTitle);
		selectionDialog.open();
		if (selectionDialog.getReturnCode() == Window.OK) {
			Object[] results = selectionDialog.getResult();
			if (results != null) {
				for (int i = 0; i < results.length; i++) {
					String sourceEntityPath = (String) results[i];
					sourceTargetColumnMap.remove(sourceEntityPath);
					SourceTargetEntitiesMapNode node = sourceTargetEntityMap
							.get(sourceEntityPath);
					if (node != null) {
						node.setTargetEntity(null);
					}
					sourceTargetEntityMap.put(sourceEntityPath, node);
					List<MapTableEntity> columnMap = sourceTargetColumnMap
							.get(sourceEntityPath);
					if (columnMap != null && columnMap.size() > 0) {
						columnMap.clear();
						sourceTargetColumnMap.put(sourceEntityPath, columnMap);
					}
				}
				if (results.length > 0) {
					if (showUnmappedEntitiesButton.getSelection()) {
						onShowUnmappedEntityButtonClicked();
					} else {
						refreshMappedSections();
					}
					setDirty(true);
					commit(false);
				}
			}
		}
	}

	/**
	 * After the user confirms, all pairings and attribute rows are discarded and restoreMap
	 * rebuilds them by name matching; cancelling leaves everything as it was.
	 */
	private void onRestoreAutoMapButtonClicked() {

		if (MessageDialog
				.openConfirm(
						autoMapButton.getShell(),
						Messages.SourceToTargetMappingPolicyBindingSection_restoreAutoMappingTitle,
						Messages.SourceToTargetMappingPolicyBindingSection_restoreAutoMappingMessage)) {
			clearTargetEntitiesMappings();
			sourceTargetColumnMap.clear();
			restoreMap();
		}

	}

	/**
	 * Opens the target model wizard and, on success, switches the plan to the map it produced.
	 * Nothing happens when there are no source entities. The wizard opens only when a target data
	 * store, an existing source model file and the source data access plan are all present; a
	 * missing data store shows an error dialog, while a missing file or plan returns silently.
	 */
	private void onBrowseButtonClicked() {
		if (sourceTargetEntityMap.size() == 0) {

			return;
		}
		try {
			ImageDescriptor wizardImage = ServiceUIPlugin
					.getImageDescriptor(ImageDescription.TABLE_MAP_WIZARD);
			ServiceWizardContextImpl context = new ServiceWizardContextImpl();
			context.setProjectName(projectName);
			if (targetDataStore != null) {
				context.addProperty(new PolicyBindingProperty(
						"com.ibm.nex.datatools.svc.ui.targetConnection",
						targetDataStore));
				context.addBooleanProperty(
						"com.ibm.nex.datatools.svc.ui.nativeSerivce",
						this.isNativeService());
				// Non-native services also ask the wizard for an empty source-to-target map.
				if (!this.isNativeService()) {
					context.addBooleanProperty(
							"com.ibm.nex.datatools.svc.ui.emptySourceTargetMap", true);
				}
				if (sourceModelFile != null && sourceModelFile.exists()) {
					context.setLogicalModelFile(sourceModelFile);
					if (sourceDap != null) {
						context.setDataAccessPlan(sourceDap);
						TargetModelSelectWizard selectWizard = new TargetModelSelectWizard(
								context);
						selectWizard.setDefaultPageImageDescriptor(wizardImage);
						selectWizard
								.setWindowTitle(Messages.TargetModel_Selector_Title);
						WizardDialog dialog = new WizardDialog(Display
								.getCurrent().getActiveShell(), selectWizard);
						dialog.create();
						// Nothing changes unless the user finishes the wizard and the chosen
						// target file exists.
						if (dialog.open() == Window.OK) {
							IFile targetModelFile = context
									.getTargetLogicalModelFile();
							if (targetModelFile.exists()) {
								String targetModelPath = String.format(
										"%s/%s", projectName,
										targetModelFile.getName());
								targetModelText.setText(targetModelPath);
								updateOperation = context
										.getStringProperty("com.ibm.nex.datatools.svc.ui.targetOperationType");
								// Without an operation from the wizard, INSERT is used.
								if (updateOperation == null) {
									updateOperation = UpdatePolicyType.INSERT
											.getName();
								}
								// The node takes the wizard's source-to-target map and the plan is
								// updated inside a command; updateMap then reloads the pairings
								// from that new map before the page is marked dirty and committed.
								this.sourceTOTargetMappingNode
										.setPolicyBinidng(context
												.getSourceToTargetMap());
								manager.runCommand(new Runnable() {
									public void run() {
										svcPlan
												.setSourceToTargetMap(sourceTOTargetMappingNode
														.getPolicyBinidng());
									}
								});
								updateMap();
								setDirty(true);
								commit(false);
							}

						}
					}
				}
			} else {
				MessageDialog
						.openError(
								browseButton.getShell(),
								Messages.TargetModelSelectDialog_Error_Title,
								Messages.TargetModelSelectDialog_Error);
				ServiceUIPlugin.getDefault().log(
						"com.ibm.nex.datatools.svc.ui",
						"unable to load source root package", null);
			}
		} catch (Exception e) {
			// Any failure while preparing or running the wizard shows the same error dialog and is
			// logged.
			MessageDialog
					.openError(
							browseButton.getShell(),
							Messages.TargetModelSelectDialog_Error_Title,
							Messages.TargetModelSelectDialog_Error);
			ServiceUIPlugin.getDefault().log(
					"com.ibm.nex.datatools.svc.ui", e.getMessage(), e);
		}

	}

	/**
	 * Resolves the target package from the text field and does nothing if it is null. For each
	 * node, the target entity is the matching entity found by PolicyModelHelper, and the rows are
	 * the source attributes that have a matching target attribute; attributes with no match get no
	 * row. The user is told how many source entities stayed unmapped, then the page is marked
	 * dirty, committed and the combo refreshed.
	 */
	private void restoreMap() {
		String targetDAMPath = targetModelText.getText().trim();
		try {
			com.ibm.db.models.logical.Package target = (com.ibm.db.models.logical.Package) ModelUIHelper
					.getLogicalModelObject(targetDAMPath);
			if (target != null) {
				clearTargetEntitiesMappings();
				Iterator<SourceTargetEntitiesMapNode> mappingNodes = sourceTargetEntityMap
						.values().iterator();
				while (mappingNodes.hasNext()) {
					SourceTargetEntitiesMapNode mappingNode = mappingNodes
							.next();
					Entity sourceEntity = mappingNode.getSourceEntity();
					Entity targetEntity = PolicyModelHelper.getMatchingEntity(
							target, sourceEntity);
					String sourcePath = mappingNode.getSourceEntityPath();
					mappingNode.setTargetEntity(targetEntity);
					List<MapTableEntity> tableEntities = new ArrayList<MapTableEntity>();

					List<Attribute> attrs = sourceEntity.getAttributes();
					for (Attribute attr : attrs) {
						Attribute targetAttr = PolicyModelHelper
								.getMatchingAttribute(targetEntity, attr);
						if (targetAttr != null) {
							MapTableEntity tableEntity = new MapTableEntity(
									attr, targetAttr);
							tableEntities.add(tableEntity);
						}
					}

					// column mappings are keyed by source entity path
					sourceTargetColumnMap.put(sourcePath, tableEntities);

				}
				List<Entity> unMappedEntities = getEntitiesWithoutMap();
				if (unMappedEntities.size() > 0) {
					MessageDialog
							.openInformation(
									autoMapButton.getShell(),
									Messages.SourceToTargetMappingPolicyBindingSection_restoreAutoMappingTitle,
									MessageFormat
											.format(Messages.SourceToTargetMappingPolicyBindingSection_restoreAutoMapping,
													new Object[] { unMappedEntities
															.size() }));
				}
				setDirty(true);
				commit(false);
				refreshMappedSections();

			}
		} catch (CoreException e) {
			MessageDialog
					.openError(
							autoMapButton.getShell(),
							Messages.TargetModelSelectDialog_Error_Title,
							Messages.TargetModelSelectDialog_Error);

			ServiceUIPlugin.getDefault().log(
					"com.ibm.nex.datatools.svc.ui", e.getMessage(), e);
		}
	}

	/**
	 * Rebuilds entity pairings from the plan's stored mapping root; it needs svcPlan with a
	 * source-to-target map. Each resource path is "<location>/<root>". For every input and output
	 * path pair at the same index, the resource path plus the entity path of each MSL path gives a
	 * key; a node is found only when that key equals the SQL object path init stored, and its
	 * target is looked up inside the target package.
	 */
	private void updateMap() {
		String targetDAMPath = targetModelText.getText().trim();
		try {
			com.ibm.db.models.logical.Package target = (com.ibm.db.models.logical.Package) ModelUIHelper
					.getLogicalModelObject(targetDAMPath);
			if (target != null) {
				if (sourceTargetEntityMap.size() > 0) {
					MappedPolicy mappedPolicy = (MappedPolicy) svcPlan
							.getSourceToTargetMap().getPolicy();
					MappingRoot mappingRoot = mappedPolicy.getMap()
							.getMappingRoot();
					// Clearing first means entities with no mapping in the root end up unmapped
					// rather than keeping an old target.
					clearTargetEntitiesMappings();
					// A mapping root without inputs or outputs leaves every entity unmapped.
					if (mappingRoot.getInputs().size() > 0
							&& mappingRoot.getOutputs().size() > 0) {
						MSLResourceSpecification sourceResource = (MSLResourceSpecification) mappingRoot
								.getInputs().get(0);
						String sourceResourcePath = new StringBuilder(
								String.valueOf(sourceResource.getLocation())).append("/")
								.append(sourceResource.getRoot()).toString();
						MSLResourceSpecification targetResource = (MSLResourceSpecification) mappingRoot
								.getOutputs().get(0);
						String targetResourcePath = new StringBuilder(
								String.valueOf(targetResource.getLocation())).append("/")
								.append(targetResource.getRoot()).toString();
						// Attribute rows are discarded here and rebuilt lazily by
						// createSourceToTargetMappingColumn when an entity is selected or the page
						// is saved.
						sourceTargetColumnMap.clear();
						List<Mapping> mappings = mappedPolicy.getMap()
								.getNested();
						for (Mapping mapping : mappings) {
							EList<EObject> inputs = mapping.getInputs();
							EList<EObject> outputs = mapping.getOutputs();
							int size = inputs.size();
							for (int i = 0; i < size; i++) {
								MSLPath inputMSLPath = (MSLPath) inputs.get(i);
								MSLPath outputMSLPath = (MSLPath) outputs
										.get(i);

								String sourceEntityPath = new StringBuilder(
										String.valueOf(sourceResourcePath)).append(
										ServiceUIHelper
												.getEntityPath(inputMSLPath))
										.toString();
								String targetEntityPath = new StringBuilder(
										String.valueOf(targetResourcePath)).append(
										ServiceUIHelper
												.getEntityPath(outputMSLPath))
										.toString();
								SourceTargetEntitiesMapNode mapEntitiesNode = sourceTargetEntityMap
										.get(sourceEntityPath);
								if (mapEntitiesNode != null) {
									Entity sourceEntity = mapEntitiesNode
											.getSourceEntity();
									if (sourceEntity != null) {
										Entity targetEntity = (Entity) ServiceModelHelper
												.getObject(target,
														targetEntityPath);
										mapEntitiesNode
												.setTargetEntity(targetEntity);

									}
								}

							}
						}

					}
				}
				// The count dialog appears only when some source entity has no target; with no
				// nodes at all, no dialog is shown.
				List<Entity> unMappedEntities = getEntitiesWithoutMap();
				if (unMappedEntities.size() > 0) {
					MessageDialog
							.openInformation(
									autoMapButton.getShell(),
									Messages.SourceToTargetMappingPolicyBindingSection_restoreAutoMappingTitle,
									MessageFormat
											.format(Messages.SourceToTargetMappingPolicyBindingSection_restoreAutoMapping,
													new Object[] { unMappedEntities
															.size() }));
				}
				// The combo is refreshed while keeping the current show-unmapped filter.
				if (showUnmappedEntitiesButton.getSelection()) {
					onShowUnmappedEntityButtonClicked();
				} else {
					refreshMappedSections();
				}

			}
		} catch (CoreException e) {
			MessageDialog
					.openError(
							autoMapButton.getShell(),
							Messages.TargetModelSelectDialog_Error_Title,
							Messages.TargetModelSelectDialog_Error);

			ServiceUIPlugin.getDefault().log(
					"com.ibm.nex.datatools.svc.ui", e.getMessage(), e);
		}

	}

	/**
	 * Clears only the target of each node; callers that also need the attribute rows gone clear
	 * sourceTargetColumnMap themselves.
	 */
	private void clearTargetEntitiesMappings() {
		Iterator<SourceTargetEntitiesMapNode> mapNodeIterator = sourceTargetEntityMap
				.values().iterator();
		while (mapNodeIterator.hasNext()) {
			SourceTargetEntitiesMapNode node = mapNodeIterator.next();
			node.setTargetEntity(null);
		}
	}

	/**
	 * The wizard receives the target model path and only the still-unmapped source entities. On
	 * OK, the node is looked up by the chosen source entity's SQL path; if there is none, nothing
	 * changes. Otherwise rows are built by attribute matching as in restoreMap, the combo is
	 * refreshed, and the page is marked dirty and committed.
	 */
	private void onAddButtonClicked() {
		String targetModelPath = targetModelText.getText();
		List<Entity> sourceEntities = getEntitiesWithoutMap();
		AddMapEntityWizard selectionWizard = new AddMapEntityWizard(
				targetModelPath, sourceEntities);
		selectionWizard.setWindowTitle(Messages.AddMapWizard_Title);

		WizardDialog dialog = new WizardDialog(Display.getCurrent()
				.getActiveShell(), selectionWizard);
		dialog.create();
		if (dialog.open() == Window.OK) {
			final Entity sourceEntity = selectionWizard.getSourceEntity();
			Entity targetEntity = selectionWizard.getTargetEntity();
			String sourcePath = ModelUIHelper.getSQLObjectPath(sourceEntity);
			SourceTargetEntitiesMapNode mappingNode = sourceTargetEntityMap
					.get(sourcePath);
			if (mappingNode != null) {
				mappingNode.setTargetEntity(targetEntity);
				List<MapTableEntity> tableEntities = new ArrayList<MapTableEntity>();
				List<Attribute> attrs = sourceEntity.getAttributes();
				for (Attribute attr : attrs) {
					Attribute targetAttr = PolicyModelHelper
							.getMatchingAttribute(targetEntity, attr);
					if (targetAttr != null) {
						MapTableEntity tableEntity = new MapTableEntity(attr,
								targetAttr);
						tableEntities.add(tableEntity);
					}
				}
				sourceTargetColumnMap.put(sourcePath, tableEntities);

				if (showUnmappedEntitiesButton.getSelection()) {
					onShowUnmappedEntityButtonClicked();
				} else {
					refreshMappedSections();
				}

				setDirty(true);
				commit(false);
			}
		}

	}

	/**
	 * Returns the source entity of each node that has a source but no target, in the map's hash
	 * order; the Add wizard, the buttons and the unmapped-count dialogs all use it.
	 */
	private List<Entity> getEntitiesWithoutMap() {
		List<Entity> entities = new ArrayList<Entity>();
		Iterator<SourceTargetEntitiesMapNode> mapNodeIterator = sourceTargetEntityMap
				.values().iterator();
		while (mapNodeIterator.hasNext()) {
			SourceTargetEntitiesMapNode node = mapNodeIterator.next();
			if (node.getTargetEntity() == null && node.getSourceEntity() != null) {
				entities.add(node.getSourceEntity());
			}
		}
		return entities;

	}

	/**
	 * Browse is disabled for a transform service, or when any target policy binding has an id
	 * other than the four allowed policies; null ids are ignored. With an empty target path, Add,
	 * Auto Map and Remove are off. Otherwise Auto Map is on, Add needs an unmapped entity and
	 * Remove a mapped one: 4 nodes with 1 unmapped enable both, and 4 unmapped disable Remove.
	 */
	private void updateButtons() {
		if (sourceTOTargetMappingNode != null) {
			boolean enable = true;
			ServiceAccessPlan accessPlan = (ServiceAccessPlan) sourceTOTargetMappingNode
					.getAccessPlan();
			EObject root = containmentService.getRootElement(accessPlan);
			if (accessPlan != null) {
				if (root instanceof Service) {
					String svcType = ((Service) root).getType();
					if (svcType != null
							&& svcType
									.equals("com.ibm.nex.datatools.svc.ui.transformService")) {
						enable = false;
					}
				}
				if (enable) {
					List<PolicyBinding> bindings = accessPlan
							.getTargetPolicyBindings();

					// any target policy other than the known ones disables browsing
					for (PolicyBinding binding : bindings) {
						String policyId = binding.getPolicy().getId();
						if (policyId != null
								&& !policyId
										.equals("com.ibm.nex.ois.runtime.policy.sourceToTargetMapPolicy")
								&& !policyId
										.equals("com.ibm.nex.ois.runtime.policy.updatePolicy")
								&& !policyId
										.equals("com.ibm.nex.ois.runtime.policy.dataStorePolicy")
								&& !policyId.equals("com.ibm.nex.ois.runtime.policy.serviceDiagnosticsPolicy")) {
							enable = false;
							break;
						}
					}
				}

				browseButton.setEnabled(enable);
			}
		}
		if (targetModelText != null
				&& targetModelText.getText().trim().equals("")) {
			addMapButton.setEnabled(false);
			autoMapButton.setEnabled(false);
			removeButton.setEnabled(false);
		} else if (sourceTargetEntityMap != null) {
			List<Entity> unMappList = getEntitiesWithoutMap();
			addMapButton.setEnabled(unMappList.size() != 0);
			autoMapButton.setEnabled(true);
			removeButton.setEnabled(unMappList.size() != sourceTargetEntityMap
					.size());
		}

	}

	/**
	 * List selection dialog used by Remove; its only addition is a help context on its shell.
	 */
	private class RemoveMapListSelectionDialog extends ListSelectionDialog {

		public RemoveMapListSelectionDialog(Shell parentShell, Object input,
				IStructuredContentProvider contentProvider,
				ILabelProvider labelProvider, String message) {
			super(parentShell, input, contentProvider, labelProvider, message);
		}

		protected void configureShell(Shell shell) {
			super.configureShell(shell);
			PlatformUI.getWorkbench().getHelpSystem()
					.setHelp(shell, "com.ibm.nex.datatools.svc.ui.RemoveMappingSelectDialog");
		}
	}

	/**
	 * Rebuilds the rows for one entity pair by scanning the node's mapping root for path pairs
	 * whose entity paths equal the SQL paths of both entities. Attribute names are the last path
	 * segment, resolved with ModelUIHelper.getAttribute. Nothing is built without a node and an
	 * update policy binding. An existing list is cleared in place, so it stays in the map even if
	 * nothing matches; a new list is stored only when it gained rows.
	 */
	private void createSourceToTargetMappingColumn(Entity sourceEntity,
			Entity targetEntity, final String souceTOTargetEnttityMapText) {
		if (sourceEntity != null && targetEntity != null) {
			String sourceEntityPath = ModelUIHelper.getSQLObjectPath(sourceEntity);
			String targetEntityPath = ModelUIHelper.getSQLObjectPath(targetEntity);
			if (sourceTOTargetMappingNode != null
					&& updatePolicyBinding != null) {

				MappedPolicy mappedPolicy = (MappedPolicy) sourceTOTargetMappingNode
						.getPolicyBinidng().getPolicy();
				MappingRoot mappingRoot = mappedPolicy.getMap()
						.getMappingRoot();
				if (mappingRoot.getInputs().size() > 0
						&& mappingRoot.getOutputs().size() > 0) {
					MSLResourceSpecification sourceResource = (MSLResourceSpecification) mappingRoot
							.getInputs().get(0);
					String sourceResourcePath = new StringBuilder(String.valueOf(sourceResource
							.getLocation())).append("/")
							.append(sourceResource.getRoot()).toString();
					MSLResourceSpecification targetResource = (MSLResourceSpecification) mappingRoot
							.getOutputs().get(0);
					String targetResourcePath = new StringBuilder(String.valueOf(targetResource
							.getLocation())).append("/")
							.append(targetResource.getRoot()).toString();
					List<MapTableEntity> entityList = null;
					if (sourceTargetColumnMap
							.containsKey(souceTOTargetEnttityMapText)) {
						entityList = sourceTargetColumnMap
								.get(souceTOTargetEnttityMapText);
						entityList.clear();
					} else {
						entityList = new ArrayList<MapTableEntity>();
					}
					// Inputs and outputs are read at the same index, so each mapping must have at
					// least as many outputs as inputs.
					List<Mapping> mappings = mappedPolicy.getMap().getNested();
					for (Mapping mapping : mappings) {
						EList<EObject> inputs = mapping.getInputs();
						EList<EObject> outputs = mapping.getOutputs();
						int size = inputs.size();
						for (int i = 0; i < size; i++) {
							MSLPath inputMSLPath = (MSLPath) inputs.get(i);
							MSLPath outputMSLPath = (MSLPath) outputs.get(i);

							String sourceAttributeName = getAttributeName(inputMSLPath);
							String targetAttributeName = getAttributeName(outputMSLPath);
							String sourceEntityMapPath = new StringBuilder(
									String.valueOf(sourceResourcePath)).append(
									ServiceUIHelper.getEntityPath(inputMSLPath))
									.toString();
							String targetEntityMapPath = new StringBuilder(
									String.valueOf(targetResourcePath)).append(
									ServiceUIHelper.getEntityPath(outputMSLPath))
									.toString();
							if (sourceEntityPath.equals(sourceEntityMapPath)
									&& targetEntityPath
											.equals(targetEntityMapPath)) {
								Attribute sourceAttribute = ModelUIHelper
										.getAttribute(sourceEntity,
												sourceAttributeName);
								Attribute targetAttribute = ModelUIHelper
										.getAttribute(targetEntity,
												targetAttributeName);
								MapTableEntity tableEntity = new MapTableEntity(
										sourceAttribute, targetAttribute);
								entityList.add(tableEntity);
							}
						}
					}
					if (!entityList.isEmpty()) {
						sourceTargetColumnMap.put(souceTOTargetEnttityMapText,
								entityList);
					}
				}
			}
		}
	}

	/**
	 * Loads the plan from the current node, its referenced data access plan, the first non-lookup
	 * target data store and the source model file from the first referenced path. Each entity
	 * selected in a copy of the plan's selection policy becomes a node with no target, keyed by
	 * its SQL object path. Existing entries with the same path are replaced and none are removed.
	 * A CoreException is logged and skips the remaining steps.
	 */
	private void init() {
		svcPlan = (ServiceAccessPlan) sourceTOTargetMappingNode.getAccessPlan();
		try {
			sourceDap = ServiceModelUIHelper.getReferencedDataAccessPlan(svcPlan);

			List<PolicyBinding> targetPolicyBindings = ServiceModelUIHelper
					.getTargetDataStorePolicies(svcPlan);
			for (PolicyBinding targetPolicyBinding : targetPolicyBindings) {
				if (!DatastorePolicyBindingFactory
						.isLookupDataStorePolicy(targetPolicyBinding)) {
					targetDataStore = targetPolicyBinding;
					break;
				}
			}
			List referencePath = svcPlan.getReferencedModelPaths();
			if (referencePath != null && referencePath.size() > 0) {
				sourceModelMath = (String) referencePath.get(0);
				sourceModelFile = ModelUIHelper
						.getFileByPath(sourceModelMath);
			}
			if (sourceModelFile != null) {

				com.ibm.db.models.logical.Package sourceModel = ModelUIHelper
						.getRootPackage(sourceModelFile);
				List<Entity> selectedEntites = ServiceUIHelper
						.getSelectedEntities(ServiceModelUIHelper
								.getSelectionPolicyBindingCopy(svcPlan),
								sourceModel);
				for (Entity selectedEntity : selectedEntites) {
					String path = ModelUIHelper
							.getSQLObjectPath(selectedEntity);
					sourceTargetEntityMap.put(path,
							new SourceTargetEntitiesMapNode(selectedEntity,
									null));
				}
			}

		} catch (CoreException e) {
			ServiceUIPlugin.getDefault().log(
					"com.ibm.nex.datatools.svc.ui", e.getMessage(), e);
		}
	}

	/**
	 * True only when the plan's container is a Service that ServiceModelUIHelper reports as
	 * native.
	 */
	private boolean isNativeService() {
		if (svcPlan != null) {
			EObject parent = containmentService.getContainer(svcPlan);
			if (parent instanceof Service) {
				return ServiceModelUIHelper.isNativeService((Service) parent);
			}
		}
		return false;
	}

	/**
	 * Pairs a source entity with its target entity and caches both SQL object paths, recomputed by
	 * the setters each time an entity is set; the combo label and the mapped target label read the
	 * cached paths.
	 */
	private class SourceTargetEntitiesMapNode {
		private Entity sourceEntity;
		private Entity targetEntity;
		private String sourceEntityPath;
		private String targetEntityPath;

		SourceTargetEntitiesMapNode(Entity sourceEntity, Entity TargetEntity) {
			setSourceEntity(sourceEntity);
			setTargetEntity(targetEntity);
		}

		public Entity getSourceEntity() {
			return sourceEntity;
		}

		public void setSourceEntity(Entity sourceEntity) {
			this.sourceEntity = sourceEntity;
			if (sourceEntity == null) {
				sourceEntityPath = null;
			}
			sourceEntityPath = ModelUIHelper
					.getSQLObjectPath(sourceEntity);
		}

		public Entity getTargetEntity() {
			return targetEntity;
		}

		public void setTargetEntity(Entity targetEntity) {
			this.targetEntity = targetEntity;
			if (targetEntity == null) {
				targetEntityPath = null;
			}
			targetEntityPath = ModelUIHelper
					.getSQLObjectPath(targetEntity);
		}

		public String getSourceEntityPath() {
			return sourceEntityPath;
		}

		public String getTargetEntityPath() {
			return targetEntityPath;
		}
	}

	/**
	 * When the combo selects a node, the label shows its target path, or "?" when it has none. The
	 * rows come from sourceTargetColumnMap, built from the mapping root when missing or empty, and
	 * an empty list is used if that still yields nothing so the table is cleared. The pair then
	 * gets both entities and the rows, and the counts are updated.
	 */
	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		if (event.getSource() == sourceEntitiesCombo) {
			Object selectedObject = ((IStructuredSelection) event
					.getSelection()).getFirstElement();
			if (selectedObject instanceof SourceTargetEntitiesMapNode) {
				SourceTargetEntitiesMapNode selectedEntity = (SourceTargetEntitiesMapNode) selectedObject;

				String sourceEntityPath = selectedEntity.getSourceEntityPath();
				String targetEnityPath = selectedEntity.getTargetEntityPath();
				if (targetEnityPath == null) {
					targetEnityPath = "?";
				}
				mappedTargetEntityLabel.setText(targetEnityPath);
				List<MapTableEntity> tableInputs = sourceTargetColumnMap
						.get(sourceEntityPath);
				if (tableInputs == null || tableInputs.isEmpty()) {
					createSourceToTargetMappingColumn(
							selectedEntity.getSourceEntity(),
							selectedEntity.getTargetEntity(), sourceEntityPath);
					tableInputs = sourceTargetColumnMap.get(sourceEntityPath);
				}
				if (tableInputs == null) {
					tableInputs = new ArrayList<MapTableEntity>();
				}
				pair.setSourceEntity(selectedEntity.getSourceEntity());
				pair.setTargetEntity(selectedEntity.getTargetEntity());
				pair.setInputList(tableInputs);
				updateUnmappedAttributeLabel();
			}
		}
		// The form is reflowed for every event so the layout adapts to the new label text.
		managedForm.reflow(true);
	}
}
