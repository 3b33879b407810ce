/*
 * Turns a stream of OEF text into EMF model objects and adds them to a resource. load runs the
 * ANTLR lexer and parser, takes the resulting AST and walks it as a flat chain of siblings through
 * the single field tree, which every helper reads and moves forward. Each top-level statement is
 * recognised by its leading token type and handed to an extract method that builds the matching
 * model object with OEFFactory. Nested parts are read by smaller extract methods in a fixed order,
 * so the token order in the input must follow the order of calls. Any unexpected token, bad number
 * or unknown enumerator value is reported as an IOException, which ends the load.
 */
package com.ibm.nex.resource.oef.impl;

import antlr.RecognitionException;
import antlr.TokenStreamException;
import antlr.collections.AST;

import com.ibm.nex.model.oef.AccessDefinition;
import com.ibm.nex.model.oef.AccessDefinitionRelationship;
import com.ibm.nex.model.oef.AccessStrategy;
import com.ibm.nex.model.oef.AccessStrategyType;
import com.ibm.nex.model.oef.Action;
import com.ibm.nex.model.oef.AgeType;
import com.ibm.nex.model.oef.Aging;
import com.ibm.nex.model.oef.AlwaysNeverPromptChoice;
import com.ibm.nex.model.oef.AndOrChoice;
import com.ibm.nex.model.oef.ArchiveAction;
import com.ibm.nex.model.oef.ArchiveIndex;
import com.ibm.nex.model.oef.ArchiveRequest;
import com.ibm.nex.model.oef.AscendingDescendingChoice;
import com.ibm.nex.model.oef.Column;
import com.ibm.nex.model.oef.ColumnAssignment;
import com.ibm.nex.model.oef.ColumnMap;
import com.ibm.nex.model.oef.CommitDeleteMethod;
import com.ibm.nex.model.oef.CurrencyOptions;
import com.ibm.nex.model.oef.DataObjectsBothChoice;
import com.ibm.nex.model.oef.DatabaseObject;
import com.ibm.nex.model.oef.DatabaseObjectType;
import com.ibm.nex.model.oef.DefaultKeyScanChoice;
import com.ibm.nex.model.oef.DeleteBeforeInsertProcessMethod;
import com.ibm.nex.model.oef.DeleteRequest;
import com.ibm.nex.model.oef.DirectoryMap;
import com.ibm.nex.model.oef.DirectoryMapAssignment;
import com.ibm.nex.model.oef.DormantInitialSelectedChoice;
import com.ibm.nex.model.oef.ExtractRequest;
import com.ibm.nex.model.oef.FileAttachment;
import com.ibm.nex.model.oef.Group;
import com.ibm.nex.model.oef.InsertProcessMethod;
import com.ibm.nex.model.oef.InsertRequest;
import com.ibm.nex.model.oef.InsertTableMethod;
import com.ibm.nex.model.oef.InsertTableSettings;
import com.ibm.nex.model.oef.LeftCenterRightChoice;
import com.ibm.nex.model.oef.MapSourceType;
import com.ibm.nex.model.oef.MoveCompareChoice;
import com.ibm.nex.model.oef.NameLabelChoice;
import com.ibm.nex.model.oef.NoneLocalNamedChoice;
import com.ibm.nex.model.oef.OEFFactory;
import com.ibm.nex.model.oef.ObjectAssignment;
import com.ibm.nex.model.oef.OnError;
import com.ibm.nex.model.oef.PointAndShootState;
import com.ibm.nex.model.oef.PrimaryKey;
import com.ibm.nex.model.oef.Relationship;
import com.ibm.nex.model.oef.ReportOptions;
import com.ibm.nex.model.oef.RestoreProcessSelectionMode;
import com.ibm.nex.model.oef.RestoreProcessType;
import com.ibm.nex.model.oef.RestoreRequest;
import com.ibm.nex.model.oef.RestoreRequestFileEntry;
import com.ibm.nex.model.oef.RestoreRequestProcessorEntry;
import com.ibm.nex.model.oef.SelectionCriteria;
import com.ibm.nex.model.oef.SelectionCriteriaColumn;
import com.ibm.nex.model.oef.SelectionCriteriaTable;
import com.ibm.nex.model.oef.SelectionCriteriaType;
import com.ibm.nex.model.oef.SortColumn;
import com.ibm.nex.model.oef.Status;
import com.ibm.nex.model.oef.Table;
import com.ibm.nex.model.oef.TableAssignment;
import com.ibm.nex.model.oef.TableMap;
import com.ibm.nex.model.oef.TrueFalseChoice;
import com.ibm.nex.model.oef.Variable;
import com.ibm.nex.model.oef.YesNoChoice;
import com.ibm.nex.parser.oef.OEFLexer;
import com.ibm.nex.parser.oef.OEFParser;
import com.ibm.nex.resource.oef.OEFLoad;
import com.ibm.nex.resource.oef.OEFResource;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Every extract method keeps one contract: on entry tree points at the first token it owns, and on
 * return tree points just past the last token it consumed. Callers can therefore test the next
 * token with isAt without ever backtracking.
 */
public class OEFLoadImpl implements OEFLoad, NumericOEFParserTokenTypes {

	/**
	 * The copyright statement.
	 */
	public final static String COPYRIGHT = "(C) Copyright IBM Corp. 2007"; //$NON-NLS-1$

	/**
	 * The header containing version.
	 */
	public final static String HEADER = "$Header: /cvsroot/optim/com.ibm.nex.resource.oef/src/com/ibm/nex/resource/oef/impl/OEFLoadImpl.java,v 1.3 2008/09/03 04:43:56 devuser Exp $"; //$NON-NLS-1$

	/**
	 * Cursor into the parsed AST: it holds the current node and becomes null after the last
	 * sibling. All helpers share it, so an instance can parse only one stream at a time, and load
	 * reassigns it on every call.
	 */
	private AST tree;

	public OEFLoadImpl() {
	}

	/**
	 * parser.create() finishes before the walk starts, so a parse error is reported before any
	 * object is added to the resource. Objects added for earlier statements stay in the resource
	 * if a later statement fails with an IOException.
	 */
	public void load(OEFResource resource, InputStream inputStream,
			Map<?, ?> options) throws IOException {
		init(options);

		OEFLexer lexer = new OEFLexer(inputStream);
		OEFParser parser = new OEFParser(lexer);

		// parse the object
		try {
			parser.create();
		} catch (RecognitionException e) {
			StringBuilder sb = new StringBuilder();
			sb.append("File '");
			sb.append(e.getFilename());
			sb.append("' line ");
			sb.append(e.getLine());
			sb.append(":");
			sb.append(e.getColumn());
			sb.append(": ");
			sb.append(e.getMessage());

			throw new IOException(sb.toString());
		} catch (TokenStreamException e) {
			throw new IOException(e.getMessage());
		}

		// The root node is taken as the first statement; from here on the tree is read only
		// through getNextSibling, never through child nodes.
		tree = parser.getAST();

		// Input that yields no AST is reported here rather than failing on the first getType call
		// in the loop.
		if (tree == null) {
			throw new IOException("Unexpected token encountered");
		}

		// One statement per pass. The loop ends when the closing token of the last statement has
		// been consumed and advance has left tree null.
		do {

			// Every top-level statement must begin with token 4; the type of the token after it
			// selects the statement kind.
			advanceAt(4);

			int tokenType = tree.getType();
			switch (tokenType) {
			case 5: {
				AccessDefinition accessDefinition = extractAccessDefinition();
				resource.getContents().add(accessDefinition);
				break;
			}
			case 56: {
				Relationship relationship = extractRelationship();
				resource.getContents().add(relationship);
				break;
			}
			case 77: {
				ColumnMap columnMap = extractColumnMap();
				resource.getContents().add(columnMap);
				break;
			}
			case 82: {
				PrimaryKey primaryKey = extractPrimaryKey();
				resource.getContents().add(primaryKey);
				break;
			}
			case 85: {
				TableMap tableMap = extractTableMap();
				resource.getContents().add(tableMap);
				break;
			}
			case 108: {
				ArchiveRequest archiveRequest = extractArchiveRequest();
				resource.getContents().add(archiveRequest);
				break;
			}
			// Statements starting with 122 or 123 are not modelled. The loop advances at least
			// once past the keyword, keeps going until token 6 closes the statement, and then
			// consumes that token.
			case 122: {
				// Skipped up to the end of the statement
				advanceAt(122);
				do {
					advance();
				} while (!(isAt(6)));
				advanceAt(6);
				break;
			}
			// Skipped in the same way as 122.
			case 123: {
				// Skipped up to the end of the statement
				advanceAt(123);
				do {
					advance();
				} while (!(isAt(6)));
				advanceAt(6);
				break;
			}
			case 124: {
				ExtractRequest extractRequest = extractExtractRequest();
				resource.getContents().add(extractRequest);
				break;
			}
			case 127: {
				InsertRequest insertRequest = extractInsertRequest();
				resource.getContents().add(insertRequest);
				break;
			}
			case 169: {
				RestoreRequest restoreRequest = extractRestoreRequest();
				resource.getContents().add(restoreRequest);
				break;
			}
			// Any other statement kind stops the whole load, even when earlier statements were
			// read successfully.
			default:
				throw new IOException(new StringBuilder(
						"Currently unable to load '").append(tree.getText())
						.append("' statements").toString());
			}

		} while (tree != null);

	}

	private void init(Map<?, ?> options) {
		if (options != null && options.size() != 0)
			return;

	}

	/**
	 * Optional fields are written as a marker token followed by a value. When the marker is absent
	 * the cursor is not moved and null is returned, so the caller sets its model attribute to
	 * null.
	 */
	private String extractOptionalDelimitedString(int type) throws IOException {
		if (isAt(type)) {
			advance();
			return extractDelimitedString();
		}

		return null;
	}

	/**
	 * Same pattern as extractOptionalDelimitedString, but the value is a dotted name of exactly
	 * maxParts parts, since extractName(maxParts) uses that number as both minimum and maximum.
	 */
	private String extractOptionalName(int type, int maxParts)
			throws IOException {
		if (isAt(type)) {
			advance();
			return extractName(maxParts);
		}

		return null;
	}

	/**
	 * Named form: token 5, a two-part name, the shared body, then token 6 closing the statement.
	 * The name is set afterwards because extractAccessDefinitionInternal is what creates the
	 * object.
	 */
	private AccessDefinition extractAccessDefinition() throws IOException {
		advanceAt(5);

		String name = extractName(2);

		AccessDefinition def = extractAccessDefinitionInternal();
		def.setName(name);

		// Note ')'
		advanceAt(6);

		return def;
	}

	/**
	 * Local form embedded in a request: the same body wrapped in tokens 7 and 8, with no name of
	 * its own.
	 */
	private AccessDefinition extractAccessDefinitionLocal() throws IOException {
		// Note '('
		advanceAt(7);

		AccessDefinition def = extractAccessDefinitionInternal();

		// Note ')'
		advanceAt(8);

		return def;
	}

