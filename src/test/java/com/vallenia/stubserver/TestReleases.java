package com.vallenia.stubserver;

/** Test code only: publishes a newer release of the app in the server stand-in, as its publisher would. */
public final class TestReleases {
    private TestReleases() {
    }

    /** Publishes a release whose file (served by the stand-in) is these bytes. */
    public static void publish(int versionCode, String versionName, String content, byte[] file) {
        StubServer.Release release = new StubServer.Release();
        release.versionCode = versionCode;
        release.versionName = versionName;
        release.content = content;
        release.file = file;
        synchronized (StubServer.class) {
            StubServer.release = release;
        }
    }

    /** Withdraws it: the stand-in answers the app's own version again. */
    public static void withdraw() {
        synchronized (StubServer.class) {
            StubServer.release = null;
        }
    }
}
