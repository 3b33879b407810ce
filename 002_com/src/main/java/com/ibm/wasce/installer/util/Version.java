/*
 * Parses a version string into four integer parts (major, minor, maint and update) and compares
 * versions part by part. Both constructors end in commonConstructor, which maps null or empty to
 * "0", treats '-' like '.', and fills missing parts with zero. The three-argument constructor
 * first strips leading non-digits, then cuts at the first character that is not a digit, '.' or
 * '-'. Comparisons check parts from major down and stop at the first that differs. equals and
 * hashCode use the parts, while startWith and toString use the stored string.
 */
package com.ibm.wasce.installer.util;

import java.util.StringTokenizer;

public class Version {
	
	private String rawVersion;
	private Integer major = null, minor = null, maint = null,  update = null;
	
    public Version(String rawVersion) {
    	commonConstructor(rawVersion);
    }
    
    public Version(String rawVersion, boolean isTrimLeading, boolean isTrimTrailing){
    	if(isTrimLeading&&rawVersion!=null){
    		// Drops everything before the first digit, so "v1.2" becomes "1.2". A string with no
    		// digit is left unchanged.
    		for(int i =0; i <rawVersion.length(); i++){
    			if(Character.isDigit(rawVersion.charAt(i))){
    				rawVersion = rawVersion.substring(i);
    				break;
    			}
    		}
    	}
    	
    	if(isTrimTrailing&&rawVersion!=null){
    		rawVersion = rawVersion.trim();
    		// Cuts at the first character outside digits, '.' and '-', so "2.1.0 beta" becomes
    		// "2.1.0".
    		for(int i =0; i < rawVersion.length(); i++){
    			char chr = rawVersion.charAt(i);
    			if(!Character.isDigit(chr) && chr != '.' && chr !='-'){
    				rawVersion = rawVersion.substring(0, i);
    				break;
    			}
    		}
    	}
    	
    	commonConstructor(rawVersion);
    }
    
    private void commonConstructor(String rawVersion){
    	// Null or empty becomes "0", so every instance has at least a major part.
    	if( rawVersion == null || rawVersion.equals("")){
    		this.rawVersion = "0";
    	}else{
    		this.rawVersion = rawVersion;
    	}

    	// normalize version string to form "major.minor.maint.update"
    	char delim = '-';
    	// For example, "2.1-3" becomes "2.1.3", and ".5." becomes "0.5" after the leading and
    	// trailing fixes.
    	String normVersion = this.rawVersion.replace(delim, '.');
    	if( normVersion.startsWith(".")){
    		normVersion = "0"+normVersion;
    	}
    	while( normVersion.endsWith("."))
    		normVersion = normVersion.substring( 0, normVersion.length()-1);

    	// Break version into major, minor, maint, and update
    	StringTokenizer st = new StringTokenizer( normVersion, ".");
    	// A token that is not a plain integer makes the Integer constructor throw
    	// NumberFormatException. StringTokenizer skips empty tokens, so "1..2" gives 1 and 2, and
    	// tokens past the fourth are ignored.
    	major = new Integer(st.nextToken());

    	if(st.hasMoreTokens()){
    		minor = new Integer(st.nextToken());
    	}else
    		minor = new Integer(0);

    	if(st.hasMoreTokens()){
    		maint = new Integer(st.nextToken());
    	}else
    		maint = new Integer(0);

    	if(st.hasMoreTokens()){
    		update = new Integer(st.nextToken());
    	}else
    		update = new Integer(0);  
    }
    
    /**
     * 
     * @param anotherVersion
     * @return
     *  true only if this version is later than "anotherVersion", otherwise false
     */
    public boolean isLaterThan(Version anotherVersion){
    	// For example, 2.0 against 1.9.9 returns true at major without looking further.
    	int tmp = major.compareTo(anotherVersion.major);

    	if (tmp!=0){
    		if (tmp>0) 
    			return true;
    		else
    			return false;
    	}

    	tmp = minor.compareTo(anotherVersion.minor);
    	if(tmp!=0){
    		if(tmp>0) 
    			return true;
    		else
    			return false;
    	}
    	tmp = maint.compareTo(anotherVersion.maint);
    	if(tmp!=0){
    		if(tmp>0) 
    			return true;
    		else
    			return false;
    	}

    	// The higher parts are all equal here, so update alone decides; equal versions give false.
    	if(update.compareTo(anotherVersion.update) > 0)
    		return true;
    	else
    		return false;
    }

