/*
 * Holds the security-task privileges of one function-privilege class entry, as repeated privilege
 * elements from the imported enum.
 */
package com.ibm.nex.xml.schema.report;

import com.ibm.nex.xml.schema.common.OptimSecurityTasksEnum;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SecurityTaskPrivileges", propOrder = {
    "privilege"
})
public class SecurityTaskPrivileges
    extends FunctionPrivilegeClassBase
{

    @XmlElement(required = true)
    protected List<OptimSecurityTasksEnum> privilege;

    public List<OptimSecurityTasksEnum> getPrivilege() {
        // The list is built on first access only. That live list is the one marshalled, so
        // additions made through it are kept.
        if (privilege == null) {
            privilege = new ArrayList<OptimSecurityTasksEnum>();
        }
        return this.privilege;
    }

}
