package com.ibm.nex.core.util;

/**
 * VersionExtended supports a 4-part version number in the order of major,
 * minor, patch, and build.
 * 
 *
 */
public class VersionExtended
implements Comparable<VersionExtended>
{
    /** The copyright notice */
    public static final String COPYRIGHT = "© Copyright IBM Corp. 2014" ; 

    /**
     * The regular expression for a valid version
     */
    public static final String REGEX = "[1-9][0-9]*\\.[0-9]+\\.[0-9]+";

    
    /**
     * the major version number
     */
    protected int major;

    /**
     * the minor version number
     */
    protected int minor;

    /**
     * the patch version number
     */
    protected int patch;

    /**
     * the build version number
     */
    protected int build;
    
    
    /**
     * Gets a value indicating whether the argument is valid.
     * 
     * @param major the major
     * @param minor the minor
     * @param patch the patch
     * @param build the build
     * 
     * @return <code>true</code> if the argument is valid; otherwise, <code>false</code>.
     */
    public static boolean isValid(int major, int minor, int patch, int build) {
      try
      {
          // Validity means passing the same checks the constructor runs, so a true result means
          // construction with these numbers will succeed.
          validateVersionNumbers(major, minor, patch, build);
          return true;
      }
      catch (IllegalArgumentException ex)
      {
          return false;
      }
    }

    /**
     * Gets a value indicating whether the argument is valid.
     * 
     * @param version the version string
     * 
     * @return <code>true</code> if the argument is valid; otherwise, <code>false</code>.
     */
    public static boolean isValid (String version)
    {
        try
        {
            // Uses the same parse as the string constructor, so a true result means new
            // VersionExtended(version) will not throw.
            parseAndValidateVersionString(version);
            return true;
        }
        catch (IllegalArgumentException ex)
        {
            return false;
        }
    }

    /**
     * Parses the version string into an array of version parts.
     * 
     * @param version the version string
     * 
     * @return an array of version parts.
     * 
     * @throws IllegalArgumentException if the version number is not valid
     */
    protected static int[] parseAndValidateVersionString (String version) throws IllegalArgumentException
    {
        if (version == null)
        {
            throw new IllegalArgumentException ("The argument 'version' is null");
        }
         
        // split drops trailing empty strings, so "1.2." reads as 1.2.0.0. An empty inner part, as
        // in "1..2", fails in parseInt instead.
        String[] segments = version.split("\\.");
        // initialize the parts with zeros
        int[] parts = new int[4];
        
        if (segments != null ) {
            for (int i = 0; i < 4; i++)
            {
                try
                {
                    if (i < segments.length ) {
                        // parseInt throws NumberFormatException on spaces and on values outside
                        // the int range; the handler below reports that as
                        // IllegalArgumentException. A leading minus parses, and the range checks
                        // below then reject the value.
                        parts[i] = Integer.parseInt(segments[i]);
                    }
                    else {
                        parts[i] = 0;
                    }
                    
                    // The major check comes first so that a major of 0 or less gets its own
                    // message. The negative check below then only applies to minor, patch and
                    // build.
                    if (i == 0 && parts[i] < 1)
                    {
                        throw new IllegalArgumentException (new StringBuilder()
                                .append("The argument 'version' (")
                                .append(version)
                                .append(") contains major part that is less than 1")
                                .toString());
                    }
                    
                    if (parts[i] < 0)
                    {
                        throw new IllegalArgumentException (new StringBuilder()
                                .append("The argument 'version' (")
                                .append(version)
                                .append(") contains minor , patch or build part that is negative")
                                .toString());
                    }
                }
                catch (NumberFormatException e)
                {
                    // Wrapping the failure adds the whole version and the bad part to the message
                    // and keeps the NumberFormatException as the cause.
                    throw new IllegalArgumentException (String
                            .format("The argument 'version'(%s) contains part '%s' which is not a valid integer",
                                    version, segments[i]),
                                    e);
                }
            }
        }
        
        // Always four entries, in major, minor, patch, build order; the string constructor reads
        // them by index.
        return parts;
    }

    /**
     * Validates the version numbers.
     * 
     * @param major the major version number
     * @param minor the minor version number
     * @param patch the patch version number
     * @param build the build version number
     * 
     * @throws IllegalArgumentException if any of the version numbers are not valid
     */
    protected static void validateVersionNumbers (int major, int minor, int patch, int build) throws IllegalArgumentException
    {
        // Rule: major is at least 1 and the other parts are at least 0. The checks run in order,
        // so only the first failing part is reported.
        if (major < 1)
        {
            throw new IllegalArgumentException (new StringBuilder()
                    .append("The argument 'major' is less than 1 for version (")
                    .append(major).append(".").append(minor).append(".").append(patch).append(".").append(build).append(")")
                    .toString());
        }

        
        if (minor < 0)
        {
            throw new IllegalArgumentException (new StringBuilder()
                    .append("The argument 'minor' is negative for version (")
                    .append(major).append(".").append(minor).append(".").append(patch).append(".").append(build).append(")")
                    .toString());
        }

        if(patch < 0)
        {
            throw new IllegalArgumentException (new StringBuilder()
                    .append("The argument 'patch' is negative for version (")
                    .append(major).append(".").append(minor).append(".").append(patch).append(".").append(build).append(")")
                    .toString());
        }
        
        if(build < 0)
        {
            throw new IllegalArgumentException (new StringBuilder()
                    .append("The argument 'build' is negative for version (")
                    .append(major).append(".").append(minor).append(".").append(patch).append(".").append(build).append(")")
                    .toString());
        }
    }


    /**
     * Creates a new VersionExtended.
     * 
     * @param major the major version number
     * @param minor the minor version number
     * @param patch the patch version number
     * @param build the build version number
     * 
     * @throws IllegalArgumentException if any of the version numbers are not valid
     */
    public VersionExtended (int major, int minor, int patch, int build)
    {
        // Validation runs before any field is set, so an instance with an out-of-range part is
        // never built.
        validateVersionNumbers (major, minor, patch, build);
        
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.build = build;
    }

    /**
     * Creates a new VersionExtended
     * 
     * @param version the version string
     * 
     * @throws IllegalArgumentException if the version number is not valid
     */
    public VersionExtended (String version)
    {
       int[] parts = parseAndValidateVersionString (version);
       this.major = parts[0];
       this.minor = parts[1];
       this.patch = parts[2];
       this.build = parts[3];
    }


    /**
     * Orders by major, then minor, patch and build. It returns 0 exactly when equals is true. A
     * null argument throws NullPointerException on the field access.
     */
    @Override
    public int compareTo (VersionExtended version)
    {
        if (this == version)
        {
            return 0;
        }
        
        if (this.major != version.major)
        {
            return (this.major > version.major ? 1 : -1);
        }
        
        if (this.minor != version.minor)
        {
            return (this.minor > version.minor ? 1 : -1);
        }
        
        if (this.patch != version.patch)
        {
            return (this.patch > version.patch ? 1 : -1);
        }

        if (this.build != version.build)
            {
                return (this.build > version.build ? 1 : -1);
            }
        
        
        return 0;
    }


    @Override
    public boolean equals (Object object)
    {
        if (object == this)
        {
            return true;
        }
        
        // instanceof also rejects null.
        if (!(object instanceof VersionExtended))
        {
            return false;
        }
        
        VersionExtended version = (VersionExtended)object;
        
        if ((this.major == version.major) &&
            (this.minor == version.minor) &&
            (this.patch == version.patch) &&
            (this.build == version.build))
        {
            return true;
        }
        
        return false;
    }


    @Override
    public int hashCode ()
    {
        int result = major;
        result = 31 * result + minor;
        result = 31 * result + patch;
        result = 31 * result + build;
        return result;
    }


    /**
     * Compares this Version to the specified {@link String version string}.
     * 
     * @param version the version string
     * @return <code>true</code> if this Version equals the specified version string; 
     * otherwise <code>false</code>.
     */
    public boolean equals (String version)
    {
        // toString always prints four parts, so "1.2.3" does not equal version 1.2.3.0. A null
        // argument gives false.
        return this.toString().equals(version);
    }
    
    /**
     * Gets the major version number.
     * 
     * @return the major version number.
     */
    public int getMajor ()
    {
        return major;
    }


    /**
     * Gets the minor version number.
     * 
     * @return the minor version number.
     */
    public int getMinor ()
    {
        return minor;
    }
    
    /**
     * Gets the next major {@link VersionExtended} object.
     * 
     * @return the next major {@link VersionExtended} object.
     */
    public VersionExtended getNextMajor ()
    {
        return new VersionExtended(major + 1, 0, 0, 0);
    }

    /**
     * Gets the next minor {@link VersionExtended} object.
     * 
     * @return the next minor {@link VersionExtended} object.
     */
    public VersionExtended getNextMinor ()
    {
        return new VersionExtended(major, minor + 1, 0, 0);
    }

    /**
     * Gets the next patch {@link VersionExtended} object.
     * 
     * @return the next patch {@link VersionExtended} object.
     */
    public VersionExtended getNextPatch ()
    {
        return new VersionExtended(major, minor, patch + 1, 0);
    }

    /**
     * Gets the next build {@link VersionExtended} object.
     * 
     * @return the next build {@link VersionExtended} object.
     */
    public VersionExtended getNextBuild ()
    {
        return new VersionExtended(major, minor, patch, build + 1);
    }

    /**
     * Gets the patch version number.
     * 
     * @return the patch version number.
     */
    public int getPatch ()
    {
        return patch;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString ()
    {
        // Always prints four parts. This is the form equals(String) compares against, and the
        // string constructor reads it back to an equal version.
        return String.format("%d.%d.%d.%d", major, minor, patch, build);
    }


}
