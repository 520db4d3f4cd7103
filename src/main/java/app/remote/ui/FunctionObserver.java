package app.remote.ui;

import androidx.lifecycle.Observer;

/**
 * Wraps a function as a lifecycle Observer. equals and hashCode follow the wrapped function, so
 * two wrappers around the same function compare equal.
 */
public final class FunctionObserver implements Observer, F4.g_2
{
    public final E4.l_2 function;

    public FunctionObserver(E4.l_2 function)
    {
        this.function = function;
    }

    @Override
    public final E4.l_2 a()
    {
        return function;
    }

    @Override
    public final void onChanged(Object value)
    {
        function.f(value);
    }

    @Override
    public final boolean equals(Object other)
    {
        boolean result = false;

        // Any object that is not both an Observer and an F4.g_2 is unequal.
        if (other instanceof Observer && other instanceof F4.g_2)
        {
            E4.l_2 otherFunction = ((F4.g_2) other).a();
            result = F4.i_2.b(function, otherFunction);
        }

        return result;
    }

    @Override
    public final int hashCode()
    {
        return function.hashCode();
    }
}
