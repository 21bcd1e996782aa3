/*
 * NamedMatcher stores the description handed up by its subclass and returns it from toString.
 * WhitespaceMatcher and NoneMatcher each pass their own fixed text.
 */
package com.ixrilin.casttotvs;

public abstract class CharMatcher {

    public static abstract class MatcherBase extends CharMatcher {
        public MatcherBase() {
        }
    }

    public static final class WhitespaceMatcher extends NamedMatcher {
        /**
         * One shared instance, built once when the class is initialized.
         */
        public static final WhitespaceMatcher INSTANCE;

        static {
            Integer.numberOfLeadingZeros(31);
            INSTANCE = new WhitespaceMatcher();
        }

        public WhitespaceMatcher() {
            super("CharMatcher.whitespace()");
        }
    }

    public static final class NoneMatcher extends NamedMatcher {
        public static final int ZERO;

        static {
            ZERO = 0;
            new NoneMatcher();
        }

        public NoneMatcher() {
            super("CharMatcher.none()");
        }
    }

    public static abstract class NamedMatcher extends MatcherBase {
        /**
         * Set once by the constructor and returned unchanged by toString.
         */
        public final String description;

        public NamedMatcher(String description) {
            this.description = description;
        }

        @Override
        public final String toString() {
            return this.description;
        }
    }
}
