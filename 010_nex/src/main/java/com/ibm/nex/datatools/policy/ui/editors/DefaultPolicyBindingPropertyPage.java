package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.datatools.core.internal.ui.command.DataToolsUICommandManager;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.ui.Messages;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.ImageDescription;
import com.ibm.nex.datatools.policy.ui.editors.wizards.GenericPolicyWizardPage;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindWizardContext;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicyBindWizardContextImpl;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PreserveFlags;
import com.ibm.nex.datatools.policy.ui.editors.wizards.SourceOptionMapContentProvider;
import com.ibm.nex.datatools.policy.ui.utils.PolicyUIInfo;
import com.ibm.nex.datatools.policy.ui.utils.PolicyUIProviderDescriptor;
import com.ibm.nex.datatools.policy.ui.utils.PrivacyPolicyHelper;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.forms.IDetailsPage;
import org.eclipse.ui.forms.IFormColors;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public class DefaultPolicyBindingPropertyPage implements
		IDetailsPage, IPropertyChangeListener, SelectionListener {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	protected PolicyBindingNode policyBindingNode;

	private Policy policy;

	private String policyId;

	private CTabFolder tabFolder;
	private StackLayout pagesLayout;

	protected IManagedForm managedForm;

	private Label nameText;

	private Label policyType;

	private Composite generalPage;
	
	private PreserveOptionsPanel preserveOptionsPage;
	
	private Button preserveCheckAll;
	private Button preserveUncheckAll;

	private List<PolicyEditorPage> editorPages;

	private List<Composite> panels;

	private Composite pagesContainer;

	private Map<String, Widget> propertyWidgetMap;

	private Cursor cursor;

	private boolean isDirty;

	private PolicyEditorPageProvider editorPageProvider;
	
	private TableViewer preserveOptionViewer;

	private static final DataToolsUICommandManager manager = DataToolsUICommandManager.INSTANCE;

	protected boolean initialized;

	/**
	 * Sets policyId to the supplied argument.
	 * 
	 * @param policyId
	 */
	public DefaultPolicyBindingPropertyPage(String policyId) {
		super();
		this.policyId = policyId;
		try {
			policy = PolicyModelHelper.createPolicy(policyId);
			// The cursor and collections are created only if the policy loads; a CoreException
			// leaves panels and the widget map null and later layout calls fail.
			cursor = new Cursor(Display.getCurrent(), SWT.CURSOR_HAND);
			panels = new ArrayList<Composite>();
			propertyWidgetMap = new HashMap<String, Widget>();
		} catch (CoreException e) {
			DataAccessPlanUIPlugin
					.getDefault()
					.log("com.ibm.nex.datatools.policy.ui", e.getMessage(), e);
		}
	}
	
	/**
	 * <p>
	 * Creates the controls of this section page as a child of the supplied
	 * parent composite. Section pages are responsible for the creation of the
	 * controls for their section. This is typically where the user interface
	 * widgets are laid out within the supplied parent.
	 * </p>
	 * 
	 * 
	 * @param parent
	 *            The parent composite; this parameter cannot be null
	 */
	public void createContents(Composite parent) {

		GridLayout layout = new GridLayout();
		parent.setLayout(layout);

		FormToolkit toolkit = managedForm.getToolkit();

		Section section = toolkit.createSection(parent, Section.DESCRIPTION
				| ExpandableComposite.TITLE_BAR);

		if (policy != null) {
			section.setText(policy.getLabel());
			if (policy.getDescription() != null) {
				section.setDescription(policy.getDescription());

			}

		}

		GridData sectionData = new GridData(GridData.FILL_BOTH);
		sectionData.grabExcessHorizontalSpace = true;
		section.setLayoutData(sectionData);

		Composite client = toolkit.createComposite(section);

		GridLayout clientlayout = new GridLayout();
		clientlayout.numColumns = 1;
		clientlayout.marginLeft = 0;
		clientlayout.marginRight = 0;

		client.setLayout(clientlayout);
		GridData clientGridData = new GridData(GridData.FILL_BOTH);
		clientGridData.grabExcessHorizontalSpace = true;
		clientGridData.grabExcessVerticalSpace = true;
		client.setLayoutData(clientGridData);

		tabFolder = new CTabFolder(client, SWT.TOP | SWT.BORDER
				| SWT.FLAT);

		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.heightHint = 0;
		// A zero height hint shows only the tab strip; the panel contents live in the stack
		// container below.
		tabFolder.setLayoutData(gd);
		// change the tab folder's 3D color to FormColors.
		toolkit.getColors().initializeSectionToolBarColors();
		Color backGroundColor = toolkit.getColors().getColor(
				IFormColors.TB_BG);
		tabFolder.setBackground(backGroundColor);
		Color selectedColor = Display.getCurrent().getSystemColor(32);
		tabFolder.setSelectionBackground(new Color[] {
				selectedColor,
				toolkit.getColors().getBackground() },
				new int[] { 60 }, true);
		
		tabFolder.setCursor(cursor);
		tabFolder.setBorderVisible(true);
		tabFolder.setSimple(false);
		
		pagesContainer = toolkit.createComposite(client);
		
		GridData pagesContainerGridData = new GridData(GridData.FILL_BOTH);
		pagesContainerGridData.grabExcessHorizontalSpace = true;
		pagesContainerGridData.grabExcessVerticalSpace = true;
		pagesContainer.setLayoutData(pagesContainerGridData);
		
		pagesLayout = new StackLayout();		
		pagesContainer.setLayout(pagesLayout);		
		
		createGeneralPage(toolkit, pagesContainer);
		
		createPreserveOptionsPage(toolkit, pagesContainer);
		
		createPropertyPages(toolkit,
				pagesContainer);

		// should be after the panels are constructed.
		createTabs();

		// The stack starts on the first panel, which is the general page whenever it was created;
		// if no panel was added this throws, because panels is filled only by createTabs.
		pagesLayout.topControl = panels.get(0);

		tabFolder.setSelection(0);
		tabFolder.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {
				tabSelected();
			}

			public void widgetSelected(SelectionEvent e) {
				widgetDefaultSelected(e);
			}
		});
		// Selection is set again after the listener is added, so the first tab is selected either
		// way.
		tabFolder.setSelection(0);

		toolkit.paintBordersFor(client);
		section.setClient(client);
	}

	/**
	 * <p>
	 * Commits the changes of this section page. A the policy section allows the
	 * user to modify a policy. On commit, it will updates its input element
	 * with the modifications.
	 * </p>
	 * 
	 * @param onSave
	 *            a boolean indicating if the save operation causing this commit
	 *            originated directly from the part that is managed by this
	 *            managed form
	 */
	public void commit(final boolean onSave) {
		manager.runCommand(new Runnable() {

			public void run() {
				if (preserveOptionViewer != null) {
					// Only a non-empty flag list is written back; an empty table leaves the stored
					// preservation options untouched.
					List<PreserveFlags> flags = (List<PreserveFlags>) preserveOptionViewer
							.getInput();
					if (flags != null && !flags.isEmpty()) {
						PolicyProperty preservationOptionsProperty = PolicyModelHelper
								.getInputProperty(policyBindingNode
										.getPolicyBinidng().getPolicy(),
										"com.ibm.nex.core.models.policy.valuePreservationOptions");
						if (preservationOptionsProperty != null) {
							// Each flag becomes one path-to-encoded-option entry, and the whole
							// map replaces the property binding as a literal.
							List<Map.Entry<String, String>> encodedPreservationOptionsList = new ArrayList<Map.Entry<String, String>>(
									flags.size());
							for (PreserveFlags flag : flags) {
								encodedPreservationOptionsList
										.add(new AbstractMap.SimpleEntry<String, String>(
												flag.getPath(), flag
														.getPolicyBindingString()));
							}
							preservationOptionsProperty
									.setBinding(PolicyModelHelper
											.createMapPropertyBinding(
													PropertyBindingType.LITERAL,
													encodedPreservationOptionsList));
						}
					}
				}
				// The provider save runs even if writing the preserve options was skipped; the
				// dirty flag is cleared only when the commit comes from a save.
				if (editorPageProvider != null && policyBindingNode != null) {
					try {
						editorPageProvider.onEditorSave(policyBindingNode);
					} catch (CoreException e) {
						DataAccessPlanUIPlugin
								.getDefault()
								.log(
										"com.ibm.nex.datatools.policy.ui",
										e.getMessage(),
										e);
					}
					if (onSave) {
						setDirty(false);
					}
				}
			}
		});
	}

	/**
	 * <p>
	 * Disposes of the resources used by the this section page.
	 * </p>
	 * 
	 */
	public void dispose() {
	}

	/**
	 * <p>
	 * Initializes this section page in the supplied managed form. During
	 * initialization, the section page may reference the managed form resources
	 * such as the master block or toolkit.
	 * </p>
	 * 
	 * @param form
	 *            a managed form for the section page; this parameter cannot be
	 *            null
	 */
	public void initialize(IManagedForm form) {
		managedForm = form;
	}

	/**
	 * <p>
	 * Returns a boolean indicating if this section page is dirty. A dirty
	 * section page has uncommitted changes. The policy section is dirty when
	 * the user modifies a value of the policy via the UI.
	 * </p>
	 * 
	 * @return a boolean indicating if this section is dirty
	 */
	public boolean isDirty() {
		return isDirty;
	}

	/**
	 * <p>
	 * The policy section does not support this method, so this implementation
	 * returns false.
	 * </p>
	 * 
	 * @return a boolean indicating if this section page is stale
	 */
	public boolean isStale() {
		return false;
	}

	/**
	 * <p>
	 * Refreshes the user interface of this section page. The policy section
	 * will use the new policy to display and allow for modification of the
	 * policy properties.
	 * </p>
	 * 
	 */
	public void refresh() {
		if (policyBindingNode != null) {
			boolean isPolicyInError = false;
			setGenerlPageInfo();
			setPreserveOptionsInfo();
			if (editorPages != null) {
				for (PolicyEditorPage editorPage : editorPages) {
					if (editorPage instanceof GenericPolicyWizardPage) {

						PolicyBindWizardContext wizardContext = ((GenericPolicyWizardPage) editorPage)
								.getPolicyBindWizardContext();
						if (wizardContext == null) {
							wizardContext = new PolicyBindWizardContextImpl();
							((GenericPolicyWizardPage) editorPage)
									.setPolicyBindWizardContext(wizardContext);
						}
						wizardContext.setAccessPlan(policyBindingNode
								.getAccessPlan());
						// A single-value policy gets its target attribute preselected in the
						// wizard; multi-value policies leave the selection untouched.
						if (!PrivacyPolicyHelper
								.isMultiValuePolicy(policyBindingNode
										.getPolicyBinidng())) {
							wizardContext
									.setSelectedItem(PrivacyPolicyHelper
											.getTargetAttributePath(policyBindingNode
													.getPolicyBinidng()));
						}
					}
					editorPage.setPolicyBindingNode(policyBindingNode);
					// A page failing validation gets the error image on its tab, and one failure
					// puts the whole policy in error.
					if (editorPage.validatePage(true)) {
						this.updatePropertyPageIcon(editorPage, false);
					} else {
						this.updatePropertyPageIcon(editorPage, true);
						isPolicyInError = true;
					}
					// Every refresh returns to the first tab, so the user always lands on the
					// general page after changing selection.
					pagesLayout.topControl = generalPage;
					tabFolder.setSelection(0);
					pagesContainer.layout();
					
				}
			}
			this.updatePolicyStatus(isPolicyInError);
		}
	}

	/**
	 * <p>
	 * Does nothing for this page.
	 * </p>
	 * 
	 */
	public void setFocus() {

	}

	/**
	 * <p>
	 * The policy section does not support this method, so this returns
	 * false.
	 * </p>
	 * 
	 * @return a boolean indicating if the supplied input is valid
	 */
	public boolean setFormInput(Object input) {
		return false;
	}

	/**
	 * <p>
	 * Notifies this section page that the selection in the master part has
	 * changed. The selection, which can be a new composite artifact or null.
	 * </p>
	 * 
	 * @param part
	 * @param selection
	 *            to the active artifact. A null value indicates no selection.
	 */
	public void selectionChanged(IFormPart part, ISelection selection) {
		// Anything other than exactly one selected element clears the current binding, and refresh
		// then does nothing.
		IStructuredSelection selectedNode = (IStructuredSelection) selection;
		if (selectedNode.size() == 1) {
			policyBindingNode = (PolicyBindingNode) selectedNode
					.getFirstElement();
		} else {
			policyBindingNode = null;
		}
		// Refresh runs with initialized false so property changes fired while loading a new
		// binding do not mark the page dirty.
		initialized = false;
		refresh();
		initialized = true;
	}

	/**
	 * <p>
	 * Sets the dirty state of this page.
	 * </p>
	 * 
	 * @param dirty
	 *            a boolean indicating if this page is dirty or not
	 */
	public void setDirty(boolean dirty) {
		// The form is notified only on an actual change of state.
		if (isDirty != dirty) {
			isDirty = dirty;
			managedForm.dirtyStateChanged();
		}
	}

	/**
	 * Adds the top tabs. This is made after all pages are created.
	 * 
	 */
	private void createTabs() {
		if (generalPage != null) {
			CTabItem item = new CTabItem(tabFolder, SWT.NONE);
			item.setText(Messages
					.getString("AbstractEditor.general_page_title"));
			panels.add(generalPage);
		}
		
		if(preserveOptionsPage != null) {
			CTabItem item = new CTabItem(tabFolder, SWT.NONE);
			item.setText(com.ibm.nex.datatools.policy.ui.utils.Messages.PreserveOptionsPanel_title);
			panels.add(preserveOptionsPage);
		}
		if (editorPages != null) {
			for (PolicyEditorPage editorPage : editorPages) {
				Composite panel = editorPage.getPanel(null);
				if (panel != null) {
					CTabItem propertyItem = new CTabItem(tabFolder, SWT.NONE);
					propertyItem.setText(editorPage.getPageTitle());
					panels.add(panel);
				}
			}
		}
	}

	/**
	 * Creates the general page.
	 * 
	 * @param toolkit
	 * @param parent
	 */
	private void createGeneralPage(FormToolkit toolkit, Composite parent) {
		generalPage = toolkit.createComposite(parent, SWT.NONE);
		generalPage.setLayout(new GridLayout());
		Group generalGroup = new Group(generalPage, SWT.NONE);
		generalGroup.setBackground(generalPage.getBackground());
		generalGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false));
		GridLayout clientlayout = new GridLayout();
		clientlayout.numColumns = 3;
		clientlayout.makeColumnsEqualWidth = false;
		clientlayout.marginLeft = 0;
		clientlayout.marginRight = 0;

		generalGroup.setLayout(clientlayout);

		String nameLabelString = com.ibm.nex.core.ui.Messages.getString("GenericNameAndVersionPanel.name");

		createLabel(toolkit, generalGroup, nameLabelString, SWT.NONE);

		nameText = createLabel(toolkit, generalGroup, "", SWT.NONE);
		
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.grabExcessHorizontalSpace = true;
		// The same layout data is shared by every value label so each spans the remaining two
		// columns.
		gd.horizontalSpan = 2;
		nameText.setLayoutData(gd);
		
		createLabel(toolkit, generalGroup, com.ibm.nex.datatools.policy.ui.utils.Messages.GeneralPropertyPage_PolicyName, SWT.NONE);
		
		policyType = createLabel(toolkit, generalGroup, "", SWT.NONE);
		// This dereferences policy before the null check below, so a policy that failed to load
		// throws here.
		policyType.setText(policy.getName());
		policyType.setLayoutData(gd);
		
		if (policy != null) {
			PolicyProperty inputEntity = PolicyModelHelper.getInputProperty(
					policy, "com.ibm.nex.core.models.policy.inputEntity");
		
			if (inputEntity != null) {
				createLabel(toolkit, generalGroup, com.ibm.nex.datatools.policy.ui.utils.Messages.GeneralPropertyPage_Attribute, SWT.NONE);

				Label attributeValue = createLabel(toolkit, generalGroup, "", SWT.NONE);
				attributeValue.setLayoutData(gd);
				propertyWidgetMap.put("com.ibm.nex.core.models.policy.inputEntity", attributeValue);
			}
			else {
				PolicyProperty outputEntity = PolicyModelHelper.getInputProperty(
						policy, "com.ibm.nex.core.models.policy.outputEntity");
				
				if (outputEntity != null) {
						createLabel(toolkit, generalGroup, com.ibm.nex.datatools.policy.ui.utils.Messages.GeneralPropertyPage_Attribute, SWT.NONE);

						Label outPutValue = createLabel(toolkit, generalGroup, "", SWT.NONE);
						outPutValue.setLayoutData(gd);
						propertyWidgetMap.put("com.ibm.nex.core.models.policy.outputEntity", outPutValue);
				}
			}
			

			generalPage.layout();
		}
	}
	
	/**
	 * Creates the preserve options page
	 * 
	 * @param toolkit
	 * @param parent
	 */
	private void createPreserveOptionsPage(FormToolkit toolkit, Composite parent) {
		PolicyProperty preservationOptionsProperty = PolicyModelHelper.getInputProperty(policy,
				"com.ibm.nex.core.models.policy.valuePreservationOptions");
		// The preserve options tab exists only for policies with the preservation options property
		// or for lookup policies; otherwise all its fields stay null.
		if(preservationOptionsProperty != null || PrivacyPolicyHelper.isLookupPolicy(policy)) {
			preserveOptionsPage = new PreserveOptionsPanel(toolkit, parent, SWT.NONE);
			preserveOptionViewer = preserveOptionsPage.getOptionsViewer();
			preserveOptionViewer.setContentProvider(new SourceOptionMapContentProvider());
			TableViewerColumn[] columnViewers = preserveOptionsPage.getColumns();
			if (columnViewers != null) {
				for (int i = 0; i < columnViewers.length; i++) {
					columnViewers[i].setLabelProvider(new PreservedOptionsTableLabelProvider());
					// Column 0 is read-only; every other column gets an editor whose changes reach
					// propertyChange through this page.
					if (i != 0) {
						PreserveOptionsEditSupport columnEditor = new PreserveOptionsEditSupport(preserveOptionViewer,
								(PreserveOptionsTableEnum) columnViewers[i].getColumn().getData());
						columnEditor.addPropertyChangeListener(this);
						columnViewers[i].setEditingSupport(columnEditor);
					}
				}
			}
			preserveOptionViewer.getTable().addFocusListener(new FocusListener() {

				public void focusGained(FocusEvent e) {
					if (e.getSource() == preserveOptionViewer.getTable()) {
						// On focus with nothing selected, the first row is selected so keyboard
						// editing has a target.
						if (preserveOptionViewer.getSelection() == null 
								|| preserveOptionViewer.getSelection().isEmpty()) {
							List<PreserveFlags> input = (List<PreserveFlags>) preserveOptionViewer.getInput();
							if (input != null && input.size() > 0) {
								preserveOptionViewer.setSelection(new StructuredSelection(
										input.get(0)));
							}
						}
					}
				}

				public void focusLost(FocusEvent e) {
				}
				
			});
			preserveCheckAll = preserveOptionsPage.getCheckAllButton();
			// Both buttons stay disabled until setPreserveOptionsInfo loads a non-empty list; they
			// are not disabled again when a later list is empty.
			preserveCheckAll.setEnabled(false);
			preserveCheckAll.addSelectionListener(this);
			preserveUncheckAll = preserveOptionsPage.getUncheckAllButton();
			preserveUncheckAll.setEnabled(false);
			preserveUncheckAll.addSelectionListener(this);
		}
	}

	/**
	 * Creates the policy binding pages.
	 * 
	 * @param toolkit
	 * @param parent
	 */
	protected void createPropertyPages(FormToolkit toolkit,
			Composite parent) {
		if (policyId != null) {
			// An explicitly set provider wins; otherwise it comes from the selected binding, or
			// from the first registered UI descriptor for this policy id.
			if (editorPageProvider == null) {
				if (policyBindingNode != null){
					editorPageProvider = policyBindingNode
							.getEditorPageProvider();
				}
				else {
					PolicyUIInfo policyUIInfo = DataAccessPlanUIPlugin
							.getDefault().getPolicyUIInfo();
					try {
						List<PolicyUIProviderDescriptor> policyUIDescriptors = policyUIInfo
								.getPolicyUIDescriptors(policyId);
						if (policyUIDescriptors != null
								&& !policyUIDescriptors.isEmpty()) {
							PolicyUIProviderDescriptor policyUIDescriptor = policyUIDescriptors
									.get(0);
							editorPageProvider = (PolicyEditorPageProvider) policyUIDescriptor
									.getEditorPageProvider();
						}
					} catch (CoreException e) {
						DataAccessPlanUIPlugin.getDefault().log(
								"com.ibm.nex.datatools.policy.ui", e.getMessage(),
								e);
					}
				}
			}
			if (editorPageProvider != null) {
	
				editorPageProvider.setPolicyId(policyId);
				editorPages = editorPageProvider
						.getPolicyBindPages();
				
				if (editorPages != null) {
					for (PolicyEditorPage editorPage : editorPages) {						
						// Creating each panel under the stack container here lets createTabs later
						// fetch it with a null parent.
						editorPage.getPanel(parent);
						editorPage.addPropertyChangeListener(this);
						
					}
					// Modify listeners and the details page are wired only when the provider
					// returned pages.
					editorPageProvider.addModifyListeners();
					editorPageProvider.setDetailsPage(this);
				}
			}
		}
	}

	/**
	 * Creates a label.
	 * 
	 * @param toolkit
	 * @param parent
	 * @param labelText
	 * @param style
	 * @return
	 */
	private Label createLabel(FormToolkit toolkit, Composite parent,
			String labelText, int style) {
		Label label = toolkit.createLabel(parent, labelText, style);
		GridData gd = new GridData(GridData.BEGINNING);
		label.setLayoutData(gd);

		return label;
	}

	/**
	 * Creates a text.
	 * 
	 * @param toolkit
	 * @param parent
	 * @param style
	 * @return
	 */
	private Text createText(FormToolkit toolkit, Composite parent, int style) {
		Text text = toolkit.createText(parent, "", style);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalSpan = 2;
		text.setLayoutData(gd);
		return text;
	}
	
	/**
	 * Shows the panel of the selected tab.
	 * 
	 */
	
	private void tabSelected() {
		int index = tabFolder.getSelectionIndex();
		// The index is checked because a tab may exist without a panel only if createTabs and
		// panels drift apart; tabs and panels are added in the same order so the tab index is the
		// panel index.
		if (index < panels.size()) {
			Control oldTopControl = pagesLayout.topControl;
			Composite selectedPanel = panels.get(index);
			pagesLayout.topControl = selectedPanel;
			if (oldTopControl != pagesLayout.topControl) {
				pagesContainer.layout();
			}
		}
	}
	
	/**
	 * Sets general page info.
	 * 
	 */
	private void setGenerlPageInfo() {
		if (policyBindingNode != null && generalPage != null) {
			PolicyBinding binding = policyBindingNode.getPolicyBinidng();			
			if (nameText != null) {
				nameText.setText(binding.getName());
			}
			if (propertyWidgetMap != null) {
				Iterator<String> keyIterator = propertyWidgetMap.keySet().iterator();
				while(keyIterator.hasNext()) {
					String propertyId = keyIterator.next();
					try {
						String value = PolicyModelHelper.getPropertyValue(binding.getPolicy(), propertyId);
						Widget propertyWidget = propertyWidgetMap.get(propertyId);
						
						if (propertyWidget != null) {
							if (value == null) {
								value = "";
							}
							if (propertyWidget instanceof Label) {
								((Label) propertyWidget).setText(value);
							} else if (propertyWidget instanceof Text) {
								((Text) propertyWidget).setText(value);
							}
						}
					}catch (CoreException e) {
						DataAccessPlanUIPlugin.getDefault().log(
								"com.ibm.nex.datatools.policy.ui", e.getMessage(),
								e);
					}
				}
			}
		}
	}
	
	private void setPreserveOptionsInfo() {
		if (policyBindingNode != null && generalPage != null) {
			PolicyBinding binding = policyBindingNode.getPolicyBinidng();			
			if (preserveOptionViewer != null) {
				try {
					EMap<String, String> preserveOptions = PolicyModelHelper.getMapPropertyValues(binding.getPolicy(), 
							"com.ibm.nex.core.models.policy.valuePreservationOptions");
					List<PreserveFlags> flags = new ArrayList<PreserveFlags>();
					for (Iterator<String> entityIterator = preserveOptions.keySet().iterator();entityIterator.hasNext();) {
						String key = entityIterator.next();
						// Each stored value is the option number, optionally followed by one space
						// and a regular expression, e.g. "3 ^A.*" gives option 3 with regex
						// "^A.*", while "3" gives option 3 with no regex; empty values are
						// skipped. A non-numeric option number throws NumberFormatException, which
						// is not caught here.
						String value = preserveOptions.get(key);
						if (value != null && !value.equals("")) {
							// the value is the option number, optionally followed by a space and a regular expression
							int optionIndex = value.indexOf(" ");
							PreserveFlags flag = null;
							int option = 0;
							if (optionIndex != -1) {
								String optionString = value.substring(0, optionIndex);
								option = Integer.valueOf(optionString);
								String regex = value.substring(optionIndex + 1);
								flag = new PreserveFlags(key, option, regex);
							} else {
								option = Integer.valueOf(value);
								flag = new PreserveFlags(key, option);
							}
							flags.add(flag);
						}
					}
					preserveOptionViewer.setInput(flags);
					if (!flags.isEmpty()) {
						preserveCheckAll.setEnabled(true);
						preserveUncheckAll.setEnabled(true);
					}
				}catch (CoreException e) {
					DataAccessPlanUIPlugin.getDefault().log(
							"com.ibm.nex.datatools.policy.ui", e.getMessage(),
							e);
				}
			}
		
		}
	}
	
	/**
	 * Marks the page dirty once per flag; setDirty only notifies the form on the first change, so
	 * repeated calls are harmless. The viewer is refreshed even when the list is empty.
	 */
	private void checkAllPreserveOptionItems(boolean check) {
		if (preserveOptionViewer != null) {
			List<PreserveFlags> flags = (List<PreserveFlags>) preserveOptionViewer.getInput();
			if (flags != null && !flags.isEmpty()) {
				for (PreserveFlags flag : flags) {
					setPreserveOptions(flag, check);
					setDirty(true);
				}
			}
			preserveOptionViewer.refresh();
		}
	}
	
	private void setPreserveOptions(PreserveFlags entry, boolean all){
		if (entry != null) {
			if (all) {
				// sets all ignore flags
				entry.setIgnoreFlags(31);
					
			}
			else {
				if (entry.isIgnoreRegex()) {
					entry.setRegularExpression("");
				}
				entry.setIgnoreFlags(0);
			}
		}
	}

	/**
	 * Validates the editor pages and refreshes the preserve options when the
	 * lookup bindings change.
	 */
	
	public void propertyChange(final PropertyChangeEvent event) {
		if (policyBindingNode != null) {
			manager.runCommand(new Runnable() {

				public void run() {
					boolean isPolicyInError = false;
					// editorPages is not null-checked here, so this assumes createPropertyPages
					// produced pages before any property change arrives.
					for (PolicyEditorPage editorPage : editorPages) {
						if (editorPage.onPropertyChange(event)){							
							// Changes only mark the page dirty after the first load has finished;
							// see selectionChanged.
							if (initialized) {
								setDirty(true);
							}
							
							if (editorPage.validatePage(true)) {
								updatePropertyPageIcon(editorPage, false);
							} else {
								updatePropertyPageIcon(editorPage, true);
								isPolicyInError = true;
							}
						}
					}
					// A change to the lookup bindings alters which attributes exist, so the
					// preserve options table is rebuilt from the model.
					if(event.getProperty().equals("com.ibm.nex.core.models.policy.lookupBindingsPolicyProperty")
							||event.getProperty().equals("com.ibm.nex.datatools.policy.ui.distributed.attributeToLookupTableMap")) {
						setPreserveOptionsInfo();
					}
					updatePolicyStatus(isPolicyInError);
					if (event.getSource() instanceof PreserveOptionsEditSupport) {
						if (initialized) {
							setDirty(true);
						}
					}
				}				
			});
		}
	}

	/**
	 * Widget default selection event listener.
	 * 
	 */
	
	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);		
	}
	
	/**
	 * Updates the policy status
	 * 
	 * @param isPolicyInError 
	 */
	
	public void updatePolicyStatus(final boolean isPolicyInError) {
	}

	/**
	 * Widget selection event listener.
	 * 
	 */
	
	public void widgetSelected(SelectionEvent e) {
		if (e.getSource() == preserveCheckAll) {
			checkAllPreserveOptionItems(true);
		}
		else if (e.getSource() == preserveUncheckAll) {
			checkAllPreserveOptionItems(false);
		}
		
	}	
	
	public List<PolicyEditorPage> getEditorPages() {
		return editorPages;
	}

	/**
	 * @return the editorPageProvider
	 */
	public PolicyEditorPageProvider getEditorPageProvider() {
		return editorPageProvider;
	}

	/**
	 * @param editorPageProvider
	 */
	public void setEditorPageProvider(PolicyEditorPageProvider editorPageProvider) {
		this.editorPageProvider = editorPageProvider;
	}
	
	private void updatePropertyPageIcon(PolicyEditorPage page, boolean showError){
		CTabItem[] tabs = tabFolder.getItems();
		if (tabs != null) {
			for (CTabItem tab : tabs) {
				// Tabs are matched by title, so two pages with the same title share one icon
				// state.
				if (tab.getText().equals(page.getPageTitle())) {
					if (showError) {
						Image error = DataAccessPlanUIPlugin.getImage(ImageDescription.ERROR);
						tab.setImage(error);
		
					} else {
						tab.setImage(null);
					}
				}
			}
		}
	}
}