	/**
	 * Reads the body in a fixed order: description, a qualifier of one or two parts, a start table
	 * of one to three parts, four required Y/N flags, then optional point-and-shoot state, group
	 * and variables, one or more tables, links, actions and default paths. Reordering these calls
	 * changes which input is accepted.
	 */
	private AccessDefinition extractAccessDefinitionInternal()
			throws IOException {
		AccessDefinition def = OEFFactory.eINSTANCE.createAccessDefinition();
		def.setDescription(extractOptionalDelimitedString(192));

		// Note 'QU'
		advanceAt(9);

		String defaultQualifier = extractName(1, 2);
		def.setDefaultQualifier(defaultQualifier);

		// Note 'STAR'
		advanceAt(10);

		String startTableName = extractName(1, 3);
		def.setStartTableName(startTableName);

		// Note 'DY'
		advanceAt(11);

		def.setDynamicallyAddTables(extractYesNoChoice());

		// Note 'QY'
		advanceAt(12);

		def.setModifySelectionCriteria(extractYesNoChoice());

		// Note 'SV'
		advanceAt(13);

		def.setSaveDefinitionChanges(extractYesNoChoice());

		// Note 'NE'
		advanceAt(14);

		def.setUseNew(extractYesNoChoice());

		// Note 'POINT_AND_SHOOT_SPEC'
		if (isAt(16)) {
			def.setPointAndShootState(extractPointAndShootState());
		}

		// Note 'GROUP_SPEC'
		if (isAt(19)) {
			def.setGroup(extractGroup());
		}

		// Note 'VARIABLE_SPEC'
		while (isAt(22)) {
			def.getVariables().add(extractVariable());
		}

		// Note 'TABLE_SPEC'
		assertIsAt(28);
		// At least one table spec is required, so assertIsAt rejects a body with none; the loop
		// then reads every consecutive table spec.
		while (isAt(28)) {
			def.getTables().add(extractTable());
		}

		// Note 'LINK'
		while (isAt(56)) {
			def.getRelationships().add(extractAccessDefinitionRelationship());
		}

		// Note 'ACTION'
		while (isAt(69)) {
			// The comma between actions is optional, so "A1 A2" and "A1, A2" parse the same way.
			def.getArchiveActions().add(extractArchiveAction());
			// Note ','
			advanceIfAt(15);
		}

		// Note 'PATH'
		if (isAt(76)) {
			// Note 'PATH'
			advance();
			// Note '('
			advanceAt(7);

			// The path list must hold at least one delimited string (token 18). The strings are
			// read back to back with no separator until the closing token 8.
			assertIsAt(18);
			while (isAt(18)) {
				def.getDefaultPaths().add(extractDelimitedString());
			}

			// Note ')'
			advanceAt(8);
		}

		return def;
	}

	/**
	 * Builds an ArchiveRequest and the DeleteRequest attached to it in one pass. The delete
	 * settings are scattered through the statement (connection count, control-file flag, an
	 * optional block after token 188 and the access strategies), so both objects are filled as
	 * their tokens appear.
	 */
	private ArchiveRequest extractArchiveRequest() throws IOException {
		advanceAt(108);

		ArchiveRequest archiveRequest = OEFFactory.eINSTANCE
				.createArchiveRequest();

		DeleteRequest deleteRequest = OEFFactory.eINSTANCE.createDeleteRequest();
		archiveRequest.setDeleteRequest(deleteRequest);

		archiveRequest.setName(extractName(2));

		archiveRequest.setDescription(extractOptionalDelimitedString(192));

		// The archive file name is mandatory: token 109 must be present and must be followed by a
		// delimited string.
		advanceAt(109);
		archiveRequest.setArchiveFileName(extractDelimitedString());

		archiveRequest.setFileAccessDefinitionName(extractOptionalName(110, 2));

		archiveRequest.setArchiveIndexFileName(extractOptionalDelimitedString(111));

		archiveRequest.setGroupName(extractOptionalName(112, 1));

		archiveRequest.setStorageProfileName(extractOptionalName(113, 1));

		// Note 'RL'
		archiveRequest.setRowLimit(extractInteger(222));

		// Each of these integers is mandatory: extractInteger(type) requires the marker token and
		// a parseable int after it.
		archiveRequest.setDatabaseConnectionCount(extractInteger(189));

		deleteRequest.setDatabaseConnectionCount(extractInteger(114));

		archiveRequest.setServer(extractOptionalName(225, 1));

		// Note 'DA'
		archiveRequest.setDeferDeleteAfterArchive(extractYesNoChoice(115));

		// Note 'RD'
		archiveRequest.setReviewDeleteList(extractYesNoChoice(116));

		deleteRequest.setDeleteControlFileIfSuccessful(extractYesNoChoice(191));

		archiveRequest.setCompressFile(extractYesNoChoice(174));

		archiveRequest.setGenerateStatisticalReport(extractYesNoChoice(187));

		archiveRequest.setProcessFileAttachments(extractYesNoChoice(218));

		// Note 'Y_REPORT'
		archiveRequest.setCreateReport(extractYesNoChoice(117));

		// Exactly one of two forms follows: token 5 with a two-part access definition name, or
		// token 216 with a local access definition in parentheses. Anything else fails in
		// advanceAt(216).
		if (isAt(5))
		{
			advance();
			archiveRequest.setAccessDefinitionName(extractName(2));
		} else {
			advanceAt(216);
			archiveRequest.setLocalAccessDefinition(extractAccessDefinitionLocal());
		}

		// Note 'PK'
		archiveRequest.setIncludePrimaryKeys(extractYesNoChoice(198));

		// Note 'REL'
		archiveRequest.setIncludeRelationships(extractYesNoChoice(199));

		// Note 'Y_INDEX'
		archiveRequest.setIncludeIndexes(extractYesNoChoice(200));

		// Note 'ALIASES'
		archiveRequest.setIncludeAliasesAndSynonyms(extractYesNoChoice(201));

		// Note 'Y_ASSEMBL'
		archiveRequest.setIncludeAssemblies(extractYesNoChoice(202));

		// Note 'Y_FUNCTION'
		archiveRequest.setIncludeFunctions(extractYesNoChoice(203));

		// Note 'Y_PACKAGE'
		archiveRequest.setIncludePackages(extractYesNoChoice(204));

		// Note 'Y_PARTITIONF'
		archiveRequest.setIncludePartitionFunctions(extractYesNoChoice(205));

		// Note 'Y_PARTITIONS'
		archiveRequest.setIncludePartitionSchemes(extractYesNoChoice(206));

		// Note 'Y_PROCEDURE'
		archiveRequest.setIncludeProcedures(extractYesNoChoice(207));

		// Note 'Y_SEQUENCE'
		archiveRequest.setIncludeSequences(extractYesNoChoice(208));

		// Note 'Y_TRIGGER'
		archiveRequest.setIncludeTriggers(extractYesNoChoice(209));

		// Note 'Y_VIEW'
		archiveRequest.setIncludeViews(extractYesNoChoice(210));

		archiveRequest.setIncludeDefaults(extractYesNoChoice(212));

		// Note 'Y_RULE'
		archiveRequest.setIncludeRules(extractYesNoChoice(213));

		// Note 'Y_USERTYPE'
		archiveRequest.setIncludeUserDefinedTypes(extractYesNoChoice(214));

		// Note 'USE_F'
		archiveRequest.setOverrideAccessDefinitionPointAndShootList(extractYesNoChoice(219));

		// Note 'POINT_AND_SHOOT_STATE'
		advanceAt(220);

		// The state is built inline rather than through extractPointAndShootState, which expects
		// token 16 and accepts only one of the LOCAL or FI values. Here the marker is 220, and
		// both values may follow in that order.
		PointAndShootState pointAndShootState = OEFFactory.eINSTANCE.createPointAndShootState();

		pointAndShootState.setType(extractNoneLocalNamedChoice());

		archiveRequest.setPointAndShootState(pointAndShootState);

		// Note 'LOCAL'
		pointAndShootState.setLocalRowListDefinition(extractOptionalDelimitedString(196));

		// Note 'FI'
		pointAndShootState.setFileName(extractOptionalDelimitedString(17));

		// Note 'NAMED'
		if (isAt(228)) {
			advance();
			// Variable values are kept as one delimited string. The prompt flag after token 229 is
			// read only when token 228 is present.
			archiveRequest.setVariableNameValuePairs(extractDelimitedString());
			archiveRequest.setAlwaysPromptForVariableValuesAtRunTime(extractYesNoChoice(229));
		}

		// Token 188 opens the delete block. Without it, the control file name, discard limit,
		// commit frequency and the lock and comparison flags keep their model defaults.
		if (isAt(188)) {
			advance();

			deleteRequest.setControlFileName(extractDelimitedString());

			deleteRequest.setDiscardRowLimit(extractInteger(193));

			deleteRequest.setCommitFrequency(extractInteger(186));

			deleteRequest.setLockTables(extractYesNoChoice(197));

			// Note 'Y_LOBSKEY'
			deleteRequest.setIncludeLOBColumnsInRowComparison(extractYesNoChoice(118));

			deleteRequest.setCompareRowContents(extractYesNoChoice(119));

			deleteRequest.setGenerateStatisticalReport(extractYesNoChoice(120));
		}

		archiveRequest.setObjectDefaultQualifier(extractOptionalName(190, 2));

		// Note 'V'
		archiveRequest.setIgnoreUnknownObjects(extractYesNoChoice(195));

		// Note 'OBJECTS'
		if (isAt(215)) {
			advance();

			// extractDatabaseObjects reads its own parentheses, so only token 215 is consumed
			// here.
			archiveRequest.getObjectList().addAll(extractDatabaseObjects());
		}

		// Note 'VAL_SPEC'
		if (isAt(121)) {
			advance();

			// Access strategies after token 121 belong to the delete request, not to the archive
			// request.
			deleteRequest.getAccessStrategyList().addAll(
					extractAccessStrategies());
		}

		// Note ')'
		advanceAt(6);

		return archiveRequest;
	}

	/**
	 * Reads a parenthesized list of entries, each of the form "28 ( name strategy limit )" with a
	 * three-part table name. The do-while reads one entry before it checks for the closing token,
	 * so the list always holds at least one entry.
	 */
	private List<AccessStrategy> extractAccessStrategies() throws IOException {
		List<AccessStrategy> list = new ArrayList<AccessStrategy>();

		// Note '('
		advanceAt(7);

		do {

			advanceAt(28);

			// Note '('
			advanceAt(7);

			AccessStrategy entry = OEFFactory.eINSTANCE
					.createAccessStrategy();

			entry.setTableName(extractName(3));

			entry.setAccessStrategyType(extractAccessStrategyType());

			// The key lookup limit is a bare integer with no marker token.
			entry.setKeyLookupLimit(extractInteger());

			// Note ')'
			advanceAt(8);

			list.add(entry);
		} while (!isAt(8));

		// Note ')'
		advance();

		return list;
	}

	private AccessStrategyType extractAccessStrategyType() throws IOException {
		return extractEnumerator(AccessStrategyType.class);
	}

	/**
	 * Each entry is "name = type", with a name of one to three parts and a type token mapped by
	 * extractDatabaseObjectType. Commas between entries are optional, and at least one entry is
	 * read, so "( s.p = X , v = Y )" yields two objects.
	 */
	private List<DatabaseObject> extractDatabaseObjects() throws IOException {
		List<DatabaseObject> list = new ArrayList<DatabaseObject>();

		// Note '('
		advanceAt(7);

		do {

			DatabaseObject entry = OEFFactory.eINSTANCE.createDatabaseObject();

			entry.setName(extractName(1, 3));

			// Token 81 is the '=' between the name and the type, the same token the assignment
			// readers treat as '='.
			advanceAt(81);

			entry.setType(extractDatabaseObjectType());

			list.add(entry);

			// Note ','
			if (isAt(15)) {
				advance();
			}

		} while (!isAt(8));

		// Note ')'
		advance();

		return list;
	}

