package com.ixsalia.print.usage;

import com.ixsalia.print.UsageType;
import com.ixsalia.print.type.TypeRegistry;
import com.ixsalia.print.type.TypeSelection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Turns usages into usage selections that choose every kind of print the usage serves.
 */
public final class PrinterUsageConverter {
    private PrinterUsageConverter() {
    }

    public static UsageSelection fromUsage(UsageType usage) {
        List<TypeSelection> types = new ArrayList<>();
        for (String type : TypeRegistry.getTypes(usage)) {
            types.add(new TypeSelection(type));
        }
        return new UsageSelection(usage, types);
    }

    public static List<UsageSelection> fromUsages(Collection<UsageType> usages) {
        List<UsageSelection> selections = new ArrayList<>();
        for (UsageType usage : usages) {
            selections.add(fromUsage(usage));
        }
        return selections;
    }
}
