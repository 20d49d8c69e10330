/*
 * Returns a new list of the items the given InterfaceFilter matches against byFilter, keeping
 * input order and leaving the input list unchanged.
 */
package sydabex.id.app.co.sydabex.helperPackage;

import java.util.ArrayList;
import java.util.List;

import sydabex.id.app.co.sydabex.interfaceHandler.InterfaceFilter;

public class FilterList<E> {
    public <T>List filterList(List<T> items,InterfaceFilter interfaceFilter,E byFilter){
        List<T> list=new ArrayList<>();
        for (T x:items){
            if (interfaceFilter.isMatched(x,byFilter)){
                list.add(x);
            }
        }
        return list;
    }
}
