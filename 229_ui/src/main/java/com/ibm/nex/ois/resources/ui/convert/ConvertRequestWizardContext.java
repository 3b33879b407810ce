package com.ibm.nex.ois.resources.ui.convert;

import com.ibm.nex.ois.resources.ui.InsertLoadRequestWizardContext;
import com.ibm.nex.ois.resources.ui.extract.ExtractRequestWizardContext;

import java.util.ArrayList;
import java.util.List;

/**
 * This class stores data for convert request wizard.
 * 
 *
 */
public class ConvertRequestWizardContext extends
		InsertLoadRequestWizardContext {

	/**
	 * State shared by all convert wizard pages; each page reads and writes the fields for its own
	 * page.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	// Context of the parent extract request
	private ExtractRequestWizardContext parentExtractContext;

	// Fields for supporting distributed table mapping page
	private List<DestinationDatasetEntry> destinationDatasetEntries = new ArrayList<DestinationDatasetEntry>();
	private List<String> treeTableNamesList = new ArrayList<String>();
	private List<String> availableColumnsList = new ArrayList<String>();
	private List<GeneratedRowEntry> generatedRowEntryList = new ArrayList<GeneratedRowEntry>();
	private List<DistributedSelectedTableEntry> selectedTablesList = new ArrayList<DistributedSelectedTableEntry>();

	// Fields for supporting convert request process properties page
	private String destinationFileName;
	private SourceFileType sourceFileType;
	private DestinationFileType destinationFileType;
	private boolean overwriteSourceFile;
	private boolean compressDestinationFile;

	/**
	 * @return the parentExtractContext
	 */
	public ExtractRequestWizardContext getParentExtractContext() {
		return parentExtractContext;
	}

	/**
	 * @param parentExtractContext
	 *            the parentExtractContext to set
	 */
	public void setParentExtractContext(
			ExtractRequestWizardContext parentExtractContext) {
		this.parentExtractContext = parentExtractContext;
	}

	// Fields for supporting convert request processing options page
	private int discardRowLimit = 0;
	private boolean includeFileAttachments;
	private boolean sortDestinationRows;

	// Fields for supporting default destination dsn page
	private String defaultDestinationDSN;
	
	// Fields for supporting distributed convert csv properties page
	private boolean generateFileHeader;
	private String beginningLabel;
	private String endLabel;
	/**
	 * Delimiters are boxed Characters so that null can mean no value was set.
	 */
	private Character headerDelimiter;
	private boolean useColumnLabels;
	private Character fieldDelimiter;
	private Character stringDelimiter;
	private Character delimiterEscapeCharacter;
	private String startTableName;
	private StartAndJoinedTableTreeEntry startTreeEntry;


	/**
	 * @return the compressDestinationFile
	 */
	public boolean isCompressDestinationFile() {
		return compressDestinationFile;
	}

	/**
	 * @param compressDestinationFile
	 *            the compressDestinationFile to set
	 */
	public void setCompressDestinationFile(boolean compressDestinationFile) {
		this.compressDestinationFile = compressDestinationFile;
	}

	/**
	 * @return the overwriteSourceFile
	 */
	public boolean isOverwriteSourceFile() {
		return overwriteSourceFile;
	}

	/**
	 * @param overwriteSourceFile
	 *            the overwriteSourceFile to set
	 */
	public void setOverwriteSourceFile(boolean overwriteSourceFile) {
		this.overwriteSourceFile = overwriteSourceFile;
	}

	/**
	 * @return the destinationFileName
	 */
	public String getDestinationFileName() {
		return destinationFileName;
	}

	/**
	 * @param destinationFileName
	 *            the destinationFileName to set
	 */
	public void setDestinationFileName(String destinationFileName) {
		this.destinationFileName = destinationFileName;
	}

	/**
	 * @param discardRowLimit
	 *            the discardRowLimit to set
	 */
	public void setDiscardRowLimit(int discardRowLimit) {
		this.discardRowLimit = discardRowLimit;
	}

	/**
	 * @return the discardRowLimit
	 */
	public int getDiscardRowLimit() {
		return discardRowLimit;
	}

	/**
	 * @param includeFileAttachments
	 *            the includeFileAttachments to set
	 */
	public void setIncludeFileAttachments(boolean includeFileAttachments) {
		this.includeFileAttachments = includeFileAttachments;
	}

	/**
	 * @return the includeFileAttachments
	 */
	public boolean isIncludeFileAttachments() {
		return includeFileAttachments;
	}

	/**
	 * @param sortDestinationRows
	 *            the sortDestinationRows to set
	 */
	public void setSortDestinationRows(boolean sortDestinationRows) {
		this.sortDestinationRows = sortDestinationRows;
	}

	/**
	 * @return the sortDestinationRows
	 */
	public boolean isSortDestinationRows() {
		return sortDestinationRows;
	}

	/**
	 * @param sourceFileType
	 *            the sourceFileType to set
	 */
	public void setSourceFileType(SourceFileType sourceFileType) {
		this.sourceFileType = sourceFileType;
	}

	/**
	 * @return the sourceFileType
	 */
	public SourceFileType getSourceFileType() {
		return sourceFileType;
	}

	/**
	 * @param destinationFileType
	 *            the destinationFileType to set
	 */
	public void setDestinationFileType(DestinationFileType destinationFileType) {
		this.destinationFileType = destinationFileType;
	}

	/**
	 * @return the destinationFileType
	 */
	public DestinationFileType getDestinationFileType() {
		return destinationFileType;
	}

	/**
	 * @param defaultDestinationDSN
	 *            the defaultDestinationDSN to set
	 */
	public void setDefaultDestinationDSN(String defaultDestinationDSN) {
		this.defaultDestinationDSN = defaultDestinationDSN;
	}

	/**
	 * @return the defaultDestinationDSN
	 */
	public String getDefaultDestinationDSN() {
		return defaultDestinationDSN;
	}

	/**
	 * @param generateFileHeader
	 *            the generateFileHeader to set
	 */
	public void setGenerateFileHeader(boolean generateFileHeader) {
		this.generateFileHeader = generateFileHeader;
	}

	/**
	 * @return the generateFileHeader
	 */
	public boolean isGenerateFileHeader() {
		return generateFileHeader;
	}

	/**
	 * @param beginningLabel
	 *            the beginningLabel to set
	 */
	public void setBeginningLabel(String beginningLabel) {
		this.beginningLabel = beginningLabel;
	}

	/**
	 * @return the beginningLabel
	 */
	public String getBeginningLabel() {
		return beginningLabel;
	}

	/**
	 * @param endLabel
	 *            the endLabel to set
	 */
	public void setEndLabel(String endLabel) {
		this.endLabel = endLabel;
	}

	/**
	 * @return the endLabel
	 */
	public String getEndLabel() {
		return endLabel;
	}

	/**
	 * @param headerDelimiter
	 *            the headerDelimiter to set
	 */
	public void setHeaderDelimiter(Character headerDelimiter) {
		this.headerDelimiter = headerDelimiter;
	}

	/**
	 * @return the headerDelimiter
	 */
	public Character getHeaderDelimiter() {
		return headerDelimiter;
	}

	/**
	 * @param useColumnLabels
	 *            the useColumnLabels to set
	 */
	public void setUseColumnLabels(boolean useColumnLabels) {
		this.useColumnLabels = useColumnLabels;
	}

	/**
	 * @return the useColumnLabels
	 */
	public boolean isUseColumnLabels() {
		return useColumnLabels;
	}

	/**
	 * @param fieldDelimiter
	 *            the fieldDelimiter to set
	 */
	public void setFieldDelimiter(Character fieldDelimiter) {
		this.fieldDelimiter = fieldDelimiter;
	}

	/**
	 * @return the fieldDelimiter
	 */
	public Character getFieldDelimiter() {
		return fieldDelimiter;
	}

	/**
	 * @param stringDelimiter
	 *            the stringDelimiter to set
	 */
	public void setStringDelimiter(Character stringDelimiter) {
		this.stringDelimiter = stringDelimiter;
	}

	/**
	 * @return the stringDelimiter
	 */
	public Character getStringDelimiter() {
		return stringDelimiter;
	}

	/**
	 * @param delimiterEscapeCharacter
	 *            the delimiterEscapeCharacter to set
	 */
	public void setDelimiterEscapeCharacter(Character delimiterEscapeCharacter) {
		this.delimiterEscapeCharacter = delimiterEscapeCharacter;
	}

	/**
	 * @return the delimiterEscapeCharacter
	 */
	public Character getDelimiterEscapeCharacter() {
		return delimiterEscapeCharacter;
	}

	/**
	 * @return the destinationDatasetEntries
	 */
	public List<DestinationDatasetEntry> getDestinationDatasetEntries() {
		// Returns the live list with no setter; callers modify it in place.
		return destinationDatasetEntries;
	}

	/**
	 * @param startTableName
	 *            the startTableName to set
	 */
	public void setStartTableName(String startTableName) {
		this.startTableName = startTableName;
	}

	/**
	 * @return the startTableName
	 */
	public String getStartTableName() {
		return startTableName;
	}

	/**
	 * @param startTreeEntry
	 *            the startTreeEntry to set
	 */
	public void setStartTreeEntry(StartAndJoinedTableTreeEntry startTreeEntry) {
		this.startTreeEntry = startTreeEntry;
	}

	/**
	 * @return the startTreeEntry
	 */
	public StartAndJoinedTableTreeEntry getStartTreeEntry() {
		return startTreeEntry;
	}

	/**
	 * @return the treeTableNamesList
	 */
	public List<String> getTreeTableNamesList() {
		return treeTableNamesList;
	}

	/**
	 * @param generatedRowEntryList
	 *            the generatedRowEntryList to set
	 */
	public void setGeneratedRowEntryList(
			List<GeneratedRowEntry> generatedRowEntryList) {
		this.generatedRowEntryList = generatedRowEntryList;
	}

	/**
	 * @return the generatedRowEntryList
	 */
	public List<GeneratedRowEntry> getGeneratedRowEntryList() {
		return generatedRowEntryList;
	}

	/**
	 * @param availableColumnsList
	 *            the availableColumnsList to set
	 */
	public void setAvailableColumnsList(List<String> availableColumnsList) {
		this.availableColumnsList = availableColumnsList;
	}

	/**
	 * @return the availableColumnsList
	 */
	public List<String> getAvailableColumnsList() {
		return availableColumnsList;
	}

	/**
	 * @param selectedTablesList
	 *            the selectedTablesList to set
	 */
	public void setSelectedTablesList(
			List<DistributedSelectedTableEntry> selectedTablesList) {
		this.selectedTablesList = selectedTablesList;
	}

	/**
	 * @return the selectedTablesList
	 */
	public List<DistributedSelectedTableEntry> getSelectedTablesList() {
		return selectedTablesList;
	}
	
}
