/*
 * Holds a font's name and a string-to-string mapping table, which Gson reads and writes under the
 * JSON keys "mappings" and "name".
 */
package com.fenrabex.gbapkfile.dhacommn;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

public final class OurFontClass {
    @SerializedName("mappings")
    private Map<String, String> Mappings;
    @SerializedName("name")
    private String Name;

    public final Map<String, String> getMappings() {
        return Mappings;
    }

    public final String getName() {
        return Name;
    }

    /**
     * Stores the given map reference as is, so getMappings returns that same object.
     */
    public final void setMappings(Map<String, String> map) {
        Mappings = map;
    }

    public final void setName(String str) {
        Name = str;
    }
}
