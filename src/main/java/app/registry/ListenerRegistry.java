/*
 * Holds holder-wrapped Listener objects in a string-keyed map created by the constructor.
 */
package app.registry;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ListenerRegistry {

    public static ListenerRegistry instance;
    public Map<String, ListenerHolder> listeners;

    // 内部类，具有映射关系
    public class ListenerHolder{
        public Listener listener;
    }

    public ListenerRegistry(){
        // Each single map call locks on the wrapper; iteration needs an explicit synchronized
        // block on the map.
        listeners = Collections.synchronizedMap(new HashMap<String, ListenerHolder>());
        if (listeners == null){
            listeners = Collections.synchronizedMap(new HashMap<String, ListenerHolder>());
        }
    }
}
