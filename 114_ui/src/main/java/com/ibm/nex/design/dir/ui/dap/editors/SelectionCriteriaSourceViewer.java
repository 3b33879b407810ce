/*
 * Wraps an SWT SourceViewer in a JFace ContentViewer so a user can edit the SQL selection-criteria
 * text of a statement held by an SQLDomainModel, or a plain string when there is no model. The
 * constructor builds the viewer, then the text-widget listeners, then the context menu and its
 * actions, in that order. inputChanged connects the document provider and decides whether to
 * reload the document text. On focus loss, reparse prepends the select clause to the edited text,
 * parses it through the domain model, and either replaces the model's statement contents or
 * records an improper statement. The flags textChanged, parseRequired and reparseRunning are
 * shared by the listeners, reparse and refresh, and control when parsing happens.
 */
package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.properties.PropertyContext;
import com.ibm.nex.design.dir.ui.tablemap.editors.TableMapEditorPropertyContext;
import com.ibm.nex.design.dir.ui.util.AccessDefinitionUtilities;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.sqltools.editor.core.connection.ISQLEditorConnectionInfo;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParseErrorInfo;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParserException;
import org.eclipse.datatools.sqltools.parsers.sql.SQLParserInternalException;
import org.eclipse.datatools.sqltools.sqlbuilder.IContentChangeListener;
import org.eclipse.datatools.sqltools.sqlbuilder.SQLBuilderPlugin;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import org.eclipse.datatools.sqltools.sqlbuilder.views.source.ConnectionContext;
import org.eclipse.datatools.sqltools.sqlbuilder.views.source.SQLBuilderDBProposalsService;
import org.eclipse.datatools.sqltools.sqlbuilder.views.source.SQLEditorDocumentProvider;
import org.eclipse.datatools.sqltools.sqlbuilder.views.source.SQLSourceEditingEnvironment;
import org.eclipse.datatools.sqltools.sqlbuilder.views.source.SourceViewerAction;
import org.eclipse.datatools.sqltools.sqlbuilder.views.source.TextViewerOperationAction;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextOperationTarget;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.jface.text.source.VerticalRuler;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ContentViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BidiSegmentEvent;
import org.eclipse.swt.custom.BidiSegmentListener;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.texteditor.DefaultRangeIndicator;
import org.eclipse.ui.texteditor.IUpdate;

/**
 * Also listens for context-menu display, JFace font changes and disposal of its own text widget.
 */
public class SelectionCriteriaSourceViewer extends ContentViewer implements IMenuListener, IPropertyChangeListener, DisposeListener { 	
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2012";
	/**
	 * getControl returns this viewer's text widget, so the context menu, key, focus and dispose
	 * listeners all hang off that widget.
	 */
	private SourceViewer sourceViewer;
	private SelectionCriteriaSourceViewerConfiguration viewerConfiguration;

	private IDocument document;
	private SQLEditorDocumentProvider documentProvider;

	/** The domain model for this viewer, if there is one **/
	private SQLDomainModel sqlDomainModel;

	/**
	 * Written only by refreshSource, which stores the current input here before rendering it.
	 */
	private Object currentSelection;

	/** The actions registry. */
	private Map<String,IAction> actions = new HashMap<String,IAction>();

	/**
	 * Created in createActions during construction; both focus listeners call it without a null
	 * check, so they rely on that constructor order.
	 */
	private SourceViewerAction contentAssistAction;
	/**
	 * Set by inputChanged, setTextDirty and forceReparse; reparse only parses while this is true.
	 */
	private boolean textChanged = false;
	/**
	 * Cleared at the end of every reparse call, whether or not a parse took place.
	 */
	private boolean parseRequired = false;
	/**
	 * True only while reparse is parsing; refresh does nothing while it is set.
	 */
	private boolean reparseRunning = false;
	private IContentChangeListener contentListener = null;
	/**
	 * When false, reparse never parses and only resets its flags.
	 */
	private boolean handleImproper;
	/**
	 * When true, setDocumentText keeps only the text after the end of the WHERE string.
	 */
	private boolean shouldLookForWhereString;
	/**
	 * The last SQL text that inputChanged loaded into the document; an empty value means nothing
	 * has been loaded yet, which forces a load.
	 */
	private String currentSQLStr = ""; //$NON-NLS-1$
	
