package com.ibm.nex.datatools.project.ui.dir.extensions.registry;

import java.io.IOException;
import java.sql.SQLException;

import org.eclipse.core.runtime.CoreException;

/**
 * <p>
 * This interface defines how to create a connection profile.
 * </p>
 *
 */
public interface ConnectionProfileBuilder {

    /**
     * Create a connection profile.
     *
     * @return True if succeeded, false otherwise.
     * @throws CoreException thrown if can't be created.
     * @throws IOException thrown if can't load.
     * @throws SQLException thrown for SQL errors.
     */
    public boolean createConnectionProfile() throws CoreException, SQLException, IOException;
}
