/*
 * A Set view whose size, membership, emptiness, text form and hash all come from a BackingMap. Two
 * views are equal only if they are of the same concrete class and their backing maps are equal.
 * Array conversion goes through ArrayConversion.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

abstract class MapKeySet implements Set, CollectionMarker {
   private final BackingMap backingMap;

   public MapKeySet(BackingMap backingMap) {
      this.backingMap = backingMap;
   }

   public int getSize() {
      return this.backingMap.size;
   }

   public boolean contains(Object element) {
      return this.backingMap.contains(element);
   }

   public boolean containsAll(Collection<? extends Object> elements) {
      // Stops at the first element the map lacks; an empty collection yields true.
      for(Object element : (Iterable<?>) elements) {
         if (!this.backingMap.contains(element)) {
            return false;
         }
      }

      return true;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         MapKeySet otherSet = (MapKeySet)other;
         return Checks.areEqual(this.backingMap, otherSet.backingMap);
      } else {
         return false;
      }
   }

   public int hashCode() {
      return this.backingMap.hashCode();
   }

   public boolean isEmpty() {
      return this.backingMap.isEmpty();
   }

   @Override
   public Object[] toArray(Object[] a) {
      return ArrayConversion.toTypedArray(this, a);
   }

   public String toString() {
      return this.backingMap.toString();
   }

   public final int size() {
      return this.getSize();
   }

   public Object[] toArray() {
      return ArrayConversion.toObjectArray(this);
   }
}
