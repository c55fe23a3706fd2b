package unnamed;

/** Stand-in name: a Kotlin function type (Function0<Object>) as the decompiled files name it. */
public interface Action0 extends kotlin.jvm.functions.Function0<Object> {
}
