package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.nex.model.policy.PolicyBinding;

import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.ui.forms.widgets.Section;

/**
 * A section of the start/related entities panel with its table viewer, the
 * rows it shows, and the selection policy page and binding they belong to.
 */
public class StartRelatedSectionViewerPair {

	private Section section;

	private TableViewer viewer;

	private List<StartRelatedTableEntity> inputList;

	private SelectionPolicyPage page;

	private PolicyBinding selectionPolicy;

	/**
	 * Page, selection policy and rows stay null until their setters are called.
	 */
	public StartRelatedSectionViewerPair(Section section, TableViewer viewer) {
		this.section = section;
		this.viewer = viewer;
	}

	public Section getSection() {
		return section;
	}

	public TableViewer getViewer() {
		return viewer;
	}

	public List<StartRelatedTableEntity> getInputList() {
		return inputList;
	}

	/**
	 * Set the rows and show them in the viewer.
	 */
	public void setInputList(List<StartRelatedTableEntity> inputList) {
		this.inputList = inputList;
		// The viewer keeps this list as its input; later changes to the list show only after the
		// viewer is refreshed.
		viewer.setInput(inputList);
	}

	public SelectionPolicyPage getPage() {
		return page;
	}

	public void setPage(SelectionPolicyPage page) {
		this.page = page;
	}

	public PolicyBinding getSelectionPolicy() {
		return selectionPolicy;
	}

	public void setSelectionPolicy(PolicyBinding selectionPolicy) {
		this.selectionPolicy = selectionPolicy;
	}
}
