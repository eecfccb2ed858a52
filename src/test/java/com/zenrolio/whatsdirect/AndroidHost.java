/*
 * JUnit runner built on RobolectricTestRunner. Before each test it turns on content-provider
 * installation in the sandbox's test environment, found by reflection, and then continues with the
 * normal setup.
 */
package com.zenrolio.whatsdirect;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;

/**
 * Robolectric as the Android host. Like Android, and unlike Robolectric's default, it creates the
 * content providers that the manifest declares before the application starts.
 */
public class AndroidHost extends RobolectricTestRunner {
    public AndroidHost(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        // The setter is looked up by name on the environment's runtime class, so if that method is
        // absent every test fails with NoSuchMethodException.
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        // Runs after the flag is set, so the setup that creates the application already sees it.
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
