/*
 * Builds a FocusRequesterNode for a given FocusRequester and later re-points an existing node at
 * this element's requester, keeping each requester's node collection in step with the nodes that
 * use it. Equality and hashing go only by the wrapped requester.
 */
package unnamed;

final class FocusRequesterElement extends NodeElement {
    private final FocusRequester focusRequester;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FocusRequesterElement)) return false;
        FocusRequesterElement other = (FocusRequesterElement) o;
        return Checks.areEqual(this.focusRequester, other.focusRequester);
    }

    @Override
    public int hashCode() {
        // Hashes the same field that equals compares, so equal elements hash alike.
        return focusRequester.hashCode();
    }

    public FocusRequesterElement(FocusRequester focusRequester) {
        this.focusRequester = focusRequester;
    }

    @Override
    public FocusRequesterNode create() {
        return new FocusRequesterNode(this.focusRequester);
    }

    public void updateNode(FocusRequesterNode node) {
        // The node leaves its old requester's collection before the swap and joins the new one
        // after it; with the order reversed it would be removed from the new requester and left in
        // the old one.
        node.getFocusRequester().getNodes().remove(node);
        node.setFocusRequester(this.focusRequester);
        node.getFocusRequester().getNodes().add(node);
    }

    @Override
    public String toString() {
        return "FocusRequesterElement(focusRequester=" + this.focusRequester + ')';
    }

    @Override
    public void update(UiModifier.Node n) {
        updateNode((FocusRequesterNode) n);
    }
}
