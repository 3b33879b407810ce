package com.ibm.nex.jaxb.oim;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for AbstractExtractRequest complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AbstractExtractRequest", propOrder = { "localAccessDefinition",
		"pointAndShootState", "tableThresholds", "objectList" })
@XmlSeeAlso({ ArchiveRequest.class, ExtractRequest.class })
public abstract class AbstractExtractRequest extends AbstractDistributedRequest {

	// Elements are written in propOrder sequence, with localAccessDefinition first and objectList
	// last. Reordering these fields does not change the XML, but editing propOrder does.
	protected AccessDefinition localAccessDefinition;
	protected PointAndShootState pointAndShootState;
	// Both lists stay null until they are first read through their getter or filled by JAXB; no
	// setter exists for either.
	protected List<TableThreshold> tableThresholds;
	protected List<DatabaseObject> objectList;
	@XmlAttribute(name = "accessDefinitionName")
	protected String accessDefinitionName;
	@XmlAttribute(name = "overrideAccessDefinitionPointAndShootList")
	protected YesNoChoice overrideAccessDefinitionPointAndShootList;
	@XmlAttribute(name = "variableNameValuePairs")
	protected String variableNameValuePairs;
	@XmlAttribute(name = "alwaysPromptForVariableValuesAtRunTime")
	protected YesNoChoice alwaysPromptForVariableValuesAtRunTime;
	@XmlAttribute(name = "ignoreUnknownObjects")
	protected YesNoChoice ignoreUnknownObjects;
	// The row limit is a boxed Long, so null means not given, which is distinct from a limit of 0.
	@XmlAttribute(name = "rowLimit")
	protected Long rowLimit;
	// The connection count is held as a String and is never parsed here, so non-numeric text
	// reaches callers unchanged.
	@XmlAttribute(name = "databaseConnectionCount")
	protected String databaseConnectionCount;
	@XmlAttribute(name = "compressFile")
	protected YesNoChoice compressFile;
	@XmlAttribute(name = "compressionModel")
	protected CompressionModel compressionModel;
	@XmlAttribute(name = "enableActiveCompression")
	protected YesNoChoice enableActiveCompression;
	// The default threshold is also a raw String and is not converted into a number.
	@XmlAttribute(name = "defaultTableThreshold")
	protected String defaultTableThreshold;
	@XmlAttribute(name = "generateStatisticalReport")
	protected YesNoChoice generateStatisticalReport;
	@XmlAttribute(name = "processFileAttachments")
	protected YesNoChoice processFileAttachments;
	@XmlAttribute(name = "includeAliasesAndSynonyms")
	protected YesNoChoice includeAliasesAndSynonyms;
	@XmlAttribute(name = "includeAssemblies")
	protected YesNoChoice includeAssemblies;
	@XmlAttribute(name = "includeDefaults")
	protected YesNoChoice includeDefaults;
	@XmlAttribute(name = "includeFunctions")
	protected YesNoChoice includeFunctions;
	@XmlAttribute(name = "includeIndexes")
	protected YesNoChoice includeIndexes;
	@XmlAttribute(name = "includeMethods")
	protected YesNoChoice includeMethods;
	@XmlAttribute(name = "includePackages")
	protected YesNoChoice includePackages;
	@XmlAttribute(name = "includePartitionFunctions")
	protected YesNoChoice includePartitionFunctions;
	@XmlAttribute(name = "includePartitionSchemes")
	protected YesNoChoice includePartitionSchemes;
	@XmlAttribute(name = "includePrimaryKeys")
	protected YesNoChoice includePrimaryKeys;
	@XmlAttribute(name = "includeProcedures")
	protected YesNoChoice includeProcedures;
	@XmlAttribute(name = "includeRelationships")
	protected YesNoChoice includeRelationships;
	@XmlAttribute(name = "includeRules")
	protected YesNoChoice includeRules;
	@XmlAttribute(name = "includeSequences")
	protected YesNoChoice includeSequences;
	@XmlAttribute(name = "includeTriggers")
	protected YesNoChoice includeTriggers;
	@XmlAttribute(name = "includeUserDefinedTypes")
	protected YesNoChoice includeUserDefinedTypes;
	@XmlAttribute(name = "includeViews")
	protected YesNoChoice includeViews;
	@XmlAttribute(name = "objectDefaultQualifier")
	protected String objectDefaultQualifier;

