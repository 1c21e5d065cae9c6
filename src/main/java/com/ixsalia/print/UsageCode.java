package com.ixsalia.print;

/**
 * A usage given by its number: 1 receipt, 2 tag, 3 kitchen, 4 delivery (see UsageType.from).
 */
public interface UsageCode {
    int getCode();
}
