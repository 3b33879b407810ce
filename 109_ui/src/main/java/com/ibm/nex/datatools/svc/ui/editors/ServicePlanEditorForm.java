package com.ibm.nex.datatools.svc.ui.editors;

import com.ibm.nex.datatools.dap.ui.editors.AccessPlanEditorContext;
import com.ibm.nex.datatools.dap.ui.editors.BaseAccessPlanEditorForm;
import com.ibm.nex.datatools.dap.ui.editors.SectionContextProvider;
import com.ibm.nex.datatools.policy.ui.editors.DataAccessPlanFormEditorInput;
import com.ibm.nex.datatools.svc.ui.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.part.EditorPart;

/**
 * Service plan form with a flow diagram on the left that switches between two stacked sections.
 */
public class ServicePlanEditorForm extends BaseAccessPlanEditorForm implements ServicePlanEditorContext {
	public static final String COPYRIGHT = "\ufffd Copyright Example Software 2010";
	/**
	 * The sections in the left side flow
	 */
	private ServiceDiagramFlowSection diagramFlowSection;
	

	private DataSourceSection dataSourceSection;
	private ServicePlanSectionMasterBlock svcPlanSection;

	private List<SectionContextProvider> editorSections = new ArrayList<SectionContextProvider>();

	/**
	 * The main section panel
	 */
	private Composite sectionPanel;

	/**
	 * The diagram flow panel
	 */
	private Composite flowPanel;
	/**
	 * The editor that hosts this form
	 */
	private EditorPart editor;
	
	/**
	 * The panel to contain the selected section.
	 */
	private Composite contentPanel;

	/**
	 * The data source section
	 */
	private Composite dataSourcePanel;

	/**
	 * The service plan section
	 */
	private Composite svcPlanPanel;

	/**
	 * The context layout used to provide flip behavior around the sections
	 */
	private StackLayout contentLayout;
	private ServiceAccessPlanEditorInput input;

	/**
	 * @param parent
	 * @param title
	 * @param description
	 */
	public ServicePlanEditorForm(EditorPart editor, Composite parent, String title, String description) {
		super(parent, title, description);
		this.editor = editor;
	}

	/**
	 * @param toolkit
	 * @param form
	 * @param title
	 * @param description
	 */
	public ServicePlanEditorForm(EditorPart editor, FormToolkit toolkit, ScrolledForm form, String title, String description) {
		super(toolkit, form, title, description);
		this.editor = editor;
	}

	public void addSections(Composite sectionPanel) {
		this.sectionPanel = sectionPanel;
		
		// Create the panel to hold the flipped section area
		contentPanel = getToolkit().createComposite(sectionPanel);
		// The section panel has a table-wrap layout; the panel fills its cell in both directions.
		TableWrapData sectionGridData = new TableWrapData(
				TableWrapData.FILL, TableWrapData.FILL);
		sectionGridData.grabHorizontal = true;
		sectionGridData.grabVertical = true;
		contentPanel.setLayoutData(sectionGridData);
		contentLayout = new StackLayout();
		contentLayout.marginHeight = 0;
		contentLayout.marginWidth = 0;
		contentPanel.setLayout(contentLayout);
		
		// Create the panel to hold an individual section
		dataSourcePanel = getToolkit().createComposite(contentPanel);
		
		GridLayout layout = new GridLayout(1, false);
		layout.marginHeight = 5;
		layout.marginBottom = 10;
		dataSourcePanel.setLayout(layout);
		// The panel order and the indexes 0 and 1 must match the flow diagram steps and
		// flowSelectionChanges.
		createSection(dataSourcePanel, 0);

		svcPlanPanel = getToolkit().createComposite(contentPanel);
		svcPlanPanel.setLayout(new GridLayout(1, false));
		createSection(svcPlanPanel, 1);

		// Shows the data source panel first; a stack layout with no top control would show
		// nothing.
		flowSelectionChanges(0);

	}

	public List<Section> getSections(){
		List<Section> sections = new ArrayList<Section>();
		// Only the service plan section is registered in editorSections, so the data source
		// section adds nothing here.
		for (SectionContextProvider editorSection : editorSections) {
			List<IFormPart> parts = editorSection.getParts();
			for (IFormPart part : parts) {
				if(part instanceof SectionPart){
					Section section = ((SectionPart)part).getSection();
					sections.add(section);
				}
			}
		}
		return sections;
	}