	/**
	 * Gets the value of the localAccessDefinition property.
	 * 
	 * @return possible object is {@link AccessDefinition }
	 * 
	 */
	public AccessDefinition getLocalAccessDefinition() {
		return localAccessDefinition;
	}

	/**
	 * Sets the value of the localAccessDefinition property.
	 * 
	 * @param value
	 *            allowed object is {@link AccessDefinition }
	 * 
	 */
	public void setLocalAccessDefinition(AccessDefinition value) {
		this.localAccessDefinition = value;
	}

	/**
	 * Gets the value of the pointAndShootState property.
	 * 
	 * @return possible object is {@link PointAndShootState }
	 * 
	 */
	public PointAndShootState getPointAndShootState() {
		return pointAndShootState;
	}

	/**
	 * Sets the value of the pointAndShootState property.
	 * 
	 * @param value
	 *            allowed object is {@link PointAndShootState }
	 * 
	 */
	public void setPointAndShootState(PointAndShootState value) {
		this.pointAndShootState = value;
	}

	/**
	 * Gets the value of the tableThresholds property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the tableThresholds property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getTableThresholds().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link TableThreshold }
	 * 
	 * 
	 */
	public List<TableThreshold> getTableThresholds() {
		// The list is created lazily, so this getter never returns null. Calling it, even only to
		// read, leaves an empty list in the field.
		if (tableThresholds == null) {
			tableThresholds = new ArrayList<TableThreshold>();
		}
		// The live list is returned and is not a copy. Changes made to it are written on the next
		// marshal.
		return this.tableThresholds;
	}

	/**
	 * Gets the value of the objectList property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the objectList property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getObjectList().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link DatabaseObject }
	 * 
	 * 
	 */
	public List<DatabaseObject> getObjectList() {
		// The same lazy creation applies here. An empty objectList is still an empty list rather
		// than null after this call.
		if (objectList == null) {
			objectList = new ArrayList<DatabaseObject>();
		}
		return this.objectList;
	}

	/**
	 * Gets the value of the accessDefinitionName property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAccessDefinitionName() {
		return accessDefinitionName;
	}

	/**
	 * Sets the value of the accessDefinitionName property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAccessDefinitionName(String value) {
		this.accessDefinitionName = value;
	}

	/**
	 * Gets the value of the overrideAccessDefinitionPointAndShootList
	 * property.
	 * 
	 * @return possible object is {@link YesNoChoice }
	 * 
	 */
	public YesNoChoice getOverrideAccessDefinitionPointAndShootList() {
		// The getter hides an absent attribute by returning YesNoChoice.NULL, so callers never
		// receive null. JAXB still writes from the raw field, so an unset value produces no
		// attribute.
		if (overrideAccessDefinitionPointAndShootList == null) {
			return YesNoChoice.NULL;
		} else {
			return overrideAccessDefinitionPointAndShootList;
		}
	}

	/**
	 * Sets the value of the overrideAccessDefinitionPointAndShootList
	 * property.
	 * 
	 * @param value
	 *            allowed object is {@link YesNoChoice }
	 * 
	 */
	public void setOverrideAccessDefinitionPointAndShootList(YesNoChoice value) {
		// Setting null is allowed, and the getter then reports YesNoChoice.NULL again.
		this.overrideAccessDefinitionPointAndShootList = value;
	}

	/**
	 * Gets the value of the variableNameValuePairs property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVariableNameValuePairs() {
		return variableNameValuePairs;
	}

	/**
	 * Sets the value of the variableNameValuePairs property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVariableNameValuePairs(String value) {
		this.variableNameValuePairs = value;
	}

	/**
	 * Gets the value of the alwaysPromptForVariableValuesAtRunTime property.
	 * 
	 * @return possible object is {@link YesNoChoice }
	 * 
	 */
	public YesNoChoice getAlwaysPromptForVariableValuesAtRunTime() {
		// Null is mapped to YesNoChoice.NULL; comparisons should use that constant rather than a
		// null check.
		if (alwaysPromptForVariableValuesAtRunTime == null) {
			return YesNoChoice.NULL;
		} else {
			return alwaysPromptForVariableValuesAtRunTime;
		}
	}

