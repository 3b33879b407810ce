package com.ibm.nex.odpp.nid;

/**
 * Nationalities supported by the NID provider.
 * 
 *
 */
public enum Nationality {
    /**
     * NIDProvider maps each constant to a parameter id; US takes the default branch.
     */
    CA, ES, FR, IT, UK, US
}
