/*
 * Holds the settings and field layout of one unit of masking or comparison work. These cover
 * input, output and metadata locations, file format details, error limits, and either a flat list
 * of CSV-style values or XML nodes with their elements, plus segments. Gson annotations give the
 * JSON keys and FNV annotations the FNV serialization keys, while transient fields hold runtime
 * state set by other code, such as ciphers, resolved files and the exception output. The key
 * sequence and the flattened element array are computed lazily and cached, so values and nodes
 * must be complete before either getter is first called.
 */
package com.ibm.nex.mod.workqueue;

import com.google.gson.annotations.SerializedName;
import com.ibm.nex.mod.fnv.annotation.FNVListType;
import com.ibm.nex.mod.fnv.annotation.FNVObjectType;
import com.ibm.nex.mod.fnv.annotation.FNVSerializationRule;
import com.ibm.nex.mod.fnv.annotation.FNVTransient;
import com.ibm.nex.mod.io.TextFileOutput;
import com.ibm.nex.mod.workqueue.cobol.CobolMetadata;
import com.ibm.nex.mod.workqueue.csv.Value;
import com.ibm.nex.mod.workqueue.xml.Element;
import com.ibm.nex.mod.workqueue.xml.Node;
import com.ibm.nex.odpp.converter.StringToURIConverter;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;

public class WorkItem {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	/**
	 * Kept out of FNV serialization but returned by getFNVListId.
	 */
	@SerializedName("workitemname")
	@FNVTransient
	private String workItemName;
	
    public static final long MAX_ERROR_COUNT = 999999999999L;
	
	@FNVSerializationRule(value="input", escaped=false)
	private String input;
	
	@FNVSerializationRule(value="output", escaped=false)
	private String output;
	
	@SerializedName("hadoopcache")
	@FNVSerializationRule(value="hadoopcache", escaped=false)
	private String hadoopCache;

	@SerializedName("filepattern")
	private String filePattern;
	
	/**
	 * The transient modifier keeps this out of Java serialization and, under Gson's default
	 * settings, out of JSON output as well.
	 */
	@SerializedName("replace")
	@FNVTransient
	private transient YesOrNo replace;
	
	/**
	 * ProviderStringValidator handles only CSV and XML; any other type is reported there as
	 * unsupported.
	 */
	@SerializedName("filetype")
	private FileType fileType;
	
	@FNVSerializationRule("fielddelimiter")
	private String delimiter;
	
	/**
	 * Like escapeCharacter, an unset char field holds the char value zero, Java's default for char
	 * fields.
	 */
	@SerializedName("datadelimiter")
	private char dataDelimiter;
	
	@SerializedName("escapecharacter")
	private char escapeCharacter;
	
	@FNVSerializationRule("parallel")
	private Parallelize parallelize;
	
	@SerializedName("strictmetadata")
	private YesOrNo strictMetadata;
	
	@SerializedName("bulksize")
	private int bulkSize = 0;
	
	@SerializedName("continueonerror")
	private YesOrNo continueOnError;
	
	@FNVSerializationRule(value="metadata", escaped=false)
	private String metadataLocation;
	
	/**
	 * Excluded from FNV serialization; only metadataLocation is written there.
	 */
	@FNVTransient
	private CobolMetadata metadata;
	
	/**
	 * Both error limits default to 0 until set.
	 */
	@SerializedName("maxerrorfile")
	private long maxErrorFile = 0L;
	
	@SerializedName("maxerrorrun")
	private long maxErrorRun = 0L;
	
	/**
	 * getKeySequence uses this list in preference to nodes whenever it is non-null and non-empty.
	 */
	@FNVSerializationRule(value="field", inlined=true )
	@FNVListType(object=@FNVObjectType(field="name"))
	private List<Value> values = new ArrayList<Value>();
	
	/**
	 * Runtime-only state: the transient modifier keeps these out of Java serialization and out of
	 * JSON under Gson's default rules.
	 */
	private transient Cipher encryptionCipher = null;
	private transient Cipher decryptionCipher = null;
	private transient File actualOutputFile = null;
	private transient File actualInputFile = null;
	
	@FNVSerializationRule("segment")
	private List<Segment> segments = new ArrayList<Segment>();
	
	@FNVSerializationRule("node")
	@FNVListType(object=@FNVObjectType(field="path"))
	private List<Node> nodes = new ArrayList<Node>();
	
