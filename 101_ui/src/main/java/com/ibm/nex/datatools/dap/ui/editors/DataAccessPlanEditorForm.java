package com.ibm.nex.datatools.dap.ui.editors;

import com.ibm.nex.datatools.dap.ui.Messages;
import com.ibm.nex.datatools.policy.ui.editors.DataAccessPlanFormEditorInput;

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
 * DataAccessPlanEditorForm.java
 * This class defines the Data Access Planning Editor form that is displayed
 * inside the form (managed form) within the Data Access Planning Editor.
 * It also provides the layout control to which the DiagramFlowSection
 * and other selectible sections are dynamically attached after user
 * selection from the DiagramFlowSection.
 */
public class DataAccessPlanEditorForm extends BaseAccessPlanEditorForm implements AccessPlanEditorContext {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	    
    private DiagramFlowSection diagramFlowSection;
    private DataSourceSectionMasterBlock dataSourceSection;
    private SelectionSection selectionSection;
	private DataPrivacySection privacySection;
    private List<SectionContextProvider> editorSections = new ArrayList<SectionContextProvider>();
    private Composite sectionPanel;
    private Composite flowPanel;
    private EditorPart editor;
	private Composite contentPanel;
	private Composite dataSourcePanel;
	private Composite selectionPolicyPanel;
	private Composite privacyPanel;
	private StackLayout contentLayout;
    
    /**
     * Constructor
     * 
     * @param parent Parent Composite
     * @param title of this editor to set into the form
     * @param description of this editor to set into the form
     */
    public DataAccessPlanEditorForm(
    		EditorPart editor,
            Composite parent, 
            String title, String description) {
        super(parent, title, description);
        this.editor = editor;
    }

    /**
     * Constructor
     * 
     * @param toolkit Form Toolkit to create controls with
     * @param form Top level Form
     * @param title of this editor to set into the form
     * @param description of this editor to set into the form
     */
    public DataAccessPlanEditorForm(
    		EditorPart editor,
            FormToolkit toolkit, 
            ScrolledForm form, 
            String title, String description) {
        super(toolkit, form, title, description);
        this.editor = editor;
    }

    /**
     * Add the stacked content sections (Data Source, Selection, Data Privacy)
     * @param sectionPanel the Composite to which the sections are attached
     */
    @Override
    public void addSections(Composite sectionPanel) {
        // Builds a stack of three panels in the order data source, selection, privacy; the indexes
        // 0, 1 and 2 used in createSection and flowSelectionChanges follow this order.
        this.sectionPanel = sectionPanel;
        
    	contentPanel = getToolkit().createComposite(sectionPanel);
		TableWrapData sectionGridData = new TableWrapData(TableWrapData.FILL, TableWrapData.FILL);
		sectionGridData.grabHorizontal = true;
		sectionGridData.grabVertical = true;
		contentPanel.setLayoutData(sectionGridData);
		contentLayout = new StackLayout();
		contentLayout.marginHeight = 0;
		contentLayout.marginWidth = 0;
		contentPanel.setLayout(contentLayout);

    	dataSourcePanel = getToolkit().createComposite(contentPanel);
    	dataSourcePanel.setLayout(new GridLayout(1, false));
    	createSection(dataSourcePanel, 0);

    	selectionPolicyPanel = getToolkit().createComposite(contentPanel);
    	selectionPolicyPanel.setLayout(new GridLayout(1, false));
    	createSection(selectionPolicyPanel, 1);

    	privacyPanel = getToolkit().createComposite(contentPanel);
    	privacyPanel.setLayout(new GridLayout(1, false));
    	createSection(privacyPanel, 2);

    	// Shows the data source panel first; this must come after all panels exist, because
    	// flowSelectionChanges reads them.
    	flowSelectionChanges(0);

    }
    
	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.dap.ui.editors.EditorFormContext#getSections()
	 */
	@Override
	public List<Section> getSections() {
		// Only selection and privacy sections are collected, because createSection never adds the
		// data source block to editorSections.
		List<Section> sections = new ArrayList<Section>();
		for (SectionContextProvider editorSection : editorSections) {
		    List<IFormPart> parts = editorSection.getParts();
		    for (IFormPart part : parts) {
		    	if (part instanceof SectionPart) {
		    		sections.add(((SectionPart)part).getSection());
		    	}
		    }
		}

        return sections;
	}
	
   /**
     * Create the section (Data Source, Data Subset, ...)
     *
     *
     */
    public void createSection(Composite parent, int index) {
        // An index outside 0 to 2 creates nothing.
        if (index == 0) {
            dataSourceSection = new DataSourceSectionMasterBlock(this);
            dataSourceSection.createContent(this, parent);
        }
        else if (index == 1) {
		    // Create selection section (Data SubSet)
		    selectionSection = new SelectionSection(this);
		    selectionSection.createContent(this, parent);
		    // Registering the section here is what makes its parts visible to getSections.
		    editorSections.add(selectionSection);
        }
        else if (index == 2) {
			// create data privacy section
			privacySection = new DataPrivacySection(this);
			privacySection.createContent(this, parent);
			editorSections.add(privacySection);
        }

    }
    
