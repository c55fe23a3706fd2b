/*
 * Helpers for selections that span several items keyed by long ids. mergeRange finds the start and
 * end items of a selection in a list and collects one merged selection per item between them,
 * using caller-supplied functions. createInterval builds a one-entry layout from a packed range.
 * isEquivalent and combineSide compare a selection with a layout and combine two relative
 * positions.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public abstract class IntervalUtils
{
	/**
	 * Returns a map from item value to merged selection. It is empty when either end's id is not
	 * in items, and it is a single entry when both ends share one id.
	 */
	public static final LongKeyedMap mergeRange(RangeSelection interval, List items, OneArgFunction valueProperty, TwoArgFunction mergeItemAction, FourArgFunction mergeAdjacentItemAction) {
		long startEpoch = interval.getStart().getId();
		long endEpoch = interval.getEnd().getId();
		if (startEpoch == endEpoch) {
			// A selection inside one item needs no merging, so the interval itself is returned
			// under that id.
			return LongKeyedMaps.singleton(startEpoch, interval);
		} else {
			Iterator iterator = items.iterator();
			boolean descending = false;
			int i = 0;

			int startIndex;
			while(true) {
				if (!iterator.hasNext()) {
					startIndex = -1;
					break;
				}

				// A linear scan for the first item whose value equals the start id. The scan after
				// it repeats this from the beginning for the end id.
				long value = ((Number)valueProperty.invoke(iterator.next())).longValue();
				if (value == startEpoch) {
					startIndex = i;
					break;
				}

				++i;
			}

			iterator = items.iterator();
			i = 0;

			int endIndex;
			while(true) {
				if (!iterator.hasNext()) {
					endIndex = -1;
					break;
				}

				long value = ((Number)valueProperty.invoke(iterator.next())).longValue();
				if (value == endEpoch) {
					endIndex = i;
					break;
				}

				++i;
			}

			if (startIndex != -1 && endIndex != -1) {
				int firstIndex = Math.min(startIndex, endIndex);
				int lastIndex = Math.max(startIndex, endIndex);
				// The selection counts as descending when its start item comes after its end item
				// in the list. Every merge function receives this flag.
				descending = startIndex > endIndex;
				MutableLongKeyedMap map = LongKeyedMaps.mutable();
				if (firstIndex > lastIndex) {
					return map;
				} else {
					i = firstIndex;

					while(true) {
						Object item = items.get(i);
						long value = ((Number)valueProperty.invoke(item)).longValue();
						RangeSelection merged;
						// End items are merged with the matching anchor's offset. The boolean is
						// true for the start anchor and false for the end anchor. Items between
						// the ends go through mergeItemAction without an offset.
						if (value == startEpoch) {
							merged = (RangeSelection)mergeAdjacentItemAction.invoke(item, true, interval.getStart().getOffset(), descending);
						} else if (value == endEpoch) {
							merged = (RangeSelection)mergeAdjacentItemAction.invoke(item, false, interval.getEnd().getOffset(), descending);
						} else {
							merged = (RangeSelection)mergeItemAction.invoke(item, descending);
						}

						// Items whose merge function returns null are left out of the map.
						if (merged != null) {
							map.put(value, merged);
						}

						if (i == lastIndex) {
							return map;
						}

						i++;
					}
				}
			} else {
				return LongKeyedMaps.empty();
			}
		}
	}

	/**
	 * When showRange is false, the selection's anchors take their offsets from the start and end
	 * of the packed value bt, with id 1 and the text direction at each offset. When it is true, no
	 * selection is passed. The single entry also uses id 1.
	 */
	public static final SelectableLayout createInterval(TextLayoutInfo context, int startOffset, int previousOffset, int endOffset, long bt, boolean showRange, boolean convertToISO) {
		return new SingleSelectableLayout(convertToISO, 1, 1, !showRange ? new RangeSelection(new RangeSelection.Anchor(TextDirections.directionAt(context, PackedRange.start(bt)), PackedRange.start(bt), 1L), new RangeSelection.Anchor(TextDirections.directionAt(context, PackedRange.end(bt)), PackedRange.end(bt), 1L), PackedRange.isReversed(bt)) : null, new SelectableEntry(1L, 1, startOffset, previousOffset, endOffset, context));
	}

	/**
	 * Null on either side counts as equivalent. A selection within one id matches only when
	 * collapsed. Otherwise its ends must sit at offset 0 and at the current entry's text length,
	 * and no entry between the two ends may have text.
	 */
	public static final boolean isEquivalent(RangeSelection $this$equivalent, SelectableLayout other) {
		if ($this$equivalent == null) {
			return true;
		} else if (other == null) {
			return true;
		} else if ($this$equivalent.getStart().getId() == $this$equivalent.getEnd().getId()) {
			return $this$equivalent.getStart().getOffset() == $this$equivalent.getEnd().getOffset();
		} else {
			// When the selection is crossed, start and end swap roles, so positiveSide is always
			// the anchor checked against offset 0.
			RangeSelection.Anchor positiveSide = ($this$equivalent.isCrossed() ? $this$equivalent.getStart() : $this$equivalent.getEnd());
			RangeSelection.Anchor negativeSide = ($this$equivalent.isCrossed() ? $this$equivalent.getEnd() : $this$equivalent.getStart());
			if (positiveSide.getOffset() != 0) {
				return false;
			} else if (negativeSide.getOffset() != other.getCurrentEntry().getTextLength()) {
				return false;
			} else {
				BooleanHolder multipleInterval = new BooleanHolder();
				multipleInterval.value = true;
				other.forEachEntry((interval) -> {
					// The two end items hold the ends' offsets; only the items between must be empty.
					long entryId = ((SelectableEntry) interval).getSelectableId();
					if (entryId != positiveSide.getId() && entryId != negativeSide.getId() && ((SelectableEntry) interval).getText().length() > 0) {
						multipleInterval.value = false;
					}

					return UnitValue.INSTANCE;
				});
				return multipleInterval.value;
			}
		}
	}

	/**
	 * A BEFORE or AFTER in other decides the result. ON in other keeps this side's value, so
	 * combineSide(AFTER, ON) gives AFTER and combineSide(AFTER, BEFORE) gives BEFORE.
	 */
	public static final RelativePosition combineSide(RelativePosition $this$combineSide, RelativePosition other) {
		switch(other){
			case BEFORE:
				return RelativePosition.BEFORE;
			case ON:
				switch($this$combineSide){
					case BEFORE:
						return RelativePosition.BEFORE;
					case ON:
						return RelativePosition.ON;
					case AFTER:
						return RelativePosition.AFTER;
					default:
						BranchErrors.noMatch();
						return null;
				}
			case AFTER:
				return RelativePosition.AFTER;
			default:
				BranchErrors.noMatch();
				break;
		}
		return null;
	}

}
