/*
 * Drives a wizard page where the user chooses how a Lua procedure is supplied: select an existing
 * named procedure from a filterable table, create a local one, or create a named one by typing a
 * name and description. Each radio choice in widgetSelected writes the choice under ProcedureType
 * in the shared property context, swaps the panel's stacked area and sets page completion. Table
 * rows come from buildInput, which caches the source table's entity policies plus global
 * procedures; picking a row stores its name, id and kind through saveSelection. A typed name is
 * checked in handleNameModify and then against existing column map procedures in isDuplicateName,
 * which is where that choice completes the page. The entity service must be set before the table
 * input is built; without it a typed name never completes the page.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.core.ui.tree.TableNode;
import com.ibm.nex.core.ui.wizard.ButtonParams;
import com.ibm.nex.core.ui.wizard.GenericButtonFilterTablePage;
import com.ibm.nex.core.ui.wizard.GenericButtonFilterTablePanel;
import com.ibm.nex.design.dir.optim.entity.AbstractDesignDirectoryContentEntity;
import com.ibm.nex.design.dir.optim.entity.EntityPolicy;
import com.ibm.nex.design.dir.optim.entity.GlobalPolicy;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.ois.common.util.DBAliasValidationHelper;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * The content page Page for local and global procedure selection
 * 
 *
 */
@SuppressWarnings("restriction")
public class ProcedureSelectionPage extends GenericButtonFilterTablePage implements  FocusListener{
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013"; //$NON-NLS-1$
	/**
	 * Context key whose value is one of the three constants below, recording which radio choice is
	 * active.
	 */
	public static final String PROCEDURE_TYPE_PROPERTY = "ProcedureType";
	public static final String CREATE_NAMED = "CreateNamed";
	public static final String CREATE_LOCAL = "CreateLocal";
	public static final String SELECT_NAMED = "SelectNamed";


	private Button createLocalProcedureButton;
	private Button createNamedProcedureButton;
	private Button selectNamedProcedureButton;
	private Button clearButton;
	private Text filterText;
	private String folderId;
	private String sourceTableId;
	private DesignDirectoryEntityService entityService; 

	/**
	 * Cached table rows; buildInput queries only while this list is empty, so once filled it is
	 * reused even if the folder or source table changes later.
	 */
	private List<TableNode> namedLuaList;
	private ProcedureSelectionPanel panel;
	private Text nameText;
	private Text descriptionText;
	private Button associateTableButton;
	
	/**
	 * Radio definitions shared by every instance and passed both to the base page and to
	 * createPanel; createControl finds the buttons again by these same label texts, so labels here
	 * and there must match.
	 */
	private static List<ButtonParams> topButtonsParamList = new ArrayList<ButtonParams>();
	static{
		topButtonsParamList.add(new ButtonParams(Messages.ProcedureSelectionPanel_SelectNamedProcedure, SWT.RADIO, 0));
		topButtonsParamList.add(new ButtonParams(Messages.ProcedureSelectionPanel_CreateLocalProcedure, SWT.RADIO, 1));
		topButtonsParamList.add(new ButtonParams(Messages.ProcedureSelectionPanel_CreateNamedProcedure, SWT.RADIO, 2));
		
	}
	

	
	public ProcedureSelectionPage(String pageName) {
		super(pageName, topButtonsParamList);
	}
	public ProcedureSelectionPage(String pageName, String folderId) {
		this(pageName);
		this.folderId = folderId;
	}
	
	

	
	public void createControl(Composite parent) {
		super.createControl(parent);

		panel = this.panel;
		// Buttons are looked up by label text, so each lookup must use the same message as the
		// matching entry in topButtonsParamList.
		selectNamedProcedureButton =  panel.getTopButtonByText(Messages.ProcedureSelectionPanel_SelectNamedProcedure );
		createLocalProcedureButton = panel.getTopButtonByText(Messages.ProcedureSelectionPanel_CreateLocalProcedure);
		createNamedProcedureButton = panel.getTopButtonByText(Messages.ProcedureSelectionPanel_CreateNamedProcedure );
		filterText = panel.getFilterText();
		
		clearButton = panel.getClearButton();
		
		nameText = panel.getNameText();
		descriptionText = panel.getDescriptionText();
		associateTableButton = panel.getAssociateTableButton();

		nameText.addModifyListener(this);
		// The verify listener upper-cases typed text, so a name entered as "abc.x" is validated
		// and stored as "ABC.X".
		nameText.addVerifyListener(new OptimObjectNameVerifyListener());
		descriptionText.addModifyListener(this);
		// Registering the page on the checkbox routes its toggles into widgetSelected.
		panel.getAssociateTableButton().addSelectionListener(this);

		// The table and filter stay disabled until the select-named choice enables them.
		enableTableViewerAndFilter(false);

	}
	