   // Attach the section corresponding to the graphical command selected
    @Override
    public void flowSelectionChanges(int index) {
		// Each section is refreshed only when its panel is newly brought to the top; reselecting
		// the current panel skips the refresh, and the data source panel is never refreshed here.
		if (index == 0) {
			if (contentLayout.topControl != dataSourcePanel) {
				contentLayout.topControl = dataSourcePanel;
			}
		}
		else if (index == 1) {
			if (contentLayout.topControl != selectionPolicyPanel) {
				contentLayout.topControl = selectionPolicyPanel;
				selectionSection.refresh();
			}
		}
		else if (index == 2) {
			if (contentLayout.topControl != privacyPanel) {
				contentLayout.topControl = privacyPanel;
				privacySection.refresh();
			}
		}
		// The stack must be laid out again, and the form reflowed, for a change of top control to
		// show and for the scroll size to fit.
		if (contentLayout.topControl != null) {
			contentLayout.topControl.getParent().layout();
		}
		getForm().reflow(true);
    }


    /* (non-Javadoc)
     * @see com.ibm.nex.datatools.dap.ui.editors.BaseAccessPlanEditorForm#getAccessPlanEditorContext()
     */
    @Override
    public AccessPlanEditorContext getAccessPlanEditorContext() {
        return this;
    }

    /* (non-Javadoc)
     * @see com.ibm.nex.datatools.dap.ui.editors.AccessPlanEditorContext#addDiagramFlowSection(org.eclipse.swt.widgets.Composite)
     */
    @Override
    public void addDiagramFlowSection(Composite sectionPanel) {
        // *************************************************************************
        // Container for DiagramFlowSection (no scroll bar, fixed top)

        flowPanel = getToolkit().createComposite(sectionPanel);
        flowPanel.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false));
        final GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        layout.makeColumnsEqualWidth = false;
        flowPanel.setLayout(layout);
        // *************************************************************************

        diagramFlowSection = new DiagramFlowSection(
        		this, 
        		flowPanel,       // The panel in the sectionPanel set aside for the DiagramFlowSection
                this, 
                Section.NO_TITLE
        );
        diagramFlowSection.drawDiagram();
        // Registering the diagram as a form part makes refresh and the inherited dispose reach it.
        addPart(diagramFlowSection);
    }

	/**
	 * @return the flowSection
	 */
	public DiagramFlowSection getDiagramFlowSection() {
		return diagramFlowSection;
	}

	/**
	 * @param flowSection the flowSection to set
	 */
	public void setDiagramFlowSection(DiagramFlowSection diagramFlowSection) {
		this.diagramFlowSection = diagramFlowSection;
	}

	/**
	 * @return the editor
	 */
	@Override
	public EditorPart getEditor() {
		return editor;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.dap.ui.editors.AccessPlanEditorContext#onEditorSave()
	 */
	@Override
	public boolean onEditorSave() {
		// Always reports success; a failure in commit escapes as an exception instead of a false
		// return.
		commit(true);
		return true;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.dap.ui.editors.AccessPlanEditorContext#getAccessPlanEditorInput()
	 */
	@Override
	public DataAccessPlanFormEditorInput getAccessPlanEditorInput() {
		return (DataAccessPlanFormEditorInput) getEditor().getEditorInput();
	}

	/**
	 * @return the sectionPanel
	 */
	public Composite getSectionPanel() {
		return sectionPanel;
	}

	/**
	 * @param onSave
	 */
	public void commit(boolean onSave) {
		// All three sections must have been created by addSections, or this throws
		// NullPointerException.
		dataSourceSection.commit(onSave);
		selectionSection.commit(onSave);
		privacySection.commit(onSave);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.dap.ui.editors.BaseAccessPlanEditorForm#getTitle()
	 */
	@Override
	public String getTitle() {
		// Overrides ignore the title and description passed to the constructor, so setTitle and
		// setDescription have no effect on what is displayed.
		return Messages.DataAccessPlanForm_Title;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.dap.ui.editors.BaseAccessPlanEditorForm#getDescription()
	 */
	@Override
	public String getDescription() {
		return Messages.DataAccessPlanForm_Description;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.forms.ManagedForm#isDirty()
	 */
	@Override
	public boolean isDirty() {
		// The form is dirty if any one of the sections is dirty; sections not yet created are
		// skipped.
		boolean dirty = false;
		if (dataSourceSection != null) {
			dirty |= dataSourceSection.isDirty();
		}
		if (selectionSection != null) {
			dirty |= selectionSection.isDirty();
		}
		if (privacySection != null) {
			dirty |= privacySection.isDirty();
		}
		return dirty;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.dap.ui.editors.AccessPlanEditorContext#dirtyStateChanged()
	 */
	@Override
	public void dirtyStateChanged() {
		((DataAccessPlanFormEditor)editor).setDirty(isDirty());
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.forms.ManagedForm#dispose()
	 */
	@Override
	public void dispose() {
		// The managed form disposes its registered parts; the two flow sections are not form
		// parts, so they are disposed separately.
		super.dispose();
		if (this.selectionSection != null) {
			this.selectionSection.dispose();
		}
		if (this.privacySection != null) {
			this.privacySection.dispose();
		}
	}

}
