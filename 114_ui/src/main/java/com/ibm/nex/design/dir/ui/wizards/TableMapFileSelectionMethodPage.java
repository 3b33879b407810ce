/*
 * A wizard page for picking a table map file with the file selection method page. It supplies its
 * own preference keys for the local file name history and the selection method history. In the
 * wizard titled ChangeTableMapDialog_Title, it reacts to the useNamedTM context property: when
 * that is true and a table map id is set, the page is marked complete and skipped, otherwise
 * incomplete and not skipped. isPageComplete reports false while fileMetaParser is null.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;

public class TableMapFileSelectionMethodPage extends
		FileSelectionMethodPage implements IPropertyChangeListener {
	
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013"; //$NON-NLS-1$


	public static final String LOCAL_TABLE_MAP_LOCAL_OPTIM_FILE_NAMES_HISTORY = "Local optim file names history for local Table Map"; //$NON-NLS-1$
	public static final String LOCAL_TABLE_MAP_SELECTION_METHOD_HISTORY = "Local table map selection method history"; //$NON-NLS-1$
	
	/**
	 * @param pageName
	 */
	public TableMapFileSelectionMethodPage(String pageName) {
		super(pageName);
		setTitle(Messages.TableMapFileSelectionMethodPage_Title);
		setDescription(Messages.TableMapFileSelectionMethodPage_Description);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.design.dir.ui.wizards.FileSelectionMethodPage#getLocalOptimFileNamesHistoryKey
	 * ()
	 */
	@Override
	public String getLocalOptimFileNamesHistoryKey() {
		return LOCAL_TABLE_MAP_LOCAL_OPTIM_FILE_NAMES_HISTORY;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.nex.design.dir.ui.wizards.FileSelectionMethodPage#getSelectionMethodHistoryKey
	 * ()
	 */
	@Override
	protected String getSelectionMethodHistoryKey() {
		return LOCAL_TABLE_MAP_SELECTION_METHOD_HISTORY;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.util.IPropertyChangeListener#propertyChange(org.eclipse
	 * .jface.util.PropertyChangeEvent)
	 */
	@Override
	public void propertyChange(PropertyChangeEvent event) {
		
		// Events are ignored unless the wizard's window title equals the change-table-map dialog
		// title. Without a wizard nothing happens.
		if (getWizard() != null && getWizard().getWindowTitle().equals(Messages.ChangeTableMapDialog_Title)) {
			String propertyName = event.getProperty();
			if ("com.ibm.nex.datatools.svc.ui.useNamedTM".equals(propertyName)) { //$NON-NLS-1$
				boolean useNamedTableMap = getContext()
						.getBooleanProperty("com.ibm.nex.datatools.svc.ui.useNamedTM"); //$NON-NLS-1$
	
				String selectedTableMapId = getContext()
						.getStringProperty("com.ibm.nex.datatools.svc.ui.tableMapId"); //$NON-NLS-1$
				// Both conditions are needed. For example, useNamedTM true with no tableMapId in
				// the context gives an incomplete page that is not skipped.
				if (useNamedTableMap == true && selectedTableMapId != null) {
					setPageComplete(true);
					setSkip(true);
			
				} else {
					setPageComplete(false);
					setSkip(false);
					
				}
			}
		}
	}
	
	@Override
	public boolean isPageComplete() {
		// While the inherited fileMetaParser is null, the page is incomplete whatever the base
		// class would report.
		if (fileMetaParser == null){
			return false;
		}else{
			return super.isPageComplete();
		}
	}

	
}
