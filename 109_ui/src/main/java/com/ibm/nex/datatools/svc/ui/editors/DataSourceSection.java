package com.ibm.nex.datatools.svc.ui.editors;

import com.ibm.nex.datatools.dap.ui.editors.BaseFlowSection;
import com.ibm.nex.datatools.dap.ui.editors.EditorFormContext;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.widgets.Section;

/**
 * This class represents a flow section which hosts the native data source
 * section.
 */
public class DataSourceSection extends BaseFlowSection {
	
	/**
	 * Flow section that wraps a single native data source section.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010"; //$NON-NLS-1$
	private EditorFormContext editorContext;
	private NativeDataSourceSection dataSourceSection;
	private List<SectionPart> sections = new ArrayList<SectionPart>();
	private boolean initialized;
	
	/**
	 * Create a new DataSourceSection.
	 * 
	 * @param context an initialized EditorContext
	 * @see EditorFormContext
	 */
	public DataSourceSection(EditorFormContext context) {
		super(context);
		editorContext = context;
	}

	/**
	 * Returns an empty list until addSections has run.
	 */
	public List<IFormPart> getParts() {
		List<IFormPart> parts = new ArrayList<IFormPart>();
		if (dataSourceSection != null) {
			parts.addAll(dataSourceSection.getParts());
		}
		
		return parts;
	}
	
	@Override
	public void refresh() {
		super.refresh();
	}
	
	/**
	 * Add sections to a managed form.
	 *
	 */
	public void addSections(final IManagedForm managedForm, Composite parent) {
		
		// create the data source section
		dataSourceSection = new NativeDataSourceSection(editorContext, parent, managedForm, Section.TITLE_BAR | Section.DESCRIPTION);
		// Uses the nested section's own title as the heading.
		dataSourceSection.getSection().setText(dataSourceSection.getTitle());
		// addSections is not guarded, so each call creates a new section and adds it to the list.
		sections.add(dataSourceSection);
	}
	
	/**
	 * @return The sections provided by this section.
	 */
	public List<SectionPart> getSections() {
		return sections;
	}

	public void commit(boolean onSave) {
		// Nothing in this class sets initialized, so commit forwards only if it is set elsewhere.
		if (initialized) {
			dataSourceSection.commit(onSave);
		}
	}

	public boolean isDirty() {
		// Throws NullPointerException if called before addSections.
		return dataSourceSection.isDirty();
	}

}
