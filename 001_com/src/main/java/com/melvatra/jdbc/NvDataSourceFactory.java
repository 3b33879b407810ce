/*
 * Rebuilds a data source from a JNDI Reference, reversing NvDataSource.getReference. The
 * reference's class name selects which of four NvDataSource types to create. The pool type first
 * reads its three pool-size entries, and then every type receives the shared entries through its
 * string-form setters. Entries missing from the reference are skipped, so those settings keep the
 * values a new instance starts with. An unrecognized class name returns null, which under the
 * ObjectFactory contract tells JNDI that this factory cannot produce the object.
 */
package com.melvatra.jdbc;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.Reference;
import javax.naming.StringRefAddr;
import javax.naming.spi.ObjectFactory;

/**
 * get the melvatra data sources.
 * 
 *
 */

public class NvDataSourceFactory implements ObjectFactory {


    public Object
        getObjectInstance(Object ref, Name name, Context nameCtx, Hashtable environment) throws Exception {
        
        // The cast fails with ClassCastException when ref is not a Reference; name, nameCtx and
        // environment are not used.
        Reference reference = (Reference)ref;
        String className = reference.getClassName();
        NvDataSource dataSource = null;
        // The match on the class name is exact and case-sensitive, so any class not listed here
        // falls through to the null branch.
        if (className.equals("com.melvatra.jdbc.NvDataSource") == true) {
            dataSource = new NvDataSource();
        } else if (className.equals("com.melvatra.jdbc.NvConnectionPoolDataSource") == true) {
            dataSource = new NvConnectionPoolDataSource();
        } else if (className.equals("com.melvatra.jdbc.NvXADataSource") == true) {
            dataSource = new NvXADataSource();
        } else if (className.equals("com.melvatra.jdbc.NvPoolDataSource") == true) {
            dataSource = new NvPoolDataSource();
            // Pool sizes are parsed with Integer.parseInt, so a non-numeric stored value throws
            // NumberFormatException out of getObjectInstance. These three entries are set before
            // the shared ones below.
            StringRefAddr ref1 = (StringRefAddr)reference.get("initialPoolSize");
            if (ref1 != null) {
                
                String val= (String) ref1.getContent();
                ((NvPoolDataSource)dataSource).setInitialPoolSize(Integer.parseInt(val));
                
            }
            ref1 = (StringRefAddr)reference.get("maxPoolSize");
            if (ref1 != null) {
                
                String val= (String) ref1.getContent();
                ((NvPoolDataSource)dataSource).setMaxPoolSize(Integer.parseInt(val));
                
            }
            ref1 = (StringRefAddr)reference.get("minPoolSize");
            if (ref1 != null) {
                
                String val= (String) ref1.getContent();
                ((NvPoolDataSource)dataSource).setMinPoolSize(Integer.parseInt(val));
                
            }
            
        } else {
            return null;
        }
        
        // Each entry is cast to StringRefAddr, so a RefAddr of another type stored under one of
        // these names throws ClassCastException. The setters apply their own rules: those guarded
        // by isEmptyString ignore an empty value, the numeric ones throw on empty or non-numeric
        // text, and boolean entries become false unless they read "true" in some letter case.
        if (dataSource != null) {
            StringRefAddr ref1 = (StringRefAddr)reference.get("databaseName");
            if (ref1 != null) {
                
                dataSource.setDatabaseName((String) ref1.getContent());
                
            }
            
            ref1 = (StringRefAddr)reference.get("dataSourceName");
            if (ref1 != null) {
                
                dataSource.setDataSourceName((String) ref1.getContent());
                
            }
            
            ref1 = (StringRefAddr)reference.get("description");
            if (ref1 != null) {
                
                dataSource.setDescription((String) ref1.getContent());
                
            }
            
            ref1 = (StringRefAddr)reference.get("password");
            if (ref1 != null) {
                
                dataSource.setPassword((String) ref1.getContent());
                
            }
            
            // portNumber and serverName set separate fields, so the order in which they are
            // applied does not change the result.
            ref1 = (StringRefAddr)reference.get("portNumber");
            if (ref1 != null) {
                
                dataSource.setPortNumber((String) ref1.getContent());
                
            }
            
            ref1 = (StringRefAddr)reference.get("serverName");
            if (ref1 != null) {
                
                dataSource.setServerName((String) ref1.getContent());
                
            }
            
            ref1 = (StringRefAddr)reference.get("user");
            if (ref1 != null) {
                
                dataSource.setUser((String) ref1.getContent());
                
            }
            
            ref1 = (StringRefAddr)reference.get("workspace");
            if (ref1 != null) {
                
                dataSource.setWorkspace((String) ref1.getContent());
                
            }
           
            ref1 = (StringRefAddr)reference.get("oneTdpMode");
            if (ref1 != null) {
                
                dataSource.setOneTdpMode((String) ref1.getContent());
                
            }
            
            ref1 = (StringRefAddr)reference.get("defTdpName");
            if (ref1 != null) {
                
                dataSource.setDefTdpName((String) ref1.getContent());
                
            }
            
            ref1 = (StringRefAddr)reference.get("passThruMode");
            if (ref1 != null) {
                
                dataSource.setPassThruMode((String) ref1.getContent());
                
            }
            
            ref1 = (StringRefAddr)reference.get("connectionString");
            if (ref1 != null) {
                
                dataSource.setConnectionString((String) ref1.getContent());
                
            }
            
            ref1 = (StringRefAddr)reference.get("encryptionKey");
            if (ref1 != null) {
                
                dataSource.setEncryptionKey((String) ref1.getContent());
                
            }
            
            // Keys are case-sensitive and must match those written by
            // NvDataSource.addReferenceProperties, which uses this capitalized form here and for
            // DescribeResultSet and BlobCodepage.
            ref1 = (StringRefAddr)reference.get("FirewallProtocol");
            if (ref1 != null) {
                
                dataSource.setFirewallProtocol((String) ref1.getContent());
                
            }
            
            ref1 = (StringRefAddr)reference.get("DescribeResultSet");
            if (ref1 != null) {
                
                dataSource.setDescribeResultSet((String) ref1.getContent());
                
            }
            
            ref1 = (StringRefAddr)reference.get("BlobCodepage");
            if (ref1 != null) {
                
                dataSource.setBlobCodepage((String) ref1.getContent());
                
            }
           
            ref1 = (StringRefAddr)reference.get("logLevel");
            if (ref1 != null) {
                
                dataSource.setLogLevel((String) ref1.getContent());
                
            }
            
            ref1 = (StringRefAddr)reference.get("logFile");
            if (ref1 != null) {
                
                dataSource.setLogFile((String) ref1.getContent());
                
            }
            
            ref1 = (StringRefAddr)reference.get("qualifySchema");
            if (ref1 != null) {
                
                dataSource.setQualifySchema((String) ref1.getContent());
                
            }
            
            ref1 = (StringRefAddr)reference.get("addDefaultSchema");
            if (ref1 != null) {
                
                dataSource.setAddDefaultSchema((String) ref1.getContent());
                
            }
           
            ref1 = (StringRefAddr)reference.get("maxConnections");
            if (ref1 != null) {
                
                dataSource.setMaxConnections((String) ref1.getContent());
                
            }
            
            ref1 = (StringRefAddr)reference.get("maxStatements");
            if (ref1 != null) {
                
                dataSource.setMaxStatements((String) ref1.getContent());
                
            }
            
            ref1 = (StringRefAddr)reference.get("optimizeEmptyTrans");
            if (ref1 != null) {
                
                dataSource.setOptimizeEmptyTrans((String) ref1.getContent());
                
            }
            
            ref1 = (StringRefAddr)reference.get("enableStreamMode");
            if (ref1 != null) {
                
                dataSource.setEnableStreamMode((String) ref1.getContent());
                
            }

        }
        // Non-null whenever the class name matched, because the unmatched case has already
        // returned null.
        return dataSource;
    }
}
