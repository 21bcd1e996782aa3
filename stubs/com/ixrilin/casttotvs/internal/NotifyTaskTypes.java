package com.ixrilin.casttotvs.internal;

import java.util.ArrayList;

/**
 * Stand-in declarations for the library internals that NotifyTask names (a copy of library code
 * that no job reaches). Only what that file uses, so that it compiles.
 */
public final class NotifyTaskTypes {
    public static class State { }
    public static class StateMachine { public interface Observer { void onState(State state); } }
    public static class StateOwner { public ArrayList listeners = new ArrayList(); public interface Listener { void onStateChanged(); } }
    public static class CrashGuard {
        public static boolean isDisabled(Object owner) { return false; }
        public static void handle(Object owner, Throwable error) { }
    }
}
