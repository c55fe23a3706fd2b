/*
 * Runs a handler on an element that could not be delivered and catches whatever it throws.
 * deliverUndeliveredElement passes any resulting HandlerFailureException to the context's
 * exception handler.
 */
package unnamed;

public abstract class UndeliveredElementKt {

    public static final void deliverUndeliveredElement(UnaryFunction handler, Object element, ExecutionContext context) {
        HandlerFailureException cause = invokeSafely(handler, element, null);
        if (cause != null) {
            CoroutineErrors.handleException(context, cause);
        }

    }

    public static final HandlerFailureException invokeSafely(UnaryFunction handler, Object element, HandlerFailureException cause) {
        try {
            handler.invoke(element);
        } catch (Throwable e) {
            // A new wrapper is made when there is no earlier cause, or when the throwable is the
            // one that cause already wraps; otherwise the throwable is attached to the earlier
            // cause as suppressed.
            if (cause == null || cause.getCause() == e) {
                return new HandlerFailureException("Exception in undelivered element handler for " + element, e);
            }

            ThrowableUtils.addSuppressed(cause, e);
        }

        return cause;
    }

    public static HandlerFailureException invokeSafely$default(UnaryFunction handler, Object element, HandlerFailureException cause, int mask, Object unused) {
        // Bit 2 of the mask marks the cause argument as omitted, so null is used for it.
        if ((mask & 2) != 0) {
            cause = null;
        }

        return invokeSafely(handler, element, cause);
    }
}
