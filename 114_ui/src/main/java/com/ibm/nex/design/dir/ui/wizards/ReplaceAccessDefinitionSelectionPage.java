/*
 * buildInput loads the named access definitions and wraps each in an
 * AbstractDesignDirectoryEntityDataItem row. Selection changes go through saveSelection, which
 * keeps the entity only if it is an OptimAccessDefinition. The page is complete exactly while one
 * is kept. No extra buttons are passed and create-new does nothing; only the clear button acts,
 * and it resets the filter.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.tree.TableNode;
import com.ibm.nex.core.ui.wizard.ButtonParams;
import com.ibm.nex.core.ui.wizard.GenericButtonFilterTablePage;
import com.ibm.nex.design.dir.model.optim.entity.AccessDefinitionModelEntity;
import com.ibm.nex.design.dir.optim.entity.AbstractDesignDirectoryContentEntity;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.events.SelectionEvent;

/**
 * The named, ready to run access definitions, one of which replaces the access definition an
 * object uses as its source; the one chosen is kept in {@link #accessDefinition}.
 */
public class ReplaceAccessDefinitionSelectionPage extends GenericButtonFilterTablePage {

	/**
	 * The access definition chosen, <code>null</code> until one is.
	 */
	OptimAccessDefinition accessDefinition;

	public ReplaceAccessDefinitionSelectionPage(String pageName) {
		super(pageName, Messages.AccessDefinitionSelectionPage_Title, Messages.AccessDefinitionSelectionPage_Descritpion,
				new ArrayList<ButtonParams>());
		// Incomplete until an access definition is chosen.
		setPageComplete(false);
	}

	@Override
	protected List<TableNode> buildInput() {
		List<TableNode> items = new ArrayList<TableNode>();
		try {
			// On SQLException the error is logged and the list returned empty, so the table shows
			// no rows.
			List<OptimAccessDefinition> accessDefinitions = AccessDefinitionModelEntity.getAllNamedDataAccessPlans(
					DesignDirectoryUI.getDefault().getModelEntityServiceManager().getEntityService(), true);
			// A null result is treated like no access definitions.
			if (accessDefinitions != null) {
				for (OptimAccessDefinition accessDefinition : accessDefinitions) {
					items.add(new AbstractDesignDirectoryEntityDataItem(accessDefinition));
				}
			}
		} catch (SQLException e) {
			DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e); //$NON-NLS-1$
		}
		return items;
	}

	@Override
	protected void handleSelectionChanged(IStructuredSelection selection) {
		Object selected = selection.getFirstElement();
		if (selected instanceof AbstractDesignDirectoryEntityDataItem) {
			saveSelection(selected);
		} else {
			// Any other selection, such as an empty one, clears the choice.
			accessDefinition = null;
		}
		setPageComplete(accessDefinition != null);
	}

	@Override
	public void saveSelection(Object selectedNode) {
		AbstractDesignDirectoryContentEntity entity = ((AbstractDesignDirectoryEntityDataItem) selectedNode).getEntity();
		// Expects an AbstractDesignDirectoryEntityDataItem; an entity of any other type leaves no
		// choice.
		accessDefinition = entity instanceof OptimAccessDefinition ? (OptimAccessDefinition) entity : null;
	}

	@Override
	protected void handleCreateNewButtonSelected(boolean createNew) {
		// nothing is created here
	}

	public void widgetSelected(SelectionEvent e) {
		// The panel is inherited; only the clear button is handled.
		if (panel != null && e.getSource() == panel.getClearButton()) {
			resetFilter();
		}
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		// A default selection, such as Enter, is treated like a plain selection.
		widgetSelected(e);
	}

	public void propertyChange(PropertyChangeEvent event) {
		// nothing depends on the context
	}
}