	@FNVSerializationRule("action" )
	private Run run;
	
	/**
	 * Caches filled by the first call of getKeySequence and getElementArray; values, nodes or
	 * elements added afterwards are not reflected in them.
	 */
	private transient int[] keySequence;
	private transient Element[] elementArray;
	private transient TextFileOutput exceptionOutput = null;

	
	@SerializedName("charsetname")
	private String charsetName = null;

	/**
	 * Defaults to yes when no value is supplied.
	 */
	@SerializedName("processescapecharacters")
	private YesOrNo processEscapeCharacters = YesOrNo.yes;

	/**
	 * Converts input with StringToURIConverter and turns any RuntimeException into a null result,
	 * so callers must check for null.
	 */
	public URI getInputAsURI() {
		try {
			StringToURIConverter cnv = new StringToURIConverter();
			return cnv.convert(input);
		} catch (RuntimeException e) {
			return null;
		}
	}
	
	/**
	 * Same null-on-RuntimeException conversion as getInputAsURI, applied to output.
	 */
	public URI getOutputAsURI() {
		try {
			StringToURIConverter cnv = new StringToURIConverter();
			return cnv.convert(output);
		} catch (RuntimeException e) {
			return null;
		}
	}

	public String getFilePattern() {
		return this.filePattern;
	}

	public void setFilePattern(String filePattern) {
		this.filePattern = filePattern;
	}

	public YesOrNo getReplace() {
		return this.replace;
	}

	/**
	 * True only for YesOrNo.yes; no and null both give false.
	 */
	public boolean isReplace() {
		if (this.replace == YesOrNo.yes) {
			return true;
		}
		else {
			return false;
		}
	}

	public void setReplace(YesOrNo replace) {
		this.replace = replace;
	}
	
	/**
	 * Always stores yes or no, never null.
	 */
	public void setReplaceAsBoolean(boolean replace) {
		if (replace) { 
			this.replace = YesOrNo.yes;
		}
		else {
			this.replace = YesOrNo.no;
		}
	}

	public FileType getFileType() {
		return fileType;
	}

	public void setFileType(FileType fileType) {
		this.fileType = fileType;
	}

	public String getDelimiter() {
		return delimiter;
	}

	public void setDelimiter(String delimiter) {
		this.delimiter = delimiter;
	}

	public Parallelize getParallelize() {
		return parallelize;
	}

	public void setParallelize(Parallelize parallelize) {
		this.parallelize = parallelize;
	}
	
	public int getBulkSize() {
		return this.bulkSize;
	}
	
	public void setBulkSize(int bulkSize) {
		this.bulkSize = bulkSize;
	}

	public YesOrNo getContinueOnError() {
		return this.continueOnError;
	}

	public void setContinueOnError(YesOrNo continueOnError) {
		this.continueOnError = continueOnError;
	}
	
	/**
	 * True only for YesOrNo.yes; no and null both give false.
	 */
	public boolean isContinueOnError() {
			
			if (this.continueOnError == YesOrNo.yes)
			{
				return true;
			}
			else
			{
				return false;
			}
	}
	
	public void setContinueOnErrorAsBoolean(boolean continueOnError) {
		if (continueOnError) { 
			this.continueOnError = YesOrNo.yes;
		}
		else {
			this.continueOnError = YesOrNo.no;
		}
	}
	
	public String getMetadataLocation() {
		return metadataLocation;
	}
	
	public void setMetadataLocation(String metadataLocation) {
		this.metadataLocation = metadataLocation;
	}
	
	/**
	 * Same null-on-RuntimeException conversion as getInputAsURI, applied to metadataLocation.
	 */
	public URI getMetadataLocationAsURI() {
		try {
			StringToURIConverter cnv = new StringToURIConverter();
			return cnv.convert(metadataLocation);
		} catch (RuntimeException e) {
			return null;
		}
	}

	/**
	 * Replaces the list but leaves a key sequence already cached from the old values in place.
	 */
	public void setValues(List<Value> values) {
		this.values = values;
	}

	public void setSegments(List<Segment> segments) {
		this.segments = segments;
	}

	public List<Value> getValues() {
		return this.values;
	}

	public List<Segment> getSegments() {
		return segments;
	}

	public Run getRun() {
		return run;
	}

