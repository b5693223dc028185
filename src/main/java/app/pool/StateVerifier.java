/*
 * Tracks whether a pooled object has been released, so use after release fails fast. create()
 * always returns the flag-based verifier, which throws a bare IllegalStateException. The debug
 * variant instead records a RuntimeException at release time and attaches it as the cause, so the
 * error shows where the release happened.
 */
package app.pool;

import androidx.annotation.NonNull;

public abstract class StateVerifier {

    public static final boolean DEBUG = false;

    @NonNull
    public static StateVerifier create() {
        return new FlagStateVerifier();
    }

    public abstract void setReleased(boolean released);

    public abstract void throwIfReleased();

    private static class DebugStateVerifier extends StateVerifier {
        public volatile RuntimeException releaseTrace;

        public DebugStateVerifier() {
            super();
        }

        @Override
        public void setReleased(boolean isReleased) {
            if (isReleased) {
                releaseTrace = new RuntimeException("Released");
            } else {
                // Clearing the trace on acquire lets a recycled object pass the check again.
                releaseTrace = null;
            }
        }

        @Override
        public void throwIfReleased() {
            if (releaseTrace != null) {
                throw new IllegalStateException("Already released", releaseTrace);
            }
        }
    }

    private static class FlagStateVerifier extends StateVerifier {
        /**
         * The field is volatile, so a release on one thread is seen by throwIfReleased on another.
         */
        public volatile boolean released;

        public FlagStateVerifier() {
            super();
        }

        @Override
        public void setReleased(boolean isReleased) {
            released = isReleased;
        }

        @Override
        public void throwIfReleased() {
            if (released) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
