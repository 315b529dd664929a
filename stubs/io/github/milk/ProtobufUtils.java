package io.github.milk;

/**
 * Stand-in for the protector's loader. At run time it registered the {@code native} methods of the
 * classes that call it; those methods are plain Java in their own classes here, so there is nothing
 * to register.
 */
public final class ProtobufUtils {

    private ProtobufUtils() {
    }

    public static void classes8Init1(int index) {
    }

    public static void classes11Init1(int index) {
    }
}
