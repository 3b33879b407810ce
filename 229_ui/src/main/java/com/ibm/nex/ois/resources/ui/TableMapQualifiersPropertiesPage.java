/*
 * Collects a table map name, database alias, creator ID and, for load requests on the distributed
 * platform, a vendor, and writes them into the shared InsertLoadRequestWizardContext.
 * createControl builds the panel and registers this page on the combos; onVisible refills the
 * combos only when the platform type or data access plan changed since the last visit, sets field
 * visibility, then validates. Each text edit reaches validatePage, which reads the combos into
 * fields, pushes them to the context and updates page completeness. Choosing a vendor maps the
 * combo text to a VendorName and sets which vendor-specific load utility page is skipped.
 * onWizardNext saves the entered values to the plugin's history lists.
 */
package com.ibm.nex.ois.resources.ui;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.ois.common.VendorName;
import com.ibm.nex.ois.common.util.DBAliasValidationHelper;
import com.ibm.nex.ois.resources.ui.convert.ConvertRequestWizardContext;
import com.ibm.nex.ois.resources.ui.insert.InsertRequestWizardContext;
import com.ibm.nex.ois.resources.ui.load.LoadRequestWizardContext;
import com.ibm.nex.ois.resources.ui.util.DAPUtility;
import com.ibm.nex.ois.resources.ui.util.FileNameValidateUtility;
import com.ibm.nex.ois.resources.ui.util.Messages;
import com.ibm.nex.ois.resources.ui.util.OISResourcesConstants;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Composite;

