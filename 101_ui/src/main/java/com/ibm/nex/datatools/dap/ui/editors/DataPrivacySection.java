/*
 * Groups the section that applies privacy policies and the section that lists privacy policies
 * into one flow section of the editor. addSections builds both children once and records them in
 * the list that getSections returns. getParts, commit and isDirty forward to the two children.
 * commit and isDirty call both children directly, so addSections must have run before them.
 */
package com.ibm.nex.datatools.dap.ui.editors;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.widgets.Section;

public class DataPrivacySection extends  BaseFlowSection {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	private EditorFormContext editorContext;
	private ApplyPrivacyPolicySection applyPrivacyPoliciesSection;
	private PrivacyPoliciesSection privacyPoliciesSection;
	/**
	 * Holds the built child sections; a non-empty list also marks that addSections has already
	 * run.
	 */
	private List<SectionPart> sections = new ArrayList<SectionPart>();
	private boolean initialized;
	
	/**
	 * @param context the editor context
	 */
	public DataPrivacySection(EditorFormContext context) {
		super(context);
		this.editorContext = context;
	}

	public List<IFormPart> getParts(){
		List<IFormPart> parts= new ArrayList<IFormPart>();
		// The children exist only after addSections, so before that this returns an empty list.
		if(privacyPoliciesSection != null){
			parts.addAll(privacyPoliciesSection.getParts());
		}
		if(applyPrivacyPoliciesSection != null){
			parts.addAll(applyPrivacyPoliciesSection.getParts());
		}
		return parts;
	}	

	
	@Override
	public void refresh() {
		if(!initialized){
			initialized = true;
		}
		super.refresh();
	}

	@Override
	public void addSections(IManagedForm managedForm, Composite parent) {
		// A repeated call returns here, so the children are not built a second time on the same
		// parent.
		if(!sections.isEmpty()){
			return ;
		}

		// The apply section is created and added first, so it comes before the policies section
		// among the parent's children and in the sections list.
		applyPrivacyPoliciesSection = 
			new ApplyPrivacyPolicySection(editorContext, parent, managedForm, Section.TITLE_BAR | Section.TWISTIE | Section.DESCRIPTION);
		applyPrivacyPoliciesSection.getSection().setText(applyPrivacyPoliciesSection.getTitle());
		applyPrivacyPoliciesSection.createSectionControl();
		applyPrivacyPoliciesSection.getSection().setExpanded(true);
		sections.add(applyPrivacyPoliciesSection);


		privacyPoliciesSection = 
			new PrivacyPoliciesSection(editorContext, parent, managedForm, Section.TITLE_BAR | Section.TWISTIE | Section.DESCRIPTION);
		privacyPoliciesSection.getSection().setText(privacyPoliciesSection.getTitle());
		privacyPoliciesSection.createSectionControl();
		privacyPoliciesSection.getSection().setExpanded(true);
		sections.add(privacyPoliciesSection);

	}

	@Override
	public List<SectionPart> getSections() {
		return sections;
	}

	@Override
	public void commit(boolean onSave) {
		applyPrivacyPoliciesSection.commit(onSave);
		privacyPoliciesSection.commit(onSave);
	}


	public boolean isDirty(){
		// The non-short-circuit | calls isDirty on both children; the result is true when either
		// one reports changes.
		return applyPrivacyPoliciesSection.isDirty() | privacyPoliciesSection.isDirty();
	}

	
}
