/*
 * Holds a flat table of integer resource ids as public static fields, one per name, with no
 * methods and no logic; callers read them by field name. Being abstract, the class cannot be
 * instantiated and serves only as a namespace.
 */
package unnamed;

public abstract class ResourceIds {

    /**
     * These fields are not final, so they are not compile-time constants: readers fetch the
     * current value at run time, and a write to one changes what every later reader sees.
     */
    public static int res_7f1301cb = 2131952075;
    public static int res_7f1301cd = 2131952077;
    public static int res_7f1301cf = 2131952079;
    public static int res_7f130202 = 2131952130;
    public static int res_7f130203 = 2131952131;
    public static int res_7f130204 = 2131952132;
    public static int res_7f130210 = 2131952144;
    public static int res_7f1302db = 2131952347;
    public static int res_7f13031b = 2131952411;
    public static int res_7f13038e = 2131952526;
    public static int res_7f130447 = 2131952711;
    public static int res_7f130451 = 2131952721;
    public static int res_7f130452 = 2131952722;
    public static int res_7f130453 = 2131952723;
    public static int res_7f130454 = 2131952724;
    public static int res_7f130461 = 2131952737;
    public static int res_7f130462 = 2131952738;
    public static int res_7f130467 = 2131952743;
    public static int res_7f130468 = 2131952744;
    public static int res_7f130469 = 2131952745;
    public static int res_7f13046b = 2131952747;
    public static int res_7f13046c = 2131952748;
    public static int res_7f13046d = 2131952749;
    public static int res_7f130474 = 2131952756;
    public static int res_7f13047b = 2131952763;
    public static int res_7f13047c = 2131952764;
    public static int res_7f13047d = 2131952765;
    public static int res_7f13047e = 2131952766;
    public static int res_7f13047f = 2131952767;
    public static int res_7f130480 = 2131952768;
    public static int res_7f130481 = 2131952769;
    public static int res_7f1305d8 = 2131953112;
    public static int res_7f13069d = 2131953309;
}
