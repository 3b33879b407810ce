package com.ibm.nex.xml.schema.report;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * The base definition for the compare definitions that support a column map
 * or table map.
 * 
 * <p>
 * Java class for CompareBaseDefinition complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CompareBaseDefinition", propOrder = { "localColumnMap",
		"columnMap", "localTableMap", "tableMap" })
@XmlSeeAlso({ CompareFileToAccessDefinition.class,
		CompareAccessDefinitions.class, CompareDatabaseToDatabase.class,
		CompareFileToDatabase.class, CompareFileToFile.class,
		CompareAccessDefinitionToDatabase.class })
public abstract class CompareBaseDefinition {

	// The schema default "LOCAL" is applied by JAXB only when the element is present but empty;
	// when the element is absent this field stays null, so callers must handle null.
	@XmlElement(defaultValue = "LOCAL")
	protected String localColumnMap;
	// Declaration order here does not control XML order; propOrder on the class does, so adding a
	// field means adding its name to propOrder too.
	protected CompareColumnMap columnMap;
	// Same rule as localColumnMap: an absent element leaves null rather than "LOCAL".
	@XmlElement(defaultValue = "LOCAL")
	protected String localTableMap;
	// Optional element with no default, so null after unmarshalling when the document omits it.
	protected CompareTableMap tableMap;

	/**
	 * Gets the value of the localColumnMap property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLocalColumnMap() {
		return localColumnMap;
	}

	/**
	 * Sets the value of the localColumnMap property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLocalColumnMap(String value) {
		this.localColumnMap = value;
	}

	/**
	 * Gets the value of the columnMap property.
	 * 
	 * @return possible object is {@link CompareColumnMap }
	 * 
	 */
	public CompareColumnMap getColumnMap() {
		return columnMap;
	}

	/**
	 * Sets the value of the columnMap property.
	 * 
	 * @param value
	 *            allowed object is {@link CompareColumnMap }
	 * 
	 */
	public void setColumnMap(CompareColumnMap value) {
		this.columnMap = value;
	}

	/**
	 * Gets the value of the localTableMap property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLocalTableMap() {
		return localTableMap;
	}

	/**
	 * Sets the value of the localTableMap property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLocalTableMap(String value) {
		this.localTableMap = value;
	}

	/**
	 * Gets the value of the tableMap property.
	 * 
	 * @return possible object is {@link CompareTableMap }
	 * 
	 */
	public CompareTableMap getTableMap() {
		return tableMap;
	}

	/**
	 * Sets the value of the tableMap property.
	 * 
	 * @param value
	 *            allowed object is {@link CompareTableMap }
	 * 
	 */
	public void setTableMap(CompareTableMap value) {
		this.tableMap = value;
	}

}
