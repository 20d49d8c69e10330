/*
 * Predicate that decides whether an item of type T matches a value of type E.
 */
package sydabex.id.app.co.sydabex.interfaceHandler;

public interface InterfaceFilter<T,E> {
    public boolean isMatched(T item,E value);
}
