package compat;

public final class Locks {
    public static final Object LOCK = new Object();
}
