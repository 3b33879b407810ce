package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.design.dir.optim.entity.TableMap;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.ois.repository.ObjectType;

import org.eclipse.swt.widgets.Composite;

/**
 * Name-and-description page for table maps, bound to the TABLE_MAP object type and the "getByName"
 * query.
 */
public class TableMapNamePage extends GenericNameAndDescriptionPage<TableMap> {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2012"; //$NON-NLS-1$

	public TableMapNamePage(String pageName) {
		super(TableMap.class, ObjectType.TABLE_MAP.getType(), pageName);
	      // set the page title and message
	      setTitle(Messages.TableMapEditorNamePage_Title);
	      setMessage(Messages.TableMapEditorNamePage_Description);
	      // The entered name and description are stored under these property keys.
	      setNameProperty("TableMapName"); //$NON-NLS-1$
	      setDescriptionProperty("TableMapDescription"); //$NON-NLS-1$
	}

	@Override
	public String getQueryByNameString() {
		return "getByName"; //$NON-NLS-1$
	}
	
	/**
	 * This method uses the parent's method and then sets the description limit
	 * to 40
	 */
	@Override
	public void createControl(Composite parent) {
		super.createControl(parent);
		
		// Runs after the parent has built the page, then caps descriptions at 40 characters.
		setDescriptionLimit(40);
	}
}
