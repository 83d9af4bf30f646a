/*
 * Holds a type label and a raw link list. Gson writes its field names as JSON keys, so renaming
 * fields changes stored photoset data.
 */
package com.landanix.android.AppUtils;

import java.util.ArrayList;

/**
 * A photoset's links, stored as JSON in a row's photoset data.
 */
public class ModelFileTYpe {
    String type;
    ArrayList links;

    public ModelFileTYpe(String type, ArrayList links) {
        this.type = type;
        this.links = links;
    }

    public ArrayList getLinks() {
        return links;
    }
}
