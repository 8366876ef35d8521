package com.lanrirex.cip;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stubservice.StubService;

/**
 * Test support: the stub service from stubs/ with its data, started once (per class loader) on a
 * free loopback port. Its data changes as tests register users or pay, so tests share it.
 */
public final class StubServer {
    private static StubService service;

    private StubServer() {
    }

    /** Starts the service if needed, points the setting cip.server at it and returns it. */
    public static synchronized StubService start() {
        try {
            if (service == null) {
                service = new StubService(0, StubService.DATA);
            }
        } catch (Exception e) {
            // Constructor failures are rethrown unchecked, so callers need not declare them.
            throw new IllegalStateException(e);
        }
        // Set on every call, not only the first, so a test that pointed cip.server elsewhere gets
        // it back by calling start again.
        System.setProperty("cip.server", service.url());
        return service;
    }

    /** Idles the main looper (where SoapClient's answers arrive) until done holds, at most 10 s. */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        // done is checked before idling, so a condition already true returns at once; past the
        // limit it fails with AssertionError.
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }
}
