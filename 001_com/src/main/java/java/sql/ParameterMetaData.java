/*
 * Declares an empty public java.sql class with only a package-private constructor.
 */
package java.sql;

public
class ParameterMetaData
{
    ParameterMetaData ()
    {
    }
}
