/*
 * Names four usage categories and resolves numeric usage codes and type strings to them, throwing
 * when a lookup finds no match rather than returning null.
 */
package com.ixsalia.print;

import com.ixsalia.print.type.TypeRegistry;

public enum UsageType {
    RECEIPT("receipt") {
    },
    TAG("tag") {
    },
    KITCHEN("kitchen") {
    },
    DELIVERY("delivery") {
    };
    
    private String name;
    
    UsageType(String name) {
        this.name = name;
    }
    
    public static UsageType from(UsageCode usageCode) {
        // Codes 1 to 4 map to the constants in declaration order, and any other code throws, for
        // example "not supported 5".
        switch (usageCode.getCode()) {
            case 1:
                return RECEIPT;
            case 2:
                return TAG;
            case 3:
                return KITCHEN;
            case 4:
                return DELIVERY;
            default:
                throw new RuntimeException("not supported " + usageCode.getCode());
        }
    }
    
    public static UsageType fromType(String type) {
        // Scans in declaration order, so a type listed under two usages resolves to the earlier
        // one.
        for (UsageType usageType : values()) {
            if (TypeRegistry.getTypes(usageType).contains(type)) {
                return usageType;
            }
        }
        throw new IllegalArgumentException("no such type " + type);
    }
}