	/**
	 * Sets the value of the alwaysPromptForVariableValuesAtRunTime property.
	 * 
	 * @param value
	 *            allowed object is {@link YesNoChoice }
	 * 
	 */
	public void setAlwaysPromptForVariableValuesAtRunTime(YesNoChoice value) {
		this.alwaysPromptForVariableValuesAtRunTime = value;
	}

	/**
	 * Gets the value of the ignoreUnknownObjects property.
	 * 
	 * @return possible object is {@link YesNoChoice }
	 * 
	 */
	public YesNoChoice getIgnoreUnknownObjects() {
		// When the attribute is absent, the value reads as YesNoChoice.NULL, not as a default of
		// yes or no.
		if (ignoreUnknownObjects == null) {
			return YesNoChoice.NULL;
		} else {
			return ignoreUnknownObjects;
		}
	}

	/**
	 * Sets the value of the ignoreUnknownObjects property.
	 * 
	 * @param value
	 *            allowed object is {@link YesNoChoice }
	 * 
	 */
	public void setIgnoreUnknownObjects(YesNoChoice value) {
		this.ignoreUnknownObjects = value;
	}

	/**
	 * Gets the value of the rowLimit property.
	 * 
	 * @return possible object is {@link Long }
	 * 
	 */
	public Long getRowLimit() {
		// This returns null when no limit was given, so unboxing it without a check throws
		// NullPointerException.
		return rowLimit;
	}

	/**
	 * Sets the value of the rowLimit property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 * 
	 */
	public void setRowLimit(Long value) {
		this.rowLimit = value;
	}

	/**
	 * Gets the value of the databaseConnectionCount property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDatabaseConnectionCount() {
		return databaseConnectionCount;
	}

	/**
	 * Sets the value of the databaseConnectionCount property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDatabaseConnectionCount(String value) {
		this.databaseConnectionCount = value;
	}

	/**
	 * Gets the value of the compressFile property.
	 * 
	 * @return possible object is {@link YesNoChoice }
	 * 
	 */
	public YesNoChoice getCompressFile() {
		// When compressFile is absent, this reads as YesNoChoice.NULL and is not treated as no.
		if (compressFile == null) {
			return YesNoChoice.NULL;
		} else {
			return compressFile;
		}
	}

	/**
	 * Sets the value of the compressFile property.
	 * 
	 * @param value
	 *            allowed object is {@link YesNoChoice }
	 * 
	 */
	public void setCompressFile(YesNoChoice value) {
		this.compressFile = value;
	}

	/**
	 * Gets the value of the compressionModel property.
	 * 
	 * @return possible object is {@link CompressionModel }
	 * 
	 */
	public CompressionModel getCompressionModel() {
		// CompressionModel follows the same rule: an absent value becomes CompressionModel.NULL,
		// never null.
		if (compressionModel == null) {
			return CompressionModel.NULL;
		} else {
			return compressionModel;
		}
	}

	/**
	 * Sets the value of the compressionModel property.
	 * 
	 * @param value
	 *            allowed object is {@link CompressionModel }
	 * 
	 */
	public void setCompressionModel(CompressionModel value) {
		this.compressionModel = value;
	}

	/**
	 * Gets the value of the enableActiveCompression property.
	 * 
	 * @return possible object is {@link YesNoChoice }
	 * 
	 */
	public YesNoChoice getEnableActiveCompression() {
		// An unset value reads as YesNoChoice.NULL.
		if (enableActiveCompression == null) {
			return YesNoChoice.NULL;
		} else {
			return enableActiveCompression;
		}
	}

	/**
	 * Sets the value of the enableActiveCompression property.
	 * 
	 * @param value
	 *            allowed object is {@link YesNoChoice }
	 * 
	 */
	public void setEnableActiveCompression(YesNoChoice value) {
		this.enableActiveCompression = value;
	}

