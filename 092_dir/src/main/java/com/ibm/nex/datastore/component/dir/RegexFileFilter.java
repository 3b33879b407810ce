/*
 * Accepts a directory entry when its bare name matches a regular expression, compiled once in the
 * constructor; DirSession uses it to pick files for select and for pattern delete.
 */
package com.ibm.nex.datastore.component.dir;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexFileFilter implements FileFilter {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.dir/src/main/java/com/ibm/nex/datastore/component/dir/RegexFileFilter.java,v 1.2 2007-09-27 20:33:58 devuser3 Exp $";
	
    private Pattern pattern;
    
    public RegexFileFilter(String regex) {
    	
        pattern = Pattern.compile(regex);
    }

    public boolean accept(File file) {
    	
        Matcher matcher = pattern.matcher(file.getName());
        // matches() needs the whole name to match: ".*\\.txt" accepts "a.txt", but "txt" does not.
        return matcher.matches();
    }
}