	public void setRun(Run run) {
		this.run = run;
	}

	public String getCharsetName() {
		return charsetName;
	}

	public void setCharsetName(String charsetName) {
		this.charsetName = charsetName;
	}

	public YesOrNo getProcessEscapeCharacters() {
		return processEscapeCharacters;
	}

	public void setProcessEscapeCharacters(YesOrNo processEscapeCharacters) {
		this.processEscapeCharacters = processEscapeCharacters;
	}
	
	public void setDataDelimiter(char dataDelimiter) {
		this.dataDelimiter = dataDelimiter;
	}
	
	public char getDataDelimiter() {
		return dataDelimiter;
	}
	
	public void setEscapeCharacter(char escapeChar) {
		this.escapeCharacter = escapeChar;
	}
	public char getEscapeCharacter() {
		return this.escapeCharacter;
	}

	/**
	 * Replaces the list; an element array or key sequence already cached from the old nodes is
	 * kept.
	 */
	public void setNodes(List<Node> nodes) {
		this.nodes = nodes;
	}
	
	public List<Node> getNodes() {
		return this.nodes;
	}
	
	public String getHadoopCache() {
		return hadoopCache;
	}

	public void setHadoopCache(String hadoopCache) {
		this.hadoopCache = hadoopCache;
	}
	
	/**
	 * Same null-on-RuntimeException conversion as getInputAsURI, applied to hadoopCache.
	 */
	public URI getHadoopCacheAsURI() {
		try {
			StringToURIConverter cnv = new StringToURIConverter();
			return cnv.convert(hadoopCache);
		} catch (RuntimeException e) {
			return null;
		}
	}
	
	/**
	 * Builds, once, the 1-based field ordinals of the key fields, ordered by key number. A
	 * positive key is used as index key-1 into a scratch array that records the field's ordinal,
	 * and gaps are then squeezed out. For values A (key 2), B (key 0) and C (key 1), the scratch
	 * array is [3, 1, -1] and the result is [3, 1]. Key numbers must lie between 1 and the field
	 * count, or the index falls outside the scratch array.
	 */
	public int[] getKeySequence() {
		if (keySequence == null) {
			// Values take precedence; only when the list is null or empty are the XML node
			// elements used.
			if (values != null && !values.isEmpty()) {
				int[] keys = new int[values.size()];
				// -1 marks key numbers that no field claimed, and the compaction loop drops them
				// because it keeps only positive entries.
				Arrays.fill(keys, -1);
				
				int numKeyComponents = 0;
				int fieldOrdinal = 0;
				for (Value value : values) {
					fieldOrdinal++;
					int keyValue = value.getKey();
					if (keyValue > 0) {
						numKeyComponents++;
						keys[keyValue - 1] = fieldOrdinal;
					}
				}
				
				// The length is the count of positive keys, so with only keys 1 and 3 among three
				// fields the result has two entries.
				keySequence = new int[numKeyComponents];
				int keySequenceIdx = 0;
				for (int i = 0, length = keys.length; i < length; i++) {
					int key = keys[i];
					if (key > 0) {
						keySequence[keySequenceIdx] = key;
						keySequenceIdx++;
					}
				}
			}
			else {
				// Ordinals run across all nodes in order, so the second node's first element
				// continues the numbering after the first node's last element.
				int numberOfElements = 0;
				for (Node node : nodes) {
					numberOfElements += node.getElements().size();
				}
				int[] keys = new int[numberOfElements];
				Arrays.fill(keys, -1);
				
				int numKeyComponents = 0;
				int fieldOrdinal = 0;
				for (Node node : nodes) {
					for (Element element : node.getElements()) {
						fieldOrdinal++;
						int keyValue = element.getKey();
						if (keyValue > 0) {
							numKeyComponents++;
							keys[keyValue - 1] = fieldOrdinal;
						}
					}
				}
				
				keySequence = new int[numKeyComponents];
				int keySequenceIdx = 0;
				for (int i = 0, length = keys.length; i < length; i++) {
					int key = keys[i];
					if (key > 0) {
						keySequence[keySequenceIdx] = key;
						keySequenceIdx++;
					}
				}
			}
		}
		return keySequence;
	}
	
