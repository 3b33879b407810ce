/*
 * Wizard page where the user names a start table as SCHEMA.TABLE and chooses whether tables are
 * added by reference or as related tables, writing both choices into the shared property context.
 * createControl builds the panel, registers this page as listener on the buttons and the text, and
 * writes "REFERENCE" as the default ADD_TABLES_TYPE. onVisible reloads the alias and schema list
 * when the "Datastore model" property has changed, then revalidates the text. Each edit of the
 * text runs validateRelatedTablePatternText, and so does a Browse pick, because SWT's setText
 * fires a modify event. On success that method stores the resolved table as START_RELATED_TABLE
 * and the page becomes complete.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.properties.StringListProperty;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.model.optim.entity.RawTable;
import com.ibm.nex.design.dir.ui.dialogs.TablesSelectionDialog;
import com.ibm.nex.design.dir.ui.properties.DatastoreModelEntityProperty;
import com.ibm.nex.design.dir.ui.properties.RawTableProperty;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class AccessDefinitionRelatedOrReferencePage extends
		AbstractPropertyContextWizardPage implements SelectionListener, ModifyListener {
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";

	private AccessDefinitionRelatedOrReferencePanel panel;
	private Label aliasNameLabel;
	private Button relatedButton;
	private Button referenceButton;
	private Button browseButton;
	private Text startTableText;
	private String tableFilterPattern;
	/**
	 * Placeholder shown at first; the page stays incomplete while the trimmed text equals it
	 * exactly.
	 */
	private String DEFAULT_FILTER_PATTERN = "SCHEMA.TABLE";
	
	/**
	 * Schemas of the current datastore model, refreshed in onVisible only when the alias changes;
	 * validation matches the schema part of the text against them.
	 */
	private List<String> schemaNames = new ArrayList<String>();
	/**
	 * Last datastore property loaded; validation skips the lookup while this is null.
	 */
	private DatastoreModelEntityProperty selectedDatastoreModelProperty;


	public AccessDefinitionRelatedOrReferencePage(String pageName) {
		super(pageName);
		setTitle(Messages.AccessDefinitionRelatedOrReferencePage_PageTitle);
		setMessage(Messages.AccessDefinitionRelatedOrReferencePage_PageMessage);

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.
	 * widgets.Composite)
	 */
	@Override
	public void createControl(Composite parent) {
		panel = new AccessDefinitionRelatedOrReferencePanel(parent, SWT.NONE);
		aliasNameLabel = panel.getAliasNameLabel();
		browseButton = panel.getBrowseButton();
		referenceButton = panel.getReferenceButton();
		relatedButton = panel.getRelatedButton();
		startTableText = panel.getStartTableText();

		browseButton.addSelectionListener(this);
		referenceButton.addSelectionListener(this);
		relatedButton.addSelectionListener(this);
		// Reference is preselected to match the ADD_TABLES_TYPE default written below.
		referenceButton.setSelection(true);
		startTableText.setText(DEFAULT_FILTER_PATTERN);
		startTableText.addModifyListener(this);

		panel.layout();
		setControl(panel);
		// Incomplete at first because the text still holds the placeholder.
		setPageComplete(false);
		if(getContext() != null)
			getContext().addStringProperty("ADD_TABLES_TYPE", "REFERENCE");
		
	}

	@Override
	protected void onVisible() {
		if (getContext() != null) {
			// Reloads only on first show or when the context holds a different property object,
			// compared by reference, so returning with the same model keeps the user's text
			// untouched.
			if(selectedDatastoreModelProperty ==null ||
					(selectedDatastoreModelProperty!= getContext()
					.getProperty("Datastore model"))){
				selectedDatastoreModelProperty = (DatastoreModelEntityProperty)getContext().getProperty("Datastore model");
				String dbAliasName = selectedDatastoreModelProperty.getValue().getDbAliasName();
				// The schema list and DBALIAS_NAME are refreshed only when the alias differs from
				// the label, so a new model with the same alias keeps the earlier schema list.
				if (aliasNameLabel.getText()==null|| !aliasNameLabel.getText().equals(dbAliasName)){
					aliasNameLabel.setText(dbAliasName);
					schemaNames =	selectedDatastoreModelProperty.getValue().getRawSchemaNames();
				    getContext().addStringProperty("DBALIAS_NAME", dbAliasName);
				}
				  // Revalidates now that selectedDatastoreModelProperty is set, since text typed
				  // before the first show could not resolve a table.
				  tableFilterPattern = startTableText.getText().trim();
				  setPageComplete(!tableFilterPattern.equals(DEFAULT_FILTER_PATTERN)
						  && validateRelatedTablePatternText(tableFilterPattern));
				  // Focusing and selecting all lets typing replace the placeholder at once.
				  startTableText.setFocus();
				  if(startTableText.getText()!= null) 
				     startTableText.selectAll();
			}
		}
	}

	@Override
	public boolean onWizardNext() {
		return super.onWizardNext();
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);

	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		if (e.getSource() == referenceButton || e.getSource() == relatedButton) {
			// Clicking one radio button sends events from both, one deselected and one selected;
			// reading the current selection rather than the source gives the right value whichever
			// event comes last.
			if(referenceButton.getSelection())
				getContext().addStringProperty("ADD_TABLES_TYPE", "REFERENCE");
			else
			if (relatedButton.getSelection())
				getContext().addStringProperty("ADD_TABLES_TYPE", "RELATED");
				
		} else if(e.getSource()== browseButton){			
			// A fresh context carries the datastore, alias, current pattern and schema list into
			// the dialog, which stores its selection back into the same context.
			PropertyContext dialogContext = new PropertyContext();
			DatastoreModelEntityProperty datastoreProperty = (DatastoreModelEntityProperty)getContext().getProperty("Datastore model");
			dialogContext.addProperty(datastoreProperty);
			dialogContext.addStringProperty("DBALIAS_NAME", aliasNameLabel.getText());
			dialogContext.addStringProperty("TABLE_PATTERN", startTableText.getText().trim());
			dialogContext.addProperty(new StringListProperty("SCHEMAS_LIST", schemaNames));
			TablesSelectionDialog dialog = new TablesSelectionDialog(
					browseButton.getShell(), Messages.TablesSelectionDialog_Name,
					Messages.TablesSelectionDialog_title,
					Messages.TablesSelectionDialog_message);
			dialog.setContext(dialogContext);
			if (dialog.open() == Window.OK) {
				List<RawTable> selectedTables = (List<RawTable>) dialogContext
						.getListProperty(dialog.getTableSelectionPropertyName());

				// Only the first selected table is used, formatted as schema.table; schema HR and
				// table EMP give "HR.EMP".
				if (selectedTables.size() > 0) {
					String relatedTable = String.format("%s.%s", selectedTables.get(0).getSchemaName(), selectedTables.get(0).getTableName());
					
					startTableText.setText(relatedTable);				
					return;
				}
			}  
		}

	}

	@Override
	public void modifyText(ModifyEvent e) {
		if (e.getSource() == startTableText) {
			tableFilterPattern = startTableText.getText().trim();
			// Complete only when the text is not the placeholder and validates.
			if (tableFilterPattern.equals(DEFAULT_FILTER_PATTERN)
					|| !validateRelatedTablePatternText(tableFilterPattern))
				setPageComplete(false);
			else
				setPageComplete(true);
		}
	}
	
	
	/**
	 * Returns true only for exactly one dot, a schema part matching a known schema ignoring case,
	 * and a table the model resolves. Empty text, text without a dot, or no loaded datastore
	 * property return false without setting a message, so any earlier error stays shown.
	 */
	private boolean validateRelatedTablePatternText(String tablePatternText) {
		if(tablePatternText == null || tablePatternText.trim().equals(""))
			return false;
		// A "%" wildcard is rejected with the table-not-found message.
		if(tablePatternText.contains("%")){ 
					setErrorMessage(MessageFormat
							.format(Messages.RelatedReferenceSelectionPage_tableNotFoundError,
									new String[] { tablePatternText }));
					return false;
				}

       // Splits on a literal dot: "HR.EMP" gives two parts, "A.B.C" gives three and the
       // invalid-pattern error, and "HR." gives one part because split drops trailing empty
       // strings.
       String[] filterPatterns = tablePatternText.split("\\.");
           if(filterPatterns.length==2){
        	   String relatedSchemaName = filterPatterns[0];
        	   String relatedTableName =filterPatterns[1];
        	   if(selectedDatastoreModelProperty != null){  
        		   List<String> matchedSchemaNames = new ArrayList<String>();
        		   for(String schemaName:  schemaNames){       
        			   // The schema part is compared with each known schema, with both sides
        			   // uppercased, so "hr" matches "HR".
        			   if(schemaName != null && schemaName.toUpperCase().equals(relatedSchemaName.toUpperCase()))
        				   matchedSchemaNames.add(schemaName);
           			  
        		   }
        		   // No schema matched, so the error names the schema part as typed.
        		   if(matchedSchemaNames.size() == 0) {
        			   setErrorMessage(MessageFormat
      							.format(Messages.RelatedReferenceSelectionPage_schemaNameNotFoundError,
      									new String[] { relatedSchemaName }));
         					 return false;
        			  
        		   } 
        		  // The lookup passes the schema as typed, not the matched stored spelling.
        		  RawTable selectedStartRelatedTable = selectedDatastoreModelProperty.getValue().getRawTable(relatedSchemaName, relatedTableName, true);
        		  if(selectedStartRelatedTable!=null){
        			  RawTableProperty selectedStartRelatedTableProperty = new RawTableProperty("START_RELATED_TABLE", selectedStartRelatedTable);
        			    // Publishes the resolved table to the wizard context under
        			    // START_RELATED_TABLE and clears the error.
        			    getContext().addProperty(selectedStartRelatedTableProperty);
        			    setErrorMessage(null);
        			    return true;
        		  }	else{
      					 setErrorMessage(MessageFormat
     							.format(Messages.RelatedReferenceSelectionPage_tableNotFoundError,
     									new String[] { tablePatternText }));
        					 return false;   
        		  }
        	   }
           }else
           if(filterPatterns.length >2){
        	   setErrorMessage(Messages.RelatedReferenceSelectionPage_invalidPattern);
        	   
           }
           
		return false;
	}

	

}
