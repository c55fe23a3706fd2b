package unnamed;

/** Stand-in name: a Kotlin function type (Function2<Object, Object, Object>) as the files name it. */
public interface y15 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