	/**
	 * Gets the value of the defaultTableThreshold property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDefaultTableThreshold() {
		return defaultTableThreshold;
	}

	/**
	 * Sets the value of the defaultTableThreshold property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDefaultTableThreshold(String value) {
		this.defaultTableThreshold = value;
	}

	/**
	 * Gets the value of the generateStatisticalReport property.
	 * 
	 * @return possible object is {@link YesNoChoice }
	 * 
	 */
	public YesNoChoice getGenerateStatisticalReport() {
		// An unset value reads as YesNoChoice.NULL.
		if (generateStatisticalReport == null) {
			return YesNoChoice.NULL;
		} else {
			return generateStatisticalReport;
		}
	}

	/**
	 * Sets the value of the generateStatisticalReport property.
	 * 
	 * @param value
	 *            allowed object is {@link YesNoChoice }
	 * 
	 */
	public void setGenerateStatisticalReport(YesNoChoice value) {
		this.generateStatisticalReport = value;
	}

	/**
	 * Gets the value of the processFileAttachments property.
	 * 
	 * @return possible object is {@link YesNoChoice }
	 * 
	 */
	public YesNoChoice getProcessFileAttachments() {
		// An unset value reads as YesNoChoice.NULL.
		if (processFileAttachments == null) {
			return YesNoChoice.NULL;
		} else {
			return processFileAttachments;
		}
	}

	/**
	 * Sets the value of the processFileAttachments property.
	 * 
	 * @param value
	 *            allowed object is {@link YesNoChoice }
	 * 
	 */
	public void setProcessFileAttachments(YesNoChoice value) {
		this.processFileAttachments = value;
	}

	/**
	 * Gets the value of the includeAliasesAndSynonyms property.
	 * 
	 * @return possible object is {@link YesNoChoice }
	 * 
	 */
	public YesNoChoice getIncludeAliasesAndSynonyms() {
		// Every include flag getter below substitutes YesNoChoice.NULL for an absent attribute.
		// The stored field stays null until a value is set.
		if (includeAliasesAndSynonyms == null) {
			return YesNoChoice.NULL;
		} else {
			return includeAliasesAndSynonyms;
		}
	}

	/**
	 * Sets the value of the includeAliasesAndSynonyms property.
	 * 
	 * @param value
	 *            allowed object is {@link YesNoChoice }
	 * 
	 */
	public void setIncludeAliasesAndSynonyms(YesNoChoice value) {
		this.includeAliasesAndSynonyms = value;
	}

	/**
	 * Gets the value of the includeAssemblies property.
	 * 
	 * @return possible object is {@link YesNoChoice }
	 * 
	 */
	public YesNoChoice getIncludeAssemblies() {
		if (includeAssemblies == null) {
			return YesNoChoice.NULL;
		} else {
			return includeAssemblies;
		}
	}

	/**
	 * Sets the value of the includeAssemblies property.
	 * 
	 * @param value
	 *            allowed object is {@link YesNoChoice }
	 * 
	 */
	public void setIncludeAssemblies(YesNoChoice value) {
		this.includeAssemblies = value;
	}

	/**
	 * Gets the value of the includeDefaults property.
	 * 
	 * @return possible object is {@link YesNoChoice }
	 * 
	 */
	public YesNoChoice getIncludeDefaults() {
		if (includeDefaults == null) {
			return YesNoChoice.NULL;
		} else {
			return includeDefaults;
		}
	}

	/**
	 * Sets the value of the includeDefaults property.
	 * 
	 * @param value
	 *            allowed object is {@link YesNoChoice }
	 * 
	 */
	public void setIncludeDefaults(YesNoChoice value) {
		this.includeDefaults = value;
	}

	/**
	 * Gets the value of the includeFunctions property.
	 * 
	 * @return possible object is {@link YesNoChoice }
	 * 
	 */
	public YesNoChoice getIncludeFunctions() {
		if (includeFunctions == null) {
			return YesNoChoice.NULL;
		} else {
			return includeFunctions;
		}
	}