	/* handle button selections here*/
	@Override
	public void widgetSelected(SelectionEvent e) {
		
		if(e.getSource() == createNamedProcedureButton){

			getContext().addStringProperty(PROCEDURE_TYPE_PROPERTY,CREATE_NAMED);
			// The old ProcedureName is removed so the page cannot finish with a stale selection;
			// handleNameModify stores a new one once the typed name passes.
			getContext().clearProperty("ProcedureName");
			getContext().addStringProperty("type", "entity");
			enableTableViewerAndFilter(false);
			setPageComplete(false);
			
			//Replace the TableViewer with name and description panel
			panel.replacePanel("nameAndDesc", true);
			nameText.setFocus();

		}
		else if(e.getSource() == createLocalProcedureButton){
			getContext().addStringProperty(PROCEDURE_TYPE_PROPERTY,CREATE_LOCAL);
			getContext().clearProperty("ProcedureName");

 
			enableTableViewerAndFilter(false);
			// A local procedure needs no further input, so the page is complete at once.
			setPageComplete(true);
			
			//Replace the table viewer and name/description panel with blank panel 
			panel.replacePanel("blankPanel", false);
			clearNameAndDescription();

		}
		else if(e.getSource() == selectNamedProcedureButton){
			getContext().addStringProperty(PROCEDURE_TYPE_PROPERTY,SELECT_NAMED);
			getContext().clearProperty("ProcedureName");

			enableTableViewerAndFilter(true);
			// The page can only complete here when a procedure in the list is selected; choosing
			// one later completes it.
			if(panel.getTableViewer().getTable().getSelectionCount() > 0){
				// A row still selected from before is saved again, since ProcedureName was just
				// cleared above.
				saveSelection(((IStructuredSelection)panel.getTableViewer().getSelection()).getFirstElement());
				setPageComplete(true);
			}
			else{
				setPageComplete(false);
			}

			panel.replacePanel("filterTableViewerPanel", true);
			clearNameAndDescription();
			filterText.setFocus();
			panel.getTableViewer().getTable().getParent().layout();
		}
		else if(e.getSource() == clearButton){
			resetFilter();
		}
		else if(e.getSource() == associateTableButton){
			// The checkbox value is recorded only while create-named is chosen, under the key
			// AssociateWithTablePropertiy.
			if(createNamedProcedureButton.getSelection()){
				getContext().addBooleanProperty("AssociateWithTablePropertiy",associateTableButton.getSelection());
			}
		}
	}

