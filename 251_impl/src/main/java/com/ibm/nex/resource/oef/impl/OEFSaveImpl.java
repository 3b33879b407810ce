/*
 * Turns the top-level objects of an OEF resource into OEF statement text. save opens one
 * OEFBuilder on the output stream and stores it in a field. It then passes each content object to
 * the overloaded write method for its model type. Each writer emits a header of two keyword tokens
 * and the object's name, then its clauses, and calls smaller writers for nested parts such as
 * tables, columns, aging blocks and selection criteria. Keywords are passed as parser token type
 * numbers: either OEFANTLRUtilities.getTokenText turns them into text, or they go to the builder
 * as they are. Every writer works through the shared builder and its indent level, so each writer
 * pairs its indent increases with matching decreases. Inline ("local") access definitions, table
 * maps and insert requests reuse the same body writers, wrapped in parentheses instead of a
 * header.
 */
package com.ibm.nex.resource.oef.impl;

import com.ibm.nex.builder.oef.OEFBuilder;
import com.ibm.nex.builder.oef.OEFBuilderSeparator;
import com.ibm.nex.model.oef.AccessDefinition;
import com.ibm.nex.model.oef.AccessDefinitionRelationship;
import com.ibm.nex.model.oef.AccessStrategy;
import com.ibm.nex.model.oef.Aging;
import com.ibm.nex.model.oef.ArchiveAction;
import com.ibm.nex.model.oef.ArchiveIndex;
import com.ibm.nex.model.oef.ArchiveRequest;
import com.ibm.nex.model.oef.Column;
import com.ibm.nex.model.oef.ColumnAssignment;
import com.ibm.nex.model.oef.ColumnMap;
import com.ibm.nex.model.oef.CurrencyOptions;
import com.ibm.nex.model.oef.DatabaseObject;
import com.ibm.nex.model.oef.DefaultKeyScanChoice;
import com.ibm.nex.model.oef.DeleteRequest;
import com.ibm.nex.model.oef.DirectoryMap;
import com.ibm.nex.model.oef.DirectoryMapAssignment;
import com.ibm.nex.model.oef.ExtractRequest;
import com.ibm.nex.model.oef.FileAttachment;
import com.ibm.nex.model.oef.Group;
import com.ibm.nex.model.oef.InsertRequest;
import com.ibm.nex.model.oef.InsertTableSettings;
import com.ibm.nex.model.oef.MapSourceType;
import com.ibm.nex.model.oef.OEFFactory;
import com.ibm.nex.model.oef.ObjectAssignment;
import com.ibm.nex.model.oef.OnError;
import com.ibm.nex.model.oef.PointAndShootState;
import com.ibm.nex.model.oef.PrimaryKey;
import com.ibm.nex.model.oef.Relationship;
import com.ibm.nex.model.oef.ReportOptions;
import com.ibm.nex.model.oef.RestoreProcessType;
import com.ibm.nex.model.oef.RestoreRequest;
import com.ibm.nex.model.oef.RestoreRequestFileEntry;
import com.ibm.nex.model.oef.RestoreRequestProcessorEntry;
import com.ibm.nex.model.oef.SelectionCriteria;
import com.ibm.nex.model.oef.SelectionCriteriaColumn;
import com.ibm.nex.model.oef.SelectionCriteriaTable;
import com.ibm.nex.model.oef.SortColumn;
import com.ibm.nex.model.oef.Table;
import com.ibm.nex.model.oef.TableAssignment;
import com.ibm.nex.model.oef.TableMap;
import com.ibm.nex.model.oef.Variable;
import com.ibm.nex.model.oef.YesNoChoice;
import com.ibm.nex.parser.oef.util.OEFANTLRUtilities;
import com.ibm.nex.resource.oef.OEFResource;
import com.ibm.nex.resource.oef.OEFSave;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EObject;

/**
 * Saves a resource in OEF text form; the token type interface it implements goes with the numeric
 * keyword codes passed throughout.
 */
public class OEFSaveImpl implements OEFSave, NumericOEFParserTokenTypes {

	public static final String COPYRIGHT = "(C) Copyright Example Corp. 2007";
	public static final String HEADER = "$Header: /cvsroot/optim/com.ibm.nex.resource.oef/src/com/ibm/nex/resource/oef/impl/OEFSaveImpl.java,v 1.3 2008/09/03 04:43:56 devuser Exp $";

	/**
	 * Formats aging dates as two-digit month, two-digit day and four-digit year separated by
	 * slashes; it is shared by every instance because it is static.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
	
	/**
	 * Builder for the save call in progress. It is replaced on every save call, and all write
	 * methods depend on it, so they only work while save is running.
	 */
	private OEFBuilder builder;
	
	/**
	 * Writes every content object of the resource as a statement ending in a semicolon, with a
	 * blank line between statements. A content type with no writer aborts the save with an
	 * IOException, and statements already written stay in the stream.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void save(OEFResource resource, OutputStream outputStream, Map<?, ?> options)
			throws IOException {
		
		// The builder is created and opened before any writer runs, because the writers reach it
		// only through the field.
		builder = new OEFBuilder(outputStream);
		builder.open();
		
		List<? extends EObject> contents = resource.getContents();
		for (EObject content : contents) {
			
			// Resetting the indent to zero for each top-level object keeps indentation left over
			// from the previous statement from reaching the next one.
			builder.setIndent(0);
			// A separating blank line is written only when the builder reports that lines have
			// already been written, so the first statement starts at the top.
			if (builder.getLine() > 0)
				builder.writeCRLF();
			
			// The false flags choose the top-level form with a header for the access definition,
			// insert request and table map writers; the true form is used only when they are
			// nested in another request.
			if (content instanceof AccessDefinition)
				write((AccessDefinition) content, false);
			else if (content instanceof ArchiveRequest)
				write((ArchiveRequest) content);
			else if (content instanceof ColumnMap)
				write((ColumnMap) content);
			else if (content instanceof ExtractRequest)
				write((ExtractRequest) content);
			else if (content instanceof InsertRequest)
				write((InsertRequest) content, false);
			else if (content instanceof PrimaryKey)
				write((PrimaryKey) content);
			else if (content instanceof Relationship)
				write((Relationship) content);
			else if (content instanceof RestoreRequest)
				write((RestoreRequest) content);
			else if (content instanceof TableMap)
				write((TableMap) content, false);
			else
				throw new IOException(
						String.format(
								"Currently unable to save %s instances",
								content.getClass().toString()));
				
			// Each content must be terminated by a semicolon
			builder.writeSemi();
			// The semicolon and line break come after every writer has returned, so no writer ends
			// its own statement.
			builder.writeCRLF();
			
		}
		
		// Closing happens only after the loop completes; an exception thrown by a writer leaves
		// the method before this line.
		builder.close();
		
	}
	
	/**
	 * Writes the keyword and delimited value only when the value is non-null and non-empty. It
	 * returns whether anything was written, which callers use to decide whether dependent clauses
	 * follow, as with the prompt flag after variables.
	 */
	private boolean writeOptionalDelimitedString(
			int literalKeyword, 
			String value,
			OEFBuilderSeparator trailingSeparator) throws IOException {
		
		if (value != null && value.length() > 0) {
			
			writeDelimitedString(literalKeyword, value, trailingSeparator);
			return true;
			
		} else {
			
			return false;
			
		}
		
	}
	
	/**
	 * Turns the token type into keyword text and lets the builder write it with the delimited
	 * value and the given separator.
	 */
	private void writeDelimitedString(
			int literalKeyword,
			String value,
			OEFBuilderSeparator trailingSeparator) throws IOException {
		
		builder.writeDelimitedString(
				OEFANTLRUtilities.getTokenText(literalKeyword), 
				value, 
				trailingSeparator);
		
	}
	
	/**
	 * Like writeDelimitedString, but the builder quotes the value; it is used for a selection
	 * operator that contains a space.
	 */
	private void writeQuotedString(
			int literalKeyword,
			String value, 
			OEFBuilderSeparator trailingSeparator) throws IOException {
		
		builder.writeQuotedString(
				OEFANTLRUtilities.getTokenText(literalKeyword), 
				value,
				trailingSeparator);
		
	}
		
	/**
	 * Treats zero as "not set". For example, a value of 0 writes nothing and returns false, while
	 * 5 writes the keyword with the boxed value 5.
	 */
	private boolean writeOptionalKeyword(
			int literalKeyword,
			int value, 
			OEFBuilderSeparator trailingSeparator) throws IOException {
		
		if (value != 0) {
			
			writeKeyword(literalKeyword, Integer.valueOf(value), trailingSeparator);
			return true;
			
		} else
			return false;
		
	}
		
	/**
	 * Treats a null or empty string as "not set" and writes nothing in that case.
	 */
	private boolean writeOptionalKeyword(
			int literalKeyword,
			String value,
			OEFBuilderSeparator trailingSeparator) throws IOException {
	
		if (value != null && value.length() > 0) {
			
			writeKeyword(literalKeyword, value, trailingSeparator);
			return true;
			
		} else
			return false;
		
	}
	
	/**
	 * Writes an EMF enumeration value only when it differs from its enumeration's NULL literal.
	 * The value must not be null, since its runtime class is needed to find that literal. An
	 * enumeration type without a public NULL field makes the save fail.
	 */
	@SuppressWarnings("unchecked")
	private <T extends Enumerator> boolean writeOptionalKeyword(
			int literalKeyword,
			T value, 
			OEFBuilderSeparator trailingSeparator) throws IOException {
		
		// The enumeration's NULL literal is looked up reflectively and never written
		Field field;
		try {
			// getField finds only public fields, so the NULL literal has to be public on the
			// value's class.
			field = value.getClass().getField("NULL");
		} catch (SecurityException e) {
			throw new IOException(String.format("An unexpected error occurred: %s", e.getMessage()));
		} catch (NoSuchFieldException e) {
			throw new IOException(String.format("Class %s does not have a NULL value.", value.getClass().getName()));
		}
		
		T actualValue = null;
		
		try {
			// NULL is a static field, so the instance argument is ignored by reflection and only
			// the field's value is read.
			actualValue = (T) field.get(value);
		} catch (IllegalArgumentException e) {
			throw new IOException(String.format("An unexpected error occurred: %s", e.getMessage()));
		} catch (IllegalAccessException e) {
			throw new IOException(String.format("An unexpected error occurred: %s", e.getMessage()));
		}
				
		// The comparison uses the enumerator's equals; only a value other than NULL produces
		// output.
		if (!value.equals(actualValue)) {
			writeKeyword(literalKeyword, value, trailingSeparator);
			return true;
		} else
			return false;		
		
	}
	
