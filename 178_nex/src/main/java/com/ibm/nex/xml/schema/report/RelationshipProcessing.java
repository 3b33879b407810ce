package com.ibm.nex.xml.schema.report;

import com.ibm.nex.xml.schema.common.OptimDatabaseType;
import com.ibm.nex.xml.schema.common.RelationshipEndType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RelationshipProcessing complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RelationshipProcessing", propOrder = {
    "sql"
})
public class RelationshipProcessing
{

    // The name, type and direction attributes are reference types, so null leaves each attribute
    // out of the output.
    @XmlAttribute(name = "name")
    protected String name;
    @XmlAttribute(name = "type")
    protected OptimDatabaseType type;
    @XmlAttribute(name = "direction")
    protected RelationshipEndType direction;
    // These are primitive ints. A missing attribute reads back as 0, indistinguishable from an
    // explicit 0. Marshalling always writes them, even if never set.
    @XmlAttribute(name = "db2Cost")
    protected int db2Cost;
    @XmlAttribute(name = "db2ScanCost")
    protected int db2ScanCost;
    // A missing attribute gives false. The getter is isIndex, following the boolean naming
    // convention, not getIndex.
    @XmlAttribute(name = "index")
    protected boolean index;
    // keyLength, keyPerCur and lookupKey share the int rules above: 0 when absent, and always
    // present on output.
    @XmlAttribute(name = "keyLength")
    protected int keyLength;
    @XmlAttribute(name = "keyPerCur")
    protected int keyPerCur;
    @XmlAttribute(name = "lookupKey")
    protected int lookupKey;
    // This is the only child element, hence the sole propOrder entry. Every other field here is an
    // attribute.
    protected String sql;

    /**
     * Gets the value of the name property.
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the type property.
     */
    public OptimDatabaseType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     */
    public void setType(OptimDatabaseType value) {
        this.type = value;
    }

    /**
     * Gets the value of the direction property.
     */
    public RelationshipEndType getDirection() {
        return direction;
    }

    /**
     * Sets the value of the direction property.
     */
    public void setDirection(RelationshipEndType value) {
        this.direction = value;
    }

    /**
     * Gets the value of the db2Cost property.
     */
    public int getDb2Cost() {
        return db2Cost;
    }

    /**
     * Sets the value of the db2Cost property.
     */
    public void setDb2Cost(int value) {
        this.db2Cost = value;
    }

    /**
     * Gets the value of the db2ScanCost property.
     */
    public int getDb2ScanCost() {
        return db2ScanCost;
    }

    /**
     * Sets the value of the db2ScanCost property.
     */
    public void setDb2ScanCost(int value) {
        this.db2ScanCost = value;
    }

    /**
     * Gets the value of the index property.
     */
    public boolean isIndex() {
        return index;
    }

    /**
     * Sets the value of the index property.
     */
    public void setIndex(boolean value) {
        this.index = value;
    }

    /**
     * Gets the value of the keyLength property.
     */
    public int getKeyLength() {
        return keyLength;
    }

    /**
     * Sets the value of the keyLength property.
     */
    public void setKeyLength(int value) {
        this.keyLength = value;
    }

    /**
     * Gets the value of the keyPerCur property.
     */
    public int getKeyPerCur() {
        return keyPerCur;
    }

    /**
     * Sets the value of the keyPerCur property.
     */
    public void setKeyPerCur(int value) {
        this.keyPerCur = value;
    }

    /**
     * Gets the value of the lookupKey property.
     */
    public int getLookupKey() {
        return lookupKey;
    }

    /**
     * Sets the value of the lookupKey property.
     */
    public void setLookupKey(int value) {
        this.lookupKey = value;
    }

    /**
     * Gets the value of the sql property.
     */
    public String getSql() {
        return sql;
    }

    /**
     * Sets the value of the sql property.
     */
    public void setSql(String value) {
        this.sql = value;
    }

}
