package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.entity.directory.AbstractAuditEntity;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.ois.common.util.DBAliasValidationHelper;

import java.io.IOException;
import java.sql.SQLException;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Generic class to support WizardPage with name and description text.
 * 
 * Typical usage is for subclasses to specify the content and validate the name.
 * 
 *
 */
public abstract class GenericNameAndDescriptionPage<T extends AbstractAuditEntity>
		extends AbstractPropertyContextWizardPage implements ModifyListener {
	
	/**
	 * Every member of this page is an instance member, so each wizard page holds its own name,
	 * limits and property keys.
	 */
	public static final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2012"; //$NON-NLS-1$
	private GenericNameAndDescriptionPanel panel;
	private String nameLabel;
	private String name;
	private Text descriptionText;
	private Text nameText;
	/**
	 * Text.LIMIT means no limit; createControl applies nameLimit only when it differs from this
	 * value.
	 */
	private int nameLimit = Text.LIMIT; // default unlimited
	private boolean nameCapitalized = true;
	public static final String DEFAULT_NAME_PROPERTY = "NAME"; //$NON-NLS-1$
	public static final String DEFAULT_DESCRIPTION_PROPERTY = "DESCRIPTION"; //$NON-NLS-1$
	private DesignDirectoryEntityService entityService;
	private String nameProperty = DEFAULT_NAME_PROPERTY;
	private String descriptionProperty = DEFAULT_DESCRIPTION_PROPERTY;
	private Class<T> type;
	
	private String objectType;
	
	/**
	 * @param pageName
	 * @param title
	 * @param tType the type of entity we are creating/querying for
	 * @param type The PST object type identifier
	 * @param titleImage
	 */
	public GenericNameAndDescriptionPage(final Class<T> tType,final String type, final String pageName,
			final String title, final ImageDescriptor titleImage) {
		// This constructor leaves nameCapitalized at true.
		super(pageName, title, titleImage);
		this.type = tType;
		objectType = type;
	}
	
	/**
	 * 
	 * @param tType the type of entity we are creating/querying for
	 * @param type the object type of this page
	 * @param pageName
	 * @param title
	 * @param titleImage
	 * @param nameProperty
	 * @param descriptionProperty
	 */
	public GenericNameAndDescriptionPage(final Class<T> tType,final String type, final String pageName,
			final String title, final ImageDescriptor titleImage, 
			final String nameProperty, final String descriptionProperty) {
		this(tType,type, pageName, title, titleImage);
		this.setNameProperty(nameProperty);
		this.setDescriptionProperty(descriptionProperty);
	}

	/**
	 * @param tType the type of entity we're querying/creating
	 * @param type the object type of this page.
	 * @param pageName
	 */
	public GenericNameAndDescriptionPage(final Class<T> tType,final String type, final String pageName) {
		this(tType,type,pageName, true);
	}

	/**
	 * @param tType the type of entity we're querying/creating
	 * @param pageName
	 */
	public GenericNameAndDescriptionPage(final Class<T> tType,final String pageName, boolean nameCapitalized) {
		this(tType,null,pageName, nameCapitalized);
	}
	
	/**
	 * @param tType the type of entity we're querying/creating
	 * @param pageName
	 */
	public GenericNameAndDescriptionPage(final Class<T> tType,final String pageName) {
		this(tType,null,pageName, true);

	}

	/**
	 * @param pageName
	 * @param nameCapitalized flag to denote whether name is to be capitalized or not.
	 */
	public GenericNameAndDescriptionPage(final Class<T> tType,final String type,final String pageName,  
			boolean nameCapitalized) {
		// The caller chooses whether typed name text is converted to upper case.
		super(pageName);
		this.type = tType;
		this.objectType = type;
		this.nameCapitalized = nameCapitalized;
	}

	public String getNameLabel() {
		if (panel != null) {
			// Once the panel exists, the label widget is read rather than the stored field, so the
			// two can differ.
			return panel.getNameLabel().getText();
		}
		return nameLabel;
	}

	public int getNameLimit() {
		if (panel != null) {
			return panel.getNameTextField().getTextLimit();
		}
		return nameLimit;
	}

	/**
	 * The limit is stored as well as applied, so a call made before createControl still takes
	 * effect there.
	 */
	public void setNameLimit(int nameLimit) {
		this.nameLimit = nameLimit;
		if (panel != null) {
			panel.getNameTextField().setTextLimit(nameLimit);
		}
	}

	/**
	 * @return the nameText
	 */
	public Text getNameText() {
		return nameText;
	}

	/**
	 * @return the descriptionText
	 */
	public Text getDescriptionText() {
		return descriptionText;
	}

	public int getDescriptionLimit() {
		if (panel != null) {
			return panel.getDescriptionText().getTextLimit();
		}
		// -1 means no panel exists yet.
		return -1;
	}

	/**
	 * Applies only to an existing panel; nothing is stored for a later createControl.
	 */
	public void setDescriptionLimit(int descriptionLimit) {
		if (panel != null) {
			panel.getDescriptionText().setTextLimit(descriptionLimit);
		}
	}

	/**
	 * @return the entityService instance to allow PST queries for duplication name.
	 */
	public DesignDirectoryEntityService getEntityService() {
		return entityService;
	}

	/**
	 * @param entityService the entityService to use in PST queries.
	 */
	public void setEntityService(DesignDirectoryEntityService entityService) {
		this.entityService = entityService;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets
	 * .Composite)
	 */
	@Override
	public void createControl(Composite parent) {
		// A panel set through setPanel is kept, so a caller can supply its own panel before this
		// runs.
		if (panel == null) {
			panel = new GenericNameAndDescriptionPanel(parent, SWT.NONE);
		}
		nameText = panel.getNameTextField();
		descriptionText = panel.getDescriptionText();
		if (nameLabel != null) {
			panel.getNameLabel().setText(nameLabel);
		}
		if (name != null) {
			// The initial text is set before the modify listener is added, so this preset name is
			// not validated.
			panel.getNameTextField().setText(name);
		}
		panel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		panel.layout(true);
		setControl(panel);

		nameText.addModifyListener(this);
		if (nameCapitalized) {
			// Converts inserted text to upper case before it reaches the field, so pasted text is
			// covered as well as typed text.
			nameText.addVerifyListener(new OptimObjectNameVerifyListener());
		}

		descriptionText.addModifyListener(this);

		if (nameLimit != Text.LIMIT) {
			nameText.setTextLimit(nameLimit);
		}
		// The page starts incomplete; only a name that passes validation and the duplicate checks
		// can complete it.
		setPageComplete(false);
	}
	
	
	
	/**
	 * Populates panel contexts
	 */
	public void populatePanel() {
		
		// The name is kept in a field so that createControl can still apply it if the controls do
		// not exist yet.
		if (getContext() != null) {
			//get the setname property
			name = getContext().getStringProperty(getNameProperty());
			
			if (name != null && getNameText() != null) {
				// Setting the text fires modifyText, so a restored name is validated at once.
				getNameText().setText(name);
			}
			
			//get the description property
			String descriptonString = getContext().getStringProperty(getDescriptionProperty());
			if (descriptonString != null && descriptionText != null) {
				descriptionText.setText(descriptonString);
			}
		}
		
	}

	/**
	 * Validates the new name and stores it in the context if it is valid and unique
	 */
	public void handleNameModify() {
		
		// Expected form is IDENTIFIER.NAME, for example "ABC.DEF": identifier "ABC" (at most 8
		// characters), name "DEF" (at most 12).
		String name = getNameText().getText();
		
	    	// Check valid "Identifier.Name" pattern. 
	        if (name != null && !name.isEmpty()) {
		        // Checked before the split because String.split drops trailing empty strings, so
		        // "ABC." would otherwise yield one part.
		        if (name.endsWith(".")) {
		        	setErrorMessage(Messages.GenericNameAndDescriptionPage_InvalidPattern);
		        	return;
		        } else {
		        	final String regex = "\\.";
		            String[] names = name.split(regex);
		            // No dot gives one part and more than one dot gives three or more; both are
		            // reported as an invalid pattern.
		            if (names.length == 2) {
		            	// Validate Identifier 
		            	String identifier = names[0];	            	
	            		// A leading dot gives an empty identifier; it is reported as an invalid
	            		// pattern.
	            		if (identifier.isEmpty()) {
	            			setErrorMessage(Messages.GenericNameAndDescriptionPage_InvalidPattern);
	            			return;
	            		}
	            		if (!DBAliasValidationHelper.isValidDbAliasName(identifier)) {
	            			String errorMessage = MessageFormat.format(Messages.GenericNameAndDescriptionPage_InvalidCharacter, new String[] {identifier});
		        			setErrorMessage(errorMessage);
		        			return;
	            		} 
	            		if (identifier.length() > 8) {
	            			String errorMessage = MessageFormat.format(Messages.GenericNameAndDescriptionPage_InvalidIdentifierLength, new String[] {identifier});	        			
		        			setErrorMessage(errorMessage);
		        			return;
	            		}
	            		if (identifier.length() == 0) { // . as first character
	            			setErrorMessage(Messages.GenericNameAndDescriptionPage_InvalidPattern);
		        			return;
	            		}				
	            		// The character check runs first, so a length or leading-digit error is
	            		// reported only for otherwise valid characters.
	            		if (Character.isDigit(identifier.charAt(0))) {
	            			String errorMessage = MessageFormat.format(Messages.GenericNameAndDescriptionPage_InvalidStartCharacter, new String[] {identifier});
	        				setErrorMessage(errorMessage);
	        				return;
	            		}
	            		
	            		// Validate name
	            		String newName = names[1];
	            		if (!DBAliasValidationHelper.isValidDbAliasName(newName)) {
	            			String errorMessage = MessageFormat.format(Messages.GenericNameAndDescriptionPage_InvalidCharacter, new String[] {newName});
		        			setErrorMessage(errorMessage);
		        			return;
	            		} 
	            		if (newName.length() > 12) {
	            			String errorMessage = MessageFormat.format(Messages.GenericNameAndDescriptionPage_InvalidNameLength, new String[] {newName});
		        			setErrorMessage(errorMessage);
		        			return;
	            		}
	            		if (newName.length() == 0) { // no chars after . 
	            			setErrorMessage(Messages.GenericNameAndDescriptionPage_InvalidPattern);
		        			return;
	            		}				
	            		// For example, "ABC.1X" is rejected here because the part after the dot
	            		// starts with a digit.
	            		if (Character.isDigit(newName.charAt(0))) {
	            			String errorMessage = MessageFormat.format(Messages.GenericNameAndDescriptionPage_InvalidStartCharacter, new String[] {newName});
	        				setErrorMessage(errorMessage);
	        				return;
	            		}        		
	            		
	        			// If no invalid name found in PST Objects table.
	        			if (!isDuplicateName(name)) {
	        				// Put the name back into the context (if context available)
							if (getContext() != null) {
								getContext().addStringProperty(
										getNameProperty(), name);
							}
	        			}
		            } else {
		            	setErrorMessage(Messages.GenericNameAndDescriptionPage_InvalidPattern);
		            	return;		       
		            }
		        }
	    } else {
			// An empty field clears any message but leaves the page incomplete.
			setErrorMessage(null);
			setPageComplete(false);
	    }
        

	}
		
	
	/**
	 * This method checks if the name exists in the directory.  
	 * <p>Returns true if it does trigger an error message to the user.</p>
	 * @param name
	 * @return boolean
	 */
	protected boolean isDuplicateName(String name) {

		// Without an entity service no duplicate check runs and false is returned, so doesPSTExist
		// never marks the page complete.
		DesignDirectoryEntityService entityService = getEntityService();
		if (entityService != null) {
			// Query the data service to see if a version of the 
			// object can be found
			try {
				String queryString = getQueryByNameString();
				// Subclasses must return a query; null is reported as an internal error and the
				// name is not stored.
				if (queryString == null) {
					//this needs to be overridden by subclasses.
					setErrorMessage(com.ibm.nex.design.dir.ui.util.Messages.CommonMessage_InternalError);
					return false;
				}
				T versionEntity = entityService.queryEntity(type,
						getQueryByNameString(), new Object[] { name });

				// A match in the entity table is reported as a duplicate before the PST table is
				// checked.
				if (versionEntity != null) {
					String errorMessage = MessageFormat.format(
							Messages.GenericNameAndDescriptionPageDuplicateNameMessage, new String[] {name});

					setErrorMessage(errorMessage);
					return true;
				}		
				if (doesPSTExist(name)) {
					return true;
				}
			} catch (SQLException exception) {
				DesignDirectoryUI
				.getDefault()
				.log("com.ibm.nex.design.dir.ui",
						exception.getMessage(), exception);
				// A query failure sets an error, which also makes the page incomplete, and the
				// name is not stored.
				setErrorMessage(com.ibm.nex.design.dir.ui.util.Messages.CommonMessage_InternalError);
				return false;
			}
		}
		return false;
	}
	
	/**
	 * Method to query against PST objects table to prevent what could later be
	 * duplicate name being allowed.
	 * <p>
	 * The existence of an object name in the PST does not necessarily mean the
	 * object is being used.
	 * </p>
	 * 
	 * @param name
	 */
	protected boolean doesPSTExist(String name) {
		try {
			String objectType = getObjectType();
			if ((objectType!=null) && (!objectType.isEmpty())) {
				// The PST check runs only when an object type is set; otherwise the name counts as
				// unique.
				if (entityService.getPSTEntityByNameAndType(name, objectType) != null) {
					String errorMessage = MessageFormat.format(
							Messages.GenericNameAndDescriptionPageDuplicateNameMessage,
							new String[] { name });
					setErrorMessage(errorMessage);
					return true;
				}
			}
		} catch (SQLException e) {
			// Query failures are only logged; the code below still clears the error and completes
			// the page.
			DesignDirectoryUI.getDefault().logException(
					"Error querying PST table for duplicate name.", e);
		} catch (IOException e) {
			DesignDirectoryUI.getDefault().logException(
					"Error querying PST table for duplicate name.", e);
		}

		// This is the only place where the page is marked complete.
		setErrorMessage(null);
		setPageComplete(true);
		return false;
	}
	
	/**
	 * Return the string name of the object used to query the database.
	 * 
	 * @return
	 */
	public abstract String getQueryByNameString();

	/**
	 * Overrides method to just set {@link #setPageComplete(boolean)} to false if an error is set.
	 */
	public void setErrorMessage(String errorMessage) {
		// Setting any error makes the page incomplete; clearing it with null does not complete the
		// page.
		super.setErrorMessage(errorMessage);
		if (errorMessage != null) {
			setPageComplete(false);
		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events
	 * .ModifyEvent)
	 */
	@Override
	public void modifyText(ModifyEvent e) {
		// Description edits are written to the context on every change and are not validated.
		if (e.getSource() == nameText) {
			handleNameModify();
		} else if (e.getSource() == descriptionText) {
			if (getContext() != null) {
				getContext().addStringProperty(getDescriptionProperty(), descriptionText.getText());
			}
		}
	}

	/**
	 * @return the panel
	 */
	public GenericNameAndDescriptionPanel getPanel() {
		return panel;
	}

	/**
	 * @param panel the panel to set
	 */
	public void setPanel(GenericNameAndDescriptionPanel panel) {
		this.panel = panel;
	}

	/**
	 * @param nameLabel the nameLabel to set
	 */
	public void setNameLabel(String nameLabel) {
		this.nameLabel = nameLabel;
	}

	/*
	 * Private class to ensure that letters in imported object names are
	 * converted to uppercase.
	 */
	private class OptimObjectNameVerifyListener implements VerifyListener {
		@Override
		public void verifyText(VerifyEvent e) {
			if (nameCapitalized) {
				// e.text holds only the inserted text, so existing text in the field is not
				// changed.
				e.text = e.text.toUpperCase();
			}
		}
	}
	
	/**
	 * @return the nameProperty
	 */
	public String getNameProperty() {
		return nameProperty;
	}

	/**
	 * @param nameProperty the nameProperty to set
	 */
	public void setNameProperty(String nameProperty) {
		// Null or empty falls back to the default key, so the context key is never null.
		if (nameProperty == null || nameProperty.isEmpty()) {
			this.nameProperty = DEFAULT_NAME_PROPERTY;
		} else {
			this.nameProperty = nameProperty;
		}
	}



	/**
	 * @return the descriptionProperty
	 */
	public String getDescriptionProperty() {
		return descriptionProperty;
	}

	/**
	 * @param descriptionProperty the descriptionProperty to set
	 */
	public void setDescriptionProperty(String descriptionProperty) {
		// Null or empty falls back to the default key, as for the name property.
		if (descriptionProperty == null || descriptionProperty.isEmpty()) {
			this.descriptionProperty = DEFAULT_DESCRIPTION_PROPERTY;
		} else {
			this.descriptionProperty = descriptionProperty;
		}
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	public String getObjectType() {
		return objectType;
	}

}