	/**
	 * Sets the value of the includeFunctions property.
	 * 
	 * @param value
	 *            allowed object is {@link YesNoChoice }
	 * 
	 */
	public void setIncludeFunctions(YesNoChoice value) {
		this.includeFunctions = value;
	}

	/**
	 * Gets the value of the includeIndexes property.
	 * 
	 * @return possible object is {@link YesNoChoice }
	 * 
	 */
	public YesNoChoice getIncludeIndexes() {
		if (includeIndexes == null) {
			return YesNoChoice.NULL;
		} else {
			return includeIndexes;
		}
	}

	/**
	 * Sets the value of the includeIndexes property.
	 * 
	 * @param value
	 *            allowed object is {@link YesNoChoice }
	 * 
	 */
	public void setIncludeIndexes(YesNoChoice value) {
		this.includeIndexes = value;
	}

	/**
	 * Gets the value of the includeMethods property.
	 * 
	 * @return possible object is {@link YesNoChoice }
	 * 
	 */
	public YesNoChoice getIncludeMethods() {
		if (includeMethods == null) {
			return YesNoChoice.NULL;
		} else {
			return includeMethods;
		}
	}

	/**
	 * Sets the value of the includeMethods property.
	 * 
	 * @param value
	 *            allowed object is {@link YesNoChoice }
	 * 
	 */
	public void setIncludeMethods(YesNoChoice value) {
		this.includeMethods = value;
	}

	/**
	 * Gets the value of the includePackages property.
	 * 
	 * @return possible object is {@link YesNoChoice }
	 * 
	 */
	public YesNoChoice getIncludePackages() {
		if (includePackages == null) {
			return YesNoChoice.NULL;
		} else {
			return includePackages;
		}
	}

	/**
	 * Sets the value of the includePackages property.
	 * 
	 * @param value
	 *            allowed object is {@link YesNoChoice }
	 * 
	 */
	public void setIncludePackages(YesNoChoice value) {
		this.includePackages = value;
	}

	/**
	 * Gets the value of the includePartitionFunctions property.
	 * 
	 * @return possible object is {@link YesNoChoice }
	 * 
	 */
	public YesNoChoice getIncludePartitionFunctions() {
		if (includePartitionFunctions == null) {
			return YesNoChoice.NULL;
		} else {
			return includePartitionFunctions;
		}
	}

	/**
	 * Sets the value of the includePartitionFunctions property.
	 * 
	 * @param value
	 *            allowed object is {@link YesNoChoice }
	 * 
	 */
	public void setIncludePartitionFunctions(YesNoChoice value) {
		this.includePartitionFunctions = value;
	}

	/**
	 * Gets the value of the includePartitionSchemes property.
	 * 
	 * @return possible object is {@link YesNoChoice }
	 * 
	 */
	public YesNoChoice getIncludePartitionSchemes() {
		if (includePartitionSchemes == null) {
			return YesNoChoice.NULL;
		} else {
			return includePartitionSchemes;
		}
	}

	/**
	 * Sets the value of the includePartitionSchemes property.
	 * 
	 * @param value
	 *            allowed object is {@link YesNoChoice }
	 * 
	 */
	public void setIncludePartitionSchemes(YesNoChoice value) {
		this.includePartitionSchemes = value;
	}

	/**
	 * Gets the value of the includePrimaryKeys property.
	 * 
	 * @return possible object is {@link YesNoChoice }
	 * 
	 */
	public YesNoChoice getIncludePrimaryKeys() {
		if (includePrimaryKeys == null) {
			return YesNoChoice.NULL;
		} else {
			return includePrimaryKeys;
		}
	}

	/**
	 * Sets the value of the includePrimaryKeys property.
	 * 
	 * @param value
	 *            allowed object is {@link YesNoChoice }
	 * 
	 */
	public void setIncludePrimaryKeys(YesNoChoice value) {
		this.includePrimaryKeys = value;
	}

	/**
	 * Gets the value of the includeProcedures property.
	 * 
	 * @return possible object is {@link YesNoChoice }
	 * 
	 */
	public YesNoChoice getIncludeProcedures() {
		if (includeProcedures == null) {
			return YesNoChoice.NULL;
		} else {
			return includeProcedures;
		}
	}