    /**
     * 
     * @param anotherVersion
     * @return
     *     true if this version is later than "anotherVersion" or the two versions are same,
     *     otherwise false
     */
    public boolean isEqualOrLaterThan(Version anotherVersion){
    	int tmp = major.compareTo(anotherVersion.major);

    	if (tmp!=0){
    		if (tmp>0) 
    			return true;
    		else
    			return false;
    	}

    	tmp = minor.compareTo(anotherVersion.minor);
    	if(tmp!=0){
    		if(tmp>0) 
    			return true;
    		else
    			return false;
    	}
    	tmp = maint.compareTo(anotherVersion.maint);
    	if(tmp!=0){
    		if(tmp>0) 
    			return true;
    		else
    			return false;
    	}

    	// Differs from isLaterThan only here: equal versions give true.
    	if(update.compareTo(anotherVersion.update) >= 0)
    		return true;
    	else
    		return false;
    }

    /**
     * 
     * @param anotherVersion
     * @return
     *  true only if this version is earlier than "anotherVersion", otherwise false
     */
    public boolean isEarlierThan(Version anotherVersion){
    	int tmp = major.compareTo(anotherVersion.major);

    	if (tmp!=0){
    		if (tmp<0) 
    			return true;
    		else
    			return false;
    	}

    	tmp = minor.compareTo(anotherVersion.minor);
    	if(tmp!=0){
    		if(tmp<0) 
    			return true;
    		else
    			return false;
    	}
    	tmp = maint.compareTo(anotherVersion.maint);
    	if(tmp!=0){
    		if(tmp<0) 
    			return true;
    		else
    			return false;
    	}

    	if(update.compareTo(anotherVersion.update) < 0)
    		return true;
    	else
    		return false;
    }

    /**
     * 
     * @param anotherVersion
     * @return
     *     true if this version is earlier than "anotherVersion" or the two versions are same,
     *     otherwise false
     */
    public boolean isEqualOrEarlierThan(Version anotherVersion){
    	int tmp = major.compareTo(anotherVersion.major);

    	if (tmp!=0){
    		if (tmp<0) 
    			return true;
    		else
    			return false;
    	}

    	tmp = minor.compareTo(anotherVersion.minor);
    	if(tmp!=0){
    		if(tmp<0) 
    			return true;
    		else
    			return false;
    	}
    	tmp = maint.compareTo(anotherVersion.maint);
    	if(tmp!=0){
    		if(tmp<0) 
    			return true;
    		else
    			return false;
    	}

    	if(update.compareTo(anotherVersion.update) <= 0)
    		return true;
    	else
    		return false;
    }
    
    public boolean equals(Version anotherVersion){
    	if(major.equals(anotherVersion.major) && minor.equals(anotherVersion.minor)
    		&& maint.equals(anotherVersion.maint) && update.equals(anotherVersion.update) )
    		return true;
    	else
    		return false;
    }

    // Overrides Object.equals; hashCode below is kept consistent with it.
    public boolean equals( Object otherObject){
    	if(otherObject==this) 
    		return true;

    	if( !(otherObject instanceof Version))
    		return false;
    
    	return equals((Version) otherObject);
    }
    
    public int hashCode() {
    	int result = 17;
    	result = 37 * result + major.hashCode();
    	result = 37 * result + minor.hashCode();
    	result = 37 * result + maint.hashCode();
    	result = 37 * result + update.hashCode();
    	return result;
    }
    
    public boolean startWith(Version versionPrefix){
    	// Compares stored strings, not parts. "1.10" starts with "1.1", and the stored '-' is
    	// kept, so "1-2" does not start with "1.2".
    	return rawVersion.startsWith(versionPrefix.rawVersion);
    }
    
	public synchronized String toString(){
		// Returns the stored, possibly trimmed string, not the dot-normalized form.
		return rawVersion;
	}
}