	/**
	 * Writes a bare keyword with no value. A null separator means nothing follows it, and callers
	 * pass null when an opening parenthesis or their own space comes next.
	 */
	private void writeKeyword(int literalKeyword, 
			OEFBuilderSeparator trailingSeparator) throws IOException {
		
		builder.writeKeywords(literalKeyword, trailingSeparator);
		
	}
	
	/**
	 * Writes a keyword followed by its value, which may be a string, a boxed number or an
	 * enumerator, and leaves it to the builder to render the value.
	 */
	private void writeKeyword(
			int literalKeyword, 
			Object value,
			OEFBuilderSeparator trailingSeparator) throws IOException {
		
		builder.writeKeywords(literalKeyword, trailingSeparator, value);
		
	}
	
	/**
	 * Chooses between the inline form, with the body in parentheses and no header, and the
	 * top-level form, with a header that carries the name. The inline form is used after a request
	 * has already written its own keyword for the nested definition.
	 */
	private void write(AccessDefinition accessDefinition, boolean isLocal) throws IOException {
		
		if (isLocal) {
			
			builder.writeLeftParen();
			
				write(accessDefinition);
			
			builder.writeRightParen();
			builder.writeCRLF();
			
		} else {

			// Top-level header: two keyword tokens and then the definition's name, followed by the
			// body on the next line.
			builder.writeKeywords(
					OEFANTLRUtilities.getTokenText(4), 
					OEFANTLRUtilities.getTokenText(5), 
					accessDefinition.getName());
			
			builder.writeCRLF();
			write(accessDefinition);
			
		}
			
	}
	
