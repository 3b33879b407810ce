package com.ibm.nex.design.dir.ui.tablemap.editors;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.editors.AbstractPropertyContextFormPage;
import com.ibm.nex.design.dir.model.optim.entity.TableMapModelEntity;
import com.ibm.nex.design.dir.ui.editors.AbstractDesignDirecotryEditorDetailsProvider;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the title, id and the form page of the table map editor.
 */
public class TableMapEditorDetailProvider extends AbstractDesignDirecotryEditorDetailsProvider<TableMapModelEntity> {

	private List<AbstractPropertyContextFormPage> pages;

	private TableMapEditorPropertyContext propertyContext;

	public TableMapEditorDetailProvider() {
		super();
		setEditorTitle(Messages.TableMapEditor_Name);
		setId(TableMapEditor.EditorID);
	}

	/**
	 * The one page is built once, with the property context set before.
	 */
	public List<AbstractPropertyContextFormPage> createFormPages() {
		// Built once; later calls return the same list, so a property context set afterwards never
		// reaches the page.
		if (pages == null) {
			pages = new ArrayList<AbstractPropertyContextFormPage>();
			TableMapPage tableMapPage = new TableMapPage(TableMapPage.class.getName(),
					Messages.TableMapEditor_TablesSectionTitle, propertyContext);
			tableMapPage.setIndex(0);
			pages.add(tableMapPage);
		}
		return pages;
	}

	/**
	 * Null until createFormPages runs.
	 */
	public List<AbstractPropertyContextFormPage> getPages() {
		return pages;
	}

	public String getEditorDescription() {
		return null;
	}

	@Override
	public void setPropertyContext(PropertyContext propertyContext) {
		// A context of another kind is ignored and the previous one stays.
		if (propertyContext instanceof TableMapEditorPropertyContext) {
			this.propertyContext = (TableMapEditorPropertyContext) propertyContext;
		}
	}

	@Override
	public void setModelEntity(TableMapModelEntity modelEntity) {
		// The entity is kept only if a table map context was set before; otherwise it is dropped.
		if (propertyContext != null) {
			propertyContext.setModelEntity(modelEntity);
		}
	}

	/**
	 * Puts the focus on the table map page once it is built.
	 */
	public void setFocus() {
		if (pages != null && !pages.isEmpty()) {
			pages.get(0).setFocus();
		}
	}
}