	/**
	 * Column map statement: token 77, a two-part name, an optional description and extract file,
	 * source and destination tables of exactly three parts each, a validation rule, a
	 * parenthesized list of column assignments, and finally token 6.
	 */
	private ColumnMap extractColumnMap() throws IOException {
		advanceAt(77);

		ColumnMap columnMap = OEFFactory.eINSTANCE.createColumnMap();

		columnMap.setName(extractName(2));

		// Note 'DESC'
		if (isAt(192)) {
			advance();
			// Note 'DELIMITED_STRING'
			columnMap.setDescription(extractDelimitedString());
		}

		// Note 'EF'
		if (isAt(78)) {
			advance();
			// Note 'DELIMITED_STRING'
			columnMap.setExtractFileName(extractDelimitedString());
		}

		advanceAt(79);

		columnMap.setSourceTableName(extractName(3));

		advanceAt(80);

		columnMap.setDestinationTableName(extractName(3));

		// Note 'VALIDATION_RULE'
		advanceAt(227);

		columnMap.setValidationRule(extractMoveCompareChoice());

		// Note '('
		advanceAt(7);

		// At least one assignment is required. Commas between assignments are optional, and the
		// list ends at token 8.
		do {

			columnMap.getColumnAssignments().add(extractColumnAssignment());

			// Note ','
			advanceIfAt(15);

		} while (!isAt(8));

		// Note ')'
		advance();

		// Note ')'
		advanceAt(6);

		return columnMap;
	}

	/**
	 * Extract request statement. Its fields come in a different order from the archive request
	 * (server before the extract file, object flags after the point-and-shoot state), and each
	 * mandatory field must appear in exactly this order.
	 */
	private ExtractRequest extractExtractRequest() throws IOException {
		advanceAt(124);

		ExtractRequest extractRequest = OEFFactory.eINSTANCE.createExtractRequest();

		extractRequest.setName(extractName(2));

		extractRequest.setDescription(extractOptionalDelimitedString(192));

		// Note 'SERVER'
		extractRequest.setServer(extractOptionalName(225, 1));

		// Note 'EF'
		advanceAt(194);

		// The extract file name is mandatory and is introduced by token 194.
		extractRequest.setExtractFileName(extractDelimitedString());

		if (isAt(5))
		{
			advance();
			extractRequest.setAccessDefinitionName(extractName(2));
		} else {
			advanceAt(216);
			extractRequest.setLocalAccessDefinition(extractAccessDefinitionLocal());
		}

		// Note 'USE_F'
		extractRequest.setOverrideAccessDefinitionPointAndShootList(extractYesNoChoice(219));

		// Note 'POINT_AND_SHOOT_STATE'
		advanceAt(220);

		// Inline point-and-shoot state, as in extractArchiveRequest. Here a start table of up to
		// three parts (token 125) sits between the type and the LOCAL value, and there is no FI
		// value.
		PointAndShootState pointAndShootState = OEFFactory.eINSTANCE.createPointAndShootState();

		pointAndShootState.setType(extractNoneLocalNamedChoice());

		extractRequest.setPointAndShootState(pointAndShootState);

		// Note 'PAS_T'
		extractRequest.setPointAndShootStartTable(extractOptionalName(125, 3));

		// Note 'LOCAL'
		pointAndShootState.setLocalRowListDefinition(extractOptionalDelimitedString(196));

		// Note 'NAMED'
		if (isAt(228)) {
			advance();
			extractRequest.setVariableNameValuePairs(extractDelimitedString());
			extractRequest.setAlwaysPromptForVariableValuesAtRunTime(extractYesNoChoice(229));
		}

		// Note 'EX_SOURCE'
		advanceAt(126);

		// The source type after token 126 is parsed as a DataObjectsBothChoice.
		extractRequest.setExtractSourceType(extractDataObjectsBothChoice());

		// Note 'PK'
		extractRequest.setIncludePrimaryKeys(extractYesNoChoice(198));

		// Note 'REL'
		extractRequest.setIncludeRelationships(extractYesNoChoice(199));

		// Note 'Y_INDEX'
		extractRequest.setIncludeIndexes(extractYesNoChoice(200));

		// Note 'ALIASES'
		extractRequest.setIncludeAliasesAndSynonyms(extractYesNoChoice(201));

		// Note 'Y_ASSEMBL'
		extractRequest.setIncludeAssemblies(extractYesNoChoice(202));

		// Note 'Y_FUNCTION'
		extractRequest.setIncludeFunctions(extractYesNoChoice(203));

		// Note 'Y_PACKAGE'
		extractRequest.setIncludePackages(extractYesNoChoice(204));

		// Note 'Y_PARTITIONF'
		extractRequest.setIncludePartitionFunctions(extractYesNoChoice(205));

		// Note 'Y_PARTITIONS'
		extractRequest.setIncludePartitionSchemes(extractYesNoChoice(206));

		// Note 'Y_PROCEDURE'
		extractRequest.setIncludeProcedures(extractYesNoChoice(207));

		// Note 'Y_SEQUENCE'
		extractRequest.setIncludeSequences(extractYesNoChoice(208));

		// Note 'Y_TRIGGER'
		extractRequest.setIncludeTriggers(extractYesNoChoice(209));

		// Note 'Y_VIEW'
		extractRequest.setIncludeViews(extractYesNoChoice(210));

		extractRequest.setIncludeDefaults(extractYesNoChoice(211));

		// Note 'Y_RULE'
		extractRequest.setIncludeRules(extractYesNoChoice(213));

		// Note 'Y_USERTYPE'
		extractRequest.setIncludeUserDefinedTypes(extractYesNoChoice(214));

		// Note 'V'
		extractRequest.setIgnoreUnknownObjects(extractYesNoChoice(195));

		extractRequest.setCompressFile(extractYesNoChoice(174));

		extractRequest.setGenerateStatisticalReport(extractYesNoChoice(187));

		// Note 'ATTACH'
		extractRequest.setProcessFileAttachments(extractYesNoChoice(218));

		// Note 'RL'
		extractRequest.setRowLimit(extractInteger(222));

		extractRequest.setDatabaseConnectionCount(extractInteger(189));

		// Optional default qualifier of exactly two parts after token 190.
		extractRequest.setObjectDefaultQualifier(extractOptionalName(190, 2));

		// Note 'OBJECTS'
		if (isAt(215)) {
			advance();

			extractRequest.getObjectList().addAll(extractDatabaseObjects());
		}

		// Note ')'
		advanceAt(6);

		return extractRequest;
	}

	/**
	 * Primary key statement: token 82, a three-part name whose middle part may be token 84, an
	 * optional description and base creator ID, token 83, a parenthesized comma-separated column
	 * list, then token 6.
	 */
	private PrimaryKey extractPrimaryKey() throws IOException {
		advanceAt(82);

		PrimaryKey primaryKey = OEFFactory.eINSTANCE.createPrimaryKey();

		primaryKey.setName(extractPrimaryKeyName());

		// Note 'DESC'
		if (isAt(192)) {
			advance();

			primaryKey.setDescription(extractDelimitedString());
		}

		// Note '-cid'
		if (isAt(230)) {
			advance();

			primaryKey.setBaseCreatorID(extractName(1));
		}

		// The name is split on periods to test its middle part; a name such as "Q.*.T" gives
		// parts[1] equal to "*".
		String[] primaryKeyNameParts = primaryKey.getName().split("\\.");

		boolean nameTokenIsGeneric = primaryKeyNameParts[1].equals("*");
		String baseCreatorID = primaryKey.getBaseCreatorID();
		boolean creatorIDTokenPresent = (baseCreatorID != null && baseCreatorID
				.length() > 0);

		// A generic name (middle part "*") and a base creator ID must go together. For example,
		// "Q.*.T" without token 230 throws "was expected", and "Q.K.T" with token 230 throws "was
		// not expected".
		if (nameTokenIsGeneric != creatorIDTokenPresent) {
			throw new IOException(String.format(
					"A base creator ID token was %sexpected.",
					((creatorIDTokenPresent) ? "not " : "")));
		}

		advanceAt(83);

		// Note '('
		assertIsAt(7);

		// The first pass consumes '(' and each later pass a ',', so "( A , B )" yields columns A
		// and B. The loop stops at the first token that is not a comma, and that token must be
		// ')'.
		do {
			// Note '(' or ','
			advance();

			primaryKey.getColumnNames().add(extractName(1));
		} while (isAt(15));

		// Note ')'
		advanceAt(8);

		// Note ')'
		advanceAt(6);

		return primaryKey;
	}

	/**
	 * Relationship statement: a relationship name, an optional description, a child table after
	 * token 66 and a parent table after token 63 (three parts each), an optional base creator ID,
	 * and a parenthesized comma-separated list of column assignments.
	 */
	private Relationship extractRelationship() throws IOException {
		advanceAt(56);

		Relationship relationship = OEFFactory.eINSTANCE.createRelationship();

		relationship.setName(extractRelationshipName());

		// Note 'DESC'
		if (isAt(192)) {
			advance();

			relationship.setDescription(extractDelimitedString());
		}

		advanceAt(66);

		relationship.setChildTableName(extractName(3));

		advanceAt(63);

		relationship.setParentTableName(extractName(3));

		// Note '-cid'
		if (isAt(230)) {
			advance();

			relationship.setBaseCreatorId(extractName(1));
		}

		// Note '('
		assertIsAt(7);

		// Same comma-driven loop as in extractPrimaryKey: advance skips '(' on the first pass and
		// ',' on each later pass.
		do {
			// Note '(' or ','
			advance();

			relationship.getColumnAssignments().add(extractColumnAssignment());
		} while (isAt(15));

		// Note ')'
		advanceAt(8);

		// Note ')'
		advanceAt(6);

		return relationship;
	}

	/**
	 * A relationship name is one name part, optionally followed by token 27 and a second part,
	 * joined with a hyphen. "R1" stays "R1", and "R1 - X" becomes "R1-X".
	 */
	private String extractRelationshipName() throws IOException {
		String name = extractName(1);
		if (isAt(27)) {
			advance();
			name += '-';
			name += extractName(1);
		}
		return name;
	}

	/**
	 * Table map statement: token 85, a two-part name, the shared body, and token 6. The local form
	 * in extractTableMapLocal wraps the same body in tokens 7 and 8 and has no name.
	 */
	private TableMap extractTableMap() throws IOException {
		advanceAt(85);

		String name = extractName(2);

		TableMap tableMap = extractTableMapInternal();
		tableMap.setName(name);

		// Note ')'
		advanceAt(6);

		return tableMap;
	}

	private TableMap extractTableMapLocal() throws IOException {
		// Note '('
		advanceAt(7);

		TableMap tableMap = extractTableMapInternal();

		// Note ')'
		advanceAt(8);

		return tableMap;
	}

