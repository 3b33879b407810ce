/*
 * Holds the security-definition privileges of one function-privilege class entry, as repeated
 * privilege elements taken from the imported enum.
 */
package com.ibm.nex.xml.schema.report;

import com.ibm.nex.xml.schema.common.OptimSecurityDefinitionsEnum;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SecurityDefinitionPrivileges", propOrder = {
    "privilege"
})
public class SecurityDefinitionPrivileges
    extends FunctionPrivilegeClassBase
{

    @XmlElement(required = true)
    protected List<OptimSecurityDefinitionsEnum> privilege;

    public List<OptimSecurityDefinitionsEnum> getPrivilege() {
        // The list is created lazily on the first call and the same instance is returned
        // afterwards. Callers add to it directly, since there is no setter.
        if (privilege == null) {
            privilege = new ArrayList<OptimSecurityDefinitionsEnum>();
        }
        return this.privilege;
    }

}
