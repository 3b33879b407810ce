/*
 * Groups a StartRelatedSection and an EntitySpecificationSection inside one flow section, and both
 * work on a shared SelectionSectionContext built from the editor input. addSections creates the
 * two child sections, refresh builds their content and expands them the first time it runs, and
 * commit and isDirty forward to both. addSections must run before refresh, commit or isDirty,
 * because those methods use the child sections without null checks.
 */
package com.ibm.nex.datatools.dap.ui.editors;

import com.ibm.nex.datatools.policy.ui.editors.DataAccessPlanFormEditorInput;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.SectionPart;

/**
 * Section used to create selector and filter controls
 * 
 */
public class SelectionSection extends BaseFlowSection {
	
	public static final String COPYRIGHT = "\ufffd Copyright Acme Software 2010";
	
	private EditorFormContext editorContext;
	private StartRelatedSection startRelatedSection; 
	private SelectionSectionContext selectionContext;
	private EntitySpecificationSection criteiraSection;
	private List<SectionPart> sections;
	private boolean initialized;
	
	/**
	 * Construct the SelectionSection.
	 * 
	 * @param context
	 */
	public SelectionSection(EditorFormContext context) {
		super(context);
		sections = new ArrayList<SectionPart>();
		editorContext = context;
		// The editor input must be a DataAccessPlanFormEditorInput, or this cast throws.
		selectionContext = new SelectionSectionContextImpl((DataAccessPlanFormEditorInput) editorContext.getEditor().getEditorInput());
	}
	
	/**
	 * Get the parts contained in this SelectionSection
	 */
	@Override
	public List<IFormPart> getParts() {
		List<IFormPart> parts = new ArrayList<IFormPart>();
		// The null checks let this be called before addSections has created the child sections,
		// and in that case it returns an empty list.
		if(startRelatedSection != null) {
			parts.addAll(startRelatedSection.getParts());
		}
		if(criteiraSection != null) {
			parts.addAll(criteiraSection.getParts());
		}
		return parts;
	}
	
	/**
	 * If this section has not been initialized, initialize, and expand contained sections.
	 */
	public void refresh() {
		// This setup runs once. The shared context's tree input is built before the start section
		// builds its own, and the initialized flag also controls whether commit does anything.
		if(!this.initialized) {
			selectionContext.buildTreeInput();
			startRelatedSection.buildTreeInput();
			criteiraSection.update();
			this.initialized = true;
			startRelatedSection.getSection().setExpanded(true);
			criteiraSection.getSection().setExpanded(true);
		}
		super.refresh();
		
	}
	
	/**
	 * Add contained sections to this SelectionSection
	 */
	@Override
	public void addSections(IManagedForm managedForm, Composite parent) {
		// section style bits
		startRelatedSection = new StartRelatedSection(this.editorContext, parent, managedForm, 
				386,
				selectionContext);
		startRelatedSection.getSection().setText(startRelatedSection.getTitle());
		startRelatedSection.createSectionControl();
		
		sections.add(startRelatedSection);
		
		criteiraSection = new EntitySpecificationSection(this.editorContext, parent, 
				managedForm, 386,
				selectionContext);
		criteiraSection.getSection().setText(criteiraSection.getTitle());
		criteiraSection.createSectionControl();
		sections.add(criteiraSection);
	}

	public List<SectionPart> getSections() {
		return sections;
	}
	
	/**
	 * Before the first refresh, nothing is committed. The start section's plan update runs only
	 * after both sections have committed.
	 */
	public void commit(boolean onSave) {
		if ( initialized ) {
			startRelatedSection.commit(onSave);
			criteiraSection.commit(onSave);
			startRelatedSection.updateDap();
		}
	}

	public boolean isDirty() {
	   if ( startRelatedSection.isDirty() || criteiraSection.isDirty() )
		   return true;
	   return false;
	}	
}