	/**
	 * Reads the body in order: description, two source qualifiers separated by token 86, optional
	 * default column map, optional source and destination, a validation rule, optional server, a
	 * required table assignment list, eleven optional object assignment lists, and trailing
	 * actions.
	 */
	private TableMap extractTableMapInternal() throws IOException {
		TableMap tableMap = OEFFactory.eINSTANCE.createTableMap();

		// Note 'DESC'
		if (isAt(192)) {
			advance();

			tableMap.setDescription(extractDelimitedString());
		}

		// Note 'QU'
		advanceAt(9);

		tableMap.setSourceQualifier1(extractName(1, 2));
		advanceAt(86);

		tableMap.setSourceQualifier2(extractName(1, 2));

		// Note 'DCL'
		if (isAt(87)) {
			advance();

			tableMap.setDefaultColumnMapId(extractName(1));
		}

		// Tokens 88, 89 and 90 choose the first source type. 88 and 90 carry a value (a two-part
		// access definition name or a delimited file name), while 89 carries none.
		if (isAt(88, 89, 90)) {
			int tokenType = tree.getType();
			advance();

			switch (tokenType) {
			case 88: {
				tableMap.setSourceType1(MapSourceType.NAMED_ACCESS_DEFINITION);

				tableMap.setSourceValue1(extractName(2));
				break;
			}
			case 89: {
				// Nothing additional is needed
				tableMap.setSourceType1(MapSourceType.LOCAL_ACCESS_DEFINITION);
				break;
			}
			case 90: {
				tableMap.setSourceType1(MapSourceType.EXTRACT_FILE);

				// Note 'DELIMITED_STRING'
				tableMap.setSourceValue1(extractDelimitedString());
				break;
			}
			}

			// After token 91 the source type is spelled out again as a MapSourceType value. It
			// must equal the type chosen by the leading token, so token 88 followed by a value
			// naming any other type throws.
			advanceAt(91);

			if (tableMap.getSourceType1() != extractMapSourceType()) {
				throw new IOException(
						"The source type does not match the expected value.");
			}
		}

		// Same scheme for the destination. Token 94 selects a database table and, like 93, carries
		// no value; the value after token 96 must match the chosen type.
		if (isAt(92, 93, 94, 95)) {
			int tokenType = tree.getType();
			advance();

			switch (tokenType) {
			case 92: {
				tableMap.setSourceType2(MapSourceType.NAMED_ACCESS_DEFINITION);

				tableMap.setSourceValue2(extractName(2));

				break;
			}
			case 93: {
				// Nothing additional is needed
				tableMap.setSourceType2(MapSourceType.LOCAL_ACCESS_DEFINITION);
				break;
			}
			case 94: {
				tableMap.setSourceType2(MapSourceType.DATABASE_TABLE);

				break;
			}
			case 95: {
				tableMap.setSourceType2(MapSourceType.EXTRACT_FILE);

				// Note 'DELIMITED_STRING'
				tableMap.setSourceValue2(extractDelimitedString());
				break;
			}
			}

			advanceAt(96);

			if (tableMap.getSourceType2() != extractMapSourceType()) {
				throw new IOException(
						"The destination type does not match the expected value.");
			}
		}

		// Note 'VALIDATION_RULE'
		advanceAt(227);

		tableMap.setValidationRule(extractMoveCompareChoice());

		// Note 'SERVER'
		if (isAt(225)) {
			advance();

			tableMap.setServer(extractName(1));
		}

		// Note '('
		advanceAt(7);

		// At least one table assignment is required, and commas between assignments are optional.
		do {
			tableMap.getTableAssignments().add(extractTableAssignment());
			// Note ','
			advanceIfAt(15);
		} while (!isAt(8));

		// Note ')'
		advanceAt(8);

		// Note 'ASSEMBLY'
		extractObjectAssignments(97, tableMap.getAssemblies());

		// Note 'DEFAULT'
		extractObjectAssignments(98, tableMap.getDefaults());

		// Note 'FUNCTION'
		extractObjectAssignments(99, tableMap.getFunctions());

		// Note 'PACKAGE'
		extractObjectAssignments(100, tableMap.getPackages());

		// Note 'PARTITION_FUNCTION'
		extractObjectAssignments(101, tableMap.getPartitionFunctions());

		// Note 'PARTITION_SCHEME'
		extractObjectAssignments(102, tableMap.getPartitionSchemes());

		// Note 'PROCEDURE'
		extractObjectAssignments(103, tableMap.getProcedures());

		// Note 'RULE'
		extractObjectAssignments(104, tableMap.getRules());

		// Note 'SEQUENCE'
		extractObjectAssignments(105, tableMap.getSequences());

		// Note 'USERTYPE'
		extractObjectAssignments(106, tableMap.getUserDefinedTypes());

		// Note 'VIEW'
		extractObjectAssignments(107, tableMap.getViews());

		// Note 'ACTION'
		while (isAt(69)) {
			tableMap.getArchiveActions().add(extractArchiveAction());
			// Note ','
			advanceIfAt(15);
		}

		return tableMap;
	}

	/**
	 * Reads token 16, the state type, and at most one of a LOCAL row list (token 196) or a file
	 * name (token 17). If neither follows, both stay unset.
	 */
	private PointAndShootState extractPointAndShootState() throws IOException {
		advanceAt(16);

		PointAndShootState state = OEFFactory.eINSTANCE.createPointAndShootState();

		state.setType(extractNoneLocalNamedChoice());

		if (isAt(196)) {
			// Note 'LOCAL'
			advance();
			state.setLocalRowListDefinition(extractDelimitedString());
		} else if (isAt(17)) {
			// Note 'FI'
			advance();
			state.setFileName(extractDelimitedString());
		}

		return state;
	}

	/**
	 * Group: a one-part column name, then a row count after token 20 and a value count after token
	 * 21, both required integers.
	 */
	private Group extractGroup() throws IOException {
		// Note 'GROUP_SPEC'
		advanceAt(19);

		Group group = OEFFactory.eINSTANCE.createGroup();

		group.setColumnName(extractName(1));

		// Note 'RC'
		advanceAt(20);

		group.setRowCount(extractInteger());

		// Note 'VC'
		advanceAt(21);

		group.setValueCount(extractInteger());

		return group;
	}

	/**
	 * Variable: "( name 23 prompt [24 default] )". The default value can be a name, a number, or a
	 * quoted string with its quotes removed.
	 */
	private Variable extractVariable() throws IOException {
		// Note 'VARIABLE_SPEC'
		advanceAt(22);

		Variable variable = OEFFactory.eINSTANCE.createVariable();

		// Note '('
		advanceAt(7);

		variable.setName(extractName(1));

		advanceAt(23);
		variable.setPrompt(extractDelimitedString());

		// Note 'DV'
		if (isAt(24)) {
			advance();

			// Token 232 is a plain name.
			if (isAt(232)) {
				variable.setDefaultValue(extractName(1));
			} else if (isAt(26)) {
				// A number followed by a hyphen is taken as a date and skipped
				if (!skipOptionalHyphenDate()) {
					// A number not followed by '-' is kept as text; extractName(1) takes the token
					// text without checking its type.
					variable.setDefaultValue(extractName(1));
				}
			} else {
				// Any other default must be a quoted string (token 25).
				assertIsAt(25);
				variable.setDefaultValue(extractQuotedString());
			}
		}

		// Note ')'
		advanceAt(8);

		return variable;
	}

	/**
	 * A table spec holds a name of one to three parts, flags in fixed order (D, UNC and the
	 * variable delimiter may be left out, as the writer does when they are unset), optional
	 * limits, columns, where clause, sort list, actions, attachments and indexes, followed by
	 * token 8.
	 */
	private Table extractTable() throws IOException {
		// Note 'TABLE_SPEC'
		advanceAt(28);

		Table table = OEFFactory.eINSTANCE.createTable();

		// Note '('
		advanceAt(7);

		table.setName(extractName(1, 3));

		// Token 29 and the single value after it are consumed and not stored.
		if (isAt(29)) {
			advance();
			advance();
		}

		// Note 'REF'
		advanceAt(30);
		table.setReference(extractYesNoChoice());

		// Note 'D'
		if (isAt(31)) {
			advance();
			table.setDeleteAfterArchive(extractYesNoChoice());
		}

		// Note 'UNC'
		if (isAt(32)) {
			advance();
			table.setExtractUncommittedRows(extractYesNoChoice());
		}

		// Note 'EFREQ'
		if (isAt(33)) {
			advance();
			table.setExtractFrequency(extractInteger());
		}

		// Note 'EL'
		if (isAt(34)) {
			advance();
			table.setExtractLimit(extractInteger());
		}

		// Note 'T_PRED'
		advanceAt(221);
		table.setPredicateOperator(extractAndOrChoice());

		// Token 35 is followed by a one-token delimiter, and only the first character of that
		// token is kept.
		if (isAt(35)) {
			advance();
			table.setVariableDelimiter(tree.getText().charAt(0));
			advance();
		}

		// Note 'VT'
		advanceAt(36);
		table.setColumnsModified(extractYesNoChoice());

		// Note 'AT'
		if (isAt(37)) {
			advance();
			table.setCorrelationName(extractName(1));
		}

		// Note 'COLUMN_SPEC'
		while (isAt(38)) {
			// Column specs repeat with no separator, and a table may have none.
			table.getColumns().add(extractColumn());
		}

		// Note 'VS'
		if (isAt(226)) {
			advance();
			table.setWhereClause(extractDelimitedString());
		}

		// Note 'SORT'
		if (isAt(46)) {
			advance();

			// Note '('
			advanceAt(7);
			// Each sort entry is one name token: its first character gives the order and the rest
			// is the column. For example, "-AMOUNT" looks up "-" in AscendingDescendingChoice and
			// stores the column "AMOUNT"; an unknown first character throws.
			do {
				// Non-HYPHEN_NAME string containing leading + or -
				String sort = extractName(1);

				SortColumn sortColumn = OEFFactory.eINSTANCE.createSortColumn();
				AscendingDescendingChoice order = AscendingDescendingChoice
						.get(sort.substring(0, 1));
				if (order == null) {
					throw new IOException(new StringBuilder("The token '")
							.append(sort).append("' is not valid for a sort column").toString());
				}

				sortColumn.setOrder(order);

				sortColumn.setName(sort.substring(1));
				table.getSortColumns().add(sortColumn);

				// Note ','
				advanceIfAt(15);
			} while (!isAt(8));

			// Note ')'
			advanceAt(8);
		}

		// Note 'ACTION'
		while (isAt(69)) {
			table.getArchiveActions().add(extractArchiveAction());
			// Note ','
			advanceIfAt(15);
		}

		// Note 'FILE_ATTACHMENT_SPEC'
		while (isAt(47)) {
			// Attachments and then indexes follow the actions in this order, and each kind repeats
			// with no separator.
			table.getFileAttachments().add(extractFileAttachment());
		}

		// Note 'INDEX_SPEC'
		while (isAt(55)) {
			table.getArchiveIndexes().add(extractArchiveIndex());
		}

		// Note ')'
		advanceAt(8);

		return table;
	}

