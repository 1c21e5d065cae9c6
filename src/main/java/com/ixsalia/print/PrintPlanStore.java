package com.ixsalia.print;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The selected printers with their usages, kept in the preferences file "print_settings" (the
 * serialized list). A list that cannot be read counts as none.
 */
public final class PrintPlanStore {
    private static final String PREFERENCES = "print_settings";
    private static final String KEY_SELECTIONS = "selections";

    private PrintPlanStore() {
    }

    @SuppressWarnings("unchecked")
    public static List<PrintPlan> load(Context context) {
        String stored = preferences(context).getString(KEY_SELECTIONS, null);
        if (stored == null) {
            return new ArrayList<>();
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(stored, Base64.NO_WRAP)))) {
            return new ArrayList<>((List<PrintPlan>) in.readObject());
        } catch (IOException | ClassNotFoundException | ClassCastException | IllegalArgumentException e) {
            return new ArrayList<>();
        }
    }

    public static boolean save(Context context, List<PrintPlan> plans) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new ArrayList<>(plans));
        } catch (IOException e) {
            return false;
        }
        return preferences(context).edit()
                .putString(KEY_SELECTIONS, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).commit();
    }

    /**
     * The selected printers that serve this usage, in the order they were selected.
     */
    public static List<PrintPlan> withUsage(Context context, UsageType usage) {
        List<PrintPlan> plans = new ArrayList<>();
        for (PrintPlan plan : load(context)) {
            if (plan.hasUsage(usage)) {
                plans.add(plan);
            }
        }
        return plans;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
