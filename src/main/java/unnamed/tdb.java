package unnamed;

/** Stand-in name: the Unit value the decompiled functions return. */
public final class tdb {
    public static final tdb a = new tdb();
    public static final tdb instance = a;

    private tdb() {
    }
}