	/**
	 * clear the name and description for named procedure creation panel
	 */
	private void clearNameAndDescription(){
		// Clearing the fields fires modifyText, which revalidates only while the create-named
		// radio is selected.
		nameText.setText("");
		descriptionText.setText("");
		associateTableButton.setSelection(false);
	}
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		widgetSelected(e);

	}
	@Override
	public void propertyChange(PropertyChangeEvent event) {

	}

	@Override
	protected void handleSelectionChanged(IStructuredSelection selection) {
		// Only the first element is saved; createPanel builds the table with single selection.
		saveSelection(selection.getFirstElement());
		setPageComplete(true);
	}

	@Override
	protected void handleCreateNewButtonSelected(boolean createNew) {

	}

	@Override
	protected List<TableNode> buildInput() {

		if(namedLuaList == null){
			namedLuaList = new ArrayList<TableNode>();
		}		

		if(namedLuaList.isEmpty()){

			List<EntityPolicy> entityPolicies = new ArrayList<EntityPolicy>();
			try {
				// Local entity policies are looked up only for a non-empty source table id; the
				// third argument fills the IsLocal parameter of the named query.
				if(sourceTableId != null && !sourceTableId.isEmpty()){
					entityPolicies = entityService.queryEntities(
							EntityPolicy.class, "getEntityPolicyWithEntityIdPolicyIdIsLocal",
							new Object [] { sourceTableId, 
							"com.ibm.nex.core.models.oim.luaProcedurePolicy","f" });
				}
			} catch (SQLException e) {
				// A failed query is logged and leaves this group empty; the global lookup below
				// still runs.
				DesignDirectoryUI.getDefault().logException(e);
			}

			// add the named procedures of the source table.
			for (EntityPolicy entityPolicy : entityPolicies ) {
				
				namedLuaList.add(new AbstractDesignDirectoryEntityDataItem(entityPolicy));
			}
			List<GlobalPolicy> procedures = new ArrayList<GlobalPolicy>();
			try {
				// With a folder id only that folder's procedures are listed; otherwise every
				// global Lua procedure policy in READY_TO_RUN state.
				if (this.folderId != null) {
					procedures = entityService.getProceduresByFolderId(this.folderId);
				} else {
					procedures = entityService.queryEntities(
							GlobalPolicy.class, "getByPolicyIdAndObjectState",
							new Object [] { "com.ibm.nex.core.models.oim.globalLuaProcedurePolicy",
							ObjectState.READY_TO_RUN.getLiteral() });
				}
			} catch (SQLException e) {
				DesignDirectoryUI.getDefault().logException(e);
			}

			// add the global procedures.
			for (GlobalPolicy procedure : procedures ) {
				namedLuaList.add(new AbstractDesignDirectoryEntityDataItem(procedure));
			}

		}

		// If both lookups yield nothing the list stays empty, and the next call queries again.
		return namedLuaList;
	}

	public void saveSelection(Object selectedNode) {
		// Preserve the user selection in the model.
		AbstractDesignDirectoryContentEntity entity = ((AbstractDesignDirectoryEntityDataItem) selectedNode).getEntity();
		getContext().addStringProperty("ProcedureName", ((AbstractDesignDirectoryEntityDataItem) selectedNode).getEntity().getName());
		getContext().addStringProperty("policyId", ((AbstractDesignDirectoryEntityDataItem) selectedNode).getEntity().getId());
		getContext().addStringProperty("type",((entity instanceof GlobalPolicy)? "global" : "entity"));
		return ;
	}



	@Override
	public void modifyText(ModifyEvent e) {
		super.modifyText(e);
		// Name and description edits matter only while create-named is selected; otherwise they
		// are ignored here.
		if(e.getSource() == nameText && createNamedProcedureButton.getSelection()){
			handleNameModify();
		}
		else if(e.getSource() == descriptionText && createNamedProcedureButton.getSelection()){
			// The description is stored on every change; it is not validated.
			getContext().addStringProperty("ProcedureDescription", descriptionText.getText());
		}
		
	}

	/**
	 * Accepts names of the form IDENTIFIER.NAME: an identifier of 1 to 8 characters and a name of
	 * 1 to 12, each passing the alias character check and not starting with a digit. Example:
	 * "MYID.PROC1" passes, since "MYID" has 4 characters and "PROC1" has 5.
	 */
	public void handleNameModify(){
		String name = nameText.getText();
		String identifier;
		String newName;
		
		if ((name != null) && (!name.isEmpty())) {
			// Marking the page incomplete and dropping the old name first means every early return
			// below leaves no name accepted.
			setPageComplete(false);
			getContext().clearProperty("ProcedureName");
			// Needed because String.split drops trailing empty strings: "A.B." splits into
			// ["A","B"] and would otherwise pass the two-part check.
			if(name.endsWith(".")){
				setErrorMessage(Messages.GenericNameAndDescriptionPage_InvalidPattern);
				return;
			}
			
			String[] names = name.split("\\.");
			// Any dot count other than one gives another length, e.g. "A.B.C" gives 3 and "ABC"
			// gives 1, and falls to the pattern error below.
			if((names.length == 2)){
				identifier = names[0];
				if (! DBAliasValidationHelper.isValidDbAliasName(identifier)){
					String errorMessage = MessageFormat.format(Messages.GenericNameAndDescriptionPage_InvalidCharacter, new String[] {identifier});
					setErrorMessage(errorMessage);
					return;
				}

				//identifier must be at most 8 characters
				if(identifier.length() > 8){
					String errorMessage = MessageFormat.format(Messages.GenericNameAndDescriptionPage_InvalidIdentifierLength, new String[] {identifier});
					setErrorMessage(errorMessage);
					return;
				}
				// A leading dot, as in ".PROC", splits into ["", "PROC"], so an empty identifier
				// is caught here if the character check let it through.
				if (identifier.length() == 0){
					setErrorMessage(Messages.GenericNameAndDescriptionPage_InvalidPattern);
					return;
				}
				if (Character.isDigit(identifier.charAt(0))) {
					String errorMessage = MessageFormat.format(Messages.GenericNameAndDescriptionPage_InvalidStartCharacter, new String[] {identifier});
					setErrorMessage(errorMessage);
					return;
				}
				newName = names[1];
				if (! DBAliasValidationHelper.isValidDbAliasName(newName)){
					String errorMessage = MessageFormat.format(Messages.GenericNameAndDescriptionPage_InvalidCharacter, new String[] {newName});
					setErrorMessage(errorMessage);
					return;
				}
				if(newName.length() > 12){
					String errorMessage = MessageFormat.format(Messages.GenericNameAndDescriptionPage_InvalidNameLength, new String[] {newName});
					setErrorMessage(errorMessage);
					return;	
				}
				if (newName.length() == 0){
					setErrorMessage(Messages.GenericNameAndDescriptionPage_InvalidPattern);
					return;
				}
				if (Character.isDigit(newName.charAt(0))) {
					String errorMessage = MessageFormat.format(Messages.GenericNameAndDescriptionPage_InvalidStartCharacter, new String[] {newName});
					setErrorMessage(errorMessage);
					return;
				}
				
				// The name is stored only when unique; isDuplicateName also sets the error message
				// and page completion.
				if(!isDuplicateName(name)){
					if(getContext() != null){
						getContext().addStringProperty("ProcedureName", name);
					}
				}
			}
			else{
				setErrorMessage(Messages.GenericNameAndDescriptionPage_InvalidPattern);

			}
			
		}
		else{
			// An empty field clears any error but keeps the page incomplete.
			setErrorMessage(null);
			setPageComplete(false);
		}
	}


	@Override
	public void focusGained(FocusEvent e) {

	}
	@Override
	public void focusLost(FocusEvent e) {
		if(e.getSource() == nameText)
		{
			
				String text = nameText.getText();
				if (text == null || text.isEmpty()) {
					return; 
				} else if (text.endsWith(".lua")) {
				}
		}
		
	}


	public void setFolderId(String folderId) {
		this.folderId = folderId;
	}

	public String getFolderId() {
		return folderId;
	}

	public DesignDirectoryEntityService getDesignDirecotryEntityService() {
	    return this.entityService;
	}

	public void setDesignDirecotryEntityService(DesignDirectoryEntityService entityService) {
		this.entityService = entityService;
	}
	
	public GenericButtonFilterTablePanel createPanel(Composite parent){
		// Built with no toolkit and no button names, single selection, a total label and not
		// editable; the page starts incomplete until a choice is made.
		panel = new ProcedureSelectionPanel(null, parent, null, topButtonsParamList,false, SWT.NONE, true,false);
		setControl(panel);
		setPageComplete(false);
		return panel;
	}
	
	public void setSourceTableId(String sourceTableId){
		this.sourceTableId = sourceTableId;
	}
	public String getSourceTableId(){
		return sourceTableId;
	}
	
	private class OptimObjectNameVerifyListener implements VerifyListener{

		@Override
		public void verifyText(VerifyEvent e) {
			// Rewrites inserted text before it reaches the field, so pasted text is upper-cased as
			// well.
			e.text = e.text.toUpperCase();
		}
		
	}
	
	
	/**
	 * Checks whether a column map procedure with the given name already exists
	 * @param name
	 * @return true if the name is already in use
	 */
	protected boolean isDuplicateName( String name) {
		DesignDirectoryEntityService entityService = getDesignDirecotryEntityService();
		if (entityService != null) {
			try {
				// Any existing column map procedure with this exact name counts as a duplicate; a
				// unique name clears the error and completes the page.
				boolean isDuplicate = entityService.getColumnMapProcedure(name)==null?false:true;
				if (isDuplicate) {
					String errorMessage = MessageFormat.format(
							Messages.GenericNameAndDescriptionPageDuplicateNameMessage, 
							new String[] {name});
					setErrorMessage(errorMessage);
					this.setPageComplete(false);
				} else {
					setErrorMessage(null);
					this.setPageComplete(true);
				}
				return isDuplicate;
			} catch (SQLException e) {
				// On a lookup failure an internal error is shown and false is returned, which
				// handleNameModify treats as a unique name.
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);			    
				setErrorMessage(Messages.CommonMessage_InternalError);
				return false;
			} catch (IOException e) {
				DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui", e.getMessage(), e);			    
				setErrorMessage(Messages.CommonMessage_InternalError);
				return false;
			}
		} else {
			// With no service, false is returned without touching the error message or completion,
			// so the page stays incomplete.
			return false;
		}
	}
}
