package com.ixsalia.print.type;

import com.ixsalia.print.UsageType;

import java.util.Collection;
import java.util.Collections;
import java.util.Locale;

/**
 * The kinds of print each usage serves: one each, named as the usage ("receipt", "tag", ...).
 */
public final class TypeRegistry {
    private TypeRegistry() {
    }

    public static Collection<String> getTypes(UsageType usageType) {
        return Collections.singletonList(usageType.name().toLowerCase(Locale.US));
    }
}