	/**
	 * Replaces the cache directly; passing null makes the next getKeySequence call rebuild it from
	 * the current values or nodes.
	 */
	public void setKeySequence(int[] keySequence) {
		this.keySequence = keySequence;
	}

	public long getMaxErrorFile() {
		return maxErrorFile;
	}

	public void setMaxErrorFile(long maxErrorFile) {
		this.maxErrorFile = maxErrorFile;
	}

	public long getMaxErrorRun() {
		return maxErrorRun;
	}
	
	public void setMaxErrorRun(long maxErrorRun) {
		this.maxErrorRun = maxErrorRun;
	}

	public String getInput() {
		return input;
	}

	public void setInput(String input) {
		this.input = input;
	}

	public String getOutput() {
		return output;
	}

	public void setOutput(String output) {
		this.output = output;
	}
	
	public String getWorkItemName() {
		return workItemName;
	}

	public void setWorkItemName(String workItemName) {
		this.workItemName = workItemName;
	}

	public Cipher getEncryptionCipher() {
		return encryptionCipher;
	}

	public void setEncryptionCipher(Cipher encryptionCipher) {
		this.encryptionCipher = encryptionCipher;
	}

	public Cipher getDecryptionCipher() {
		return decryptionCipher;
	}

	public void setDecryptionCipher(Cipher decryptionCipher) {
		this.decryptionCipher = decryptionCipher;
	}
	
	public File getActualOutputFile() {
		return actualOutputFile;
	}

	public void setActualOutputFile(File actualOutputFile) {
		this.actualOutputFile = actualOutputFile;
	}

	public File getActualInputFile() {
		return actualInputFile;
	}

	public void setActualInputFile(File actualInputFile) {
		this.actualInputFile = actualInputFile;
	}

	public YesOrNo getStrictMetadata() {
		return this.strictMetadata;
	}

	public void setStrictMetadata(YesOrNo strictMetadata) {
		this.strictMetadata = strictMetadata;
	}
	
	/**
	 * Null and no both give false; only YesOrNo.yes gives true.
	 */
	public boolean isStrictMetadata() {			
		if (this.strictMetadata == null || !(this.strictMetadata.equals(YesOrNo.yes))) {
			return false;
		}
		else {
			return true;
		}
	}
	
	public String getFNVListId() {
		return workItemName;
	}

	/**
	 * Creates and appends an empty Value. A String first argument becomes its name, and any other
	 * arguments are ignored. The appended object is returned so the caller can fill it in place.
	 */
	public Value addValues(Object ... args) {
		Value ret = new Value();
		values.add(ret);
		if ((args.length > 0) && (args[0] instanceof String)) {
			ret.setName((String) args[0]);
		}
		return ret;
	}
	
	/**
	 * Same pattern as addValues, but a String first argument becomes the new node's path.
	 */
	public Node addNodes(Object ... args) {
		Node ret = new Node();
		nodes.add(ret);
		if ((args.length > 0) && (args[0] instanceof String)) {
			ret.setPath((String) args[0]);
		}
		return ret;
	}
	
	/**
	 * Same pattern as addValues, but a String first argument becomes the new segment's mask.
	 */
	public Segment addSegments(Object ... args) {
		Segment ret = new Segment();
		segments.add(ret);
		if ((args.length > 0) && (args[0] instanceof String)) {
			ret.setMask((String) args[0]);
		}
		return ret;
	}
	
	/**
	 * Flattens all nodes' elements, in node order, into one cached array. When values is empty,
	 * this is the order that numbers XML fields in getKeySequence, so ordinal n there refers to
	 * elementArray[n-1].
	 */
	public Element[] getElementArray() {
		if (elementArray == null) {
			int numElements = 0;
			for (Node node : nodes) {
				numElements += node.getElements().size();
			}
			elementArray = new Element[numElements];
			
			int idx = 0;
			for (Node node : nodes) {
				for (Element element : node.getElements()) {
					elementArray[idx] = element;
					idx++;
				}
			}
		}
		return elementArray;
	}
	
	public TextFileOutput getExceptionOutput() {
		return exceptionOutput;
	}
	
	public void setExceptionOutput(TextFileOutput exceptionOutput) {
		this.exceptionOutput  = exceptionOutput;
	}
	
	public CobolMetadata getMetadata() {
		return metadata;
	}
	
	public void setMetadata(CobolMetadata metadata) {
		this.metadata = metadata;
	}

}
