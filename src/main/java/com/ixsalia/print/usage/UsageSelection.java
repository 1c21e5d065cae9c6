package com.ixsalia.print.usage;

import com.ixsalia.print.UsageType;
import com.ixsalia.print.type.TypeSelection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * A usage of a printer with the kinds of print chosen for it.
 */
public final class UsageSelection implements Serializable {
    private static final long serialVersionUID = 1;
    private final UsageType usage;
    private final ArrayList<TypeSelection> typeSelections;

    public UsageSelection(UsageType usage, Collection<TypeSelection> typeSelections) {
        this.usage = usage;
        this.typeSelections = new ArrayList<>(typeSelections);
    }

    public static UsageSelection copy(UsageSelection usageSelection) {
        return new UsageSelection(usageSelection.usage, usageSelection.typeSelections);
    }

    public UsageType getUsage() {
        return this.usage;
    }

    public Collection<TypeSelection> getTypeSelection() {
        return Collections.unmodifiableList(this.typeSelections);
    }

    /**
     * Null when this usage has no selection of that type.
     */
    public TypeSelection getTypeSelection(String type) {
        for (TypeSelection typeSelection : this.typeSelections) {
            if (typeSelection.getType().equals(type)) {
                return typeSelection;
            }
        }
        return null;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof UsageSelection)) {
            return false;
        }
        UsageSelection other = (UsageSelection) obj;
        return this.usage == other.usage && this.typeSelections.equals(other.typeSelections);
    }

    public int hashCode() {
        return this.usage.hashCode() * 31 + this.typeSelections.hashCode();
    }
}