	/* The property context for this editor extension */
	private PropertyContext propertyContext;
	/**
	 * Non-null only when the property context is a SelectionSectionContext; the key listener and
	 * menu code check for null.
	 */
	private InsertVariableAction insertVariable;
	/**
	 * Non-null only when the property context is not a TableMapEditorPropertyContext.
	 */
	private InsertColumnAction insertColumnAction;
	
	/**
	 * reparse concatenates this in front of the widget text, so the widget holds only the criteria
	 * part of the statement.
	 */
	private String selectClause;
	/**
	 * Still null when createActions hands it to InsertColumnAction in the constructor;
	 * setEntityName later forwards the real name to that action.
	 */
	private String entityName;

	/**
	 * Keys into the actions map; menuAboutToShow adds the actions to the menu in the order these
	 * IDs are listed.
	 */
	public static final String CUT_ACTION_ID = "SelectionCriteriaSourceViewer.cut"; //$NON-NLS-1$
	public static final String COPY_ACTION_ID = "SelectionCriteriaSourceViewer.copy"; //$NON-NLS-1$
	public static final String PASTE_ACTION_ID = "SelectionCriteriaSourceViewer.paste"; //$NON-NLS-1$
	public static final String CONTENTASSISTENT_ACTION_ID = "ContentAssistProposal";
	public static final String INSERTVARIABLE_ACTION_ID = "com.ibm.nex.design.dir.ui.InsertVariable";
	public static final String INSERT_COLUMN_ACTION_ID = "com.ibm.nex.design.dir.ui.InsertColumn";

	/**
	 * Constructor for this class. Creates a source display for an sql statement
	 * 
	 * @param domainModel
	 * @param parent
	 * @param propertyContext
	 * @param handleImproper
	 * @param shouldLookForWhereString
	 */
	public SelectionCriteriaSourceViewer(SQLDomainModel domainModel, Composite parent, PropertyContext propertyContext, boolean handleImproper, boolean shouldLookForWhereString){
		// The fields are assigned before the init calls because createActions, reached through
		// initContextMenu, reads propertyContext.
		this.sqlDomainModel = domainModel;
		this.propertyContext = propertyContext;
		this.handleImproper = handleImproper;
		this.shouldLookForWhereString = shouldLookForWhereString;
		initSourceViewer(parent);
		initTextWidget();
		// Must come after initSourceViewer, because it needs the text widget returned by
		// getControl.
		initContextMenu();
	}

