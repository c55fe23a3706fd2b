package unnamed;

/** Stand-in name: a Kotlin function type (Function0<Object>) as the decompiled files name it. */
public interface i15 extends kotlin.jvm.functions.Function0<Object> {
}
