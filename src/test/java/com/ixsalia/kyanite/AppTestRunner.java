package com.ixsalia.kyanite;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric for the paths that reach Apache HttpClient 4.5 (util/HttpUtils, network/HttpRequester):
 * the sandbox leaves org.apache.http to the application class path, where the library's classes come
 * before android-all's older ones.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("org.apache.http")
                // the sandboxes are cached by a key that ignores the packages; a class counts
                .doNotAcquireClass("org.apache.http.impl.client.HttpClientBuilder")
                .build();
    }
}
