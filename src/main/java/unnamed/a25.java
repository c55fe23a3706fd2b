package unnamed;

/** Stand-in name: a Kotlin function type (Function3<Object, Object, Object, Object>) as the files name it. */
public interface a25 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
