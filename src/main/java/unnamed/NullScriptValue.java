/*
 * The script null value: it reads as the string "null", the number 0.0 and false. Every instance
 * equals every other and all share hash 1. It has no iterator and uses the default prototype, and
 * calling any method on it throws IllegalStateException.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class NullScriptValue implements ScriptValue
{
    @Override
    public final String asString()
    {
        return "null";
    }

    @Override
    public final Double asNumber()
    {
        return 0.0;
    }

    @Override
    public final Boolean asBoolean()
    {
        return false;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this) return true;

        return obj instanceof NullScriptValue;
    }

    @Override
    public final int hashCode()
    {
        return 1;
    }

    @Override
    public final Iterator<ScriptValue> iterator()
    {
        // Returns null rather than an empty iterator, so callers must check before iterating.
        return null;
    }

    @Override
    public final ScriptValue getPrototype()
    {
        return ScriptValue.DEFAULT_VALUE;
    }

    @Override
    public final ScriptValue callMethod(String name, ScriptObject arguments, List<ScriptValue> args)
    {
        throw new IllegalStateException(String.format("null has no function %s", name));
    }
}
