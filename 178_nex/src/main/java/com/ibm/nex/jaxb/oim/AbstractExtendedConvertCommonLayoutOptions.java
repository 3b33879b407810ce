package com.ibm.nex.jaxb.oim;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for AbstractExtendedConvertCommonLayoutOptions complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AbstractExtendedConvertCommonLayoutOptions", namespace = "http://www.ibm.com/nex/ecore/2.2.3/oim/distributed/convert")
@XmlSeeAlso({ ECMFileOptions.class, CSVExtendedFileOptions.class,
		HadoopFileOptions.class })
public abstract class AbstractExtendedConvertCommonLayoutOptions extends
		AbstractExtendedConvertFileOptions {

	// Unlike the YesNoChoice getters in AbstractExtractRequest, this one returns the raw field, so
	// callers may get null rather than YesNoChoice.NULL.
	@XmlAttribute(name = "generateMetaData")
	protected YesNoChoice generateMetaData;
	@XmlAttribute(name = "beginningLabel")
	protected String beginningLabel;
	@XmlAttribute(name = "endLabel")
	protected String endLabel;
	@XmlAttribute(name = "headerDelimiter")
	protected String headerDelimiter;
	@XmlAttribute(name = "fieldDelimiter")
	protected String fieldDelimiter;
	@XmlAttribute(name = "stringDelimiter")
	protected String stringDelimiter;
	@XmlAttribute(name = "stringDelimiterEscapeCharacter")
	protected String stringDelimiterEscapeCharacter;

	/**
	 * Gets the value of the generateMetaData property.
	 * 
	 * @return possible object is {@link YesNoChoice }
	 * 
	 */
	public YesNoChoice getGenerateMetaData() {
		// This returns null when the attribute was absent; no NULL constant is put in its place.
		return generateMetaData;
	}

	/**
	 * Sets the value of the generateMetaData property.
	 * 
	 * @param value
	 *            allowed object is {@link YesNoChoice }
	 * 
	 */
	public void setGenerateMetaData(YesNoChoice value) {
		this.generateMetaData = value;
	}

	/**
	 * Gets the value of the beginningLabel property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBeginningLabel() {
		return beginningLabel;
	}

	/**
	 * Sets the value of the beginningLabel property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBeginningLabel(String value) {
		this.beginningLabel = value;
	}

	/**
	 * Gets the value of the endLabel property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEndLabel() {
		return endLabel;
	}

	/**
	 * Sets the value of the endLabel property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEndLabel(String value) {
		this.endLabel = value;
	}

	/**
	 * Gets the value of the headerDelimiter property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getHeaderDelimiter() {
		// All delimiter and label values are kept as free-form strings. No length or character
		// check is made here, so an empty or multi-character value is passed through as given.
		return headerDelimiter;
	}

	/**
	 * Sets the value of the headerDelimiter property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setHeaderDelimiter(String value) {
		// Setting null removes the attribute from the written XML.
		this.headerDelimiter = value;
	}

	/**
	 * Gets the value of the fieldDelimiter property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFieldDelimiter() {
		return fieldDelimiter;
	}

	/**
	 * Sets the value of the fieldDelimiter property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFieldDelimiter(String value) {
		this.fieldDelimiter = value;
	}

	/**
	 * Gets the value of the stringDelimiter property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStringDelimiter() {
		return stringDelimiter;
	}

	/**
	 * Sets the value of the stringDelimiter property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStringDelimiter(String value) {
		this.stringDelimiter = value;
	}

	/**
	 * Gets the value of the stringDelimiterEscapeCharacter property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getStringDelimiterEscapeCharacter() {
		// This returns exactly what was read or set; null means the attribute was absent.
		return stringDelimiterEscapeCharacter;
	}

	/**
	 * Sets the value of the stringDelimiterEscapeCharacter property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setStringDelimiterEscapeCharacter(String value) {
		this.stringDelimiterEscapeCharacter = value;
	}

}