	/**
	 * Writes the body of an access definition, indented one level. The clause order is fixed:
	 * description, then the qualifier, start table and option flags on one line, then the
	 * point-and-shoot state, group, variables, tables, relationships, archive actions and default
	 * paths. Every list item ends with a line break.
	 */
	private void write(AccessDefinition accessDefinition) throws IOException {
		
		builder.increaseIndent();

		// The description is the only optional clause in the opening block; when it is present it
		// takes a line of its own.
		writeOptionalDelimitedString(
				192, 
				accessDefinition.getDescription(),			
				OEFBuilderSeparator.NEWLINE);
					
		// Qualifier, start table and flag values are written without checks, so these getters are
		// expected to return usable values.
		writeKeyword(9, accessDefinition.getDefaultQualifier(), OEFBuilderSeparator.SPACE);
		
		writeKeyword(10, accessDefinition.getStartTableName(), OEFBuilderSeparator.SPACE);
		
		writeKeyword(11, accessDefinition.getDynamicallyAddTables(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(12, accessDefinition.getModifySelectionCriteria(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(13, accessDefinition.getSaveDefinitionChanges(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(14, accessDefinition.getUseNew(), OEFBuilderSeparator.NEWLINE);
		
		// Point-and-shoot and group clauses are each optional, and each ends with its own line
		// break when written.
		if (accessDefinition.getPointAndShootState() != null) {
			
			write(accessDefinition.getPointAndShootState());
			builder.writeCRLF();
			
		}
		
		if (accessDefinition.getGroup() != null) {
			
			write(accessDefinition.getGroup());
			builder.writeCRLF();
			
		}
		
		List<Variable> variables = accessDefinition.getVariables();
		
		for (Variable variable : variables) {
			
			write(variable);
			builder.writeCRLF();
			
		}
		
		List<Table> tables = accessDefinition.getTables();
		
		for (Table table : tables) {
			
			write(table);
			builder.writeCRLF();
			
		}
		
		List<AccessDefinitionRelationship> relationships = 
			accessDefinition.getRelationships();
		
		for (AccessDefinitionRelationship relationship : relationships) {
			
			write(relationship);
			builder.writeCRLF();
			
		}
		
		List<ArchiveAction> archiveActions = accessDefinition.getArchiveActions();
		
		// Archive actions are separated by commas. With three actions, commas follow the first two
		// only, but every action still ends with a line break.
		for (int i = 0; i < archiveActions.size(); i++) {
			
			ArchiveAction archiveAction = archiveActions.get(i);
			
			write(archiveAction);
			
			if (i != archiveActions.size() - 1)
				builder.writeComma();			
			builder.writeCRLF();
			
		}

		List<String> defaultPaths = accessDefinition.getDefaultPaths();
		// The default paths block is left out completely when the list is empty. Otherwise each
		// path is written delimited on its own indented line inside parentheses.
		if (defaultPaths.size() > 0) {
			
			writeKeyword(76, OEFBuilderSeparator.SPACE);
			
			builder.writeLeftParen();
			builder.writeCRLF();
			builder.increaseIndent();
			
			for (String defaultPath : defaultPaths)
				builder.writeDelimitedString(defaultPath, OEFBuilderSeparator.NEWLINE);
			
			builder.decreaseIndent();
			builder.writeRightParen();
			builder.writeCRLF();
			
		}
		
		// Matches the increaseIndent at the start of the body.
		builder.decreaseIndent();

	}
	
	/**
	 * Writes an archive request together with the delete options of its delete request, as one
	 * statement. The delete request must not be null, because its connection count, control-file
	 * flag and access strategies are read without any check. Clause order is fixed, and some
	 * clauses depend on what was written before them.
	 */
	private void write(ArchiveRequest archiveRequest) throws IOException {
		
		DeleteRequest deleteRequest = archiveRequest.getDeleteRequest();
	
		// Header: two keyword tokens and the request name; the body follows, indented, on the next
		// line.
		builder.writeKeywords(
				OEFANTLRUtilities.getTokenText(4), 
				OEFANTLRUtilities.getTokenText(108), 
				archiveRequest.getName());
		builder.writeCRLF();
		
		builder.increaseIndent();
		
		writeOptionalDelimitedString(
				192, 
				archiveRequest.getDescription(),
				OEFBuilderSeparator.NEWLINE);
		
		// The archive file name is required and written without an emptiness check, unlike the
		// optional file names that follow it.
		writeDelimitedString(
				109, 
				archiveRequest.getArchiveFileName(),
				OEFBuilderSeparator.SPACE);
		
		writeOptionalKeyword(
				110, 
				archiveRequest.getFileAccessDefinitionName(),
				OEFBuilderSeparator.SPACE);
		
		writeOptionalDelimitedString(
				111, 
				archiveRequest.getArchiveIndexFileName(),
				OEFBuilderSeparator.SPACE);
		
		writeOptionalKeyword(
				112, 
				archiveRequest.getGroupName(),
				OEFBuilderSeparator.SPACE);
		
		writeOptionalKeyword(
				113, 
				archiveRequest.getStorageProfileName(), 
				OEFBuilderSeparator.SPACE);

		writeKeyword(222, archiveRequest.getRowLimit(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(189, archiveRequest.getDatabaseConnectionCount(),
				OEFBuilderSeparator.SPACE);
		
		// Note that the delete count can theoretically be different than the archive count
		writeKeyword(114, deleteRequest.getDatabaseConnectionCount(),
				OEFBuilderSeparator.SPACE);
		
		writeOptionalKeyword(
				225, 
				archiveRequest.getServer(), 
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(115, archiveRequest.getDeferDeleteAfterArchive(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(116, archiveRequest.getReviewDeleteList(), 
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(191, deleteRequest.getDeleteControlFileIfSuccessful(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(174, archiveRequest.getCompressFile(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(187, archiveRequest.getGenerateStatisticalReport(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(218, archiveRequest.getProcessFileAttachments(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(117, archiveRequest.getCreateReport(),
				OEFBuilderSeparator.SPACE);
		
		// A local access definition replaces the named one. Its keyword is written with no
		// separator, and the inline, parenthesised definition follows directly; otherwise only the
		// definition name is written.
		if (archiveRequest.getLocalAccessDefinition() != null) {
			
			// With a null second argument this call resolves to the two-argument writeKeyword, so
			// it writes the bare keyword with no separator.
			writeKeyword(216, null);
			write(archiveRequest.getLocalAccessDefinition(), true);
			
		} else
			writeKeyword(5, archiveRequest.getAccessDefinitionName(), OEFBuilderSeparator.SPACE);
		
		// The include flags for database object kinds are all written every time, whatever their
		// values.
		writeKeyword(198, archiveRequest.getIncludePrimaryKeys(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(199, archiveRequest.getIncludeRelationships(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(200, archiveRequest.getIncludeIndexes(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(201, archiveRequest.getIncludeAliasesAndSynonyms(),
				OEFBuilderSeparator.SPACE);
				
		writeKeyword(202, archiveRequest.getIncludeAssemblies(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(203, archiveRequest.getIncludeFunctions(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(204, archiveRequest.getIncludePackages(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(205, archiveRequest.getIncludePartitionFunctions(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(206, archiveRequest.getIncludePartitionSchemes(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(207, archiveRequest.getIncludeProcedures(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(208, archiveRequest.getIncludeSequences(), 
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(209, archiveRequest.getIncludeTriggers(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(210, archiveRequest.getIncludeViews(), 
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(212, archiveRequest.getIncludeDefaults(), 
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(213, archiveRequest.getIncludeRules(), 
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(214, archiveRequest.getIncludeUserDefinedTypes(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(219, 
				archiveRequest.getOverrideAccessDefinitionPointAndShootList(),
				OEFBuilderSeparator.SPACE);
		
		// A request without a point-and-shoot state writes an empty one, which the reader requires.
		PointAndShootState pointAndShootState = archiveRequest.getPointAndShootState() != null
				? archiveRequest.getPointAndShootState() : OEFFactory.eINSTANCE.createPointAndShootState();
		
		// The point-and-shoot type is always written, and it comes from an empty state when the
		// request has none.
		writeKeyword(
				220, 
				pointAndShootState.getType(), 
				OEFBuilderSeparator.SPACE);
		
		// A local row list takes precedence: the point-and-shoot file name is written only when no
		// local row list was written.
		boolean wroteLocalRowList = this.writeOptionalDelimitedString(
				196,
				pointAndShootState.getLocalRowListDefinition(), 
				OEFBuilderSeparator.SPACE);
		if (!wroteLocalRowList)
			writeOptionalDelimitedString(
					17,
					pointAndShootState.getFileName(),
					OEFBuilderSeparator.SPACE);

		// The prompt-at-run-time flag has meaning only alongside variables, so it is written only
		// when the variable string was non-empty and therefore written.
		boolean variablesWereWritten = writeOptionalDelimitedString(
				228,
				archiveRequest.getVariableNameValuePairs(), 
				OEFBuilderSeparator.SPACE);
		
		if (variablesWereWritten)
			writeKeyword(
					229, 
					archiveRequest.getAlwaysPromptForVariableValuesAtRunTime(),
					OEFBuilderSeparator.SPACE);
	
		// The delete processing options below are written only when a control file name is
		// present; a request with no control file name leaves all of them out.
		boolean controlFileWasWritten = writeOptionalDelimitedString(
				188,
				deleteRequest.getControlFileName(),
				OEFBuilderSeparator.SPACE);
		
		if (controlFileWasWritten) {
			writeKeyword(
					193, 
					deleteRequest.getDiscardRowLimit(),
					OEFBuilderSeparator.SPACE);
			
			writeKeyword(
					186, 
					deleteRequest.getCommitFrequency(),
					OEFBuilderSeparator.SPACE);
			
			writeKeyword(
					197, 
					deleteRequest.getLockTables(),
					OEFBuilderSeparator.SPACE);
			
			writeKeyword(
					118,
					deleteRequest.getIncludeLOBColumnsInRowComparison(),
					OEFBuilderSeparator.SPACE);
			
			writeKeyword(
					119, 
					deleteRequest.getCompareRowContents(),
					OEFBuilderSeparator.SPACE);
			
			writeKeyword(
					120, 
					deleteRequest.getGenerateStatisticalReport(),
					OEFBuilderSeparator.SPACE);
			
		}
		
		writeOptionalKeyword(
				190, 
				archiveRequest.getObjectDefaultQualifier(),
				OEFBuilderSeparator.SPACE);		
		writeKeyword(
				195, 
				archiveRequest.getIgnoreUnknownObjects(),
				OEFBuilderSeparator.SPACE); 
		
		// Database objects and access strategies are each written as a block starting on a new
		// line, and only when their lists are non-empty.
		List<DatabaseObject> objects = archiveRequest.getObjectList();
		if (objects.size() > 0)
			writeDatabaseObjects(objects);
		
		List<AccessStrategy> strategies = deleteRequest.getAccessStrategyList();
		if (strategies.size() > 0)
			writeAccessStrategies(strategies);
		
		// The final line break comes before the indent is decreased, so the line holding the
		// semicolon is written at top-level indentation.
		builder.writeCRLF();
		builder.decreaseIndent();
		
	}
	
	/**
	 * Writes the database object list as a keyword followed by parenthesised name-to-type
	 * assignments. Entries after the first start a new line after a comma, and the closing
	 * parenthesis follows the last entry directly. The caller ends the line.
	 */
	private void writeDatabaseObjects(List<DatabaseObject> objects) throws IOException {
		
		builder.writeCRLF();
		writeKeyword(215, OEFBuilderSeparator.SPACE);		
		builder.increaseIndent();		
		builder.writeLeftParen();
		
		int count = 0;
		// The count stops the comma after the last entry. With two objects, one comma and one line
		// break are written between them.
		for (DatabaseObject object : objects) {
			// The object type must not be null, because its literal is written as the assignment's
			// right side.
			builder.writeAssignment(object.getName(), object.getType().getLiteral());
			if (count < objects.size() - 1) {
				builder.writeComma();
				builder.writeCRLF();
			}
			count++;
		}
		
		builder.writeRightParen();
		builder.decreaseIndent();
		
	}
	
	/**
	 * Writes the access strategies in parentheses, each strategy on its own indented line. The
	 * closing parenthesis is left open-ended for the caller to finish the line.
	 */
	private void writeAccessStrategies(List<AccessStrategy> accessStrategies) throws IOException {
		
		builder.writeCRLF();
		writeKeyword(121, OEFBuilderSeparator.SPACE);
		builder.writeLeftParen();
		builder.writeCRLF();
		builder.increaseIndent();
		
		for (AccessStrategy accessStrategy : accessStrategies) {
			this.write(accessStrategy);
			builder.writeCRLF();
		}
		
		builder.decreaseIndent();
		builder.writeRightParen();
		
	}
	
	/**
	 * Writes one access strategy: a keyword and then, in parentheses, the table name, the strategy
	 * type's literal and the key lookup limit. The strategy type must not be null.
	 */
	private void write(AccessStrategy accessStrategy) throws IOException {
		
		this.writeKeyword(28, OEFBuilderSeparator.SPACE);
		builder.writeLeftParen();
		
		builder.writeKeywords(
				accessStrategy.getTableName(),
				accessStrategy.getAccessStrategyType().getLiteral(),
				Integer.valueOf(accessStrategy.getKeyLookupLimit()));
		
		builder.writeRightParen();
		
	}
	
	/**
	 * Writes a column map statement with literal keyword strings rather than token numbers.
	 * Description and extract file name are tested only against null, so an empty string is still
	 * written. Source, destination and validation rule are always written, followed by a
	 * parenthesised list of column assignments.
	 */
	private void write(ColumnMap columnMap) throws IOException {
		
		builder.writeKeywords("CREATE", "CM", columnMap.getName());
		builder.writeCRLF();
		
		builder.increaseIndent();
		
		if (columnMap.getDescription() != null)
			builder.writeDelimitedString("DESC", columnMap.getDescription(),
					OEFBuilderSeparator.NEWLINE);
		
		if (columnMap.getExtractFileName() != null)
			builder.writeDelimitedString("EXTDSN", columnMap.getExtractFileName(),
					OEFBuilderSeparator.NEWLINE);
		
		builder.writeKeywords("SRC", columnMap.getSourceTableName());
		builder.writeSpace();
		
		builder.writeKeywords("DEST", columnMap.getDestinationTableName());
		builder.writeSpace();
		
		builder.writeKeywords("VALRULES", columnMap.getValidationRule());
		builder.writeCRLF();
		
		builder.writeLeftParen();
		
		List<ColumnAssignment> columnAssignments = columnMap.getColumnAssignments();
		
		int count = 0;
		// Separators go before every assignment except the first: a comma, a space and a line
		// break, so each assignment after the first starts a new line.
		for (ColumnAssignment columnAssignment : columnAssignments) {
			
			if (count > 0) {
				
				builder.writeCommaSpace();
				builder.writeCRLF();
				
			}
			
			builder.writeAssignment(columnAssignment.getLeft(), columnAssignment.getRight());
			count++;
			
		}
		
		builder.writeRightParen();
		
		builder.decreaseIndent();
		
	}
	
	/**
	 * Writes the body of a file attachment directory map, indented, inside parentheses that the
	 * caller supplies. The optional default directory comes first, then one line per entry holding
	 * the entry keyword and the two delimited directory strings in parentheses.
	 */
	private void write(DirectoryMap directoryMap) throws IOException {
		
		builder.increaseIndent();
		
		writeOptionalDelimitedString(
				155, 
				directoryMap.getDefaultDirectory(),
				OEFBuilderSeparator.NEWLINE);
		
		List<DirectoryMapAssignment> entries = directoryMap.getEntries();
		for (DirectoryMapAssignment assignment : entries) {
			
			writeKeyword(160, null);
			
			builder.writeLeftParen();
			
			builder.writeDelimitedString(assignment.getLeft(), OEFBuilderSeparator.SPACE);
			// The right-hand directory gets no separator because the closing parenthesis follows
			// it directly.
			builder.writeDelimitedString(assignment.getRight(), null);
			
			builder.writeRightParen();
			
			builder.writeCRLF();
			
		}
		
		builder.decreaseIndent();
		
	}
	
	/**
	 * Writes an extract request: header, then options, the source access definition (inline or
	 * named), point-and-shoot settings, variables, include flags, processing options, and the
	 * database object list when it is non-empty.
	 */
	private void write(ExtractRequest extractRequest) throws IOException {
		
		builder.writeKeywords(
				OEFANTLRUtilities.getTokenText(4), 
				OEFANTLRUtilities.getTokenText(124), 
				extractRequest.getName());
		builder.writeCRLF();

		builder.increaseIndent();
		
		writeOptionalDelimitedString(
				192,
				extractRequest.getDescription(),
				OEFBuilderSeparator.NEWLINE);
		
		writeOptionalKeyword(225, extractRequest.getServer(), OEFBuilderSeparator.SPACE);
		
		writeDelimitedString(
				194, 
				extractRequest.getExtractFileName(),
				OEFBuilderSeparator.SPACE);
		
		// An inline access definition starts on a fresh line; the named alternative stays on the
		// current line.
		if (extractRequest.getLocalAccessDefinition() != null) {
			
			builder.writeCRLF();
			
			writeKeyword(216, null);
			write(extractRequest.getLocalAccessDefinition(), true);
			
		} else
			writeKeyword(5, extractRequest.getAccessDefinitionName(), OEFBuilderSeparator.SPACE);
		
		writeKeyword(219, 
				extractRequest.getOverrideAccessDefinitionPointAndShootList(),				
				OEFBuilderSeparator.SPACE);
		
		// A request without a point-and-shoot state writes an empty one, which the reader requires.
		PointAndShootState pointAndShootState = extractRequest.getPointAndShootState() != null
				? extractRequest.getPointAndShootState() : OEFFactory.eINSTANCE.createPointAndShootState();
		
		writeKeyword(
				220, 
				pointAndShootState.getType(), 
				OEFBuilderSeparator.SPACE);
		
		writeOptionalKeyword(125, 
				extractRequest.getPointAndShootStartTable(),
				OEFBuilderSeparator.SPACE);
		
		// Unlike the archive writer, the extract writer never writes a point-and-shoot file name
		// here, only an optional local row list.
		writeOptionalDelimitedString(196, 
				pointAndShootState.getLocalRowListDefinition(), 
				OEFBuilderSeparator.SPACE);
		
		boolean variablesWereWritten = writeOptionalDelimitedString(
				228,
				extractRequest.getVariableNameValuePairs(), 
				OEFBuilderSeparator.SPACE);
		
		// As in the archive writer, the prompt flag is tied to the presence of variables.
		if (variablesWereWritten)
			writeKeyword(
					229, 
					extractRequest.getAlwaysPromptForVariableValuesAtRunTime(),
					OEFBuilderSeparator.SPACE);
		
		writeKeyword(126, extractRequest.getExtractSourceType(), 
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(198, extractRequest.getIncludePrimaryKeys(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(199, extractRequest.getIncludeRelationships(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(200, extractRequest.getIncludeIndexes(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(201, extractRequest.getIncludeAliasesAndSynonyms(),
				OEFBuilderSeparator.SPACE);
				
		writeKeyword(202, extractRequest.getIncludeAssemblies(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(203, extractRequest.getIncludeFunctions(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(204, extractRequest.getIncludePackages(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(205, extractRequest.getIncludePartitionFunctions(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(206, extractRequest.getIncludePartitionSchemes(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(207, extractRequest.getIncludeProcedures(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(208, extractRequest.getIncludeSequences(), 
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(209, extractRequest.getIncludeTriggers(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(210, extractRequest.getIncludeViews(), 
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(211, extractRequest.getIncludeDefaults(), 
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(213, extractRequest.getIncludeRules(), 
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(214, extractRequest.getIncludeUserDefinedTypes(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(195, extractRequest.getIgnoreUnknownObjects(), 
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(174, extractRequest.getCompressFile(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(187, extractRequest.getGenerateStatisticalReport(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(218, extractRequest.getProcessFileAttachments(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(222, extractRequest.getRowLimit(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(189, extractRequest.getDatabaseConnectionCount(),
				OEFBuilderSeparator.SPACE);
		
		writeOptionalKeyword(
				190, 
				extractRequest.getObjectDefaultQualifier(),
				OEFBuilderSeparator.SPACE);
		
		List<DatabaseObject> objects = extractRequest.getObjectList();
		if (objects.size() > 0)
			writeDatabaseObjects(objects);
		
		builder.writeCRLF();
		builder.decreaseIndent();
		
	}
	
	/**
	 * Chooses the inline form, wrapped in parentheses with no header, as used inside a restore
	 * processor entry, or the top-level form with a header and a trailing line break. In the
	 * inline form the caller ends the line after the closing parenthesis.
	 */
	private void write(InsertRequest insertRequest, boolean isLocal) throws IOException {
		
		if (isLocal) {
			
			builder.writeLeftParen();
			builder.writeCRLF();
			write(insertRequest);
			
			builder.writeRightParen();
			
		} else {
				
			builder.writeKeywords(
					OEFANTLRUtilities.getTokenText(4), 
					OEFANTLRUtilities.getTokenText(127), 
					insertRequest.getName());
			
			builder.writeCRLF();
			
			write(insertRequest);
			builder.writeCRLF();			
			
		}

	}
	
	/**
	 * Writes the body of an insert request, indented. Source file and control file names are
	 * required, and either a local table map or a table map name is written. Options follow, then
	 * optional aging, report, currency, per-table settings and directory map blocks.
	 */
	private void write(InsertRequest insertRequest) throws IOException {
		
		builder.increaseIndent();
		
		writeOptionalDelimitedString(
				192,
				insertRequest.getDescription(),
				OEFBuilderSeparator.NEWLINE);
		
		writeOptionalKeyword(225, insertRequest.getServer(),
				OEFBuilderSeparator.SPACE);
		
		writeDelimitedString(
				194, 
				insertRequest.getSourceFileName(),
				OEFBuilderSeparator.SPACE);
		
		writeDelimitedString(
				188, 
				insertRequest.getControlFileName(),
				OEFBuilderSeparator.NEWLINE);
		
		// A local table map is written inline after its keyword, with no separator. Otherwise the
		// map's name is written and ends the line.
		if (insertRequest.getLocalTableMap() != null) {
			
			writeKeyword(217, null);
			write(insertRequest.getLocalTableMap(), true);
			
		} else
			writeKeyword(85, insertRequest.getTableMapName(), OEFBuilderSeparator.NEWLINE);
		
		writeKeyword(193, insertRequest.getDiscardRowLimit(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(186, insertRequest.getCommitFrequency(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(128, insertRequest.getAlwaysShowTableMapBeforeExecution(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(197, insertRequest.getLockTables(),
				OEFBuilderSeparator.SPACE);			
		
		writeKeyword(129, insertRequest.getInsertMethod(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(130, insertRequest.getDeleteBeforeInsertMethod(),
				OEFBuilderSeparator.SPACE);
		
		writeOptionalKeyword(131, insertRequest.getCommitDeleteMethod(), 
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(132, insertRequest.getAlwaysShowCreateBeforeExecution(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(133, insertRequest.getDisableTriggers(), 
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(134, insertRequest.getDisableConstraints(), 
				OEFBuilderSeparator.SPACE);
		
		// These two keywords are always written with NO, whatever the model holds, because no
		// field is read for them.
		writeKeyword(135, YesNoChoice.NO, OEFBuilderSeparator.SPACE);
		
		writeKeyword(136, YesNoChoice.NO, OEFBuilderSeparator.SPACE);
		
		writeKeyword(191, insertRequest.getDeleteControlFileIfSuccessful(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(218, insertRequest.getProcessFileAttachments(), 
				OEFBuilderSeparator.SPACE);
		
		
		// Function aging and global aging each start on a new line with their own keyword,
		// followed by the parenthesised aging block.
		Aging functionAging = insertRequest.getFunctionAging();
		if (functionAging != null) {
			
			builder.writeCRLF();			
			writeKeyword(137, OEFBuilderSeparator.SPACE);
			write(functionAging);
			
		}
		
		Aging globalAging = insertRequest.getGlobalAging();
		if (globalAging != null) {

			builder.writeCRLF();			
			writeKeyword(138, OEFBuilderSeparator.SPACE);
			write(globalAging);
			
		}
		
		ReportOptions reportOptions = insertRequest.getReportOptions();
		if (reportOptions != null)
			write(reportOptions);
		
		CurrencyOptions currencyOptions = insertRequest.getCurrencyOptions();
		if (currencyOptions != null)
			write(currencyOptions);
		
		// Each per-table settings entry is written on its own line.
		List<InsertTableSettings> settingsList = insertRequest.getTableSettings();
		for (InsertTableSettings settings : settingsList) {
			
			write(settings);
			builder.writeCRLF();
			
		}
		
		// The directory map is wrapped here, with keyword, opening parenthesis and line break,
		// because write(DirectoryMap) writes only the entries.
		DirectoryMap directoryMap = insertRequest.getFileAttachmentDirectoryMap();
		if (directoryMap != null) {

			writeKeyword(140, OEFBuilderSeparator.SPACE);			
			builder.writeLeftParen();
			builder.writeCRLF();
			
			write(directoryMap);
			
			builder.writeRightParen();			
			
		}
			
		builder.decreaseIndent();
			
	}
	
	
	/**
	 * Writes per-table insert settings as a keyword followed by the table name, the
	 * delete-before-insert method and the insert method in parentheses.
	 */
	private void write(InsertTableSettings settings) throws IOException {
		
		writeKeyword(161, OEFBuilderSeparator.SPACE);
		
		builder.writeLeftParen();
		
		builder.writeKeywords(settings.getName());
		builder.writeSpace();
		
		writeKeyword(130, settings.getDeleteBeforeInsertMethod(), OEFBuilderSeparator.SPACE);
		
		// No separator after the insert method, because the closing parenthesis follows it
		// directly.
		writeKeyword(129, settings.getInsertMethod(), null);
		
		builder.writeRightParen();
		
	}
	
	/**
	 * Writes a primary key statement: header, optional description, base creator ID only when
	 * non-null, then the key's column names in parentheses.
	 */
	private void write(PrimaryKey primaryKey) throws IOException {
		
		builder.writeKeywords(
				OEFANTLRUtilities.getTokenText(4), 
				OEFANTLRUtilities.getTokenText(82),
				primaryKey.getName());
		builder.writeCRLF();

		builder.increaseIndent();
	
	      writeOptionalDelimitedString(192, primaryKey.getDescription(),					
					OEFBuilderSeparator.NEWLINE);	      
	      if (primaryKey.getBaseCreatorID() != null)
			writeKeyword(230, primaryKey.getBaseCreatorID(), OEFBuilderSeparator.NEWLINE);
		writeKeyword(83, OEFBuilderSeparator.SPACE);
		builder.writeLeftParen();
		
		List<String> columnNames = primaryKey.getColumnNames();
		
		int count = 0;
		// Column names are separated by a comma and a space, so columns A and B are written as A
		// and B joined by ", " inside the parentheses.
		for (String columnName : columnNames) {
			
			if (count > 0)
				builder.writeCommaSpace();						
			builder.writeName(columnName);
			count++;
			
		}
		
		builder.writeRightParen();
		
		builder.decreaseIndent();
		
	}
	
	/**
	 * Writes a relationship statement: header, optional description, child and parent table names
	 * on separate lines, optional base creator ID, then the column assignments in parentheses. The
	 * method raises the indent twice, once for the body and once for the assignment list, and
	 * lowers it twice.
	 */
	private void write(Relationship relationship) throws IOException {

		builder.writeKeywords(
				OEFANTLRUtilities.getTokenText(4), 
				OEFANTLRUtilities.getTokenText(56), 
				relationship.getName());		
		builder.writeCRLF();

		builder.increaseIndent();
		
		writeOptionalDelimitedString(
				192, 
				relationship.getDescription(),					
				OEFBuilderSeparator.NEWLINE);
		
		writeKeyword(66, relationship.getChildTableName(),
				OEFBuilderSeparator.NEWLINE);
		
		writeKeyword(63, relationship.getParentTableName(),
				OEFBuilderSeparator.NEWLINE);
		
		if (relationship.getBaseCreatorId() != null)
			writeKeyword(230, relationship.getBaseCreatorId(),
					OEFBuilderSeparator.NEWLINE);
		
		builder.writeLeftParen();
		builder.increaseIndent();
		
		List<ColumnAssignment> columnAssignments = relationship.getColumnAssignments();
		int count = 0;
		// Assignments after the first begin with a comma, a space and a new line.
		for (ColumnAssignment columnAssignment : columnAssignments) {
			
			if (count > 0) {
				
				builder.writeCommaSpace();
				builder.writeCRLF();
				
			}
			write(columnAssignment);
			count++;
			
		}
		
		// The inner indent is reduced only after the closing parenthesis, so the parenthesis is
		// written on the assignment list's indentation.
		builder.writeRightParen();
		builder.decreaseIndent();
		
		builder.writeCRLF();
		builder.decreaseIndent();
		
	}
	
	/**
	 * One column assignment becomes a left-equals-right pair produced by the builder.
	 */
	private void write(ColumnAssignment columnAssignment) throws IOException {
		
		builder.writeAssignment(columnAssignment.getLeft(), columnAssignment.getRight());
		
	}
	
	/**
	 * Writes an aging block in parentheses with each setting on the indented line. Numeric
	 * settings are written only when greater than zero and string settings only when non-null, and
	 * enumeration settings equal to their NULL literal are skipped. A setting that is left out
	 * produces no keyword at all.
	 */
	private void write(Aging aging) throws IOException {
		
		builder.writeLeftParen();
		builder.increaseIndent();
		builder.writeCRLF();
		
		writeOptionalKeyword(
				141, 
				aging.getAgeType(),
				OEFBuilderSeparator.SPACE);
		
		int years = aging.getYears();
		if (years > 0)
			writeKeyword(142, years, OEFBuilderSeparator.SPACE);
		
		int months = aging.getMonths();
		if (months > 0)
			writeKeyword(143, months, OEFBuilderSeparator.SPACE);
		
		int weeks = aging.getWeeks();
		if (weeks > 0)
			writeKeyword(144, weeks, OEFBuilderSeparator.SPACE);
		
		int days = aging.getDays();
		if (days > 0)
			writeKeyword(145, days, OEFBuilderSeparator.SPACE);
		
		int specificYear = aging.getSpecificYear();
		if (specificYear > 0)
			writeKeyword(146, specificYear, OEFBuilderSeparator.SPACE);
		
		Date specificDate = aging.getSpecificDate();
		// Dates are formatted with the shared month/day/year formatter before being written as
		// keyword values.
		if (specificDate != null)
			writeKeyword(147, dateFormat.format(specificDate), OEFBuilderSeparator.SPACE);
		
		Date targetStart = aging.getTargetStart();
		Date targetEnd = aging.getTargetEnd();
		
		// Target start and end are written only as a pair. If either one is null, neither is
		// written.
		if (targetStart != null && targetEnd != null) {
	
			writeKeyword(
					148, 
					dateFormat.format(targetStart),
					OEFBuilderSeparator.SPACE);
			
			writeKeyword(
					149,
					dateFormat.format(targetEnd),
					OEFBuilderSeparator.SPACE);
			
		}
		
		int multiple = aging.getMultiple();
		if (multiple > 0)
			writeKeyword(150, multiple, OEFBuilderSeparator.SPACE);
		
		String rule = aging.getRule();
		if (rule != null)
			writeKeyword(151, rule, OEFBuilderSeparator.SPACE);

		String calendar = aging.getCalendar();
		if (calendar != null)
			writeKeyword(122, calendar, OEFBuilderSeparator.SPACE);
		
		int pivot = aging.getPivot();
		if (pivot > 0)
			writeKeyword(152, pivot, OEFBuilderSeparator.SPACE);
		
		writeOptionalKeyword(
				153,
				aging.getInvalidDates(),
				OEFBuilderSeparator.SPACE);
				
		writeOptionalKeyword(
				154,
				aging.getSkippedDates(),
				OEFBuilderSeparator.SPACE);
		
		// The indent goes down before the final line break, so the closing parenthesis lines up
		// with the opening keyword.
		builder.decreaseIndent();
		builder.writeCRLF();
		builder.writeRightParen();
		
	}
	
	/**
	 * Writes the report options block on a new line, with every option written inside parentheses
	 * and no option skipped. The block ends with its own line break.
	 */
	private void write(ReportOptions reportOptions) throws IOException {
		
		builder.writeCRLF();
		writeKeyword(162, OEFBuilderSeparator.SPACE);
		builder.writeLeftParen();
		builder.writeCRLF();
		builder.increaseIndent();
		
		writeKeyword(
				163, 
				reportOptions.getReportErrors(), 
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(
				164,
				reportOptions.getMaximumErrorsPerExecution(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(
				165,
				reportOptions.getMaximumErrorsPerTable(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(
				166,
				reportOptions.getReportAgingSummary(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(
				167,
				reportOptions.getReportInvalidDates(),
				OEFBuilderSeparator.SPACE);
		
		// The last option has no separator because the line break and closing parenthesis come
		// next.
		writeKeyword(
				168,
				reportOptions.getReportSkippedDates(),
				null);				
		
		builder.writeCRLF();
		builder.decreaseIndent();
		builder.writeRightParen();
		builder.writeCRLF();
		
	}
	
	/**
	 * Writes the currency options block. The default table name is always written; the global
	 * table, from and to types, and the final setting are optional. The block ends with a line
	 * break.
	 */
	private void write(CurrencyOptions currencyOptions) throws IOException {
		
		writeKeyword(139, OEFBuilderSeparator.SPACE);
		builder.writeLeftParen();
		builder.increaseIndent();
		builder.writeCRLF();
		
		writeKeyword(
				155,
				currencyOptions.getDefaultTableName(),
				OEFBuilderSeparator.SPACE);
		
		writeOptionalKeyword(
				156,
				currencyOptions.getGlobalTableName(),
				OEFBuilderSeparator.SPACE);
		
		writeOptionalKeyword(
				157,
				currencyOptions.getFromType(),
				OEFBuilderSeparator.SPACE);
		
		writeOptionalKeyword(
				158, 
				currencyOptions.getToType(),
				OEFBuilderSeparator.SPACE);
		
		writeOptionalKeyword(159, currencyOptions.getTriang(),
				OEFBuilderSeparator.SPACE);
		
		builder.decreaseIndent();
		builder.writeCRLF();
		builder.writeRightParen();
		builder.writeCRLF();
		
	}
	
	/**
	 * Writes a restore request: header, process options, one line per archive file entry, one line
	 * per processor entry, and an optional parenthesised global selection criteria block.
	 */
	private void write(RestoreRequest restoreRequest) throws IOException {
		
		builder.writeKeywords(
				OEFANTLRUtilities.getTokenText(4), 
				OEFANTLRUtilities.getTokenText(169), 
				restoreRequest.getName());
		builder.writeCRLF();

		builder.increaseIndent();
		
		writeOptionalDelimitedString(
				192,
				restoreRequest.getDescription(),
				OEFBuilderSeparator.NEWLINE);
		
		writeKeyword(70, restoreRequest.getProcessType(), OEFBuilderSeparator.SPACE);
		
		writeKeyword(170, restoreRequest.getRequestSelectionMode(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(171, restoreRequest.getDeleteSubsetFilesAfterSuccessfulRun(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(172, restoreRequest.getAutomaticallyGenerateSubsetFiles(),
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(173, restoreRequest.getContinueProcessingIfErrors(), 
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(174, restoreRequest.getCompressSubsetFiles(),
				OEFBuilderSeparator.NEWLINE);
		
		List<RestoreRequestFileEntry> fileEntries = restoreRequest.getFileEntries();
		for (RestoreRequestFileEntry fileEntry : fileEntries) {
			
			write(fileEntry);
			builder.writeCRLF();
			
		}
		
		List<RestoreRequestProcessorEntry> processorEntries = restoreRequest.getProcessorEntries();
		for (RestoreRequestProcessorEntry processorEntry : processorEntries) {
		
			// Processor entries receive the request's process type, which decides how their inline
			// requests are written.
			write(processorEntry, restoreRequest.getProcessType());
			builder.writeCRLF();
			
		}
		
		// Global selection criteria get an extra indent level inside their parentheses.
		if (restoreRequest.getGlobalSelectionCriteria() != null) {

			writeKeyword(175, OEFBuilderSeparator.SPACE);
			builder.writeLeftParen();
			
			builder.increaseIndent();			
			write(restoreRequest.getGlobalSelectionCriteria());
			builder.decreaseIndent();
			
			builder.writeRightParen();
			builder.writeCRLF();
			
		}
		
		builder.decreaseIndent();
		
	}
	
	/**
	 * Writes one processor entry: either an inline request, introduced by its keyword, or the name
	 * of a stored request, followed by up to two selector values. The process type has to be
	 * non-null here, because a switch on a null enum value throws a NullPointerException.
	 */
	private void write(RestoreRequestProcessorEntry entry, RestoreProcessType processType) throws IOException {
		
		writeKeyword(181, OEFBuilderSeparator.SPACE);
		
		builder.writeLeftParen();
		
		if (entry.getLocalRequest() != null) {
			
			builder.writeCRLF();
			builder.increaseIndent();
			
			writeKeyword(182, OEFBuilderSeparator.SPACE);
			
			// Only insert requests can be written inline. A load process makes the save fail with
			// an IOException, and any other type writes the keyword with nothing after it.
			switch (processType) {
			
				case INSERT:
					// The local request is cast to InsertRequest, so for an insert process it must
					// actually be an insert request.
					write((InsertRequest) entry.getLocalRequest(), true);
					break;
				case LOAD:
					throw new IOException("NOT YET SUPPORTED");
				default:
					break;
			
			}
			
			builder.writeCRLF();
			builder.decreaseIndent();
			
		} else {
				
			writeKeyword(
					183, 
					entry.getRequestName(),
					null);
			
		}
			
		// Each selector value is written only when it is non-empty, with a leading space because
		// the clause before it has no trailing separator.
		String value = entry.getSelectorValue1(); 
		
		if (value != null && value.length() > 0) {
			
			builder.writeSpace();
			
			writeDelimitedString(184, value, null);
			
		}
		
		value = entry.getSelectorValue2(); 
		
		if (value != null && value.length() > 0) {
			
			builder.writeSpace();
			
			writeDelimitedString(185, value, null);
			
		}
		
		builder.writeRightParen();
		
	}
	
	/**
	 * Writes one archive file entry for a restore in parentheses. It holds the delimited file name
	 * and then the optional file ID, server, subset file and overridden access definition image.
	 * After those come the point-and-shoot state, the optional row limit, the selection criteria
	 * type, and the local criteria when present.
	 */
	private void write(RestoreRequestFileEntry entry) throws IOException {
		
		writeKeyword(176, OEFBuilderSeparator.SPACE);
		
		builder.increaseIndent();
		builder.writeLeftParen();
		
		builder.writeDelimitedString(entry.getFileName(), OEFBuilderSeparator.SPACE);
		writeOptionalKeyword(177, entry.getFileID(), OEFBuilderSeparator.SPACE);
		writeOptionalKeyword(225, entry.getServer(), OEFBuilderSeparator.SPACE);
		
		writeOptionalDelimitedString(194, entry.getSubsetFileName(), OEFBuilderSeparator.SPACE);
		
		writeOptionalDelimitedString(178, 
				entry.getOverriddenAccessDefinitionImage(), OEFBuilderSeparator.SPACE);
		
		// Unlike the extract and archive writers, this call has no null check, so every file entry
		// needs a point-and-shoot state.
		write(entry.getPointAndShootState());
		
		// A row limit of zero means "not set" and is left out.
		writeOptionalKeyword(179, entry.getRestoreRowLimit(), 
				OEFBuilderSeparator.SPACE);
		
		writeKeyword(180, entry.getSelectionCriteriaType(), OEFBuilderSeparator.SPACE);
		
		if (entry.getLocalSelectionCriteria() != null) 
			write(entry.getLocalSelectionCriteria());
		
		builder.decreaseIndent();
		builder.writeRightParen();
		
		
	}
	
	/**
	 * Writes selection criteria: the table operator on its own line, then each table's criteria on
	 * a following line.
	 */
	private void write(SelectionCriteria selectionCriteria) throws IOException {
		
		writeKeyword(223, selectionCriteria.getTableOperator(), OEFBuilderSeparator.NEWLINE);
		
		List<SelectionCriteriaTable> tables = selectionCriteria.getTables();
		for (SelectionCriteriaTable table : tables) {
			
			write(table);
			builder.writeCRLF();
			
		}
		
	}
	
	/**
	 * Writes one table's criteria in parentheses: name, predicate operator, optional where clause,
	 * then each column criterion on a new indented line. The closing parenthesis always starts a
	 * new line.
	 */
	private void write(SelectionCriteriaTable table) throws IOException {
		
		writeKeyword(28, OEFBuilderSeparator.SPACE);
		
		builder.writeLeftParen();
		
		builder.writeKeywords(table.getName(), OEFBuilderSeparator.SPACE);
		
		String whereClause = table.getWhereClause();
		// Both conditions are worked out before anything is written, and the where clause check
		// matches writeOptionalDelimitedString's own rule of non-null and non-empty.
		boolean hasWhereClause = whereClause != null && whereClause.length() > 0;
		
		List<SelectionCriteriaColumn> columns = table.getColumns();		
		boolean hasColumns = !columns.isEmpty();
			
		writeKeyword(221, table.getPredicateOperator(), null);
		
		// The space is written only when a where clause follows, because the operator was written
		// with no separator.
		if (hasWhereClause) {
			
			builder.writeSpace();
			writeOptionalDelimitedString(226, table.getWhereClause(), null);
			
		}
			
		if (hasColumns) {
			
			builder.increaseIndent();
			
			for (SelectionCriteriaColumn column : columns) {
			
				builder.writeCRLF();
				write(column);

			}
			
			builder.decreaseIndent();
			
		}

		builder.writeCRLF();
		builder.writeRightParen();
		
	}
	
	/**
	 * Writes one column criterion in parentheses: the column name, the operator and the delimited
	 * predicate. The operator must not be null because contains is called on it.
	 */
	private void write(SelectionCriteriaColumn column) throws IOException {
		
		writeKeyword(38, OEFBuilderSeparator.SPACE);
		builder.writeLeftParen();
		
		builder.writeKeywords(column.getName(), OEFBuilderSeparator.SPACE);
		
		String operator = column.getOperator();
		
		// An operator containing a space is written quoted; any other operator is written bare.
		if (operator.contains(" "))
			writeQuotedString(224, operator, OEFBuilderSeparator.SPACE);
		else
			writeKeyword(224, operator, OEFBuilderSeparator.SPACE);
		
		writeDelimitedString(45, column.getPredicate(), null);
		builder.writeRightParen();
		
	}
	
	/**
	 * Writes a point-and-shoot clause: the type keyword, then the local row list and the file
	 * name, each only when non-null and each after a space. Both may appear together. The method
	 * always ends with a space, so the next clause can follow on the same line.
	 */
	private void write(
			PointAndShootState pointAndShootState) 
		throws IOException {
		
		writeKeyword(16, pointAndShootState.getType(), null);
		
		if (pointAndShootState.getLocalRowListDefinition() != null) {
			
			builder.writeSpace();
			writeDelimitedString(196, pointAndShootState.getLocalRowListDefinition(), null);
			
		}
		
		if (pointAndShootState.getFileName() != null) {
			
			builder.writeSpace();
			writeDelimitedString(17, pointAndShootState.getFileName(), null);
			
		}
		
		builder.writeSpace();
		
	}

	/**
	 * Writes the group clause as three keyword/value pairs on one line, the last with no
	 * separator; the caller ends the line.
	 */
	private void write(Group group) throws IOException {
		
		writeKeyword(19, group.getColumnName(), OEFBuilderSeparator.SPACE);
		writeKeyword(20, group.getRowCount(), OEFBuilderSeparator.SPACE);
		writeKeyword(21, group.getValueCount(), null);
		
	}
	
	/**
	 * Like the access definition and insert writers, this chooses between an inline body in
	 * parentheses and a top-level header followed by the body. The inline form ends with a line
	 * break after its closing parenthesis.
	 */
	private void write(TableMap tableMap, boolean isLocal) throws IOException {
			
		if (isLocal) {
			
			builder.writeLeftParen();
			builder.writeCRLF();
			write(tableMap);
			
			builder.writeRightParen();
			builder.writeCRLF();
			
		} else {
			
			builder.writeKeywords(
					OEFANTLRUtilities.getTokenText(4), 
					OEFANTLRUtilities.getTokenText(85), 
					tableMap.getName());
			
			builder.writeCRLF();
			write(tableMap);
			
		}
		
	}
	
	/**
	 * Writes the body of a table map, indented. Its parts are the optional description, the two
	 * source qualifiers, the optional default column map, the source clauses for each side, the
	 * validation rule and optional server, and then the table assignments in parentheses. After
	 * those come the object assignment groups and the archive actions.
	 */
	private void write(TableMap tableMap) throws IOException {
		
		builder.increaseIndent();
		
		writeOptionalDelimitedString(
				192, 
				tableMap.getDescription(),					
				OEFBuilderSeparator.NEWLINE);
					
		writeKeyword(9, tableMap.getSourceQualifier1(), OEFBuilderSeparator.SPACE);
		 
		writeKeyword(86, tableMap.getSourceQualifier2(), OEFBuilderSeparator.SPACE);
		
		if (tableMap.getDefaultColumnMapId() != null)
			writeKeyword(87, tableMap.getDefaultColumnMapId(), OEFBuilderSeparator.SPACE);
		
		// For the first source, an extract file writes its delimited name and a local access
		// definition writes a bare keyword. A named access definition writes the keyword and the
		// name. A database table is rejected with an IOException, and any other value writes
		// nothing.
		if (tableMap.getSourceType1() != null) {
			
			boolean writeSourceType = false;
			
			MapSourceType sourceType1 = tableMap.getSourceType1();
			
			switch (sourceType1) {
			
				case EXTRACT_FILE:
					writeDelimitedString(
							90, tableMap.getSourceValue1(), OEFBuilderSeparator.SPACE);
					writeSourceType = true;
					break;
				case LOCAL_ACCESS_DEFINITION:							
					writeKeyword(89, OEFBuilderSeparator.SPACE);
					writeSourceType = true;
					break;
				case NAMED_ACCESS_DEFINITION:
					writeKeyword(88, tableMap.getSourceValue1(), OEFBuilderSeparator.SPACE);
					writeSourceType = true;
					break;
				case DATABASE_TABLE:
					throw new IOException(String.format("Source 1 type cannot be %s", sourceType1.getName()));
				default:
					break;
					
			}
						
			// The source type literal is written only after one of the source clauses above, so an
			// unhandled type produces no type keyword either.
			if (writeSourceType)
				writeKeyword(91, sourceType1.getLiteral(), OEFBuilderSeparator.SPACE);
			
		}
				
		// The second source also accepts a database table, written as a bare keyword; the other
		// cases mirror the first source with their own keywords.
		if (tableMap.getSourceType2() != null) {
			
			boolean writeSourceType = false;
			
			MapSourceType sourceType2 = tableMap.getSourceType2();
			
			switch (sourceType2) {
			
				case DATABASE_TABLE:
					writeKeyword(94, OEFBuilderSeparator.SPACE);
					writeSourceType = true;
					break;
				case EXTRACT_FILE:
					writeDelimitedString(95, tableMap.getSourceValue2(), OEFBuilderSeparator.SPACE);
					writeSourceType = true;
					break;
				case LOCAL_ACCESS_DEFINITION:
					writeKeyword(93, OEFBuilderSeparator.SPACE);
					writeSourceType = true;
					break;
				case NAMED_ACCESS_DEFINITION:
					writeKeyword(92, tableMap.getSourceValue2(), OEFBuilderSeparator.SPACE);
					writeSourceType = true;
					break;
				default:
					break;
					
			}
			
			if (writeSourceType)
				writeKeyword(96, sourceType2.getLiteral(), OEFBuilderSeparator.SPACE);
			
		}
		
		// The validation rule must not be null, because its literal is taken unconditionally.
		writeKeyword(227, tableMap.getValidationRule().getLiteral(),
				OEFBuilderSeparator.NEWLINE);
		
		String server = tableMap.getServer();
		
		if (server != null && server.length() > 0)
			writeKeyword(225, server, OEFBuilderSeparator.NEWLINE);
	
		List<TableAssignment> tableMapAssignments = tableMap.getTableAssignments();
		
		builder.writeLeftParen();
		builder.increaseIndent();
		
		int i = 0;
		// Table assignments are separated by a comma and a line break, with nothing after the last
		// one; an empty list gives empty parentheses.
		for (TableAssignment tableMapAssignment : tableMapAssignments) {
			
			write(tableMapAssignment);
			
			if (i < tableMapAssignments.size() - 1) {
				
				builder.writeComma();
				builder.writeCRLF();
				
			}
			
			i++;
			
		}
		
		builder.writeRightParen();
		builder.decreaseIndent();
		builder.writeCRLF();
		
		// Each object kind gets its own keyword token. Groups with no assignments are left out
		// completely by writeObjectAssignments.
		writeObjectAssignments(
				97,
				tableMap.getAssemblies());
		writeObjectAssignments(
				98,
				tableMap.getDefaults());
		writeObjectAssignments(
				99,
				tableMap.getFunctions());
		writeObjectAssignments(
				100,
				tableMap.getPackages());
		writeObjectAssignments(
				101,
				tableMap.getPartitionFunctions());
		writeObjectAssignments(
				102,
				tableMap.getPartitionSchemes());
		writeObjectAssignments(
				103,
				tableMap.getProcedures());
		writeObjectAssignments(
				104,
				tableMap.getRules());
		writeObjectAssignments(
				105,
				tableMap.getSequences());
		writeObjectAssignments(
				106,
				tableMap.getUserDefinedTypes());
		writeObjectAssignments(
				107,
				tableMap.getViews());
		
		List<ArchiveAction> archiveActions = tableMap.getArchiveActions();
		
		i = 0;
		for (ArchiveAction archiveAction : archiveActions) {
			
			write(archiveAction);
			
			if (i < archiveActions.size() - 1)
				builder.writeComma();
			
			builder.writeCRLF();
			
			i++;
			
		}
			
		builder.decreaseIndent();
		
	}
	
	/**
	 * Writes one group of object name assignments under the given keyword, in parentheses,
	 * separated by a comma and a line break. A null or empty list writes nothing, not even the
	 * keyword.
	 */
	private void writeObjectAssignments(int objectKeywordLiteral, List<ObjectAssignment> objectAssignments)
			throws IOException {
		
		if (objectAssignments != null && objectAssignments.size() > 0) {
			
			int i = 0;
			writeKeyword(objectKeywordLiteral, OEFBuilderSeparator.SPACE);
			builder.increaseIndent();
			builder.writeLeftParen();
			
			for (ObjectAssignment objectAssignment : objectAssignments) {
				
				builder.writeAssignment(objectAssignment.getLeft(), objectAssignment.getRight());
				
				if (i < objectAssignments.size() - 1) {
					builder.writeComma();
					builder.writeCRLF();
				}
				
				i++;
				
			}
			
			builder.writeRightParen();
			builder.decreaseIndent();
			builder.writeCRLF();
			
		}
		
	}
	
	/**
	 * Writes one table assignment as a left-equals-right pair, then the optional column map name.
	 * If the assignment has archive actions, they follow in an indented, parenthesised block on
	 * the next line, separated by commas.
	 */
	private void write(TableAssignment tableMapAssignment) throws IOException {
		
		builder.writeAssignment(tableMapAssignment.getLeft(), 
				tableMapAssignment.getRight());
		
		String columnMapName = tableMapAssignment.getColumnMapName();
		
		// A null column map name leaves out both the space and the keyword, though an empty string
		// is still written.
		if (columnMapName != null) {
			
			builder.writeSpace();
			writeKeyword(77, columnMapName, null);
			
		}
		
		List<ArchiveAction> archiveActions = tableMapAssignment.getArchiveActions();
		
		if (archiveActions != null && archiveActions.size() > 0) {
			
			builder.increaseIndent();
			builder.writeCRLF();
			builder.writeLeftParen();
			
			int i = 0;
			for (ArchiveAction archiveAction : archiveActions) {
				
				write(archiveAction);
				
				if (i < archiveActions.size() - 1) {
					
					builder.writeComma();
					builder.writeCRLF();
					
				}
				
				i++;
				
			}
			
			builder.writeRightParen();
			builder.decreaseIndent();
			builder.writeCRLF();
			
		}

	}
	
	/**
	 * Writes a variable in parentheses: its name, the required delimited prompt, and the default
	 * value, quoted, only when non-null.
	 */
	private void write(Variable variable) throws IOException {
		
		writeKeyword(22, OEFBuilderSeparator.SPACE);
		
		builder.writeLeftParen();
		
		builder.writeName(variable.getName());
		builder.writeSpace();
		
		writeDelimitedString(23, variable.getPrompt(), OEFBuilderSeparator.SPACE);
		
		if (variable.getDefaultValue() != null)
			builder.writeQuotedString(OEFANTLRUtilities.getTokenText(24), variable.getDefaultValue());
		
		builder.writeRightParen();
		
	}
	
	/**
	 * Writes one access definition table: a parenthesised header line of options, then the
	 * indented correlation name, columns, where clause, sort columns, archive actions, file
	 * attachments and archive indexes. The closing parenthesis comes after the last of these.
	 */
	private void write(Table table) throws IOException {
		
		writeKeyword(28, OEFBuilderSeparator.SPACE);
		
		builder.writeLeftParen();
		
		builder.writeName(table.getName());
		builder.writeSpace();
		
		// This keyword always gets the fixed value SUID, not a value from the model.
		writeKeyword(29, "SUID", OEFBuilderSeparator.SPACE);		
		writeKeyword(30, table.getReference(), null);		
		
		// Optional flags and counts each bring their own leading space, because the clause before
		// them ends with no separator.
		if (table.getDeleteAfterArchive() != YesNoChoice.NULL) {
			
			builder.writeSpace();
			writeKeyword(31, table.getDeleteAfterArchive(), null);
			
		}
		
		if (table.getExtractUncommittedRows() != YesNoChoice.NULL) {
			
			builder.writeSpace();
			writeKeyword(32, table.getExtractUncommittedRows(), null);
			
		}
		
		// Extract frequency and limit are written only when positive; zero or a negative value
		// leaves them out.
		if (table.getExtractFrequency() > 0) {
			
			builder.writeSpace();
			writeKeyword(33, table.getExtractFrequency(), null);
			
		}
		
		if (table.getExtractLimit() > 0) {
			
			builder.writeSpace();
			writeKeyword(34, table.getExtractLimit(), null);
			
		}
		
		builder.writeSpace();
		
		writeKeyword(221, table.getPredicateOperator(), OEFBuilderSeparator.SPACE);
		// A zero variable delimiter means none is set.
		if (table.getVariableDelimiter() != 0)
			writeKeyword(35, table.getVariableDelimiter(), OEFBuilderSeparator.SPACE);
		writeKeyword(36, table.getColumnsModified(), OEFBuilderSeparator.NEWLINE);
		
		builder.increaseIndent();
		
		if (table.getCorrelationName() != null)
			writeKeyword(37, table.getCorrelationName(), OEFBuilderSeparator.NEWLINE);
		
		List<Column> columns = table.getColumns();
		
		for (Column column : columns) {
			
			write(column);
			builder.writeCRLF();
			
		}
		
		// The where clause is tested only against null, so an empty clause is still written.
		if (table.getWhereClause() != null)
			writeDelimitedString(226, table.getWhereClause(), OEFBuilderSeparator.SPACE);
		
		List<SortColumn> sortColumns = table.getSortColumns();
		
		if (sortColumns.size() > 0) {
			
			write(sortColumns);
			builder.writeCRLF();
			
		}
		
		List<ArchiveAction> archiveActions = table.getArchiveActions();
		
		for (int i = 0; i < archiveActions.size(); i++) {

			ArchiveAction archiveAction = archiveActions.get(i);
			
			write(archiveAction);
			
			if (i != archiveActions.size() - 1)
				builder.writeComma();
			
			builder.writeCRLF();
			
		}
		
		List<FileAttachment> fileAttachments = table.getFileAttachments();
		
		for (FileAttachment fileAttachment : fileAttachments) {
			
			write(fileAttachment);
			builder.writeCRLF();
			
		}
		
		List<ArchiveIndex> archiveIndexes = table.getArchiveIndexes();
		
		for (ArchiveIndex archiveIndex : archiveIndexes) {
			
			write(archiveIndex);
			builder.writeCRLF();
			
		}
		
		builder.decreaseIndent();
		
		builder.writeRightParen();
		
	}
	
	/**
	 * Writes an access definition relationship in parentheses. The first line holds the delimited
	 * name, status, usage, the two question answers under the literal keywords Q1 and Q2, the
	 * limit and the type. The parent and child table clauses follow on the next, indented line.
	 */
	private void write(AccessDefinitionRelationship relationship) throws IOException {
		
		writeKeyword(56, OEFBuilderSeparator.SPACE);
		builder.writeLeftParen();
		
		builder.writeDelimitedString(relationship.getName(), OEFBuilderSeparator.SPACE);
		
		writeKeyword(57, relationship.getStatus(), OEFBuilderSeparator.SPACE);
		writeKeyword(58, relationship.getUsage(), OEFBuilderSeparator.SPACE);
		
		builder.writeKeywords("Q1", relationship.getQuestion1());
		builder.writeSpace();
		
		builder.writeKeywords("Q2", relationship.getQuestion2());
		builder.writeSpace();
		
		writeKeyword(61, relationship.getLimit(), OEFBuilderSeparator.SPACE);
		writeKeyword(62, relationship.getType(), OEFBuilderSeparator.NEWLINE);
		
		builder.increaseIndent();
		
		writeKeyword(63, relationship.getParentTableName(), OEFBuilderSeparator.SPACE);
		
		// Access choices equal to NULL and key limits of zero or less are left out for both parent
		// and child.
		if (relationship.getParentTableAccess() != DefaultKeyScanChoice.NULL)
			writeKeyword(64, relationship.getParentTableAccess(), OEFBuilderSeparator.SPACE);
		
		if (relationship.getParentKeyLimit() > 0)
			writeKeyword(65, relationship.getParentKeyLimit(), OEFBuilderSeparator.SPACE);
		
		// The child table name has no separator, so every optional child clause after it supplies
		// its own leading space.
		writeKeyword(66, relationship.getChildTableName(), null);
		
		if (relationship.getChildTableAccess() != DefaultKeyScanChoice.NULL) {
			
			builder.writeSpace();			
			writeKeyword(67, relationship.getChildTableAccess(), null);
			
		}
		
		if (relationship.getChildKeyLimit() > 0) {
			
			builder.writeSpace();
			writeKeyword(68, relationship.getChildKeyLimit(), null);
			
		}
		
		builder.writeRightParen();	
		builder.decreaseIndent();
		
	}

	
	/**
	 * Writes one column in parentheses: the name, displayed flag, the fixed value U, the heading
	 * value, the native LOB and extract flags, then the association and predicate when non-null.
	 */
	private void write(Column column) throws IOException {
		
		writeKeyword(38, OEFBuilderSeparator.SPACE);
		
		builder.writeLeftParen();
		
		builder.writeName(column.getName());
		builder.writeSpace();
		
		writeKeyword(39, column.getDisplayed(), OEFBuilderSeparator.SPACE);
		writeKeyword(29, "U", OEFBuilderSeparator.SPACE);
		
		// Heading display and heading position are joined as strings with no separator into one
		// keyword value; both must be non-null.
		String headingOutput 
				= column.getHeadingDisplay().toString() + column.getHeadingPosition().toString();
		writeKeyword(40, headingOutput, OEFBuilderSeparator.SPACE);
		
		writeKeyword(41, column.getNativeLOB(), OEFBuilderSeparator.SPACE);
		writeKeyword(42, column.getExtract(), null);
		
		if (column.getAssociation() != null) {
			
			builder.writeSpace();
			writeKeyword(43, column.getAssociation(), null);
			
		}
		
		if (column.getPredicate() != null) {
			
			builder.writeSpace();
			writeDelimitedString(45, column.getPredicate(), null);
			
		}
		
		builder.writeRightParen();
		
	}
	
	/**
	 * Writes the sort column list in parentheses. Each entry is the sort order enumerator followed
	 * by the column name, and entries are separated by a comma and a space.
	 */
	private void write(List<SortColumn> sortColumns) throws IOException {
		
		writeKeyword(46, OEFBuilderSeparator.SPACE);
		
		builder.writeLeftParen();
		
		int count = 0;
		for (SortColumn sortColumn : sortColumns) {
			
			if (count > 0)
				builder.writeCommaSpace();
			
			// No space is written between order and name here, so any spacing between them is left
			// to the builder's enumerator writer.
			builder.writeEnumerator(sortColumn.getOrder());
			builder.writeName(sortColumn.getName());
			count++;
			
		}
		
		builder.writeRightParen();
		
	}
	
	/**
	 * Writes one archive action in parentheses: the action itself, then the same-as target,
	 * database alias, where clause, both delimiters and the error handling. Each is written only
	 * when set, and each is preceded by a space.
	 */
	private void write(ArchiveAction archiveAction) throws IOException {
		
		writeKeyword(69, OEFBuilderSeparator.SPACE);
		builder.writeLeftParen();
		
		writeKeyword(70, archiveAction.getAction(), null);
		
		if (archiveAction.getSameAs() != null) {
			
			builder.writeSpace();			
			writeKeyword(71, archiveAction.getSameAs(), null);
			
		}
		
		if (archiveAction.getDbAlias() != null) {
			
			builder.writeSpace();			
			writeKeyword(72, archiveAction.getDbAlias(), null);
			
		}
		
		if (archiveAction.getWhereClause() != null) {
				
			builder.writeSpace();	
			writeDelimitedString(226, archiveAction.getWhereClause(), null);
			
		}
		
		// Delimiters of zero mean "not set", and an error handling value equal to NULL is left
		// out.
		if (archiveAction.getDelimiter() != 0) {
			
			builder.writeSpace();			
			writeKeyword(73, archiveAction.getDelimiter(), null);
				
		}
		
		if (archiveAction.getAccessDefinitionDelimiter() != 0) {
			
			builder.writeSpace();
			writeKeyword(74, archiveAction.getAccessDefinitionDelimiter(), null);
				
		}
		
		if (archiveAction.getOnError() != OnError.NULL) {
			
			builder.writeSpace();			
			writeKeyword(75, archiveAction.getOnError(), null);
				
		}
		
		builder.writeRightParen();
		
	}
	
	/**
	 * Writes a file attachment block: the prefix and optional trigger, then the stop, delete and
	 * include-default-paths flags. After those come the name parts in parentheses on a new line
	 * and, when the list is non-empty, an indented search path block. All of it is indented inside
	 * an outer pair of parentheses.
	 */
	private void write(FileAttachment fileAttachment) throws IOException {
		
		writeKeyword(47, OEFBuilderSeparator.SPACE);
		
		builder.writeLeftParen();
		builder.writeCRLF();
		
		builder.increaseIndent();
		
		writeKeyword(48, fileAttachment.getPrefix(), null);
		
		if (fileAttachment.getTrigger() != null) {
			
			builder.writeSpace();			
			writeKeyword(49, fileAttachment.getTrigger(), null);
			
		}
		
		builder.writeSpace();
		
		writeKeyword(50, fileAttachment.getStop(), OEFBuilderSeparator.SPACE);
		writeKeyword(51, fileAttachment.getDeleteFile(), OEFBuilderSeparator.SPACE);
		writeKeyword(52, fileAttachment.getIncludeDefaultPaths(), OEFBuilderSeparator.NEWLINE);
		
		writeKeyword(53, OEFBuilderSeparator.SPACE);
		
		builder.writeLeftParen();
		
		List<String> nameParts = fileAttachment.getNameParts();
		
		int count = 0;
		// Name parts are separated only by a space, not a comma.
		for (String namePart : nameParts) {
			
			if (count > 0)
				builder.writeSpace();
			
			builder.writeName(namePart);
			count++;
			
		}
		
		builder.writeRightParen();
		
		builder.writeCRLF();
		
		List<String> searchPaths = fileAttachment.getSearchPaths();
		
		// When search paths exist, each is written delimited on its own line inside parentheses,
		// and the block ends with a line break.
		if (searchPaths.size() > 0) {
			
			writeKeyword(54, OEFBuilderSeparator.SPACE);
			builder.writeLeftParen();
			
			builder.writeCRLF();			
			builder.increaseIndent();
			
			for (String searchPath : searchPaths)	
				builder.writeDelimitedString(searchPath, OEFBuilderSeparator.NEWLINE);
			
			builder.decreaseIndent();			
			builder.writeRightParen();
			
			builder.writeCRLF();
			
		}
		
		builder.decreaseIndent();
		builder.writeRightParen();
		
	}
	
	/**
	 * Writes an archive index as its name and then its column names in parentheses, all separated
	 * by a comma and a space. With no columns the output ends with that comma and space before the
	 * closing parenthesis.
	 */
	private void write(ArchiveIndex archiveIndex) throws IOException {
		
		writeKeyword(55, OEFBuilderSeparator.SPACE);
		builder.writeLeftParen();

		builder.writeName(archiveIndex.getName());
		builder.writeCommaSpace();
		
		List<String> columnNames = archiveIndex.getColumnNames();
		
		int count = 0;
		for (String columnName : columnNames) {
			
			if (count > 0)
				builder.writeCommaSpace();
			
			builder.writeName(columnName);
			count++;
			
		}
		
		builder.writeRightParen();
		
	}

}
