/*
 * Pairs one printer with at most one usage selection per usage type, keyed by the usage each
 * selection reports about itself. The plan can be built from a collection, copied or edited, and
 * can be searched across all its selections for type selections. Results that depend on order,
 * such as the flattened list and the first-match lookup, follow the map's insertion order.
 */
package com.ixsalia.print;

import com.ixsalia.print.type.TypeSelection;
import com.ixsalia.print.usage.UsageSelection;
import com.ixsalia.print.device.Printer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class PrintPlan implements Serializable {
    private static final long serialVersionUID = 1;
    private Printer printer;
    /**
     * LinkedHashMap keeps first-insertion order, and putting a selection under a key that already
     * exists replaces the value but keeps the original slot.
     */
    private final Map<UsageType, UsageSelection> usageSelections = new LinkedHashMap();

    /**
     * When two selections in the collection report the same usage, the later one wins, so the plan
     * can hold fewer entries than the collection has.
     */
    public PrintPlan(Printer printer, Collection<UsageSelection> collection) {
        this.printer = printer;
        for (UsageSelection next : collection) {
            this.usageSelections.put(next.getUsage(), next);
        }
    }

    /**
     * The printer object itself is shared with the source plan, while each selection goes through
     * UsageSelection.copy instead of being reused directly.
     */
    public PrintPlan(PrintPlan printPlan) {
        this.printer = printPlan.getPrinter();
        for (UsageSelection next : printPlan.usageSelections.values()) {
            this.usageSelections.put(next.getUsage(), UsageSelection.copy(next));
        }
    }

    public PrintPlan(Printer printer, UsageSelection usageSelection) {
        this(printer, Collections.singleton(usageSelection));
    }

    public Printer getPrinter() {
        return this.printer;
    }

    public void setPrinter(Printer printer) {
        this.printer = printer;
    }

    /**
     * The returned view is backed by the map, so later puts and removes show through it, but
     * callers can't change the plan through it.
     */
    public Set<UsageType> getUsages() {
        return Collections.unmodifiableSet(this.usageSelections.keySet());
    }

    public Collection<UsageSelection> getUsageSelections() {
        return Collections.unmodifiableCollection(this.usageSelections.values());
    }

    /**
     * Returns null when the plan has no selection for that usage.
     */
    public UsageSelection getUsageSelection(UsageType usageType) {
        return this.usageSelections.get(usageType);
    }

    public boolean hasUsage(UsageType usageType) {
        return this.usageSelections.containsKey(usageType);
    }

    /**
     * Replaces any selection already stored for the same usage.
     */
    public void putUsageSelection(UsageSelection usageSelection) {
        this.usageSelections.put(usageSelection.getUsage(), usageSelection);
    }

    public void putUsageSelections(Collection<UsageSelection> collection) {
        for (UsageSelection usageSelection : collection) {
            putUsageSelection(usageSelection);
        }
    }

    /**
     * Stored values are never null, since each one was dereferenced to get its key, so a non-null
     * result from remove means an entry existed.
     */
    public boolean removeUsageSelection(UsageType usageType) {
        return this.usageSelections.remove(usageType) != null;
    }

    public void removeAllUsages() {
        this.usageSelections.clear();
    }

    public int getUsageCount() {
        return this.usageSelections.size();
    }

    /**
     * Builds a new list, usage by usage in map order; for example, usages holding 2 and 3 type
     * selections give 5 entries, with the first two coming from the earlier usage.
     */
    public Collection<TypeSelection> getOrderSelections() {
        ArrayList arrayList = new ArrayList();
        for (UsageSelection usageSelection : this.usageSelections.values()) {
            arrayList.addAll(usageSelection.getTypeSelection());
        }
        return arrayList;
    }

    /**
     * Returns the first match in map order, or null when no usage has the type, so an earlier
     * usage shadows a later one that holds the same type.
     */
    public TypeSelection getPrintTypeSelection(String type) {
        for (UsageSelection usageSelection : this.usageSelections.values()) {
            TypeSelection typeSelection = usageSelection.getTypeSelection(type);
            if (typeSelection != null) {
                return typeSelection;
            }
        }
        return null;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PrintPlan printPlan = (PrintPlan) obj;
        // Map.equals ignores order, so two plans whose entries were inserted in different orders
        // still compare equal.
        return this.printer.equals(printPlan.printer) && this.usageSelections.equals(printPlan.usageSelections);
    }

    public int hashCode() {
        return (this.printer.hashCode() * 31) + this.usageSelections.hashCode();
    }
}
