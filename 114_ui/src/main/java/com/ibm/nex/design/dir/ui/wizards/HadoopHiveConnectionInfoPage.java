/*
 * Wizard page that keeps a user ID, password and target URL for each datastore alias and publishes
 * them into the wizard's property context. createControl builds the panel, registers the page as
 * listener on the alias combo and on the three text fields, and loads the aliases from a context
 * list property. Choosing an alias copies its stored values into the fields. Each edit is written
 * to the selected alias's entry, and then the page is validated; when it is valid, the whole
 * alias-to-info map is put into the context and the page is marked complete.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.properties.MapProperty;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage;
import com.ibm.nex.design.dir.model.HadoopHiveDBAliasConnectionInfo;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.util.URLUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

/**
 * This class is the user interface page for defining Hadoop Hive connection
 * info
 * 
 *
 */

public class HadoopHiveConnectionInfoPage extends AbstractPropertyContextWizardPage implements SelectionListener,ModifyListener {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2014";

	private HadoopHiveConnectionInfoPanel panel;
	/**
	 * Alias names as last read from the context; the map below is keyed by these same names, with
	 * one connection info for each.
	 */
	private List<String> dbaliasList= new ArrayList<String>();
	private Map<String,HadoopHiveDBAliasConnectionInfo> dbaliasAndConnectionInfoMap = new HashMap<String,HadoopHiveDBAliasConnectionInfo>();

	public HadoopHiveConnectionInfoPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
		setDescription(Messages.HadoopHiveConnectionInfoPage_Descritpion);
	}

	/**
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		panel = new HadoopHiveConnectionInfoPanel(parent, SWT.NONE);

		panel.getDataStoreAliasCombo().addSelectionListener(this);
		panel.getUserIDText().addModifyListener(this);
		panel.getPasswordText().addModifyListener(this);
		panel.getTargetURLText().addModifyListener(this);
		// The default URL is set after the modify listener is attached, so modifyText fires; the
		// combo is still empty then, so no alias entry is touched and only validation runs, which
		// leaves the page incomplete because the user ID is empty.
		panel.getTargetURLText().setText("http://localhost:50070");
		setControl(panel);
		buildInput();
		// The page starts incomplete whatever the fields hold; only a later edit that passes
		// validation completes it.
		setPageComplete(false);
	}

	/**
	 * Builds a list of Hive datastore alias 
	 */
	private void buildInput() {
		
		// Reloads the aliases from the context list property. Each alias gets a new, empty
		// connection info; the selected alias then takes the text on screen.
		panel.getDataStoreAliasCombo().deselectAll();
		if (dbaliasList == null) {
			dbaliasList = new ArrayList<String>();
		} else {
			// Since the list starts non-null, the first branch runs only after an earlier load
			// left it null.
			dbaliasList = getContext().getListProperty("hadoopHiveDbaliasList");;
		}

		if (dbaliasList != null) {
			panel.getDataStoreAliasCombo().removeAll();
			for (String dbalias : dbaliasList) {
				panel.getDataStoreAliasCombo().add(dbalias);
			}

			// Selecting index 0 makes the first alias current, so the refreshAllWidgets call at
			// the end acts on it; with an empty list nothing is selected and the combo text stays
			// empty.
			panel.getDataStoreAliasCombo().select(0);
		}
		
		if (dbaliasAndConnectionInfoMap == null) {
			dbaliasAndConnectionInfoMap = new HashMap<String,HadoopHiveDBAliasConnectionInfo>();
		} else {
			// Clearing discards every value entered earlier for any alias, so each refresh starts
			// from new entries.
			dbaliasAndConnectionInfoMap.clear();
		}
		
		if (dbaliasList != null) {
			for (String dbalias : dbaliasList) {
				dbaliasAndConnectionInfoMap.put(dbalias, new HadoopHiveDBAliasConnectionInfo());
			}
		}

		// Runs after the map is rebuilt, so the selected alias already has an entry when the
		// fields are copied.
		refreshAllWidgets();
	}

	public void refresh() {
		buildInput();
	}

	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {
		Object source = e.getSource();
		// The source check keeps any other widget that might send selection events from triggering
		// a refresh.
		if (source.equals(panel.getDataStoreAliasCombo())) {
			refreshAllWidgets();
		} 
	}

	/**
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	

	/**
	 * Copies the stored values of the selected alias into the fields. A null value leaves that
	 * field's current text as it is and stores that text for the selected alias.
	 */
	public void refreshAllWidgets() {
		String dbalias = panel.getDataStoreAliasCombo().getText();
		HadoopHiveDBAliasConnectionInfo connectionInfo = dbaliasAndConnectionInfoMap.get(dbalias);
		if(connectionInfo == null) {
			connectionInfo = new HadoopHiveDBAliasConnectionInfo();
		} else {

			if(connectionInfo.getUserID() != null ) {
			   panel.getUserIDText().setText(connectionInfo.getUserID());
			} else {
			   connectionInfo.setUserID(panel.getUserIDText().getText());
			}
			
			if(connectionInfo.getUserPassword() != null ) {
			   panel.getPasswordText().setText(connectionInfo.getUserPassword());
			} else {
			   connectionInfo.setUserPassword(panel.getPasswordText().getText());
			}
			
			if(connectionInfo.getHadoopURL() != null ) {
			  panel.getTargetURLText().setText(connectionInfo.getHadoopURL());
			} else {
			  connectionInfo.setHadoopURL(panel.getTargetURLText().getText());
			}
		
		
		}
		
	

	}
	
	
	

	/**
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	public void modifyText(ModifyEvent e) {
		
		String dbalias = panel.getDataStoreAliasCombo().getText();
		
		// Empty combo text means no alias is selected, so the edit is only validated and not
		// stored.
		if ((dbalias != null) && (!dbalias.isEmpty())) {
			
			
			if (e.getSource().equals(panel.getUserIDText())) {
				dbaliasAndConnectionInfoMap.get(dbalias).setUserID(panel.getUserIDText().getText());
			} else if (e.getSource().equals(panel.getPasswordText())) {
				dbaliasAndConnectionInfoMap.get(dbalias).setUserPassword(panel.getPasswordText().getText());
			} else if(e.getSource().equals(panel.getTargetURLText())) {
				String url = panel.getTargetURLText().getText();
				dbaliasAndConnectionInfoMap.get(dbalias).setHadoopURL(url);
			}
		}
		
	

		if (validatePage()) {
			// validatePage only ever sets messages, so a message left by an earlier failed check
			// has to be cleared here.
			setErrorMessage(null);
			
			// The whole map goes into the context on every valid edit, so the context holds the
			// latest values of all aliases, not only the selected one.
			getContext().addProperty(new MapProperty("hadoopHiveDbaliasConnectionInfoMap",dbaliasAndConnectionInfoMap));
			setPageComplete(true);
		} else {
			setPageComplete(false);
		}

	}

	/**
	 * Checks only the on-screen fields, not the values stored for other aliases. Each empty field
	 * sets the same message, and a non-empty URL that fails the URL check sets its own message.
	 * When several checks fail, the last message set stays shown: an empty password together with
	 * a malformed URL shows the URL message.
	 */
	private boolean validatePage() {
		boolean isValid = true;
		if(panel.getUserIDText() != null) {
			String userID = panel.getUserIDText().getText();
			if(( userID == null) || ((userID != null) && (userID.isEmpty()))) {
				setErrorMessage(Messages.HadoopHiveConnectionInfoPage_ErrorMessage);
				isValid = false;
			}
		}
		if(panel.getPasswordText() != null) {
			String password = panel.getPasswordText().getText();
			if(((password == null) || ( (password != null) && (password.isEmpty())))) {
				setErrorMessage(Messages.HadoopHiveConnectionInfoPage_ErrorMessage);
				isValid = false;
			}
		}
		
		if(panel.getTargetURLText() != null) {
			String targetURL = panel.getTargetURLText().getText();
			if(((targetURL == null) || ( (targetURL != null) && (targetURL.isEmpty())))) {
				setErrorMessage(Messages.HadoopHiveConnectionInfoPage_ErrorMessage);
				isValid = false;
			} else  if(!URLUtility.isValidURL(targetURL)) { 
				setErrorMessage(Messages.LoadHadoopHiveOptionPanel_TargetURLErrorDecoration);
				isValid = false;

			}
			
		}

		return isValid;
	}
}