	private void initSourceViewer(Composite parent){
		viewerConfiguration = new SelectionCriteriaSourceViewerConfiguration();
		documentProvider = new SQLEditorDocumentProvider();
		
		SQLSourceEditingEnvironment.connect();
		int styles = SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER;
		// The vertical ruler is 12 pixels wide.
		sourceViewer = new SourceViewer(parent, new VerticalRuler(12), styles);		
		sourceViewer.setRangeIndicator(new DefaultRangeIndicator());
		sourceViewer.configure(viewerConfiguration);
		sourceViewer.getTextWidget().addBidiSegmentListener(new BidiSegmentListener() {
			public void lineGetSegments(BidiSegmentEvent evt) {
				evt.segments = getSegments(evt.lineOffset, evt.lineText);
			}
		});

		// When the text selection changes, the cut, copy and paste actions refresh their
		// enablement so they match what is selected.
		sourceViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				Iterator actionsIterator = actions.values().iterator();
				while(actionsIterator.hasNext()) {
					Object object = actionsIterator.next();
					if (object instanceof TextViewerOperationAction) {
						((TextViewerOperationAction)object).update();
					}
				}
			}
		});
	}

	/**
	 * Returns bidi segment offsets: 0 first, then the index of each double quote after position 0.
	 * For example, a"b"c gives [0,1,3], and "x" gives [0,2] because the quote at 0 is already
	 * covered by the leading 0. Null or empty text yields null. The offset argument is not used.
	 */
	protected int[] getSegments(int offset, String text){
		if(text != null && !text.equals("")){ //$NON-NLS-1$
			boolean found = true;
			int searchIndex = 0;
			List segmentList = new ArrayList();
			segmentList.add(new Integer(0));
			while(found){
				int index = text.indexOf('"', searchIndex);
				// When indexOf returns -1, this ends the loop; searchIndex then becomes 0, but the
				// loop has already stopped.
				if (index == -1) {
					found = false;
				}
				// Excludes both -1 and a quote at index 0, which the initial 0 entry already
				// covers.
				if(index > 0){
					segmentList.add(new Integer(index));
				}
				searchIndex = index+1;
			}

			// convert to int[]
			int[] temp = new int[segmentList.size()];
			for (int i = 0; i < segmentList.size(); i++) {
				temp[i] = ((Integer) segmentList.get(i)).intValue();
			}
			return temp;
		}
		return null;
	}

	private void initTextWidget(){
		// Starts editable, which also paints the white background.
		setEditable(true);
		StyledText styledText = sourceViewer.getTextWidget();
		styledText.setFont(JFaceResources.getFontRegistry().get(JFaceResources.TEXT_FONT));
		// Paired with removeListener in widgetDisposed, which runs through the dispose listener
		// registered next.
		JFaceResources.getFontRegistry().addListener(this);

		sourceViewer.getControl().addDisposeListener(this);
		styledText.addKeyListener(new KeyAdapter() {
			// stateMask is compared for equality, so a shortcut with any extra modifier held (for
			// example Ctrl+Shift+Space) does not fire.
			public void keyPressed(KeyEvent e) {
				// Handle Content Assist invoke from the Source Editor only for the root statement
				if(isRootStatement() &&
						e.stateMask == SWT.CTRL &&
						e.character == ' ' &&
						contentAssistAction != null){
					contentAssistAction.run();
				}
				
				if (e.stateMask == SWT.ALT && e.keyCode == 'I' && insertVariable != null) {
					insertVariable.run();
				} else if (e.stateMask == SWT.ALT && e.keyCode == 'C' && insertColumnAction != null) {
					insertColumnAction.run();
				}
			}
		});

		styledText.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				// By pass direct focus lost if content assist action is showing
				if(contentAssistAction.isActive()){
					return;
				}
				// Focus moving into the proposal popup is not treated as leaving the editor, so
				// the text is not parsed while a proposal is being chosen.
				if(viewerConfiguration.getIsContentAssistActive()){
					return;
				}

				// reparse itself also requires handleImproper, a QueryStatement input and
				// parseRequired, so this call can end with no parse.
				if(isTextChanged()){
					reparse();

				}

				// If focus was lost to this viewer's own context menu, the actions stay enabled so
				// the chosen menu item can still run.
				boolean menuShowing = getControl().getMenu().isVisible();
				if(!menuShowing){
					reparse();

					Iterator aIterator = actions.values().iterator();
					while(aIterator.hasNext()) {
						Object object = aIterator.next();
						((Action)object).setEnabled(false);
					}
					
					
				}
			}
			public void focusGained(FocusEvent e) {
				// On focus return, text actions recompute their enablement from the current
				// selection, and source-viewer actions are simply re-enabled.
				Iterator aIterator = actions.values().iterator();
				while(aIterator.hasNext()) {
					Object object = aIterator.next();
					if(object instanceof TextViewerOperationAction){
						TextViewerOperationAction textAction = (TextViewerOperationAction)object;
						textAction.update();
					}else if(object instanceof SourceViewerAction){
						SourceViewerAction sourceAction = (SourceViewerAction)object;
						sourceAction.setEnabled(true);
					}
				}

				// Reset the Content Assist action once the focus returns
				contentAssistAction.setAsActive(false);
			}
		});
	}

	private void initContextMenu(){	
		createActions();
		// menuAboutToShow empties the menu with removeAll on every showing, so the "additions"
		// separator is gone from the first showing onward.
		MenuManager contextMenu = new MenuManager("#PopUp"); //$NON-NLS-1$
		contextMenu.add(new Separator("additions")); //$NON-NLS-1$
		contextMenu.addMenuListener(this);
		Menu menu = contextMenu.createContextMenu(getControl());
		getControl().setMenu(menu);
	}

	public void propertyChange(PropertyChangeEvent event) {
		// Applies a changed text font from the registry to the widget; other property changes are
		// ignored.
		if (event.getProperty() == JFaceResources.TEXT_FONT) {
			if (sourceViewer != null) {
				sourceViewer.getTextWidget().setFont(JFaceResources.getFontRegistry().get(JFaceResources.TEXT_FONT));
			}
		}
	}

	public void setContentChangeListener(IContentChangeListener listener){
		contentListener = listener;
	}

	/**
	 * Set up the DB context for the viewer.
	 */
	public void initDBContext(){
		// Without a domain model there is no DB context. The proposals service is attached only
		// when connection info exists, but the domain model is always set on the context.
		if(sqlDomainModel != null){
			ConnectionContext connContext = new ConnectionContext();
			ISQLEditorConnectionInfo connInfo = sqlDomainModel.getConnectionInfo();
			if(connInfo != null){
				SQLBuilderDBProposalsService dbProposalsService = new SQLBuilderDBProposalsService(connInfo);
				connContext.setDBProposalsService(dbProposalsService);
			}
			connContext.setDomainModel(sqlDomainModel);
			viewerConfiguration.addDBContext(connContext);
		}
	}

	/**
	 * The old input is disconnected before the new one is connected, so the provider never holds
	 * both. The annotation model and document for the new input are then installed in the viewer.
	 */
	public void inputChanged(Object input, Object oldInput){
		if (oldInput != null) {
			documentProvider.disconnect(oldInput);
		}
		try {
			documentProvider.connect(input);
			IAnnotationModel model = documentProvider.getAnnotationModel(input);
			document = documentProvider.getDocument(input);
			sourceViewer.setDocument(document, model);
			boolean shouldSetCurrentString = false;
			if(sqlDomainModel != null){
				// A previously loaded string that differs from the model's SQL marks the text as
				// changed and the model as dirty, then forces a reload.
				if(currentSQLStr.length() > 0  && 
						!currentSQLStr.equals(sqlDomainModel.getSQLStatement().getSQL())){
					setTextChanged(true);
					sqlDomainModel.setDirty(true);
					shouldSetCurrentString = true;
				}else if (currentSQLStr.length() == 0){
					shouldSetCurrentString = true;
				}
				// Only the model's own root statement can be edited; any other input is shown
				// read-only. Any improper text set here is overwritten by setDocumentText below
				// whenever shouldSetCurrentString is true.
				if(input == sqlDomainModel.getSQLStatement()){
					setEditable(true);
					if(sqlDomainModel.getImproperStatement() != null && sqlDomainModel.getImproperStatement().length() > 0){
						document.set(sqlDomainModel.getImproperStatement());
					}
				}else{
					setEditable(false);
				}
			}else {

				// Without a domain model the inputs are treated as strings, and the loaded text is
				// compared with the old input.
				if(currentSQLStr.length() > 0 && !currentSQLStr.equals(oldInput)){
					setTextChanged(true);
					shouldSetCurrentString = true;
				}else if (currentSQLStr.length() == 0){
					shouldSetCurrentString  = true;
				}
			}
			if(shouldSetCurrentString){
				if(sqlDomainModel != null){
					// The initial source is used once, and the flag is then cleared, so later
					// reloads use the generated SQL instead.
					if(sqlDomainModel.isUnmatchedSource()){
						currentSQLStr = sqlDomainModel.getInitialSource();
						sqlDomainModel.setUnmatchedSource(false);
					}
					else{
						currentSQLStr = sqlDomainModel.getSQLStatement().getSQL();
					}
				}else{
					// Requires the input to be a String; a cast failure lands in the catch block
					// below, which prints the stack trace.
					currentSQLStr = (String) input;
				}
				setDocumentText(currentSQLStr);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void handleDispose(DisposeEvent event){
		SQLSourceEditingEnvironment.connect();
		super.handleDispose(event);
	}

	/**
	 * The background shows whether the text can be edited: the control's own background when
	 * read-only, system white when editable.
	 */
	public void setEditable(boolean isEditable){
		sourceViewer.setEditable(isEditable);
		if(!isEditable){
			sourceViewer.getTextWidget().setBackground(sourceViewer.getControl().getBackground());
		}else{
			sourceViewer.getTextWidget().setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
		}
	}

	public boolean isEditable(){
		return sourceViewer.isEditable();
	}

	public Control getControl(){
		return sourceViewer.getTextWidget();
	}

	/**
	 * Reapplies the same input through setInput, which runs inputChanged again; this is skipped
	 * while reparse is in progress.
	 */
	public void refresh(){
		if(!isReparseRunning()){
			setInput(getInput());
		}
	}

	/**
	 * This viewer does not support selection: setting it does nothing, and getSelection always
	 * returns null.
	 */
	public void setSelection(ISelection selection, boolean reveal) {
	}

	public ISelection getSelection() {
		return null;
	}

	public void refreshSource(){
		currentSelection = getInput();
		// Regenerates SQL text from the current input through the document provider, then sends it
		// through setDocumentText so WHERE trimming still applies.
		String sqlString = documentProvider.inputToStringHelper(currentSelection);
		setDocumentText(sqlString);
	}

	protected void setDocumentText(String sqlString){
		// Does nothing until inputChanged has obtained a document.
		if (document != null) {
			if (shouldLookForWhereString) {
				int endOfWhereString = AccessDefinitionUtilities.findEndOfWhereString(sqlString);
				// A negative result keeps the whole string; if the method returned 20, the text
				// from index 20 onward would be kept.
				if (endOfWhereString >= 0) {
					sqlString = sqlString.substring(endOfWhereString);
				}
			}
			document.set(sqlString);
		}
	}

	public String getText(){
		return document.get();
	}

	/**
	 * 
	 * Set the action corresponding to the specified ID.
	 * 
	 * @param actionID the action ID
	 * @param action the action or <code>null</code> if the action will be removed.
	 */
	public void setAction(String actionID, IAction action){
		// A null ID is ignored, and a null action removes any action registered under that ID.
		if (actionID == null) {
			return;
		}
		if (action == null) {
			actions.remove(actionID);
		} else {
			actions.put(actionID, action);
		}
	}

	public IAction getAction(String actionID){
		if (actionID == null) {
			return null;
		}
		return actions.get(actionID);	
	}

	private void addAction(IMenuManager menu, String actionID){
		IAction action= getAction(actionID);
		// IDs with no registered action are skipped, such as insert-variable when it was never
		// created. Each action that is added refreshes its enablement.
		if (action != null) {
			menu.add(action);
			if(action instanceof TextViewerOperationAction){
				((TextViewerOperationAction)action).update();
			}else if(action instanceof IUpdate){
				((IUpdate)action).update();
			}
		}
	}

	/**
	 * Create the actions of this viewer
	 */
	private void createActions(){
		// Supplies the labels for content assist under the ContentAssistProposal_ key prefix.
		ResourceBundle resourceBundle = SQLBuilderPlugin.getPlugin().getResourceBundle();

		TextViewerOperationAction cutAction= new TextViewerOperationAction(sourceViewer, ITextOperationTarget.CUT);
		cutAction.setAccelerator(SWT.CTRL | 'x');
		setAction(CUT_ACTION_ID, cutAction);

		TextViewerOperationAction coptyAction= new TextViewerOperationAction(sourceViewer, ITextOperationTarget.COPY);
		coptyAction.setAccelerator(SWT.CTRL | 'c');
		setAction(COPY_ACTION_ID, coptyAction);

		TextViewerOperationAction pasteAction= new TextViewerOperationAction(sourceViewer, ITextOperationTarget.PASTE);
		pasteAction.setAccelerator(SWT.CTRL | 'v');
		setAction(PASTE_ACTION_ID, pasteAction);

		// The key listener also runs this action for Ctrl+Space, but only for the root statement.
		contentAssistAction = new SourceViewerAction(resourceBundle, "ContentAssistProposal_", sourceViewer, ISourceViewer.CONTENTASSIST_PROPOSALS); //$NON-NLS-1$
		contentAssistAction.setActionDefinitionId("org.eclipse.ui.edit.text.contentAssist.proposals"); //$NON-NLS-1$
		contentAssistAction.setAccelerator(SWT.CTRL | ' ');
		setAction(CONTENTASSISTENT_ACTION_ID, contentAssistAction);
		
		// Insert-variable exists only for selection-section contexts; otherwise it stays null and
		// is left out of the map.
		if(propertyContext instanceof SelectionSectionContext){
			//Insert Variable 
			insertVariable = new InsertVariableAction(sourceViewer.getTextWidget(),(SelectionSectionContext) propertyContext);
			insertVariable.setActionDefinitionId(INSERTVARIABLE_ACTION_ID);
			insertVariable.setAccelerator(SWT.ALT | 'I');
			setAction(INSERTVARIABLE_ACTION_ID, insertVariable);
		}
		
		if (propertyContext instanceof TableMapEditorPropertyContext) {
			TableMapEditorPropertyContext tableMapPropertyContext = (TableMapEditorPropertyContext) propertyContext;
			ActionsUtilities.isADBasedTableMap(tableMapPropertyContext);
		}

		// Every context that is not a table-map context gets the insert-column action, which
		// starts with the entity name held at construction time.
		if (!(propertyContext instanceof TableMapEditorPropertyContext)) {
			// Insert Selected Column
			insertColumnAction = new InsertColumnAction(sourceViewer.getTextWidget(), entityName);
			insertColumnAction.setActionDefinitionId(INSERT_COLUMN_ACTION_ID);
			insertColumnAction.setAccelerator(SWT.ALT | 'C');
			setAction(INSERT_COLUMN_ACTION_ID, insertColumnAction);
		}
	}

	public boolean isRootStatement(){
		if(sqlDomainModel != null){
			// Uses identity, not equality: the input must be the very object the model returns as
			// its statement.
			if(getInput() == sqlDomainModel.getSQLStatement()){
				return true;
			}else{
				return false;
			}
		}
		return false;
	}

	public void menuAboutToShow(IMenuManager menu) {
		// The menu is rebuilt on each showing, so enablement reflects the current input and entity
		// name.
		menu.removeAll();

		addAction(menu, CUT_ACTION_ID);
		addAction(menu, COPY_ACTION_ID);
		addAction(menu, PASTE_ACTION_ID);
		menu.add(new Separator("Content Assist Options"));
		addAction(menu, CONTENTASSISTENT_ACTION_ID);
		addAction(menu, INSERTVARIABLE_ACTION_ID);
		addAction(menu, INSERT_COLUMN_ACTION_ID);

		// Content assist is enabled only for the root statement, and insert-column only once an
		// entity name is known.
		contentAssistAction.setEnabled(isRootStatement());
		if (insertVariable != null) {
			insertVariable.setEnabled(true);
		}
		if (insertColumnAction != null) {
			insertColumnAction.setEnabled(entityName != null);
		}
	}

	public boolean reparse(){
		boolean isParseSuccess = false;

		ArrayList errorList = new ArrayList();

		if(handleImproper){
			// A parse happens only when handleImproper is set, the input is a QueryStatement, and
			// both textChanged and parseRequired are true.
			if(getInput() instanceof QueryStatement && isTextChanged() && parseRequired){
				// For example, a select clause of "SELECT * FROM T " and widget text "WHERE A=1"
				// are parsed as "SELECT * FROM T WHERE A=1".
				String currentSQL = selectClause + getInputText();
				reparseRunning = true;
				if(sqlDomainModel != null){

					QueryStatement previousStmt = sqlDomainModel.getSQLStatement();
					// The old statement's name is kept so it can be copied onto the newly parsed
					// statement.
					String name = previousStmt.getName();

					QueryStatement parsedStmt = null;
					try {
						// Parser exceptions are swallowed and leave parsedStmt null, which falls
						// through to the template check.
						parsedStmt = sqlDomainModel.parse(currentSQL,errorList);
					} catch (SQLParserException e) {
						//do nothing
					} catch (SQLParserInternalException e) {
						//do nothing
					}

					// When parsing returned a statement but also reported errors, the first error
					// is turned into a message and stored as the improper statement.
					if(errorList.size() > 0 && parsedStmt != null){
						SQLParseErrorInfo errorInfo = (SQLParseErrorInfo) errorList.get(0);
						String parseErrMsg = getParseErrorMessageString(errorInfo);
						handleImproperStatement(parseErrMsg);
					}
					
					if(parsedStmt != null && errorList.size() == 0){//good parse
						//perform the statement type check.
						int newStmtType = StatementHelper.getStatementType(parsedStmt);
						// A parse that succeeds but yields an unsupported statement type leaves
						// isParseSuccess false, so the model is not changed.
						if(sqlDomainModel.getIsStatementTypeSupported(newStmtType)){
                              isParseSuccess = true;
							parsedStmt.setName(name);
							sqlDomainModel.replaceStatementContents(parsedStmt);
							refreshSource();
						}
					}else if(StatementHelper.isTemplateSQL(currentSQL)){
						sqlDomainModel.clearStatementToTemplate();

						isParseSuccess = true;
					}

					// Runs only when there were no errors. A failure stores the full SQL text as
					// the improper statement, and a success clears it.
					if(errorList.size()==0){
						handleParseStatusChange(isParseSuccess, sqlDomainModel.getSQLStatement(), currentSQL);
					}
				}
			}
		}
		// Reset even when no parse took place, so any reparse call clears a pending parseRequired.
		reparseRunning = false;
		setParseRequired(false);

		return isParseSuccess;
	}

	/**
	 * Maps the unresolved-table code to the no-table message and the unresolved or unknown column
	 * codes to the no-column message, each filled with the offending source text. Any other code,
	 * or null info, gives null.
	 */
	private String getParseErrorMessageString(SQLParseErrorInfo errorInfo) {

		if (errorInfo != null) {
			String errorCode = errorInfo.getErrorCode();

			if ("SQL_?TableRefUnresolved".equalsIgnoreCase(errorCode)) { //$NON-NLS-1$
				String tableInError = errorInfo.getErrorSourceText();
				return MessageFormat.format(Messages.SelectionCriteriaDialog_NoTableFound, new String[] { tableInError });
			} else if ("SQL_?ColumnRefUnresolved".equalsIgnoreCase(errorCode) //$NON-NLS-1$
					|| "SQL_?NoSuchColumn".equalsIgnoreCase(errorCode)) { //$NON-NLS-1$
				String columnInError = errorInfo.getErrorSourceText();
				return MessageFormat.format(Messages.SelectionCriteriaDialog_NoColumnFound, new String[] { columnInError });
			}

		}
		return null;
	}

	public boolean forceReparse(){
		// Setting both flags makes reparse's change checks pass even without edits; handleImproper
		// and the QueryStatement input are still required.
		setTextChanged(true);
		setParseRequired(true);
		return reparse();
	}

	/**
	 * The currentSQLStatement argument is not read.
	 */
	private void handleParseStatusChange(boolean success, QueryStatement currentSQLStatement, String statement){
		if(!success){
			handleImproperStatement(statement);
		}else{
			if(sqlDomainModel != null){
				sqlDomainModel.setImproperStatement(null);
			}
		}
	}

	private void handleImproperStatement(String statement){
		if(sqlDomainModel != null){	
			String currentError = sqlDomainModel.getImproperStatement();
			if(currentError != null && !currentError.isEmpty()){
				currentError += "\n" + statement; //$NON-NLS-1$
			}

			// The stored improper statement is replaced by the given text, not appended to.
			sqlDomainModel.setImproperStatement(statement);
		}
	}

	public void setTextDirty(boolean dirty){
		// Passing false does nothing; it never clears textChanged.
		if(dirty){
			setTextChanged(true);
			if(sqlDomainModel != null){
				sqlDomainModel.setDirty(true);
			}
			if(contentListener != null){
				contentListener.notifyContentChange();
			}
		}
	}

	public void widgetDisposed(DisposeEvent event){
		JFaceResources.getFontRegistry().removeListener(this);
	}

	public void setTextChanged(boolean textChanged){
		this.textChanged = textChanged;
	}

	public boolean isTextChanged(){
		return textChanged;
	}

	public boolean isParseRequired(){
		return parseRequired;
	}

	public void setParseRequired(boolean parseRequired){
		this.parseRequired = parseRequired;
	}

	public boolean isReparseRunning(){
		return reparseRunning;
	}

	public SQLDomainModel getDomainModel(){
		return sqlDomainModel;
	}

	public String getInputText(){
		if (sourceViewer != null) {
			// Reads the widget text, which is what reparse parses; returns null only if the source
			// viewer was never created.
			return sourceViewer.getTextWidget().getText();
		}
		return null;
	}

	/**
	 * @param selectClause
	 * the select clause to set.
	 */
	public void setSelectClause(String selectClause) {
		this.selectClause = selectClause;
	}
	
	public void setEntityName(String tableName){
		this.entityName = tableName;
		
		// Keeps the insert-column action, if one was created, in step with the new table name.
		if (this.insertColumnAction != null) {
			this.insertColumnAction.setSelectedTableName(tableName);
		}
	}
	
	public String getEntityName() {
		return entityName;
	}

	/**
	 * Null until inputChanged has connected an input.
	 */
	protected IDocument getDocument() {
		return document;
	}



}
