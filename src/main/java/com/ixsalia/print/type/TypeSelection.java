package com.ixsalia.print.type;

import java.io.Serializable;

/**
 * One kind of print (a type of TypeRegistry) chosen for a usage of a printer.
 */
public final class TypeSelection implements Serializable {
    private static final long serialVersionUID = 1;
    private final String type;

    public TypeSelection(String type) {
        this.type = type;
    }

    public String getType() {
        return this.type;
    }

    public boolean equals(Object obj) {
        return obj instanceof TypeSelection && this.type.equals(((TypeSelection) obj).type);
    }

    public int hashCode() {
        return this.type.hashCode();
    }
}
