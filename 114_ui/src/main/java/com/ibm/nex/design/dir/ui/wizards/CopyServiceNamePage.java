/*
 * Name and description page for copying a service, where a name counts as a duplicate only among
 * services of the same type. The type comes from the constructor or setServiceType and is passed
 * with the name to the entity query "getByNameAndType". isDuplicateName returns true only when
 * that query finds a Service, and it also sets the page's error message and completion state as a
 * side effect.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.design.dir.optim.entity.Service;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.util.Messages;

import java.sql.SQLException;

import org.eclipse.swt.widgets.Composite;

public class CopyServiceNamePage extends
        GenericNameAndDescriptionPage<Service> {

    public static final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2012";

    private String serviceType;

    public CopyServiceNamePage(String pageName, String serviceType) {
        super(Service.class, pageName);
        this.serviceType = serviceType;
    }

    public String getQueryByNameString() {
        return "getByNameAndType";
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void createControl(Composite parent) {
        super.createControl(parent);
        // The limit is set after super.createControl, once the page's controls exist.
        super.setDescriptionLimit(40);
    }

    /**
     * Returns false without touching the messages when no entity service is available.
     */
    protected boolean isDuplicateName(String name) {
        DesignDirectoryEntityService persistenceManager = getEntityService();

        if (persistenceManager != null) {
            try {
                String queryString = getQueryByNameString();

                if (queryString == null) {
                    setErrorMessage(Messages.CommonMessage_InternalError);
                    return false;
                } else {
                    // A missing type is logged and reported as not a duplicate; the error message
                    // is left as it was.
                    if (serviceType == null) {

                        DesignDirectoryUI
                                .getDefault()
                                .log("com.ibm.nex.design.dir.ui",
                                        "Cannot get service type");
                        return false;

                    }

                    // Example: copying to name "X" with type T runs the query with arguments {"X",
                    // T} in that order, and any returned entity means "X" is already taken for T.
                    if (persistenceManager
                            .queryEntity(
                                    Service.class,
                                    getQueryByNameString(),
                                    new Object[] { name, serviceType }) != null) {
                        String errorMessage = MessageFormat
                                .format(
                                        Messages.GenericNameAndDescriptionPageDuplicateNameMessage,
                                        new String[] { name });
                        setErrorMessage(errorMessage);
                        return true;
                    }
                    // No match clears any previous error and marks the page complete.
                    setErrorMessage(null);
                    setPageComplete(true);

                }

            } catch (SQLException e) {
                // A database failure is logged and shown as an internal error, but the name is not
                // reported as a duplicate.
                DesignDirectoryUI.getDefault().log("com.ibm.nex.design.dir.ui",
                        e.getMessage(), e);
                setErrorMessage(Messages.CommonMessage_InternalError);
                return false;
            }

        }
        return false;
    }

}