	/**
	 * Column spec: "( name 39 Y/N [29 x] 40 heading 41 Y/N 42 Y/N [43 word] [45 predicate] )".
	 */
	private Column extractColumn() throws IOException {
		// Note 'COLUMN_SPEC'
		advanceAt(38);

		Column column = OEFFactory.eINSTANCE.createColumn();

		// Note '('
		advanceAt(7);

		column.setName(extractName(1));

		// Note 'DF'
		advanceAt(39);

		column.setDisplayed(extractYesNoChoice());

		if (isAt(29)) {
			advance();
			advance();
		}

		// Note 'HEADING'
		advanceAt(40);
		// The heading value is one token whose first character selects a NameLabelChoice and whose
		// second character selects a LeftCenterRightChoice; if either lookup fails, an IOException
		// names the token.
		String next = tree.getText();
		NameLabelChoice head = NameLabelChoice.get(next.substring(0, 1));
		LeftCenterRightChoice pos = LeftCenterRightChoice.get(next
				.substring(1, 2));
		if (head == null || pos == null) {
			throw new IOException(new StringBuilder("The token '")
					.append(tree.getText()).append("' is not valid for a column 'HEADING'").toString());
		}

		column.setHeadingDisplay(head);
		column.setHeadingPosition(pos);

		// The heading is read by its text rather than through extractEnumerator, so it has to be
		// consumed explicitly here.
		advance();

		// Note 'NV'
		advanceAt(41);

		column.setNativeLOB(extractYesNoChoice());

		advanceAt(42);

		column.setExtract(extractYesNoChoice());

		// Token 43 introduces an association, which must be a plain name (token 232).
		if (isAt(43)) {
			advance();

			// A word. No double quote or open brace.
			String association = extractWord();

			column.setAssociation(association);
		}

		// Note 'PS'
		if (isAt(45)) {
			advance();
			column.setPredicate(extractDelimitedString());
		}

		// Note ')'
		advanceAt(8);

		return column;
	}

	/**
	 * Link inside an access definition, within tokens 7 and 8 and in this order: name, required
	 * status, usage, two question flags, limit, type and parent table, optional parent access and
	 * key limit, required child table, optional child access and key limit.
	 */
	private AccessDefinitionRelationship extractAccessDefinitionRelationship()
			throws IOException {
		// Note 'LINK'
		advanceAt(56);

		AccessDefinitionRelationship relationship = OEFFactory.eINSTANCE.createAccessDefinitionRelationship();

		// Note '('
		advanceAt(7);

		// Note 'DELIMITED_STRING' or 'HYPHEN_NAME' '-' 'HYPHEN_NAME'
		String name;
		// The name is either a delimited string (token 18) or a one- or two-part hyphen name.
		if (isAt(18)) {
			name = extractDelimitedString();
		} else {
			name = extractRelationshipName();
		}
		relationship.setName(name);

		// Note 'ST'
		advanceAt(57);
		relationship.setStatus(extractStatus());

		// Note 'US'
		advanceAt(58);
		relationship.setUsage(extractDormantInitialSelectedChoice());

		// Note 'Q1'
		advanceAt(59);
		relationship.setQuestion1(extractYesNoChoice());

		// Note 'Q2'
		advanceAt(60);
		relationship.setQuestion2(extractYesNoChoice());

		// Note 'LIMIT'
		advanceAt(61);
		relationship.setLimit(extractInteger());

		// Note 'TY'
		advanceAt(62);
		relationship.setType(extractName(1));

		// Note 'PT'
		advanceAt(63);
		relationship.setParentTableName(extractName(1, 3));

		// Note 'PA'
		if (isAt(64)) {
			advance();
			relationship.setParentTableAccess(extractDefaultKeyScanChoice());
		}

		if (isAt(65)) {
			advance();
			relationship.setParentKeyLimit(extractInteger());
		}

		// Note 'CT'
		advanceAt(66);
		relationship.setChildTableName(extractName(1, 3));

		// Note 'CA'
		if (isAt(67)) {
			advance();
			relationship.setChildTableAccess(extractDefaultKeyScanChoice());
		}

		// Note 'CK'
		if (isAt(68)) {
			advance();
			relationship.setChildKeyLimit(extractInteger());
		}

		// Note ')'
		advanceAt(8);

		return relationship;
	}

	/**
	 * Action: "69 ( 70 action [71 same-as] [72 alias] [226 where] [73 delimiter] [74 delimiter]
	 * [75 on-error] )", with each optional part in this fixed order.
	 */
	private ArchiveAction extractArchiveAction() throws IOException {
		advanceAt(69);

		ArchiveAction archiveAction = OEFFactory.eINSTANCE.createArchiveAction();

		// Note '('
		advanceAt(7);

		advanceAt(70);

		archiveAction.setAction(extractAction());

		// Note 'SA'
		if (isAt(71)) {
			advance();
			archiveAction.setSameAs(extractName(1));
		}

		// Note 'DB'
		if (isAt(72)) {
			advance();
			archiveAction.setDbAlias(extractName(1));
		}

		// Note 'VS'
		if (isAt(226)) {
			advanceAt(226);
			archiveAction.setWhereClause(extractDelimitedString());
		}

		// Note 'action_D'
		if (isAt(73)) {
			advance();
			// Only the first character of the delimiter token is stored.
			archiveAction.setDelimiter(tree.getText().charAt(0));
			advance();
		}

		// Note 'TRIGGER_D'
		if (isAt(74)) {
			// A number token (26) is accepted here only as "0"; for any other token, its first
			// character is stored. For example, "0" stores '0', while the number "5" throws.
			advance();
			// A number is only accepted when it is "0"
			if (tree.getType() == 26
					&& !(tree.getText().equals("0"))) {
				throw new IOException(String.format(
						"Invalid access definiton delimiter '%s'", tree
								.getText()));
			}

			archiveAction.setAccessDefinitionDelimiter(tree.getText().charAt(0));
			advance();
		}

		// Note 'ON_ERROR'
		if (isAt(75)) {
			advance();
			archiveAction.setOnError(extractOnError());
		}

		// Note ')'
		advanceAt(8);

		return archiveAction;
	}

	/**
	 * File attachment: a prefix after token 48, an optional trigger after 49, three required Y/N
	 * flags (after 50, 51 and 52), a path spec of one or more name parts, and optional search
	 * paths after token 54.
	 */
	private FileAttachment extractFileAttachment() throws IOException {
		// Note 'FILE_ATTACHMENT_SPEC'
		advanceAt(47);

		FileAttachment fileAttachment = OEFFactory.eINSTANCE.createFileAttachment();

		// Note '('
		advanceAt(7);

		// Note 'ATTACHMENT_PREFIX'
		advanceAt(48);

		fileAttachment.setPrefix(extractName(1));

		// Note 'TRIGGER_LOC'
		if (isAt(49)) {
			advance();

			fileAttachment.setTrigger(extractName(1));
		}

		advanceAt(50);

		fileAttachment.setStop(extractYesNoChoice());

		advanceAt(51);

		fileAttachment.setDeleteFile(extractYesNoChoice());

		advanceAt(52);

		fileAttachment.setIncludeDefaultPaths(extractYesNoChoice());

		// Note 'PATH_SPEC'
		advanceAt(53);

		// Note '('
		advanceAt(7);

		// Name parts are one-part names read until token 8 with no separator. Unlike the search
		// path list below, commas are not skipped here.
		do {
			String namePart = extractName(1);

			fileAttachment.getNameParts().add(namePart);

		} while (!isAt(8));

		// Note ')'
		advanceAt(8);

		if (isAt(54)) {
			advance();
			// Note '('
			advanceAt(7);

			do {
				// Note 'DELIMITED_STRING'
				fileAttachment.getSearchPaths().add(extractDelimitedString());
				// Note ','
				advanceIfAt(15);
			} while (!isAt(8));

			// Note ')'
			advanceAt(8);
		}

		// Note ')'
		advanceAt(8);

		return fileAttachment;
	}

	/**
	 * Index: "55 ( name , column [, column]... )". The comma after the name is required, the
	 * commas between columns are optional, and at least one column is read.
	 */
	private ArchiveIndex extractArchiveIndex() throws IOException {
		// Note 'INDEX_SPEC'
		advanceAt(55);

		ArchiveIndex archiveIndex = OEFFactory.eINSTANCE.createArchiveIndex();

		// Note '('
		advanceAt(7);

		archiveIndex.setName(extractName(1));

		// Note ','
		advanceAt(15);

		do {
			String columnName = extractName(1);
			archiveIndex.getColumnNames().add(columnName);

			// Note ','
			advanceIfAt(15);
		} while (!isAt(8));

		// Note ')'
		advanceAt(8);

		return archiveIndex;
	}

	/**
	 * Column assignment "left = right", where each side is read by extractRelationshipPredicate
	 * and kept as text.
	 */
	private ColumnAssignment extractColumnAssignment() throws IOException {
		ColumnAssignment columnAssignment = OEFFactory.eINSTANCE
				.createColumnAssignment();

		String left = extractRelationshipPredicate();
		columnAssignment.setLeft(left);

		// Note '='
		advanceAt(81);

		String right = extractRelationshipPredicate();
		columnAssignment.setRight(right);

		return columnAssignment;
	}

	/**
	 * Reads one side of a column assignment: a quoted string, a number or a
	 * name.
	 */
	private String extractRelationshipPredicate() throws IOException {
		String relationshipPredicate;
		AST current = tree;

		// Quoted strings lose their quotes, numbers keep their exact spelling, and names may have
		// only one part. For example, the tokens '-', '1', '.', '5' produce "-1.5".
		switch (current.getType()) {
		case 25: {
			relationshipPredicate = extractQuotedString();
			break;
		}
		case 26:
		case 27:
		case 44:
		case 233: {
			relationshipPredicate = extractFloatString();
			break;
		}
		// Token 70 is also accepted here as a name, and its text is taken as it stands.
		case 70:
		case 232: {
			relationshipPredicate = extractName(1);
			break;
		}
		default:
			throw new IOException(String.format(
					"The token '%s' is not valid for an action", tree.getText()));
		}

		return relationshipPredicate;
	}

	/**
	 * Table assignment "left = right", optionally followed by a parenthesized list of actions for
	 * that pair.
	 */
	private TableAssignment extractTableAssignment() throws IOException {
		TableAssignment tableAssignment = OEFFactory.eINSTANCE
				.createTableAssignment();

		String left = extractObjectAssignmentTerm();
		tableAssignment.setLeft(left);

		// Note '='
		advanceAt(81);

		String right = extractObjectAssignmentTerm();
		tableAssignment.setRight(right);

		// The action list opens with token 7 and may be empty: the loop reads zero or more actions
		// before token 8.
		if (isAt(7)) {
			advance();

			while (isAt(69)) {
				tableAssignment.getArchiveActions().add(extractArchiveAction());
				// Note ','
				advanceIfAt(15);
			}

			// Note ')'
			advanceAt(8);
		}

		return tableAssignment;
	}

	/**
	 * If the marker token is present, reads "( a = b [, c = d]... )" into the given model list.
	 * Otherwise nothing is consumed and the list is left unchanged.
	 */
	private void extractObjectAssignments(int type,
			List<ObjectAssignment> assignments) throws IOException {
		if (isAt(type)) {
			advance();
			// Note '('
			advanceAt(7);

			// Each pass consumes a comma at its top, so the loop condition only peeks at the
			// comma. On the first pass there is no comma to skip, and a leading comma right after
			// '(' is also tolerated.
			do {

				// Note ','
				advanceIfAt(15);

				ObjectAssignment objectAssignment = extractObjectAssignment();
				assignments.add(objectAssignment);
			} while (isAt(15));

			// Note ')'
			advanceAt(8);
		}
	}

