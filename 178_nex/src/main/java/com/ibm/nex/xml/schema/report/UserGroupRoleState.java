/*
 * Ties one user group and one role to a security state. userGroup and role are required
 * attributes, and state is the only child element. The accessors do no validation, so all three
 * stay null until set.
 */
package com.ibm.nex.xml.schema.report;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserGroupRoleState", propOrder = {
    "state"
})
public class UserGroupRoleState {

    @XmlElement(required = true)
    protected SecurityState state;
    // This is required in the schema, yet the setter accepts null.
    @XmlAttribute(name = "userGroup", required = true)
    protected String userGroup;
    @XmlAttribute(name = "role", required = true)
    protected String role;

    public SecurityState getState() {
        return state;
    }

    public void setState(SecurityState value) {
        this.state = value;
    }

    public String getUserGroup() {
        return userGroup;
    }

    public void setUserGroup(String value) {
        this.userGroup = value;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String value) {
        this.role = value;
    }

}
