package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.design.dir.optim.entity.ColumnMap;
import com.ibm.nex.ois.repository.ObjectType;

import org.eclipse.swt.widgets.Composite;

/**
 * This class extends the GenericNameAndDescriptionPage class.
 * 
 * 
 */
public class ColumnMapNamePage extends GenericNameAndDescriptionPage<ColumnMap> {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * Instantiates a new column map name page.
	 * 
	 * @param pageName the page name
	 */
	public ColumnMapNamePage(String pageName) {
		super(ColumnMap.class, ObjectType.COLUMN_MAP.getType(), pageName);
		
		setNameProperty("ColumnMapName"); //$NON-NLS-1$
		setDescriptionProperty("ColumnMapDescription"); //$NON-NLS-1$
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.design.dir.ui.wizards.GenericNameAndDescriptionPage#getQueryByNameString()
	 */
	@Override
	public String getQueryByNameString() {
		return "getByName"; //$NON-NLS-1$
	}
	
	/**
	 * Checks if is duplicate name.
	 * For a local column map the duplicate check is skipped,
	 * so the local boolean property of the property context is checked first. 
	 *
	 * @param objectName the object name
	 * @return true, if is duplicate name
	 */
	@Override
	protected boolean isDuplicateName(String objectName) {
		// The property is read on each call, so switching to a local map while the wizard is open
		// takes effect at once.
		boolean isLocalColumnMap = getContext().getBooleanProperty("ColumnMap_Local"); //$NON-NLS-1$
		if (!isLocalColumnMap) {
			return super.isDuplicateName(objectName);
		}
		// A local map never counts as a duplicate.
		return false;
	}
	
	/**
	 * Handle name modify.
	 * For a local column map the name is not checked,
	 * so the local boolean property of the property context is checked first. 
	 */
	@Override
	public void handleNameModify() {
		// A local map skips the name checks of the parent page.
		boolean isLocalColumnMap = getContext().getBooleanProperty("ColumnMap_Local"); //$NON-NLS-1$
		if (!isLocalColumnMap) {
			super.handleNameModify();	
		}
	}

	/**
	 * Create the control of the wizard page.
	 * 
	 * @param parent the composite
	 */
	@Override
	public void createControl(Composite parent) {
		// The description limit can only be set after the parent page has created the description
		// field.
		super.createControl(parent);
		
		// set a limit for the description
		setDescriptionLimit(40);
	}


}
