/*
 * Holds a Class object fixed at construction.
 */
package reflection;

public class ClassReference {
    public final Class<?> type;

    public ClassReference(Class<?> type) {
        this.type = type;
    }
}
