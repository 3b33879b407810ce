package com.ibm.nex.xml.schema.report;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for ArchiveCriteria complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ArchiveCriteria"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="combineOperator" type="CriteriaOperator"/&gt;
 *         &lt;element name="criteria" type="ArchiveCriteriaNameValueEntry" maxOccurs="unbounded"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArchiveCriteria", propOrder = { "combineOperator",
		"criteria" })
public class ArchiveCriteria {

	// Both elements are required, but neither is checked here; a null operator just omits the
	// element on output.
	@XmlElement(required = true)
	protected CriteriaOperator combineOperator;
	// The schema demands at least one criteria entry, yet the list may legally be empty in memory.
	@XmlElement(required = true)
	protected List<ArchiveCriteriaNameValueEntry> criteria;

	/**
	 * Gets the value of the combineOperator property.
	 * 
	 * @return possible object is {@link CriteriaOperator }
	 * 
	 */
	public CriteriaOperator getCombineOperator() {
		return combineOperator;
	}

	/**
	 * Sets the value of the combineOperator property.
	 * 
	 * @param value
	 *            allowed object is {@link CriteriaOperator }
	 * 
	 */
	public void setCombineOperator(CriteriaOperator value) {
		this.combineOperator = value;
	}

	/**
	 * Gets the value of the criteria property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the criteria property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCriteria().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ArchiveCriteriaNameValueEntry }
	 * 
	 * 
	 */
	public List<ArchiveCriteriaNameValueEntry> getCriteria() {
		// Lazily created so callers can always add to it, even on a freshly built object.
		if (criteria == null) {
			criteria = new ArrayList<ArchiveCriteriaNameValueEntry>();
		}
		return this.criteria;
	}

}