	/**
	 * Creates the data source section (index 0) or the service plan
	 * section (index 1).
	 */
	public void createSection(Composite parent, int index) {
		if (index == 0){
			dataSourceSection = new DataSourceSection(this);
			// The data source section is not added to editorSections and is disposed separately in
			// dispose.
			dataSourceSection.createContent(this, parent);
		} else if (index == 1){
			
			svcPlanSection = new ServicePlanSectionMasterBlock(this);
			svcPlanSection.createContent(this, parent);
			editorSections.add(svcPlanSection);
			
		}
		
	}

	/**
	 * Allow the associated flow diagram to flip the view of the sections.
	 * 
	 * @param index
	 *            used to identify which section to show: 0 for the data
	 *            source section, 1 for the service plan section
	 */
	public void flowSelectionChanges(int index) {

		if (index == 0) {
			if (contentLayout.topControl != dataSourcePanel)
				contentLayout.topControl = dataSourcePanel;
		} else if (index == 1) {
			if (contentLayout.topControl != svcPlanPanel)
				contentLayout.topControl = svcPlanPanel;
		}

		if (contentLayout.topControl != null) {
			// The stack parent must lay out again, then the form reflows, for the newly shown
			// panel to size correctly.
			contentLayout.topControl.getParent().layout();
		}
		this.getForm().reflow(true);
	}

	public void addDiagramFlowSection(Composite sectionPanel) {
		flowPanel = getToolkit().createComposite(sectionPanel);
		flowPanel.setLayoutData(new GridData(GridData.FILL,
				GridData.FILL, true, false));
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.makeColumnsEqualWidth = false;
		flowPanel.setLayout(layout);

		
		diagramFlowSection = new ServiceDiagramFlowSection(this, flowPanel,
				this, 4096);
		diagramFlowSection.drawDiagram();
		addPart(diagramFlowSection);
	}

	/**
	 * <p>
	 * Returns the diagramFlowSection.
	 * </p>
	 *
	 * @return the diagramFlowSection
	 */
	public ServiceDiagramFlowSection getDiagramFlowSection() {
		return diagramFlowSection;
	}

	/**
	 * <p>
	 * Sets the diagramFlowSection to the value of the parameter.
	 * </p>
	 *
	 * @param diagramFlowSection the diagramFlowSection to set
	 */
	public void setDiagramFlowSection(ServiceDiagramFlowSection diagramFlowSection) {
		this.diagramFlowSection = diagramFlowSection;
	}

	public EditorPart getEditor() {
		return editor;
	}

	public boolean onEditorSave() {

		commit(true);
		return true;
	}

	/**
	 * <p>
	 * Returns the sectionPanel.
	 * </p>
	 * 
	 * @return the sectionPanel
	 */
	public Composite getSectionPanel() {
		return sectionPanel;
	}

	@Override
	public void commit(final boolean onSave) {
				// Both sections are assumed to have been created by addSections; committing
				// earlier throws a NullPointerException.
				dataSourceSection.commit(onSave);
				svcPlanSection.commit(onSave);
	}

	
	
	public String getTitle() {
		return Messages.ServiceAccessPlanEditor_Title;
	}

	public String getDescription() {
		return Messages.ServiceAccessPlanEditor_Description;
	}

	/**
	 * Either section being dirty makes the whole form dirty; missing sections count as clean.
	 */
	public boolean isDirty() {
		boolean dirty = false;
		if (dataSourceSection!=null){
			dirty |= dataSourceSection.isDirty();
		}
		if (svcPlanSection!=null){
			dirty |= svcPlanSection.isDirty();
		}
		return dirty;
	}

	public void dirtyStateChanged() {
		if (editor instanceof ServiceDataModelEditor){
			// Only a change to dirty is passed on to the editor; going clean is not reported.
			if (isDirty()){
				((ServiceDataModelEditor)editor).modelChanged();
			}
		}
	}

	public void dispose() {
		super.dispose();
		if (dataSourceSection!=null){
			dataSourceSection.dispose();
		}
	}

	@Override
	public void createFormContent() {
		super.createFormContent();
	}

	public ServiceAccessPlanEditorInput getServicePlanEditorInput() {
		return input;
	}
	
	public AccessPlanEditorContext getAccessPlanEditorContext() {
		return this;
	}

	public DataAccessPlanFormEditorInput getAccessPlanEditorInput() {
		// Always null, because this form works on a service plan input; see
		// getServicePlanEditorInput.
		return null;
	}

	public void setServicePlanEditorInput(ServiceAccessPlanEditorInput input) {
		this.input = input;
	}
}
