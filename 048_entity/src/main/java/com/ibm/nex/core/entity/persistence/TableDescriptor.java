package com.ibm.nex.core.entity.persistence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The TableDescriptor class is used to describe a database table,
 * including its {@link #getColumnDescriptors() columns},
 * its {@link #getPrimaryKeyDescriptors() primary keys}, and
 * its {@link #getForeignKeyDescriptors() foreign keys}.
 */
public class TableDescriptor {
    public final static String COPYRIGHT =
        "\ufffd Copyright Example Corp. 2011";

    private String catalogName;

    private String schemaName;

    private String tableName;

    private List<ColumnDescriptor> columnDescriptors;

    private Map<String, ColumnDescriptor> columnDescriptorsByName =
        new HashMap<String, ColumnDescriptor>();

    private Map<String, ColumnDescriptor> columnDescriptorsByAttributeName =
        new HashMap<String, ColumnDescriptor>();

    private List<PrimaryKeyDescriptor> primaryKeyDescriptors;

    private Map<String, PrimaryKeyDescriptor> primaryKeyDescriptorsByName =
        new HashMap<String, PrimaryKeyDescriptor>();

    private List<ForeignKeyDescriptor> foreignKeyDescriptors;

    /**
     * Constructs a TableDescriptor instance that describes a database
     * table.
     * 
     * @param catalogName identifies the name of the catalog
     * associated with the table
     * @param schemaName identifies the name of the schema
     * associated with the table
     * @param tableName identifies the name of the table
     * @param columnDescriptors the column descriptors for the columns in the table
     * @param primaryKeyDescriptors the primary key descriptors for the primary
     * key columns in the table
     * @param foreignKeyDescriptors the foreign key descriptors for the foreign
     * key columns in the table
     */
    public TableDescriptor(String catalogName, String schemaName,
        String tableName, List<ColumnDescriptor> columnDescriptors,
        List<PrimaryKeyDescriptor> primaryKeyDescriptors,
        List<ForeignKeyDescriptor> foreignKeyDescriptors) {
        this.catalogName = catalogName;
        this.schemaName = schemaName;
        this.tableName = tableName;
        
        this.columnDescriptors = columnDescriptors;
        // A null list of columns or primary keys makes the constructor throw NullPointerException;
        // empty lists are accepted.
        for (ColumnDescriptor  columnDescriptor : columnDescriptors) {
            // With a duplicate column or attribute name, the later descriptor replaces the earlier
            // one in the lookup map, while the list still keeps both.
            this.columnDescriptorsByName.put(columnDescriptor.getColumnName(), columnDescriptor);
            this.columnDescriptorsByAttributeName.put(columnDescriptor.getAttributeName(), columnDescriptor);
        }
        
        this.primaryKeyDescriptors = primaryKeyDescriptors;
        // Primary keys are indexed by column name only, so this map and isPrimaryKey both use the
        // same exact names the column map uses.
        for(PrimaryKeyDescriptor primaryKeyDescriptor : primaryKeyDescriptors) {
            this.primaryKeyDescriptorsByName.put(primaryKeyDescriptor.getColumnName(), primaryKeyDescriptor);
        }

        // Foreign keys are stored without an index and are filtered by a linear scan on request.
        this.foreignKeyDescriptors = foreignKeyDescriptors;
    }

    /**
     * Return the catalog name for the table described 
     * by this descriptor.
     */
    public String getCatalogName() {
        return catalogName;
    }

    /**
     * Return the schema name for the table described 
     * by this descriptor.
     */
    public String getSchemaName() {
        return schemaName;
    }

    /**
     * Return the name of the table described 
     * by this descriptor.
     */
    public String getTableName() {
        return tableName;
    }

    /**
     * Return a List of ColumnDescriptors, one descriptor
     * for each column in the table described by this descriptor.
     */
    public List<ColumnDescriptor> getColumnDescriptors () {
        return columnDescriptors;
    }

    /**
     * Return a ColumnDescriptor that describes the column
     * with the given <code>columnName</code>, if the table described
     * by this table descriptor contains a column with the
     * specifed <code>columnName</code>.<p>
     * 
     * Note that this operation will first look for
     * an exact match on the column name, and then it will
     * look for a case sensitive match for the upper case
     * column name.</p>
     */
    public ColumnDescriptor getColumnDescriptor(String columnName) {
    	ColumnDescriptor columnDescriptor = columnDescriptorsByName.get(columnName);
    	if (columnDescriptor == null) {
    		// The upper-case retry lets a lower- or mixed-case lookup find a column stored in
    		// upper case; for example "id" finds a column named "ID". A name stored in lower case
    		// is found only by an exact match. A null columnName throws NullPointerException here.
    		columnDescriptor = columnDescriptorsByName.get(columnName.toUpperCase());
    	}
    	
    	return columnDescriptor;
    }

    /**
     * Return a ColumnDescriptor that describes the column
     * to which the attribute with the given
     * <code>attributeName</code> corresponds.
     * 
     * @param attributeName the name of the attribute for 
     * which to get a ColumnDescriptor.
     * 
     * @return a ColumnDescriptor if found; null otherwise.
     */
    public ColumnDescriptor getColumnDescriptorForAttribute(String attributeName) {
        return this.columnDescriptorsByAttributeName.get(attributeName);
    }
    
    /**
     * Check if the table descriptor has a 'version' column.
     * 
     * @return true if the table has a 'version' column; false otherwise
     */
    public boolean hasVersionColumn() {
    	boolean has = false;
    	// Only the first column flagged as version counts; any later one is ignored by both this
    	// method and getVersionColumnDescriptor.
    	for (ColumnDescriptor cd : this.columnDescriptors) {
    		if (cd.isVersion()) {
    			has = true;
    			break;
    		}
    	}
    
    	return has;
    	
    }
    
    /**
     * Return the ColumnDescriptor for the 'version' column
     * for this table, if there is one.
     * 
     * @return the ColumnDescriptor for the 'version' column - 
     * return null if there is no 'version' column for the table
     * represented by this descriptor.
     */
    public ColumnDescriptor getVersionColumnDescriptor() {
    	ColumnDescriptor versionCD = null;
    	
    	for (ColumnDescriptor cd : this.columnDescriptors) {
    		if (cd.isVersion()) {
    			versionCD = cd;
    			break;
    		}
    	}
    
    	return versionCD;

    }
    
    /**
     * Returns a List of PrimaryKeyDescriptors, one
     * descriptor for each column that is a part
     * of the primary key for the table described
     * by this table descriptor.<p>
     * 
     * If the returned List is empty, then the table
     * does not have a primary key definition.</p>
     */
    public List<PrimaryKeyDescriptor> getPrimaryKeyDescriptors () {
        return primaryKeyDescriptors;
    }

    /**
     * Returns a PrimaryKeyDescriptor if the table described
     * by this table descriptor has a primary key column that
     * matches the specified <code>columnName</code>.
     * 
     * <p>Note that this operation will first look for
     * an exact match on the column name, and then it will
     * look for a case sensitive match for the upper case
     * column name.</p>
     */
    public PrimaryKeyDescriptor getPrimaryKeyDescriptor (String columnName) {
    	PrimaryKeyDescriptor primaryKeyDescriptor = primaryKeyDescriptorsByName.get(columnName);
    	if (primaryKeyDescriptor == null) {
    		primaryKeyDescriptor = primaryKeyDescriptorsByName.get(columnName.toUpperCase());
    	}
    	
    	return primaryKeyDescriptor;
    }
    
    /**
     * Returns true if the specified <code>columnName</code> exactly
     * matches the column name of a primary key column of the table
     * described by this TableDescriptor; false otherwise.
     */
    public boolean isPrimaryKey(String columnName) {        
        // Unlike getPrimaryKeyDescriptor, there is no upper-case retry, so "id" is false when the
        // key column is stored as "ID".
        return this.primaryKeyDescriptorsByName.containsKey(columnName);
    }
    
    /**
     * Return true if the table described by this table descriptor
     * has a serial-generated primary key. Otherwise, returns
     * false.
     */
    public boolean hasSerialPrimaryKey () {
    	boolean has = false;
    	
    	// Returns the first serial key in list order; a table with no primary keys yields false.
    	for (PrimaryKeyDescriptor primaryKeyDescriptor : primaryKeyDescriptors) {
    		if (primaryKeyDescriptor.isSerial()) {
    			has = true;
    			break;
    		}
    	}
    	
    	return has;
    }

    /**
     * Return the PrimaryKeyDescriptor for the serial-generated
     * primary key column for the table described by this table
     * descriptor, if it has one.
     * 
     * @return the PrimaryKeyDescriptor for the serial-generated
     * primary key column for the table described by this table
     * descriptor - return null if there is no serial-generated
     * primary key column for the table.
     */
    public PrimaryKeyDescriptor getSerialPrimaryKeyDescriptor () {
    	PrimaryKeyDescriptor pkd = null;
    	
    	for (PrimaryKeyDescriptor primaryKeyDescriptor : primaryKeyDescriptors) {
    		if (primaryKeyDescriptor.isSerial()) {
    			pkd = primaryKeyDescriptor;
    			break;
    		}
    	}
    	
    	return pkd;
    }
    
    /**
     * Returns a List of ForeignKeyDescriptors, one
     * descriptor for each column that is a part
     * of any foreign key for the table described
     * by this table descriptor.<p>
     * 
     * If the returned List is empty, then the table
     * does not have any foreign key references.</p>
     */
    public List<ForeignKeyDescriptor> getForeignKeyDescriptors () {
        return foreignKeyDescriptors;
    }
    
    /**
     * Returns the subset of ForeignKeyDescriptors that are
     * for columns in this table that reference the table with the 
     * specified <code>referencedTableName</code>.
     * 
     * If the table with referencedTableName does not 
     * have any foreign keys in this table, null is returned.
     */
    public List<ForeignKeyDescriptor> getForeignKeyDescriptorsForTable (String referencedTableName) {
        List<ForeignKeyDescriptor> fkds = null;
        
        for (ForeignKeyDescriptor foreignKeyDescriptor : this.foreignKeyDescriptors) {
            // Matching is exact and case-sensitive. The result is null, not an empty list, when
            // nothing matches, so callers must check for null before iterating.
            if (foreignKeyDescriptor.getReferencedTableName().equals(referencedTableName)) {
                if (fkds == null) {
                    fkds = new ArrayList<ForeignKeyDescriptor>();
                }
                
                fkds.add(foreignKeyDescriptor);
            }
        }
        
        return fkds;
    }

    /**
     * Return a String that describes the TableDescriptor instance.
     */
    @Override
    public String toString() {
        return this.getClass().getSimpleName() + " [" + "catalogName="
            + this.catalogName + ", schemaName=" + this.schemaName
            + ", tableName=" + this.tableName + ", columnDescriptors="
            + this.columnDescriptors + ", primaryKeyDescriptors="
            + this.primaryKeyDescriptors + ", foreignKeyDescriptors="
            + this.foreignKeyDescriptors + "]";
    }
    
    /**
     * Assign a name to the schema with which this table descriptor should be associated.
     */
    public void setSchemaName(String schemaName){
    	// Only the schema name can be changed after construction; the catalog and table names stay
    	// fixed.
    	this.schemaName = schemaName;
    }
}
