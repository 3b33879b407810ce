package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.design.dir.optim.entity.PointAndShootList;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.sql.SQLException;

public class PointAndShootNamePage extends
		GenericNameAndDescriptionPage<PointAndShootList> {
	
	/** The Constant COPYRIGHT. */
    public static final String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$
	
	/** The entity id */
	private String entityId;
	
	/**
	 * Instantiates a new point and shoot name page.
	 * 
	 * @param pageName
	 *            the page name
	 */
	public PointAndShootNamePage(String pageName) {
		super(PointAndShootList.class, "", pageName); //$NON-NLS-1$
		setTitle(Messages.PointAndShootDialogTitle);
		setMessage(Messages.PointAndShootDialogMessage);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.core.ui.wizard.GenericNameAndDescriptionPage#getQueryByNameString
	 * ()
	 */
	@Override
	public String getQueryByNameString() {
		// The named query takes the entity id, then the name, matching the argument order in
		// isDuplicateName.
		return "getByEntityIdAndName"; //$NON-NLS-1$
	}

	@Override
	public void handleNameModify() {
    	String name = getNameText().getText();
    	if (name != null && !name.isEmpty()) {
    		// On a duplicate the page is marked incomplete; isDuplicateName has already
    		// set the error message.
    		if (! isDuplicateName(name)) {
    			// The name is stored only when a context exists, but the page is marked complete
    			// either way.
    			if ( getContext() != null ) {
    				getContext().addStringProperty(
                            getNameProperty(), name);
				 
				}
    			setPageComplete( true );
    		}
        } else {
        	// An empty name clears the error and keeps the page incomplete.
        	setErrorMessage(null);
			setPageComplete(false);
        }
	}
	
	/**
	 * Find a duplicate name
	 * @param name the name to look up for the current entity id
	 * @return true if a point and shoot list with this name already exists
	 */
	@Override
	protected boolean isDuplicateName(String name) {
		boolean duplicate = false;
		
		DesignDirectoryEntityService persistenceManager = getEntityService();
		// Without an entity service no check is made and the name counts as unique.
		if ( persistenceManager != null ) {
			try {
		    	// Without an entity id every name is accepted.
		    	if ( entityId == null ) {
		    		return false;
		    	}
				//Query by values retrieved from the name text field
				String queryString = getQueryByNameString();
				if (queryString == null) {
					setErrorMessage(Messages.CommonMessage_InternalError);
			    	return false;
				}
				
				PointAndShootList entity;
				entity = persistenceManager.queryEntity(
						PointAndShootList.class, getQueryByNameString(), new Object[] { entityId, name } );
				duplicate = entity != null;
				if ( duplicate ) {
					String errorMessage = 
							MessageFormat.format(
									Messages.GenericNameAndDescriptionPageDuplicateNameMessage,
									new String[] {name});
					setErrorMessage(errorMessage);
				} else {
					setErrorMessage(null);
					// A unique name also marks the page complete here, before handleNameModify
					// does.
					setPageComplete(true);
				}

				return duplicate;
			} catch (SQLException e) {
				// A query failure counts as not a duplicate, so handleNameModify still stores the
				// name while the error message shows.
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);
				setErrorMessage(Messages.CommonMessage_InternalError);
		    	return false;
			}
		}

		return duplicate;
	}

	public String getEntityId() {
		return entityId;
	}

	/**
	 * Must be set before names are checked; while it is null every name passes.
	 */
	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}	

}
