/*
 * A test entity that maps three columns of the mockxmlobjectbase table to bean fields and names a
 * separate content table. It declares two named SQL queries whose keys are the string constants
 * below. The superclass receives XMLDirectoryContent.class at construction.
 */
package com.ibm.nex.core.entity.directory.persistence;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.XMLDirectoryContent;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;

@Entity(name = "MockXMLDirectoryContent")
@Table(name="mockxmlobjectbase")
@ContentTable(name="OPTIM_TRANSACTION_CONTENT")
@NamedQueries( {
		// The ${table} placeholder is not runnable SQL, so the table name has to be substituted
		// into this text before the query runs.
		@NamedQuery(name = MockXMLDirectoryContentEntity.GET_ALL_OBJECTS, sql = "select * from ${table}"),
		@NamedQuery(name = MockXMLDirectoryContentEntity.GET_EVEN_NAME_OBJECTS, sql = "select * from ${table} where xmlSomeName like 'EVEN%'")
})
public class MockXMLDirectoryContentEntity extends
		AbstractDirectoryContentTestEntity<XMLDirectoryContent> {

	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2017 "
			+ " \ufffd Copyright Sample\ufffd Software, Ltd. 2017";
	
	// These values are the lookup names in the annotation above, so changing one renames its
	// query.
	public static final String GET_ALL_OBJECTS = "getAllObjects";
	public static final String GET_EVEN_NAME_OBJECTS = "getAllObjectsWhereSomeNameIsEven";

	@Attribute
	@Column(name="xml_some_name", trim=true)
	private String xmlSomeName;
	
	// nullable=false makes this value required, unlike the other two attributes.
	@Attribute(nullable=false)
	@Column(name="xml_some_number")
	private Integer xmlSomeNumber;
	
	@Attribute
	@Column(name="xml_some_other_number")
	private Integer xmlSomeOtherNumber;
	
	public MockXMLDirectoryContentEntity() {
		// Passes the same class as the generic argument, so the content type is also known at
		// runtime.
		super(XMLDirectoryContent.class);
	}

	public String getXmlSomeName() {
		return xmlSomeName;
	}

	public void setXmlSomeName(String xmlSomeName) {
		this.xmlSomeName = xmlSomeName;
	}

	public Integer getXmlSomeNumber() {
		return xmlSomeNumber;
	}

	public void setXmlSomeNumber(Integer xmlSomeNumber) {
		this.xmlSomeNumber = xmlSomeNumber;
	}

	public Integer getXmlSomeOtherNumber() {
		return xmlSomeOtherNumber;
	}

	public void setXmlSomeOtherNumber(Integer xmlSomeOtherNumber) {
		this.xmlSomeOtherNumber = xmlSomeOtherNumber;
	}

}
