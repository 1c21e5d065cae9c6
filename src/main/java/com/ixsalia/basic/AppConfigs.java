package com.ixsalia.basic;

/**
 * Holder of the per-application configuration that RootApplication.createAppConfig returns.
 */
public class AppConfigs {
    public static class AppConfig {
    }
}
