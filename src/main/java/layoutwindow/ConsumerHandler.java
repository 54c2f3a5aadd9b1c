/*
 * Answers every call on a dynamic proxy by switching on the method name, so overloads that share a
 * name are handled alike.
 */
package layoutwindow;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import lambdas.ValueCallback;
import reflection.ClassReference;

// Backs a Consumer proxy: accepted values of the consumed class go to the callback.
public class ConsumerHandler implements InvocationHandler {
    public final ValueCallback callback;
    public final ClassReference consumedClass;

    public ConsumerHandler(ValueCallback callback, ClassReference consumedClass) {
        this.callback = callback;
        this.consumedClass = consumedClass;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals":
                // equals and hashCode use identity, so proxies work as map keys and are equal only
                // to themselves.
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                // The text names the consumed class, which helps tell consumer proxies apart in
                // logs.
                return "Consumer of " + consumedClass.type.getName();
            case "accept":
                // isInstance is false for null and for other types, so those values are dropped
                // without error.
                if (consumedClass.type.isInstance(args[0])) {
                    callback.invoke(args[0]);
                }
                return null;
            default:
                // Any other method, including default interface methods such as Consumer.andThen,
                // throws UnsupportedOperationException.
                throw new UnsupportedOperationException(method.getName());
        }
    }
}