	private ObjectAssignment extractObjectAssignment() throws IOException {
		ObjectAssignment objectAssignment = OEFFactory.eINSTANCE
				.createObjectAssignment();

		String left = extractObjectAssignmentTerm();
		objectAssignment.setLeft(left);

		// Note '='
		advanceAt(81);

		String right = extractObjectAssignmentTerm();
		objectAssignment.setRight(right);

		return objectAssignment;
	}

	private String extractObjectAssignmentTerm() throws IOException {
		// Either a name or a quoted string without its quotes
		String text;

		// A name may have up to three parts here.
		if (isAt(232)) {
			text = extractName(1, 3);
		} else {
			// The quotes are stripped by dropping the first and last characters, as
			// extractQuotedString does.
			assertIsAt(25);
			text = tree.getText();
			advance();
			text = text.substring(1, text.length() - 1);
		}

		return text;
	}

	/**
	 * Per-table insert settings: "161 ( name 130 Y/N 129 method )", with a table name of one to
	 * three parts.
	 */
	private InsertTableSettings extractInsertTableSettings() throws IOException {
		InsertTableSettings settings = OEFFactory.eINSTANCE
				.createInsertTableSettings();

		advanceAt(161);
		// Note '('
		advanceAt(7);

		settings.setName(extractName(1, 3));

		settings.setDeleteBeforeInsertMethod(extractYesNoChoice(130));

		// Token 129 is also used at request level, but here its value maps to InsertTableMethod
		// rather than InsertProcessMethod.
		settings
				.setInsertMethod(extractEnumerator(129, InsertTableMethod.class));

		// Note ')'
		advanceAt(8);

		return settings;
	}

	private Action extractAction() throws IOException {
		return extractEnumerator(Action.class);
	}

	private AlwaysNeverPromptChoice extractAlwaysNeverPromptChoice(int tokenType)
			throws IOException {
		return extractEnumerator(tokenType, AlwaysNeverPromptChoice.class);
	}

	private Status extractStatus() throws IOException {
		return extractEnumerator(Status.class);
	}

	private OnError extractOnError() throws IOException {
		return extractEnumerator(OnError.class);
	}

	private TrueFalseChoice extractTrueFalseChoice(int tokenType)
			throws IOException {
		return extractEnumerator(tokenType, TrueFalseChoice.class);
	}

	/**
	 * The overloads taking a token type require and consume a marker before the value; the plain
	 * overloads read the value at the cursor.
	 */
	private YesNoChoice extractYesNoChoice(int tokenType) throws IOException {
		// Y or N
		return extractEnumerator(tokenType, YesNoChoice.class);
	}

	private YesNoChoice extractYesNoChoice() throws IOException {
		// Y or N
		return extractEnumerator(YesNoChoice.class);
	}

	private DataObjectsBothChoice extractDataObjectsBothChoice()
			throws IOException {
		return extractEnumerator(DataObjectsBothChoice.class);
	}

	private AndOrChoice extractAndOrChoice() throws IOException {
		// A or O
		return extractEnumerator(AndOrChoice.class);
	}

	private AndOrChoice extractAndOrChoice(int tokenType) throws IOException {
		// A or O
		return extractEnumerator(tokenType, AndOrChoice.class);
	}

	private AgeType extractAgeType() throws IOException {
		return extractEnumerator(AgeType.class);
	}

	private AgeType extractAgeType(int tokenType) throws IOException {
		return extractEnumerator(tokenType, AgeType.class);
	}

	private NoneLocalNamedChoice extractNoneLocalNamedChoice()
			throws IOException {
		// Named, Local or None
		return extractEnumerator(NoneLocalNamedChoice.class);
	}

	/**
	 * Maps the type token to a DatabaseObjectType by its token type, not its text. The cursor has
	 * already moved on when no case matches.
	 */
	private DatabaseObjectType extractDatabaseObjectType() throws IOException {
		int type = tree.getType();
		advance();

		switch (type) {
		case 288:
			return DatabaseObjectType.ASSEMBLY;
		case 289:
			return DatabaseObjectType.FUNCTION;
		case 290:
			return DatabaseObjectType.PACKAGE;
		case 291:
			return DatabaseObjectType.PARTITION_FUNCTION;
		case 292:
			return DatabaseObjectType.PARTITION_SCHEME;
		case 293:
			return DatabaseObjectType.PROCEDURE;
		case 294:
			return DatabaseObjectType.SEQUENCE;
		case 295:
			return DatabaseObjectType.USER_DEFINED_TYPE;
		case 296:
			return DatabaseObjectType.VIEW;
		case 155:
			return DatabaseObjectType.DEFAULT;
		case 151:
			return DatabaseObjectType.RULE;
		}

		throw new IOException(String.format(
				"Token '%s' is not a value database object type", tree
						.getText()));
	}

	private DormantInitialSelectedChoice extractDormantInitialSelectedChoice()
			throws IOException {
		// Dormant, Initial or Selected
		return extractEnumerator(DormantInitialSelectedChoice.class);
	}

	private DefaultKeyScanChoice extractDefaultKeyScanChoice()
			throws IOException {
		// Default, Key or Scan
		return extractEnumerator(DefaultKeyScanChoice.class);
	}

	private MoveCompareChoice extractMoveCompareChoice() throws IOException {
		return extractEnumerator(MoveCompareChoice.class);
	}

	private MapSourceType extractMapSourceType() throws IOException {
		return extractEnumerator(MapSourceType.class);
	}

	/**
	 * Marker followed by value: consumes the marker, then parses the value.
	 */
	private <T extends Enumerator> T extractEnumerator(int tokenType,
			Class<T> enumeratorClass) throws IOException {
		advanceAt(tokenType);
		return extractEnumerator(enumeratorClass);
	}

	/**
	 * Returns null without consuming anything when the marker is absent, so the model field for an
	 * optional enumerator becomes null.
	 */
	private <T extends Enumerator> T extractOptionalEnumerator(int tokenType,
			Class<T> enumeratorClass) throws IOException {
		if (isAt(tokenType)) {
			return extractEnumerator(tokenType, enumeratorClass);
		} else {
			return null;
		}
	}

	/**
	 * Looks up the static get(String) method of the EMF enumerator class by reflection and calls
	 * it with the current token text. Every reflection failure, including a class without that
	 * method, becomes an IOException.
	 */
	@SuppressWarnings("unchecked")
	private <T extends Enumerator> T extractEnumerator(Class<T> modelEnumClass)
			throws IOException {
		Method method = null;

		try {
			method = modelEnumClass.getMethod("get", String.class);
		} catch (SecurityException e) {
			throw new IOException(String.format(
					"An unexpected error occurred: %s", e.getMessage()));
		} catch (NoSuchMethodException e) {
			throw new IOException(String.format(
					"An unexpected error occurred: %s", e.getMessage()));
		}

		T t = null;

		try {
			// The receiver argument is ignored because get is static. Text that matches no literal
			// returns null, which is checked below.
			t = (T) method.invoke(modelEnumClass, tree.getText());
		} catch (IllegalArgumentException e) {
			throw new IOException(String.format(
					"An unexpected error occurred: %s", e.getMessage()));
		} catch (IllegalAccessException e) {
			throw new IOException(String.format(
					"An unexpected error occurred: %s", e.getMessage()));
		} catch (InvocationTargetException e) {
			throw new IOException(String.format(
					"An unexpected error occurred: %s", e.getMessage()));
		}

		if (t == null) {
			throw new IOException(String.format(
					"The token '%s' is not valid for an enumerator %s", tree
							.getText(), modelEnumClass.getName()));
		}

		// The cursor advances only after a successful lookup, so on error it still points at the
		// bad token.
		advance();

		return t;
	}

	/**
	 * Requires a plain name token and returns its text.
	 */
	private String extractWord() throws IOException {
		assertIsAt(232);
		return extractString();
	}

	private String extractString() throws IOException {
		String string = tree.getText();
		advance();
		return string;
	}

	private String extractDelimitedString(int type) throws IOException {
		advanceAt(type);
		return extractDelimitedString();
	}

	/**
	 * Reads token 18 and rebuilds its value. Two characters are dropped from each end (the length
	 * of "//"), and the rest must consist only of single- or double-quoted segments separated by
	 * whitespace, whose contents are concatenated. For example, an inner text of "ab" 'cd' gives
	 * abcd.
	 */
	private String extractDelimitedString() throws IOException {
		assertIsAt(18);

		String delimitedString = tree.getText();
		advance();

		StringBuilder buffer = new StringBuilder();

		// With the third argument true, the tokenizer also returns the quote characters as tokens,
		// which marks where each quoted segment starts and ends.
		StringTokenizer tokenizer = new StringTokenizer(delimitedString
				.substring("//".length(),
						delimitedString.length()
								- "//".length()), "\"\'", true);

		while (tokenizer.hasMoreTokens()) {
			// Text between segments is trimmed, and what remains must be empty or a single quote
			// character.
			String next = tokenizer.nextToken().trim();
			int nextLength = next.length();

			if (nextLength == 0) {
				continue;
			} else if (nextLength == 1
					&& (next.equals("\'") || next.equals("\""))) {
				String delimiter = next;
				boolean terminatedString = false;
				// Inside a segment, the other quote character is an ordinary token and is kept,
				// because only the opening character ends the segment. Segment text is not
				// trimmed.
				while (tokenizer.hasMoreTokens() && !terminatedString) {
					next = tokenizer.nextToken();

					if (next.equals(delimiter)) {
						terminatedString = true;
					} else {

						if (next.length() > 0) {
							// Line endings are normalised to CR LF: "x\r" and "x\n" both become
							// "x\r\n", a lone "\n" becomes "\r\n", and "x\r\n" stays as it is.
							// Tokens split only at quotes, so only a line ending just before the
							// closing quote is converted.
							switch (next.charAt(next.length() - 1)) {
							case '\r':
								next += '\n';
								break;
							case '\n':
								if (next.length() == 1) {
									next = "\r\n";
								} else if (next.charAt(next.length() - 2) != '\r') {
									next = next
											.substring(0, next.length() - 1)
											+ "\r\n";
								}
								break;
							}
						}

						buffer.append(next);
					}
				}
				// Running out of tokens inside a segment means its closing quote is missing.
				if (!terminatedString) {
					throw new IOException(String.format(
							"A quoted string in the delimited string '%s' is missing a closing quote.",
							delimitedString));
				}
			} else {
				throw new IOException(String.format(
						"Token '%s' of the delimited string '%s' is unexpected.  A quote character was expected.", next, delimitedString));
			}
		}

		return buffer.toString();
	}

	/**
	 * Requires token 25 and drops its first and last characters, so 'abc' becomes abc.
	 */
	private String extractQuotedString() throws IOException {
		assertIsAt(25);

		String quotedString = tree.getText();
		advance();

		return quotedString.substring(1, quotedString.length() - 1);
	}

	/**
	 * The name must have exactly numParts parts.
	 */
	private String extractName(int numParts) throws IOException {
		return extractName(numParts, numParts);
	}

