package com.fenrabex.gbapkfile.dhacommn;

import java.util.Map;

import annotations.JsonKey;

/**
 * Holds a JSON-mapped font: the "mappings" key binds to Mappings and "name" to Name; no value is
 * checked or copied.
 */
public final class OurFontClass {
    @JsonKey("mappings")
    private Map<String, String> Mappings;
    @JsonKey("name")
    private String Name;

    public final Map<String, String> getMappings() {
        return Mappings;
    }

    public final String getName() {
        return Name;
    }

    public final void setMappings(Map<String, String> map) {
        Mappings = map;
    }

    public final void setName(String str) {
        Name = str;
    }
}
