/*
 * Defines a test entity that maps to the mocksqlobjectbase table, with three columns and an id
 * inherited from AbstractDirectoryContentTestEntity. The entity is typed so that its directory
 * content is an SQLObjectDirectoryContent wrapping a MockSQLObject. Two named queries are
 * registered by name, and the name constants are what the tests pass to queryEntities.
 */
package com.ibm.nex.core.entity.directory.persistence;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.SQLObjectDirectoryContent;
import com.ibm.nex.core.entity.directory.persistence.mock.MockSQLObject;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * A sample ContentEntity for testing purposes, tied to the MockSQLObject.
 */
@Entity(name = "MockSQLObjectDirectoryContent")
@Table(name="mocksqlobjectbase")
@ContentTable(name = "OPTIM_DEFINITION_CONTENT")
@NamedQueries({
    // The query is written against the ${table} placeholder, not a literal table name.
    @NamedQuery(name = MockSQLObjectDirectoryContentEntity.GET_ALL_OBJECTS, sql = "select * from ${table}"),
    @NamedQuery(name = MockSQLObjectDirectoryContentEntity.GET_EVEN_NAME_OBJECTS, sql = "select * from ${table} where someName like 'EVEN%'")})
public class MockSQLObjectDirectoryContentEntity extends AbstractDirectoryContentTestEntity<SQLObjectDirectoryContent<MockSQLObject>> {

    /** Copyright */
	public static final String COPYRIGHT = "\ufffd Copyright Acme\ufffd Widgets, Ltd. 2017"; //$NON-NLS-1$
    
    public static final String GET_ALL_OBJECTS = "getAllObjects";
    // Matches only names that start with "EVEN"; the tests name their rows "NAME_" plus a number,
    // so none of those rows match.
    public static final String GET_EVEN_NAME_OBJECTS = "getAllObjectsWhereSomeNameIsEven";
	
    // trim is set on some_name only.
    @Attribute
    @Column(name = "some_name", trim = true)
    private String someName;
    
    // someNumber is the one non-nullable attribute besides the id, and the tests set it on every
    // entity.
    @Attribute(nullable = false)
    @Column(name = "some_number")
    private Integer someNumber;

    @Attribute
    @Column(name = "some_other_number")
    private Integer someOtherNumber;

    // Passes the raw content class, since the generic type
    // SQLObjectDirectoryContent<MockSQLObject> has no class literal.
    public MockSQLObjectDirectoryContentEntity() {
        super(SQLObjectDirectoryContent.class);
    }

    /**
     * @return the someName
     */
    public String getSomeName() {
        return someName;
    }

    /**
     * @param someName
     *            the someName to set
     */
    public void setSomeName(String someName) {
        // Setters go through setAttributeValue with keys that match the field names exactly, so
        // renaming a field means changing its string too.
        this.setAttributeValue("someName", someName);
    }

    /**
     * @return the someNumber
     */
    public Integer getSomeNumber() {
        return someNumber;
    }

    /**
     * @param someNumber
     *            the someNumber to set
     */
    public void setSomeNumber(Integer someNumber) {
        this.setAttributeValue("someNumber", someNumber);
    }

    /**
     * @return the someOtherNumber
     */
    public Integer getSomeOtherNumber() {
        return someOtherNumber;
    }

    /**
     * @param someOtherNumber
     *            the someOtherNumber to set
     */
    public void setSomeOtherNumber(Integer someOtherNumber) {
        this.setAttributeValue("someOtherNumber", someOtherNumber);
    }


}