	/**
	 * Reads a dotted name. The first token is taken by its text without a type check, followed by
	 * minParts-1 required ". name" pairs and up to maxParts-minParts optional ones. For example,
	 * extractName(1, 3) on "a . b" returns "a.b" and leaves the cursor after b, while
	 * extractName(2) on a lone "a" fails at assertIsAt(44).
	 */
	private String extractName(int minParts, int maxParts) throws IOException {
		if (minParts <= 0) {
			throw new IllegalArgumentException(
					"minParts must be greater than 0.");
		}
		if (maxParts <= 0) {
			throw new IllegalArgumentException(
					"maxParts must be greater than 0.");
		}
		if (minParts > maxParts) {
			throw new IllegalArgumentException(
					"minParts must be less than or equal to maxParts.");
		}

		StringBuilder nameBuffer = new StringBuilder();

		// Note T_NAME
		nameBuffer.append(tree.getText());
		advance();

		// Note PERIOD T_NAME
		for (int i = 0; i < (minParts - 1); i++) {
			assertIsAt(44);
			nameBuffer.append('.');
			advance();
			assertIsAt(232);
			nameBuffer.append(tree.getText());
			advance();
		}

		// Stops at the first token that is not a period, so a shorter name is accepted; a period
		// beyond maxParts is left for the caller.
		for (int i = 0, l = maxParts - minParts; i < l && isAt(44); i++) {
			nameBuffer.append('.');
			advance();
			assertIsAt(232);
			nameBuffer.append(tree.getText());
			advance();
		}

		return nameBuffer.toString();
	}

	@SuppressWarnings("unused")
	private String extractDashName(int minParts, int maxParts)
			throws IOException {
		if (minParts <= 0) {
			throw new IllegalArgumentException(
					"minParts must be greater than 0.");
		}
		if (maxParts <= 0) {
			throw new IllegalArgumentException(
					"maxParts must be greater than 0.");
		}
		if (minParts > maxParts) {
			throw new IllegalArgumentException(
					"minParts must be less than or equal to maxParts.");
		}

		StringBuilder nameBuffer = new StringBuilder();

		// Note T_NAME
		nameBuffer.append(tree.getText());
		advance();

		// Note MINUS_INDICATOR T_NAME
		for (int i = 0; i < (minParts - 1); i++) {
			assertIsAt(27);
			nameBuffer.append('-');
			advance();
			assertIsAt(232);
			nameBuffer.append(tree.getText());
			advance();
		}

		for (int i = 0, l = maxParts - minParts; i < l
				&& isAt(27); i++) {
			nameBuffer.append('-');
			advance();
			assertIsAt(232);
			nameBuffer.append(tree.getText());
			advance();
		}

		return nameBuffer.toString();
	}

	/**
	 * A primary key name has exactly three parts. The middle part may be a name or token 84, and
	 * the first token's type is not checked.
	 */
	private String extractPrimaryKeyName() throws IOException {
		StringBuilder nameBuffer = new StringBuilder();

		nameBuffer.append(tree.getText());
		advance();

		assertIsAt(44);
		nameBuffer.append('.');
		advance();

		assertIsAt(232, 84);
		nameBuffer.append(tree.getText());
		advance();

		assertIsAt(44);
		nameBuffer.append('.');
		advance();

		assertIsAt(232);
		nameBuffer.append(tree.getText());
		advance();

		return nameBuffer.toString();
	}

	/**
	 * Insert request statement: token 127, a two-part name, the shared body, and token 6. The
	 * local form wraps the same body in tokens 7 and 8 and is read inside restore processor
	 * entries.
	 */
	private InsertRequest extractInsertRequest() throws IOException {
		advanceAt(127);

		String name = extractName(2);

		InsertRequest insertRequest = extractInsertRequestInternal();
		insertRequest.setName(name);

		// Note ')'
		advanceAt(6);

		return insertRequest;
	}

	private InsertRequest extractInsertRequestLocal() throws IOException {
		// Note '('
		advanceAt(7);

		InsertRequest insertRequest = extractInsertRequestInternal();

		// Note ')'
		advanceAt(8);

		return insertRequest;
	}

	/**
	 * Fields come in a fixed order. The source file (194) and control file (188) are required, and
	 * the table map is either a two-part name after token 85 or a local map after token 217.
	 */
	private InsertRequest extractInsertRequestInternal() throws IOException {
		InsertRequest request = OEFFactory.eINSTANCE.createInsertRequest();

		request.setDescription(extractOptionalDelimitedString(192));

		request.setServer(extractOptionalName(225, 1));

		request.setSourceFileName(extractDelimitedString(194));

		request.setControlFileName(extractDelimitedString(188));

		if (isAt(85))
		{
			advance();// Note 'TABLE_MAP'
			request.setTableMapName(extractName(2));
		} else {
			advanceAt(217);
			request.setLocalTableMap(extractTableMapLocal());
		}

		request.setDiscardRowLimit(extractInteger(193));

		request.setCommitFrequency(extractInteger(186));

		request.setAlwaysShowTableMapBeforeExecution(extractYesNoChoice(128));

		request.setLockTables(extractYesNoChoice(197));

		request
				.setInsertMethod(extractEnumerator(129,
						InsertProcessMethod.class));

		request
				.setDeleteBeforeInsertMethod(extractEnumerator(130,
						DeleteBeforeInsertProcessMethod.class));

		// The commit/delete method is the only optional enumerator here; when token 131 is absent
		// it is set to null.
		request
				.setCommitDeleteMethod(extractOptionalEnumerator(131,
						CommitDeleteMethod.class));

		request.setAlwaysShowCreateBeforeExecution(extractYesNoChoice(132));

		request
				.setDisableTriggers(extractAlwaysNeverPromptChoice(133));

		request.setDisableConstraints(extractAlwaysNeverPromptChoice(134));

		// Read but not kept
		extractYesNoChoice(135);

		extractYesNoChoice(136);

		request.setDeleteControlFileIfSuccessful(extractYesNoChoice(191));

		request.setProcessFileAttachments(extractYesNoChoice(218));

		// The optional sections must appear in this order: function aging, global aging, report
		// options, currency options, table settings, directory map. A section out of order is left
		// unread and then fails at the caller's closing token.
		if (isAt(137)) {
			request.setFunctionAging(extractAging(137));
		}

		if (isAt(138)) {
			request.setGlobalAging(extractAging(138));
		}

		if (isAt(162)) {
			request.setReportOptions(extractReportOptions(162));
		}

		if (isAt(139)) {
			request.setCurrencyOptions(extractCurrencyOptions(139));
		}

		while (isAt(161)) {
			InsertTableSettings settings = extractInsertTableSettings();
			request.getTableSettings().add(settings);
		}

		if (isAt(140)) {
			request
					.setFileAttachmentDirectoryMap(extractDirectoryMap(140));
		}

		return request;
	}

	/**
	 * Restore request statement: a name, a description, the process type after token 70, the
	 * selection mode after 170, four required Y/N flags, one or more file entries, one or more
	 * processor entries, optional global selection criteria, and an email block that is consumed
	 * but not stored.
	 */
	private RestoreRequest extractRestoreRequest() throws IOException {
		advanceAt(169);

		RestoreRequest request = OEFFactory.eINSTANCE.createRestoreRequest();

		request.setName(extractName(2));

		request.setDescription(extractOptionalDelimitedString(192));

		request
				.setProcessType(extractEnumerator(70,
						RestoreProcessType.class));

		request.setRequestSelectionMode(extractEnumerator(170,
				RestoreProcessSelectionMode.class));

		request.setDeleteSubsetFilesAfterSuccessfulRun(extractYesNoChoice(171));

		request.setAutomaticallyGenerateSubsetFiles(extractYesNoChoice(172));

		request.setContinueProcessingIfErrors(extractYesNoChoice(173));

		request.setCompressSubsetFiles(extractYesNoChoice(174));

		// The do-while loops require at least one file entry (token 176) and at least one
		// processor entry (token 181).
		do {
			request.getFileEntries().add(extractRestoreRequestFileEntry());
		} while (isAt(176));

		do {
			// Each processor entry receives the process type read above, which decides how a local
			// request is parsed.
			request.getProcessorEntries().add(
					extractRestoreRequestProcessorEntry(request
							.getProcessType()));
		} while (isAt(181));

		if (isAt(175)) {
			advance();

			advanceAt(7);

			request.setGlobalSelectionCriteria(extractSelectionCriteria());

			advanceAt(8);
		}

		skipEmailNotification();

		advanceAt(6);

		return request;
	}

	private RestoreRequestFileEntry extractRestoreRequestFileEntry()
			throws IOException {
		RestoreRequestFileEntry entry = OEFFactory.eINSTANCE
				.createRestoreRequestFileEntry();

		// File entry: "176 ( file [177 id] [225 server] [194 subset] [178 image] state [179 limit]
		// 180 type [criteria] )". The point-and-shoot state is required because
		// extractPointAndShootState asserts token 16, and the id and row limit are 0 when absent.
		advanceAt(176);

		advanceAt(7);

		entry.setFileName(extractDelimitedString());

		entry.setFileID(extractOptionalInteger(177));

		entry.setServer(extractOptionalName(225, 1));

		entry.setSubsetFileName(extractOptionalDelimitedString(194));

		entry.setOverriddenAccessDefinitionImage(extractOptionalDelimitedString(178));

		entry.setPointAndShootState(extractPointAndShootState());

		entry.setRestoreRowLimit(extractOptionalInteger(179));

		entry.setSelectionCriteriaType(extractEnumerator(180,
				SelectionCriteriaType.class));

		// Local criteria start at token 223, which extractSelectionCriteria consumes itself.
		if (isAt(223)) {
			entry.setLocalSelectionCriteria(extractSelectionCriteria());
		}

		advanceAt(8);

		return entry;
	}

	private RestoreRequestProcessorEntry extractRestoreRequestProcessorEntry(
			RestoreProcessType type) throws IOException {
		RestoreRequestProcessorEntry entry = OEFFactory.eINSTANCE
				.createRestoreRequestProcessorEntry();

		advanceAt(181);

		advanceAt(7);

		// Token 182 marks a local request, and token 183 a named request with a two-part name.
		if (isAt(182)) {
			advance();
			switch (type) {
			// INSERT parses a local insert request, while LOAD is rejected with an IOException.
			case INSERT: {
				entry.setLocalRequest(extractInsertRequestLocal());
			}
				break;
			case LOAD: {
				throw new IOException(
						"Restore process type must be INSERT until LOAD is implemented.");
			}
			}
		} else {
			advanceAt(183);

			entry.setRequestName(extractName(2));
		}

		entry.setSelectorValue1(extractOptionalDelimitedString(184));

		entry.setSelectorValue2(extractOptionalDelimitedString(185));

		advanceAt(8);

		return entry;
	}

	/**
	 * Token 223 with an AND/OR operator, then one or more tables each introduced by token 28.
	 */
	private SelectionCriteria extractSelectionCriteria() throws IOException {
		SelectionCriteria selCriteria = OEFFactory.eINSTANCE
				.createSelectionCriteria();

		selCriteria.setTableOperator(extractAndOrChoice(223));

		do {
			selCriteria.getTables().add(extractSelectionCriteriaTable());
		} while (isAt(28));

		return selCriteria;
	}

	/**
	 * Table: a three-part name, a required AND/OR after 221, an optional where clause after 226,
	 * and any number of columns.
	 */
	private SelectionCriteriaTable extractSelectionCriteriaTable()
			throws IOException {
		advanceAt(28);

		advanceAt(7);

		SelectionCriteriaTable table = OEFFactory.eINSTANCE
				.createSelectionCriteriaTable();

		table.setName(extractName(3));

		table.setPredicateOperator(extractAndOrChoice(221));

		table.setWhereClause(extractOptionalDelimitedString(226));

		while (isAt(38)) {
			table.getColumns().add(extractSelectionCriteriaColumn());
		}

		advanceAt(8);

		return table;
	}

