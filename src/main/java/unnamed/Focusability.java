/*
 * Focusability values are plain ints: INHERIT is 0, ALWAYS is 1 and NEVER is 2, with the Companion
 * returning the same three values. canFocus turns a value into a yes or no for a tree node: ALWAYS
 * gives true and NEVER gives false. INHERIT defers to the input mode found through the node's
 * local lookup. Any other int reports an illegal state and gives false.
 */
package unnamed;

public abstract class Focusability {
   public static final Focusability.Companion Companion = new Focusability.Companion((ConstructorMarker)null);
   private static final int ALWAYS = toFocusability(1);
   private static final int INHERIT = toFocusability(0);
   private static final int NEVER = toFocusability(2);

   private static final int toFocusability(int value) {
      return value;
   }

   public static final int getALWAYS() {
      return ALWAYS;
   }

   public static final int getNEVER() {
      return NEVER;
   }

   public static final int getINHERIT() {
      return INHERIT;
   }

   public static final boolean matches(int value, int other) {
      return value == other;
   }

   public static final boolean canFocus(int value, TreeNode node) {
      if (matches(value, ALWAYS)) {
         return true;
      } else if (matches(value, INHERIT)) {
         // Focusable unless the input mode read from the node's local input-mode source equals the
         // unfocusable mode.
         return !InputMode.areEqual(((InputModeSource)LocalLookup.currentValueOf(node, LocalValues.inputModeSourceKey())).getInputMode(), InputMode.Companion.getUnfocusableMode());
      } else if (matches(value, NEVER)) {
         return false;
      } else {
         // Reached for any int other than 0, 1 or 2.
         Errors.reportIllegalState("Unknown Focusability");
         return false;
      }
   }

   public static final class Companion {
      private Companion() {
         super();
      }

      public final int getAlways() {
         return Focusability.getALWAYS();
      }

      public final int getNever() {
         return Focusability.getNEVER();
      }

      public final int getInherit() {
         return Focusability.getINHERIT();
      }

      public Companion(ConstructorMarker marker) {
         this();
      }
   }
}
