package unnamed;

/** Stand-in name: a Kotlin function type (Function1<Object, Object>) as the decompiled files name it. */
public interface k15 extends kotlin.jvm.functions.Function1<Object, Object> {
}
