/*
 * Maps a row of dd_jdbc_drivers identified by vendor, vendor version and driver file, all three
 * non-nullable and trimmed. Its two named queries look drivers up by vendor and version, or by
 * those two plus the file, using query names from EntityQueryNames. The class extends the raw
 * content-entity type and does not override getPersistenceContentType.
 */
package com.ibm.nex.design.dir.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * The JDBCDriver entity represents a JDBC driver
 * 
 */
@Entity(name = "JDBCDriver")
@Table(name = "dd_jdbc_drivers")
@NamedQueries(value={
        @NamedQuery
            (name=EntityQueryNames.JDBCDRIVER_GET_BY_VENDOR_VERSION,
             sql="select * from dd_jdbc_drivers " +
             		"where vendor = ? and vendor_version = ?"),
        @NamedQuery
            (name=EntityQueryNames.JDBCDRIVER_GET_BY_VENDOR_VERSION_FILE,
             sql="select * from dd_jdbc_drivers " +
             "where vendor = ? and vendor_version = ? and file = ?")})
public class JDBCDriver extends AbstractDesignDirectoryContentEntity {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	
    @Attribute(nullable = false)
    @Column(name = "vendor", trim=true)
    private String vendor;

    @Attribute(nullable = false)
    @Column(name = "vendor_version", trim=true)
    private String vendorVersion;

    @Attribute(nullable = false)
    @Column(name = "file", trim=true)
    private String file;

    // Takes no arguments; the superclass's no-argument constructor runs implicitly.
    public JDBCDriver(){
    }

    public String getVendor() {
        return vendor;
    }

    // The setters here assign their fields directly rather than going through setAttributeValue.
    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getVendorVersion() {
        return vendorVersion;
    }

    public void setVendorVersion(String vendorVersion) {
        this.vendorVersion = vendorVersion;
    }
}