public class TableMapQualifiersPropertiesPage extends AbstractRequestWizardPage<InsertLoadRequestWizardContext> implements
		ModifyListener, SelectionListener, OISResourcesConstants {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; 
	
	/**
	 * Created in createControl; every other method dereferences it, so createControl must run
	 * first.
	 */
	private TableMapQualifiersPropertiesPanel panel;

	/**
	 * The three values below hold what validation last read from the combos; tableMapName becomes
	 * null when a z/OS name fails validation.
	 */
	private String tableMapName;
	private String dataBaseName;
	private String creatorId;
		
	/**
	 * Cached copy of getContext(), refreshed in getSummaryData, showVendorField and validatePage;
	 * validateVendorName uses this field without refreshing it.
	 */
	private InsertLoadRequestWizardContext context;
	
	private String vendorNameStr;
	
	
	/**
	 * Remembered vendor selection, reapplied after showVendorField refills the combo; as an int it
	 * starts at 0, so the first distributed load visit selects the first vendor.
	 */
	private int vendorIndex;
		
	/**
	 * Both start null, so the first onVisible always refills the creator ID and history combos.
	 */
	private OSPlatformType lastSelectedPlatform = null;
	private DataAccessPlan lastSelectedDataAccessPlan = null;

	public TableMapQualifiersPropertiesPage(String pageName) {
		super(pageName);		
	}

	public TableMapQualifiersPropertiesPage(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);		
	}

	/**
	 * Builds label/value rows: a z/OS insert request yields two rows (name, creator ID); a
	 * distributed load request yields four (name, database name, creator ID, vendor).
	 */
	public List<String[]> getSummaryData() {
		List<String[]> summaryData = new ArrayList<String[]>();
		summaryData.add(new String[] {Messages.TableMapQualifiersPropertiesPage_Name, tableMapName});
		if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {			
			summaryData.add(new String[] {Messages.TableMapQualifiersPropertiesPage_DBName, dataBaseName});
		}
		summaryData.add(new String[] {Messages.TableMapQualifiersPropertiesPage_CreatorID, creatorId});
		context = getContext();
		if (context instanceof LoadRequestWizardContext && getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
			summaryData.add(new String[] {Messages.TableMapQualifiersPropertiesPage_Vendor, vendorNameStr});
		}
		return summaryData;
	}
	
	/**
	 * An alias edit on a distributed load request, if valid, is copied into the context as the
	 * database name and both interim-file paths before the general validation; any other edit only
	 * revalidates.
	 */
	public void modifyText(ModifyEvent e) 
	{		
		if (getContext() instanceof LoadRequestWizardContext 
			&& getContext().getPlatformType() == OSPlatformType.DISTRIBUTED			
			&& e.getSource() == panel.getDbAliasCombo())			
		{			
			boolean valid = validateDBAliasName();
			
			if (valid)
			{				
				 getContext().setDataBaseName(dataBaseName);
				 ((LoadRequestWizardContext) getContext()).setWorkpathForInterimFiles(dataBaseName);
				 ((LoadRequestWizardContext) getContext()).setServerPathForInterimfiles(dataBaseName);
			}
		}	
		
		validatePage();
	}
	
		
	
	public void createControl(Composite parent) 
	{
		panel = new TableMapQualifiersPropertiesPanel(parent, SWT.NONE);
		panel.getTableMapNameCombo().addModifyListener(this);
		panel.getDbAliasCombo().addModifyListener(this);	
		panel.getDbAliasCombo().addVerifyListener(new VerifyListener() 
		{
			public void verifyText(VerifyEvent e) 
			{
				// Uppercases each inserted fragment, so typing or pasting "mydb" enters "MYDB".
				e.text = e.text.toUpperCase();
			}
		});
		panel.getDbAliasCombo().setTextLimit(12);
		panel.getCreatorIdCombo().addModifyListener(this);
		
		
		setControl(panel);
		// The page stays incomplete until validatePage runs from onVisible or an edit.
		setPageComplete(false);
		
	}

	/**
	 * History is keyed by platform: z/OS stores table map name and creator ID, any other platform
	 * stores database alias and creator ID.
	 */
	public boolean onWizardNext() {
		RequestUIPlugin requestUIPlugin = RequestUIPlugin.getDefault();
		if (getContext().getPlatformType() == OSPlatformType.ZOS) {
			requestUIPlugin.saveZOSTableMapHistoryList(tableMapName,creatorId);
		}
		else {
			requestUIPlugin.saveDistributedTableMapHistoryList(dataBaseName,creatorId);
		}
		return super.onWizardNext();
	}
		
	protected void onVisible() {	
		 // The fields are refilled only when the platform type has changed since the last visit.
		 populateCreatorId();
		 populateHistoryLists();
		 setPageDescription();
		 showVendorField();
		 showDBAliasField();
		 // Updated only after populateCreatorId and populateHistoryLists compared against the old
		 // value; setting it earlier would stop them from ever refilling on a platform change.
		 lastSelectedPlatform = getContext().getPlatformType();		 
		 validatePage();	
		 // Clears any error text validatePage just set, so the page opens without an error while
		 // keeping its completeness state.
		 setMessage(null);		 
	}

	/**
	 * z/OS gets an editable table map combo filled from history; other platforms get a disabled
	 * combo showing the local-object text and an alias combo filled from history.
	 */
	private void populateHistoryLists()
	{		
		 // Refill the history lists only when the platform type has changed.
		 if (lastSelectedPlatform != getContext().getPlatformType())
		 {
				
			if (getContext().getPlatformType() == OSPlatformType.ZOS) 
			{				
				enableTableMapCombo(true);
				initializeHistoryCombo(panel.getTableMapNameCombo(), "com.ibm.nex.ois.resources.ui", RequestUIPlugin.ZOS_TABLE_MAP_NAME);						
			}
			else
			{
				enableTableMapCombo(false);
				panel.getTableMapNameCombo().setText(Messages.CommonRequestPageElement_LocalObject);
				
				panel.getDbAliasCombo().removeAll();
				initializeHistoryCombo(panel.getDbAliasCombo(), "com.ibm.nex.ois.resources.ui", RequestUIPlugin.DISTRIBUTED_DBALIAS_NAME);					
			}
		 }
	}
	
	/**
	 * Clears the items before toggling enablement, so callers set any fixed text afterwards.
	 */
	private void enableTableMapCombo(boolean enable)
	{
		panel.getTableMapNameCombo().removeAll();		
		panel.getTableMapNameCombo().setEnabled(enable);
	}

	private void populateCreatorId()
	{		
		// Refill only when the data access plan or the platform type has changed.
		if (lastSelectedDataAccessPlan != getContext().getDataAccessPlan() ||
			lastSelectedPlatform != getContext().getPlatformType())
		{			
			// Put the creator ID from the data access plan at the top of the list.
			String defaultDapCreatorId = DAPUtility.getCreatorId(getContext().getSelectedDAMPackage(), getContext().getDataAccessPlan());
			String dapCreatorId = getContext().getCreatorId();
			panel.getCreatorIdCombo().removeAll();	
						
			// Either branch inserts a string equal to defaultDapCreatorId at index 0; if either
			// value is null nothing is inserted and the list holds only history entries.
			if (dapCreatorId != null && defaultDapCreatorId != null)
			{				
				if (dapCreatorId.equals(defaultDapCreatorId))
				{
					panel.getCreatorIdCombo().add(dapCreatorId, 0);
				}
				else
				{
					panel.getCreatorIdCombo().add(defaultDapCreatorId, 0);					
				}			
			}
					
			// History entries are appended after the data access plan default, keeping that
			// default first.
			if (getContext().getPlatformType() == OSPlatformType.ZOS) 
			{
				initializeHistoryCombo(panel.getCreatorIdCombo(), "com.ibm.nex.ois.resources.ui", RequestUIPlugin.ZOS_CREATOR_ID_NAME);					
			}
			else 
			{
				initializeHistoryCombo(panel.getCreatorIdCombo(), "com.ibm.nex.ois.resources.ui", RequestUIPlugin.DISTRIBUTED_CREATOR_ID_NAME);						
			}		
			lastSelectedDataAccessPlan = getContext().getDataAccessPlan();
		}
	}
	
	
	/**
	 * Insert and convert requests always hide the vendor field; load requests show it only on the
	 * distributed platform, where the item list is rebuilt and the remembered index reselected.
	 */
	private void showVendorField()
	{
		// Insert and convert requests have no vendor field
		context = getContext();
		if ((context instanceof InsertRequestWizardContext) || (context instanceof ConvertRequestWizardContext))
		{
			panel.getVendorLabel().setVisible(false);
			panel.getVendorCombo().setVisible(false);		
		}
		
		else if(context instanceof LoadRequestWizardContext)
		{
			if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED)
			{
				panel.getVendorLabel().setVisible(true);
				panel.getVendorCombo().setVisible(true);
				panel.getVendorCombo().addSelectionListener(this);
				
				panel.getVendorCombo().removeAll();	
				// Setting the visible count to the number of vendor strings lets the whole list
				// drop down without scrolling.
				panel.getVendorCombo().setVisibleItemCount(VENDOR_COMBO_STRINGS.length);
				panel.getVendorCombo().setItems(VENDOR_COMBO_STRINGS);
	
				
				if (vendorIndex >= 0)			
				{
					panel.getVendorCombo().select(vendorIndex);
				}		
			}
			else
			{
				panel.getVendorLabel().setVisible(false);
				panel.getVendorCombo().setVisible(false);				
			}
		}		
	}
	
	/**
	 * The alias label and combo are hidden for z/OS and shown for every other platform.
	 */
	private void showDBAliasField() 
	{
		boolean show = true;
		if (getContext().getPlatformType() == OSPlatformType.ZOS) 			
		{
			show = false;
		}
		else
		{
			show = true;
		}
		
		panel.getDBNameLabel().setVisible(show);
		panel.getDbAliasCombo().setVisible(show);
	}

	private void setPageDescription() 
	{
		String pageDescription = null;
		if (getContext().getPlatformType() == OSPlatformType.ZOS) 
		{
			pageDescription = Messages.TableMapQualifiersPropertiesPage_ZOSDescription;
		}
		else
		{
			pageDescription = Messages.TableMapQualifiersPropertiesPage_DistributedDescription;
		}

		setDescription(pageDescription);
	}
	
	/**
	 * Checks run in order table map name, database alias (distributed only), then creator ID, and
	 * stop at the first failure, so only that failure's message shows; e.g. an empty z/OS table
	 * map name leaves creatorId unread and keeps its old value.
	 */
	private void validatePage() 
	{
		boolean complete = true;
		context = getContext();
		
		complete = validateTableMapName();
		if (complete && getContext().getPlatformType() == OSPlatformType.DISTRIBUTED) {
			complete = validateDBAliasName();
		}
		
		if (complete) 
		{
			creatorId = panel.getCreatorIdCombo().getText();
			if (creatorId == null || creatorId.length() == 0) 
			{
				complete = false;
				setMessage(Messages.TableMapQualifiersPropertiesPage_CreatorIdRequired, IMessageProvider.ERROR);
			}
		}
		
		// Values are written to the context even when the page is incomplete; tableMapName may be
		// null here after a rejected z/OS name.
		context.setTableMapName(tableMapName);
		context.setDataBaseName(dataBaseName);
		context.setCreatorId(creatorId);
		
		if (context instanceof LoadRequestWizardContext && getContext().getPlatformType() == OSPlatformType.DISTRIBUTED)
		{			
			// With no vendor selected the page stays incomplete but no message is set.
			if (panel.getVendorCombo().getSelectionIndex() == -1) 
			{
				complete = false;
			}
			else
			{
				validateVendorName();		
			}
		}			
		
		// setPageComplete is called only when the state actually changes.
		if (isPageComplete() != complete) 
		{
			setPageComplete(complete);
		}
		
		if (isPageComplete()) 
		{
			setMessage(null, IMessageProvider.NONE);
		}
	}

	
	
	/**
	 * An empty name is rejected on every platform; only z/OS names get the format check, so any
	 * non-empty distributed name, such as the local-object text, passes.
	 */
	private boolean validateTableMapName()
	{
		boolean valid = true;
		tableMapName = panel.getTableMapNameCombo().getText();

		if (tableMapName == null || tableMapName.length() == 0) 
		{
			valid = false;
			setMessage(Messages.TableMapQualifiersPropertiesPage_TableMapNameRequired, IMessageProvider.ERROR);

		}
		else if (getContext().getPlatformType() == OSPlatformType.ZOS) 
		{
			valid = FileNameValidateUtility.isValidTableMapNameForZOS(tableMapName);
			
			if (!valid) 
			{
				valid = false;
				setMessage(MessageFormat.format(Messages.TableMapQualifiersPropertiesPage_ZOSTableMapNameInvalid, new Object[] { tableMapName }), IMessageProvider.ERROR);
				tableMapName = null;
			}
		}
		
		return valid;
	}

	/**
	 * Stores the trimmed vendor text and index, then converts the text to an enum, which also sets
	 * which vendor pages are skipped.
	 */
	private void validateVendorName()
	{				
		if (getContext().getPlatformType() == OSPlatformType.DISTRIBUTED)
		{
			vendorNameStr = panel.getVendorCombo().getText().trim();	
			vendorIndex = panel.getVendorCombo().getSelectionIndex();
			
			context.setVendorName(getVendorNameENUM(vendorNameStr));		
		}
	}
	
	/**
	 * dataBaseName keeps the trimmed text even when it is rejected, and validatePage still writes
	 * it to the context.
	 */
	private boolean validateDBAliasName()
	{
		boolean isValid = true;
		dataBaseName = panel.getDbAliasCombo().getText().trim();
		
		if (dataBaseName == null || dataBaseName.length() == 0) 
		{
			isValid = false;
			setMessage(Messages.TableMapQualifiersPropertiesPage_DBNameRequired, IMessageProvider.ERROR);
		}
		else
		{		
			if (!DBAliasValidationHelper.isValidDbAliasName(dataBaseName))
			{
				isValid = false;
				setMessage(MessageFormat.format(Messages.TableMapQualifiersPropertiesPage_NotValidNameError, new Object[] { dataBaseName }), IMessageProvider.ERROR);
			}			
		}
		return isValid;
	}
	
	/**
	 * Matches the exact combo strings; the matching vendor's load utility page gets false and the
	 * other five get true. For example "Sybase" returns SYBASE with only
	 * sybaseLoadUtilityPropertiesPage passed false; unmatched text returns null and changes no
	 * page.
	 */
	private VendorName getVendorNameENUM(String vendorNameStr)
	{
		VendorName vendorName = null;
			
		if (vendorNameStr.equals("Oracle"))
		{
			vendorName = VendorName.ORACLE;
			
			skipPage("oracleLoadUtilityPropertiesPage", false);	
			skipPage("dB2LUWLoadUtilityPropertiesPage", true);	
			skipPage("dB2ZOSLoadUtilityPropertiesPage", true);	
			skipPage("sybaseLoadUtilityPropertiesPage", true);	
			skipPage("informixLoadUtilityPropertiesPage", true);	
			skipPage("sqlServereLoadUtilityPropertiesPage", true);
		}
		
		else if (vendorNameStr.equals("DB2 LUW"))
		{
			vendorName = VendorName.DB2LUW;
			
			skipPage("oracleLoadUtilityPropertiesPage", true);	
			skipPage("dB2LUWLoadUtilityPropertiesPage", false);	
			skipPage("dB2ZOSLoadUtilityPropertiesPage", true);	
			skipPage("sybaseLoadUtilityPropertiesPage", true);	
			skipPage("informixLoadUtilityPropertiesPage", true);	
			skipPage("sqlServereLoadUtilityPropertiesPage", true);
		}
		
		else if (vendorNameStr.equals("DB2 z/OS"))
		{
			vendorName = VendorName.DB2ZOS;
			
			skipPage("oracleLoadUtilityPropertiesPage", true);	
			skipPage("dB2LUWLoadUtilityPropertiesPage", true);	
			skipPage("dB2ZOSLoadUtilityPropertiesPage", false);	
			skipPage("sybaseLoadUtilityPropertiesPage", true);	
			skipPage("informixLoadUtilityPropertiesPage", true);	
			skipPage("sqlServereLoadUtilityPropertiesPage", true);		
		}
		
		else if (vendorNameStr.equals("Sybase"))
		{
			vendorName = VendorName.SYBASE;	
			
			skipPage("oracleLoadUtilityPropertiesPage", true);	
			skipPage("dB2LUWLoadUtilityPropertiesPage", true);	
			skipPage("dB2ZOSLoadUtilityPropertiesPage", true);	
			skipPage("sybaseLoadUtilityPropertiesPage", false);	
			skipPage("informixLoadUtilityPropertiesPage", true);	
			skipPage("sqlServereLoadUtilityPropertiesPage", true);
		}
		
		else if (vendorNameStr.equals("Informix"))
		{
			vendorName = VendorName.INFORMIX;	
			
			skipPage("oracleLoadUtilityPropertiesPage", true);	
			skipPage("dB2LUWLoadUtilityPropertiesPage", true);	
			skipPage("dB2ZOSLoadUtilityPropertiesPage", true);	
			skipPage("sybaseLoadUtilityPropertiesPage", true);	
			skipPage("informixLoadUtilityPropertiesPage", false);	
			skipPage("sqlServereLoadUtilityPropertiesPage", true);
		}
				
		else if (vendorNameStr.equals("SQL Server"))
		{
			vendorName = VendorName.SQLSERVER;	
			
			skipPage("oracleLoadUtilityPropertiesPage", true);	
			skipPage("dB2LUWLoadUtilityPropertiesPage", true);	
			skipPage("dB2ZOSLoadUtilityPropertiesPage", true);	
			skipPage("sybaseLoadUtilityPropertiesPage", true);	
			skipPage("informixLoadUtilityPropertiesPage", true);	
			skipPage("sqlServereLoadUtilityPropertiesPage", false);
		}
					
		return vendorName;
	}
	
	private void showSelectedVendorNameSpecificPage(VendorName vendorName, boolean option)
	{			
		skipPage("oracleLoadUtilityPropertiesPage", option);		
		skipPage("dB2LUWLoadUtilityPropertiesPage", option);	
		skipPage("dB2ZOSLoadUtilityPropertiesPage", option);	
		skipPage("sybaseLoadUtilityPropertiesPage", option);	
		skipPage("informixLoadUtilityPropertiesPage", option);	
		skipPage("sqlServereLoadUtilityPropertiesPage", option);
	}
	
	/**
	 * Both selection events rerun vendor handling at once, updating the context and page skipping
	 * without recomputing page completeness.
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		validateVendorName();
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		validateVendorName();
	}
	
}
