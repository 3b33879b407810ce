package com.ibm.nex.datatools.svc.ui.editors;

import com.ibm.db.models.logical.Entity;

import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * The attribute map table of the source to target mapping section with the
 * source and target entities whose attributes it shows; its filter can limit
 * the rows to attributes not mapped on both sides.
 */
public class SectionTableViewerPair {

	private TableViewer viewer;

	private SourceToTargetMappingPolicyBindingSection section;

	private List<MapTableEntity> inputList;

	private Entity sourceEntity;

	private Entity targetEntity;

	/**
	 * Keeps a row when either side is null, so fully mapped rows are hidden.
	 */
	private ViewerFilter unmappedFilter = new ViewerFilter() {
		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			MapTableEntity row = (MapTableEntity) element;
			return row.getSourceAttribute() == null || row.getTargetAttribute() == null;
		}
	};

	public SectionTableViewerPair(TableViewer viewer, SourceToTargetMappingPolicyBindingSection section) {
		this.viewer = viewer;
		this.section = section;
	}

	public List<MapTableEntity> getInputList() {
		return inputList;
	}

	/**
	 * Sets the rows and shows them in the table.
	 */
	public void setInputList(List<MapTableEntity> inputList) {
		// The stored list and the viewer's input are the same object.
		this.inputList = inputList;
		viewer.setInput(inputList);
	}

	public void setSourceEntity(Entity sourceEntity) {
		this.sourceEntity = sourceEntity;
	}

	public Entity getTargetEntity() {
		return targetEntity;
	}

	public void setTargetEntity(Entity targetEntity) {
		this.targetEntity = targetEntity;
	}

	/**
	 * Shows only the rows whose attribute is not mapped on both sides, or all
	 * rows again.
	 */
	public void enableFilter(boolean enable) {
		if (enable) {
			// Replaces every filter on the viewer; turning it off likewise removes all filters,
			// not just this one.
			viewer.setFilters(new ViewerFilter[] { unmappedFilter });
		} else {
			viewer.resetFilters();
		}
	}
}
