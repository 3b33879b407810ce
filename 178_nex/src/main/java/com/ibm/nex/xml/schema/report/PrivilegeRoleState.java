/*
 * Records, for one privilege and one role, the security state that applies, plus the functional
 * privilege class. The three child elements are written in the fixed propOrder sequence:
 * privilege, role, state. All four values are declared required but start out null, because the
 * getters and setters only read and store the fields with no checks.
 */
package com.ibm.nex.xml.schema.report;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PrivilegeRoleState", propOrder = {
    "privilege",
    "role",
    "state"
})
public class PrivilegeRoleState {

    @XmlElement(required = true)
    protected String privilege;
    @XmlElement(required = true)
    protected String role;
    @XmlElement(required = true)
    protected SecurityState state;
    // This is written as an attribute of the element rather than as a child, which is why it is
    // absent from propOrder.
    @XmlAttribute(name = "privilegeClass", required = true)
    protected FunctionalPrivilegeClasses privilegeClass;

    public String getPrivilege() {
        return privilege;
    }

    public void setPrivilege(String value) {
        this.privilege = value;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String value) {
        this.role = value;
    }

    public SecurityState getState() {
        return state;
    }

    public void setState(SecurityState value) {
        this.state = value;
    }

    public FunctionalPrivilegeClasses getPrivilegeClass() {
        return privilegeClass;
    }

    public void setPrivilegeClass(FunctionalPrivilegeClasses value) {
        this.privilegeClass = value;
    }

}