	/**
	 * Column: a one-part name, an operator after token 224, and a predicate after token 45 read as
	 * a delimited string.
	 */
	private SelectionCriteriaColumn extractSelectionCriteriaColumn()
			throws IOException {
		advanceAt(38);

		advanceAt(7);

		SelectionCriteriaColumn column = OEFFactory.eINSTANCE
				.createSelectionCriteriaColumn();

		column.setName(extractName(1));

		column.setOperator(extractOperator(224));

		column.setPredicate(extractDelimitedString(45));

		advanceAt(8);

		return column;
	}

	private String extractOperator(int type) throws IOException {
		advanceAt(type);
		return extractOperator();
	}

	/**
	 * Builds an operator from one or two tokens joined without a space. Tokens 304 and 305 may
	 * take a following 81 or 305, tokens 306 and 307 always take the next token, a quoted string
	 * loses its quotes, and any other token is used as it stands.
	 */
	private String extractOperator() throws IOException {
		String operator = null;

		if (isAt(304, 305)) {
			operator = extractString();
			if (isAt(81, 305)) {
				operator += extractString();
			}
		} else if (isAt(306, 307)) {
			operator = extractString() + extractString();
		} else if (isAt(25)) {
			operator = extractQuotedString();
		} else {
			operator = extractString();
		}

		return operator;
	}

	/**
	 * Directory map: "type ( [155 default] [160 ( left right )]... )". The two delimited strings
	 * of each entry are read without a separator.
	 */
	private DirectoryMap extractDirectoryMap(int type) throws IOException {
		DirectoryMap directoryMap = OEFFactory.eINSTANCE.createDirectoryMap();

		advanceAt(type);
		advanceAt(7);

		if (isAt(155)) {
			directoryMap.setDefaultDirectory(extractDelimitedString(155));
		}

		while (isAt(160)) {
			DirectoryMapAssignment assignment = OEFFactory.eINSTANCE
					.createDirectoryMapAssignment();

			directoryMap.getEntries().add(assignment);

			advance();
			advanceAt(7);

			assignment.setLeft(extractDelimitedString());

			assignment.setRight(extractDelimitedString());

			advanceAt(8);
		}

		advanceAt(8);

		return directoryMap;
	}

	/**
	 * Aging block: a required age type after 141, then optional fields in a fixed order. Absent
	 * integers become 0, absent dates and names become null, and the Y/N flags are set only when
	 * present.
	 */
	private Aging extractAging(int type) throws IOException {
		Aging aging = OEFFactory.eINSTANCE.createAging();

		advanceAt(type);

		// Note '('
		advanceAt(7);

		aging.setAgeType(extractAgeType(141));

		aging.setYears(extractOptionalInteger(142));

		aging.setMonths(extractOptionalInteger(143));

		aging.setWeeks(extractOptionalInteger(144));

		aging.setDays(extractOptionalInteger(145));

		aging.setSpecificYear(extractOptionalInteger(146));

		aging.setSpecificDate(extractOptionalSlashDate(147));

		// A target range needs both ends: token 148 and its date must be followed by token 149 and
		// the end date.
		if (isAt(148)) {
			aging.setTargetStart(extractSlashDate(148));

			aging.setTargetEnd(extractSlashDate(149));
		}

		aging.setMultiple(extractOptionalInteger(150));

		aging.setRule(extractOptionalName(151, 1));

		// Token 122 serves here as the calendar marker; it is the same type that starts a skipped
		// top-level statement in load.
		aging.setCalendar(extractOptionalName(122, 1));

		aging.setPivot(extractOptionalInteger(152));

		if (isAt(153)) {
			aging.setInvalidDates(extractYesNoChoice(153));
		}

		if (isAt(154)) {
			aging.setSkippedDates(extractYesNoChoice(154));
		}

		advanceAt(8);

		return aging;
	}

	/**
	 * Currency options: the default table after 155 is required, while the global table, the from
	 * and to types and the triangulation flag are optional and must come in this order.
	 */
	private CurrencyOptions extractCurrencyOptions(int type) throws IOException {
		CurrencyOptions currencyOptions = OEFFactory.eINSTANCE
				.createCurrencyOptions();

		advanceAt(type);

		// Note '('
		advanceAt(7);

		advanceAt(155);

		currencyOptions.setDefaultTableName(extractName(1));

		if (isAt(156)) {
			advanceAt(156);

			currencyOptions.setGlobalTableName(extractName(1));
		}

		if (isAt(157)) {
			advanceAt(157);

			currencyOptions.setFromType(extractName(1));
		}

		if (isAt(158)) {
			advanceAt(158);

			currencyOptions.setToType(extractName(1));
		}

		if (isAt(159)) {
			currencyOptions.setTriang(extractTrueFalseChoice(159));
		}

		advanceAt(8);

		return currencyOptions;
	}

	/**
	 * A date is read as month/day/year, separated by token 234. The year and month are converted
	 * to the offsets the Date constructor expects.
	 */
	private Date extractSlashDate() throws IOException {
		// The numbers are not range-checked; the Date constructor rolls out-of-range values over,
		// so a month of 13 lands in the following year.
		int month = extractInteger();
		// /
		advanceAt(234);

		int day = extractInteger();
		// /
		advanceAt(234);

		int year = extractInteger();

		return new Date(year - 1900, month - 1, day);
	}

	private Date extractSlashDate(int type) throws IOException {
		advanceAt(type);
		return extractSlashDate();
	}

	private Date extractOptionalSlashDate(int type) throws IOException {
		if (isAt(type)) {
			return extractSlashDate(type);
		} else {
			return null;
		}
	}

	/**
	 * Report options: four required true/false flags (after 163, 166, 167 and 168) and two
	 * optional error limits that default to 0.
	 */
	private ReportOptions extractReportOptions(int type) throws IOException {
		ReportOptions reportOptions = OEFFactory.eINSTANCE.createReportOptions();

		advanceAt(type);

		// Note '('
		advanceAt(7);

		reportOptions.setReportErrors(extractTrueFalseChoice(163));

		reportOptions.setMaximumErrorsPerExecution(extractOptionalInteger(164));

		reportOptions.setMaximumErrorsPerTable(extractOptionalInteger(165));

		reportOptions.setReportAgingSummary(extractTrueFalseChoice(166));

		reportOptions.setReportInvalidDates(extractTrueFalseChoice(167));

		reportOptions.setReportSkippedDates(extractTrueFalseChoice(168));

		advanceAt(8);

		return reportOptions;
	}

	/**
	 * The email block is consumed only as "231 ( )". It must be empty, since token 8 has to follow
	 * token 7 directly.
	 */
	private void skipEmailNotification() throws IOException {
		if (isAt(231)) {
			advance();

			advanceAt(7);

			// Email notifications not currently supported

			advanceAt(8);
		}
	}

	/**
	 * Peeks one node ahead without moving. A number followed by a token whose text is "-" is
	 * treated as a three-number hyphen date, and all five tokens are consumed and discarded; the
	 * result tells whether this happened.
	 */
	private boolean skipOptionalHyphenDate() throws IOException {
		boolean isDate = tree.getNextSibling().getText().equals("-");

		if (isDate) {
			// Note UNSIGNED_INTEGER MINUS_INDICATOR UNSIGNED_INTEGER
			// MINUS_INDICATOR UNSIGNED_INTEGER
			advanceAt(26);
			advanceAt(27);
			advanceAt(26);
			advanceAt(27);
			advanceAt(26);
		}

		return isDate;
	}

	/**
	 * The marker token and the integer after it are both required.
	 */
	private int extractInteger(int type) throws IOException {
		advanceAt(type);
		return extractInteger();
	}

	/**
	 * An absent marker gives 0, so an explicit 0 and a missing value are stored alike.
	 */
	private int extractOptionalInteger(int type) throws IOException {
		if (isAt(type)) {
			return extractInteger(type);
		} else {
			return 0;
		}
	}

	/**
	 * Parses the token text as a decimal int. Non-numeric text or a value outside the int range
	 * throws an IOException, and the cursor stays on the bad token.
	 */
	private int extractInteger() throws IOException {
		int value;

		try {
			value = Integer.parseInt(tree.getText());
		} catch (NumberFormatException e) {
			throw new IOException(new StringBuilder("The token '")
					.append(tree.getText()).append("' is not a valid integer").toString());
		}

		advance();

		return value;
	}

	/**
	 * Assembles a number from an optional sign (233 or 27), digits (26), and an optional period
	 * with more digits. For example, '-', '12', '.', '5' gives "-12.5". The text is only validated
	 * with Float.parseFloat and is returned unchanged, so "007" stays "007".
	 */
	private String extractFloatString() throws IOException {
		StringBuilder buffer = new StringBuilder();

		if (isAt(233, 27)) {

			buffer.append(tree.getText());
			advance();
		}

		if (isAt(26)) {

			buffer.append(tree.getText());
			advance();
		}

		if (isAt(44)) {

			buffer.append(tree.getText());
			advance();

			if (isAt(26)) {

				buffer.append(tree.getText());
				advance();
			}
		}

		try {
			Float.parseFloat(buffer.toString());
		} catch (NumberFormatException e) {
			throw new IOException(String.format(
					"The token '%s' is not a valid float", buffer.toString()));
		}

		return buffer.toString();
	}

	/**
	 * Returns false once the cursor has run past the last node, so optional and repeated parts
	 * simply stop at the end of input.
	 */
	private boolean isAt(int... tokenTypes) {
		if (tree == null) {
			return false;
		}

		for (int tokenType : tokenTypes) {
			if (tree.getType() == tokenType) {
				return true;
			}
		}

		return false;
	}

	/**
	 * The text-based variant compares the token text exactly.
	 */
	private boolean isAt(String text) {
		if (tree == null) {
			return false;
		}

		return tree.getText().equals(text);
	}

	/**
	 * The error message includes both the token text and its numeric type.
	 */
	private void assertIsAt(int... tokenTypes) throws IOException {
		if (!isAt(tokenTypes)) {
			throw new IOException(
					new StringBuilder("The abstract syntax tree contains unexpected node '")
							.append(tree.getText()).append("' <").append(tree.getType())
							.append(">").toString());
		}
	}

	private void assertIsAt(String text) throws IOException {
		if (!isAt(text)) {
			throw new IOException(
					new StringBuilder("The abstract syntax tree contains unexpected node '")
							.append(tree.getText()).append("' <").append(tree.getType())
							.append(">").toString());
		}
	}

	/**
	 * Moves to the next sibling. At the end, tree becomes null, which ends the loop in load.
	 */
	private void advance() {
		tree = tree.getNextSibling();
	}

	/**
	 * Used for optional separators such as ','.
	 */
	private void advanceIfAt(int... tokenTypes) {
		if (isAt(tokenTypes)) {
			advance();
		}
	}

	/**
	 * The usual step for a required token: fail with an IOException if the type is not one of
	 * those given, otherwise consume the token.
	 */
	private void advanceAt(int... tokenTypes) throws IOException {
		assertIsAt(tokenTypes);
		advance();
	}

	private void advanceAt(String text) throws IOException {
		assertIsAt(text);
		advance();
	}

}
