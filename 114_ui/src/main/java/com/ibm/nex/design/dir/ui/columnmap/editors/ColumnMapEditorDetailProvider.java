package com.ibm.nex.design.dir.ui.columnmap.editors;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.editors.AbstractPropertyContextFormPage;
import com.ibm.nex.design.dir.model.optim.entity.ColumnMapModelEntity;
import com.ibm.nex.design.dir.ui.editors.AbstractDesignDirecotryEditorDetailsProvider;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the title, id and the form page of the column map editor.
 */
public class ColumnMapEditorDetailProvider extends AbstractDesignDirecotryEditorDetailsProvider<ColumnMapModelEntity> {

	private List<AbstractPropertyContextFormPage> pages;

	private ColumnMapPage columnMapPage;

	private ColumnMapEditorPropertyContext propertyContext;

	private ColumnMapModelEntity modelEntity;

	public ColumnMapEditorDetailProvider() {
		super();
		setEditorTitle(Messages.ColumnMapEditor_Name);
		setId(ColumnMapEditorConstants.EDITOR_ID);
	}

	/**
	 * The one page is built once, with the property context and the column map set before.
	 */
	public List<AbstractPropertyContextFormPage> createFormPages() {
		// Built on the first call only. A property context set later does not reach the page, but
		// a model entity set later does (see setModelEntity).
		if (pages == null) {
			pages = new ArrayList<AbstractPropertyContextFormPage>();
			columnMapPage = new ColumnMapPage(ColumnMapPage.class.getName(), Messages.TableMapEditor_DatastoreSchemaAndTableMapSection_ColumnMap,
					propertyContext);
			columnMapPage.setModelEntity(modelEntity);
			// The only page, so it is at index 0.
			columnMapPage.setIndex(0);
			pages.add(columnMapPage);
		}
		return pages;
	}

	public List<AbstractPropertyContextFormPage> getPages() {
		// Null until createFormPages has run.
		return pages;
	}

	/**
	 * The master block of the page, <code>null</code> until the page content is built.
	 */
	public ColumnMapMasterBlock getMasterBlock() {
		return columnMapPage == null ? null : columnMapPage.getMasterBlock();
	}

	public String getEditorDescription() {
		return null;
	}

	@Override
	public void setPropertyContext(PropertyContext propertyContext) {
		// A context of another type is ignored, and the previous one is kept.
		if (propertyContext instanceof ColumnMapEditorPropertyContext) {
			this.propertyContext = (ColumnMapEditorPropertyContext) propertyContext;
		}
	}

	@Override
	public void setModelEntity(ColumnMapModelEntity modelEntity) {
		this.modelEntity = modelEntity;
		if (columnMapPage != null) {
			columnMapPage.setModelEntity(modelEntity);
		}
	}

	/**
	 * Puts the focus on the column map page once it is built.
	 */
	public void setFocus() {
		if (pages != null && !pages.isEmpty()) {
			pages.get(0).setFocus();
		}
	}
}