	/**
	 * Sets the value of the includeProcedures property.
	 * 
	 * @param value
	 *            allowed object is {@link YesNoChoice }
	 * 
	 */
	public void setIncludeProcedures(YesNoChoice value) {
		this.includeProcedures = value;
	}

	/**
	 * Gets the value of the includeRelationships property.
	 * 
	 * @return possible object is {@link YesNoChoice }
	 * 
	 */
	public YesNoChoice getIncludeRelationships() {
		if (includeRelationships == null) {
			return YesNoChoice.NULL;
		} else {
			return includeRelationships;
		}
	}

	/**
	 * Sets the value of the includeRelationships property.
	 * 
	 * @param value
	 *            allowed object is {@link YesNoChoice }
	 * 
	 */
	public void setIncludeRelationships(YesNoChoice value) {
		this.includeRelationships = value;
	}

	/**
	 * Gets the value of the includeRules property.
	 * 
	 * @return possible object is {@link YesNoChoice }
	 * 
	 */
	public YesNoChoice getIncludeRules() {
		if (includeRules == null) {
			return YesNoChoice.NULL;
		} else {
			return includeRules;
		}
	}

	/**
	 * Sets the value of the includeRules property.
	 * 
	 * @param value
	 *            allowed object is {@link YesNoChoice }
	 * 
	 */
	public void setIncludeRules(YesNoChoice value) {
		this.includeRules = value;
	}

	/**
	 * Gets the value of the includeSequences property.
	 * 
	 * @return possible object is {@link YesNoChoice }
	 * 
	 */
	public YesNoChoice getIncludeSequences() {
		if (includeSequences == null) {
			return YesNoChoice.NULL;
		} else {
			return includeSequences;
		}
	}

	/**
	 * Sets the value of the includeSequences property.
	 * 
	 * @param value
	 *            allowed object is {@link YesNoChoice }
	 * 
	 */
	public void setIncludeSequences(YesNoChoice value) {
		this.includeSequences = value;
	}

	/**
	 * Gets the value of the includeTriggers property.
	 * 
	 * @return possible object is {@link YesNoChoice }
	 * 
	 */
	public YesNoChoice getIncludeTriggers() {
		if (includeTriggers == null) {
			return YesNoChoice.NULL;
		} else {
			return includeTriggers;
		}
	}

	/**
	 * Sets the value of the includeTriggers property.
	 * 
	 * @param value
	 *            allowed object is {@link YesNoChoice }
	 * 
	 */
	public void setIncludeTriggers(YesNoChoice value) {
		this.includeTriggers = value;
	}

	/**
	 * Gets the value of the includeUserDefinedTypes property.
	 * 
	 * @return possible object is {@link YesNoChoice }
	 * 
	 */
	public YesNoChoice getIncludeUserDefinedTypes() {
		if (includeUserDefinedTypes == null) {
			return YesNoChoice.NULL;
		} else {
			return includeUserDefinedTypes;
		}
	}

	/**
	 * Sets the value of the includeUserDefinedTypes property.
	 * 
	 * @param value
	 *            allowed object is {@link YesNoChoice }
	 * 
	 */
	public void setIncludeUserDefinedTypes(YesNoChoice value) {
		this.includeUserDefinedTypes = value;
	}

	/**
	 * Gets the value of the includeViews property.
	 * 
	 * @return possible object is {@link YesNoChoice }
	 * 
	 */
	public YesNoChoice getIncludeViews() {
		if (includeViews == null) {
			return YesNoChoice.NULL;
		} else {
			return includeViews;
		}
	}

	/**
	 * Sets the value of the includeViews property.
	 * 
	 * @param value
	 *            allowed object is {@link YesNoChoice }
	 * 
	 */
	public void setIncludeViews(YesNoChoice value) {
		this.includeViews = value;
	}

	/**
	 * Gets the value of the objectDefaultQualifier property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getObjectDefaultQualifier() {
		// This returns null when no qualifier was supplied.
		return objectDefaultQualifier;
	}

	/**
	 * Sets the value of the objectDefaultQualifier property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setObjectDefaultQualifier(String value) {
		this.objectDefaultQualifier = value;
	}

}
