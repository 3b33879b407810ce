package com.ibm.wasce.installer.rules;

import com.ibm.wasce.installer.util.LocalizedString;
import com.ibm.wasce.installer.util.LogUtil;
import com.ibm.wasce.installer.util.MagicFolderName;
import com.zerog.ia.api.pub.CustomCodeRule;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * This custom rule is to check if the server has started after launching it.
 */
public class ServerStartedRule extends CustomCodeRule
{
    /**
     * Read from the user's home directory, not from the install directory.
     */
    public static final String SYSOUT_FILE = "wasce_install_sysout.log";

    /**
     * Scan the SYSOUT captured while launching the server; lines containing "Error:" or "Login Failed" are logged,
     * and the rule is true as soon as a "Login Failed" line is found.
     */
    @Override
    public boolean evaluateRule()
    {
        try
        {
            // Read the startup file to determine is the server started fine
            String sysoutDir = ruleProxy.substitute(MagicFolderName.USER_HOME.withPrefixandTail());
            File sysoutFile = new File(sysoutDir, SYSOUT_FILE);
            try( BufferedReader fileBufferedReader = new BufferedReader(new FileReader(sysoutFile)) )
            {
                String line = "";
                // Only lines containing "Error:" or "Login Failed" are logged; other lines are
                // skipped.
                while( (line = fileBufferedReader.readLine()) != null )
                {
                    if( line.indexOf("Error:") == -1 && line.indexOf("Login Failed") == -1)
                        continue;
                    else
                    {
                        LogUtil.logEvent(ruleProxy, -1, getClass().getName(), "SYSOUT="+line, "");
                        // A "Login Failed" line makes the rule true, since that reply shows the
                        // server was up to answer; an "Error:" line alone does not stop the scan.
                        if( line.indexOf("Login Failed") != -1)
                        {
                            LogUtil.logEvent(ruleProxy, 98, getClass().getName(), LocalizedString.Geronimo_started_content.getString(), "");
                            return true;
                        }
                    }
                }
            }
            // Reached when the whole file was read without a "Login Failed" line, so the rule is
            // false.
            LogUtil.logEvent(ruleProxy, 97, getClass().getName(), "SYSOUT=????", "");            
            return false;
        }
        catch(Exception exception)
        {
            LogUtil.logException(ruleProxy, getClass().getName(), exception.getMessage(), exception);
            return false;
        }
    }

    public String defaultName()
    {
        return "Geronimo Server Started Condition";
    }

    public String describe()
    {
        return "Relies on SERVER_SYSOUT.";
    }

}
