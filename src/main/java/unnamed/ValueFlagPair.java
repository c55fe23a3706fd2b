/*
 * Immutable holder that pairs a StateValue with a boolean flag; the no-argument form gives a null
 * state and false.
 */
package unnamed;

final class ValueFlagPair {
   private final boolean flag;
   private final StateValue state;

   ValueFlagPair(StateValue state, boolean flag) {
      this.flag = flag;
      this.state = state;
   }

   StateValue getState() {
      return this.state;
   }

   boolean getFlag() {
      return this.flag;
   }

   ValueFlagPair() {
      this(null, false);
   }
}
