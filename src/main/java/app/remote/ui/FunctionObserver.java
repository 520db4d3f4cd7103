/*
 * Adapts a Function1 to an androidx Observer: each value given to onChanged is passed to the
 * function. equals and hashCode delegate to the wrapped function, so two wrappers around the same
 * function compare equal and hash alike.
 */
package app.remote.ui;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter
{
    public final Function1 function;

    public FunctionObserver(Function1 function)
    {
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate()
    {
        return function;
    }

    @Override
    public final void onChanged(Object value)
    {
        function.invoke(value);
    }

    @Override
    public final boolean equals(Object other)
    {
        boolean result = false;

        // Any object that is not both an Observer and a FunctionAdapter is unequal.
        if (other instanceof Observer && other instanceof FunctionAdapter)
        {
            // Comparing through getFunctionDelegate also treats a different FunctionAdapter class
            // that wraps the same function as equal.
            Function otherFunction = ((FunctionAdapter) other).getFunctionDelegate();
            result = Intrinsics.areEqual(function, otherFunction);
        }

        return result;
    }

    @Override
    public final int hashCode()
    {
        return function.hashCode();
    }
}
